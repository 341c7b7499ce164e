/*
 * Turns a scanned QR payload into one of two flows: adding a person as a friend, or registering
 * the current member into a project. initQrCodeData must run first, because it stores the parsed
 * JSON in data, which later calls read for keys such as DBL_JUR_PJ and planId. The register flow
 * fills its pickers one level at a time: loadBuild fills towers, the screen's tower choice calls
 * loadFloor, and its floor choice calls loadPlanDetail for rooms. Each request goes through the
 * interactor, and each callback maps the JSON reply into SpinnerContent lists or messages for the
 * view.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.friend.presenter;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.friend.interactor.AddFriendInteractor;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.friend.interactor.AddFriendInteractorImpl;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.qrcode.fragment.friend.view.AddFriendFragmentView;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListenerAdapter;
import th.co.fenlanor.myliving.pojo.dao.qrcode.Build;
import th.co.fenlanor.myliving.pojo.dao.qrcode.BuildList;
import th.co.fenlanor.myliving.pojo.dao.qrcode.Floor;
import th.co.fenlanor.myliving.pojo.dao.qrcode.FloorList;
import th.co.fenlanor.myliving.pojo.dao.qrcode.PlanDetail;
import th.co.fenlanor.myliving.pojo.dao.qrcode.PlanList;
import th.co.fenlanor.myliving.pojo.model.spinner.SpinnerContent;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;
import th.co.fenlanor.myliving.utilities.JsonUtils;
import th.co.fenlanor.myliving.utilities.L;

public class AddFriendPresenterImpl implements AddFriendPresenter {

    private final Context context;
    private AddFriendFragmentView view;
    private AddFriendInteractor interactor;
    /**
     * Parsed QR payload, null until initQrCodeData parses it; addFriend, registerCorporate and the
     * three load methods read their keys from it.
     */
    private JSONObject data;
    /**
     * Display name chosen in initQrCodeData (person's full name or plan name), reused in
     * addFriend's success message.
     */
    private String name;

    public AddFriendPresenterImpl(AddFriendFragmentView view, Context context) {
        this.view = view;
        this.context = context;
        // The interactor is built here rather than passed in, so this presenter always talks to
        // AddFriendInteractorImpl.
        this.interactor = new AddFriendInteractorImpl();
    }

    @Override
    public void initQrCodeData(String extra) {
        L.i(extra);
        try {
            data = new JSONObject(extra);
            // Any QR type other than ADD_FRIEND is treated as registration: "ADD_FRIEND" gives 0
            // and any other value gives 1. A missing DBL_QR_TYPE key throws JSONException and ends
            // in showError.
            int memberType = !data.getString("DBL_QR_TYPE").equals("ADD_FRIEND") ? 1 : 0;

            String img;
            if (memberType == 0) {
                // The friend's name is first name, one space, then surname.
                name = data.getString("userProfileName") + " " + data.getString("userProfileSurname");
                img = data.getString("userSrc");
            } else {
                img = data.getString("planImg");
                name = data.getString("planName");
            }

            view.setFriendInformation(img, name, memberType);
            if (memberType == 1) {
                // Only the registration flow needs pickers: the tower list is requested from the
                // server, while the customer-type list is built locally.
                loadBuild(data.getString("planId"));
                addCustomerType();
            }

        } catch (JSONException e) {
            // A malformed payload or any missing key lands here, and the steps after the failing
            // read are skipped.
            view.showError(e.getMessage());
        }

    }

    @Override
    public void addFriend() {
        try {
            // The session member id is encrypted before sending; the friend is identified by the
            // userDeviceToken from the QR payload.
            String memberId = CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId());
            interactor.addFriend(memberId, data.getString("userDeviceToken"), new CallbackListenerAdapter() {
                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    // Fills the localized template with the name saved by initQrCodeData.
                    String msg = String.format(context.getString(R.string.string_format_you_and_x_is_friend), name);
                    view.showMessage("สำเร็จ", msg);
                }

                @Override
                public void onError(String response) {
                    // The server's error text is read from the errorMsg field of the response.
                    view.showError(JsonUtils.getString("errorMsg", response));
                }
            });
        } catch (JSONException e) {
            view.showError(e.getMessage());
        }
    }

    @Override
    public void registerCorporate(String name, String phone, String towerName, String towerFloor, String roomNo, int userType) {
        // Checks run in order and only the first failure is reported: empty name, then empty
        // towerFloor, then a phone that is not exactly 10 characters long.
        if (name.isEmpty()) {
            view.showError("กรุณากรอกชื่อของคุณ");
        } else if (towerFloor.isEmpty()) {
            view.showError("กรุณากรอกบ้านเลขที่");
        } else if (phone.isEmpty() || phone.length() != 10) {
            view.showError("เบอร์โทรศัพท์ไม่ถูกต้อง");
        } else {
            String firstName = name;
            // With no space in the input, the last name is a single space: "Ann" gives first "Ann"
            // and last " ".
            String lastName = " ";

            try {
                // Split the full name into first and last name
                if (name.contains(" ")) {
                    firstName = name.split(" ")[0];
                    // Only the first two space-separated words are used: "Ann Lee Ross" gives Ann
                    // and Lee, while a double space as in "Ann  Lee" gives an empty last name.
                    if (name.split(" ").length > 1) lastName = name.split(" ")[1];
                }
                String memberId = CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId());
                // Juristic and project ids come from the QR payload, while the image and email
                // come from the session.
                String juristicId = data.getString("DBL_JUR_PJ");
                String projectId = data.getString("planId");
                String img = AppSession.getInstance().getProfileImage();
                String email = AppSession.getInstance().getEmail();

                interactor.register(juristicId, firstName, lastName, phone, email,
                        img, userType, memberId, projectId, towerName, roomNo, towerFloor, new CallbackListenerAdapter() {
                            @Override
                            public void onSuccess(String response) {
                                // The same string is used for both the dialog title and its body.
                                view.showMessage(context.getResources().getString(R.string.register_complate),
                                        context.getResources().getString(R.string.register_complate));
                            }

                            @Override
                            public void onError(String response) {
                                // Here the error text is read with JsonUtils.getMessage, not from
                                // the errorMsg field as in addFriend.
                                view.showError(JsonUtils.getMessage(response));
                            }
                        });
            } catch (JSONException e) {
                view.showError(e.getMessage());
            }
        }
    }

    /**
     * Requests towers for the project under the payload's juristic id. Each tower becomes a
     * spinner item that shows its name and carries its id, and the screen later passes that id to
     * loadFloor.
     */
    @Override
    public void loadBuild(String projectId) {
        try {
            String juristicId = data.getString("DBL_JUR_PJ");

            interactor.listBuilding(juristicId, projectId, new CallbackListenerAdapter() {
                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    BuildList buildList = new Gson().fromJson(response, BuildList.class);
                    List<SpinnerContent> towerName = new ArrayList<>();
                    for (Build build : buildList.getBuildList()) {
                        towerName.add(new SpinnerContent.Builder()
                                .setText(build.getBuildName())
                                .setObject(build.getBuildId())
                                .create());
                    }
                    view.setTowerName(towerName);
                }
            });
        } catch (JSONException e) {
            // A missing DBL_JUR_PJ is only printed, so the tower picker stays unfilled and the
            // user sees no message.
            e.printStackTrace();
        }
    }

    /**
     * Customer types are fixed rather than fetched: owner carries 3 and tenant 4, and the chosen
     * number reaches registerCorporate as userType.
     */
    private void addCustomerType() {
        List<SpinnerContent> userTypes = new ArrayList<>();
        userTypes.add(new SpinnerContent.Builder()
                .setText(context.getResources().getString(R.string.string_room_owner))
                .setObject(3)
                .create());
        userTypes.add(new SpinnerContent.Builder()
                .setText(context.getResources().getString(R.string.string_room_tenant))
                .setObject(4)
                .create());

        view.setCustomerType(userTypes);
    }

    /**
     * The argument goes straight to listFloor; the screen sends the selected tower's id.
     */
    @Override
    public void loadFloor(String towerName) {
        try {
            String juristicId = data.getString("DBL_JUR_PJ");

            interactor.listFloor(juristicId, towerName, new CallbackListenerAdapter() {
                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    FloorList floorList = new Gson().fromJson(response, FloorList.class);
                    List<SpinnerContent> towerFloor = new ArrayList<>();
                    // Floors have only an id, so the label and the stored value are the same
                    // string.
                    for (Floor floor : floorList.getFloorList()) {
                        towerFloor.add(new SpinnerContent.Builder()
                                .setText(floor.getFloorId())
                                .setObject(floor.getFloorId())
                                .create());
                    }
                    view.setTowerFloor(towerFloor);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the payload's planId along with both arguments; the screen passes the selected tower
     * id first and the chosen floor id second. Each room id becomes both label and value.
     */
    @Override
    public void loadPlanDetail(String projectId, String towerId) {
        try {
            String juristicId = data.getString("DBL_JUR_PJ");
            String towerName = data.getString("planId");

            interactor.getPlanDetail(juristicId, towerName, projectId, towerId, new CallbackListenerAdapter() {
                @Override
                public void onSuccess(String response) {
                    PlanList planList = new Gson().fromJson(response, PlanList.class);
                    List<SpinnerContent> planDetails = new ArrayList<>();

                    for (PlanDetail planDetail : planList.getPlanDetailList()) {
                        planDetails.add(new SpinnerContent.Builder()
                                .setText(planDetail.getRoomId())
                                .setObject(planDetail.getRoomId())
                                .create());
                    }
                    view.setRoom(planDetails);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
