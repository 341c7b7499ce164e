// Stand-in for android-image-cropper's com.theartofdev.edmodo.cropper.CropImageActivity (not served): shows
// the picked image with the crop button; the crop window is the whole picture, so the button returns the
// picked image's Uri as the result. Back leaves without a result.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        if (source == null) {
            finish();
            return;
        }
        CharSequence title = getIntent().getCharSequenceExtra(CropImage.EXTRA_BUTTON_TITLE);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        // A file is decoded directly: opening it as a content Uri needs a file descriptor this host cannot close.
        if ("file".equals(source.getScheme())) image.setImageBitmap(BitmapFactory.decodeFile(source.getPath()));
        else image.setImageURI(source);
        layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button crop = new Button(this);
        crop.setText(title != null ? title : getText(android.R.string.ok));
        crop.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, source));
            finish();
        });
        layout.addView(crop);
        setContentView(layout);
    }
}
