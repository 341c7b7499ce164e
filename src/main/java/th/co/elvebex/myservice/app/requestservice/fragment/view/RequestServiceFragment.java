/*
 * Drives the request-service flow inside RequestServiceActivity. It reads the intent extras,
 * rebuilds the TermAndPackage from JSON, and for each package shows either the type grid (non-zero
 * question id) or the package list (question id 0). Confirming a chosen type adds a category entry
 * and its package list to mServiceList and switches to the package list. Tapping a price finishes
 * at once, or first asks for an amount through ChooseServiceNumberDialog. Depending on the "type"
 * extra, it then opens booking (0), asking the user to log in first if needed, or returns the
 * chosen package to the caller.
 */
package th.co.elvebex.myservice.app.requestservice.fragment.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.app.account.login.fragment.view.LoginDialogFragment;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.L;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.bookingservice.activity.BookingServiceActivity;
import th.co.elvebex.myservice.app.requestservice.fragment.adapter.PreRequestServiceAdapter;
import th.co.elvebex.myservice.app.requestservice.fragment.adapter.RequestServiceAdapter;
import th.co.elvebex.myservice.component.dialog.ChooseServiceNumberDialog;
import th.co.elvebex.myservice.component.dialog.PopupServiceDialog;
import th.co.elvebex.myservice.pojo.dao.bookingservice.MainRequestServiceModel;
import th.co.elvebex.myservice.pojo.dao.termandpackage.Package;
import th.co.elvebex.myservice.pojo.dao.termandpackage.PackageList;
import th.co.elvebex.myservice.pojo.dao.termandpackage.TermAndPackage;

public class RequestServiceFragment extends BaseFragment implements RequestServiceAdapter.onClickTypeService, PreRequestServiceAdapter.OnClickPriceServiceListener, ChooseServiceNumberDialog.OnClickListener, LoginDialogFragment.OnLoginSuccessListener {

    /**
     * The activity uses this as the fragment's tag when adding it.
     */
    public static final String TAG = RequestServiceFragment.class.getSimpleName();

