/*
 * Shows nearby contacts in four sections (restaurant, provider, neighbor, unknown), each a list
 * inside its own container that is hidden while its list is empty. On view creation it binds the
 * views, creates the presenter with itself as the view, asks for a first search using the current
 * field text, then builds one adapter per section and reruns the search on every text change. The
 * presenter pushes results back through the DiscoveryView setters. Tapping an item's option menu
 * asks the presenter to add that contact as a friend.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.discover.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.discover.adapter.DiscoveryListItemAdapter;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.discover.presenter.DiscoveryPresenter;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.discover.presenter.DiscoveryPresenterImpl;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.custom.MyTextWatcher;
import th.co.fenlanor.myliving.pojo.dao.listnearby.NearbyContact;

public class DiscoverFragment extends BaseFragment
        implements
        DiscoveryView,
        DiscoveryListItemAdapter.DiscoveryContactListener {

    public static final String TAG = DiscoverFragment.class.getSimpleName();

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.layout_nearby_restaurant)
    LinearLayout layoutNearbyRestaurant;
    @BindView(R.id.rv_nearby_restaurant)
    RecyclerView rvNearbyRestaurant;
    @BindView(R.id.layout_nearby_provider)
    LinearLayout layoutNearbyProvider;
    @BindView(R.id.rv_nearby_provider)
    RecyclerView rvNearbyProvider;
    @BindView(R.id.layout_nearby_neighbor)
    LinearLayout layoutNearbyNeighbor;
    @BindView(R.id.rv_nearby_neighbor)
    RecyclerView rvNearbyNeighbor;
    @BindView(R.id.layout_nearby_unknown)
    LinearLayout layoutNearbyUnknown;
    @BindView(R.id.rv_nearby_unknown)
    RecyclerView rvNearbyUnknown;

    /**
     * Created in initInstances. The text watcher and the option menu callback both go through it,
     * so neither works before onCreateView has run.
     */
    private DiscoveryPresenter presenter;
    /**
     * One adapter per section. Each is given this fragment as its listener, so taps from all four
     * lists reach onOptionMenuClick.
     */
    private DiscoveryListItemAdapter restaurantAdapter;
    private DiscoveryListItemAdapter providerAdapter;
    private DiscoveryListItemAdapter neighborAdapter;
    private DiscoveryListItemAdapter unknownAdapter;

    /**
     * Attaches an empty argument Bundle, so getArguments() on the new fragment returns a Bundle
     * rather than null.
     */
    public static DiscoverFragment newInstance() {
        DiscoverFragment fragment = new DiscoverFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        initInstances(view);
        return view;
    }

    private void initInstances(View view) {
        // Must come first: it fills the @BindView fields that every following line reads.
        ButterKnife.bind(this, view);

        presenter = new DiscoveryPresenterImpl(this);
        // The first search uses whatever text the field holds at this point, which is normally
        // empty on first creation.
        presenter.getNearbyFriend(edtSearch.getText().toString());

        restaurantAdapter = new DiscoveryListItemAdapter(this);
        rvNearbyRestaurant.setLayoutManager(new LinearLayoutManager(context));
        rvNearbyRestaurant.setAdapter(restaurantAdapter);
        // With nested scrolling off, the list moves with the enclosing scroll container instead of
        // scrolling on its own. The same applies to the other three lists below.
        rvNearbyRestaurant.setNestedScrollingEnabled(false);

        providerAdapter = new DiscoveryListItemAdapter(this);
        rvNearbyProvider.setLayoutManager(new LinearLayoutManager(context));
        rvNearbyProvider.setAdapter(providerAdapter);
        rvNearbyProvider.setNestedScrollingEnabled(false);

        neighborAdapter = new DiscoveryListItemAdapter(this);
        rvNearbyNeighbor.setLayoutManager(new LinearLayoutManager(context));
        rvNearbyNeighbor.setAdapter(neighborAdapter);
        rvNearbyNeighbor.setNestedScrollingEnabled(false);

        unknownAdapter = new DiscoveryListItemAdapter(this);
        rvNearbyUnknown.setLayoutManager(new LinearLayoutManager(context));
        rvNearbyUnknown.setAdapter(unknownAdapter);
        rvNearbyUnknown.setNestedScrollingEnabled(false);

        // Each text change hands the new text to this lambda, which reruns the nearby search with
        // it.
        edtSearch.addTextChangedListener(new MyTextWatcher(s -> presenter.getNearbyFriend(s)));
    }

    @OnClick(R.id.layout_search_chat)
    void onSearchChatClick() {
        edtSearch.requestFocus();
        showSoftInputKeyboard();
    }

    /**
     * Only the caret is toggled; the field stays editable either way.
     */
    public void setEditTextCursorVisible(boolean bool) {
        edtSearch.setCursorVisible(bool);
    }

    @Override
    public void setRestaurantList(List<NearbyContact> listRestaurant) {
        // The whole section is hidden when the list is empty. For example, 0 contacts gives GONE
        // and 3 gives VISIBLE. The list must not be null, since size() is called on it.
        layoutNearbyRestaurant.setVisibility(listRestaurant.size() > 0 ? View.VISIBLE : View.GONE);
        restaurantAdapter.setContacts(listRestaurant);
        // The full refresh is needed because the adapter is not told which rows changed. The other
        // three setters follow the same pattern.
        restaurantAdapter.notifyDataSetChanged();
    }

    @Override
    public void setProviderList(List<NearbyContact> listProvider) {
        layoutNearbyProvider.setVisibility(listProvider.size() > 0 ? View.VISIBLE : View.GONE);
        providerAdapter.setContacts(listProvider);
        providerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNeighborList(List<NearbyContact> listNeighbor) {
        layoutNearbyNeighbor.setVisibility(listNeighbor.size() > 0 ? View.VISIBLE : View.GONE);
        neighborAdapter.setContacts(listNeighbor);
        neighborAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUnknownList(List<NearbyContact> listUnknown) {
        layoutNearbyUnknown.setVisibility(listUnknown.size() > 0 ? View.VISIBLE : View.GONE);
        unknownAdapter.setContacts(listUnknown);
        unknownAdapter.notifyDataSetChanged();
    }

    @Override
    public String getSearchValue() {
        // Returns the field's current text, which is an empty string when nothing has been typed.
        return edtSearch.getText().toString();
    }

    @Override
    public void onOptionMenuClick(NearbyContact nearbyContact) {
        // Only the contact's user identifier is passed on; the presenter builds the rest of the
        // request.
        presenter.addFriend(nearbyContact.getUserIdentify());
    }
}
