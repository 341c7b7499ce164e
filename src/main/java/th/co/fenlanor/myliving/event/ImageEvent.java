/*
 * Immutable holder for one image Uri, read through getImageUri.
 */
package th.co.fenlanor.myliving.event;

import android.net.Uri;

public class ImageEvent {
    private Uri imageUri;

    public ImageEvent(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public Uri getImageUri() {
        return imageUri;
    }
}
