package unnamed;

/**
 * Paces a sprite's frame cycle: running it waits delay ms before the next frame is drawn.
 */
public class FrameDelayRunnable implements Runnable {
    public final AnimatedSprite sprite;
    public final int delay;

    public FrameDelayRunnable(AnimatedSprite sprite, int delay) {
        this.sprite = sprite;
        this.delay = delay;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
