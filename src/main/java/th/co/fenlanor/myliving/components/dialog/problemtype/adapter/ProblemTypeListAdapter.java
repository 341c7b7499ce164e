/*
 * Shows a list of problem types in a RecyclerView, one text row each, and reports the tapped type
 * to a listener. The owner passes the listener in the constructor and hands over the list with
 * setProblemTypes. Each row binds through ButterKnife in its view holder.
 */
package th.co.fenlanor.myliving.components.dialog.problemtype.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import th.co.fenlanor.myliving.pojo.dao.problemtype.ProblemType;
import th.co.fenlanor.myspace.app.R;

public class ProblemTypeListAdapter extends RecyclerView.Adapter<ProblemTypeListAdapter.ProblemTypeViewHolder> {

    public interface ProblemTypeListListener {
        void onProblemObjectClick(ProblemType problemType);
    }

    private ProblemTypeListListener listener;
    /**
     * Null until setProblemTypes is called; getItemCount then reports 0 rows, so binding never
     * reads it.
     */
    private List<ProblemType> problemTypes;

    public ProblemTypeListAdapter(ProblemTypeListListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ProblemTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProblemTypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_problem_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProblemTypeViewHolder holder, int position) {
        holder.tvProblemTypeItem.setText(problemTypes.get(position).getDescription());
        // The position is captured when the row is bound. The listener from the constructor is
        // called without a null check.
        holder.itemView.setOnClickListener(v -> listener.onProblemObjectClick(problemTypes.get(position)));
    }

    @Override
    public int getItemCount() {
        return problemTypes == null ? 0 : problemTypes.size();
    }

    /**
     * Keeps the list by reference and calls no notify method, so it must be set before the adapter
     * is attached, as ProblemTypeDialog does, or be followed by a notify call.
     */
    public void setProblemTypes(List<ProblemType> problemTypes) {
        this.problemTypes = problemTypes;
    }

    class ProblemTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_problem_type_item)
        TextView tvProblemTypeItem;

        ProblemTypeViewHolder(View itemView) {
            super(itemView);
            // Binds tvProblemTypeItem inside the inflated row.
            ButterKnife.bind(this, itemView);
        }

    }

}
