// Stand-in for me.dm7.barcodescanner's ZXingScannerView (the served 1.9.8 does not match the committed
// R.java, and a camera is a device): a plain view with the committed camera-preview/view-finder layout.
// There is no camera feed; a picture given to decodeBitmap is decoded with the zxing core and the result
// goes to the result handler while the camera is started; after a result the handler is not called
// again until resumeCameraPreview, as a frozen camera preview would.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class ZXingScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private final View cameraPreview;
    private ResultHandler resultHandler;
    private boolean cameraStarted;
    private boolean previewing;

    public ZXingScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.merge_camera_preview_view_finder, this, true);
        cameraPreview = findViewById(R.id.camera_preview);
        cameraPreview.setVisibility(View.INVISIBLE);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        cameraStarted = true;
        previewing = true;
        cameraPreview.setVisibility(View.VISIBLE);
    }

    public void stopCamera() {
        cameraStarted = false;
        cameraPreview.setVisibility(View.INVISIBLE);
    }

    public void resumeCameraPreview(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        previewing = true;
    }

    /**
     * Decodes a barcode in the picture, as a camera frame would be. Returns null when the picture holds
     * none; the handler is called only when a code was found while the camera is started.
     */
    public Result decodeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Result result;
        try {
            result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (ReaderException e) {
            return null;
        }
        if (cameraStarted && previewing && resultHandler != null) {
            previewing = false;
            resultHandler.handleResult(result);
        }
        return result;
    }
}
