/*
 * Wires ProblemListFragment's annotated fields and its back-button handler to views in the
 * inflated layout, and undoes that wiring on unbind. The constructor finds each required view by
 * id and casts it to the field's type. The back layout gets a debouncing click listener that calls
 * onBackClick. unbind clears every field and the listener, and may run only once.
 */
package th.co.fenlanor.myliving.app.chat.problem.fragment.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myliving.app.R;

public class ProblemListFragment_ViewBinding implements Unbinder {
    private ProblemListFragment target;

    /**
     * Kept so that unbind can remove the click listener it set here.
     */
    private View view7f0a02d3;

    public ProblemListFragment_ViewBinding(final ProblemListFragment target, View source) {
        this.target = target;

        View view;
        target.rvProblemList = Utils.findRequiredViewAsType(source, R.id.rv_problem_list, "field 'rvProblemList'", RecyclerView.class);
        target.imvDisplay = Utils.findRequiredViewAsType(source, R.id.imv_problem_list_profile_display, "field 'imvDisplay'", CircleImageView.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_problem_list_header_message, "field 'tvHeader'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_back_page_problem_list, "method 'onBackClick'");
        view7f0a02d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        ProblemListFragment target = this.target;
        // A second call finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvProblemList = null;
        target.imvDisplay = null;
        target.tvHeader = null;

        view7f0a02d3.setOnClickListener(null);
        view7f0a02d3 = null;
    }
}
