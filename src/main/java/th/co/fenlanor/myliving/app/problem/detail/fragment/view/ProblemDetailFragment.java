/*
 * Shows one problem. It reads the problem id and flag from the host intent, asks the presenter for
 * the detail, and fills text views, a staff list and an image pager when setProblemDetail is
 * called back. The complete-job button starts a dialog chain: confirming sends a status update,
 * declining opens a complaint dialog whose remark is sent instead, and each success opens a result
 * dialog whose close reloads the detail. Errors from any call end the loading indicator and show
 * an alert. The loaded ProblemDetail is kept so that later status updates send that same object.
 */
package th.co.fenlanor.myliving.app.problem.detail.fragment.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.problem.detail.fragment.adepter.StaffResolveListItemAdapter;
import th.co.fenlanor.myliving.app.problem.detail.fragment.dialog.ConfirmJobIsCompleteDialog;
import th.co.fenlanor.myliving.app.problem.detail.fragment.dialog.InputCustomerComplaintDialog;
import th.co.fenlanor.myliving.app.problem.detail.fragment.dialog.JobComplaintSuccessfulyDialog;
import th.co.fenlanor.myliving.app.problem.detail.fragment.dialog.JobSuccessfulyDialog;
import th.co.fenlanor.myliving.app.problem.detail.fragment.presenter.ProblemDetailPresenter;
import th.co.fenlanor.myliving.app.problem.detail.fragment.presenter.ProblemDetailPresenterImpl;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.custom.SliderImageAdapter;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.dialog.imageview.ImageViewDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.pojo.dao.problemdetail.ListStaffResolve;
import th.co.fenlanor.myliving.pojo.dao.problemdetail.ProblemDetail;
import th.co.fenlanor.myliving.pojo.dao.problemlist.ImageSrc;
import th.co.fenlanor.myliving.utilities.DateFormat;
import th.co.fenlanor.myliving.utilities.L;

