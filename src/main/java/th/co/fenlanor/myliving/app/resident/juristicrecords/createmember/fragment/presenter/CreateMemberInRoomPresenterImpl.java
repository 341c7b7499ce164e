/*
 * Connects the create and edit member view to its interactor. It turns server responses and fixed
 * local lists into SpinnerContent lists for the view's spinners. The create and update calls can
 * first upload a chosen photo to Firebase Storage and fetch its download URL, then pass that URL
 * as the image source to the interactor. A successful request moves the view to its success step.
 * Every error and failure path, from the server, the upload or the URL lookup, ends in
 * rootView.showError with the message.
 */
package th.co.fenlanor.myliving.app.resident.juristicrecords.createmember.fragment.presenter;

import android.net.Uri;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.resident.juristicrecords.createmember.fragment.interactor.CreateMemberInRoomInteractor;
import th.co.fenlanor.myliving.app.resident.juristicrecords.createmember.fragment.interactor.CreateMemberInRoomInteractorImpl;
import th.co.fenlanor.myliving.app.resident.juristicrecords.createmember.fragment.view.CreateMemberInRoomView;
import th.co.fenlanor.myliving.base.Contextor;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.pojo.dao.listcarbrand.CarBrand;
import th.co.fenlanor.myliving.pojo.dao.listcarbrand.ListCarBrand;
import th.co.fenlanor.myliving.pojo.dao.listmemberinroom.ListMemberInRoom;
import th.co.fenlanor.myliving.pojo.dao.listmemberinroom.ListRoom;
import th.co.fenlanor.myliving.pojo.model.spinner.SpinnerContent;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;
import th.co.fenlanor.myliving.utilities.L;

public class CreateMemberInRoomPresenterImpl implements CreateMemberInRoomPresenter {

    /**
     * Receives every spinner list, error and navigation call. It is held for the presenter's whole
     * life.
     */
    private CreateMemberInRoomView rootView;
    private CreateMemberInRoomInteractor interactor;

    /**
     * The interactor is created here rather than injected, so every presenter talks to its own
     * CreateMemberInRoomInteractorImpl.
     */
    public CreateMemberInRoomPresenterImpl(CreateMemberInRoomView rootView) {
        this.rootView = rootView;
        this.interactor = new CreateMemberInRoomInteractorImpl();
    }

    @Override
    public void getRoomFromUserIdentify() {

        this.interactor.getRoomFromUserIdentify(new CallbackListener() {
            @Override
            public void onSuccess(String responseBody) {
                Gson gson = new Gson();
                // Parses the whole response into ListMemberInRoom, and each ListRoom in its list
                // data becomes one spinner entry, in server order.
                ListMemberInRoom listMemberInRoom = gson.fromJson(responseBody, ListMemberInRoom.class);
                List<SpinnerContent> spinnerContents = new ArrayList<>();
                for (ListRoom listRoom : listMemberInRoom.getListData()) {
                    SpinnerContent.Builder contentBuilder = new SpinnerContent.Builder();
                    // The label joins building name and room id with a space, for example a
                    // building "A" and room "101" give "A 101". The entry's object is the whole
                    // ListRoom, so a selection carries its full record.
                    spinnerContents.add(contentBuilder.setText(listRoom.getBudName() + " " + listRoom.getRoomId()).setObject(listRoom).create());
                }
                rootView.updateSpinnerBuildingAndRoom(spinnerContents);
            }

            @Override
            public void onError(String errorMsg) {
                rootView.showError(errorMsg);
            }

            @Override
            public void onFailure(Throwable t) {
                rootView.showError(t.getMessage());
            }
        });
    }

    @Override
    public void getCarBrand() {

        this.interactor.getCarBrand(new CallbackListener() {
            @Override
            public void onSuccess(String responseBody) {
                Gson gson = new Gson();
                ListCarBrand listCarBrand = gson.fromJson(responseBody, ListCarBrand.class);
                List<SpinnerContent> spinnerContents = new ArrayList<>();
                // A blank first entry, with an empty object, is added so that no brand is the
                // default choice. Picking it passes "" as the car brand.
                spinnerContents.add(new SpinnerContent.Builder().setText("").setObject("").create());
                for (CarBrand carBrand : listCarBrand.getListData()) {
                    SpinnerContent.Builder contentBuilder = new SpinnerContent.Builder();
                    // Text and object are both the brand name, so the name itself is what gets
                    // sent as the car brand.
                    spinnerContents.add(contentBuilder.setText(carBrand.getCarBrandName()).setObject(carBrand.getCarBrandName()).create());
                }
                rootView.updateSpinnerCarBrand(spinnerContents);
            }

            @Override
            public void onError(String errorMsg) {
                rootView.showError(errorMsg);
            }

            @Override
            public void onFailure(Throwable t) {
                rootView.showError(t.getMessage());
            }
        });
    }

