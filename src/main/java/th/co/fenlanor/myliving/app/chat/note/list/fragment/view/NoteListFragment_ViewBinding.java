/*
 * Connects NoteListFragment to its layout. The constructor looks up four views into the fragment's
 * fields and wires the back and add-note areas to onBackClicked and onAddNoteClicked. It keeps
 * those two views so that unbind can detach their listeners. unbind undoes all of this and may run
 * only once for each binding.
 */
package th.co.fenlanor.myliving.app.chat.note.list.fragment.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myliving.app.R;

public class NoteListFragment_ViewBinding implements Unbinder {
  private NoteListFragment target;

  private View view7f0a02d2;

  private View view7f0a02d1;

  public NoteListFragment_ViewBinding(final NoteListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has the wrong type, so a layout
    // mismatch shows up when binding happens.
    target.rvNoteList = Utils.findRequiredViewAsType(source, R.id.rv_note_list, "field 'rvNoteList'", RecyclerView.class);
    target.tvNoNoteYet = Utils.findRequiredViewAsType(source, R.id.tv_note_list_share_it_now, "field 'tvNoNoteYet'", TextView.class);
    target.imvDisplay = Utils.findRequiredViewAsType(source, R.id.imv_note_list_profile_display, "field 'imvDisplay'", CircleImageView.class);
    target.tvHeaderMessage = Utils.findRequiredViewAsType(source, R.id.tv_note_list_header_message, "field 'tvHeaderMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_back_page_note_list, "method 'onBackClicked'");
    view7f0a02d2 = view;
    // The debouncing listener ignores taps that arrive before the first one has been handled, so a
    // quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_note, "method 'onAddNoteClicked'");
    view7f0a02d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNoteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NoteListFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNoteList = null;
    target.tvNoNoteYet = null;
    target.imvDisplay = null;
    target.tvHeaderMessage = null;

    // Removing the listeners stops these views from keeping a reference to the fragment after
    // unbind.
    view7f0a02d2.setOnClickListener(null);
    view7f0a02d2 = null;
    view7f0a02d1.setOnClickListener(null);
    view7f0a02d1 = null;
  }
}
