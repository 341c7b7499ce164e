/*
 * Binds a list of comment notes to rows of list_item_comment_note. Each row shows the author's
 * avatar, name, optional text, a relative time and at most one image. The list reference is
 * swapped in by setNoteList, and the caller triggers the redraw.
 */
package th.co.fenlanor.myliving.app.chat.note.detail.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.curioustechizen.ago.RelativeTimeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.model.note.Note;

public class NoteDetailCommentListAdapter extends RecyclerView.Adapter<NoteDetailCommentListAdapter.CommentViewHolder> {
    /**
     * Null until setNoteList is called; getItemCount treats null as an empty list.
     */
    private List<Note> noteList;

    class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imv_note_comment_from_member_image)
        CircleImageView imvDisplay;
        @BindView(R.id.tv_note_comment_from_member_name)
        TextView tvFromName;
        @BindView(R.id.tv_note_comment_post_text)
        TextView tvMessage;
        @BindView(R.id.tv_note_comment_time)
        RelativeTimeTextView tvTime;
        @BindView(R.id.imv_note_comment_image)
        ImageView imvNoteCommentImage;

        CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_comment_note, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        Note note = noteList.get(position);

        Glide.with(holder.itemView.getContext())
                .load(note.getFromMemberImage())
                .apply(new RequestOptions().placeholder(R.drawable.icon_avatar))
                .into(holder.imvDisplay);
        holder.tvFromName.setText(note.getFromMemberName());
        // An empty message hides the text view so image-only comments leave no blank line;
        // getMessage must not be null here.
        holder.tvMessage.setVisibility(note.getMessage().equals("") ? View.GONE : View.VISIBLE);
        holder.tvMessage.setText(note.getMessage());
        // Takes the note's timestamp in milliseconds, the same unit the presenter writes with
        // System.currentTimeMillis, and the view renders it relative to now.
        holder.tvTime.setReferenceTime(note.getTimestamp());

        // Only the first image of a comment is shown; both branches set visibility explicitly
        // because a recycled holder keeps the state of the row it last showed.
        if (note.getImages() != null && note.getImages().size() > 0) {
            holder.imvNoteCommentImage.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext())
                    .load(note.getImages().get(0))
                    .into(holder.imvNoteCommentImage);
        } else {
            holder.imvNoteCommentImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return noteList == null ? 0 : noteList.size();
    }

    /**
     * Does not notify the adapter, so callers must call notifyDataSetChanged afterwards, as
     * NoteDetailFragment does.
     */
    public void setNoteList(List<Note> noteList) {
        this.noteList = noteList;
    }
}
