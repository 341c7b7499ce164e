/*
 * Runs one chat room screen. It reads the room's identity from the fragment bundle and the host
 * intent, builds a presenter that owns the message data, and redraws whatever the presenter pushes
 * back through the view callbacks. Typing, message taps, quick-reply taps and dialog results all
 * become presenter.updateChatMessage calls, each with a message type and an optional payload. A
 * photo sent from the chat goes camera or gallery, then crop, then presenter.uploadImage. Photos
 * requested from a dialog skip the crop and are posted as a sticky ImageEvent. The problem report
 * is a chain of dialogs (title, detail, image, done), and each back step reopens the earlier
 * dialog.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.FacebookSdk;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;
import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.bill.list.activity.BillListActivity;
import th.co.fenlanor.myliving.app.chat.bill.selectpayment.activity.BillSelectPaymentMethodActivity;
import th.co.fenlanor.myliving.app.chat.note.list.activity.NoteListActivity;
import th.co.fenlanor.myliving.app.chat.problem.activity.ProblemListActivity;
import th.co.fenlanor.myliving.app.chat.room.fragment.adapter.ChatBotAnswerListAdapter;
import th.co.fenlanor.myliving.app.chat.room.fragment.adapter.ChatRoomListAdapter;
import th.co.fenlanor.myliving.app.chat.room.fragment.dialog.ChatSharedLocationDialog;
import th.co.fenlanor.myliving.app.chat.room.fragment.dialog.ChatWebViewDialog;
import th.co.fenlanor.myliving.app.chat.room.fragment.presenter.ChatRoomPresenter;
import th.co.fenlanor.myliving.app.chat.room.fragment.presenter.ChatRoomPresenterImpl;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.dialog.imageview.ImageViewDialog;
import th.co.fenlanor.myliving.components.dialog.problem.ProblemDialogListener;
import th.co.fenlanor.myliving.components.dialog.problem.description.ProblemDetailDialog;
import th.co.fenlanor.myliving.components.dialog.problem.done.view.ProblemDoneDialog;
import th.co.fenlanor.myliving.components.dialog.problem.image.view.ProblemImageDialog;
import th.co.fenlanor.myliving.components.dialog.problem.title.ProblemTitleDialog;
import th.co.fenlanor.myliving.components.ui.ChatTextInput;
import th.co.fenlanor.myliving.event.ImageEvent;
import th.co.fenlanor.myliving.pojo.dao.chat.bill.BillData;
import th.co.fenlanor.myliving.pojo.dao.quickreply.ChatQuickReply;
import th.co.fenlanor.myliving.pojo.dao.quickreply.QuickReply;
import th.co.fenlanor.myliving.pojo.model.message.ChatMessage;
import th.co.fenlanor.myliving.pojo.model.message.LastMessage;
import th.co.fenlanor.myliving.utilities.AppConst;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;
import th.co.fenlanor.myliving.utilities.ImageUtil;
import th.co.fenlanor.myliving.utilities.L;

@RuntimePermissions
public class ChatRoomFragment extends BaseFragment implements ChatTextInput.ChatTextInputListener, ChatRoomView, ChatRoomListAdapter.ChatRoomMessageListener, ProblemDialogListener, ChatBotAnswerListAdapter.ChatBotAnswerListener, ChatSharedLocationDialog.ChatSharedLocationDialogListener, ChatWebViewDialog.ChatSharedLocationDialogListener {
    public static final String TAG = ChatRoomFragment.class.getSimpleName();

    /**
     * These views are bound by ButterKnife.bind in initInstances, so they stay null until
     * onCreateView has run.
     */
    @BindView(R.id.chat_text_input)
    ChatTextInput chatTextInput;
    @BindView(R.id.rv_chat_message_list)
    RecyclerView rvMessage;
    @BindView(R.id.imv_chat_room_header_display)
    CircleImageView imvDisplay;
    @BindView(R.id.imv_chat_bill)
    ImageView imvBill;
    @BindView(R.id.imv_chat_problem)
    ImageView imvProblem;
    @BindView(R.id.rvChatBotAnswer)
    RecyclerView rvChatBotAnswer;
    @BindView(R.id.imv_chat_note)
    ImageView imvNote;
    @BindView(R.id.tv_chat_room_header_message)
    TextView tvHeaderMessage;
    @BindView(R.id.imv_covid_research)
    ImageView imvCovidResearch;

    /**
     * URI of the image being captured or picked. showCamera sets it to a FileProvider URI before
     * the camera opens, and a gallery result replaces it with the picked URI. It is saved as
     * "image_uri" because the camera result can arrive after the fragment has been recreated.
     */
    private Uri mImageUri;

    /**
     * Created once in initInstances and handed each new list in setMessageListItem.
     */
    private ChatRoomListAdapter adapter;

    /**
     * Built in initInstances with this fragment as its view; onDestroy detaches its listener.
     */
    private ChatRoomPresenter presenter;

    /**
     * Last list pushed by the presenter. It stays null until the first setMessageListItem, which
     * is why updateViewRead checks it.
     */
    private List<ChatMessage> chatMessages;

    /**
     * The arguments start empty; initInstances reads the room keys through getBundle() and the
     * host intent instead.
     */
    public static ChatRoomFragment newInstance() {
        ChatRoomFragment fragment = new ChatRoomFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Routes five request codes. The camera returns no data URI because it writes into
     * EXTRA_OUTPUT, so camera cases read mImageUri, while gallery cases take data.getData().
     * Results for the chat go on to cropping and then upload. Results for a dialog post an
     * ImageEvent instead. Non-OK results and unknown codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case AppConst.REQUEST_CODE_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    context.getContentResolver().notifyChange(mImageUri, null);
                    // The crop is started with this fragment, so its result returns here under
                    // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    ImageUtil.getInstance().startCropImage(this, context, mImageUri);
                }
                break;
            case AppConst.REQUEST_CODE_GALLERY:
                if (resultCode == Activity.RESULT_OK) {
                    mImageUri = data.getData();
                    context.getContentResolver().notifyChange(mImageUri, null);
                    ImageUtil.getInstance().startCropImage(this, context, mImageUri);
                }
                break;
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE: // crop image result
                if (resultCode == Activity.RESULT_OK) {
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri resultUri = result.getUri();
                    // Only the cropped file is uploaded; the uncropped mImageUri is not sent.
                    presenter.uploadImage(resultUri, getContext());
                }
                break;
            case AppConst.REQUEST_CODE_CAMERA_FROM_DIALOG:
                if (resultCode == Activity.RESULT_OK) {
                    context.getContentResolver().notifyChange(mImageUri, null);
                    // A sticky post keeps the last ImageEvent, so a subscriber that registers
                    // afterwards still receives it.
                    EventBus.getDefault().postSticky(new ImageEvent(mImageUri));
                }
                break;
            case AppConst.REQUEST_CODE_GALLERY_FROM_DIALOG:
                if (resultCode == Activity.RESULT_OK) {
                    mImageUri = data.getData();
                    context.getContentResolver().notifyChange(mImageUri, null);
                    EventBus.getDefault().postSticky(new ImageEvent(mImageUri));
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the capture URI saved by onSaveInstanceState, using the same key.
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
        View view = inflater.inflate(R.layout.fragment_chat_room, container, false);
        // Views must be bound before the view is returned, so setup runs here rather than later.
        initInstances(view);
        return view;
    }

    /**
     * Reads the room data, builds the presenter, and configures the header, list and input. String
     * values default to "", user_type to 0, block to false and create_on to 0.
     */
    private void initInstances(View view) {
        ButterKnife.bind(this, view);

        String key = getBundle().getString("key", "");
        String friendId = getBundle().getString("friend_id", "");
        String friendName = getBundle().getString("friend_name", "");
        String friendImage = getBundle().getString("friend_image", "");
        String dbl = getBundle().getString("dbl", "");
        // These three values come from the activity intent, not the fragment bundle like the
        // strings above.
        int userType = getIntent().getIntExtra("user_type", 0);
        boolean block = getIntent().getBooleanExtra("block", false);
        long createOn = getIntent().getLongExtra("create_on", 0L);
        Gson gson = new Gson();
        // The next line uses lastMessage directly, so the intent must carry a "roomData" JSON that
        // parses to a LastMessage.
        LastMessage lastMessage = gson.fromJson(getIntent().getStringExtra("roomData"), LastMessage.class);
        AppSession.getInstance().setFriendTimestampLastRead(lastMessage.getTimestampLastRead());
        L.e("userType -> : " + userType);
        presenter = new ChatRoomPresenterImpl(this, key, friendId, friendName, friendImage, createOn, dbl, userType, block);

        // The bill, problem and note shortcuts show only for the juristic contact type. For any
        // other type they are GONE and take no layout space.
        imvBill.setVisibility(userType == AppConst.CONTACT_USER_TYPE_JURISTIC ? View.VISIBLE : View.GONE);
        imvProblem.setVisibility(userType == AppConst.CONTACT_USER_TYPE_JURISTIC ? View.VISIBLE : View.GONE);
        imvNote.setVisibility(userType == AppConst.CONTACT_USER_TYPE_JURISTIC ? View.VISIBLE : View.GONE);

        // The research shortcut shows only for the chat-bot contact type.
        imvCovidResearch.setVisibility(userType == AppConst.CONTACT_USER_TYPE_COVIDE_CHAT_BOT ? View.VISIBLE : View.GONE);
        adapter = new ChatRoomListAdapter(this, context, dbl);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Stacking from the end fills the list from the bottom, so a short conversation sits next
        // to the input.
        layoutManager.setStackFromEnd(true);

        rvMessage.setLayoutManager(layoutManager);
        rvMessage.setAdapter(adapter);

        chatTextInput.setTelephoneNumber(getBundle().getString("friend_telephone", ""));

        Glide.with(context).load(presenter.getFriendImage()).apply(new RequestOptions().placeholder(R.drawable.icon_avatar)).into(imvDisplay);

        // A blocked room disables the input and never attaches the listener, so no send, camera or
        // gallery callback reaches this fragment from it.
        if (block) {
            chatTextInput.disable();
        } else {
            chatTextInput.setListener(this);
        }

        tvHeaderMessage.setText(presenter.getContactName());

        // Opening the keyboard closes the more-menu. Together with onMoreMenuCheckChanged, which
        // hides the keyboard when the menu opens, this keeps the two from showing at once.
        KeyboardVisibilityEvent.setEventListener(getActivity(), isOpen -> {
            if (isOpen) {
                chatTextInput.setMoreMenuCheck(false);
            }
        });
        // Unread messages are cleared as soon as the room is opened.
        presenter.resetUnReadCount(getContext());

        // The quick-reply row starts hidden until the presenter calls onLastMessageIsQuickReply.
        rvChatBotAnswer.setVisibility(View.GONE);
    }

    @Override
    public void onCameraClicked() {
        // Goes through the dispatcher so the CAMERA permission is granted before showCamera runs.
        ChatRoomFragmentPermissionsDispatcher.showCameraWithPermissionCheck(this, AppConst.REQUEST_CODE_CAMERA);
    }

    @Override
    public void onGalleryClicked() {
        openGallery(AppConst.REQUEST_CODE_GALLERY);
    }

    @Override
    public void onSendMessage(String message) {
        // Plain text carries an empty payload; the location and problem messages use the payload.
        presenter.updateChatMessage(message, AppConst.MESSAGE_TYPE_PLAINTEXT, getContext(), "");
    }

    @Override
    public void onMoreMenuCheckChanged(boolean shouldShowMoreMenu) {
        if (shouldShowMoreMenu) {
            hideSoftInputKeyboard();
        } else {
            showSoftInputKeyboard();
        }
    }

    @Override
    public void onNotifyFixingClick() {
        // Stores dbl in AppSession for the problem dialogs, then starts the report chain at the
        // title step. With no fragment manager (fragment detached) no dialog opens.
        AppSession.getInstance().setJuristicSiteProblem(getBundle().getString("dbl", ""));
        if (getFragmentManager() != null) {
            ProblemTitleDialog.newInstance()
                    .setListener(this)
                    .show(getFragmentManager(), ProblemTitleDialog.TAG);
        }
    }

    @Override
    public void onComplaintClick() {
        // A complaint starts the same chain at the detail step, skipping the title.
        AppSession.getInstance().setJuristicSiteProblem(getBundle().getString("dbl", ""));
        if (getFragmentManager() != null) {
            ProblemDetailDialog.newInstance()
                    .setListener(this)
                    .show(getFragmentManager(), ProblemDetailDialog.TAG);
        }
    }

    @Override
    public void onCallJuristicClick(String telephone) {
        ChatRoomFragmentPermissionsDispatcher.makePhoneCallWithPermissionCheck(this, telephone);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is needed for a @NeedsPermission method to run after the user grants the
        // permission.
        ChatRoomFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void showError(String error) {
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(error)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    /**
     * Compares the newest (last) message's timestamp with the stored own last-read time and
     * updates it only when newer. For example, stored 1000 and last message 1500 leads to
     * updateMeTimestampLastRead(1500), while a last message of 900 makes no call. An empty list
     * skips the check. The list is then swapped in, fully refreshed and scrolled to the last item.
     */
    @Override
    public void setMessageListItem(List<ChatMessage> chatMessages) {
        long timestampLastRead = AppSession.getInstance().getMeTimestampLastRead();
        if (chatMessages.size() > 0) {
            L.e("timestampLastRead2 chatMessages curent : " + timestampLastRead + " mess : " + chatMessages.get(chatMessages.size() - 1).getTimestamp());

            if(timestampLastRead < chatMessages.get(chatMessages.size() - 1).getTimestamp()) {
                presenter.updateMeTimestampLastRead(chatMessages.get(chatMessages.size() - 1).getTimestamp());
            }
        }

        this.chatMessages = chatMessages;
        adapter.setChatMessages(this.chatMessages);
        adapter.notifyDataSetChanged();
        rvMessage.smoothScrollToPosition(chatMessages.size() - 1);

        // Every new list hides the quick-reply row; the presenter reshows it through
        // onLastMessageIsQuickReply when it applies.
        rvChatBotAnswer.setVisibility(View.GONE);
    }

    /**
     * Builds a fresh horizontal adapter and layout manager on each call. The local adapter shadows
     * the field, so the message adapter is left untouched.
     */
    public void setupChatBotAnswer(ChatQuickReply data) {
        ChatBotAnswerListAdapter adapter=   new ChatBotAnswerListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rvChatBotAnswer.setAdapter(adapter);
        rvChatBotAnswer.setLayoutManager(layoutManager);
        adapter.setData(data.getQuickReply());
        adapter.notifyDataSetChanged();

    }

    /**
     * Rebinds the same list so read state redraws. Before the first list arrives it does nothing.
     */
    @Override
    public void updateViewRead() {
        if (this.chatMessages != null) {
            adapter.setChatMessages(this.chatMessages);
            adapter.notifyDataSetChanged();
            rvMessage.smoothScrollToPosition(chatMessages.size() - 1);
        }
    }

    @Override
    public void onImageClicked(String url) {
        if (getFragmentManager() != null) {
            ImageViewDialog.newInstance()
                    .setImageUrl(url)
                    .show(getFragmentManager(), ImageViewDialog.TAG);
        }
    }

    @Override
    public void onBillPaymentClicked(BillData billData) {
        L.e("onBillPaymentClicked " + billData.getRoomId());
        if (getFragmentManager() != null) {
            Intent billSelectPaymentMethod = new Intent(getActivity(), BillSelectPaymentMethodActivity.class);
            // BillData travels to the payment screen as Gson JSON under "billData".
            billSelectPaymentMethod.putExtra("billData", new Gson().toJson(billData));
            startActivity(billSelectPaymentMethod);
            playDefaultTransition();
        }
    }

    /**
     * Made visible first, then filled with the bot's quick replies.
     */
    @Override
    public void onLastMessageIsQuickReply(ChatQuickReply data) {
        rvChatBotAnswer.setVisibility(View.VISIBLE);
        setupChatBotAnswer(data);
    }

    @Override
    public void onLastMessageIsNotQuickReply() {
        rvChatBotAnswer.setVisibility(View.GONE);
    }

    @OnClick(R.id.imv_chat_room_header_back)
    void onBackClicked() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.imv_chat_note)
    void onNoteClicked() {
        Intent noteList = new Intent(context, NoteListActivity.class);
        // The note list is keyed by friend id, while the bill and problem lists below are keyed by
        // dbl.
        noteList.putExtra("friend_id", presenter.getFriendId());
        noteList.putExtra("friend_name", presenter.getContactName());
        noteList.putExtra("friend_image", presenter.getFriendImage());
        startActivity(noteList);
        playDefaultTransition();
    }

    @OnClick(R.id.imv_chat_bill)
    void onBillClicked() {
        Intent billList = new Intent(context, BillListActivity.class);
        billList.putExtra("dbl", presenter.getDbl());
        billList.putExtra("friend_name", presenter.getContactName());
        billList.putExtra("friend_image", presenter.getFriendImage());
        startActivity(billList);
        playDefaultTransition();
    }

    @OnClick(R.id.imv_chat_problem)
    void onProblemClicked() {
        Intent problemList = new Intent(context, ProblemListActivity.class);
        problemList.putExtra("dbl", presenter.getDbl());
        problemList.putExtra("friend_name", presenter.getContactName());
        problemList.putExtra("friend_image", presenter.getFriendImage());
        startActivity(problemList);
        playDefaultTransition();
    }

    /**
     * Title step done, so the detail dialog opens.
     */
    @Override
    public void onProblemTitleNext() {
        if (getFragmentManager() != null) {
            ProblemDetailDialog.newInstance()
                    .setListener(this)
                    .show(getFragmentManager(), ProblemDetailDialog.TAG);
        }
    }

    /**
     * Going back from detail reruns onNotifyFixingClick, which also stores dbl again before
     * reopening the title.
     */
    @Override
    public void onBackDetail() {
        onNotifyFixingClick();
    }

    @Override
    public void onNextDetail() {
        if (getFragmentManager() != null) {
            ProblemImageDialog.newInstance()
                    .setListener(this)
                    .show(getFragmentManager(), ProblemImageDialog.TAG);
        }
    }

    /**
     * Going back from the image step reopens the detail dialog through onProblemTitleNext.
     */
    @Override
    public void onBackImage() {
        onProblemTitleNext();
    }

    /**
     * The done dialog's listener sends a problem-type message with fixed text, using the dialog's
     * problemDoneData as the payload.
     */
    @Override
    public void onNextImage() {
        if (getFragmentManager() != null) {
            ProblemDoneDialog.newInstance()
                    .setListener(problemDoneData -> presenter.updateChatMessage("มีการแจ้งซ่อม/ปัญหา เข้ามาในระบบ", AppConst.MESSAGE_TYPE_PROBLEM, getContext(), problemDoneData))
                    .show(getFragmentManager(), ProblemDoneDialog.TAG);
        }
    }

    @Override
    public void onCameraClick() {
        // The dialog request code sends the result down the ImageEvent path in onActivityResult
        // instead of to cropping.
        ChatRoomFragmentPermissionsDispatcher.showCameraWithPermissionCheck(this, AppConst.REQUEST_CODE_CAMERA_FROM_DIALOG);
    }

    @Override
    public void onGalleryClick() {
        openGallery(AppConst.REQUEST_CODE_GALLERY_FROM_DIALOG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter's listener so it stops pushing updates into a destroyed view.
        presenter.removeEventListener();
    }

    /**
     * Runs only if some activity can handle image capture. It creates the target file, stores its
     * FileProvider URI in mImageUri before launching, and passes that URI as the output. The
     * authority is the package name plus ".base.generic", which must match a declared provider. An
     * IOException is logged, and it or a null file means no camera is launched.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void showCamera(int request) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            File photoFile;
            try {
                photoFile = ImageUtil.getInstance().createImageFile();
                if (photoFile != null) {
                    mImageUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".base.generic", photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                    startActivityForResult(takePictureIntent, request);
                }
            } catch (IOException e) {
                L.e(e.toString());
            }
        }
    }

    /**
     * Asks for confirmation first. ACTION_CALL places the call directly without the dialer, which
     * is why CALL_PHONE is required.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void makePhoneCall(String telephone) {
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle(telephone)
                    .setContent("ยืนยันการโทรออก")
                    .setPositiveListener(() -> {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + telephone));
                        startActivity(callIntent);
                    })
                    .setNegativeEnable(true)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    /**
     * Picks any image type; the request code decides whether onActivityResult crops it or posts an
     * event.
     */
    private void openGallery(int request) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, request);
    }

    /**
     * The text type sends the reply's message field, not its label. The location type opens the
     * location dialog, whose confirm lands in onBtnConfirmClicked. The link type opens the reply's
     * URL in a web view dialog. Any other type is ignored.
     */
    @Override
    public void onChatBotAnswerClicked(QuickReply data) {
        L.e(String.format("onChatBotAnswerClicked : %s is type %s", data.getLabel(), data.getType()));
        switch (data.getType()) {
            case "text":
                presenter.updateChatMessage(data.getMessage(), AppConst.MESSAGE_TYPE_PLAINTEXT, getContext(), "");
                break;
            case "location":
                if (getFragmentManager() != null) {
                    ChatSharedLocationDialog
                            .newInstance()
                            .setListener(this)
                            .show(getFragmentManager(), ProblemDetailDialog.TAG);
                }
                break;
            case "link":
                if (getFragmentManager() != null) {
                    ChatWebViewDialog chatWebViewDialog = ChatWebViewDialog.newInstance(data.getUrl());
                    chatWebViewDialog.setListener(ChatRoomFragment.this);
                    chatWebViewDialog.show(getFragmentManager(), ChatWebViewDialog.TAG);
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.laySharedLocation)
    public void onLaySharedLocationClicked() {

        // Opens the same location dialog as a "location" quick reply.
        if (getFragmentManager() != null) {
            ChatSharedLocationDialog
                    .newInstance()
                    .setListener(this)
                    .show(getFragmentManager(), ProblemDetailDialog.TAG);
        }
    }

    /**
     * Packs the address text and coordinates under textAddress, latitude and longitude, and sends
     * the address as the message text with that object's Gson form as the payload. A JSONException
     * is only printed, and the message is still sent.
     */
    @Override
    public void onBtnConfirmClicked(LatLng latLng, String location) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("textAddress", location);
            jsonObject.put("latitude", latLng.latitude);
            jsonObject.put("longitude", latLng.longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.updateChatMessage(location, AppConst.MESSAGE_TYPE_LOCATION, getContext(), new Gson().toJson(jsonObject));

    }

    @OnClick(R.id.imv_covid_research)
    public void onViewClicked() {

        if (getFragmentManager() != null) {

            // The URL is the string resource plus pid (current juristic id) and uid (encrypted
            // member id) query parameters, joined as plain strings.
            String resultPath = getContext().getResources().getString(R.string.base_url_covid_srceening_history) + "?pid=" + AppSession.getInstance().getCurrentJuristicModel().getId() + "&uid=" + CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId());

            L.e("Result path covid : " + resultPath);

            ChatWebViewDialog chatWebViewDialog = ChatWebViewDialog.newInstance(resultPath);
            chatWebViewDialog.setListener(ChatRoomFragment.this);
            chatWebViewDialog.show(getFragmentManager(), ChatWebViewDialog.TAG);


        }

    }
}
