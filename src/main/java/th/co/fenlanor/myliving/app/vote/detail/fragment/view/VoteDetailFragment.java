/*
 * Shows one vote: its topic, its description, the number of answers, and a list of choices with
 * counts and percentages, plus a confirm button that submits the member's selection. On creation
 * the fragment asks VoteDetailPresenter for the detail and receives it in setVoteDetail. On
 * confirm it sends the selected choices; success shows VoteSuccessfulyDialog, and onCloseDialog,
 * its listener callback, reloads the detail. Loading is shown before each request and dismissed in
 * setVoteDetail, showError or updateVoteAnswerSuccess. voteIsOpen, taken from the last loaded
 * detail, gates the confirm button and list refreshes.
 */
package th.co.fenlanor.myliving.app.vote.detail.fragment.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.app.vote.detail.fragment.adapter.VoteChoiceListItemAdapter;
import th.co.fenlanor.myliving.app.vote.detail.fragment.dialog.VoteSuccessfulyDialog;
import th.co.fenlanor.myliving.app.vote.detail.fragment.presenter.VoteDetailPresenter;
import th.co.fenlanor.myliving.app.vote.detail.fragment.presenter.VoteDetailPresenterImpl;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.pojo.dao.votedetail.ListVoteAnswer;
import th.co.fenlanor.myliving.pojo.dao.votedetail.ListVoteChoice;
import th.co.fenlanor.myliving.pojo.dao.votedetail.VoteDetail;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;
import th.co.fenlanor.myliving.utilities.L;
import th.co.fenlanor.myspace.app.R;

public class VoteDetailFragment extends BaseFragment implements VoteDetailView, VoteChoiceListItemAdapter.VoteChoiceListItemListener, VoteSuccessfulyDialog.ConfirmJobIsCompleteDialogListener {

    public static final String TAG = VoteDetailFragment.class.getSimpleName();

    @BindView(R.id.layout_action_bar)
    MyActionBar actionBar;
    @BindView(th.co.fenlanor.myliving.app.R.id.tvVoteTopic)
    TextView tvVoteTopic;
    @BindView(th.co.fenlanor.myliving.app.R.id.tvVoteDesc)
    TextView tvVoteDesc;
    @BindView(th.co.fenlanor.myliving.app.R.id.tvMemberVoted)
    TextView tvMemberVoted;
    @BindView(th.co.fenlanor.myliving.app.R.id.rvListChoiceVote)
    RecyclerView rvListChoiceVote;
    @BindView(th.co.fenlanor.myliving.app.R.id.btnConfirmVote)
    LinearLayout btnConfirmVote;
    @BindView(th.co.fenlanor.myliving.app.R.id.tvBtnConfirmVote)
    AppCompatTextView tvBtnConfirmVote;
    /**
     * Holds the result of the bind in onCreateView. onDestroyView unbinds it, and unbinding twice
     * throws.
     */
    Unbinder unbinder;

    private VoteChoiceListItemAdapter mAdapter;
    private String voteId;
    private VoteDetailPresenter presenter;

    /**
     * Copied from each loaded detail; it is false until the first detail arrives, so item taps
     * before then do not refresh the list.
     */
    private boolean voteIsOpen;

