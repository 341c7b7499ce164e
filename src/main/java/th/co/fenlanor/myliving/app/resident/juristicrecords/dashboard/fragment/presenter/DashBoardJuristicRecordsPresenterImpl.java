/*
 * Turns the interactor's server calls into view updates for the juristic records dashboard.
 * listMemberInRoom parses the response with Gson and flattens every room's owners, renters and
 * residents into one ListPerson list, its documents into a ListDocRoom list, and each room into a
 * SelectRoomModel, then hands all three lists to the view. The delete and upload paths each end by
 * calling listMemberInRoom again on success, so the view is rebuilt from a fresh server listing
 * rather than edited in place. Every error or failure callback sends its message to
 * rootView.showError. An upload first puts the file in Firebase Storage, then posts its download
 * URL to the server.
 */
package th.co.fenlanor.myliving.app.resident.juristicrecords.dashboard.fragment.presenter;

import android.net.Uri;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.resident.juristicrecords.dashboard.fragment.interactor.DashBoardJuristicRecordsInteractor;
import th.co.fenlanor.myliving.app.resident.juristicrecords.dashboard.fragment.interactor.DashBoardJuristicRecordsInteractorImpl;
import th.co.fenlanor.myliving.app.resident.juristicrecords.dashboard.fragment.view.DashBoardJuristicRecordsView;
import th.co.fenlanor.myliving.app.resident.registerhome.selectroom.SelectRoomModel;
import th.co.fenlanor.myliving.base.Contextor;
import th.co.fenlanor.myliving.manager.http.listener.CallbackListener;
import th.co.fenlanor.myliving.pojo.dao.listmemberinroom.ListDoc;
import th.co.fenlanor.myliving.pojo.dao.listmemberinroom.ListDocRoom;
import th.co.fenlanor.myliving.pojo.dao.listmemberinroom.ListMemberInRoom;
import th.co.fenlanor.myliving.pojo.dao.listmemberinroom.ListOwner;
import th.co.fenlanor.myliving.pojo.dao.listmemberinroom.ListPerson;
import th.co.fenlanor.myliving.pojo.dao.listmemberinroom.ListRenter;
import th.co.fenlanor.myliving.pojo.dao.listmemberinroom.ListResident;
import th.co.fenlanor.myliving.pojo.dao.listmemberinroom.ListRoom;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;
import th.co.fenlanor.myliving.utilities.L;

public class DashBoardJuristicRecordsPresenterImpl implements DashBoardJuristicRecordsPresenter {
    /**
     * Created in the constructor and never replaced; every server call goes through it.
     */
    private DashBoardJuristicRecordsInteractor interactor;
    /**
     * Receives every outcome of this presenter: the three lists from a listing, or an error
     * message.
     */
    private DashBoardJuristicRecordsView rootView;

    /**
     * The view is kept for callbacks; the interactor is always the concrete implementation created
     * here.
     */
    public DashBoardJuristicRecordsPresenterImpl(DashBoardJuristicRecordsView rootView) {
        this.rootView = rootView;
        this.interactor = new DashBoardJuristicRecordsInteractorImpl();
    }

