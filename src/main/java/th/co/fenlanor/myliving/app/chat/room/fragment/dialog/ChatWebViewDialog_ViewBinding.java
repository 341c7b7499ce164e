/*
 * Connects ChatWebViewDialog's WebView and action bar fields to the views inside a source view,
 * and clears them in unbind. Each lookup fails with an exception naming the field when the layout
 * lacks the id.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.dialog;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.components.ui.MyActionBar;

public class ChatWebViewDialog_ViewBinding implements Unbinder {
    private ChatWebViewDialog target;

    public ChatWebViewDialog_ViewBinding(ChatWebViewDialog target, View source) {
        this.target = target;

        target.chatWebView = Utils.findRequiredViewAsType(source, R.id.chatWebView, "field 'chatWebView'", WebView.class);
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", MyActionBar.class);
    }

    @Override
    public void unbind() {
        ChatWebViewDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatWebView = null;
        target.actionBar = null;
    }
}
