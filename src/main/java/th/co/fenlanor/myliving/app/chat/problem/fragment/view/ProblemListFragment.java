/*
 * Fragment that shows a chat partner's name and avatar above a list of problems loaded from the
 * server. On view creation it binds the views with ButterKnife and reads the partner name, image
 * URL and database URL from its bundle. It then starts the presenter's fetch and loads the avatar
 * with Glide. The presenter later calls setProblemList, which swaps the adapter's data and redraws
 * the whole list.
 */
package th.co.fenlanor.myliving.app.chat.problem.fragment.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.problem.fragment.adapter.ProblemListAdapter;
import th.co.fenlanor.myliving.app.chat.problem.fragment.presenter.ProblemListPresenter;
import th.co.fenlanor.myliving.app.chat.problem.fragment.presenter.ProblemListPresenterImpl;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.pojo.dao.problemlist.ProblemDetail;

public class ProblemListFragment extends BaseFragment implements ProblemListView {

    public final static String TAG = ProblemListFragment.class.getSimpleName();

    @BindView(R.id.tv_problem_list_header_message)
    TextView tvHeader;

    @BindView(R.id.imv_problem_list_profile_display)
    CircleImageView imvDisplay;

    @BindView(R.id.rv_problem_list)
    RecyclerView rvProblemList;

    private ProblemListAdapter adapter;
    private ProblemListPresenter presenter;

    /**
     * Attaches an empty Bundle as the arguments. The keys read in initInstances fall back to empty
     * strings when they are absent.
     */
    public static ProblemListFragment newInstance() {
        ProblemListFragment fragment = new ProblemListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_problem_list, container, false);
        initInstances(view);
        return view;
    }

    private void initInstances(View view) {

        // Must run first, because the RecyclerView, header and avatar fields stay null until
        // binding.
        ButterKnife.bind(this, view);
        String name = getBundle().getString("friend_name", "");
        String image = getBundle().getString("friend_image", "");

        presenter = new ProblemListPresenterImpl(this);
        adapter = new ProblemListAdapter();
        rvProblemList.setLayoutManager(new LinearLayoutManager(context));
        rvProblemList.setAdapter(adapter);

        // Starts only after the adapter is created and attached, because the response ends in
        // setProblemList, which uses the adapter.
        presenter.getProblemList(getBundle().getString("dbl", ""));

        // Shows the avatar placeholder until the image from the given URL has loaded.
        Glide.with(context)
                .load(image)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_avatar))
                .into(imvDisplay);

        tvHeader.setText(name);
    }

    @OnClick(R.id.layout_back_page_problem_list)
    void onBackClick() {

        finishWithDefaultTransition();
    }

    @Override
    public void setProblemList(List<ProblemDetail> problemDetails) {

        // Replaces the adapter's list reference instead of appending to it. notifyDataSetChanged
        // then redraws every row.
        adapter.setProblemDetails(problemDetails);
        adapter.notifyDataSetChanged();
    }
}