    @Override
    public void listMemberInRoom() {
        interactor.listMemberInRoom(new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                // The whole response maps onto ListMemberInRoom, and getListData yields one
                // ListRoom per room entry in it.
                ListMemberInRoom member = new Gson().fromJson(response, ListMemberInRoom.class);
                // The lists are fresh on each call, so every refresh hands the view complete lists
                // built only from this response.
                List<ListPerson> listMember = new ArrayList<>();
                List<ListDocRoom> listDocRooms = new ArrayList<>();
                List<SelectRoomModel> listRoom = new ArrayList<>();

                for (ListRoom member_list : member.getListData()) {
                    // Each room becomes one SelectRoomModel whether or not it has people or
                    // documents; the room id is passed as both of the first two arguments.
                    listRoom.add(new SelectRoomModel(member_list.getRoomId(), member_list.getRoomId(), member_list.getBudId(), member_list.getFloorId()));
                    // Owners are listed only for rooms whose userIsOwner is exactly "Y"; renters,
                    // residents and documents below are listed for every room. For example, a room
                    // with userIsOwner "N", two owners, one renter, no residents and one document
                    // adds one ListPerson (the renter), one ListDocRoom and one SelectRoomModel.
                    if (member_list.getUserIsOwner().equals("Y")) {
                        for (ListOwner listin : member_list.getListOwner()) {
                            ListPerson listMemberInRoomModel = new ListPerson();
                            listMemberInRoomModel.setRoomId(member_list.getRoomId());
                            listMemberInRoomModel.setPlanId(member_list.getPlanId());
                            listMemberInRoomModel.setFloorId(member_list.getFloorId());
                            listMemberInRoomModel.setPlanName(member_list.getPlanName());
                            listMemberInRoomModel.setBudId(member_list.getBudId());
                            listMemberInRoomModel.setBudName(member_list.getBudName());
                            listMemberInRoomModel.setOwnId(listin.getOwnId());
                            // ownType 3 selects the deleteRoomOwner branch in the interactor's
                            // deleteMemberInRoom; renters get 4 and residents 5 below.
                            listMemberInRoomModel.setOwnType(3);
                            listMemberInRoomModel.setOwnSrc(listin.getOwnSrc());
                            listMemberInRoomModel.setOwnName(listin.getOwnName());
                            // The label text is looked up from the app's string resources through
                            // Contextor's context each time an owner is added.
                            listMemberInRoomModel.setOwnTypeDesc(Contextor.getInstance().getContext().getResources().getString(R.string.fragment_dialog_select_member_in_room_type_room_owner));
                            listMemberInRoomModel.setOwnTelephone(listin.getOwnTelephone());
                            listMemberInRoomModel.setOwnSex(listin.getOwnSex());
                            listMemberInRoomModel.setOwnBirthDate(listin.getOwnBirthDate());
                            listMemberInRoomModel.setOwnEmail(listin.getOwnEmail());
                            listMemberInRoomModel.setOwnCarBrand(listin.getOwnCarBrand());
                            listMemberInRoomModel.setOwnNationalityId(listin.getOwnNationalityId());
                            listMemberInRoomModel.setOwnMaritalStatus(listin.getOwnMaritalStatus());
                            listMemberInRoomModel.setOwnLicencePlate(listin.getOwnLicencePlate());
                            listMemberInRoomModel.setOwnRemark(listin.getOwnRemark());
                            listMemberInRoomModel.setOwnButlerApp(listin.getOwnButlerApp());
                            listMemberInRoomModel.setUserIdentify(listin.getUserIdentify());
                            // The room's userIsOwner flag is copied onto every person in that
                            // room, so each ListPerson carries it on its own.
                            listMemberInRoomModel.setIsOwner(member_list.getUserIsOwner());

                            listMember.add(listMemberInRoomModel);
                            L.e("listMember size : " + listMember.size() + " -> " + listin.getOwnName());
                        }
                    }

                    for (ListRenter listin : member_list.getListRenter()) {
                        ListPerson listMemberInRoomModel = new ListPerson();
                        listMemberInRoomModel.setRoomId(member_list.getRoomId());
                        listMemberInRoomModel.setPlanId(member_list.getPlanId());
                        listMemberInRoomModel.setPlanName(member_list.getPlanName());
                        listMemberInRoomModel.setFloorId(member_list.getFloorId());
                        listMemberInRoomModel.setBudId(member_list.getBudId());
                        listMemberInRoomModel.setBudName(member_list.getBudName());
                        // The renter's rentId goes into the shared ownId field, and the interactor
                        // sends it back under the key rentId when the renter is deleted.
                        listMemberInRoomModel.setOwnId(listin.getRentId());
                        listMemberInRoomModel.setOwnType(4);
                        listMemberInRoomModel.setOwnSrc(listin.getRentSrc());
                        listMemberInRoomModel.setOwnName(listin.getRentName());
                        listMemberInRoomModel.setOwnTypeDesc(Contextor.getInstance().getContext().getResources().getString(R.string.fragment_dialog_select_member_in_room_type_tenant));
                        listMemberInRoomModel.setOwnTelephone(listin.getRentTelephone());
                        listMemberInRoomModel.setOwnSex(listin.getRentSex());
                        listMemberInRoomModel.setOwnBirthDate(listin.getRentBirthDate());
                        listMemberInRoomModel.setOwnEmail(listin.getRentEmail());
                        listMemberInRoomModel.setOwnCarBrand(listin.getRentCarBrand());
                        listMemberInRoomModel.setOwnNationalityId(listin.getRentNationalityId());
                        listMemberInRoomModel.setOwnMaritalStatus(listin.getRentMaritalStatus());
                        listMemberInRoomModel.setOwnLicencePlate(listin.getRentLicencePlate());
                        listMemberInRoomModel.setOwnRemark(listin.getRentRemark());
                        listMemberInRoomModel.setOwnButlerApp(listin.getRentButlerApp());
                        listMemberInRoomModel.setUserIdentify(listin.getUserIdentify());
                        listMemberInRoomModel.setIsOwner(member_list.getUserIsOwner());

                        listMember.add(listMemberInRoomModel);
                        L.e("listMember size : " + listMember.size() + " -> " + listin.getRentName());
                    }

                    for (ListResident listin : member_list.getListResident()) {
                        ListPerson listMemberInRoomModel = new ListPerson();
                        listMemberInRoomModel.setRoomId(member_list.getRoomId());
                        listMemberInRoomModel.setPlanId(member_list.getPlanId());
                        listMemberInRoomModel.setPlanName(member_list.getPlanName());
                        listMemberInRoomModel.setBudId(member_list.getBudId());
                        listMemberInRoomModel.setBudName(member_list.getBudName());
                        listMemberInRoomModel.setFloorId(member_list.getFloorId());
                        // Residents use the same mapping: resId is stored as ownId and sent back
                        // as resId on delete.
                        listMemberInRoomModel.setOwnId(listin.getResId());
                        listMemberInRoomModel.setOwnType(5);
                        listMemberInRoomModel.setOwnSrc(listin.getResSrc());
                        listMemberInRoomModel.setOwnName(listin.getResName());
                        listMemberInRoomModel.setOwnTypeDesc(Contextor.getInstance().getContext().getResources().getString(R.string.fragment_dialog_select_member_in_room_type_residents_of));
                        listMemberInRoomModel.setOwnTelephone(listin.getResTelephone());
                        listMemberInRoomModel.setOwnSex(listin.getResSex());
                        listMemberInRoomModel.setOwnBirthDate(listin.getResBirthDate());
                        listMemberInRoomModel.setOwnEmail(listin.getResEmail());
                        listMemberInRoomModel.setOwnCarBrand(listin.getResCarBrand());
                        listMemberInRoomModel.setOwnNationalityId(listin.getResNationalityId());
                        listMemberInRoomModel.setOwnMaritalStatus(listin.getResMaritalStatus());
                        listMemberInRoomModel.setOwnLicencePlate(listin.getResLicencePlate());
                        listMemberInRoomModel.setOwnRemark(listin.getResRemark());
                        listMemberInRoomModel.setOwnButlerApp(listin.getResButlerApp());
                        listMemberInRoomModel.setUserIdentify(listin.getUserIdentify());
                        listMemberInRoomModel.setIsOwner(member_list.getUserIsOwner());

                        listMember.add(listMemberInRoomModel);
                        L.e("listMember size : " + listMember.size() + " -> " + listin.getResName());
                    }

                    // Each document keeps its room's ids and names so a document row knows which
                    // room it belongs to; docId is the value deleteDocumentInRoom later sends.
                    for (ListDoc listin : member_list.getListDoc()) {
                        ListDocRoom listDocRoomModel = new ListDocRoom();
                        listDocRoomModel.setRoomId(member_list.getRoomId());
                        listDocRoomModel.setPlanId(member_list.getPlanId());
                        listDocRoomModel.setPlanName(member_list.getPlanName());
                        listDocRoomModel.setBudId(member_list.getBudId());
                        listDocRoomModel.setBudName(member_list.getBudName());
                        listDocRoomModel.setDocId(listin.getDocId());
                        listDocRoomModel.setFileSrc(listin.getFileSrc());
                        listDocRooms.add(listDocRoomModel);
                    }
                }

                // The view receives the three lists in this order: people, documents, rooms.
                rootView.setMemberInRoom(listMember);
                rootView.setDocumentInRoom(listDocRooms);
                rootView.setRooms(listRoom);
            }

            @Override
            public void onError(String msg) {
                // The server's error message and a transport failure both end in the same
                // showError.
                rootView.showError(msg);
            }

            @Override
            public void onFailure(Throwable error) {
                rootView.showError(error.getMessage());
            }
        });
    }

    @Override
    public void deleteDocumentInRoom(String docId) {
        interactor.deleteDocumentInRoom(docId, new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                // After a successful delete the listing is fetched again, so the view is rebuilt
                // from the server's new state instead of dropping the item locally.
                listMemberInRoom();
            }

            @Override
            public void onError(String msg) {
                rootView.showError(msg);
            }

            @Override
            public void onFailure(Throwable error) {
                rootView.showError(error.getMessage());
            }
        });
    }

    @Override
    public void deleteMemberInRoom(ListPerson listPerson) {
        interactor.deleteMemberInRoom(listPerson, new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                // Uses the same refresh-on-success pattern as document deletion.
                listMemberInRoom();
            }

            @Override
            public void onError(String msg) {
                rootView.showError(msg);
            }

            @Override
            public void onFailure(Throwable error) {
                rootView.showError(error.getMessage());
            }
        });
    }

    /**
     * Two asynchronous steps run before the server is told anything: the file at mImageUri is put
     * in Firebase Storage, then its download URL is fetched. Only when both succeed does
     * callUploadDocument post that URL. A failure in either step logs the error, shows its
     * message, and sends nothing to the server.
     */
    @Override
    public void uploadDocument(Uri mImageUri, SelectRoomModel selectRoomModel) {

        // The object name is the md5 of the encrypted member id followed by the current time in
        // milliseconds, so one member's uploads at different times go under different names in
        // room/images/.
        String imageName = CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()) + System.currentTimeMillis();
        imageName = CryptoUtils.md5(imageName);
        final StorageReference imageRef = FirebaseStorage.getInstance().getReference().child("room/images/" + imageName);
        // putFile starts the upload right away; listeners attached to the returned task below
        // still receive its result.
        final UploadTask uploadTask = imageRef.putFile(mImageUri);

        uploadTask
                .addOnSuccessListener(taskSnapshot -> {
                    // The URL is requested from the snapshot's storage reference, which points at
                    // the same path as imageRef.
                    taskSnapshot.getStorage().getDownloadUrl()
                            .addOnSuccessListener(uri -> {
                                // The server stores the download URL string as fileSrc, not the
                                // local Uri.
                                callUploadDocument(uri.toString(), selectRoomModel);
                            })
                            .addOnFailureListener(e -> {
                                L.e("getDownloadUrlFailed:" + e.getMessage());
                                rootView.showError(e.getMessage());
                            });
                })
                .addOnFailureListener(e -> {
                    L.e("uploadFailed:" + e.getMessage());
                    rootView.showError(e.getMessage());
                });
    }

    /**
     * Last step of an upload: records the stored file's URL for the room on the server, then
     * refreshes the listing on success.
     */
    private void callUploadDocument(String fileSrc, SelectRoomModel selectRoomModel) {
        interactor.callUploadDocument(fileSrc, selectRoomModel, new CallbackListener() {
            @Override
            public void onSuccess(String response) {
                listMemberInRoom();
            }

            @Override
            public void onError(String msg) {
                rootView.showError(msg);
            }

            @Override
            public void onFailure(Throwable error) {
                rootView.showError(error.getMessage());
            }
        });
    }
}
