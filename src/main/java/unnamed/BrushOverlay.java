package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.R;

/**
 * Transparent layer the finger paints on over the editor's picture. Finished strokes are kept in a
 * bitmap of the view's size; in erase mode a stroke clears what was painted there.
 */
public class BrushOverlay extends View {
    private static final int[] COLORS = {R.color.b_color_1, R.color.b_color_2, R.color.b_color_3, R.color.b_color_4, R.color.b_color_5, R.color.b_color_6, R.color.b_color_7, R.color.b_color_8, R.color.b_color_9, R.color.b_color_10, R.color.b_color_11, R.color.b_color_12, R.color.b_color_13, R.color.b_color_14, R.color.b_color_15};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eraser = new Paint();
    private final Path path = new Path();
    private Bitmap strokes;
    private Canvas strokeCanvas;
    private boolean erase;

    public BrushOverlay(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The lists start with their first cell selected: colour b_color_1, width 2, plain style.
        setPaintColor(0);
        setBrushSize(2);
    }

    public void setBrushSize(float size) {
        paint.setStrokeWidth(size);
    }

    /**
     * position is the row of the colour list, which shows b_color_(position + 1).
     */
    public void setPaintColor(int position) {
        paint.setColor(getResources().getColor(COLORS[position]));
    }

    public void setErase(boolean erase) {
        this.erase = erase;
        paint.setXfermode(erase ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    public void clear() {
        strokes.eraseColor(Color.TRANSPARENT);
        invalidate();
    }

    /** Plain stroke. */
    public void selectFirstMode() {
        paint.setMaskFilter(null);
        paint.clearShadowLayer();
    }

    /** Soft stroke, blurred through. */
    public void selectSecondMode() {
        paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));
        paint.clearShadowLayer();
    }

    /** Solid stroke with a glow around it. */
    public void selectThirdMode() {
        paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID));
        paint.clearShadowLayer();
    }

    /** Only the glow around the stroke. */
    public void selectFourthMode() {
        paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.OUTER));
        paint.clearShadowLayer();
    }

    /** Stroke blurred inward from its edges. */
    public void selectFifthMode() {
        paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.INNER));
        paint.clearShadowLayer();
    }

    /** Plain stroke with a dark drop shadow. */
    public void selectSixthMode() {
        paint.setMaskFilter(null);
        paint.setShadowLayer(6, 4, 4, Color.BLACK);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        strokes = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        strokeCanvas = new Canvas(strokes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            path.moveTo(event.getX(), event.getY());
        } else {
            path.lineTo(event.getX(), event.getY());
        }
        // Erasing clears as the finger moves, along the path itself whatever blur or shadow the
        // style adds; a painted stroke is kept once the finger lifts.
        if (erase) {
            eraser.set(paint);
            eraser.setMaskFilter(null);
            eraser.clearShadowLayer();
            strokeCanvas.drawPath(path, eraser);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            strokeCanvas.drawPath(path, paint);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            path.reset();
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(strokes, 0, 0, null);
        if (!erase) {
            canvas.drawPath(path, paint);
        }
    }
}
