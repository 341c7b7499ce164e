/*
 * Shows the members and documents of the current juristic project's rooms, with a two-tab switch
 * between a person list and a two-column document grid. initInstances binds the views, creates the
 * presenter, applies the session language and wires the buttons; lists arrive through the
 * DashBoardJuristicRecordsView callbacks and replace the adapters' data. Picking a project stores
 * it in AppSession, refreshes the header and reloads, and every resume reloads for the project the
 * session holds. Adding a document runs room choice, then image pick, then crop, and finally hands
 * the cropped image and chosen room to the presenter; deleting or editing a member goes through a
 * confirm dialog or the member form.
 */
package th.co.fenlanor.myliving.app.resident.juristicrecords.dashboard.fragment.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import th.co.fenlanor.myliving.app.resident.juristicrecords.createmember.activity.CreateMemberInRoomActivity;
import th.co.fenlanor.myliving.app.resident.juristicrecords.createmember.fragment.view.CreateMemberInRoomFragment;
import th.co.fenlanor.myliving.app.resident.juristicrecords.dashboard.fragment.adapter.JuristicRecordsDocumentListAdapter;
import th.co.fenlanor.myliving.app.resident.juristicrecords.dashboard.fragment.adapter.JuristicRecordsPersonListAdapter;
import th.co.fenlanor.myliving.app.resident.juristicrecords.dashboard.fragment.presenter.DashBoardJuristicRecordsPresenter;
import th.co.fenlanor.myliving.app.resident.juristicrecords.dashboard.fragment.presenter.DashBoardJuristicRecordsPresenterImpl;
import th.co.fenlanor.myliving.app.resident.model.ProjectModel;
import th.co.fenlanor.myliving.app.resident.registerhome.dialog.ConfirmDeleteDocumentInRoomDialogFragment;
import th.co.fenlanor.myliving.app.resident.registerhome.dialog.ConfirmDeleteMemberInRoomDialogFragment;
import th.co.fenlanor.myliving.app.resident.registerhome.dialog.CreateMemberInRoomByQrCodeDialogFragment;
import th.co.fenlanor.myliving.app.resident.registerhome.model.JuristicRegisterHomeDocumentModel;
import th.co.fenlanor.myliving.app.resident.registerhome.model.JuristicRegisterHomePersonModel;
import th.co.fenlanor.myliving.app.resident.registerhome.selectroom.SelectRoomDialogFragment;
import th.co.fenlanor.myliving.app.resident.registerhome.selectroom.SelectRoomModel;
import th.co.fenlanor.myliving.app.resident.selectjuristic.SelectJuristicDialogFragment;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.dialog.imageview.ImageViewDialog;
import th.co.fenlanor.myliving.components.ui.MyDoubleTabMenu;
import th.co.fenlanor.myliving.pojo.dao.listmemberinroom.ListDocRoom;
import th.co.fenlanor.myliving.pojo.dao.listmemberinroom.ListPerson;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.ImageUtil;
import th.co.fenlanor.myliving.utilities.L;
import th.co.fenlanor.myspace.app.R;