    public static RequestServiceFragment newInstance() {
        RequestServiceFragment fragment = new RequestServiceFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private RequestServiceAdapter requestServiceAdapter;
    private PreRequestServiceAdapter preRequestServiceAdapter;

    @BindView(R.id.rv_choose_type_service)
    RecyclerView rvTypeService;

    @BindView(R.id.rvPreRequest)
    RecyclerView rvPreRequest;

    @BindView(R.id.btn_confirm_choose_type_service)
    Button btnConfirmType;

    @BindView(R.id.linear_choose_type)
    LinearLayout linearLayoutChooseType;

    @BindView(R.id.linear_pre_request)
    LinearLayout linearLayoutPreRequest;

    /**
     * Shared section models: each step updates these same instances in place and adds them to
     * mServiceList rather than building new ones.
     */
    private MainRequestServiceModel mType, mPackage, mAddService, mAddServiceSuccess;
    private List<MainRequestServiceModel> mServiceList;

    /**
     * Index into the service's package list for the chosen type. It is set from the tapped grid
     * position, or from the question id in choosePackage.
     */
    private int positionToBooking;

    private String data;

    /**
     * Taken from the "type" extra: 0 leads to booking, 1 returns a result, and -1 means the extra
     * was absent.
     */
    private int type;

    private TermAndPackage termAndPackage;

    @BindView(R.id.layout_action_bar)
    MyActionBar actionBar;

    private boolean isCheck = false;

    private ChooseServiceNumberDialog chooseServiceNumberDialog;
    private PackageList packageList;

    private boolean isFirstLogin;

    private String image;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_request_service, container, false);
        initInstances(view);
        return view;
    }

    private void initInstances(View view) {

        ButterKnife.bind(this, view);
        actionBar.setActivity(getActivity());

        // These extras are written by RequestServiceActivity.selectTypeService or addService; only
        // selectTypeService sets "image".
        data = getIntent().getStringExtra("service.extra.DATA");
        type = getIntent().getIntExtra("type", -1);
        image = getIntent().getStringExtra("image");
        mType = new MainRequestServiceModel();
        mPackage = new MainRequestServiceModel();
        mAddService = new MainRequestServiceModel();
        mAddServiceSuccess = new MainRequestServiceModel();

        mServiceList = new ArrayList<>();
        termAndPackage = fromJson(data, TermAndPackage.class);

        isFirstLogin = !AppSession.getInstance().isLoggedIn();

        setupTypeService(termAndPackage);
    }


    public void setupTypeService(TermAndPackage termAndPackage) {
        this.termAndPackage = termAndPackage;
        actionBar.setTitle(termAndPackage.getServiceDetail().getServiceName());

        // The branch is chosen per package, so one service can show both the type grid and the
        // package list. Each non-zero question id builds a new grid adapter through chooseType,
        // and updateDisable then clears every check.
        for (Package serviceDetil : this.termAndPackage.getServiceDetail().getmPackage()) {
            if (serviceDetil.getS_questionId() != 0) {
                isCheck = true;
                chooseType(this.termAndPackage);
                // Relies on requestServiceAdapter having just been created by chooseType.
                requestServiceAdapter.updateDisable();
            } else {
                choosePackage(this.termAndPackage);
            }
        }
    }

    public void chooseType(TermAndPackage termAndPackage) {
        linearLayoutChooseType.setVisibility(View.VISIBLE);
        requestServiceAdapter = new RequestServiceAdapter(this.getActivity());
        requestServiceAdapter.setChooseType(termAndPackage);
        requestServiceAdapter.setOnClickTypeService(this);
        requestServiceAdapter.notifyDataSetChanged();
        rvTypeService.setAdapter(requestServiceAdapter);
        rvTypeService.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // Confirm stays disabled and gray until serviceType reports a tap.
        btnConfirmType.setEnabled(false);
        btnConfirmType.setTextColor(getColor(R.color.gray));
    }

    public void choosePackage(TermAndPackage termAndPackage) {
        linearLayoutPreRequest.setVisibility(View.VISIBLE);
        btnConfirmType.setVisibility(View.GONE);
        // Reads this.termAndPackage, which setupTypeService assigns before calling here.
        preRequestServiceAdapter = new PreRequestServiceAdapter(getActivity(), this.termAndPackage.getServiceDetail().getIncludeTaxInPrice());

        for (Package serviceLists : termAndPackage.getServiceDetail().getmPackage()) {
            if (serviceLists.getS_questionId() == 0) {
                // The question id is 0 in this branch, so positionToBooking becomes 0, the first
                // package.
                positionToBooking = serviceLists.getS_questionId();
                mPackage.setItemService(serviceLists.getPackageLists());
                mPackage.setSection(PreRequestServiceAdapter.TYPE_PACKAGE);
            }
            // The shared mPackage object is listed only once.
            if (!mServiceList.contains(mPackage)) {
                mServiceList.add(mPackage);
            }
            // The adapter is set up and reattached on each loop pass; after the last pass it shows
            // mServiceList.
            preRequestServiceAdapter.setCustomerService(mServiceList);
            preRequestServiceAdapter.setOnClickListener(this);
            preRequestServiceAdapter.notifyDataSetChanged();
            rvPreRequest.setAdapter(preRequestServiceAdapter);
            rvPreRequest.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
    }

    @OnClick(R.id.btn_confirm_choose_type_service)
    void confirmType() {
        if (termAndPackage.getServiceDetail().getmPackage().get(positionToBooking) != null) {
            // Builds the two-section list: a category entry holding the chosen Package, then a
            // package entry holding that Package's PackageLists.
            mType.setItemService(termAndPackage.getServiceDetail().getmPackage().get(positionToBooking));
            mType.setSection(PreRequestServiceAdapter.TYPE_CATEGORY);
            mPackage.setItemService(termAndPackage.getServiceDetail().getmPackage().get(positionToBooking).getPackageLists());
            mPackage.setSection(PreRequestServiceAdapter.TYPE_PACKAGE);
            mServiceList.add(mType);
            mServiceList.add(mPackage);
            onNextStep(mServiceList);
        }
    }

    public void onNextStep(List<MainRequestServiceModel> mServiceList) {
        linearLayoutPreRequest.setVisibility(View.VISIBLE);
        linearLayoutChooseType.setVisibility(View.GONE);
        // A new adapter replaces the one from choosePackage and shows the given list.
        preRequestServiceAdapter = new PreRequestServiceAdapter(getActivity(), termAndPackage.getServiceDetail().getIncludeTaxInPrice());
        preRequestServiceAdapter.setOnClickListener(this);
        preRequestServiceAdapter.setCustomerService(mServiceList);
        preRequestServiceAdapter.notifyDataSetChanged();
        rvPreRequest.setAdapter(preRequestServiceAdapter);
        rvPreRequest.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void serviceType(int position) {
        // Remembered for confirmType and for the result extras sent later.
        positionToBooking = position;
        requestServiceAdapter.updateType(position);
        btnConfirmType.setEnabled(true);
        btnConfirmType.setTextColor(getColor(R.color.white));
    }

    @Override
    public void onClickPriceServiceListener(PackageList packageLists) {
        // A flag of 1 means an amount must be chosen first. The flow resumes in
        // onClickAmountListener with the PackageList saved below.
        if (packageLists.getFlagInputAmount() == 1) {
            // Offer amounts from 1 to 999
            List<String> packages = new ArrayList<>();
            // Produces the strings "1" through "999" in order.
            for (int i = 1; i <= 999; i++) {
                packages.add(String.valueOf(i));
            }
            chooseServiceNumberDialog = ChooseServiceNumberDialog.newInstance();
            chooseServiceNumberDialog.setServiceAdapter(packages, packageLists.getMessInputAmount());
            chooseServiceNumberDialog.setOnClickListener(this);
            chooseServiceNumberDialog.show(getFragmentManager(), PopupServiceDialog.TAG);
            // Kept so onClickAmountListener can store the chosen amount on it.
            this.packageList = packageLists;
        } else {
            // Without an amount step, the list is rebuilt to hold only mPackage, carrying the
            // tapped PackageList and section 2.
            mServiceList.clear();
            mPackage.setItemPackage(packageLists);
            mPackage.setSection(2);
            mServiceList.add(mPackage);

            if (type == 0) {
                // Booking without an amount step passes 0 as the number.
                amount = 0;
                setToBooking(termAndPackage, mServiceList, 0, image);
            } else {
                // Any type other than 0 lands here. It returns the tapped PackageList and the
                // Package at positionToBooking as JSON to whatever started the activity with
                // AppIntent.ADD_SERVICE.
                Intent intent = new Intent();
                intent.putExtra("service.extra.DATA.add.service", toJson(packageLists));
                intent.putExtra("service.extra.DATA.add.service.package", toJson(termAndPackage.getServiceDetail().getmPackage().get(positionToBooking)));
                setResult(Activity.RESULT_OK, intent);
                this.finish();
            }
        }
    }

    public void setToBooking(TermAndPackage data, List<MainRequestServiceModel> serviceLists, int number, String image) {
        // A logged-in user goes straight to BookingServiceActivity and this screen closes.
        if (AppSession.getInstance().isLoggedIn()) {
            BookingServiceActivity.selectRequest(getActivity(), serviceLists, data, number, image);
            playDefaultTransition();
            this.finish();
        } else {
            // Otherwise the login dialog is added as a fragment in the activity's container and
            // put on the back stack. onLoginSuccess later repeats this call with the saved list,
            // amount and image.
            LoginDialogFragment dialog = LoginDialogFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("stateBack", "S");
            dialog.setArguments(bundle);
            dialog.setListenter(this);
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_container, dialog, LoginDialogFragment.TAG)
                    .addToBackStack(LoginDialogFragment.TAG)
                    .commit();
        }
    }

    /**
     * The last chosen amount, or 0 when booking skipped the amount step; onLoginSuccess reuses it.
     */
    private int amount;

    @Override
    public void onClickAmountListener(int value, String image) {
        // Rebuilds the list as a category entry (section 1) holding the Package and the
        // amount-bearing PackageList, followed by mAddService with section 3. For example,
        // choosing 3 sets the PackageList value to 3 and passes 3 to booking.
        amount = value;
        mServiceList.clear();
        // Relies on packageList having been saved in onClickPriceServiceListener before the dialog
        // was shown.
        mType.setItemService(termAndPackage.getServiceDetail().getmPackage().get(positionToBooking));

        packageList.setValue(amount);
        mType.setItemPackage(packageList);
        mType.setSection(1);

        mAddService.setSection(3);

        mServiceList.add(mType);
        mServiceList.add(mAddService);

        // Unlike the path without an amount step, a type other than 0 or 1 does nothing here.
        if (type == 0) {
            setToBooking(termAndPackage, mServiceList, amount, this.image);
        } else if (type == 1) {
            Intent intent = new Intent();
            intent.putExtra("service.extra.DATA.add.service", toJson(packageList));
            intent.putExtra("service.extra.DATA.add.service.package", toJson(termAndPackage.getServiceDetail().getmPackage().get(positionToBooking)));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onLoginSuccess() {
        L.e("onLoginSuccess ");
        // Resumes the booking step that was waiting on login, using the list and amount built
        // before the dialog appeared.
        setToBooking(termAndPackage, mServiceList, amount, image);
    }
}
