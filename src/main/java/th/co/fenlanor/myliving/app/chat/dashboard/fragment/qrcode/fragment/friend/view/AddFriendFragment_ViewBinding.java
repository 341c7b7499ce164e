/*
 * Connects AddFriendFragment's annotated fields and click handlers to views in the inflated
 * layout; ButterKnife finds this class by its name. The constructor looks up each required view by
 * id and type, stores it straight into the fragment's fields, and attaches debounced click
 * listeners to the two buttons. unbind reverses all of this, and it can run only once.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.friend.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.components.ui.CustomSpinner;
import th.co.fenlanor.myliving.components.ui.MyActionBar;

public class AddFriendFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private AddFriendFragment target;

  /**
   * The buttons are kept so that unbind can remove their listeners.
   */
  private View addFriendButton;

  private View registerButton;

  public AddFriendFragment_ViewBinding(final AddFriendFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the
    // description string names the field in that error.
    target.imgFriend = Utils.findRequiredViewAsType(source, R.id.img_friend, "field 'imgFriend'", CircleImageView.class);
    target.tvFriendName = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tvFriendName'", TextView.class);
    target.layoutRegister = Utils.findRequiredViewAsType(source, R.id.layout_register_juristic, "field 'layoutRegister'", ScrollView.class);
    target.layoutAddFriend = Utils.findRequiredViewAsType(source, R.id.layout_add_friend, "field 'layoutAddFriend'", LinearLayout.class);
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    target.condoName = Utils.findRequiredViewAsType(source, R.id.tv_condo_name, "field 'condoName'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.towerName = Utils.findRequiredViewAsType(source, R.id.spinner_tower_name, "field 'towerName'", CustomSpinner.class);
    target.towerFloor = Utils.findRequiredViewAsType(source, R.id.spinner_tower_floor, "field 'towerFloor'", CustomSpinner.class);
    target.spinnerRoomNo = Utils.findRequiredViewAsType(source, R.id.spinner_room_number, "field 'spinnerRoomNo'", CustomSpinner.class);
    target.edtRoomNumber = Utils.findRequiredViewAsType(source, R.id.edt_room_number, "field 'edtRoomNumber'", EditText.class);
    target.userType = Utils.findRequiredViewAsType(source, R.id.spinner_user_type, "field 'userType'", CustomSpinner.class);
    target.edtPhoneNo = Utils.findRequiredViewAsType(source, R.id.edt_phone_no, "field 'edtPhoneNo'", EditText.class);
    target.imvProfile = Utils.findRequiredViewAsType(source, R.id.imv_add_friend_profile_image, "field 'imvProfile'", CircleImageView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, th.co.fenlanor.myspace.app.R.id.layout_action_bar, "field 'actionBar'", MyActionBar.class);
    view = Utils.findRequiredView(source, R.id.btn_add_friend, "method 'addFriendClicked'");
    addFriendButton = view;
    // DebouncingOnClickListener drops further clicks right after one is handled, which limits
    // repeated requests from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addFriendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'registerClicked'");
    registerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddFriendFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to the destroyed view hierarchy.
    target.imgFriend = null;
    target.tvFriendName = null;
    target.layoutRegister = null;
    target.layoutAddFriend = null;
    target.imgBanner = null;
    target.condoName = null;
    target.edtName = null;
    target.towerName = null;
    target.towerFloor = null;
    target.spinnerRoomNo = null;
    target.edtRoomNumber = null;
    target.userType = null;
    target.edtPhoneNo = null;
    target.imvProfile = null;
    target.actionBar = null;

    // Removing the listeners drops the click handlers' references to the fragment.
    addFriendButton.setOnClickListener(null);
    addFriendButton = null;
    registerButton.setOnClickListener(null);
    registerButton = null;
  }
}
