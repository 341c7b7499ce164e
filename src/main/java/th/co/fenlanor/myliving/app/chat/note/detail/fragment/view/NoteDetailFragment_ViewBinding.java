/*
 * Binds the note detail fragment's view fields to views inside the given source view, and attaches
 * a click handler to the remove-photo-comment image that calls the fragment. The constructor looks
 * up each id with Utils.findRequiredViewAsType and writes the result straight into the fragment's
 * fields. The quoted description is used in the failure message when the id is missing from the
 * layout or the view has another type. unbind works only once per binding: it clears the target
 * reference first, then nulls every field and detaches the click listener.
 */
package th.co.fenlanor.myliving.app.chat.note.detail.fragment.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.rd.PageIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.components.ui.CommentTextInput;
import th.co.fenlanor.myliving.components.ui.MyActionBar;

public class NoteDetailFragment_ViewBinding implements Unbinder {
  private NoteDetailFragment target;

  /**
   * Holds the one view that gets a click listener, so unbind can detach it later.
   */
  private View view7f0a0230;

  public NoteDetailFragment_ViewBinding(final NoteDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the layout lacks the id, so every one of these ids
    // must exist in the fragment's layout.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar_note_detail, "field 'actionBar'", MyActionBar.class);
    target.imvFromMemberDisplay = Utils.findRequiredViewAsType(source, R.id.imv_note_detail_from_member_image, "field 'imvFromMemberDisplay'", CircleImageView.class);
    target.tvFromMemberName = Utils.findRequiredViewAsType(source, R.id.tv_note_detail_from_member_name, "field 'tvFromMemberName'", TextView.class);
    target.tvNoteMessage = Utils.findRequiredViewAsType(source, R.id.tv_note_detail_post_text, "field 'tvNoteMessage'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_note_detail_comment, "field 'rvComment'", RecyclerView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_note_detail_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_note_detail_create_time, "field 'tvCreateTime'", RelativeTimeTextView.class);
    target.commentTextInput = Utils.findRequiredViewAsType(source, R.id.comment_text_input, "field 'commentTextInput'", CommentTextInput.class);
    target.layoutPhotoComment = Utils.findRequiredViewAsType(source, R.id.layout_photo_comment, "field 'layoutPhotoComment'", FrameLayout.class);
    target.imvPhotoComment = Utils.findRequiredViewAsType(source, R.id.imv_photo_comment, "field 'imvPhotoComment'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view_note_detail, "field 'nestedScrollView'", NestedScrollView.class);
    target.layoutImageSlide = Utils.findRequiredViewAsType(source, R.id.layout_note_detail_image_slide, "field 'layoutImageSlide'", FrameLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_note_detail_image, "field 'viewPager'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.page_indicator_note_detail_image, "field 'pageIndicatorView'", PageIndicatorView.class);
    // An untyped lookup is enough here, because setOnClickListener is defined on View itself.
    view = Utils.findRequiredView(source, R.id.imv_remove_photo_comment, "method 'onRemovePhotoCommentClicked'");
    view7f0a0230 = view;
    // DebouncingOnClickListener ignores taps that come too soon after one it has handled, so a
    // double tap triggers the removal only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // This uses the final constructor parameter, not this.target, so clearing this.target
        // alone would not stop calls to the fragment; unbind removes the listener for that reason.
        target.onRemovePhotoCommentClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NoteDetailFragment target = this.target;
    // A second unbind call fails here, because the line below cleared the reference on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.imvFromMemberDisplay = null;
    target.tvFromMemberName = null;
    target.tvNoteMessage = null;
    target.rvComment = null;
    target.tvCommentCount = null;
    target.tvCreateTime = null;
    target.commentTextInput = null;
    target.layoutPhotoComment = null;
    target.imvPhotoComment = null;
    target.nestedScrollView = null;
    target.layoutImageSlide = null;
    target.viewPager = null;
    target.pageIndicatorView = null;

    // Detaching the listener drops the anonymous class's reference to the fragment held through
    // the view.
    view7f0a0230.setOnClickListener(null);
    view7f0a0230 = null;
  }
}
