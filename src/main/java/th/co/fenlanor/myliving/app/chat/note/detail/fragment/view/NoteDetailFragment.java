/*
 * Shows one note with its image slideshow, its comment thread and a composer for new comments,
 * driven by NoteDetailPresenterImpl. Views are bound in onCreateView, the presenter starts
 * listening in onStart and stops in onStop, and its callbacks fill the header and the comment
 * list. A photo for a comment comes from the camera or the gallery, passes through the crop
 * screen, and is held in mImageUri until it is sent or removed. The note's author also gets an
 * action sheet to edit or delete the note.
 */
package th.co.fenlanor.myliving.app.chat.note.detail.fragment.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.google.gson.Gson;
import com.rd.PageIndicatorView;
import com.theartofdev.edmodo.cropper.CropImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.note.create.activity.CreateNoteActivity;
import th.co.fenlanor.myliving.app.chat.note.create.fragment.view.CreateNoteFragment;
import th.co.fenlanor.myliving.app.chat.note.detail.fragment.adapter.NoteDetailCommentListAdapter;
import th.co.fenlanor.myliving.app.chat.note.detail.fragment.adapter.NoteDetailImageSlideAdapter;
import th.co.fenlanor.myliving.app.chat.note.detail.fragment.presenter.NoteDetailPresenter;
import th.co.fenlanor.myliving.app.chat.note.detail.fragment.presenter.NoteDetailPresenterImpl;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.action.ActionSheetDialog;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.CommentTextInput;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.pojo.model.note.Note;
import th.co.fenlanor.myliving.utilities.AppConst;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;
import th.co.fenlanor.myliving.utilities.ImageUtil;
import th.co.fenlanor.myliving.utilities.L;
import th.co.fenlanor.myliving.utilities.NumberFormat;

public class NoteDetailFragment extends BaseFragment implements NoteDetailFragmentView, CommentTextInput.CommentTextInputListener {
    public static final String TAG = NoteDetailFragment.class.getSimpleName();

