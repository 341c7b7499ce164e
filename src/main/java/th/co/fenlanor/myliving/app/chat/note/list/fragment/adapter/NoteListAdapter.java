/*
 * Shows notes in a RecyclerView, one list_item_note row per Note, and passes row taps and
 * option-menu taps to a NoteListAdapterListener. setNotes only swaps the list reference and does
 * not notify the RecyclerView, so the caller has to trigger a refresh. onBindViewHolder reads that
 * list directly. Rows are recycled, so each bind sets visibility and listeners in both branches
 * and does not rely on the inflated defaults. The option icon shows only on notes the current
 * member sent.
 */
package th.co.fenlanor.myliving.app.chat.note.list.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;

public class NoteListAdapter extends RecyclerView.Adapter<NoteListAdapter.NoteViewHolder> {

    /**
     * onNoteClicked receives only the note's key, while onOptionClicked receives the whole Note.
     */
    public interface NoteListAdapterListener{
        void onNoteClicked(String noteKey);
        void onOptionClicked(Note note);
    }


    private List<Note> notes;
    private NoteListAdapterListener listener;

    /**
     * ButterKnife.bind fills these fields in the constructor, so they are set before any bind
     * call.
     */
    class NoteViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_note_list_from_member_name)TextView tvFromMemberName;
        @BindView(R.id.tv_note_list_post_text)TextView tvPostText;
        @BindView(R.id.imv_note_list_from_member_image)CircleImageView imvFromMemberImage;
        @BindView(R.id.tv_note_list_comment_count)TextView tvCommentCount;
        @BindView(R.id.tv_note_list_post_time) RelativeTimeTextView tvPostTime;
        @BindView(R.id.imv_note_list_thumbnail)ImageView imvThumbnail;
        @BindView(R.id.imv_note_list_option_menu)ImageView imvOption;


        NoteViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public NoteListAdapter(NoteListAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView without adding it, because the RecyclerView adds the row itself.
        return new NoteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_note, parent, false));
    }

    @Override
    public void onBindViewHolder(NoteViewHolder holder, int position) {

        // getItemCount returns 0 while notes is null, so this line runs only after setNotes has
        // supplied a list.
        Note note = notes.get(position);

        // Message
        if(note.getMessage().equals(""))
            holder.tvPostText.setVisibility(View.GONE);
        else
            holder.tvPostText.setVisibility(View.VISIBLE);
        // The text is set even when the view is hidden, so a recycled row never keeps the previous
        // note's message.
        holder.tvPostText.setText(note.getMessage());
        holder.tvFromMemberName.setText(note.getFromMemberName());

        // Image
        Glide.with(holder.itemView.getContext())
                .load(note.getFromMemberImage())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_avatar)
                )
                .into(holder.imvFromMemberImage);

        // Click
        holder.itemView.setOnClickListener(v -> listener.onNoteClicked(note.getNoteKey()));

        // Time
        holder.tvPostTime.setReferenceTime(note.getTimestamp());

        // Option
        if(note.getFromMemberId().equals(CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()))){
            // The note's sender id is compared with the current member id after
            // CryptoUtils.encryptMemberId, so both sides must be in that same form to match.
            holder.imvOption.setVisibility(View.VISIBLE);
        }
        else {
            holder.imvOption.setVisibility(View.GONE);
        }

        // The listener is set whatever the visibility; a GONE icon gets no taps, so only the
        // sender's own notes can reach onOptionClicked.
        holder.imvOption.setOnClickListener(v -> {
            listener.onOptionClicked(note);
        });

        // Image
        if(note.getImages() != null && note.getImages().size() > 0){
            // Only the first image becomes the thumbnail; a note with three images shows
            // images.get(0).
            holder.imvThumbnail.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext())
                    .load(note.getImages().get(0))
                    .into(holder.imvThumbnail);
        }
        else {
            holder.imvThumbnail.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setNotes is called, which avoids a null list in the RecyclerView's first
        // layout pass.
        return notes == null ? 0 : notes.size();
    }

    public void setNotes(List<Note> notes) {
        this.notes = notes;
    }
}
