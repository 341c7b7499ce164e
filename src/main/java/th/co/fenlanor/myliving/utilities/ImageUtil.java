/*
 * A lazily created single instance that takes its Context from Contextor when first built. It
 * makes temporary JPEG files in a hidden .temp folder on external storage, opens the Android Image
 * Cropper screen for a picture, and renders text as black-and-white QR bitmaps with ZXing; the two
 * QR methods share one pixel loop and differ only in encoding hints.
 */
package th.co.fenlanor.myliving.utilities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

import th.co.fenlanor.myliving.base.Contextor;

public class ImageUtil {

    private static ImageUtil instance;
    private Context mContext;

    public static ImageUtil getInstance(){
        if (instance == null) instance = new ImageUtil();
        return instance;
    }

    private ImageUtil(){
        this.mContext = Contextor.getInstance().getContext();
    }

    /**
     * mkdirs runs only when the folder is absent; createTempFile puts a generated part between
     * picture and .jpg, so each call yields a new file name.
     */
    public File createImageFile() throws IOException {
        // Create an image file name
        File rootPicture = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp/");
        if(!rootPicture.exists()){
            rootPicture.mkdirs();
        }
        return File.createTempFile("picture", ".jpg", rootPicture);
    }

    /**
     * context is cast to Activity, so any other Context throws ClassCastException; starting with
     * the fragment sends the crop result back through that fragment.
     */
    public void startCropImage(Fragment fragment, Context context, Uri imageUri) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // A zero padding ratio makes the first crop window cover the whole image, the result has a
        // minimum size of 1000 by 1000 pixels, and the crop button gets a fixed Thai title.
        CropImage.ActivityBuilder cropImageActivity = CropImage.activity(imageUri)
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setCropMenuCropButtonTitle("ตกลง")
                .setInitialCropWindowPaddingRatio(0)
                .setMinCropResultSize(1000,1000);
        cropImageActivity.start(context,fragment);
    }

    public Bitmap textToImage(String inputText,int width , int height) throws WriterException, NullPointerException {
        BitMatrix bitMatrix;
        try {
            Hashtable hintMap = new Hashtable();
            hintMap.put(EncodeHintType.CHARACTER_SET,"UTF-8");
            // The UTF-8 hint lets non-ASCII text encode; an IllegalArgumentException from the
            // encoder, such as for empty text, returns null, while WriterException propagates to
            // the caller.
            bitMatrix = new MultiFormatWriter().encode(inputText, BarcodeFormat.QR_CODE,width,height,hintMap);
        } catch (IllegalArgumentException e){
            return null;
        }
        int qrWidth = bitMatrix.getWidth();
        int qrHeight = bitMatrix.getHeight();
        // Pixels are row-major, index y times width plus x, sized from the matrix itself rather
        // than the requested width and height.
        int[] pixels = new int[qrWidth * qrHeight];

        for (int y = 0; y < qrHeight; y++){
            int offset = y * qrWidth;
            for (int x = 0; x < qrWidth; x++){
                pixels[offset + x] = bitMatrix.get(x, y)? Color.BLACK:Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(qrWidth,qrHeight, Bitmap.Config.ARGB_4444);
        bitmap.setPixels(pixels,0,qrWidth,0,0,qrWidth,qrHeight);
        return bitmap;
    }

    public Bitmap textToImageNoMargin(String inputText,int width , int height) throws WriterException, NullPointerException {
        BitMatrix bitMatrix;
        try {
            Hashtable hintMap = new Hashtable();
            // Margin 0 drops the quiet zone around the code; with no charset hint the encoder uses
            // its default.
            hintMap.put(EncodeHintType.MARGIN,0);
            bitMatrix = new MultiFormatWriter().encode(inputText, BarcodeFormat.QR_CODE,width,height,hintMap);
        } catch (IllegalArgumentException e){
            return null;
        }
        int qrWidth = bitMatrix.getWidth();
        int qrHeight = bitMatrix.getHeight();
        int[] pixels = new int[qrWidth * qrHeight];

        for (int y = 0; y < qrHeight; y++){
            int offset = y * qrWidth;
            for (int x = 0; x < qrWidth; x++){
                pixels[offset + x] = bitMatrix.get(x, y)? Color.BLACK:Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(qrWidth,qrHeight, Bitmap.Config.ARGB_4444);
        bitmap.setPixels(pixels,0,qrWidth,0,0,qrWidth,qrHeight);
        return bitmap;
    }
}
