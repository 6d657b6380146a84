/*
 * Maps each vignette shape to a fixed case number from 1 to 10, indexed by the shape's ordinal, so
 * code can switch on the number rather than the enum.
 */
package unnamed;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Utils.Vignette;

public class VignetteSwitchMap {
    /**
     * Sized from values(), so every shape has a slot; a shape not assigned below keeps 0.
     */
    public static final int[] SHAPE_CASES = new int[Vignette.VignetteShapeType.values().length];

    static {
        // Each assignment sits in its own try so that a shape missing at run time, which throws
        // NoSuchFieldError, only leaves that slot at 0 and the rest still fill in.
        try {
            SHAPE_CASES[Vignette.VignetteShapeType.None.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SHAPE_CASES[Vignette.VignetteShapeType.Center.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SHAPE_CASES[Vignette.VignetteShapeType.Left.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SHAPE_CASES[Vignette.VignetteShapeType.Right.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SHAPE_CASES[Vignette.VignetteShapeType.Top.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SHAPE_CASES[Vignette.VignetteShapeType.Bottom.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SHAPE_CASES[Vignette.VignetteShapeType.TopLeft.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SHAPE_CASES[Vignette.VignetteShapeType.TopRight.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SHAPE_CASES[Vignette.VignetteShapeType.BottomLeft.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // For example, BottomRight's slot holds 10 whatever its ordinal is.
            SHAPE_CASES[Vignette.VignetteShapeType.BottomRight.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
    }
}
