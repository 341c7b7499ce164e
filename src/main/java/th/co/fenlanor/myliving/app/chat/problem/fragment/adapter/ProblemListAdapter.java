/*
 * Renders a list of problem reports as rows. For each row it picks a topic format and an icon
 * based on the problem type, loads an optional picture with Glide, and fills in the description
 * and the creation date. Data arrives through setProblemDetails, which only swaps the list
 * reference. Until a list is set, the adapter reports zero rows.
 */
package th.co.fenlanor.myliving.app.chat.problem.fragment.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.dao.problemlist.ProblemDetail;
import th.co.fenlanor.myliving.utilities.DateFormat;

public class ProblemListAdapter extends RecyclerView.Adapter<ProblemListAdapter.ProblemViewHolder> {

    /**
     * Null until setProblemDetails runs. The list is held by reference.
     */
    private List<ProblemDetail> problemDetails;

    @Override
    public ProblemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProblemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_problem, parent, false));
    }

    @Override
    public void onBindViewHolder(ProblemViewHolder holder, int position) {
        ProblemDetail problemDetail = problemDetails.get(position);
        // Type F uses the inform-problem format with the fixing icon, and type C uses the
        // complaint/suggestion format with the complaint icon. For example, type F with topic Leak
        // passes Leak into the inform-problem format string through String.format.
        if (problemDetail.getProblemType().equals("F")) {
            holder.tvTopic.setText(String.format(holder.itemView.getContext().getString(R.string.string_format_inform_problem),
                    problemDetail.getProblemTopic()));
            holder.imvIcon.setImageResource(R.drawable.icon_notice_fixing);
        } else if (problemDetail.getProblemType().equals("C")) {
            holder.tvTopic.setText(String.format(holder.itemView.getContext().getString(R.string.string_format_compleint_sugesstion),
                    problemDetail.getProblemTopic()));
            holder.imvIcon.setImageResource(R.drawable.icon_complaint);
        }

        // A null or empty source skips the image load entirely and leaves the image view hidden.
        Glide.with(holder.itemView.getContext()).clear(holder.imvProblemImage);
        // Rows are recycled, so the clear above cancels any load still aimed at this view, and
        // hiding resets it. Without these steps, an earlier row's picture could appear in this
        // row.
        holder.imvProblemImage.setVisibility(View.GONE);
        if (problemDetail.getProblemSrc() != null) {
            if (!problemDetail.getProblemSrc().equals("")) {
                holder.imvProblemImage.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext())
                        .load(problemDetail.getProblemSrc())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.image_gradient_background))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // When the load fails, the image view is hidden so the row shows
                                // no picture area. Returning false still lets Glide carry on with
                                // its normal failure handling.
                                holder.imvProblemImage.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide place the drawable in the view as
                                // usual.
                                return false;
                            }
                        })
                        .into(holder.imvProblemImage);
            }
        }

        holder.tvDesc.setText(problemDetail.getProblemDesc());
        // The creation date is shown as a two-digit day, month and year, separated by slashes.
        holder.tvIssueDate.setText(DateFormat.format("dd/MM/yy", problemDetail.getProblemCrateDate()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView can lay out before any data
        // arrives.
        return problemDetails == null ? 0 : problemDetails.size();
    }

    class ProblemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imv_problem_list_icon)
        ImageView imvIcon;

        @BindView(R.id.tv_problem_list_topic)
        TextView tvTopic;

        @BindView(R.id.imv_problem_list_image)
        ImageView imvProblemImage;

        @BindView(R.id.tv_problem_list_desc)
        TextView tvDesc;

        @BindView(R.id.tv_problem_list_issue_date)
        TextView tvIssueDate;

        /**
         * Binding happens in the constructor, so the view fields are filled once when the row is
         * inflated and then reused on every bind.
         */
        ProblemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This does not call notifyDataSetChanged, so the caller has to do that for the new list to
     * appear.
     */
    public void setProblemDetails(List<ProblemDetail> problemDetails) {
        this.problemDetails = problemDetails;
    }
}
