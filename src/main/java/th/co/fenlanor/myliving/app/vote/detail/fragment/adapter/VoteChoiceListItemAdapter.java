/*
 * Shows vote choices as rows and lets the user pick among them by flipping selection flags on the
 * ListVoteChoice objects themselves. setListData supplies the list and the vote type before rows
 * are bound; until then getItemCount reports zero. A click changes flags in the shared list and
 * then calls listener.onItemClicked. The adapter never calls a notify method itself, so redrawing
 * is left to the listener. getListChoiceVote hands back the same list, so the caller reads the
 * user's picks straight from it.
 */
package th.co.fenlanor.myliving.app.vote.detail.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.dao.votedetail.ListVoteChoice;
import th.co.fenlanor.myliving.utilities.L;

public class VoteChoiceListItemAdapter extends RecyclerView.Adapter<VoteChoiceListItemAdapter.VoteChoiceViewHolder> {

    private VoteChoiceListItemListener listener;
    private List<ListVoteChoice> listVoteChoices;
    private boolean voteIsMulti;

    public VoteChoiceListItemAdapter(VoteChoiceListItemListener listener) {
        this.listener = listener;
    }

    @Override
    public VoteChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VoteChoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_vote_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(VoteChoiceViewHolder holder, int position) {
        // The click handler below captures this object, so a click acts on the choice bound to the
        // row at this moment.
        ListVoteChoice data = listVoteChoices.get(position);
        holder.tvChoiceText.setText(data.getChoiceText());
        // Rows without an image show a badge numbered from one, so the third row reads "3". Rows
        // with an image also set the number, and Glide shows the placeholder until the picture
        // loads.
        if (data.getChoiceSrc().equals("")) {
            holder.layNoImgChoiceSrc.setVisibility(View.VISIBLE);
            holder.imgChoiceSrc.setVisibility(View.GONE);
            holder.tvChoiceNumber.setText(String.valueOf(position + 1));
        } else {
            holder.layNoImgChoiceSrc.setVisibility(View.GONE);
            holder.imgChoiceSrc.setVisibility(View.VISIBLE);
            holder.tvChoiceNumber.setText(String.valueOf(position + 1));
            Glide.with(holder.itemView.getContext())
                    .load(data.getChoiceSrc())
                    .apply(new RequestOptions().placeholder(R.drawable.ic_upload_image_placeholder))
                    .into(holder.imgChoiceSrc);
        }

        holder.tvMemberVotedInChoice.setText(data.getMemberVotedInChoice() + "");
        // The stored percentage is passed to the bar as is, without scaling.
        holder.votedPercent.setProgress(data.getPercentMemberVotedInChoice());
        holder.layMemberSeletedChoice.setVisibility(data.isMemberSeletedChoice() ? View.VISIBLE : View.GONE);
        // A new handler is set on every bind, so a recycled row never keeps the handler of the
        // choice it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                L.e("voteIsMulti : " + voteIsMulti);
                if (voteIsMulti) {
                    data.setMemberSeletedChoice(!data.isMemberSeletedChoice());
                } else {
                    // Single choice: clear every selection, then toggle the clicked one
                    boolean currentAnswer = data.isMemberSeletedChoice();
                    L.e("currentAnswer : " + currentAnswer);
                    for (ListVoteChoice item : listVoteChoices) {
                        item.setMemberSeletedChoice(false);
                    }
                    data.setMemberSeletedChoice(!currentAnswer);
                }
                listener.onItemClicked();
            }
        });
    }

    @Override
    public int getItemCount() {
        L.e("getItemCount -> " + (listVoteChoices == null ? 0 : listVoteChoices.size()));
        return (listVoteChoices != null ? listVoteChoices.size() : 0);
    }

    /**
     * ButterKnife.bind fills the annotated fields through the holder's binding class, so the
     * fields can be used once the constructor returns.
     */
    class VoteChoiceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgChoiceSrc)
        CircleImageView imgChoiceSrc;
        @BindView(R.id.tvChoiceNumber)
        TextView tvChoiceNumber;
        @BindView(R.id.layNoImgChoiceSrc)
        FrameLayout layNoImgChoiceSrc;
        @BindView(R.id.tvChoiceText)
        TextView tvChoiceText;
        @BindView(R.id.tvMemberVotedInChoice)
        TextView tvMemberVotedInChoice;
        @BindView(R.id.votedPercent)
        ProgressBar votedPercent;
        @BindView(R.id.layMemberSeletedChoice)
        FrameLayout layMemberSeletedChoice;

        VoteChoiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The list is kept by reference, not copied, and no rows are refreshed here. A voteType equal
     * to "T" enables independent toggling, and any other value gives single choice. voteType must
     * be non-null because equals is called on it.
     */
    public void setListData(List<ListVoteChoice> listVoteChoices, String voteType) {
        this.listVoteChoices = listVoteChoices;
        this.voteIsMulti = voteType.equals("T") ? true : false;
    }

    /**
     * This returns the same list the adapter edits, so it reflects every click so far.
     */
    public List<ListVoteChoice> getListChoiceVote() {
        return listVoteChoices;
    }

    public interface VoteChoiceListItemListener {
        void onItemClicked();
    }
}
