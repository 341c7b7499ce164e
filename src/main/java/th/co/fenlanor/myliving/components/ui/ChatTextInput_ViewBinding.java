package th.co.fenlanor.myliving.components.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import th.co.fenlanor.myspace.app.R;

/**
 * Connects a ChatTextInput to the views inside it. The constructor finds each required view by id,
 * writes it into the matching field, and installs click listeners that call the view's handlers.
 * It fills eleven fields and installs eight listeners, two of them on views the target keeps no
 * field for. unbind clears every field and listener it set, and it throws if called a second time.
 */
public class ChatTextInput_ViewBinding implements Unbinder {
    private ChatTextInput target;

    /**
     * One reference per view given a click listener, kept only so unbind can remove that listener.
     */
    private View view2131362540;
    private View view2131362539;
    private View view2131362525;
    private View view2131362527;
    private View view2131362529;
    private View view2131362524;
    private View view2131362531;
    private View view2131362526;

    @UiThread
    public ChatTextInput_ViewBinding(ChatTextInput target) {
        // The view itself is the lookup root, because its layout was inflated into it.
        this(target, target);
    }

    @UiThread
    public ChatTextInput_ViewBinding(ChatTextInput target, View source) {
        // The target is held so the click listeners can reach it and unbind can clear its fields.
        this.target = target;

        View view;
        // A missing id or wrong view type makes the required lookups throw. The text argument
        // names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.layout_collapse_edit_text, "field 'layoutCollapseEditText' and method 'onCollapseEditTextClicked'");
        target.layoutCollapseEditText = Utils.castView(view, R.id.layout_collapse_edit_text, "field 'layoutCollapseEditText'", FrameLayout.class);
        view2131362540 = view;
        // The debouncing listener filters rapid repeat taps before calling the target's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCollapseEditTextClicked();
            }
        });
        // These three views are only stored, with no click listener, and the watcher and handlers
        // change them later.
        target.layoutChatMenu = Utils.findRequiredViewAsType(source, R.id.layout_chat_input_menu, "field 'layoutChatMenu'", LinearLayout.class);
        target.edtChat = Utils.findRequiredViewAsType(source, R.id.edt_chat_text_input, "field 'edtChat'", EditText.class);
        target.imvSend = Utils.findRequiredViewAsType(source, R.id.imv_chat_text_input_send, "field 'imvSend'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_chat_text_input_send, "field 'layoutSendText' and method 'onSendClicked'");
        target.layoutSendText = Utils.castView(view, R.id.layout_chat_text_input_send, "field 'layoutSendText'", FrameLayout.class);
        view2131362539 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_chat_input_camera, "field 'layoutCamera' and method 'onCameraClicked'");
        target.layoutCamera = Utils.castView(view, R.id.layout_chat_input_camera, "field 'layoutCamera'", FrameLayout.class);
        view2131362525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCameraClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_chat_input_gallery, "field 'layoutGallery' and method 'onGalleryClicked'");
        target.layoutGallery = Utils.castView(view, R.id.layout_chat_input_gallery, "field 'layoutGallery'", FrameLayout.class);
        view2131362527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGalleryClicked();
            }
        });
        // The radio button gets no listener of its own. Taps on the more-menu layout toggle it
        // through onProblemClicked.
        target.rbMoreMenu = Utils
                .findRequiredViewAsType(source, R.id.rb_chat_input_more_menu, "field 'rbMoreMenu'", RadioButton.class);
        target.layoutMoreOption = Utils
                .findRequiredViewAsType(source, R.id.layout_chat_input_more_option, "field 'layoutMoreOption'", LinearLayout.class);
        // The layout binding for the more menu is what ChatTextInput.setMoreMenuEnable shows and
        // hides.
        view = Utils.findRequiredView(source, R.id.layout_chat_input_more_menu, "field 'layoutChatInputMoreMenu' and method 'onProblemClicked'");
        target.layoutChatInputMoreMenu = Utils
                .castView(view, R.id.layout_chat_input_more_menu, "field 'layoutChatInputMoreMenu'", FrameLayout.class);
        view2131362529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProblemClicked();
            }
        });
        // The call handler reads the telephone number stored on the target, not anything from this
        // view.
        view = Utils
                .findRequiredView(source, R.id.layout_chat_input_call_juristic, "field 'layoutChatInputCallJuristic' and method 'onCallJuristicClick'");
        target.layoutChatInputCallJuristic = Utils
                .castView(view, R.id.layout_chat_input_call_juristic, "field 'layoutChatInputCallJuristic'", LinearLayout.class);
        view2131362524 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallJuristicClick();
            }
        });
        // The target has no fields for these two views, so only a listener is installed, and its
        // reference is kept here for unbind.
        view2131362531 = Utils.findRequiredView(source, R.id.layout_chat_input_notice_fixing, "method 'onNotifyFixingClick'");
        view2131362531.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNotifyFixingClick();
            }
        });
        view2131362526 = Utils.findRequiredView(source, R.id.layout_chat_input_complaint, "method 'onComplaintClick'");
        view2131362526.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onComplaintClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChatTextInput target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the target's references to views that may be discarded.
        target.layoutCollapseEditText = null;
        target.layoutChatMenu = null;
        target.edtChat = null;
        target.imvSend = null;
        target.layoutSendText = null;
        target.layoutCamera = null;
        target.layoutGallery = null;
        target.rbMoreMenu = null;
        target.layoutMoreOption = null;
        target.layoutChatInputMoreMenu = null;
        target.layoutChatInputCallJuristic = null;

        // Each of the eight listeners is removed so no view keeps calling the target after unbind.
        view2131362540.setOnClickListener(null);
        view2131362540 = null;
        view2131362539.setOnClickListener(null);
        view2131362539 = null;
        view2131362525.setOnClickListener(null);
        view2131362525 = null;
        view2131362527.setOnClickListener(null);
        view2131362527 = null;
        view2131362529.setOnClickListener(null);
        view2131362529 = null;
        view2131362524.setOnClickListener(null);
        view2131362524 = null;
        view2131362531.setOnClickListener(null);
        view2131362531 = null;
        view2131362526.setOnClickListener(null);
        view2131362526 = null;
    }
}
