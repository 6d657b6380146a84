package unnamed;

/**
 * The frame, 0 to 3, that the next AnimatedSprite draws. It is shared by all sprites.
 */
public class AnimationState {
    public static int frameIndex;
}
