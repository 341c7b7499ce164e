/*
 * Feeds a ViewPager with one ImageSlide page per image URI. A slide's remove action reports its
 * URI back through NoteImageAdapterListener, and the owner is then expected to build a new list
 * and hand it in.
 */
package th.co.fenlanor.myliving.app.chat.note.create.fragment.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import th.co.fenlanor.myliving.components.ui.ImageSlide;

public class CreateNoteImageAdapter extends PagerAdapter {
  private List<Uri> imageUriList;
  private List<Object> imageList;

  private NoteImageAdapterListener listener;

  public interface NoteImageAdapterListener {
    void onRemoveImage(Uri uri);
  }

  public CreateNoteImageAdapter(NoteImageAdapterListener listener) {
    this.listener = listener;
  }

  @Override
  public int getCount() {
    // If no list has been set, the pager gets zero pages, so it can be bound before any image
    // exists.
    return imageUriList == null ? 0 : imageUriList.size();
  }

  public void setImageUriList(List<Uri> imageUriList) {
    this.imageUriList = imageUriList;
  }

  public void setImageList(List<Object> imageList) {
    this.imageList = imageList;
  }

  @NonNull @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    ImageSlide imageSlide = new ImageSlide(container.getContext());
    // The URI is captured as a final local so the remove callback reports the image this page was
    // built for, with no position lookup later.
    final Uri uri = imageUriList.get(position);
    imageSlide.setImageUri(uri);
    imageSlide.setListener(() -> {
      listener.onRemoveImage(uri);
    });

    // The slide itself is the page key returned to the pager. That is why isViewFromObject
    // compares by identity and destroyItem casts the key back to a View.
    container.addView(imageSlide);
    return imageSlide;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
    return view == o;
  }
}
