/*
 * Binds the seven views of one note list row to the fields of NoteListAdapter.NoteViewHolder,
 * whose constructor calls ButterKnife.bind. Each lookup is required, so a row layout that lacks
 * any of these ids, or holds a view of another type, fails while binding. The error message names
 * the affected field. unbind nulls the fields and can be called only once; a second call throws
 * IllegalStateException.
 */
package th.co.fenlanor.myliving.app.chat.note.list.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.curioustechizen.ago.RelativeTimeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myliving.app.R;

public class NoteListAdapter$NoteViewHolder_ViewBinding implements Unbinder {
  private NoteListAdapter.NoteViewHolder target;

  /**
   * source is the row view that onCreateViewHolder inflated from list_item_note.
   */
  public NoteListAdapter$NoteViewHolder_ViewBinding(NoteListAdapter.NoteViewHolder target, View source) {
    this.target = target;

    target.tvFromMemberName = Utils.findRequiredViewAsType(source, R.id.tv_note_list_from_member_name, "field 'tvFromMemberName'", TextView.class);
    target.tvPostText = Utils.findRequiredViewAsType(source, R.id.tv_note_list_post_text, "field 'tvPostText'", TextView.class);
    target.imvFromMemberImage = Utils.findRequiredViewAsType(source, R.id.imv_note_list_from_member_image, "field 'imvFromMemberImage'", CircleImageView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_note_list_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvPostTime = Utils.findRequiredViewAsType(source, R.id.tv_note_list_post_time, "field 'tvPostTime'", RelativeTimeTextView.class);
    target.imvThumbnail = Utils.findRequiredViewAsType(source, R.id.imv_note_list_thumbnail, "field 'imvThumbnail'", ImageView.class);
    target.imvOption = Utils.findRequiredViewAsType(source, R.id.imv_note_list_option_menu, "field 'imvOption'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoteListAdapter.NoteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call stops at the guard
    // above.
    this.target = null;

    target.tvFromMemberName = null;
    target.tvPostText = null;
    target.imvFromMemberImage = null;
    target.tvCommentCount = null;
    target.tvPostTime = null;
    target.imvThumbnail = null;
    target.imvOption = null;
  }
}