    @Override
    public void getListSex() {

        List<SpinnerContent> spinnerContents = new ArrayList<>();
        // The labels come from string resources, while the stored codes are fixed: "M" for male
        // and "F" for female.
        spinnerContents.add(new SpinnerContent.Builder().setText(Contextor.getInstance().getContext().getResources().getString(R.string.string_male)).setObject("M").create());
        spinnerContents.add(new SpinnerContent.Builder().setText(Contextor.getInstance().getContext().getResources().getString(R.string.string_female)).setObject("F").create());

        rootView.updateSpinnerSex(spinnerContents);
    }

    @Override
    public void getMaritalStatus() {

        List<SpinnerContent> spinnerContents = new ArrayList<>();

        // The codes are S, E, M and W. "M" means married here and male in the sex list, so each
        // code only has meaning within its own spinner.
        spinnerContents.add(new SpinnerContent.Builder().setText(Contextor.getInstance().getContext().getResources().getString(R.string.string_single)).setObject("S").create());
        spinnerContents.add(new SpinnerContent.Builder().setText(Contextor.getInstance().getContext().getResources().getString(R.string.string_engaged)).setObject("E").create());
        spinnerContents.add(new SpinnerContent.Builder().setText(Contextor.getInstance().getContext().getResources().getString(R.string.string_married)).setObject("M").create());
        spinnerContents.add(new SpinnerContent.Builder().setText(Contextor.getInstance().getContext().getResources().getString(R.string.string_widow)).setObject("W").create());

        rootView.updateSpinnerMaritalStatus(spinnerContents);
    }

    @Override
    public void getMemberType(String ownStatus) {

        List<SpinnerContent> spinnerContents = new ArrayList<>();
        // Only an ownStatus of exactly "Y" offers the owner type "3"; otherwise only tenant "4"
        // and resident "5" are listed. These codes are the member types that the interactor's
        // switch handles. ownStatus must not be null.
        if (ownStatus.equals("Y")) {
            spinnerContents.add(new SpinnerContent.Builder().setText(Contextor.getInstance().getContext().getString(R.string.fragment_dialog_select_member_in_room_type_room_owner)).setObject("3").create());
        }
        spinnerContents.add(new SpinnerContent.Builder().setText(Contextor.getInstance().getContext().getString(R.string.fragment_dialog_select_member_in_room_type_tenant)).setObject("4").create());
        spinnerContents.add(new SpinnerContent.Builder().setText(Contextor.getInstance().getContext().getString(R.string.fragment_dialog_select_member_in_room_type_residents_of)).setObject("5").create());

        rootView.updateSpinnerMemberType(spinnerContents);
    }

