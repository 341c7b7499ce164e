/*
 * Connects ChatRoomFragment to its inflated layout and later disconnects it. The constructor looks
 * up each required view by id, stores it in the fragment's fields and attaches debounced click
 * listeners that call the fragment's handlers; unbind undoes all of it. The six viewSource fields
 * keep the clickable views so unbind can detach their listeners. The back button and the
 * shared-location layout are held only there, since the fragment gets no field for them. unbind
 * may run only once after construction, because a second call throws.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.components.ui.ChatTextInput;

public class ChatRoomFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; once it is null, the bindings count as cleared.
     */
    private ChatRoomFragment target;

    private View viewSource;
    private View viewSource2;
    private View viewSource3;
    private View viewSource4;
    private View viewSource5;
    private View viewSource6;

    public ChatRoomFragment_ViewBinding(final ChatRoomFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view has another type. A layout change that drops one of these ids therefore fails at
        // bind time rather than later.
        target.chatTextInput = Utils.findRequiredViewAsType(source, R.id.chat_text_input, "field 'chatTextInput'", ChatTextInput.class);
        target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_chat_message_list, "field 'rvMessage'", RecyclerView.class);
        target.rvChatBotAnswer = Utils.findRequiredViewAsType(source, R.id.rvChatBotAnswer, "field 'rvChatBotAnswer'", RecyclerView.class);
        target.tvHeaderMessage = Utils.findRequiredViewAsType(source, R.id.tv_chat_room_header_message, "field 'tvHeaderMessage'", TextView.class);
        // The view is first found untyped because it serves both as a field and as a click source.
        // castView then checks its type for the field.
        viewSource = Utils.findRequiredView(source, R.id.imv_chat_bill, "field 'imvBill' and method 'onBillClicked'");
        target.imvBill = Utils.castView(viewSource, R.id.imv_chat_bill, "field 'imvBill'", ImageView.class);
        // DebouncingOnClickListener drops further clicks that arrive right after one is handled,
        // so a quick double tap calls onBillClicked once.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBillClicked();
            }
        });
        viewSource2 = Utils.findRequiredView(source, R.id.imv_chat_problem, "field 'imvProblem' and method 'onProblemClicked'");
        target.imvProblem = Utils.castView(viewSource2, R.id.imv_chat_problem, "field 'imvProblem'", ImageView.class);
        viewSource2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProblemClicked();
            }
        });
        target.imvDisplay = Utils.findRequiredViewAsType(source, R.id.imv_chat_room_header_display, "field 'imvDisplay'", CircleImageView.class);
        viewSource3 = Utils.findRequiredView(source, R.id.imv_chat_note, "field 'imvNote' and method 'onNoteClicked'");
        target.imvNote = Utils.castView(viewSource3, R.id.imv_chat_note, "field 'imvNote'", ImageView.class);
        viewSource3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNoteClicked();
            }
        });
        viewSource4 = Utils.findRequiredView(source, R.id.imv_covid_research, "field 'imvCovidResearch' and method 'onViewClicked'");
        target.imvCovidResearch = Utils.castView(viewSource4, R.id.imv_covid_research, "field 'imvCovidResearch'", ImageView.class);
        viewSource4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Only a click handler is bound here; the back view is not stored in the fragment.
        viewSource5 = Utils.findRequiredView(source, R.id.imv_chat_room_back, "method 'onBackClicked'");
        viewSource5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });

        // Like the back view, this layout only forwards clicks and gets no fragment field.
        viewSource6 = Utils.findRequiredView(source , R.id.laySharedLocation , "method 'onLaySharedLocationClicked'");
        viewSource6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLaySharedLocationClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChatRoomFragment target = this.target;
        // Guards against a second unbind, which would otherwise reach the already-nulled
        // viewSource fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the views be released while the fragment object lives
        // on.
        target.chatTextInput = null;
        target.rvMessage = null;
        target.rvChatBotAnswer = null;
        target.tvHeaderMessage = null;
        target.imvBill = null;
        target.imvProblem = null;
        target.imvDisplay = null;
        target.imvNote = null;
        target. imvCovidResearch = null;

        // Detaching the listeners removes the views' references to the fragment through the click
        // callbacks.
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource2.setOnClickListener(null);
        viewSource2 = null;
        viewSource3.setOnClickListener(null);
        viewSource3 = null;
        viewSource4.setOnClickListener(null);
        viewSource4 = null;
        viewSource5.setOnClickListener(null);
        viewSource5 = null;
        viewSource6.setOnClickListener(null);
        viewSource6 = null;
    }
}