    @BindView(R.id.action_bar_note_detail)
    MyActionBar actionBar;
    @BindView(R.id.imv_note_detail_from_member_image)
    CircleImageView imvFromMemberDisplay;
    @BindView(R.id.tv_note_detail_from_member_name)
    TextView tvFromMemberName;
    @BindView(R.id.tv_note_detail_post_text)
    TextView tvNoteMessage;
    @BindView(R.id.tv_note_detail_create_time)
    RelativeTimeTextView tvCreateTime;
    @BindView(R.id.layout_note_detail_image_slide)
    FrameLayout layoutImageSlide;
    @BindView(R.id.view_pager_note_detail_image)
    ViewPager viewPager;
    @BindView(R.id.page_indicator_note_detail_image)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.tv_note_detail_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.rv_note_detail_comment)
    RecyclerView rvComment;
    @BindView(R.id.nested_scroll_view_note_detail)
    NestedScrollView nestedScrollView;
    @BindView(R.id.comment_text_input)
    CommentTextInput commentTextInput;
    @BindView(R.id.layout_photo_comment)
    FrameLayout layoutPhotoComment;
    @BindView(R.id.imv_photo_comment)
    ImageView imvPhotoComment;
    private NoteDetailCommentListAdapter adapter;
    private NoteDetailPresenter presenter;

    /**
     * Cropped photo attached to the next comment; null when none is attached.
     */
    private Uri mImageUri;
    /**
     * The file the camera app writes to; it is kept in the saved state because this fragment may
     * be recreated while the camera app is in front.
     */
    private Uri mCaptureUri;
    private String friendId;

    public static NoteDetailFragment newInstance() {
        NoteDetailFragment fragment = new NoteDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results both go on to the crop screen; only the crop result becomes
        // the attached photo.
        if (requestCode == AppConst.REQUEST_CODE_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                // mCaptureUri was set to the capture file in showCamera before the camera was
                // launched.
                context.getContentResolver().notifyChange(mCaptureUri, null);
                ImageUtil.getInstance().startCropImage(this, context, mCaptureUri);
            }
        } else if (requestCode == AppConst.REQUEST_CODE_GALLERY) {
            if (resultCode == Activity.RESULT_OK) {
                Uri pickedUri = data.getData();
                context.getContentResolver().notifyChange(pickedUri, null);
                ImageUtil.getInstance().startCropImage(this, context, pickedUri);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The cropped file replaces any earlier attachment, and setAlwaysEnable(true) here
                // is undone by setAlwaysEnable(false) in onRemovePhotoCommentClicked.
                mImageUri = CropImage.getActivityResult(data).getUri();
                Glide.with(context)
                        .load(mImageUri)
                        .into(imvPhotoComment);
                layoutPhotoComment.setVisibility(View.VISIBLE);
                commentTextInput.setAlwaysEnable(true);
            }
        }
    }

    @Nullable
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the capture URI so a camera result that arrives after recreation still finds
        // its file.
        if (savedInstanceState != null) {
            mCaptureUri = savedInstanceState.getParcelable("capture_uri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("capture_uri", mCaptureUri);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_note_detail, container, false);
        initInstances(view);
        return view;
    }

    private void initInstances(View rootView) {
        ButterKnife.bind(this, rootView);

        // Both keys fall back to an empty string when absent; friend_id is kept for deleting and
        // editing the note.
        friendId = getBundle().getString("friend_id", "");
        String noteId = getBundle().getString("note_key", "");
        presenter = new NoteDetailPresenterImpl(noteId, friendId, this);
        actionBar.setTitle(AppSession.getInstance().getFullName()).setActivity(getActivity());
        adapter = new NoteDetailCommentListAdapter();
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off so the comment list scrolls with the surrounding
        // NestedScrollView instead of on its own.
        rvComment.setNestedScrollingEnabled(false);
        rvComment.setAdapter(adapter);

        commentTextInput.setListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with removeListener in onStop, so updates arrive only while the fragment is
        // started, and each start queries the note again.
        presenter.queryNote();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.removeListener();
    }

    @Override
    public void setNoteTitle(Note noteTitle) {
        Glide.with(context)
                .load(noteTitle.getFromMemberImage())
                .apply(new RequestOptions().placeholder(R.drawable.icon_avatar))
                .into(imvFromMemberDisplay);
        tvFromMemberName.setText(noteTitle.getFromMemberName());
        tvNoteMessage.setText(noteTitle.getMessage());
        // getMessage must be non-null; an empty message hides the text.
        tvNoteMessage.setVisibility(noteTitle.getMessage().equals("") ? View.GONE : View.VISIBLE);
        tvCreateTime.setReferenceTime(noteTitle.getTimestamp());
        // The slideshow gets a new adapter on each call, with the images set before setAdapter,
        // and the page indicator follows the pager; a note without images hides the whole
        // slideshow.
        if (noteTitle.getImages() != null && noteTitle.getImages().size() > 0) {
            NoteDetailImageSlideAdapter adapter = new NoteDetailImageSlideAdapter();
            adapter.setImages(noteTitle.getImages());
            viewPager.setAdapter(adapter);
            pageIndicatorView.setViewPager(viewPager);
            layoutImageSlide.setVisibility(View.VISIBLE);
        } else {
            layoutImageSlide.setVisibility(View.GONE);
        }

        // Only the author of the note gets the edit/delete options
        if (noteTitle.getFromMemberId().equals(CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()))) {
            // The ids are compared in encrypted form, the same form the presenter stores as
            // fromMemberId, and the positive button then opens showActionSheetDialog.
            actionBar.setPositiveListener(this::showActionSheetDialog)
                    .setPositiveIcon(R.drawable.icon_option_note);
        }
    }

    @Override
    public void setNoteCommentList(List<Note> noteList) {
        // getString needs the fragment to be attached, so the count is only updated while it is.
        if (getActivity() != null && isAdded()) {
            tvCommentCount.setText(String.format(getString(R.string.fragment_note_detail_tv_comment_count_template), NumberFormat.numberFormat("#,###", noteList.size())));
        }
        // Each arriving comment, from any author, removes the attached photo and clears the text
        // input, which also resets the composer after one's own comment is posted.
        onRemovePhotoCommentClicked();
        commentTextInput.clear();
        adapter.setNoteList(noteList);
        // The adapter holds the presenter's list itself, so a full refresh is needed for the newly
        // appended item to appear.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateCommentSuccess() {
        // Ends the loading state begun in onSendText; showError ends it on failure.
        dismissLoadingIntermediate();
    }

    @Override
    public void deleteNoteSuccess() {
        // Closes the screen once the note is deleted.
        finishWithDefaultTransition();
    }

    @Override
    public void onCameraClicked() {
        // Goes through the permission dispatcher, which calls showCamera either at once or after
        // the permissions are granted.
        NoteDetailFragmentPermissionsDispatcher.showCameraWithPermissionCheck(this);
    }

    @Override
    public void onGalleryClicked() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The chosen image returns in onActivityResult under REQUEST_CODE_GALLERY.
        startActivityForResult(intent, AppConst.REQUEST_CODE_GALLERY);
    }

    @Override
    public void onSendText(String text) {
        // Loading lasts until updateCommentSuccess or showError; mImageUri may be null for a
        // text-only comment.
        showLoadingIntermediate();
        presenter.updateNoteComment(text, mImageUri);
    }

    /**
     * Package-private so the dispatcher can call it. Launches the camera only if an app can handle
     * the capture intent and an output file could be created; otherwise nothing happens beyond
     * logging the IOException.
     */
    void showCamera() {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (pictureIntent.resolveActivity(context.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = ImageUtil.getInstance().createImageFile();
            } catch (IOException ex) {
                L.e(ex.toString());
            }
            if (photoFile != null) {
                // The content URI uses a FileProvider authority of the package name plus
                // ".base.generic", is given to the camera as its output, and is kept in
                // mCaptureUri for the result.
                mCaptureUri = FileProvider.getUriForFile(context,
                        context.getApplicationContext().getPackageName() + ".base.generic",
                        photoFile);
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCaptureUri);
                startActivityForResult(pictureIntent, AppConst.REQUEST_CODE_CAMERA);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to the dispatcher so a granted camera request continues into showCamera.
        NoteDetailFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick(R.id.iv_remove_photo_comment)
    void onRemovePhotoCommentClicked() {
        layoutPhotoComment.setVisibility(View.GONE);
        mImageUri = null;
        commentTextInput.setAlwaysEnable(false);
    }

    @Override
    public void showError(String error) {
        dismissLoadingIntermediate();
        // getFragmentManager is null when the fragment is detached; the error is then dropped, but
        // loading is still dismissed.
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(error)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    private void showActionSheetDialog() {
        if (getFragmentManager() != null) {
            // Positive opens the edit screen, and negative deletes the note through the presenter.
            ActionSheetDialog.newInstance()
                    .setPositiveText("แก้ไข")
                    .setNegativeText("ลบ")
                    .setPositiveListener(this::navigateToEditNote)
                    .setNegativeListener(() -> presenter.deleteNote())
                    .show(getFragmentManager(), ActionSheetDialog.TAG);
        }
    }

    private void navigateToEditNote() {
        Intent intent = new Intent(context, CreateNoteActivity.class);
        intent.putExtra("friend_id", friendId);
        intent.putExtra("mode", CreateNoteFragment.MODE_EDIT);
        // The note is passed as JSON in edit mode; getNoteTitle is non-null here because the
        // action sheet is only reachable after setNoteTitle has run.
        intent.putExtra("note", new Gson().toJson(presenter.getNoteTitle()));
        startActivityForResult(intent, 100);
        playDefaultTransition();
    }
}
