package renrenia.photo.editor.frame.maker.CityPhotoEditor.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay over the eraser's picture. The finger is at (centerX, centerY); the brush works offset
 * px above it, and the target tool 66 dp (whole dp) above it, so the marks are drawn there.
 */
public class BrushView extends View {
    public float offset;
    public float centerX;
    public float centerY;
    public float radius;
    /** The lasso as the finger draws it, in view coordinates; it is shown offset px higher. */
    public Path lassoPath = new Path();
    /** 0 none, 1 brush circle, 2 target cross, 3 lasso. */
    private int mode;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3.0F);
        paint.setColor(Color.RED);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void lassoMoveTo(float x, float y) {
        lassoPath.moveTo(x, y);
        invalidate();
    }

    public void lassoLineTo(float x, float y) {
        lassoPath.lineTo(x, y);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mode == 1) {
            canvas.drawCircle(centerX, centerY - offset, radius, paint);
        } else if (mode == 2 || mode == 3) {
            float y = centerY - (mode == 2 ? (int) getResources().getDisplayMetrics().density * 66 : offset);
            canvas.drawLine(centerX - 20.0F, y, centerX + 20.0F, y, paint);
            canvas.drawLine(centerX, y - 20.0F, centerX, y + 20.0F, paint);
            if (mode == 3) {
                canvas.save();
                canvas.translate(0.0F, -offset);
                canvas.drawPath(lassoPath, paint);
                canvas.restore();
            }
        }
    }
}