public class ProblemDetailFragment extends BaseFragment implements ProblemDetailView,
        StaffResolveListItemAdapter.StaffResolveListItemListener
        ,ConfirmJobIsCompleteDialog.ConfirmJobIsCompleteDialogListener
        ,JobSuccessfulyDialog.ConfirmJobIsCompleteDialogListener
        ,InputCustomerComplaintDialog.ConfirmJobIsCompleteDialogListener
        ,JobComplaintSuccessfulyDialog.ConfirmJobIsCompleteDialogListener
        ,SliderImageAdapter.SliderImageListener{

    public static final String TAG = ProblemDetailFragment.class.getSimpleName();
    @BindView(R.id.imvProblemSrc)
    ImageView imvProblemSrc;
    @BindView(R.id.tvProblemTopic)
    TextView tvProblemTopic;
    @BindView(R.id.tvProblemFlag)
    TextView tvProblemFlag;
    @BindView(R.id.tvProblemDesc)
    TextView tvProblemDesc;
    @BindView(R.id.tvProblemStatus)
    TextView tvProblemStatus;
    @BindView(R.id.action_bar_juristic_notify_detail)
    MyActionBar actionBar;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.tvProblemRemark)
    TextView tvProblemRemark;
    @BindView(R.id.rvListStaff)
    RecyclerView rvListStaff;
    /**
     * Adapter for the staff rows; its data is replaced on each load.
     */
    private StaffResolveListItemAdapter mAdapter;


    private ProblemDetailPresenter presenter;
    /**
     * Read from the host intent in initInstances, because the newInstance arguments bundle is
     * empty.
     */
    private String problemId;
    private String problemFlag;
    /**
     * Null until the first successful load; both status updates send this object.
     */
    private ProblemDetail problemDetail;

    Unbinder unbinder;
    @BindView(R.id.btnCompleteJob)
    LinearLayout btnCompleteJob;

    public static ProblemDetailFragment newInstance() {
        Bundle args = new Bundle();

        ProblemDetailFragment fragment = new ProblemDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
    private SliderImageAdapter adapterSlide;

    @BindView(th.co.fenlanor.myspace.app.R.id.viewPagerProblemImage)
    ViewPager viewPagerProblemImage;
    @BindView(th.co.fenlanor.myspace.app.R.id.pageIndicatorImage)
    PageIndicatorView pageIndicatorImage;
    /**
     * Kept so moveToComplaintSuccess can dismiss it. It is set only when onBtnUnConfrimClicked
     * runs, so a complaint update has to follow that path.
     */
    private InputCustomerComplaintDialog inputCustomerComplaintDialog;
    @BindView(R.id.tvProblemCreateDate)
    TextView tvProblemCreateDate;
    @BindView(R.id.tvProblemId)
    TextView tvProblemId;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initInstances binds the views itself before using them; the Unbinder kept for
        // onDestroyView comes from the second bind below.
        View view = inflater.inflate(R.layout.fragment_problem_detail, container, false);
        initInstances(view);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    private void initInstances(View view) {
        ButterKnife.bind(this, view);
        presenter = new ProblemDetailPresenterImpl(this);

        actionBar.setActivity(getActivity());
        actionBar.setTitle("รายละเอียดงาน");

            problemId = getIntent().getStringExtra("problemId");
        problemFlag = getIntent().getStringExtra("problemFlag");
        getIntent().getStringExtra("flagPage");

        // Loading starts before the request so that setProblemDetail or showError can end it.
        showLoadingIntermediate();
        loadData();

        mAdapter = new StaffResolveListItemAdapter(this);
        rvListStaff.setLayoutManager(new LinearLayoutManager(context));
        rvListStaff.setNestedScrollingEnabled(false);
        rvListStaff.setAdapter(mAdapter);

        adapterSlide = new SliderImageAdapter(getContext());
        viewPagerProblemImage.setAdapter(adapterSlide);

        // Keeps the dot indicator on the page the user swipes to.
        viewPagerProblemImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                pageIndicatorImage.setSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void loadData() {
        // Only the exact flag "RP" uses inquiryProblemDetail; any other value, in any letter case,
        // goes to inquiryJuristicProblemDetail.
        if(problemFlag.equals("RP")){
            presenter.inquiryProblemDetail(problemId);
        }else{
            presenter.inquiryJuristicProblemDetail(problemId);
        }

    }

    @Override
    public void setProblemDetail(ProblemDetail problemDetail) {
        // A reply can arrive after the fragment is detached or its view is destroyed; in that case
        // nothing is touched and the loaded data is dropped.
        if (getContext() == null || getView() == null) {
            return;
        }
        dismissLoadingIntermediate();
        this.problemDetail = problemDetail;
        // The single image view gets the problem's main image, with a placeholder while it loads.
        Glide.with(getContext()).load(problemDetail.getProblemSrc()).apply(new RequestOptions()
                .placeholder(R.drawable.ic_problem_placeholder)).into(imvProblemSrc);

        tvProblemTopic.setText(problemDetail.getProblemTopic());
        tvProblemDesc.setText(problemDetail.getProblemDesc());
        tvProblemRemark.setText(problemDetail.getProblemRemark());

        tvProblemStatus.setText(problemDetail.getProblemStatusDesc());
        // The inner call handles the server's "yyyy-MM-dd HH:mm:ss" text, and the outer one
        // renders it as "dd MMM yyyy".
        tvProblemCreateDate.setText(DateFormat.format("dd MMM yyyy",DateFormat.format("yyyy-MM-dd HH:mm:ss",problemDetail.getProblemCrateDate())));
        tvProblemId.setText(problemDetail.getProblemId());
        L.e("SIXE -> " + problemDetail.getListData().size());
        mAdapter.setListData(problemDetail.getListData());
        mAdapter.notifyDataSetChanged();

        // The button is only ever hidden here, never shown, so it keeps the state the layout gave
        // it unless a rule below hides it. Once hidden, it stays hidden across reloads. An empty
        // staff list hides it.
        if(problemDetail.getListData().size() > 0){
        }else{
            btnCompleteJob.setVisibility(View.GONE);
        }
            // The button stays only if every staff entry has resolve status "6". For example, with
            // statuses "6", "6", "3", the third entry hides it.
            for(ListStaffResolve staff : problemDetail.getListData()){
                if(staff.getProblemResolveStatus().equals(String.valueOf(6))){
                }else{
                    btnCompleteJob.setVisibility(View.GONE);
                }
            }



        // Collects each image URL, in server order, for the slider.
        List<String> list = new ArrayList<>();
        for (ImageSrc imageSrc : problemDetail.getListImageProblem()){
           list.add(imageSrc.getImageSrc());
        }
        adapterSlide.setImageUriList(list);
        adapterSlide.setListener(this);
        // The indicator is re-attached on each load, after the adapter has received the new list.
        pageIndicatorImage.setViewPager(viewPagerProblemImage);
        adapterSlide.notifyDataSetChanged();


        L.e("list.size() : " + list.size());
        // With one or more images, the pager replaces the single image view; with none, only the
        // Glide-loaded image shows.
        if(list.size() > 0){
            viewPagerProblemImage.setVisibility(View.VISIBLE);
        }else{
            viewPagerProblemImage.setVisibility(View.GONE);
        }
        if(list.size() > 0){
            imvProblemSrc.setVisibility(View.GONE);
        }else{
            imvProblemSrc.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the binding clears itself, so a second unbind
        // would throw.
        unbinder.unbind();
    }

    @OnClick(R.id.btnCompleteJob)
    public void onBtnCompleteJobClicked() {
        // Its answer comes back through one of the dialog listener methods below.
        ConfirmJobIsCompleteDialog.newInstance()
                .setListener(this)
                .show(getFragmentManager(), TAG);


    }

    @Override
    public void onBtnConfrimClicked() {
        L.e("onBtnConfrimClicked");
        // Loading stays up until moveToConfirmSuccess or showError ends it.
        showLoadingIntermediate();
        presenter.updateProblemStatusConfirm(problemDetail);
    }

    @Override
    public void onBtnUnConfrimClicked() {
        L.e("onBtnConfrimClicked");

        // The new dialog replaces any earlier reference, so the latest one is the one dismissed on
        // success.
        inputCustomerComplaintDialog = InputCustomerComplaintDialog.newInstance();
                inputCustomerComplaintDialog.setListener(this)
                .show(getFragmentManager(), TAG);
    }

    @Override
    public void onCloseDialog() {
        // Closing a result dialog reloads the detail so the new status is shown; no loading
        // indicator is shown for this reload.
        loadData();
    }

    @Override
    public void showError(String message) {
        dismissLoadingIntermediate();
        // Without a fragment manager, as when detached, only the loading indicator is cleared and
        // no alert appears.
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(message)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    @Override
    public void moveToConfirmSuccess() {
        dismissLoadingIntermediate();
        JobSuccessfulyDialog.newInstance()
                .setListener(this)
                .show(getFragmentManager(), TAG);
    }

    @Override
    public void moveToComplaintSuccess() {
        // Closes the complaint dialog first, then shows the complaint result dialog.
        inputCustomerComplaintDialog.dismiss();
        dismissLoadingIntermediate();
        JobComplaintSuccessfulyDialog.newInstance()
                .setListener(this)
                .show(getFragmentManager(), TAG);
    }

    @Override
    public void onItemClicked() {

    }

    @Override
    public void onSaveCustomerComplaintClicked(String remark) {
        // Loading stays up until moveToComplaintSuccess or showError ends it.
        showLoadingIntermediate();
        presenter.updateProblemStatusInputCustomer(problemDetail,remark);

    }

    @Override
    public void onImageClicked(String imageUrl, int position) {
        // The position is not used; the viewer gets only the URL.
        showImageViewer(imageUrl);
    }

    void showImageViewer(String imageUrl) {
        // Skipped when there is no fragment manager to show the dialog on.
        if (getFragmentManager() != null) {
            ImageViewDialog.newInstance()
                    .setImageUrl(imageUrl)
                    .show(getFragmentManager(), ImageViewDialog.TAG);
        }
    }
}
