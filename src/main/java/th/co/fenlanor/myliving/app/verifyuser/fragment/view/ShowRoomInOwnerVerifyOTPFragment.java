/*
 * Screen for a user who owns rooms found by phone: it lists those rooms from the intent's JSON
 * extra, sends an OTP to the session phone, and after the OTP is accepted files one join request
 * per room. The presenter reports each step back through the view methods: sendOtpSuccess unlocks
 * the OTP field, verifyOTPSuccess starts the requests, verifySuccessfully counts them down, and
 * goJuristicActivity finishes. The loading dialog shown on confirm stays up through the whole
 * chain until goJuristicActivity or showError dismisses it.
 */
package th.co.fenlanor.myliving.app.verifyuser.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.resident.main.activity.ResidentActivity;
import th.co.fenlanor.myliving.app.syncjuristichomepage.SyncJuristicHomepageActivity;
import th.co.fenlanor.myliving.app.verifyuser.fragment.presenter.ShowRoomInOwnerVerifyOTPPresenter;
import th.co.fenlanor.myliving.app.verifyuser.fragment.presenter.ShowRoomInOwnerVerifyOTPPresenterImpl;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.custom.MyTextWatcher;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.pojo.dao.listroomfinebytel.ListRoom;
import th.co.fenlanor.myliving.pojo.dao.listroomfinebytel.ListRoomFindByTel;
import th.co.fenlanor.myliving.utilities.AppSession;

/**
 * Shows the rooms registered under the user's phone or email and proves ownership by an OTP sent
 * to the user's phone. Once verified, every listed room is requested and approved, the project
 * list is loaded and the resident home opens. Skip goes to the manual join screen instead.
 */
public class ShowRoomInOwnerVerifyOTPFragment extends BaseFragment implements ShowRoomInOwnerVerifyOTPView {

    public static final String TAG = ShowRoomInOwnerVerifyOTPFragment.class.getSimpleName();

    private ShowRoomInOwnerVerifyOTPPresenter presenter;
    /**
     * Empty until the intent extra is parsed, so a missing or empty extra leaves an empty list
     * rather than null.
     */
    private List<ListRoom> rooms = new ArrayList<>();
    /**
     * Room requests still waiting for their approval step.
     */
    private int pendingRooms;

    private EditText edtOtp;
    private TextView btnConfirm;

    public static ShowRoomInOwnerVerifyOTPFragment newInstance() {
        ShowRoomInOwnerVerifyOTPFragment fragment = new ShowRoomInOwnerVerifyOTPFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_room_in_owner_verify_otp, container, false);
        initInstances(view);
        return view;
    }

    private void initInstances(View view) {
        presenter = new ShowRoomInOwnerVerifyOTPPresenterImpl(this);

        // Gson returns null for a null extra, and the null checks keep the empty default in that
        // case.
        ListRoomFindByTel findByTel = new Gson().fromJson(getIntent().getStringExtra("listRoomFineByTel"), ListRoomFindByTel.class);
        if (findByTel != null && findByTel.getListData() != null) {
            rooms = findByTel.getListData();
        }
        List<String> lines = new ArrayList<>();
        for (ListRoom room : rooms) {
            lines.add(room.getmProjectName() + " " + room.getBudName() + " " + room.getRoomId());
        }
        ((TextView) view.findViewById(R.id.tvShowRoomInOwnerRooms)).setText(TextUtils.join("\n", lines));
        ((TextView) view.findViewById(R.id.tvShowRoomInOwnerPhone)).setText(AppSession.getInstance().getPhoneNo());

        edtOtp = view.findViewById(R.id.edtShowRoomInOwnerOtp);
        btnConfirm = view.findViewById(R.id.btnShowRoomInOwnerConfirm);
        // Both stay disabled until an OTP has been sent; sendOtpSuccess turns the field on, and
        // the button then follows the length of the code.
        btnConfirm.setEnabled(false);
        edtOtp.setEnabled(false);
        // Confirm is enabled only while the code has exactly six characters.
        edtOtp.addTextChangedListener(new MyTextWatcher(text -> btnConfirm.setEnabled(text.length() == 6)));

        view.findViewById(R.id.btnShowRoomInOwnerSendOtp).setOnClickListener(v -> {
            showLoadingIntermediate();
            presenter.sendOtpVerifyUser(AppSession.getInstance().getPhoneNo());
        });
        btnConfirm.setOnClickListener(v -> {
            showLoadingIntermediate();
            presenter.verifyOTPFromUserOwn(edtOtp.getText().toString());
        });
        view.findViewById(R.id.btnShowRoomInOwnerSkip).setOnClickListener(v -> {
            Intent intent = new Intent(context, SyncJuristicHomepageActivity.class);
            // Clearing the task leaves the join screen as the only screen, so back does not return
            // here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            playDefaultTransition();
        });
    }

    @Override
    public void sendOtpSuccess() {
        dismissLoadingIntermediate();
        edtOtp.setEnabled(true);
        edtOtp.requestFocus();
    }

    @Override
    public void verifyOTPSuccess() {
        // Starts the countdown at the number of rooms: three rooms give 3 and three requests, and
        // verifySuccessfully loads the project list when the third reply brings it to 0.
        pendingRooms = rooms.size();
        // With no rooms no request would ever answer, so the project list is loaded at once.
        if (pendingRooms == 0) {
            presenter.listProjectMemberByUser();
            return;
        }
        for (ListRoom room : rooms) {
            presenter.createUserWaitingForApprove(room.getPlanId(), room.getBudId(), room.getFloorId(),
                    room.getRoomId(), room.getmUserType(), room.getProjectId(), room.getmOwnId());
        }
    }

    @Override
    public void verifySuccessfully() {
        // Each call stands for one finished request; only the call that reaches exactly 0 loads
        // the project list, so it is loaded once.
        pendingRooms--;
        if (pendingRooms == 0) {
            presenter.listProjectMemberByUser();
        }
    }

    @Override
    public void goJuristicActivity() {
        dismissLoadingIntermediate();
        // Recorded in the session before the resident home opens, with the task cleared so this
        // flow cannot be returned to.
        AppSession.getInstance().setJoinJuristicStatus(true);
        Intent intent = new Intent(context, ResidentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        playDefaultTransition();
    }

    @Override
    public void showError(String message) {
        dismissLoadingIntermediate();
        // Skipped when the fragment is no longer attached to a fragment manager, since the dialog
        // has nowhere to show.
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(message)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }
}