public class DashBoardJuristicRecordsFragment extends BaseFragment implements DashBoardJuristicRecordsView
        , JuristicRecordsPersonListAdapter.JuristicRecordsPersonListener
        , JuristicRecordsDocumentListAdapter.JuristicRecordsDocumentListener {
    public static final String TAG = DashBoardJuristicRecordsFragment.class.getSimpleName();

    /**
     * Assigned by ButterKnife.bind in initInstances, so these stay null until onCreateView has
     * run.
     */
    @BindView(R.id.ivProject) CircleImageView ivProject;
    @BindView(R.id.tvProjectTitle) AppCompatTextView tvProjectTitle;
    @BindView(th.co.fenlanor.myliving.app.R.id.ivProjectDropdown) AppCompatImageView ivProjectDropdown;
    @BindView(R.id.layoutSelectJuristic) LinearLayout layoutSelectJuristic;
    @BindView(R.id.tabMenuJuristicRegisterHome) MyDoubleTabMenu tabMenuJuristicRegisterHome;
    @BindView(R.id.rvJuristicRegisterHomePerson) RecyclerView rvJuristicRegisterHomePerson;
    @BindView(R.id.rvJuristicRegisterHomeDocument) RecyclerView rvJuristicRegisterHomeDocument;
    @BindView(R.id.btnJuristicRegisterHomeAddDocument) LinearLayout btnJuristicRegisterHomeAddDocument;
    @BindView(R.id.btnJuristicRegisterHomeAddPerson) LinearLayout btnJuristicRegisterHomeAddPerson;

    private DashBoardJuristicRecordsPresenter presenter;
    private JuristicRecordsPersonListAdapter mPersonAdapter;
    private JuristicRecordsDocumentListAdapter mDocumentAdapter;

    /**
     * Rooms passed to the add-document room picker; starts empty and is replaced whole by
     * setRooms, so the picker gets an empty list until rooms have been delivered.
     */
    private List<SelectRoomModel> listRooms = new ArrayList<>();
    /**
     * Room chosen in the picker, kept across the pick and crop activities and passed to
     * uploadDocument when the crop returns; it is never reset, so it holds the last choice.
     */
    SelectRoomModel mSelectedRoomForUploadDocument;

    public DashBoardJuristicRecordsFragment() {
    }

    /**
     * The arguments bundle is empty; the fragment takes its state from AppSession and the
     * presenter, not from arguments.
     */
    public static DashBoardJuristicRecordsFragment newInstance() {
        DashBoardJuristicRecordsFragment fragment = new DashBoardJuristicRecordsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(th.co.fenlanor.myliving.app.R.layout.fragment_juristic_resiter_home, container, false);

        initInstances(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Binding must come first because initTabMenu, initRecyclerView and updateLayoutProject all
     * touch bound views, and the presenter must exist before updateLayoutProject calls getData.
     */
    private void initInstances(View rootView) {
        ButterKnife.bind(this, rootView);
        presenter = new DashBoardJuristicRecordsPresenterImpl(this);

        // Replaces the default Locale and the application resources' locale with the language
        // stored in AppSession, so strings loaded afterwards follow that setting; this changes
        // process-wide state, not just this screen.
        Configuration config = context.getApplicationContext().getResources().getConfiguration();

        Locale locale = new Locale(AppSession.getInstance().getAppLanguage());
        Locale.setDefault(locale);
        config.locale = locale;
        context.getApplicationContext().getResources().updateConfiguration(config,
                context.getApplicationContext().getResources().getDisplayMetrics());

        initTabMenu();
        initRecyclerView();

        // Visible from the start because the person tab is the initial tab; opens the member form
        // in create mode, and onResume reloads the lists on return.
        btnJuristicRegisterHomeAddPerson.setVisibility(View.VISIBLE);
        btnJuristicRegisterHomeAddPerson.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), CreateMemberInRoomActivity.class);
            intent.putExtra("is_edit_mode", false);
            startActivity(intent);
            playDefaultTransition();
        });

        // Step one of the add-document flow: the room must be stored before showCamera, because
        // onActivityResult reads it only after the pick and crop activities finish.
        btnJuristicRegisterHomeAddDocument.setOnClickListener(v -> {
            SelectRoomDialogFragment.newInstance(listRooms, new SelectRoomDialogFragment.OnFragmentInteractionListener() {
                @Override
                public void onSelectedRoom(SelectRoomModel model) {
                    mSelectedRoomForUploadDocument = model;
                    showCamera();
                }
            }).show(getChildFragmentManager(), "SelectRoomDialogFragment");
        });

        // The project choices come from AppSession at tap time, so the dialog always reflects the
        // session's current list.
        layoutSelectJuristic.setOnClickListener(v -> {
            L.e("layProject click");
            List<ProjectModel> projectList = AppSession.getInstance().getProjectList();
            L.e("projectList : " + projectList.toString());
            openSelectProjectDialog(projectList);
        });
        // Shows the session's current project and starts the first load; with no project in the
        // session the header keeps its layout defaults and nothing loads.
        updateLayoutProject(AppSession.getInstance().getCurrentJuristicModel());
    }

    /**
     * Starts the library's pick-image chooser with this fragment as result receiver, so the answer
     * comes back to onActivityResult under PICK_IMAGE_CHOOSER_REQUEST_CODE.
     */
    void showCamera() {
        CropImage.startPickImageActivity(context, this);
    }

    /**
     * Two-stage result handling: a picked image URI is sent on to cropping through ImageUtil, and
     * a finished crop is uploaded with the stored room. Cancelled results and other request codes
     * are ignored at both stages.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Uri imageUri = CropImage.getPickImageResultUri(context, data);
                ImageUtil.getInstance().startCropImage(this, context, imageUri);
            }
        }else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = CropImage.getActivityResult(data).getUri();
                presenter.uploadDocument(resultUri, mSelectedRoomForUploadDocument);
            }
        }
    }

    private void showCreateMemberInRoomByQrCodeDialog(int mPlanId){
        // The tag lookup keeps a second tap from stacking another QR dialog on top of one still
        // showing.
        if (getChildFragmentManager().findFragmentByTag(CreateMemberInRoomByQrCodeDialogFragment.TAG) == null) {
            CreateMemberInRoomByQrCodeDialogFragment.newInstance(mPlanId).show(getChildFragmentManager(), CreateMemberInRoomByQrCodeDialogFragment.TAG);
        }
    }

    /**
     * A null model is ignored. The model is saved as the session's current project before loading,
     * so onResume and later screens use the same project.
     */
    private void updateLayoutProject(ProjectModel model) {
        if (model != null) {
            AppSession.getInstance().setCurrentJuristicModel(model);
            tvProjectTitle.setText(model.getTitle());
            Glide.with(context)
                    .load(model.getImageUrl())
                    .apply(new RequestOptions().error(th.co.fenlanor.myliving.app.R.drawable.ic_juristic_project_placeholder))
                    .into(ivProject);
            getData(model.getId());
        }
    }

    private void openSelectProjectDialog(List<ProjectModel> projects) {
        SelectJuristicDialogFragment.newInstance(projects, new SelectJuristicDialogFragment.OnFragmentInteractionListener() {
            @Override
            public void onSelectProject(ProjectModel model) {
                updateLayoutProject(model);
                onProjectIdChange(model.getId());
            }
        }).show(getChildFragmentManager(), SelectJuristicDialogFragment.TAG);
    }

    /**
     * Reloads on every resume while a project is current, so changes made in the member form show
     * up after returning.
     */
    @Override
    public void onResume() {
        super.onResume();

        // When no project has been chosen yet the session returns null and loading is skipped.
        ProjectModel currentProject = AppSession.getInstance().getCurrentJuristicModel();
        if (currentProject != null) {
            getData(currentProject.getId());
        }
    }

    /**
     * Loading is delegated to presenter.listMemberInRoom; the screen changes only when the view
     * callbacks below are invoked.
     */
    public void getData(String projectId) {
        presenter.listMemberInRoom();
    }

    private void onProjectIdChange(String projectId) {
        // The indicator shown here is dismissed by setMemberInRoom, setDocumentInRoom or
        // showError.
        showLoadingIntermediate();
        getData(projectId);
    }

    /**
     * Each tab shows its own list and add button and hides the other pair, so exactly one list and
     * one add button are visible after a switch; any other tab index changes nothing.
     */
    private void initTabMenu() {
        rvJuristicRegisterHomePerson.setVisibility(View.VISIBLE);
        tabMenuJuristicRegisterHome.setListener(tabIndex -> {
            switch (tabIndex){
                case MyDoubleTabMenu.MENU_ONE:
                    rvJuristicRegisterHomePerson.setVisibility(View.VISIBLE);
                    rvJuristicRegisterHomeDocument.setVisibility(View.GONE);

                    btnJuristicRegisterHomeAddPerson.setVisibility(View.VISIBLE);
                    btnJuristicRegisterHomeAddDocument.setVisibility(View.GONE);
                    break;
                case MyDoubleTabMenu.MENU_TWO:
                    rvJuristicRegisterHomeDocument.setVisibility(View.VISIBLE);
                    rvJuristicRegisterHomePerson.setVisibility(View.GONE);

                    btnJuristicRegisterHomeAddDocument.setVisibility(View.VISIBLE);
                    btnJuristicRegisterHomeAddPerson.setVisibility(View.GONE);
                    break;
            }
        });
    }

    /**
     * Starts in the person-tab state. The person list uses a vertical linear layout with nested
     * scrolling turned off; documents use a two-column grid.
     */
    private void initRecyclerView() {
        rvJuristicRegisterHomePerson.setVisibility(View.VISIBLE);
        rvJuristicRegisterHomeDocument.setVisibility(View.GONE);

        mPersonAdapter = new JuristicRecordsPersonListAdapter(this);
        rvJuristicRegisterHomePerson.setNestedScrollingEnabled(false);
        rvJuristicRegisterHomePerson.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvJuristicRegisterHomePerson.setAdapter(mPersonAdapter);

        mDocumentAdapter = new JuristicRecordsDocumentListAdapter(this);

        rvJuristicRegisterHomeDocument.setLayoutManager(new GridLayoutManager(context, 2));
        rvJuristicRegisterHomeDocument.setAdapter(mDocumentAdapter);
    }

    /**
     * The indicator is dismissed first; when the fragment is detached getFragmentManager is null
     * and the message is dropped without a dialog.
     */
    @Override
    public void showError(String message) {
        dismissLoadingIntermediate();
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance().setTitle("Error").setContent(message).show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    @Override
    public void setMemberInRoom(List<ListPerson> data) {
        dismissLoadingIntermediate();
        mPersonAdapter.setData(data);
        mPersonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDocumentInRoom(List<ListDocRoom> data) {
        dismissLoadingIntermediate();
        mDocumentAdapter.setData(data);
        mDocumentAdapter.notifyDataSetChanged();
    }

    @Override
    public void setRooms(List<SelectRoomModel> rooms) {
        // Only the reference is stored; the next add-document tap hands it to the room picker.
        this.listRooms = rooms;
    }

    @Override
    public void onQrCodeClickListener(ListPerson data) {

    }

    /**
     * Copies the ListPerson fields into a JuristicRegisterHomePersonModel for the confirm dialog.
     * On accept the original ListPerson, not the dialog's model, goes to the presenter; deny does
     * nothing.
     */
    @Override
    public void onDeletePersonClickListener(ListPerson data) {
        ConfirmDeleteMemberInRoomDialogFragment.newInstance(new JuristicRegisterHomePersonModel(
                data.getPlanId(), data.getPlanName()
                , data.getBudId(), data.getBudName()
                , data.getFloorId(), data.getRoomId()
                , data.getOwnId(), data.getOwnType()
                , data.getOwnSrc(), data.getOwnName()
                , data.getOwnTypeDesc(), data.getOwnTelephone()
                , data.getOwnSex(), data.getOwnBirthDate()
                , data.getOwnEmail(), data.getOwnCarBrand()
                , data.getOwnNationalityId(), data.getOwnMaritalStatus()
                , data.getOwnLicencePlate(), data.getOwnRemark()
                , data.getOwnButlerApp(), data.getUserIdentify()
                , data.getIsOwner())
                , new ConfirmDeleteMemberInRoomDialogFragment.ConfirmDeleteMemberInRoomDialogListener() {

            @Override
            public void onAccept(JuristicRegisterHomePersonModel model) {
                presenter.deleteMemberInRoom(data);
            }

            @Override
            public void onDeny() {

            }
        }).show(getChildFragmentManager(), ConfirmDeleteMemberInRoomDialogFragment.class.getSimpleName());
    }

    /**
     * The member is serialized to JSON with Gson and sent with the edit flag; after the form
     * closes, onResume reloads the lists.
     */
    @Override
    public void onEditPersonClickListener(ListPerson data) {
        Intent intent = new Intent(getActivity(), CreateMemberInRoomActivity.class);
        intent.putExtra(CreateMemberInRoomFragment.KEY_IS_EDIT_MODE, true);
        intent.putExtra(CreateMemberInRoomFragment.KEY_DATA, new Gson().toJson(data));
        startActivity(intent);
        playDefaultTransition();
    }

    /**
     * The dialog model is built from docId and fileSrc, so the id handed to deleteDocumentInRoom
     * on accept is the document's docId.
     */
    @Override
    public void onDeleteDocumentClickListener(ListDocRoom data) {
        ConfirmDeleteDocumentInRoomDialogFragment.newInstance(new JuristicRegisterHomeDocumentModel(
                        data.getDocId(), data.getFileSrc())
                , new ConfirmDeleteDocumentInRoomDialogFragment.ConfirmDeleteDocumentInRoomDialogListener() {
            @Override
            public void onAccept(JuristicRegisterHomeDocumentModel model) {
                presenter.deleteDocumentInRoom(model.getId());
            }

            @Override
            public void onDeny() {

            }
        }).show(getChildFragmentManager(), ConfirmDeleteDocumentInRoomDialogFragment.class.getSimpleName());
    }

    /**
     * Opens the document's file URL in a full image dialog; skipped when the fragment is detached
     * and has no fragment manager.
     */
    @Override
    public void onDocumentClickListener(ListDocRoom data) {
        if (getFragmentManager() != null){
            ImageViewDialog.newInstance().setImageUrl(data.getFileSrc()).show(getFragmentManager(), ImageViewDialog.TAG);
        }
    }
}
