/*
 * Connects CreateNoteFragment to its inflated layout. The constructor looks up five views by id
 * and stores them in the fragment's fields. It then attaches click listeners to the camera,
 * gallery, back and post views, each calling the matching fragment method. The clicked views are
 * kept so unbind can detach their listeners. unbind clears both the fragment's fields and these
 * listeners, and may run only once per binding.
 */
package th.co.fenlanor.myliving.app.chat.note.create.fragment.view;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import th.co.fenlanor.myliving.app.R;

public class CreateNoteFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; null marks a binding that has already been
   * undone.
   */
  private CreateNoteFragment target;

  private View viewCamera;
  private View viewGallery;
  private View viewBack;
  private View viewPost;

  @UiThread
  public CreateNoteFragment_ViewBinding(final CreateNoteFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that failure's message.
    target.viewPagerImage = Utils.findRequiredViewAsType(source, R.id.view_pager_create_note_image, "field 'viewPagerImage'", ViewPager.class);
    target.edtCreateNote = Utils.findRequiredViewAsType(source, R.id.edt_create_note, "field 'edtCreateNote'", EditText.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.page_indicator_create_note_image, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.layoutImageSlide = Utils.findRequiredViewAsType(source, R.id.layout_create_note_image_slide, "field 'layoutImageSlide'", FrameLayout.class);
    target.tvHeaderMessage = Utils.findRequiredViewAsType(source, R.id.tv_create_note_header_message, "field 'tvHeaderMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_create_note_camera, "method 'onCameraClicked'");
    viewCamera = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, which matters
    // most for Post, since each click starts a save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCameraClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_create_note_gallery, "method 'onGalleryClicked'");
    viewGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGalleryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_back_page_create_note, "method 'onBackClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_note_post, "method 'onPostClicked'");
    viewPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPostClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNoteFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference first so the binding no longer holds the fragment once its fields are
    // reset.
    this.target = null;

    target.viewPagerImage = null;
    target.edtCreateNote = null;
    target.pageIndicatorView = null;
    target.layoutImageSlide = null;
    target.tvHeaderMessage = null;

    // Removing the listeners drops the references these views hold, through the anonymous classes,
    // to the fragment.
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPost.setOnClickListener(null);
    viewPost = null;
  }
}
