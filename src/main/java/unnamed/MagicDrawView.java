package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The magic brush layer. While it paints, a finger drag lays an AnimatedSprite each time the
 * finger is SPACING px from the last one laid, and all of them are drawn.
 */
public class MagicDrawView extends View {
    private static final float SPACING = 40;
    public float lastTouchX;
    public float lastTouchY;
    private final ArrayList<AnimatedSprite> sprites = new ArrayList<>();
    private boolean painting = true;

    public MagicDrawView(Context context) {
        super(context);
    }

    /**
     * "false" stops painting, and touches then pass to the views beneath.
     */
    public void setIs_touch(String isTouch) {
        painting = !"false".equals(isTouch);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!painting) {
            return false;
        }
        if (Math.hypot(event.getX() - lastTouchX, event.getY() - lastTouchY) >= SPACING) {
            lastTouchX = event.getX();
            lastTouchY = event.getY();
            sprites.add(new AnimatedSprite(lastTouchX, lastTouchY));
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (AnimatedSprite sprite : sprites) {
            sprite.draw(canvas);
        }
    }
}
