/*
 * Shows the signed-in member's profile header and their contacts in four sections, juristic,
 * neighbor, service and unknown, each a RecyclerView with its own adapter. On view creation it
 * binds views, loads the profile, creates the presenter and asks for the full list; typing in the
 * search box or pressing the keyboard's search action asks again with the text. Row taps open a
 * chat room through the presenter, and the row options menu leads to rename, block and delete
 * dialogs whose confirmations call the presenter. The presenter answers through the
 * ContactListView methods, which fill the sections or show an error dialog.
 */
package th.co.fenlanor.myliving.app.chat.dashboard.fragment.contact.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.contact.adapter.ContactListItemAdapter;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.contact.presenter.ContactListPresenter;
import th.co.fenlanor.myliving.app.chat.dashboard.fragment.contact.presenter.ContactListPresenterImpl;
import th.co.fenlanor.myliving.app.chat.room.activity.ChatRoomActivity;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.custom.MyTextWatcher;
import th.co.fenlanor.myliving.components.dialog.action.ActionSheetDialog;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.components.dialog.editcontact.EditContactDialog;
import th.co.fenlanor.myliving.pojo.dao.listcontact.ListContact;
import th.co.fenlanor.myliving.pojo.model.message.LastMessage;
import th.co.fenlanor.myliving.utilities.AppConst;
import th.co.fenlanor.myliving.utilities.AppSession;

public class ContactListFragment extends BaseFragment implements ContactListView, ContactListItemAdapter.ContactListItemListener, EditContactDialog.EditContactListener {
    public static final String TAG = ContactListFragment.class.getSimpleName();

    @BindView(R.id.layout_contact_list_juristic) LinearLayout layoutJuristicSection;
    @BindView(R.id.layout_contact_list_neighbor) LinearLayout layoutNeighborSection;
    @BindView(R.id.layout_contact_list_profile) LinearLayout layoutProfile;
    @BindView(R.id.layout_contact_list_service) LinearLayout layoutServiceSection;
    @BindView(R.id.layout_contact_list_unknown) LinearLayout layoutUnknownSection;
    @BindView(R.id.edt_search) EditText edtSearch;
    @BindView(R.id.imv_contact_list_my_profile_display) CircleImageView imvMyDisplay;
    @BindView(R.id.rv_contact_list_juristic) RecyclerView rvJuristic;
    @BindView(R.id.rv_contact_list_neighbor) RecyclerView rvNeighbor;
    @BindView(R.id.rv_contact_list_service) RecyclerView rvService;
    @BindView(R.id.rv_contact_list_unknown) RecyclerView rvUnknown;
    @BindView(R.id.tv_contact_list_my_profile_name) TextView tvMyName;

    private ContactListPresenter presenter;
    private ContactListItemAdapter juristicAdapter;
    private ContactListItemAdapter neighborAdapter;
    private ContactListItemAdapter serviceAdapter;
    private ContactListItemAdapter unknownAdapter;

