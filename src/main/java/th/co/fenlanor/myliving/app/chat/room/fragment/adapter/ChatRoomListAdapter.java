/*
 * Renders a chat room's messages as a RecyclerView list, using one row layout for the logged-in
 * member's messages and another for everyone else's. getItemViewType picks the layout by comparing
 * each sender id with the encrypted id of the logged-in member, and onCreateViewHolder inflates
 * the matching row. onBindViewHolder shows the one section that fits the message's convType and
 * fills it; for most rich types the data comes from a Base64-encoded JSON payload parsed with
 * Gson. Small nested adapters list link previews and parcel reference ids inside a row. Taps on
 * pictures and bill payments, and whether the last message is a quick reply, go out through
 * ChatRoomMessageListener.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.jurnoti.detail.activity.JuristicNotifyDetailActivity;
import th.co.fenlanor.myliving.app.vote.detail.activity.VoteDetailActivity;
import th.co.fenlanor.myliving.base.Contextor;
import th.co.fenlanor.myliving.pojo.dao.activity.ChatActivity;
import th.co.fenlanor.myliving.pojo.dao.bookingfacilitydetail.BookingFacilityDetail;
import th.co.fenlanor.myliving.pojo.dao.chat.bill.BillData;
import th.co.fenlanor.myliving.pojo.dao.chat.bill.BillDetail;
import th.co.fenlanor.myliving.pojo.dao.chat.parcel.ParcelData;
import th.co.fenlanor.myliving.pojo.dao.chat.parcel.ParcelRefList;
import th.co.fenlanor.myliving.pojo.dao.problemchat.ProblemChatDetail;
import th.co.fenlanor.myliving.pojo.dao.quickreply.ChatQuickReply;
import th.co.fenlanor.myliving.pojo.dao.votedetail.VoteDetail;
import th.co.fenlanor.myliving.pojo.model.message.ChatMessage;
import th.co.fenlanor.myliving.utilities.AppConst;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.AppUtil;
import th.co.fenlanor.myliving.utilities.CryptoUtils;
import th.co.fenlanor.myliving.utilities.DateFormat;
import th.co.fenlanor.myliving.utilities.DateUtils;
import th.co.fenlanor.myliving.utilities.L;
import th.co.fenlanor.myliving.utilities.NumberFormat;
import th.co.fenlanor.myliving.utilities.PreviewHelper;

public class ChatRoomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row type for messages sent by the logged-in member. onCreateViewHolder inflates the own
     * layout only for this value and treats every other value as a friend row.
     */
    private static final int VIEW_TYPE_OWN_MESSAGE = 0;

    /**
     * Row type for messages from anyone else, returned by getItemViewType when the sender ids
     * differ.
     */
    private static final int VIEW_TYPE_FRIEND_MESSAGE = 1;

    /**
     * Used for Glide loads, preview layout managers and starting detail screens. The vote and
     * announcement click handlers cast it to Activity for the slide transition, so it must be an
     * Activity whenever those rows can be tapped.
     */
    private Context context;

    /**
     * Receives the callbacks declared in ChatRoomMessageListener. It is called without a null
     * check.
     */
    private ChatRoomMessageListener listener;

    /**
     * Kept by reference from setChatMessages. It is null until that call.
     */
    private List<ChatMessage> chatMessages;

    /**
     * Passed unchanged as the project_id extra when an announcement, activity or appointment card
     * is tapped.
     */
    private final String dblJurPj;

    /**
     * The message list is not set here, so getItemCount reports zero until setChatMessages is
     * called.
     */
    public ChatRoomListAdapter(ChatRoomMessageListener listener, Context context, String dblJurPj) {
        this.listener = listener;
        this.context = context;
        this.dblJurPj = dblJurPj;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Layouts are inflated with attachToRoot false because RecyclerView adds the returned row
        // to itself.
        if (viewType == VIEW_TYPE_OWN_MESSAGE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_chat_message_own, parent, false);
            holder = new OwnMessageViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_chat_message_friend, parent, false);
            holder = new FriendMessageViewHolder(view);
        }

        return holder;
    }

    /**
     * Every bind resets the visibility of all sections in the row before filling the one for this
     * message, because a recycled holder may still show the sections of its earlier message. Own
     * rows handle plain text, media, problem, facility booking, vote answer and location. Friend
     * rows handle plain text, media, parcel, bill, activity, announcement, appointment, vote
     * creation and quick reply. A type that no branch handles leaves every section hidden, and the
     * time still shows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // convType selects both the visible section and the branch below that fills it.
        ChatMessage chatMessage = chatMessages.get(position);
        int messageType = chatMessage.getConvType();
        L.e("Mess Is 0 = Ownser : " + getItemViewType(position) + " : messageType : " + messageType + " -> " + chatMessage.getMessage());
        // The cast below relies on getItemViewType returning the same value for this position as
        // it did when the holder was requested from onCreateViewHolder.
        if (getItemViewType(position) == VIEW_TYPE_OWN_MESSAGE) {
            OwnMessageViewHolder viewHolder = (OwnMessageViewHolder) holder;
            viewHolder.tvMessage.setVisibility(messageType == AppConst.MESSAGE_TYPE_PLAINTEXT ? View.VISIBLE : View.GONE);
            // The read marker compares this message's timestamp with the friend's last-read
            // timestamp from the session. With a last-read value of 1000, a message stamped 990 or
            // 1000 shows the marker and one stamped 1010 hides it. INVISIBLE rather than GONE
            // keeps the marker's space, so the bubble does not shift when the marker appears.
            viewHolder.tvRead.setVisibility(chatMessage.getTimestamp() <= AppSession.getInstance().getFriendTimestampLastRead() ? View.VISIBLE : View.INVISIBLE);
            viewHolder.imvOwnPicture.setVisibility(messageType == AppConst.MESSAGE_TYPE_MEDIA ? View.VISIBLE : View.GONE);
            viewHolder.layoutProblem.setVisibility(messageType == AppConst.MESSAGE_TYPE_PROBLEM ? View.VISIBLE : View.GONE);
            viewHolder.layoutBookingFacility.setVisibility(messageType == AppConst.MESSAGE_TYPE_BOOK_FACILITY ? View.VISIBLE : View.GONE);
            viewHolder.layoutAnswerVote.setVisibility(messageType == AppConst.MESSAGE_TYPE_ANSWER_VOTE ? View.VISIBLE : View.GONE);
            // The preview list is shown only for plain text that holds at least one URL.
            // extractUrls runs again in the branch below to fill the list.
            viewHolder.rvPreviewLink.setVisibility(messageType == AppConst.MESSAGE_TYPE_PLAINTEXT && PreviewHelper.extractUrls(chatMessage.getMessage()).size() > 0 ? View.VISIBLE : View.GONE);
            viewHolder.layout_chat_shared_location.setVisibility(messageType == AppConst.MESSAGE_TYPE_LOCATION ? View.VISIBLE : View.GONE);

            if (messageType == AppConst.MESSAGE_TYPE_PLAINTEXT) {

                viewHolder.tvMessage.setText(chatMessage.getMessage());
                // A fresh PreviewLinkAdapter and LinearLayoutManager are attached on each bind of
                // a message with links. When there are no links nothing is replaced, and the
                // hidden list keeps whatever adapter it already had.
                List<String> links = PreviewHelper.extractUrls(chatMessage.getMessage());
                if (links.size() > 0) {
                    PreviewLinkAdapter adapter = new PreviewLinkAdapter();
                    adapter.setLinks(links);
                    viewHolder.rvPreviewLink.setLayoutManager(new LinearLayoutManager(context));
                    viewHolder.rvPreviewLink.setAdapter(adapter);
                }
            } else if (messageType == AppConst.MESSAGE_TYPE_MEDIA) {
                // The image loads only when AppUtil's check on the adapter context passes.
                // Otherwise the picture view keeps its previous content.
                if (AppUtil.getInstance().isValidContextForGlide(context)) {
                    Glide.with(context)
                            .load(chatMessage.getMessage())
                            .apply(new RequestOptions().placeholder(R.drawable.image_gradient_background))
                            .into(viewHolder.imvOwnPicture);
                }
            } else if (messageType == AppConst.MESSAGE_TYPE_PROBLEM) {
                // The problem payload is Base64 text of UTF-8 JSON. It is decoded to bytes, turned
                // into a string, then mapped to ProblemChatDetail with Gson. Every Java platform
                // must support UTF-8, so the UnsupportedEncodingException caught below is not
                // expected in practice.
                byte[] data = Base64.decode(chatMessage.getDataBase64(), Base64.DEFAULT);
                String jsonString;
                try {
                    jsonString = new String(data, "UTF-8");
                    ProblemChatDetail problemChatDetail = new Gson().fromJson(jsonString, ProblemChatDetail.class);
                    // F selects the repair icon and text, and C selects the complaint icon with
                    // the compliments text. Any other problem type leaves both as the recycled
                    // holder last set them.
                    if (problemChatDetail.getProblemType().equals("F")) {
                        viewHolder.imvProblemIcon.setImageResource(R.drawable.icon_fixing_yellow);
                        viewHolder.tvProblemTypeDesc.setText(R.string.layout_chat_problem_repair_notice_problem);
                    } else if (problemChatDetail.getProblemType().equals("C")) {
                        viewHolder.imvProblemIcon.setImageResource(R.drawable.icon_complaint_yellow);
                        viewHolder.tvProblemTypeDesc.setText(R.string.layout_chat_text_input_compliments_suggestions);
                    }
                    viewHolder.tvProblemTopic.setText(problemChatDetail.getProblemTopic());
                    // The topic line is hidden when the topic is null or empty, so no blank gap
                    // appears above the description.
                    viewHolder.tvProblemTopic.setVisibility(problemChatDetail.getProblemTopic() == null || problemChatDetail.getProblemTopic().equals("") ? View.GONE : View.VISIBLE);
                    viewHolder.tvProblemDesc.setText(problemChatDetail.getProblemDesc());

                    // a recycled holder may still have the image hidden by an earlier failed load
                    viewHolder.imvProblemDisplay.setVisibility(View.VISIBLE);
                    // The listener picks the text panel's background from the load outcome. On
                    // failure the image is hidden and the panel gets fully rounded corners. On
                    // success only its bottom corners are rounded, so it joins the image above it.
                    // Both callbacks return false, so Glide still applies its normal handling of
                    // the target.
                    Glide.with(holder.itemView.getContext())
                            .load(problemChatDetail.getProblemSrc())
                            .apply(new RequestOptions().placeholder(R.drawable.image_gradient_background))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    viewHolder.imvProblemDisplay.setVisibility(View.GONE);
                                    viewHolder.layoutProblemTextBackground.setBackgroundResource(R.drawable.bg_white_rounded_corner_small);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    viewHolder.layoutProblemTextBackground.setBackgroundResource(R.drawable.bg_white_rounded_bottom_corner_small);
                                    return false;
                                }
                            })
                            .into(viewHolder.imvProblemDisplay);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else if (messageType == AppConst.MESSAGE_TYPE_BOOK_FACILITY) {
                // Facility-booking payloads are decoded the same way, into BookingFacilityDetail.
                byte[] data = Base64.decode(chatMessage.getDataBase64(), Base64.DEFAULT);
                String jsonString;
                try {
                    jsonString = new String(data, "UTF-8");
                    L.e("bookingFacility : " + jsonString);
                    BookingFacilityDetail detail = new Gson().fromJson(jsonString, BookingFacilityDetail.class);
                    // Putting the literal first means a null use status falls through to the plain
                    // booking text instead of throwing. Only C picks the cancellation text.
                    if ("C".equals(detail.getUseStatus())) {
                        viewHolder.tvBookingFacilityTypeDescription.setText(R.string.layout_chat_cancle_booking_facility);
                    } else {
                        viewHolder.tvBookingFacilityTypeDescription.setText(R.string.layout_chat_booking_facility);
                    }
                    viewHolder.tvBookingFacilityTopic.setText(detail.getItemName());
                    // The description joins the use date with the start and end times, each
                    // rendered by the app's DateFormat helper with the pattern shown.
                    String desc = String.format("%s (เวลา %s - %s)",
                            DateFormat.format("dd MMM yyyy", detail.getUseDate()),
                            DateFormat.format("HH:mm", detail.getUseStartTime()),
                            DateFormat.format("HH:mm", detail.getUseEndTime())
                    );
                    viewHolder.tvBookingFacilityDesc.setText(desc);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            } else if (messageType == AppConst.MESSAGE_TYPE_ANSWER_VOTE) {

                // With no payload the vote section stays visible, but it keeps whatever title,
                // image and click handler the recycled holder had.
                String dataBase64 = chatMessage.getDataBase64();
                L.e("MESSAGE_TYPE_CREATE_VOTE dataBase64 : " + dataBase64);
                if (dataBase64 != null) {

                    try {
                        // Decoding and parsing follow the same Base64, UTF-8 and Gson steps.
                        // UnsupportedEncodingException and IllegalStateException are caught and
                        // only printed.
                        byte[] data = Base64.decode(dataBase64, Base64.DEFAULT);
                        String jsonString = new String(data, "UTF-8");
                        VoteDetail voteDetail = new Gson().fromJson(jsonString, VoteDetail.class);
                        viewHolder.tvVoteTitle.setText(voteDetail.getVoteTopic());
                        viewHolder.tvVoteContent.setText(voteDetail.getVoteDetail());
                        Glide.with(context)
                                .load(voteDetail.getVoteSrc())
                                .apply(new RequestOptions().placeholder(R.drawable.image_gradient_background))
                                .into(viewHolder.imvVoteImage);
                        // The click opens VoteDetailActivity with the vote id under the voteId
                        // key, then casts context to Activity to apply the right-to-left slide.
                        viewHolder.btnVote.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // go to vote detail
                                Intent intent = new Intent(context, VoteDetailActivity.class);
                                intent.putExtra("voteId", voteDetail.getVoteId());
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.from_right_in, R.anim.to_left_out);
                            }
                        });
                    } catch (UnsupportedEncodingException | IllegalStateException exception) {
                        exception.printStackTrace();
                    }
                }
            } else if (messageType == AppConst.MESSAGE_TYPE_LOCATION) {
                // For a shared location, the message text itself is shown as the address.
                viewHolder.tvTextAddress.setText(chatMessage.getMessage());
            }
            // The sent time is formatted by displayTimeSend, so the label reads as a clock time,
            // yesterday, a weekday or a full date, depending on the message's age.
            viewHolder.tvTime.setText(displayTimeSend(DateUtils.getDate(chatMessage.getTimestamp())));
            // The click handler is set on every own row, but the picture is visible only for media
            // messages. For those, the message text is the image URL handed to the listener.
            viewHolder.imvOwnPicture.setOnClickListener(v -> listener.onImageClicked(chatMessage.getMessage()));
        } else {
            FriendMessageViewHolder viewHolder = (FriendMessageViewHolder) holder;
            // The sender's avatar is loaded on every friend row, whatever the message type, with
            // the avatar icon as placeholder.
            if (AppUtil.getInstance().isValidContextForGlide(context)) {
                Glide.with(context)
                        .load(chatMessage.getFromMemberImage())
                        .apply(new RequestOptions().placeholder(R.drawable.icon_avatar))
                        .into(viewHolder.imvDisplay);
            }

            // Quick replies share the plain-text bubble and link previews. layoutAnnouncement
            // serves activity, announcement and appointment alike.
            viewHolder.tvMessage.setVisibility(messageType == AppConst.MESSAGE_TYPE_PLAINTEXT || messageType == AppConst.MESSAGE_TYPE_QUICK_REPLY ? View.VISIBLE : View.GONE);
            viewHolder.imvFriendPicture.setVisibility(messageType == AppConst.MESSAGE_TYPE_MEDIA ? View.VISIBLE : View.GONE);
            viewHolder.layoutBill.setVisibility(messageType == AppConst.MESSAGE_TYPE_BILL_PAYMENT ? View.VISIBLE : View.GONE);
            viewHolder.layoutParcel.setVisibility(messageType == AppConst.MESSAGE_TYPE_PARCEL ? View.VISIBLE : View.GONE);
            viewHolder.layoutAnnouncement.setVisibility(messageType == AppConst.MESSAGE_TYPE_ACTIVITY || messageType == AppConst.MESSAGE_TYPE_ANNOUNCEMENT || messageType == AppConst.MESSAGE_TYPE_APPOINTMENT ? View.VISIBLE : View.GONE);
            viewHolder.layoutCreateVote.setVisibility(messageType == AppConst.MESSAGE_TYPE_CREATE_VOTE ? View.VISIBLE : View.GONE);
            viewHolder.rvPreviewLink.setVisibility((messageType == AppConst.MESSAGE_TYPE_PLAINTEXT || messageType == AppConst.MESSAGE_TYPE_QUICK_REPLY) && PreviewHelper.extractUrls(chatMessage.getMessage()).size() > 0 ? View.VISIBLE : View.GONE);

            if (messageType == AppConst.MESSAGE_TYPE_PLAINTEXT) {

                viewHolder.tvMessage.setText(chatMessage.getMessage());
                List<String> links = PreviewHelper.extractUrls(chatMessage.getMessage());
                if (links.size() > 0) {
                    PreviewLinkAdapter adapter = new PreviewLinkAdapter();
                    adapter.setLinks(links);
                    viewHolder.rvPreviewLink.setLayoutManager(new LinearLayoutManager(context));
                    viewHolder.rvPreviewLink.setAdapter(adapter);
                }
            } else if (messageType == AppConst.MESSAGE_TYPE_MEDIA) {
                if (AppUtil.getInstance().isValidContextForGlide(context)) {
                    // Friend media loads without a placeholder, unlike own media.
                    Glide.with(context)
                            .load(chatMessage.getMessage())
                            .into(viewHolder.imvFriendPicture);
                }
            } else if (messageType == AppConst.MESSAGE_TYPE_PARCEL) {
                // A null payload skips the whole parcel section, and a recycled holder keeps its
                // previous parcel contents.
                String dataBase64 = chatMessage.getDataBase64();
                if (dataBase64 != null) {
                    try {
                        byte[] data = Base64.decode(dataBase64, Base64.DEFAULT);
                        String jsonString = new String(data, "UTF-8");
                        ParcelData parcelData = new Gson().fromJson(jsonString, ParcelData.class);
                        ParcelRefAdapter parcelRefAdapter = new ParcelRefAdapter();
                        if (parcelData != null) {
                            // A non-empty receiver name marks the parcel as collected: the
                            // received panel replaces the image, and the date line shows who
                            // received it. Otherwise the parcel image loads, and the date line
                            // shows the return date formatted in Thai with the given pattern.
                            if (parcelData.getParcelReceiveName() != null
                                    && !parcelData.getParcelReceiveName().equals("")) {
                                viewHolder.layoutParcelReceived.setVisibility(View.VISIBLE);
                                viewHolder.imvParcel.setVisibility(View.GONE);
                                viewHolder.tvParcelReturnDate.setText(String.format(viewHolder.itemView.getContext().getString(R.string.string_format_have_receipt_by)
                                        , parcelData.getParcelReceiveName()));
                            } else {
                                Glide.with(holder.itemView.getContext())
                                        .load(parcelData.getParcelSrc())
                                        .apply(new RequestOptions().placeholder(R.drawable.image_placeholder_parcel))
                                        .into(viewHolder.imvParcel);
                                viewHolder.layoutParcelReceived.setVisibility(View.GONE);
                                viewHolder.imvParcel.setVisibility(View.VISIBLE);

                                viewHolder.tvParcelReturnDate.setText(String.format(viewHolder.itemView.getContext().getString(R.string.string_format_parcel_return_when_non_receipt)
                                        , DateFormat.getDateInThaiLanguage("dd MMM yyyy", parcelData.getReturnDate())));
                            }
                            // The heading fills the parcel format string with the profile name,
                            // surname and room id, in that order.
                            viewHolder.tvParcelName.setText(String.format(viewHolder.itemView.getContext().getString(R.string.string_format_have_parcel_to_home_number_parcel_number)
                                    , parcelData.getUserProfileName(), parcelData.getUserProfileSurname(), parcelData.getRoomId()));
                            // The ref list gets a new layout manager and the adapter created
                            // above. The references are set after the adapter is attached, which
                            // is why notifyDataSetChanged follows. With no reference list, the
                            // attached adapter stays empty.
                            viewHolder.rvParcelRef.setLayoutManager(new LinearLayoutManager(viewHolder.itemView.getContext()));
                            viewHolder.rvParcelRef.setAdapter(parcelRefAdapter);

                            if (parcelData.getListParcelRef() != null) {
                                parcelRefAdapter.setParcelRefList(parcelData.getListParcelRef());
                                parcelRefAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (UnsupportedEncodingException | IllegalStateException exception) {
                        exception.printStackTrace();
                    }
                }
            } else if (messageType == AppConst.MESSAGE_TYPE_BILL_PAYMENT) {
                // Bill payloads decode to BillData, and a null payload skips the section.
                String dataBase64 = chatMessage.getDataBase64();
                if (dataBase64 != null) {

                    try {
                        byte[] data = Base64.decode(dataBase64, Base64.DEFAULT);
                        String jsonString = new String(data, "UTF-8");
                        BillData billData = new Gson().fromJson(jsonString, BillData.class);
                        if (billData != null) {
                            // The total sums getBillAmount over the detail list, and stays 0 when
                            // the list is null. For amounts 100.0 and 1134.5 the total is 1234.5,
                            // which the #,##0.00 pattern renders as 1,234.50 inside the currency
                            // format string.
                            double total = 0;
                            if (billData.getListBillDatail() != null) {
                                for (BillDetail billDetail : billData.getListBillDatail()) {
                                    total += billDetail.getBillAmount();
                                }
                            }

                            BillDetailAdapter billDetailAdapter = new BillDetailAdapter();
                            viewHolder.rvBillDetailList.setLayoutManager(new LinearLayoutManager(viewHolder.itemView.getContext()));
                            viewHolder.rvBillDetailList.setAdapter(billDetailAdapter);

                            viewHolder.tvBillTitle.setText(billData.getBillName());
                            viewHolder.tvTotal.setText(String.format(viewHolder.itemView.getContext().getString(R.string.string_format_bath), NumberFormat.numberFormat("#,##0.00", total)));
                            // The payment month and the due date both come from the due date. It
                            // is parsed with the yyyy-MM-dd pattern and shown in Thai without the
                            // Buddhist era. With no due date, both lines keep their earlier text.
                            if (billData.getBillDueDate() != null) {
                                Date billDate = DateFormat.format("yyyy-MM-dd", billData.getBillDueDate());
                                viewHolder.tvPaymentDate.setText(String.format(viewHolder.itemView.getContext()
                                        .getString(R.string.string_format_monthly_of), DateFormat.getDateInThaiLanguageWithoutBuddhistEra("MMMM yyyy", billDate)));
                                viewHolder.tvDueDate.setText(String.format(viewHolder.itemView.getContext()
                                        .getString(R.string.string_format_please_pay_before), DateFormat.getDateInThaiLanguageWithoutBuddhistEra("dd MMM yyyy", billDate)));
                            }

                            // Detail rows are handed over after the adapter is attached, so
                            // notifyDataSetChanged is needed for them to appear.
                            if (billData.getListBillDatail() != null) {
                                billDetailAdapter.setBillDetails(billData.getListBillDatail());
                                for (BillDetail detail : billData.getListBillDatail()) {
                                    total += detail.getBillAmount();
                                }
                                billDetailAdapter.notifyDataSetChanged();
                            }

                            // Bill status 9 shows the paid panel and hides the due date and
                            // payment button. Every other status shows those two and hides the
                            // paid panel.
                            viewHolder.tvDueDate.setVisibility(billData.getBillStatus() == 9 ? View.GONE : View.VISIBLE);
                            viewHolder.layoutBillPayment.setVisibility(billData.getBillStatus() == 9 ? View.GONE : View.VISIBLE);
                            viewHolder.layoutBillPaid.setVisibility(billData.getBillStatus() == 9 ? View.VISIBLE : View.GONE);
                        }
                    } catch (UnsupportedEncodingException | IllegalArgumentException exception) {
                        // Base64.decode throws IllegalArgumentException on malformed input. A bad
                        // payload is therefore printed here, and the card keeps whatever was set
                        // before the failure.
                        exception.printStackTrace();
                    }
                }
            } else if (messageType == AppConst.MESSAGE_TYPE_ACTIVITY || messageType == AppConst.MESSAGE_TYPE_ANNOUNCEMENT || messageType == AppConst.MESSAGE_TYPE_APPOINTMENT) {
                // The three notice types share one payload class, ChatActivity, and one card. The
                // type only chooses the background colour, label and icon, and announcement and
                // appointment both use the calendar icon.
                String chatActivityJsonString = chatMessage.getDataBase64();
                if (chatActivityJsonString != null) {
                    try {
                        byte[] data = Base64.decode(chatActivityJsonString, Base64.DEFAULT);
                        String jsonString = new String(data, "UTF-8");
                        ChatActivity chatActivity = new Gson().fromJson(jsonString, ChatActivity.class);
                        if (messageType == AppConst.MESSAGE_TYPE_ACTIVITY) {

                            viewHolder.layoutAnnouncement.setBackgroundResource(R.drawable.bg_purple_rounded_bottom_corner_small);
                            viewHolder.tvAnnouncementType.setText(R.string.string_activities);
                            viewHolder.imvAnnouncementIcon.setImageResource(R.drawable.icon_megaphone_white);
                        } else if (messageType == AppConst.MESSAGE_TYPE_ANNOUNCEMENT) {

                            viewHolder.layoutAnnouncement.setBackgroundResource(R.drawable.bg_blue_rounded_bottom_corner_small);
                            viewHolder.tvAnnouncementType.setText(R.string.string_announce);
                            viewHolder.imvAnnouncementIcon.setImageResource(R.drawable.icon_calendar);
                        } else {
                            viewHolder.layoutAnnouncement.setBackgroundResource(R.drawable.bg_red_rounded_bottom_corner_small);
                            viewHolder.tvAnnouncementType.setText(R.string.string_appointment);
                            viewHolder.imvAnnouncementIcon.setImageResource(R.drawable.icon_calendar);
                        }

                        viewHolder.tvAnnouncementTitle.setText(chatActivity.getActivityName());
                        viewHolder.tvAnnouncementContent.setText(chatActivity.getActivityDetail());

                        // Location, start time and image are each hidden when their field is an
                        // empty string, so the card shows only what the notice provides.
                        if (chatActivity.getAcitivityLocation().equals("")) {
                            viewHolder.tvAnnouncementLocation.setVisibility(View.GONE);
                        } else {
                            viewHolder.tvAnnouncementLocation.setVisibility(View.VISIBLE);
                            viewHolder.tvAnnouncementLocation.setText(String.format(viewHolder.itemView.getContext().getString(R.string.string_format_at), chatActivity.getAcitivityLocation()));
                        }

                        if (chatActivity.getActivityStart().equals("")) {
                            viewHolder.tvAnnouncementTime.setVisibility(View.GONE);
                        } else {
                            viewHolder.tvAnnouncementTime.setVisibility(View.VISIBLE);
                            // When start and end dates are equal, the one-day format gets the date
                            // and both times. Otherwise the range format gets start date, start
                            // time, end date and end time, in that order.
                            if (chatActivity.getActivityStartDate().equals(chatActivity.getActivityEndDate())) {
                                viewHolder.tvAnnouncementTime.setText(String.format(viewHolder.itemView.getContext().getString(R.string.string_format_at_date_time),
                                        chatActivity.getActivityStartDate(), chatActivity.getActivityStartTime(), chatActivity.getActivityEndTime()));
                            } else {
                                viewHolder.tvAnnouncementTime.setText(String.format(viewHolder.itemView.getContext().getString(R.string.string_format_at_date_between_date_time),
                                        chatActivity.getActivityStartDate(), chatActivity.getActivityStartTime(), chatActivity.getActivityEndDate(), chatActivity.getActivityEndTime()));
                            }
                        }

                        if (chatActivity.getActivitySrc().equals("")) {
                            viewHolder.imvAnnouncement.setVisibility(View.GONE);
                        } else {
                            viewHolder.imvAnnouncement.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(chatActivity.getActivitySrc())
                                    .apply(new RequestOptions().placeholder(R.drawable.image_gradient_background))
                                    .into(viewHolder.imvAnnouncement);
                        }
                        // Tapping the card opens JuristicNotifyDetailActivity with the activity
                        // id, dblJurPj as project_id and the event type as slot_flag.
                        viewHolder.layoutAnnouncement.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, JuristicNotifyDetailActivity.class);
                                intent.putExtra("activity_id", chatActivity.getActivityId());
                                intent.putExtra("project_id", dblJurPj);
                                intent.putExtra("slot_flag", chatActivity.getEventType());
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.from_right_in, R.anim.to_left_out);
                            }
                        });
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            } else if (messageType == AppConst.MESSAGE_TYPE_CREATE_VOTE) {

                // Vote creation on the friend layout mirrors the answer-vote handling of own rows:
                // the same payload class, the same fields and the same voteId extra on tap.
                String dataBase64 = chatMessage.getDataBase64();
                L.e("MESSAGE_TYPE_CREATE_VOTE dataBase64 : " + dataBase64);
                if (dataBase64 != null) {

                    try {
                        byte[] data = Base64.decode(dataBase64, Base64.DEFAULT);
                        String jsonString = new String(data, "UTF-8");
                        VoteDetail voteDetail = new Gson().fromJson(jsonString, VoteDetail.class);
                        viewHolder.tvVoteTitle.setText(voteDetail.getVoteTopic());
                        viewHolder.tvVoteContent.setText(voteDetail.getVoteDetail());
                        Glide.with(context)
                                .load(voteDetail.getVoteSrc())
                                .apply(new RequestOptions().placeholder(R.drawable.image_gradient_background))
                                .into(viewHolder.imvVoteImage);
                        viewHolder.btnVote.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // go to vote detail
                                Intent intent = new Intent(context, VoteDetailActivity.class);
                                intent.putExtra("voteId", voteDetail.getVoteId());
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.from_right_in, R.anim.to_left_out);
                            }
                        });
                    } catch (UnsupportedEncodingException | IllegalStateException exception) {
                        exception.printStackTrace();
                    }
                }

            } else if (messageType == AppConst.MESSAGE_TYPE_QUICK_REPLY) {
                // Quick replies display like plain text here. Their payload is read only when this
                // row is the last one, further down.
                viewHolder.tvMessage.setText(chatMessage.getMessage());
                List<String> links = PreviewHelper.extractUrls(chatMessage.getMessage());
                if (links.size() > 0) {
                    PreviewLinkAdapter adapter = new PreviewLinkAdapter();
                    adapter.setLinks(links);
                    viewHolder.rvPreviewLink.setLayoutManager(new LinearLayoutManager(context));
                    viewHolder.rvPreviewLink.setAdapter(adapter);
                }
            }

            viewHolder.tvTime.setText(displayTimeSend(DateUtils.getDate(chatMessage.getTimestamp())));
            // As on own rows, the text passed to the listener is the image URL for media messages.
            viewHolder.imvFriendPicture.setOnClickListener(v -> listener.onImageClicked(chatMessage.getMessage()));

            // The bill payment handler is installed on every friend row and decodes the payload
            // again at tap time, so the listener gets a freshly parsed BillData. With no payload,
            // the tap does nothing.
            viewHolder.layoutBillPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    L.e("before : onBillPaymentClicked ");
                    String dataBase64 = chatMessage.getDataBase64();
                    if (dataBase64 != null) {
                        try {
                            byte[] data = Base64.decode(dataBase64, Base64.DEFAULT);
                            String jsonString = new String(data, "UTF-8");
                            BillData billData = new Gson().fromJson(jsonString, BillData.class);
                            listener.onBillPaymentClicked(billData);
                        } catch (UnsupportedEncodingException exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            });

            L.e(String.format("position %s of %s is type %s mess : %s", position, getItemCount() - 1, chatMessage.getConvType(), chatMessage.getMessage()));

            // Binding the last position tells the listener whether the newest message is a quick
            // reply, so this runs each time that row is bound, for example on scroll or refresh.
            // Type 15 with a non-empty payload sends the parsed ChatQuickReply, and type 15 with
            // an empty or null payload sends nothing. Any other type calls
            // onLastMessageIsNotQuickReply. Only friend rows reach this check, so an own message
            // at the end triggers neither call.
            if (position == getItemCount() - 1) {
                if (chatMessage.getConvType() == 15) {
                    String dataBase64 = chatMessage.getDataBase64();
                    L.e("ChatQuickReply dataBase64 : " + dataBase64);
                    if (dataBase64 != null && !dataBase64.equals("")) {
                        try {
                            byte[] data = Base64.decode(dataBase64, Base64.DEFAULT);
                            String jsonString = new String(data, "UTF-8");
                            L.e("ChatQuickReply jsonString : " + jsonString);
                            ChatQuickReply chatQuickReply = new Gson().fromJson(jsonString, ChatQuickReply.class);
                            listener.onLastMessageIsQuickReply(chatQuickReply);
                        } catch (UnsupportedEncodingException exception) {
                            exception.printStackTrace();
                        }
                    }
                } else {
                    listener.onLastMessageIsNotQuickReply();
                }
            }
        }
    }

    /**
     * Builds the time label by comparing calendar days, not elapsed hours. Today gives HH:mm, and
     * the previous day gives the yesterday string. A day strictly after today minus seven gives
     * the weekday name, and anything older gives dd/MM/yyyy. Example with today on day 10: day 10
     * shows the time, day 9 shows yesterday and day 4 shows its weekday. Day 3 equals the
     * seven-day cutoff, is not after it, and shows the full date.
     */
    private String displayTimeSend(Date date) {
        String today = DateFormat.format("yyyy-MM-dd", new Date());
        String send = DateFormat.format("yyyy-MM-dd", date);
        String fullSend = DateFormat.format("yyyy-MM-dd HH:mm:ss", date);
        String yesterday = DateFormat.format("yyyy-MM-dd", date);

        // Parsing the day strings back puts each Calendar at midnight, so the seven-day check
        // compares whole days.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendarYesterday = Calendar.getInstance();
        Calendar calendarSend = Calendar.getInstance();
        Calendar calendarLast7Days = Calendar.getInstance();
        try {
            calendarSend.setTime(simpleDateFormat.parse(send));

            calendarYesterday.setTime(simpleDateFormat.parse(today));
            calendarYesterday.add(Calendar.DATE, -1);
            yesterday = simpleDateFormat.format(calendarYesterday.getTime());

            calendarLast7Days.setTime(simpleDateFormat.parse(today));
            calendarLast7Days.add(Calendar.DATE, -7);
        } catch (ParseException e) {
            // If parsing fails, the exception is printed and the checks below run with whatever
            // the calendars and strings held at that point.
            e.printStackTrace();
        }

        L.e(String.format("send : %s today %s yesterday %s", send, today, yesterday));
        if (send.equals(today)) {
            return DateFormat.format("HH:mm", date);
        } else if (send.equals(yesterday)) {
            // The yesterday label is read through Contextor's context rather than the adapter's.
            return Contextor.getInstance().getContext().getString(R.string.yesterday);
        } else {
            if (calendarSend.after(calendarLast7Days)) {
                return DateFormat.format("EEEE", date);
            }
            return DateFormat.format("dd/MM/yyyy", date);
        }
    }

    /**
     * Only stores the reference. No notify call is made here, so the caller refreshes the list
     * after replacing it.
     */
    public void setChatMessages(List<ChatMessage> chatMessages) {
        this.chatMessages = chatMessages;
    }

    /**
     * Sender ids are compared in encrypted form. On every call the logged-in member id is
     * encrypted with CryptoUtils and matched against fromMemberId, giving the own type on equality
     * and the friend type otherwise.
     */
    @Override
    public int getItemViewType(int position) {
        return chatMessages.get(position).getFromMemberId().equals(CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()))
                ? VIEW_TYPE_OWN_MESSAGE : VIEW_TYPE_FRIEND_MESSAGE;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setChatMessages is
        // called.
        return chatMessages == null ? 0 : chatMessages.size();
    }

    class OwnMessageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_list_item_chat_own_message)
        TextView tvMessage;
        @BindView(R.id.tv_list_item_chat_own_read)
        TextView tvRead;
        @BindView(R.id.rv_preview_link_own)
        RecyclerView rvPreviewLink;
        @BindView(R.id.tv_list_item_chat_own_time)
        TextView tvTime;
        @BindView(R.id.imv_list_item_chat_own_picture)
        RoundedImageView imvOwnPicture;

        // problem chat
        @BindView(R.id.layout_chat_problem)
        LinearLayout layoutProblem;
        @BindView(R.id.layout_chat_answer_vote)
        LinearLayout layoutAnswerVote;
        @BindView(R.id.layout_chat_shared_location)
        LinearLayout layout_chat_shared_location;
        @BindView(R.id.imv_problem_display)
        RoundedImageView imvProblemDisplay;
        @BindView(R.id.imv_problem_type_icon)
        ImageView imvProblemIcon;
        @BindView(R.id.tv_problem_type_description)
        TextView tvProblemTypeDesc;
        @BindView(R.id.tv_problem_topic)
        TextView tvProblemTopic;
        @BindView(R.id.tv_problem_desc)
        TextView tvProblemDesc;
        @BindView(R.id.layout_problem_text_background)
        LinearLayout layoutProblemTextBackground;

        @BindView(R.id.imv_vote_image)
        ImageView imvVoteImage;
        @BindView(R.id.tv_vote_title)
        TextView tvVoteTitle;
        @BindView(R.id.tv_vote_content)
        TextView tvVoteContent;
        @BindView(R.id.btn_vote)
        TextView btnVote;
        @BindView(R.id.tv_text_address)
        TextView tvTextAddress;

        @BindView(R.id.imv_booking_facility_type_icon)
        ImageView imvBookingFacilityTypeIcon;
        @BindView(R.id.tv_booking_facility_type_description)
        TextView tvBookingFacilityTypeDescription;
        @BindView(R.id.tv_booking_facility_topic)
        TextView tvBookingFacilityTopic;
        @BindView(R.id.tv_booking_facility_desc)
        TextView tvBookingFacilityDesc;
        @BindView(R.id.layout_booking_facility_text_background)
        LinearLayout layoutBookingFacilityTextBackground;
        @BindView(R.id.layout_booking_facility)
        LinearLayout layoutBookingFacility;

        OwnMessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for rows from other members, bound the same way against the friend layout. It also
     * carries the bill, parcel, notice and vote-creation sections.
     */
    class FriendMessageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imv_chat_message_friend_display)
        CircleImageView imvDisplay;
        @BindView(R.id.tv_chat_message_friend_message)
        TextView tvMessage;
        @BindView(R.id.rv_preview_link_friend)
        RecyclerView rvPreviewLink;
        @BindView(R.id.tv_chat_message_friend_time)
        TextView tvTime;
        @BindView(R.id.imv_list_item_chat_friend_picture)
        RoundedImageView imvFriendPicture;
        @BindView(R.id.layout_list_item_chat_friend_bill)
        LinearLayout layoutBill;
        @BindView(R.id.tv_list_item_chat_bill_name)
        TextView tvBillTitle;
        @BindView(R.id.tv_list_item_chat_bill_payment_date)
        TextView tvPaymentDate;
        @BindView(R.id.tv_list_item_chat_bill_due_date)
        TextView tvDueDate;
        @BindView(R.id.layout_chat_bill_paid)
        LinearLayout layoutBillPaid;
        @BindView(R.id.layout_chat_bill_payment)
        LinearLayout layoutBillPayment;
        @BindView(R.id.tv_chat_bill_payment)
        TextView tvBillPayment;
        @BindView(R.id.tv_list_item_chat_bill_total)
        TextView tvTotal;
        @BindView(R.id.rv_list_item_chat_bill_detail)
        RecyclerView rvBillDetailList;
        @BindView(R.id.layout_list_item_chat_friend_parcel)
        LinearLayout layoutParcel;

        @BindView(R.id.imv_list_item_chat_parcel_image)
        RoundedImageView imvParcel;
        @BindView(R.id.tv_list_item_chat_parcel_name)
        TextView tvParcelName;
        @BindView(R.id.tv_list_item_chat_parcel_return_date)
        TextView tvParcelReturnDate;
        @BindView(R.id.rv_list_item_chat_parcel_ref)
        RecyclerView rvParcelRef;
        @BindView(R.id.layout_list_item_chat_parcel_received)
        LinearLayout layoutParcelReceived;
        @BindView(R.id.layout_chat_announcement)
        LinearLayout layoutAnnouncement;
        @BindView(R.id.layout_chat_create_vote)
        LinearLayout layoutCreateVote;
        @BindView(R.id.imv_announcement_image)
        ImageView imvAnnouncement;
        @BindView(R.id.imv_announcement_icon)
        ImageView imvAnnouncementIcon;
        @BindView(R.id.tv_announcement_type)
        TextView tvAnnouncementType;
        @BindView(R.id.tv_announcement_title)
        TextView tvAnnouncementTitle;
        @BindView(R.id.tv_announcement_content)
        TextView tvAnnouncementContent;
        @BindView(R.id.tv_announcement_location)
        TextView tvAnnouncementLocation;
        @BindView(R.id.tv_announcement_time)
        TextView tvAnnouncementTime;

        @BindView(R.id.imv_vote_image)
        ImageView imvVoteImage;
        @BindView(R.id.tv_vote_title)
        TextView tvVoteTitle;
        @BindView(R.id.tv_vote_content)
        TextView tvVoteContent;
        @BindView(R.id.btn_vote)
        TextView btnVote;

        FriendMessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Lists the reference ids of one parcel message, one TextView row per ParcelRefList entry. A
     * new instance is built on each parcel bind.
     */
    class ParcelRefAdapter extends RecyclerView.Adapter<ParcelRefAdapter.ParcelRefViewHolder> {

        private List<ParcelRefList> parcelRefList;

        @Override
        public ParcelRefViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_parcel_ref, parent, false);
            return new ParcelRefViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ParcelRefViewHolder holder, int position) {
            ParcelRefList parcel = parcelRefList.get(position);
            holder.tvParcelRef.setText(parcel.getParcelRefId());
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so attaching the adapter before setParcelRefList
            // shows nothing.
            return parcelRefList == null ? 0 : parcelRefList.size();
        }

        void setParcelRefList(List<ParcelRefList> parcelRefList) {
            this.parcelRefList = parcelRefList;
        }

        class ParcelRefViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_parcel_ref)
            TextView tvParcelRef;

            ParcelRefViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    class PreviewLinkAdapter extends RecyclerView.Adapter<PreviewLinkAdapter.PreviewViewHolder> {

        private List<String> links;

        @Override
        public PreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_link_preview, parent, false);
            return new PreviewViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PreviewViewHolder holder, int position) {
            // The row is marked not recyclable because the metadata arrives later through a
            // callback. A reused holder could otherwise receive a callback meant for the link it
            // showed before.
            holder.setIsRecyclable(false);

            Context context = holder.itemView.getContext();

            // Title, description and thumbnail are set only inside the callback, so the row stays
            // as inflated until metadata for this link arrives.
            PreviewHelper.getMetadata(links.get(position), (metadata, meta) -> {
                holder.tvLinkTitle.setText(meta.getTitle());
                holder.tvLinkDescription.setText(meta.getDescription());
                Glide.with(context)
                        .load(meta.getImage())
                        .into(holder.imvThumbnail);
            });
        }

        @Override
        public int getItemCount() {
            return links == null ? 0 : links.size();
        }

        /**
         * Stores the list as given. The chat adapter calls this before attaching, so the first
         * layout pass already sees the links.
         */
        void setLinks(List<String> links) {
            this.links = links;
        }

        class PreviewViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_link_preview_title)
            TextView tvLinkTitle;
            @BindView(R.id.tv_link_preview_description)
            TextView tvLinkDescription;
            @BindView(R.id.imv_link_preview_thumbnail)
            RoundedImageView imvThumbnail;

            PreviewViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Callbacks out of the adapter. onImageClicked gets the tapped message's text, and
     * onBillPaymentClicked gets the BillData decoded at tap time. The last two report whether the
     * newest bound message is a quick reply.
     */
    public interface ChatRoomMessageListener {
        void onImageClicked(String imageUrl);

        void onBillPaymentClicked(BillData billData);

        void onLastMessageIsQuickReply(ChatQuickReply chatQuickReply);

        void onLastMessageIsNotQuickReply();
    }
}
