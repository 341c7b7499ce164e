// Stand-in for PickerLayoutManager (travel.ithaka horizontal picker, JitPack
// com.github.adityagohad:HorizontalPicker, not served): a LinearLayoutManager that shrinks each
// child by its distance from the list's centre (scaleDownBy at scaleDownDistance of the half
// length and beyond; alpha follows when changeAlpha is on) and, when scrolling stops, reports the
// child nearest the centre to the scroll-stop listener.
package travel.ithaka.android.horizontalpickerlib;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PickerLayoutManager extends LinearLayoutManager {

    public interface onScrollStopListener {
        void selectedView(View view);
    }

    private float scaleDownBy;
    private float scaleDownDistance = 1f;
    private boolean changeAlpha;
    private onScrollStopListener onScrollStopListener;

    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setChangeAlpha(boolean changeAlpha) {
        this.changeAlpha = changeAlpha;
    }

    public void setScaleDownBy(float scaleDownBy) {
        this.scaleDownBy = scaleDownBy;
    }

    public void setScaleDownDistance(float scaleDownDistance) {
        this.scaleDownDistance = scaleDownDistance;
    }

    public void setOnScrollStopListener(onScrollStopListener listener) {
        this.onScrollStopListener = listener;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && onScrollStopListener != null) {
            View centred = null;
            float best = Float.MAX_VALUE;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float distance = Math.abs(childCentre(child) - listCentre());
                if (distance < best) {
                    best = distance;
                    centred = child;
                }
            }
            if (centred != null) {
                onScrollStopListener.selectedView(centred);
            }
        }
    }

    private float listCentre() {
        return getOrientation() == HORIZONTAL ? getWidth() / 2f : getHeight() / 2f;
    }

    private float childCentre(View child) {
        return getOrientation() == HORIZONTAL
                ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
    }

    private void scaleChildren() {
        float reach = scaleDownDistance * listCentre();
        if (reach <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.min(reach, Math.abs(childCentre(child) - listCentre()));
            float scale = 1f - scaleDownBy * distance / reach;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (changeAlpha) {
                child.setAlpha(scale);
            }
        }
    }
}
