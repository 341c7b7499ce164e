/*
 * Image view that, when its width is fixed exactly and its height is not, makes the height equal
 * to the width (capped by any height limit), so it tends to be square; in all other cases it
 * measures like a normal image view.
 */
package th.co.fenlanor.myliving.components.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public SquareImageView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int originalWidth = View.MeasureSpec.getSize(widthMeasureSpec);

        int originalHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

        // Example: width EXACTLY 300 with height AT_MOST 200 gives 300×200; with height
        // UNSPECIFIED it gives 300×300.
        if (widthMode == View.MeasureSpec.EXACTLY && heightMode != View.MeasureSpec.EXACTLY) {

            int newHeight = originalWidth;
            if (heightMode == View.MeasureSpec.AT_MOST) {
                newHeight = Math.min(newHeight, originalHeight);
            }
            setMeasuredDimension(originalWidth, newHeight);

        } else {
            // Covers an exact height, or a width that is not exact; no squaring happens then.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
