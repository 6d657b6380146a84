/*
 * Rebuilds Vignette.VignetteState objects from a Parcel by handing the parcel to its constructor,
 * and makes arrays of the requested size whose slots all start as null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import renrenia.photo.editor.frame.maker.CityPhotoEditor.Utils.Vignette;

public final class VignetteParcelCreator implements Parcelable.Creator<Vignette.VignetteState> {
    @Override
    public Vignette.VignetteState createFromParcel(Parcel parcel) {
        return new Vignette.VignetteState(parcel);
    }

    @Override
    public Vignette.VignetteState[] newArray(int size) {
        return new Vignette.VignetteState[size];
    }
}
