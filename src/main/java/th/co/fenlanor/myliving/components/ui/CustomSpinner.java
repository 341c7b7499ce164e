/*
 * A titled drop-down that wraps an Android Spinner in an inflated layout. A private adapter feeds
 * it a list of SpinnerContent, and each selection's text and object go to a single
 * CustomSpinnerListener. Construction inflates the layout, binds the views and builds an adapter
 * over an empty list. setSpinnerContents only stores a new list, so invalidateView must be called
 * afterwards for the spinner to show it. A tap on the wrapping layout or on the spinner itself
 * tells the listener through onPerformClicked and then opens the dropdown with performClick.
 */
package th.co.fenlanor.myliving.components.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.base.BaseCustomViewGroup;
import th.co.fenlanor.myliving.pojo.model.spinner.SpinnerContent;
import th.co.fenlanor.myspace.app.R;

public class CustomSpinner extends BaseCustomViewGroup {

    @BindView(R.id.spinner_custom) Spinner spinner;
    @BindView(R.id.ivCustomSpinnerDropdown) ImageView ivCustomSpinnerDropdown;
    @BindView(R.id.layout_custom_spinner) LinearLayout layoutSpinner;
    @BindView(R.id.tv_custom_spinner_title) TextView tvTitle;

    /**
     * The list the adapter reads from; it starts as an empty list, so the first invalidateView
     * builds an adapter with zero items.
     */
    private List<SpinnerContent> spinnerContents;
    private CustomSpinnerListener listener;

    public CustomSpinner(Context context) {
        super(context);

        // initInflate must run before initInstances, since binding looks up views that exist only
        // after the layout is inflated.
        initInflate();
        initInstances();

    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);

        initInflate();
        initInstances();
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initInflate();
        initInstances();
    }

    private void initInflate() {
        inflate(getContext(), R.layout.layout_custom_spinner, this);
        spinnerContents = new ArrayList<>();
    }

    private void initInstances() {
        ButterKnife.bind(this);
        invalidateView();
    }

    public void setText(String text){
        // Setting text also reveals the title, so without a setText call the title keeps whatever
        // visibility the layout gives it.
        this.tvTitle.setVisibility(VISIBLE);
        this.tvTitle.setText(text);
    }

    public void getText() {
        this.tvTitle.getText();
    }

    /**
     * rotation is in degrees and replaces any earlier rotation rather than adding to it.
     */
    public void setImageDropdown(int res,int rotation) {
        this.ivCustomSpinnerDropdown.setImageResource(res);
        this.ivCustomSpinnerDropdown.setRotation(rotation);
    }

    //Change data

    public CustomSpinner setSpinnerContents(List<SpinnerContent> spinnerContents) {
        // Returns this so calls chain, e.g.
        // setSpinnerContents(list).setListener(l).invalidateView(); the new list is not shown
        // until invalidateView runs.
        this.spinnerContents = spinnerContents;
        return this;
    }

    public CustomSpinner setListener(CustomSpinnerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void setClickable(boolean clickable) {
        // Only the inner spinner changes; the wrapping layout keeps its own click handler, so a
        // tap on it still calls performClick.
        this.spinner.setClickable(clickable);
    }

    public void setBackground(int drawable) {
        this.layoutSpinner.setBackgroundResource(drawable);
    }

    public void setSpinnerEnable(boolean enable){
        // Disabling the wrapping layout stops its click handler from firing; touches on the
        // spinner itself still reach onSpinnerTouched.
        this.layoutSpinner.setEnabled(enable);
    }

    // Update internal data

    public void invalidateView() {
        // A null list leaves the current adapter and listener in place, so
        // setSpinnerContents(null) followed by this call changes nothing on screen.
        if(spinnerContents != null) {
            // A fresh adapter is built on every call; the simple_dropdown_item_1line resource goes
            // to ArrayAdapter, but the overridden getView and getDropDownView inflate their own
            // layouts instead.
            CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(
                    getContext(),
                    android.R.layout.simple_dropdown_item_1line,
                    spinnerContents);
            spinner.setAdapter(customSpinnerAdapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position i is read from the spinnerContents field at selection time, so
                    // selecting position 2 reports the third entry's text and object.
                    if(listener != null) {
                        listener.onItemSelected(
                                spinnerContents.get(i).getText(),
                                spinnerContents.get(i).getObject()
                        );
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Returns what the adapter's getItem gives for the selected position, a SpinnerContent here,
     * or null when nothing is selected, as with an empty list.
     */
    public Object getSelectedContent() {
        return spinner.getSelectedItem();
    }

    public Object getSelectedObject() {
        // A null selection is returned as null instead of being cast.
        if(getSelectedContent() != null) {
            return ((SpinnerContent) getSelectedContent()).getObject();
        }
        return null;
    }

    public int getSelectedPosition() {
        return spinner.getSelectedItemPosition();
    }

    public void setSelection(int position) {
        spinner.setSelection(position);
    }

    // Adapter

    private class CustomSpinnerAdapter extends ArrayAdapter<SpinnerContent> {

        /**
         * The adapter keeps its own reference to the list instead of passing it to ArrayAdapter,
         * and getCount and getItem read from this reference, so it alone decides what is shown.
         */
        private List<SpinnerContent> contents;

        CustomSpinnerAdapter(Context context, int resource, List<SpinnerContent> contents) {
            super(context, resource);
            this.contents = contents;
        }

        @Override
        public int getCount() {
            // A null list counts as zero items, so getItem is never asked for a position.
            return contents == null ? 0 : contents.size();
        }

        @Override
        public SpinnerContent getItem(int position) {
            return contents.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // A recycled row is reused as it is, and only its text is set again below.
            if(convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_spinner_view, parent, false);
            }

            TextView tvText = convertView.findViewById(R.id.tv_custom_spinner_view);
            SpinnerContent content = getItem(position);

            // When the content or its text is null the label is not set, so a reused row keeps the
            // text it last showed.
            if(content != null && content.getText() != null) {
                tvText.setText(content.getText());
            }

            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Drop-down rows use their own layout and label id, but fill the text the same way as
            // the closed view.
            if(convertView == null)
                convertView = inflater.inflate(R.layout.list_item_spinner_drop_down_view, parent, false);

            TextView tvText = convertView.findViewById(R.id.tv_custom_spinner_drop_down_view);
            SpinnerContent content = getItem(position);

            if(content != null && content.getText() != null)
                tvText.setText(content.getText());

            return convertView;
        }
    }

    // Listener

    public interface CustomSpinnerListener {
        void onItemSelected(String text, Object value);
        /**
         * Called just before the dropdown opens, whether the tap landed on the wrapping layout or
         * on the spinner.
         */
        void onPerformClicked();

    }

    // Callback

    @OnClick(R.id.layout_custom_spinner)
    void onLayoutSpinnerClicked() {
        // The listener hears about the tap before the dropdown opens.
        if(listener != null){ listener.onPerformClicked(); }
        this.spinner.performClick();
    }

    /**
     * Consumes the touch so that only the explicit performClick, made once when the finger
     * lifts, opens the dropdown.
     */
    @OnTouch(R.id.spinner_custom)
    boolean onSpinnerTouched(View v, MotionEvent event) {
        // Down and move events do nothing; the listener is told and the dropdown opened only on
        // ACTION_UP.
        if(event.getActionMasked() == MotionEvent.ACTION_UP) {
            if(listener != null){ listener.onPerformClicked(); }
            this.spinner.performClick();
        }

        // Returning true for every event keeps the Spinner's own touch handling from running.
        return true;
    }
}
