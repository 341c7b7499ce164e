// Stand-in for android-image-cropper's com.theartofdev.edmodo.cropper.CropImageView (not served): only its
// crop-shape option is used, by CropImage.ActivityBuilder.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {
    }

    public enum CropShape {
        RECTANGLE
    }
}