    /**
     * The arguments are an empty Bundle; nothing is read from them in this class.
     */
    public static ContactListFragment newInstance() {
        ContactListFragment fragment = new ContactListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_contact_list, container, false);
        initInstances(view);
        return view;
    }

    private void initInstances(View rootView) {
        // ButterKnife must bind before any bound field below is touched; every @BindView field is
        // null until this runs.
        ButterKnife.bind(this, rootView);

        Glide.with(context).load(AppSession.getInstance().getProfileImage()).apply(new RequestOptions().placeholder(R.drawable.icon_avatar)).into(imvMyDisplay);
        // The header shows the first and last name from AppSession through a two-value format
        // string.
        tvMyName.setText(String.format(getResources().getString(R.string.string_format_2_string_variable), AppSession.getInstance().getFirstName(), AppSession.getInstance().getLastName()));

        presenter = new ContactListPresenterImpl(this);
        // An empty search value makes the interactor leave out the filter, so the first request
        // asks for the unfiltered list.
        presenter.getContactList("");

        // Every text change reloads the list with the new text; the profile header is hidden while
        // any text is typed and shown again once the box is cleared, for example hidden after
        // typing 'a' and visible again after deleting it.
        edtSearch.addTextChangedListener(new MyTextWatcher(text -> {
            presenter.getContactList(text);
            layoutProfile.setVisibility(text.length() > 0 ? View.GONE : View.VISIBLE);
        }));
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed and triggers a reload with the box's
            // text; returning false for other actions lets the EditText handle them as usual.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                presenter.getContactList(edtSearch.getText().toString());
                return true;
            }
            return false;
        });

        initialContactListAdapter();
    }

    /**
     * The four sections share one setup: a vertical LinearLayoutManager, nested scrolling turned
     * off, and an adapter that reports row events back to this fragment.
     */
    private void initialContactListAdapter() {
        juristicAdapter = new ContactListItemAdapter(this);
        rvJuristic.setLayoutManager(new LinearLayoutManager(context));
        rvJuristic.setNestedScrollingEnabled(false);
        rvJuristic.setAdapter(juristicAdapter);

        neighborAdapter = new ContactListItemAdapter(this);
        rvNeighbor.setLayoutManager(new LinearLayoutManager(context));
        rvNeighbor.setNestedScrollingEnabled(false);
        rvNeighbor.setAdapter(neighborAdapter);

        serviceAdapter = new ContactListItemAdapter(this);
        rvService.setLayoutManager(new LinearLayoutManager(context));
        rvService.setNestedScrollingEnabled(false);
        rvService.setAdapter(serviceAdapter);

        unknownAdapter = new ContactListItemAdapter(this);
        rvUnknown.setLayoutManager(new LinearLayoutManager(context));
        rvUnknown.setNestedScrollingEnabled(false);
        rvUnknown.setAdapter(unknownAdapter);
    }

    @Override
    public void onOptionMenuClicked(ListContact contact) {
        // Without a fragment manager no action sheet is shown and the tap does nothing.
        if (getFragmentManager() != null) {
            // user type 2 contacts cannot be blocked
            if (contact.getUserType() == AppConst.CONTACT_USER_TYPE_JURISTIC) {
                // The positive button renames through EditContactDialog and the negative one
                // deletes after a confirmation dialog.
                ActionSheetDialog.newInstance()
                        .setPositiveText("เปลี่ยนชื่อ")
                        .setNegativeText("ลบ")
                        .setPositiveListener(() -> editContactName(contact))
                        .setNegativeListener(() -> deleteContactName(contact))
                        .show(getFragmentManager(), ActionSheetDialog.TAG);
            } else {
                // Every other user type also gets the general block action, wired to
                // blockContactName.
                ActionSheetDialog.newInstance()
                        .setPositiveText("เปลี่ยนชื่อ")
                        .setGeneralText("บล็อค")
                        .setNegativeText("ลบ")
                        .setPositiveListener(() -> editContactName(contact))
                        .setNegativeListener(() -> deleteContactName(contact))
                        .setGeneralListener(() -> blockContactName(contact))
                        .show(getFragmentManager(), ActionSheetDialog.TAG);
            }
        }
    }

    /**
     * This fragment is set as the dialog's listener, and onChangeContactName below is the
     * EditContactListener method that starts the rename request.
     */
    public void editContactName(ListContact contact) {
        if (getFragmentManager() != null) {
            EditContactDialog.newInstance()
                    .setListener(this)
                    .setContactName(contact)
                    .show(getFragmentManager(), EditContactDialog.TAG);
        }
    }

    public void blockContactName(ListContact contact) {
        if (getFragmentManager() != null) {
            // Asks for confirmation first; only the positive button sends the block request, with
            // true, for the contact's userIdTo.
            MyAlertDialog.newInstance()
                    .setTitle("ยืนยัน")
                    .setContent(String.format(getResources().getString(R.string.string_format_your_want_to_block), contact.getFriendName()))
                    .setNegativeEnable(true)
                    .setPositiveListener(() -> {
                        dismissLoadingIntermediate();
                        presenter.blockContact(contact.getUserIdTo(), true);
                    })
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    public void deleteContactName(ListContact contact) {
        if (getFragmentManager() != null) {
            // Same confirmation flow as blocking, but the positive button sends a delete request
            // for the contact's userIdTo.
            MyAlertDialog.newInstance()
                    .setTitle("ยืนยัน")
                    .setContent(String.format(getResources().getString(R.string.string_format_your_want_to_delete), contact.getFriendName()))
                    .setNegativeEnable(true)
                    .setPositiveListener(() -> {
                        dismissLoadingIntermediate();
                        presenter.deleteContact(contact.getUserIdTo());
                    })
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    @Override
    public void onContactClicked(ListContact contact) {
        // A tap only starts the presenter's room lookup; navigation happens later in
        // navigateToChatRoom, not here.
        presenter.validateExistingRoom(contact);
    }

    @Override
    public void onUnblockContactClicked(ListContact contact) {
        if (getFragmentManager() != null) {
            // Unblocking reuses blockContact with false, after the same kind of confirmation
            // dialog as blocking.
            MyAlertDialog.newInstance()
                    .setTitle("ยืนยัน")
                    .setContent(String.format(getResources().getString(R.string.string_format_your_want_to_unblock), contact.getFriendName()))
                    .setNegativeEnable(true)
                    .setPositiveListener(() -> {
                        dismissLoadingIntermediate();
                        presenter.blockContact(contact.getUserIdTo(), false);
                    })
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    @Override
    public void setNeighborList(List<ListContact> contactList) {
        // A section is hidden when its list is empty and shown otherwise; the adapter then takes
        // the new list and redraws all rows with notifyDataSetChanged, and the other three setters
        // follow the same pattern.
        layoutNeighborSection.setVisibility(contactList.size() > 0 ? View.VISIBLE : View.GONE);
        neighborAdapter.setContacts(contactList);
        neighborAdapter.notifyDataSetChanged();
    }

    @Override
    public void setJuristicList(List<ListContact> contactList) {
        layoutJuristicSection.setVisibility(contactList.size() > 0 ? View.VISIBLE : View.GONE);
        juristicAdapter.setContacts(contactList);
        juristicAdapter.notifyDataSetChanged();
    }

    @Override
    public void setServiceList(List<ListContact> contactList) {
        layoutServiceSection.setVisibility(contactList.size() > 0 ? View.VISIBLE : View.GONE);
        serviceAdapter.setContacts(contactList);
        serviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUnknownList(List<ListContact> contactList) {
        layoutUnknownSection.setVisibility(contactList.size() > 0 ? View.VISIBLE : View.GONE);
        unknownAdapter.setContacts(contactList);
        unknownAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAlertDialog(String title, String content) {
        // Any loading indicator is dismissed before the fragment manager check, so it goes away
        // even when no dialog can be shown.
        dismissLoadingIntermediate();
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle(title)
                    .setContent(content)
                    .show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

    @OnClick(R.id.layout_contact_list_search)
    void onSearchChatClick() {
        edtSearch.requestFocus();
        showSoftInputKeyboard();
    }

    /**
     * Lets other code show or hide the cursor in the search box without changing its text.
     */
    public void setEditTextCursorVisible(boolean isVisible) {
        edtSearch.setCursorVisible(isVisible);
    }

    @Override
    public String getSearchValue() {
        return edtSearch.getText().toString();
    }

    @Override
    public void navigateToChatRoom(String roomId, ListContact contact, LastMessage lastMessage) {
        // The room key and the contact, as Gson JSON, come from the arguments; the name, image,
        // member id, creation time, dbl value, user type and block flag are taken from
        // lastMessage, and the telephone comes from the contact. The whole lastMessage is also
        // passed as JSON under roomData, and renaming any key changes what the started activity
        // receives under that name.
        Intent history = new Intent(context, ChatRoomActivity.class);
        history.putExtra("key", roomId);
        history.putExtra("contact", new Gson().toJson(contact));
        history.putExtra("friend_image", lastMessage.getToMemberImage());
        history.putExtra("friend_name", lastMessage.getRoomName());
        history.putExtra("friend_id", lastMessage.getToMemberId());
        history.putExtra("create_on", lastMessage.getCreateOn());
        history.putExtra("dbl", lastMessage.getDblJurPj());
        history.putExtra("user_type", lastMessage.getUserType());
        history.putExtra("block", lastMessage.isBlock());
        history.putExtra("friend_telephone", contact.getFriendTelephone());
        history.putExtra("roomData", new Gson().toJson(lastMessage));
        startActivity(history);
        playDefaultTransition();
    }

    @Override
    public void onChangeContactName(String userIdTo, String friendName) {
        // The EditContactListener callback with the new name; a loading indicator is shown before
        // the rename request goes out, and showError dismisses it if the request fails.
        showLoadingIntermediate();
        presenter.updateContactName(userIdTo, friendName);
    }

    @Override
    public void showError(String errorString) {
        // Server errors arrive here already reduced to a message; the dialog uses a fixed Error
        // title and has no button listeners set.
        dismissLoadingIntermediate();
        if (getFragmentManager() != null) {
            MyAlertDialog.newInstance()
                    .setTitle("Error")
                    .setContent(errorString).show(getFragmentManager(), MyAlertDialog.TAG);
        }
    }

}
