package unnamed;

import android.net.Uri;

/**
 * The uri of the main screen's camera photo, which the editor's openCamera reads when external
 * storage is not mounted.
 */
public class PathConstants {
    public static Uri imageUri;
}
