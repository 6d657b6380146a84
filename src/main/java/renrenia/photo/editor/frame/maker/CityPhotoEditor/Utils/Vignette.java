/*
 * Draws the picture through the ImageViewTouchBase parent, then paints one rectangle over the
 * picture's bounds with a radial gradient that is transparent in the middle and fades to a black
 * or white edge. The sign of intensity picks the edge colour and its size the edge alpha; feather
 * sets where the fade begins, and shape moves the gradient's centre to the middle, a side or a
 * corner. Intensity, feather and shape go through VignetteState so they survive the view being
 * recreated.
 */
package renrenia.photo.editor.frame.maker.CityPhotoEditor.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;
import unnamed.VignetteParcelCreator;
import unnamed.VignetteSwitchMap;

/**
 * Shows the picture with a vignette over it: an oval edge darkened or lightened by the intensity,
 * soft as the feather says.
 */
public class Vignette extends ImageViewTouchBase {

    /**
     * Where the clear middle of the vignette sits on the picture.
     */
    public enum VignetteShapeType {None, Center, Left, Right, Top, Bottom, TopLeft, TopRight, BottomLeft, BottomRight}

    /**
     * Expected from -100 to 100; 0 skips the vignette entirely.
     */
    public int intensity;
    /**
     * Expected from 0 to 1.
     */
    public float feather = 0.5f;
    public VignetteShapeType shape = VignetteShapeType.Center;
    /**
     * Reused on every draw; only its shader is replaced.
     */
    public final Paint vignettePaint = new Paint();
    /**
     * Reused too; setScale resets it before each draw.
     */
    public final Matrix gradientMatrix = new Matrix();

    public Vignette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The alpha (0 to 255) of the picture drawn under the vignette; the vignette keeps its own.
     */
    public void setPaintAlpha(float alpha) {
        // The float is rounded, so 127.6 becomes alpha 128.
        setImageAlpha(Math.round(alpha));
    }

    /**
     * -100 darkens the edge fully, 100 lightens it fully, 0 leaves the picture unchanged.
     */
    public void setVignetteIntensity(int intensity) {
        this.intensity = intensity;
        invalidate();
    }

    /**
     * 0 gives a hard oval edge, 1 fades from the middle outwards.
     */
    public void setVignetteFeather(float feather) {
        this.feather = feather;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The picture's rectangle on the view, after any zoom; with no rectangle or zero intensity
        // only the picture is drawn.
        RectF rect = getBitmapRect();
        if (rect == null || intensity == 0) {
            return;
        }
        float cx = rect.centerX(), cy = rect.centerY();
        // The case number comes from a table indexed by the shape's ordinal. Case 1 draws no
        // vignette; cases 3 to 10 move the centre to a side or corner; any other case keeps the
        // middle.
        switch (VignetteSwitchMap.SHAPE_CASES[shape.ordinal()]) {
            case 1:
                return;
            case 3:
                cx = rect.left;
                break;
            case 4:
                cx = rect.right;
                break;
            case 5:
                cy = rect.top;
                break;
            case 6:
                cy = rect.bottom;
                break;
            case 7:
                cx = rect.left;
                cy = rect.top;
                break;
            case 8:
                cx = rect.right;
                cy = rect.top;
                break;
            case 9:
                cx = rect.left;
                cy = rect.bottom;
                break;
            case 10:
                cx = rect.right;
                cy = rect.bottom;
                break;
        }
        // Example: intensity -50 gives alpha 50 * 255 / 100 = 127 (integer division) on black; 100
        // gives opaque white.
        int edge = Color.argb(Math.abs(intensity) * 255 / 100, intensity > 0 ? 255 : 0, intensity > 0 ? 255 : 0, intensity > 0 ? 255 : 0);
        // The clear part runs to radius 1 - feather, then fades to the edge colour at radius 1.
        // Feather 0.5 starts the fade halfway; feather 0 is capped at 0.999 so the stops stay
        // increasing and the edge is hard. Beyond radius 1, CLAMP keeps the edge colour.
        RadialGradient gradient = new RadialGradient(0, 0, 1, new int[]{Color.TRANSPARENT, Color.TRANSPARENT, edge},
                new float[]{0, Math.min(1 - feather, 0.999f), 1}, Shader.TileMode.CLAMP);
        // The unit circle is stretched to the oval that reaches the farthest sides of the picture.
        gradientMatrix.setScale(Math.max(cx - rect.left, rect.right - cx), Math.max(cy - rect.top, rect.bottom - cy));
        // The translation comes after the scale so the unit circle's centre lands on (cx, cy). For
        // a 400 x 300 picture at the origin, Center scales by 200 x 150; a top-left centre scales
        // by 400 x 300, leaving the far corner outside the oval in full edge colour.
        gradientMatrix.postTranslate(cx, cy);
        gradient.setLocalMatrix(gradientMatrix);
        vignettePaint.setShader(gradient);
        // Only the picture's rectangle is covered; the view outside it is untouched.
        canvas.drawRect(rect, vignettePaint);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        VignetteState state = new VignetteState(super.onSaveInstanceState());
        state.intensity = intensity;
        state.feather = feather;
        // The shape is stored as its ordinal, so the enum's order must not change between saving
        // and restoring.
        state.shape = shape.ordinal();
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        // The incoming state must be the VignetteState made by onSaveInstanceState, or the cast
        // fails.
        VignetteState state = (VignetteState) parcelable;
        super.onRestoreInstanceState(state.getSuperState());
        intensity = state.intensity;
        feather = state.feather;
        shape = VignetteShapeType.values()[state.shape];
    }

    /**
     * The vignette's saved intensity, feather and shape.
     */
    public static class VignetteState extends BaseSavedState {
        /**
         * The framework rebuilds saved states through this CREATOR.
         */
        public static final Parcelable.Creator<VignetteState> CREATOR = new VignetteParcelCreator();
        public int intensity;
        public float feather;
        public int shape;

        public VignetteState(Parcelable superState) {
            super(superState);
        }

        public VignetteState(Parcel parcel) {
            super(parcel);
            // Fields are read in the order writeToParcel wrote them: intensity, feather, shape.
            intensity = parcel.readInt();
            feather = parcel.readFloat();
            shape = parcel.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // The order here must match the parcel constructor, or the values come back mixed up.
            out.writeInt(intensity);
            out.writeFloat(feather);
            out.writeInt(shape);
        }
    }
}
