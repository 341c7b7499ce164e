/*
 * Wires the view fields of ChatRoomListAdapter.OwnMessageViewHolder to the views of an own-message
 * row and releases them later. The constructor resolves each field by id within the row and casts
 * it. The fields cover plain text, the read marker, pictures, problem reports, vote answers,
 * shared locations and facility bookings, and unbind nulls the same set. ButterKnife.bind locates
 * this class by name from the holder's constructor, so the fields here follow the holder's
 * @BindView declarations.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import th.co.fenlanor.myliving.app.R;

public class ChatRoomListAdapter$OwnMessageViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. It becomes null after unbind, and that is how a repeated unbind is detected.
   */
  private ChatRoomListAdapter.OwnMessageViewHolder target;

  /**
   * Every lookup searches only source, the inflated own-message row. If an id is absent there, the
   * constructor throws and the row is never created.
   */
  public ChatRoomListAdapter$OwnMessageViewHolder_ViewBinding(ChatRoomListAdapter.OwnMessageViewHolder target,
      View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_list_item_chat_own_message, "field 'tvMessage'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_list_item_chat_own_read, "field 'tvRead'", TextView.class);
    target.rvPreviewLink = Utils.findRequiredViewAsType(source, R.id.rv_preview_link_own, "field 'rvPreviewLink'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_list_item_chat_own_time, "field 'tvTime'", TextView.class);
    target.imvOwnPicture = Utils.findRequiredViewAsType(source, R.id.imv_list_item_chat_own_picture, "field 'imvOwnPicture'", RoundedImageView.class);
    target.layoutProblem = Utils.findRequiredViewAsType(source, R.id.layout_chat_problem, "field 'layoutProblem'", LinearLayout.class);
    target.layoutAnswerVote = Utils.findRequiredViewAsType(source, R.id.layout_chat_answer_vote, "field 'layoutAnswerVote'", LinearLayout.class);
    // The quoted string appears only in the error raised when a lookup fails. It therefore names
    // the field exactly as the holder declares it, underscores included.
    target.layout_chat_shared_location = Utils.findRequiredViewAsType(source, R.id.layout_chat_shared_location, "field 'layout_chat_shared_location'", LinearLayout.class);
    target.imvProblemDisplay = Utils.findRequiredViewAsType(source, R.id.imv_problem_display, "field 'imvProblemDisplay'", RoundedImageView.class);
    target.imvProblemIcon = Utils.findRequiredViewAsType(source, R.id.imv_problem_type_icon, "field 'imvProblemIcon'", ImageView.class);
    target.tvProblemTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_problem_type_description, "field 'tvProblemTypeDesc'", TextView.class);
    target.tvProblemTopic = Utils.findRequiredViewAsType(source, R.id.tv_problem_topic, "field 'tvProblemTopic'", TextView.class);
    target.tvProblemDesc = Utils.findRequiredViewAsType(source, R.id.tv_problem_desc, "field 'tvProblemDesc'", TextView.class);
    target.layoutProblemTextBackground = Utils.findRequiredViewAsType(source, R.id.layout_problem_text_background, "field 'layoutProblemTextBackground'", LinearLayout.class);
    // The vote ids also exist in the friend layout. Each binding searches only its own source
    // view, so the two holders get separate view instances.
    target.imvVoteImage = Utils.findRequiredViewAsType(source, R.id.imv_vote_image, "field 'imvVoteImage'", ImageView.class);
    target.tvVoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_vote_title, "field 'tvVoteTitle'", TextView.class);
    target.tvVoteContent = Utils.findRequiredViewAsType(source, R.id.tv_vote_content, "field 'tvVoteContent'", TextView.class);
    target.btnVote = Utils.findRequiredViewAsType(source, R.id.btn_vote, "field 'btnVote'", TextView.class);
    target.tvTextAddress = Utils.findRequiredViewAsType(source, R.id.tv_text_address, "field 'tvTextAddress'", TextView.class);
    target.imvBookingFacilityTypeIcon = Utils.findRequiredViewAsType(source, R.id.imv_booking_facility_type_icon, "field 'imvBookingFacilityTypeIcon'", ImageView.class);
    target.tvBookingFacilityTypeDescription = Utils.findRequiredViewAsType(source, R.id.tv_booking_facility_type_description, "field 'tvBookingFacilityTypeDescription'", TextView.class);
    target.tvBookingFacilityTopic = Utils.findRequiredViewAsType(source, R.id.tv_booking_facility_topic, "field 'tvBookingFacilityTopic'", TextView.class);
    target.tvBookingFacilityDesc = Utils.findRequiredViewAsType(source, R.id.tv_booking_facility_desc, "field 'tvBookingFacilityDesc'", TextView.class);
    target.layoutBookingFacilityTextBackground = Utils.findRequiredViewAsType(source, R.id.layout_booking_facility_text_background, "field 'layoutBookingFacilityTextBackground'", LinearLayout.class);
    target.layoutBookingFacility = Utils.findRequiredViewAsType(source, R.id.layout_booking_facility, "field 'layoutBookingFacility'", LinearLayout.class);
  }

  /**
   * Keeps the holder in a local so the field can be cleared first and the nulling below still
   * reaches the holder.
   */
  @Override
  public void unbind() {
    ChatRoomListAdapter.OwnMessageViewHolder target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder has no view references. Binding data to it again without
    // a new ViewBinding would fail with NullPointerException.
    target.tvMessage = null;
    target.tvRead = null;
    target.rvPreviewLink = null;
    target.tvTime = null;
    target.imvOwnPicture = null;
    target.layoutProblem = null;
    target.layoutAnswerVote = null;
    target.layout_chat_shared_location = null;
    target.imvProblemDisplay = null;
    target.imvProblemIcon = null;
    target.tvProblemTypeDesc = null;
    target.tvProblemTopic = null;
    target.tvProblemDesc = null;
    target.layoutProblemTextBackground = null;
    target.imvVoteImage = null;
    target.tvVoteTitle = null;
    target.tvVoteContent = null;
    target.btnVote = null;
    target.tvTextAddress = null;
    target.imvBookingFacilityTypeIcon = null;
    target.tvBookingFacilityTypeDescription = null;
    target.tvBookingFacilityTopic = null;
    target.tvBookingFacilityDesc = null;
    target.layoutBookingFacilityTextBackground = null;
    target.layoutBookingFacility = null;
  }
}
