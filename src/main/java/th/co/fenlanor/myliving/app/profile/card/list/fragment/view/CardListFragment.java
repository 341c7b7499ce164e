/*
 * Shows the user's saved payment cards and lets them add, edit or delete one. Views are bound, and
 * the presenter and adapter are created, when the view is inflated. Each onStart asks the
 * presenter to load the cards, and the presenter answers through the CardListView methods, which
 * hide the loading indicator and fill or hide the list. Edit and delete start from the adapter's
 * edit icon: edit opens CardActivity with the card's details, while delete goes through the
 * presenter, which reloads the list afterwards.
 */
package th.co.fenlanor.myliving.app.profile.card.list.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.profile.card.card.activity.CardActivity;
import th.co.fenlanor.myliving.app.profile.card.list.fragment.adapter.CardListItemAdapter;
import th.co.fenlanor.myliving.app.profile.card.list.fragment.presenter.CardListPresenter;
import th.co.fenlanor.myliving.app.profile.card.list.fragment.presenter.CardListPresenterImpl;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.action.ActionSheetDialog;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.ui.MyActionBar;
import th.co.fenlanor.myliving.pojo.dao.card.CardList;

public class CardListFragment extends BaseFragment implements CardListView, CardListItemAdapter.CardListItemListener {
    public static final String TAG = CardListFragment.class.getSimpleName();

    @BindView(R.id.rv_card_list)
    RecyclerView rvCardList;
    @BindView(R.id.action_bar_card_list)
    MyActionBar actionBar;

    private CardListPresenter presenter;
    private CardListItemAdapter adapter;

    public static CardListFragment newInstance() {
        CardListFragment fragment = new CardListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_card_list, container, false);
        initInstances(rootView);
        return rootView;
    }

    /**
     * Must run before onStart, because onStart uses the presenter. ButterKnife.bind has to come
     * first because only it sets actionBar and rvCardList.
     */
    public void initInstances(View rootView) {
        ButterKnife.bind(this, rootView);
        presenter = new CardListPresenterImpl(this);
        actionBar.setActivity(getActivity());
        showLoadingIntermediate();

        /*
         *  Initial Adapter
         * */
        adapter = new CardListItemAdapter(this);
        rvCardList.setLayoutManager(new LinearLayoutManager(context));
        rvCardList.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time this screen starts again, including after CardActivity finishes, so an
        // added or edited card shows up.
        presenter.getCardList();
    }

    /*
     * Button's click handler
     * */
    @OnClick(R.id.btn_card_list_add_new_card)
    void onAddNewCardClicked() {
        Intent intent = new Intent(context, CardActivity.class);
        // Mode 100 opens CardActivity for a new card, while the edit path sends 101 with the
        // card's details.
        intent.putExtra("mode", 100);
        startActivity(intent);
        playDefaultTransition();
    }

    /*
     * View's handler
     * */
    @Override
    public void setCardListAdapter(List<CardList> cardList) {
        // Expects a non-empty list, which the presenter guarantees. Item 0 is reported as
        // selected, and the list is made visible again in case showNoCard hid it earlier.
        dismissLoadingIntermediate();
        onCardSelected(cardList.get(0));
        rvCardList.setVisibility(View.VISIBLE);
        adapter.setCards(cardList);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showNoCard() {
        dismissLoadingIntermediate();
        rvCardList.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        dismissLoadingIntermediate();
        // Skipped when the fragment has no fragment manager, so a reply arriving after detachment
        // shows no dialog.
        if (getFragmentManager() != null)
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(error)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
    }

    @Override
    public void onEditingClicked(CardList cardList) {
        if (getFragmentManager() != null)
            ActionSheetDialog.newInstance()
                    .setPositiveText(getString(R.string.fragment_card_list_action_dialog_tv_edit))
                    .setNegativeText(getString(R.string.fragment_card_list_action_dialog_tv_delete))
                    .setPositiveListener(() -> {
                                Intent intent = new Intent(context, CardActivity.class);
                                intent.putExtra("mode", 101);
                                intent.putExtra("card_id", cardList.getTokenId());
                                intent.putExtra("name", cardList.getmCardName());
                                intent.putExtra("expire_month", Integer.parseInt(cardList.getCardExpMonth()));
                                // The month and year strings must be numeric, or parseInt throws.
                                // The year is cut to its last two digits, so a parsed 1234 would
                                // be sent as 34.
                                intent.putExtra("expire_year", Integer.parseInt(cardList.getCardExpYear()) % 100);
                                intent.putExtra("last_digits", cardList.getCardNumber());
                                startActivity(intent);
                                playDefaultTransition();
                            }
                    )
                    .setNegativeListener(() -> {
                        // Shows loading before the delete. The presenter's reload afterwards ends
                        // in a view call that dismisses it, and a failed delete dismisses it
                        // through showError.
                        showLoadingIntermediate();
                        presenter.deleteCard(cardList.getTokenId());
                    })
                    .show(getFragmentManager(), ActionSheetDialog.TAG);
    }

    @Override
    public void onCardSelected(CardList cardList) {
    }
}
