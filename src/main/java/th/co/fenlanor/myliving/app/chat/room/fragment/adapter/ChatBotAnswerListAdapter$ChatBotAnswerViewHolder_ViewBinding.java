/*
 * Binds the label text and the clickable container of ChatBotAnswerViewHolder by id and type, and
 * nulls both fields on unbind.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import th.co.fenlanor.myliving.app.R;

public class ChatBotAnswerListAdapter$ChatBotAnswerViewHolder_ViewBinding implements Unbinder {
  private ChatBotAnswerListAdapter.ChatBotAnswerViewHolder target;

  public ChatBotAnswerListAdapter$ChatBotAnswerViewHolder_ViewBinding(
      ChatBotAnswerListAdapter.ChatBotAnswerViewHolder target, View source) {
    // Kept so that unbind can clear the fields of this same holder.
    this.target = target;

    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", AppCompatTextView.class);
    target.layoutChatBotAnswer = Utils.findRequiredViewAsType(source, R.id.layoutChatBotAnswer, "field 'layoutChatBotAnswer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatBotAnswerListAdapter.ChatBotAnswerViewHolder target = this.target;
    // Guards against a second unbind. target is cleared right after, so a repeat call throws
    // instead of touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemName = null;
    target.layoutChatBotAnswer = null;
  }
}
