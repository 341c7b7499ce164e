/*
 * A chat input bar: an edit box with a send button, camera and gallery buttons, and a toggled more
 * menu with fix-request, complaint and call actions, all reported to one listener. Each
 * constructor inflates the layout and then binds and sets up the views. Typing hides the menu row
 * and shows a collapse area, and tapping that area brings the menu row back. The fix-request and
 * complaint taps store a new CreateProblemModel in AppSession before telling the listener.
 */
package th.co.fenlanor.myliving.components.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import th.co.fenlanor.myliving.base.BaseCustomViewGroup;
import th.co.fenlanor.myliving.components.custom.MyTextWatcher;
import th.co.fenlanor.myliving.pojo.dao.problem.CreateProblemModel;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;
import th.co.fenlanor.myspace.app.R;

public class ChatTextInput extends BaseCustomViewGroup {

    @BindView(R.id.layout_collapse_edit_text)
    FrameLayout layoutCollapseEditText;
    @BindView(R.id.layout_chat_input_menu)
    LinearLayout layoutChatMenu;

    @BindView(R.id.edt_chat_text_input)
    EditText edtChat;
    @BindView(R.id.imv_chat_text_input_send)
    ImageView imvSend;
    @BindView(R.id.layout_chat_text_input_send)
    FrameLayout layoutSendText;

    @BindView(R.id.layout_chat_input_camera)
    FrameLayout layoutCamera;
    @BindView(R.id.layout_chat_input_gallery)
    FrameLayout layoutGallery;
    @BindView(R.id.rb_chat_input_more_menu)
    RadioButton rbMoreMenu;
    @BindView(R.id.layout_chat_input_more_option)
    LinearLayout layoutMoreOption;
    @BindView(R.id.layout_chat_input_more_menu)
    FrameLayout layoutChatInputMoreMenu;
    @BindView(R.id.layout_chat_input_call_juristic)
    LinearLayout layoutChatInputCallJuristic;

    /**
     * Stays null until setTelephoneNumber runs. It is passed as-is to onCallJuristicClick.
     */
    private String telephoneNumber;

    private ChatTextInputListener listener;

    public ChatTextInput(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    public ChatTextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
    }

    public ChatTextInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
    }

    private void initInflate() {
        // Inflating with this as root attaches the layout as children. This must happen before
        // initInstances binds, since binding searches these children.
        inflate(getContext(), R.layout.layout_chat_text_input, this);
    }

    private void initInstances() {
        ButterKnife.bind(this);

        // Send starts disabled because the box starts empty. The watcher below keeps it in step
        // afterwards.
        layoutSendText.setEnabled(false);
        edtChat.addTextChangedListener(new MyTextWatcher(s -> {
            // Any non-empty text, even one character, enables send, hides the menu row and shows
            // the collapse area. Emptying the box only disables and dims send; the menu row stays
            // hidden until the collapse area is tapped.
            layoutSendText.setEnabled((s.length() > 0));
            if (s.length() > 0) {
                layoutChatMenu.setVisibility(GONE);
                layoutCollapseEditText.setVisibility(VISIBLE);
                imvSend.setColorFilter(0);
            } else {
                // MULTIPLY with the white_50 colour dims the send icon while there is nothing to
                // send.
                imvSend.setColorFilter(ContextCompat.getColor(getContext(), R.color.white_50), PorterDuff.Mode.MULTIPLY);
            }
        }));
    }

    public void setListener(ChatTextInputListener listener) {
        this.listener = listener;
    }

    public void setMoreMenuEnable(boolean enable) {
        layoutChatInputMoreMenu.setVisibility(enable ? VISIBLE : GONE);
    }

    @OnClick(R.id.layout_collapse_edit_text)
    void onCollapseEditTextClicked() {
        layoutChatMenu.setVisibility(VISIBLE);
        layoutCollapseEditText.setVisibility(GONE);
    }

    @OnClick(R.id.layout_chat_text_input_send)
    void onSendClicked() {
        // With no listener, the tap does nothing and the text stays. Otherwise the text is sent
        // and then cleared, which fires the watcher and disables send again.
        if (listener != null) {
            listener.onSendMessage(edtChat.getText().toString());
            edtChat.getText().clear();
        }
    }

    @OnClick(R.id.layout_chat_input_camera)
    void onCameraClicked() {
        if (listener != null) {
            listener.onCameraClicked();
        }
    }

    @OnClick(R.id.layout_chat_input_gallery)
    void onGalleryClicked() {
        if (listener != null) {
            listener.onGalleryClicked();
        }
    }

    @OnClick(R.id.layout_chat_input_more_menu)
    void onProblemClicked() {
        // The radio button is toggled by hand on every tap. For example, an unchecked button
        // becomes checked, the option row shows, and the listener receives true.
        rbMoreMenu.setChecked(!rbMoreMenu.isChecked());
        layoutMoreOption.setVisibility(rbMoreMenu.isChecked() ? VISIBLE : GONE);
        if (listener != null) {
            listener.onMoreMenuCheckChanged(rbMoreMenu.isChecked());
        }
    }

    @OnClick(R.id.layout_chat_input_notice_fixing)
    void onNotifyFixingClick() {
        if (listener != null) {
            // The model is built only when a listener exists and is saved to AppSession before the
            // listener is told. It carries problem type "F" here and "C" in onComplaintClick, plus
            // the member id encrypted by CryptoUtils.
            CreateProblemModel model = new CreateProblemModel();
            model.setFunctionName("createProblem");
            model.setUserIdentify(CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
            model.setProblemType("F");
            AppSession.getInstance().setProblemModel(model);
            listener.onNotifyFixingClick();
        }
    }

    @OnClick(R.id.layout_chat_input_complaint)
    void onComplaintClick() {
        if (listener != null) {
            CreateProblemModel model = new CreateProblemModel();
            model.setFunctionName("createProblem");
            model.setUserIdentify(CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()));
            model.setProblemType("C");
            AppSession.getInstance().setProblemModel(model);
            listener.onComplaintClick();
        }
    }

    @OnClick(R.id.layout_chat_input_call_juristic)
    void onCallJuristicClick() {
        if (listener != null) {
            listener.onCallJuristicClick(telephoneNumber);
        }
    }

    /**
     * Sets the check state and option row without notifying the listener, unlike onProblemClicked.
     */
    public void setMoreMenuCheck(boolean check) {
        rbMoreMenu.setChecked(check);
        layoutMoreOption.setVisibility(check ? VISIBLE : GONE);
    }

    public void setTelephoneNumber(String telephone) {
        this.telephoneNumber = telephone;
        // telephone must not be null, because equals is called on it. An empty string hides the
        // call action, and any other value shows it.
        layoutChatInputCallJuristic.setVisibility(telephone.equals("") ? GONE : VISIBLE);
    }

    /**
     * Disables camera, gallery and text entry. The send button and more menu keep their current
     * state.
     */
    public void disable() {
        layoutCamera.setEnabled(false);
        layoutGallery.setEnabled(false);
        edtChat.setEnabled(false);
    }

    public interface ChatTextInputListener {
        void onSendMessage(String message);

        void onCameraClicked();

        void onGalleryClicked();

        void onMoreMenuCheckChanged(boolean checked);

        void onNotifyFixingClick();

        void onComplaintClick();

        void onCallJuristicClick(String telephoneNumber);
    }
}