    @Override
    public void createMemberInRoom(String memberType, String buildId, String floorId, String roomId, String ownName,
                                   String ownSex, String ownBirthDate, String ownNationIdCard, String ownMaritalStatus,
                                   String ownTel, String ownEmail, String ownCarBrand, String ownCarNo, String ownRemark, Uri fileUri) {

        // With no photo, the request is sent at once with "" as the image source, so the
        // interactor leaves out the Src key.
        if (fileUri == null) {

            this.callCreateMemberInRoom(memberType, buildId, floorId, roomId, ownName, ownSex, ownBirthDate, ownNationIdCard, ownMaritalStatus, ownTel, ownEmail, ownCarBrand, ownCarNo, ownRemark, "");

        } else {
            // The file name is the MD5 of the encrypted member id followed by the current time in
            // milliseconds, plus ".jpg". The timestamp gives a new name for each upload by the
            // same member, and every file is stored under room/images/.
            String inputData = CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()) + System.currentTimeMillis();
            final String fileName = CryptoUtils.md5(inputData) + ".jpg";
            final StorageReference storageReference = FirebaseStorage.getInstance().getReference().child("room/images/" + fileName);

            // The upload runs asynchronously. The create request is sent only from the nested
            // success callback below, after both the upload and the URL lookup succeed.
            UploadTask uploadTask = storageReference.putFile(fileUri);

            uploadTask.addOnSuccessListener(taskSnapshot -> {

                // The download URL is read from the uploaded file's own storage reference. Its
                // string form becomes ownerSrc for the request.
                taskSnapshot.getStorage().getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri uri) {
                        callCreateMemberInRoom(memberType, buildId, floorId, roomId, ownName, ownSex, ownBirthDate, ownNationIdCard, ownMaritalStatus, ownTel, ownEmail, ownCarBrand, ownCarNo, ownRemark, uri.toString());
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // On this failure a log line is written and the view is shown the error.
                        // No request is sent.
                        L.e("getDownloadUrlFailed:" + e.getMessage());
                        rootView.showError(e.getMessage());
                    }
                });

            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // Same for a failed upload: logged and shown to the view, nothing is sent.
                    L.e("uploadFailed:" + e.getMessage());
                    rootView.showError(e.getMessage());
                }
            });
        }
    }

    /**
     * Sends the create request and only reacts to its outcome. The response body is not read on
     * success.
     */
    final void callCreateMemberInRoom(String memberType, String buildId, String floorId, String roomId, String ownName,
                                String ownSex, String ownBirthDate, String ownNationIdCard, String ownMaritalStatus,
                                String ownTel, String ownEmail, String ownCarBrand, String ownCarNo, String ownRemark, String ownerSrc) {

        this.interactor.callCreateMemberInRoom(memberType, buildId, floorId, roomId, ownName, ownSex, ownBirthDate, ownNationIdCard, ownMaritalStatus, ownTel, ownEmail, ownCarBrand, ownCarNo, ownRemark, ownerSrc, new CallbackListener() {
            @Override
            public void onSuccess(String responseBody) {
                // The view gets the image source that was sent, either "" or the download URL, not
                // anything from the response.
                rootView.moveToCreateMemberSuccess(ownerSrc);
            }

            @Override
            public void onError(String errorMsg) {
                rootView.showError(errorMsg);

            }

            @Override
            public void onFailure(Throwable t) {
                rootView.showError(t.getMessage());
            }
        });
    }

    @Override
    public void updateMemberInRoom(String ownId, String memberType, String budId, String floorId, String roomId,
                                   String ownName, String ownSex, String ownBirthDate, String ownNationIdCard,
                                   String ownMaritalStatus, String ownTel, String ownEmail, String ownCarBrand,
                                   String ownCarNo, String ownRemark, Uri fileUri, String ownSrc) {

        // With no new photo, the existing ownSrc is sent unchanged. An empty ownSrc makes the
        // interactor leave out the Src key.
        if (fileUri == null) {

            this.callUpdateMemberInRoom(ownId, memberType, budId, floorId, roomId, ownName, ownSex, ownBirthDate, ownNationIdCard, ownMaritalStatus, ownTel, ownEmail, ownCarBrand, ownCarNo, ownRemark, ownSrc);

        } else {
            // The naming and storage path are the same as on create. A new photo goes to a new
            // file, and ownSrc is then replaced by the new URL.
            String inputData = CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()) + System.currentTimeMillis();
            final String fileName = CryptoUtils.md5(inputData) + ".jpg";
            final StorageReference storageReference = FirebaseStorage.getInstance().getReference().child("room/images/" + fileName);

            UploadTask uploadTask = storageReference.putFile(fileUri);

            uploadTask.addOnSuccessListener(taskSnapshot -> {

                taskSnapshot.getStorage().getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri uri) {
                        // The fetched URL replaces ownSrc, so the previous image source is not
                        // sent in this request.
                        callUpdateMemberInRoom(ownId, memberType, budId, floorId, roomId, ownName, ownSex, ownBirthDate, ownNationIdCard, ownMaritalStatus, ownTel, ownEmail, ownCarBrand, ownCarNo, ownRemark, uri.toString());
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        L.e("getDownloadUrlFailed:" + e.getMessage());
                        rootView.showError(e.getMessage());
                    }
                });

            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    L.e("uploadFailed:" + e.getMessage());
                    rootView.showError(e.getMessage());
                }
            });
        }

    }

    /**
     * Sends the update request. As on create, errors go to the view and success only navigates.
     */
    final void callUpdateMemberInRoom(String ownId, String memberType, String budId, String floorId, String roomId,
                                String ownName, String ownSex, String ownBirthDate, String ownNationIdCard,
                                String ownMaritalStatus, String ownTel, String ownEmail, String ownCarBrand,
                                String ownCarNo, String ownRemark, String ownSrc) {

        this.interactor.callUpdateMemberInRoom(ownId, memberType, budId, floorId, roomId, ownName, ownSex, ownBirthDate, ownNationIdCard, ownMaritalStatus, ownTel, ownEmail, ownCarBrand, ownCarNo, ownRemark, ownSrc, new CallbackListener() {
            @Override
            public void onSuccess(String responseBody) {
                // The view receives the image source that was sent, either the caller's ownSrc or
                // a new download URL.
                rootView.moveToUpdateMemberSuccess(ownSrc);
            }

            @Override
            public void onError(String errorMsg) {
                rootView.showError(errorMsg);

            }

            @Override
            public void onFailure(Throwable t) {
                rootView.showError(t.getMessage());
            }
        });
    }

}