    /**
     * The Bundle stays empty; the vote id comes from the "voteId" extra read in initInstances.
     */
    public static VoteDetailFragment newInstance(){
        VoteDetailFragment fragment = new VoteDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(th.co.fenlanor.myliving.app.R.layout.activity_vote_detail, container, false);
        // initInstances binds and uses the views itself, so it runs before the bind whose Unbinder
        // is kept.
        initInstances(view);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initInstances(View view) {
        ButterKnife.bind(this, view);
        presenter = new VoteDetailPresenterImpl(this);
        voteId = getIntent().getStringExtra("voteId");
        actionBar.setActivity(getActivity());
        actionBar.setTitle(getString(th.co.fenlanor.myliving.app.R.string.activity_vote_detail_result_vote));
        // The request goes out before mAdapter is created, so setVoteDetail depends on the
        // response arriving after this method returns.
        presenter.inquiryVoteDetail(voteId);

        showLoadingIntermediate();

        mAdapter = new VoteChoiceListItemAdapter(this);
        rvListChoiceVote.setLayoutManager(new LinearLayoutManager(context));
        rvListChoiceVote.setNestedScrollingEnabled(false);
        rvListChoiceVote.setAdapter(mAdapter);
    }

    @Override
    public void showError(String message) {
        dismissLoadingIntermediate();
        // getFragmentManager is null once the fragment is detached, and the alert is then skipped.
        if (getFragmentManager() != null){
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(message)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    @Override
    public void setVoteDetail(VoteDetail model){
        // A response can arrive after the view is destroyed and the bound fields are cleared; the
        // spinner is still dismissed before returning.
        if (getView() == null){
            dismissLoadingIntermediate();
            return;
        }
        tvVoteTopic.setText(model.getVoteTopic());
        tvVoteDesc.setText(model.getVoteDetail());
        tvMemberVoted.setText(String.format(getResources().getString(th.co.fenlanor.myliving.app.R.string.string_format_voting_x_person), model.getListVoteAnswer().size()));

        // Count the answers per choice and mark the choices the current member picked
        double totalVoted = model.getListVoteAnswer().size();
        for (ListVoteChoice listVoteChoice : model.getListVoteChoice()) {
            double personVoted = 0;
            String choiceId = listVoteChoice.getVoteChoiceId();
            // This is the same encrypted id the interactor sends as userIdentify, so a matching
            // answer was made by this member.
            String userIdentify = CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId());
            for (ListVoteAnswer listVoteAnswer : model.getListVoteAnswer()) {
                if (listVoteAnswer.getVoteChoiceId().equals(choiceId)){
                    personVoted += 1;
                    if (userIdentify.equals(listVoteAnswer.getUserIdentify())){
                        listVoteChoice.setMemberSeletedChoice(true);
                    }
                }
            }
            listVoteChoice.setMemberVotedInChoice((int) personVoted);

            // The percentage is this choice's share of all answer entries, truncated by the int
            // cast: 3 of 8 gives 0.375, which becomes 37. With no answers, 0/0 is NaN and the cast
            // yields 0.
            double f = personVoted/totalVoted;
            listVoteChoice.setPercentMemberVotedInChoice((int)(f*100));
            L.e("PercentMemberVotedInChoice : " + personVoted + " / " + totalVoted + " = " + (int) f*100);
        }

        dismissLoadingIntermediate();
        // onViewClicked later reads the selection back through mAdapter.getListChoiceVote.
        mAdapter.setListData(model.getListVoteChoice(), model.getVoteIsMulti());
        mAdapter.notifyDataSetChanged();

        voteIsOpen = model.isVoteIsOpen();
        // A closed vote disables the confirm button, and its label switches to the closed text.
        btnConfirmVote.setEnabled(voteIsOpen);
        tvBtnConfirmVote.setText(voteIsOpen ? th.co.fenlanor.myliving.app.R.string.string_vote : th.co.fenlanor.myliving.app.R.string.activity_vote_detail_vote_is_close);
    }

    @Override
    public void updateVoteAnswerSuccess() {
        dismissLoadingIntermediate();
        if (getFragmentManager() != null){
            VoteSuccessfulyDialog.newInstance()
                    .setListener(this)
                    .show(getFragmentManager(), VoteSuccessfulyDialog.TAG);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClicked() {
        // A tap on a choice redraws the list only while the vote is open.
        if (voteIsOpen){
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(th.co.fenlanor.myliving.app.R.id.btnConfirmVote)
    public void onViewClicked() {
        showLoadingIntermediate();
        // Each choice flagged as selected becomes a ListVoteAnswer carrying only its choice id, so
        // two picks give a two-element array.
        List<ListVoteChoice> listChoiceVote = mAdapter.getListChoiceVote();
        List<ListVoteAnswer> summary = new ArrayList<>();
        for(ListVoteChoice item : listChoiceVote){
            if (item.isMemberSeletedChoice()){
                ListVoteAnswer listVoteAnswer = new ListVoteAnswer();
                listVoteAnswer.setVoteChoiceId(item.getVoteChoiceId());
                summary.add(listVoteAnswer);
            }
        }

        L.e("summary answer : " + new Gson().toJson(summary));
        // The Gson array text travels as the voteChoiceId argument and lands under listVoteAnswer
        // in the request body. With nothing selected, it is an empty array.
        presenter.updateVoteAnswer(voteId, new Gson().toJson(summary));
    }

    @Override
    public void onCloseDialog() {
        // Reloading after the success dialog closes brings in the new answer counts and this
        // member's marked choices.
        showLoadingIntermediate();
        presenter.inquiryVoteDetail(voteId);
    }
}
