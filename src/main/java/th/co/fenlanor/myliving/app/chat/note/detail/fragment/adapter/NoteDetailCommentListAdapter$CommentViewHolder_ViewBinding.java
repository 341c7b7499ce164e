/*
 * Wires the comment row's views into a CommentViewHolder and releases them again. The constructor
 * looks up each of the five views by id in the row and assigns it to the matching holder field,
 * and unbind clears those fields and the stored target so the row's views are no longer
 * referenced.
 */
package th.co.fenlanor.myliving.app.chat.note.detail.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.curioustechizen.ago.RelativeTimeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myliving.app.R;

public class NoteDetailCommentListAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private NoteDetailCommentListAdapter.CommentViewHolder target;

  public NoteDetailCommentListAdapter$CommentViewHolder_ViewBinding(
      NoteDetailCommentListAdapter.CommentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.imvDisplay = Utils.findRequiredViewAsType(source, R.id.imv_note_comment_from_member_image, "field 'imvDisplay'", CircleImageView.class);
    target.tvFromName = Utils.findRequiredViewAsType(source, R.id.tv_note_comment_from_member_name, "field 'tvFromName'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_note_comment_post_text, "field 'tvMessage'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_note_comment_time, "field 'tvTime'", RelativeTimeTextView.class);
    target.imvNoteCommentImage = Utils.findRequiredViewAsType(source, R.id.imv_note_comment_image, "field 'imvNoteCommentImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteDetailCommentListAdapter.CommentViewHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvDisplay = null;
    target.tvFromName = null;
    target.tvMessage = null;
    target.tvTime = null;
    target.imvNoteCommentImage = null;
  }
}
