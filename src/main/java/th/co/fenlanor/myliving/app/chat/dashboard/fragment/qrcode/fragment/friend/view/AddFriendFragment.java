/*
 * Hosts the QR result screen, which shows either an add-friend panel or a registration form, as
 * the presenter reports. initInstances binds the views, creates the presenter and feeds it the
 * friend_data intent extra, then wires the spinners so that picking a tower loads floors and
 * picking a floor loads rooms. The presenter pushes data back through the AddFriendFragmentView
 * methods. Each button tap shows a loading state, which showMessage or showError dismisses.
 * Confirming a success dialog returns RESULT_OK and closes the screen.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.friend.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.friend.presenter.AddFriendPresenter;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.friend.presenter.AddFriendPresenterImpl;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.CustomSpinner;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.pojo.model.spinner.SpinnerContent;
import th.co.fenlanor.myliving.utilities.AppSession;

public class AddFriendFragment extends BaseFragment implements AddFriendFragmentView, CustomSpinner.CustomSpinnerListener {
    public static final String TAG = AddFriendFragment.class.getSimpleName();

    @BindView(R.id.img_friend) CircleImageView imgFriend;
    @BindView(R.id.tv_friend_name) TextView tvFriendName;

    @BindView(R.id.layout_register_juristic) ScrollView layoutRegister;
    @BindView(R.id.layout_add_friend) LinearLayout layoutAddFriend;
    @BindView(R.id.img_banner) ImageView imgBanner;
    @BindView(R.id.tv_condo_name) TextView condoName;
    @BindView(R.id.edt_name) EditText edtName;
    @BindView(R.id.spinner_tower_name) CustomSpinner towerName;
    @BindView(R.id.spinner_tower_floor) CustomSpinner towerFloor;
    @BindView(R.id.spinner_room_number) CustomSpinner spinnerRoomNo;
    @BindView(R.id.edt_room_number) EditText edtRoomNumber;
    @BindView(R.id.spinner_user_type) CustomSpinner userType;
    @BindView(R.id.edt_phone_no) EditText edtPhoneNo;
    @BindView(R.id.imv_add_friend_profile_image) CircleImageView imvProfile;

    @BindView(th.co.fenlanor.myspace.app.R.id.layout_action_bar) MyActionBar actionBar;
    /**
     * Handles floor choices: it reads the tower currently selected and passes it, with the chosen
     * floor id, to loadPlanDetail.
     */
    CustomSpinner.CustomSpinnerListener floorListener = new CustomSpinner.CustomSpinnerListener() {
        @Override
        public void onItemSelected(String text, Object object) {
            presenter.loadPlanDetail(towerName.getSelectedObject().toString(), object.toString());
        }

        @Override
        public void onPerformClicked() { }
    };

    private AddFriendPresenter presenter;

    /**
     * The arguments bundle is empty; the QR payload is read through getIntent in initInstances
     * instead.
     */
    public static AddFriendFragment newInstance() {
        AddFriendFragment fragment = new AddFriendFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_add_friend, container, false);
        initInstances(view);
        return view;
    }

    private void initInstances(View view) {
        // Binding must come first, since every later step uses the bound fields.
        ButterKnife.bind(this, view);
        actionBar.setActivity(getActivity());
        // initQrCodeData calls setFriendInformation and setCustomerType right away, so the views
        // must already be bound when the presenter is created here.
        this.presenter = new AddFriendPresenterImpl(this, getContext());
        this.presenter.initQrCodeData(getIntent().getStringExtra("friend_data"));

        // The fragment itself listens to the tower spinner, and its onItemSelected loads floors.
        towerName.setListener(this);

        towerName.setBackground(R.drawable.bg_chat_add_friend_component);
        towerFloor.setBackground(R.drawable.bg_chat_add_friend_component);
        spinnerRoomNo.setBackground(R.drawable.bg_chat_add_friend_component);
        userType.setBackground(R.drawable.bg_chat_add_friend_component);

        towerFloor.setListener(floorListener);

        // Shows the session's profile image, with the avatar icon as placeholder while it loads.
        Glide
                .with(context)
                .load(AppSession.getInstance().getProfileImage())
                .apply(new RequestOptions()
                    .placeholder(R.drawable.icon_avatar))
                .into(imvProfile);

        // Name and phone are prefilled from the session, and the cursor is put at the end of the
        // name.
        edtName.setText(AppSession.getInstance().getFullName());
        edtName.setSelection(edtName.getText().length());
        edtPhoneNo.setText(AppSession.getInstance().getPhoneNo());

    }

    @Override
    public void setFriendInformation(String image, String name, int type) {
        // Type 0 shows only the friend panel and type 1 only the registration form; any other
        // value hides both.
        layoutAddFriend.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        layoutRegister.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        if (type == 0) {
            Glide
                    .with(context)
                    .load(image)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.icon_avatar))
                    .into(imgFriend);
            tvFriendName.setText(name);
        } else {
            Glide
                    .with(context)
                    .load(image)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.icon_avatar))
                    .into(imgBanner);
            condoName.setText(name);
        }
    }

    @Override
    public void setCustomerType(List<SpinnerContent> contentList) {
        // Replaces the spinner's items and redraws it; the same pattern serves the other three
        // setters.
        userType.setSpinnerContents(contentList)
                .invalidateView();
    }

    @Override
    public void setTowerName(List<SpinnerContent> contentList) {
        towerName.setSpinnerContents(contentList)
                .invalidateView();
    }

    @Override
    public void setTowerFloor(List<SpinnerContent> contentList) {
        towerFloor.setSpinnerContents(contentList)
                .invalidateView();
    }

    @Override
    public void setRoom(List<SpinnerContent> contentList) {
        spinnerRoomNo.setSpinnerContents(contentList)
                .invalidateView();
    }

    @OnClick(R.id.btn_add_friend)
    public void addFriendClicked() {
        // The loading state shown here is dismissed by showMessage or showError, which addFriend's
        // shown callbacks call.
        showLoadingIntermediate();
        this.presenter.addFriend();
    }

    @OnClick(R.id.btn_register)
    public void registerClicked() {
        showLoadingIntermediate();
        // Reads each form value at tap time; the user-type spinner holds the Integer 3 or 4 from
        // addCustomerType, which is cast to int.
        this.presenter.registerCorporate(edtName.getText().toString(),
                edtPhoneNo.getText().toString(),
                towerName.getSelectedObject().toString(),
                spinnerRoomNo.getSelectedObject().toString(),
                towerFloor.getSelectedObject().toString(),
                (int) userType.getSelectedObject());
    }

    @Override
    public void showMessage(String message, String detail) {
        dismissLoadingIntermediate();
        // With no FragmentManager, as when the fragment is detached, the dialog is skipped but
        // loading is still cleared.
        if (getFragmentManager() != null) {
            // Confirming this dialog calls finishWithResult.
            MyAlertDialog.newInstance()
                    .setTitle(message)
                    .setContent(detail)
                    .setPositiveListener(this::finishWithResult)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    @Override
    public void showError(String error) {
        dismissLoadingIntermediate();

        if (getFragmentManager() != null) {
            // No positive listener is set, so unlike showMessage the screen stays open.
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(error)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        // The result carries no extras; only RESULT_OK reaches the caller.
        setResult(Activity.RESULT_OK, intent);
        finishWithDefaultTransition();
    }

    /**
     * Tower selection: the item's object is the building id set in loadBuild, used to fetch that
     * tower's floors.
     */
    @Override
    public void onItemSelected(String text, Object object) {
        presenter.loadFloor(object.toString());
    }

    @Override
    public void onPerformClicked() {
    }
}
