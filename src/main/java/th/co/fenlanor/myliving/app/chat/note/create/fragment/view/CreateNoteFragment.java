/*
 * Screen for writing or editing a note with attached images, acting as the view for
 * CreateNotePresenterImpl. The mode extra picks the header text and decides whether the passed
 * note JSON is loaded. Camera and gallery picks both go through the CropImage cropper, and only
 * the cropped URI reaches the presenter, which pushes the full list back through setImageList.
 * Post shows a loading indicator that onComplete, onError or validateFailed dismiss. The camera's
 * target URI survives recreation through the saved instance state.
 */
package th.co.fenlanor.myliving.app.chat.note.create.fragment.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rd.PageIndicatorView;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.IOException;
import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.note.create.fragment.adapter.CreateNoteImageAdapter;
import th.co.fenlanor.myliving.app.chat.note.create.fragment.presenter.CreateNotePresenter;
import th.co.fenlanor.myliving.app.chat.note.create.fragment.presenter.CreateNotePresenterImpl;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.pojo.model.note.Note;
import th.co.fenlanor.myliving.utilities.ImageUtil;
import th.co.fenlanor.myliving.utilities.L;

public class CreateNoteFragment extends BaseFragment implements
    CreateNoteFragmentView,
    CreateNoteImageAdapter.NoteImageAdapterListener {
  public static final String TAG = CreateNoteFragment.class.getSimpleName();
  /**
   * Values read from the "mode" intent extra. Any other value shows the edit header, but Post then
   * calls neither create nor update.
   */
  public static final int MODE_CREATE = 100;
  public static final int MODE_EDIT = 101;

  /**
   * These request codes, together with the cropper's own code, tell apart the results
   * onActivityResult handles.
   */
  private static final int REQUEST_CODE_CAPTURE_IMAGE = 104;
  private static final int REQUEST_CODE_GALLERY = 105;

  @BindView(R.id.tv_create_note_header_message) TextView tvHeaderMessage;
  @BindView(R.id.view_pager_create_note_image) ViewPager viewPagerImage;
  @BindView(R.id.page_indicator_create_note_image) PageIndicatorView pageIndicatorView;
  @BindView(R.id.edt_create_note) EditText edtCreateNote;
  @BindView(R.id.layout_create_note_image_slide) FrameLayout layoutImageSlide;

  /**
   * Content URI the camera writes to, or the picked gallery item. The camera result is read back
   * from this field, not from the result intent, which is why it is saved across recreation.
   */
  private Uri mImageUri;
  private CreateNoteImageAdapter adapter;
  private CreateNotePresenter presenter;
  private String friendId;
  private int mode;

  public static CreateNoteFragment newInstance() {
    CreateNoteFragment fragment = new CreateNoteFragment();
    Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    return fragment;
  }

  /* RESULT */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_CODE_CAPTURE_IMAGE) {
      if (resultCode == Activity.RESULT_OK) {
        // notifyChange tells observers of this URI that its content was written, before the image
        // is opened for cropping.
        context.getContentResolver().notifyChange(mImageUri, null);
        ImageUtil.getInstance().startCropImage(this, context, mImageUri);
      }
    } else if (requestCode == REQUEST_CODE_GALLERY) {
      if (resultCode == Activity.RESULT_OK) {
        // A gallery pick replaces mImageUri with the chosen item's URI, so it follows the same
        // crop path as a photo.
        mImageUri = data.getData();
        context.getContentResolver().notifyChange(mImageUri, null);
        ImageUtil.getInstance().startCropImage(this, context, mImageUri);
      }
    } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
      if (resultCode == Activity.RESULT_OK) {
        CropImage.ActivityResult result = CropImage.getActivityResult(data);
        Uri resultUri = result.getUri();

        // Only the cropped copy's URI joins the list; the presenter then calls back into
        // setImageList.
        presenter.addImage(resultUri);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Restoring mImageUri here covers recreation while the camera app is in front, so the capture
    // result still finds its file.
    if (savedInstanceState != null) {
      mImageUri = savedInstanceState.getParcelable("image_uri");
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("image_uri", mImageUri);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_create_note, container, false);
    initInstances(view);
    return view;
  }

  private void initInstances(View view) {
    ButterKnife.bind(this, view);

    // friend_id comes from the fragment bundle, while mode is read through getIntent. Missing
    // values fall back to an empty id and MODE_CREATE.
    this.friendId = getBundle().getString("friend_id", "");
    this.mode = getIntent().getIntExtra("mode", MODE_CREATE);

    String modeDisplay = this.mode == MODE_CREATE
        ? getString(R.string.fragment_create_note_header_message_create)
        : getString(R.string.fragment_create_note_header_message_edit);
    tvHeaderMessage.setText(modeDisplay);

    // The presenter must exist before initialExistNote runs, because that call goes straight back
    // into setExistNoteDetail and setImageList on the views bound above.
    CreateNotePresenter presenter = this.presenter = new CreateNotePresenterImpl(this.friendId, this);

    if (this.mode == MODE_EDIT) {
      presenter.initialExistNote(getBundle().getString("note", ""));
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwards results to the dispatcher so that a granted camera request goes on to open the
    // camera.
    CreateNoteFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  @OnClick(R.id.layout_create_note_camera)
  void onCameraClicked() {
    // Opens the camera at once if the permissions are held; otherwise it asks for them and
    // continues in onRequestPermissionsResult.
    CreateNoteFragmentPermissionsDispatcher.onShowCameraWithPermissionCheck(this);
  }

  @OnClick(R.id.layout_create_note_gallery)
  void onGalleryClicked() {
    Intent intent = new Intent(Intent.ACTION_PICK);
    intent.setType("image/*");
    startActivityForResult(intent, REQUEST_CODE_GALLERY);
  }

  @OnClick(R.id.imv_back_page_create_note)
  void onBackClicked() {
    finishWithDefaultTransition();
  }

  @OnClick(R.id.tv_create_note_post)
  void onPostClicked() {
    // The indicator shown here is dismissed by whichever of onComplete, onError or validateFailed
    // the presenter calls.
    showLoadingIntermediate();
    if (this.mode == MODE_CREATE) {
      presenter.createNote(edtCreateNote.getText().toString());
    } else if (this.mode == MODE_EDIT) {
      presenter.updateNote(edtCreateNote.getText().toString());
    }
  }

  @Override
  public void onComplete() {
    dismissLoadingIntermediate();
    finishWithDefaultTransition();
  }

  @Override
  public void onError(String message) {
    dismissLoadingIntermediate();
    // getFragmentManager is null once the fragment is detached, and in that case no dialog is
    // shown.
    if (getFragmentManager() != null) {
      MyAlertDialog.newInstance()
          .setTitle("Error")
          .setContent(message)
          .show(getFragmentManager(), MyAlertDialog.TAG);
    }
  }

  @Override
  public void setImageList(List<Uri> imageUriList) {
    // Hides the slide area when the list is empty.
    layoutImageSlide.setVisibility(imageUriList.size() > 0 ? View.VISIBLE : View.GONE);

    // A fresh adapter each time makes the pager show the new list. The last page is then selected
    // so a just-added image is visible; a list of three lands on index 2.
    adapter = new CreateNoteImageAdapter(this);
    adapter.setImageUriList(imageUriList);
    viewPagerImage.setAdapter(adapter);
    pageIndicatorView.setViewPager(viewPagerImage);
    viewPagerImage.setCurrentItem(imageUriList.size()-1, true);
  }

  @Override
  public void setExistNoteDetail(Note note) {
    edtCreateNote.setText(note.getMessage());
    // Puts the cursor after the loaded text.
    edtCreateNote.setSelection(note.getMessage().length());
  }

  @Override
  public void validateFailed() {
    dismissLoadingIntermediate();
  }

  /**
   * Open intent for camera
   */
  void onShowCamera() {
    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // resolveActivity returns null when no app handles the capture intent, and then nothing
    // happens.
    if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
      try {
        File photoFile = ImageUtil.getInstance().createImageFile();
        if(photoFile != null){
          // The authority is the package name plus ".base.generic" and has to match a FileProvider
          // authority registered for the app.
          mImageUri = FileProvider.getUriForFile(context,
              context.getApplicationContext().getPackageName() + ".base.generic",
              photoFile);

          // The camera writes the full image to this URI, which onActivityResult later reads back
          // from mImageUri.
          takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
          startActivityForResult(takePictureIntent, REQUEST_CODE_CAPTURE_IMAGE);
        }
      } catch (IOException e) {
        L.e(e.toString());
      }
    }
  }

  @Override
  public void onRemoveImage(Uri uri) {
    // Called from a slide's remove action; the presenter updates its list and calls setImageList,
    // which rebuilds the pager.
    presenter.removeImage(uri);
  }
}
