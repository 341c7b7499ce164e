// Stand-in for RecyclerViewIndicator (com.kingfisherphuoc:easy-recyclerview-indicator, not
// served): a row of dots, one per item of the RecyclerView it is given, the dot of the item
// nearest the list's centre drawn darker. It follows the list's scrolling and adapter changes;
// forceUpdateItemCount recounts the items. It reads no attributes.
package com.kingfisher.easyviewindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewIndicator extends View {
    /**
     * The dots are grey circles of a fixed size and gap, unlike the library, which takes its
     * selected and unselected drawables and its dot width, height and margin from its avi_
     * attributes.
     */
    private static final int UNSELECTED_COLOR = 0xFFBDBDBD;
    private static final int SELECTED_COLOR = 0xFF616161;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter<?> observedAdapter;
    private int itemCount;
    private int selection;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            updateSelection();
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            forceUpdateItemCount();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int count) {
            forceUpdateItemCount();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int count) {
            forceUpdateItemCount();
        }
    };

    public RecyclerViewIndicator(Context context) {
        this(context, null);
    }

    public RecyclerViewIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 6 * density;
    }

    public void setRecyclerView(RecyclerView rv) {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        recyclerView = rv;
        if (rv != null) {
            rv.addOnScrollListener(scrollListener);
        }
        forceUpdateItemCount();
    }

    /** Recounts the items of the list's current adapter and redraws. */
    public void forceUpdateItemCount() {
        RecyclerView.Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            observedAdapter = adapter;
            if (adapter != null) {
                adapter.registerAdapterDataObserver(dataObserver);
            }
        }
        itemCount = adapter == null ? 0 : adapter.getItemCount();
        selection = Math.min(selection, Math.max(0, itemCount - 1));
        updateSelection();
        requestLayout();
        invalidate();
    }

    private void updateSelection() {
        if (recyclerView == null || recyclerView.getChildCount() == 0) {
            return;
        }
        float centre = recyclerView.getWidth() / 2f;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - centre);
            int position = recyclerView.getChildAdapterPosition(child);
            if (distance < best && position != RecyclerView.NO_POSITION) {
                best = distance;
                selection = position;
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(itemCount * 2 * radius + Math.max(0, itemCount - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * The dots always go in one horizontal row, while the library can also stack them vertically
     * through avi_orientation.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (itemCount == 0) {
            return;
        }
        float total = itemCount * 2 * radius + (itemCount - 1) * spacing;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2 + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < itemCount; i++) {
            paint.setColor(i == selection ? SELECTED_COLOR : UNSELECTED_COLOR);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + spacing;
        }
    }
}
