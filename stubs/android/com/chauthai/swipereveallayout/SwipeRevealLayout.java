// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout, not served): a layout of two
// children, the secondary view first and the main view second. The secondary view sits at the
// right edge behind the main view; swiping the main view left, or open(), reveals it, and a swipe
// back or close() covers it. The listener reports the user's swipes. It reads no attributes.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends ViewGroup {

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    private final ViewDragHelper dragHelper;
    private SwipeListener swipeListener;
    private boolean opened;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    public void open(boolean animation) {
        moveTo(true, animation);
    }

    public void close(boolean animation) {
        moveTo(false, animation);
    }

    private void moveTo(boolean open, boolean animation) {
        opened = open;
        View main = getMainView();
        if (animation && main != null && ViewCompat.isLaidOut(this)) {
            dragHelper.abort();
            if (dragHelper.smoothSlideViewTo(main, openOffset(open), main.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            dragHelper.abort();
            requestLayout();
        }
    }

    private View getSecondaryView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private View getMainView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int openOffset(boolean open) {
        View secondary = getSecondaryView();
        return open && secondary != null ? -secondary.getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View main = getMainView();
        View secondary = getSecondaryView();
        int width = 0;
        int height = 0;
        if (main != null) {
            measureChild(main, widthMeasureSpec, heightMeasureSpec);
            width = main.getMeasuredWidth();
            height = main.getMeasuredHeight();
        }
        width = resolveSize(width, widthMeasureSpec);
        height = resolveSize(height, heightMeasureSpec);
        if (secondary != null) {
            int secondaryHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            secondary.measure(getChildMeasureSpec(widthMeasureSpec, 0, secondary.getLayoutParams().width), secondaryHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        View secondary = getSecondaryView();
        if (secondary != null) {
            secondary.layout(width - secondary.getMeasuredWidth(), 0, width, secondary.getMeasuredHeight());
        }
        View main = getMainView();
        if (main != null) {
            int left = openOffset(opened);
            main.layout(left, 0, left + main.getMeasuredWidth(), main.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        private boolean dragged;

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getMainView() && getSecondaryView() != null;
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            dragged = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return -openOffset(true);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(openOffset(true), Math.min(0, left));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            int range = -openOffset(true);
            if (swipeListener != null && range > 0) {
                swipeListener.onSlide(SwipeRevealLayout.this, -left / (float) range);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int range = -openOffset(true);
            // A release opens on any leftward velocity, however slight, and closes on any
            // rightward one; only at rest does position decide, so with a 120 px secondary view a
            // stop at left -70 opens because 70 > 60. The library instead lets velocity decide
            // only for a fling of at least its minimum fling velocity.
            boolean open = xvel < 0 || (xvel == 0 && -releasedChild.getLeft() > range / 2);
            if (dragHelper.settleCapturedViewAt(openOffset(open), releasedChild.getTop())) {
                ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            View main = getMainView();
            if (state != ViewDragHelper.STATE_IDLE || !dragged || main == null) {
                return;
            }
            dragged = false;
            boolean nowOpen = main.getLeft() == openOffset(true);
            boolean changed = nowOpen != opened;
            opened = nowOpen;
            if (changed && swipeListener != null) {
                if (nowOpen) {
                    swipeListener.onOpened(SwipeRevealLayout.this);
                } else {
                    swipeListener.onClosed(SwipeRevealLayout.this);
                }
            }
        }
    }
}
