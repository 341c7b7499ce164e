/*
 * RecyclerView adapter that lists chat bot quick replies as tappable labels. Each row shows a
 * reply's label. Tapping the row's container passes that QuickReply to the listener given at
 * construction. setData stores the list without notifying, so the caller triggers the refresh.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.pojo.dao.quickreply.QuickReply;

public class ChatBotAnswerListAdapter extends RecyclerView.Adapter<ChatBotAnswerListAdapter.ChatBotAnswerViewHolder> {

    private List<QuickReply> datas;
    private ChatBotAnswerListener listener;
    private String image;

    public ChatBotAnswerListAdapter(ChatBotAnswerListener listener) {
        this.listener = listener;
    }

    public ChatBotAnswerListAdapter(ChatBotAnswerListener listener, String image) {
        this.listener = listener;
        this.image = image;
    }

    @Override
    public ChatBotAnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_chat_bot_answer, parent, false);
        return new ChatBotAnswerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatBotAnswerViewHolder holder, int position) {

        // data is effectively final, which lets the click listener below capture this row's reply.
        QuickReply data = datas.get(position);
        holder.tvItemName.setText(data.getLabel());

        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a recycled row reports its current reply.
        holder.layoutChatBotAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChatBotAnswerClicked(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero until setData has been called with a list.
        return datas == null ? 0 : datas.size();
    }

    public void setData(List<QuickReply> datas) {
        this.datas = datas;
    }

    class ChatBotAnswerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemName)
        AppCompatTextView tvItemName;
        @BindView(R.id.layoutChatBotAnswer)
        LinearLayout layoutChatBotAnswer;

        ChatBotAnswerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the host to react when a quick reply is tapped.
     */
    public interface ChatBotAnswerListener {
        void onChatBotAnswerClicked(QuickReply quickReply);
    }
}
