/*
 * Shows a full-screen, non-cancelable dialog with a JavaScript-enabled WebView that loads a URL
 * passed to newInstance; the action bar's negative action dismisses it. The URL is read from the
 * fragment arguments, with the static mUrl used only when there are no arguments. setURL can load
 * another address later, but only once the dialog has been created and its views are bound.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.base.BaseDialogFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;

public class ChatWebViewDialog extends BaseDialogFragment {

    public static final String TAG = ChatWebViewDialog.class.getSimpleName();

    @BindView(R.id.chatWebView) WebView chatWebView;
    @BindView(R.id.actionBar) MyActionBar actionBar;

    private View rootView;
    private static final String ARG_URL = "url";
    /**
     * Static; holds the URL passed to the most recent newInstance call. Each instance loads the URL from its own arguments.
     */
    private static String mUrl;
    /**
     * The interface it refers to declares no methods.
     */
    private ChatSharedLocationDialogListener listener;


    public interface ChatSharedLocationDialogListener {

    }

    /**
     * Stores the URL in the arguments, which the fragment keeps when it is recreated, and also in
     * the static mUrl.
     */
    public static ChatWebViewDialog newInstance(String url) {
        ChatWebViewDialog frag = new ChatWebViewDialog();
        frag.setCancelable(false);
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        frag.setArguments(args);
        mUrl = url;
        return frag;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        initInstance(dialog);
        setLayoutParams(dialog);
        return dialog;
    }

    private void initInstance(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_chat_web_view);
        ButterKnife.bind(this, dialog);

        // The action bar's negative action is the only way this dialog closes itself, since it is
        // not cancelable.
        actionBar.setNegativeListener(this::dismiss);

        chatWebView.getSettings().setJavaScriptEnabled(true);
        // If the arguments lack the key, getString yields null and that is what gets loaded.
        chatWebView.loadUrl(getArguments() != null ? getArguments().getString(ARG_URL) : mUrl);
    }


    /**
     * Gives the window a transparent background (color 0) and makes it fill the screen, centred.
     */
    private void setLayoutParams(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(0));
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            windowParams.gravity = Gravity.CENTER;
            window.setAttributes(windowParams);
        }
    }

    /**
     * Returns this for chaining after newInstance.
     */
    public ChatWebViewDialog setListener(ChatSharedLocationDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }



    /**
     * Hides the base class's loading indicator, then shows the alert only while a fragment manager
     * is available.
     */
    public void showError(String errorMessage) {
        dismissLoadingIntermediate();
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(errorMessage)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    /**
     * chatWebView is bound only in initInstance, so calling this before onCreateDialog reaches a
     * null field.
     */
    public ChatWebViewDialog setURL(String url){
        chatWebView.getSettings().setJavaScriptEnabled(true);
        chatWebView.loadUrl(url);
        return this;
    }

}
