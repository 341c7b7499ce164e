/*
 * Shows a project's juristic information screen: a swipeable image slider with a page indicator, a
 * block of project figures, and a list of posts that open in a browser when tapped. On view
 * creation it binds the views, builds a presenter around itself and asks it for the project detail
 * and the post list. The presenter answers through the JuristicInformationView callbacks
 * setJuristicInfo, setListPost and showError. The slider adapter and the post adapter are created
 * once per view and reused, and each callback replaces their data and notifies them.
 */
package th.co.fenlanor.myliving.app.resident.chatandhelp.information.fragment.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.resident.chatandhelp.information.fragment.adapter.PostListItemAdapter;
import th.co.fenlanor.myliving.app.resident.chatandhelp.information.fragment.presenter.JuristicInformationPresenter;
import th.co.fenlanor.myliving.app.resident.chatandhelp.information.fragment.presenter.JuristicInformationPresenterImpl;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.custom.SliderImageAdapter;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.pojo.dao.juristicinfo.JuristicInfo;
import th.co.fenlanor.myliving.pojo.dao.juristicinfo.ListImage;
import th.co.fenlanor.myliving.pojo.dao.listpost.PostDetail;
import th.co.fenlanor.myliving.utilities.L;

public class JuristicInformationFragment extends BaseFragment implements JuristicInformationView, PostListItemAdapter.StaffResolveListItemListener {

    public static final String TAG = JuristicInformationFragment.class.getSimpleName();
    @BindView(R.id.action_bar)
    MyActionBar actionBar;
    @BindView(R.id.imvJuristic)
    ViewPager imvJuristic;
    /**
     * Resolved through the th.co.fenlanor.myspace.app R class rather than the imported R, and the
     * generated binding uses the same id.
     */
    @BindView(th.co.fenlanor.myspace.app.R.id.tvJuristicName)
    TextView tvJuristicName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvAmountArea)
    TextView tvAmountArea;
    @BindView(R.id.tvAmountBuilding)
    TextView tvAmountBuilding;
    @BindView(R.id.tvAmountFloor)
    TextView tvAmountFloor;
    @BindView(R.id.tvAmountUnit)
    TextView tvAmountUnit;
    @BindView(R.id.rvListJuristicNews)
    RecyclerView rvListJuristicNews;
    @BindView(th.co.fenlanor.myspace.app.R.id.pageIndicatorImage)
    PageIndicatorView pageIndicatorImage;
    /**
     * Handle returned by the bind in onCreateView; onDestroyView calls it to null every bound view
     * field.
     */
    Unbinder unbinder;

    private SliderImageAdapter adapterSlide;

    private PostListItemAdapter mAdapter;

    private JuristicInformationPresenter presenter;

    public JuristicInformationFragment() {
    }

    /**
     * Attaches an empty argument Bundle, so getArguments() is non-null but holds no keys.
     */
    public static JuristicInformationFragment newInstance() {
        JuristicInformationFragment fragment = new JuristicInformationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_juristic_information, container, false);
        // initInstances binds the views itself before touching them, so it can run ahead of the
        // bind on the next line, whose Unbinder is the one kept for onDestroyView.
        initInstances(rootView);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Init instances.
     */
    private void initInstances(View rootView) {
        // Must come first, because the action bar, pager, indicator and list used below are all
        // bound fields and are null until this runs.
        ButterKnife.bind(this, rootView);

        presenter = new JuristicInformationPresenterImpl(this);

        actionBar.setActivity(getActivity());

        // Both requests are issued before the adapters below are built, and their results come
        // back through setJuristicInfo and setListPost.
        presenter.inquiryProjectDetail();

        presenter.listJuristicPost();

        adapterSlide = new SliderImageAdapter(getContext());
        imvJuristic.setAdapter(adapterSlide);

        imvJuristic.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the dot indicator in step with the pager, so swiping to page 2 selects
                // indicator position 2.
                pageIndicatorImage.setSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mAdapter = new PostListItemAdapter(this);
        rvListJuristicNews.setLayoutManager(new LinearLayoutManager(context));
        // With nested scrolling off, the list does not take nested scroll events itself and moves
        // with its scrolling parent instead.
        rvListJuristicNews.setNestedScrollingEnabled(false);
        rvListJuristicNews.setAdapter(mAdapter);
    }

    @Override
    public void showError(String error) {

        // The loading indicator is dismissed first so it does not stay up behind the error dialog.
        dismissLoadingIntermediate();

        // Skips the dialog when the fragment has no fragment manager, for example once it is no
        // longer attached.
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(error)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }

    }

    @Override
    public void setJuristicInfo(JuristicInfo juristicInfo) {
        // Returns early once detached, because getResources() below needs an attached fragment and
        // throws otherwise.
        if (getActivity() == null) return;

        tvJuristicName.setText(juristicInfo.getProjNameTh());
        // Joins getProjAddress1Th and getProjAddress2Th through a two-argument format resource.
        tvAddress.setText(String.format(getResources().getString(R.string.string_format_2_string_variable)
                , juristicInfo.getProjAddress1Th(), juristicInfo.getProjAddress2Th()));

        tvAmountArea.setText(String.format(getResources().getString(R.string.juristic_information_summary_area)
                , juristicInfo.getProjArea()));
        tvAmountBuilding.setText(String.format(getResources().getString(R.string.juristic_information_summary_building)
                , juristicInfo.getCBuilding()));
        tvAmountFloor.setText(String.format(getResources().getString(R.string.juristic_information_summary_floor)
                , juristicInfo.getMaxFloor()));
        tvAmountUnit.setText(String.format(getResources().getString(R.string.juristic_information_summary_unit)
                , juristicInfo.getCRoom()));

        // Flattens the image records into URL strings for the slider, so three ListImage entries
        // give three pages.
        List<String> list = new ArrayList<>();

        for (ListImage imgUrl : juristicInfo.getListImage()) {
            list.add(imgUrl.getPimgUrl());
        }

        adapterSlide.setImageUriList(list);
        // The indicator is linked to the pager after the slider receives its list, and the adapter
        // is then notified to redraw the pages.
        pageIndicatorImage.setViewPager(imvJuristic);
        adapterSlide.notifyDataSetChanged();

    }

    @Override
    public void setListPost(List<PostDetail> postDetailList) {

        // The notify call that follows is what makes the RecyclerView redraw with the new posts.
        mAdapter.setListData(postDetailList);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field to null so the destroyed view hierarchy is not held by the
        // fragment.
        unbinder.unbind();
    }

    @Override
    public void onItemClicked(PostDetail postDetail) {
        L.e("Post Click " + postDetail.getPostTopic());
        // The post link is opened with ACTION_VIEW, so whichever app handles that URI, typically a
        // browser, shows it.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(postDetail.getPostLink()));
        startActivity(browserIntent);

    }

}
