/*
 * Shows the notes shared with one friend and sends note actions on to other screens. When the view
 * is created it binds views, reads the friend's id, name and image from the fragment bundle,
 * builds a presenter for that friend and attaches the adapter. Each onStart asks the presenter for
 * the list and shows a loading indicator, which the presenter's callback, setNoteList or
 * setNoNoteYet, dismisses. The adapter reports taps through onNoteClicked and onOptionClicked,
 * which open the detail screen or an edit/delete sheet. The friend id held in friendId goes into
 * every intent and into the delete call.
 */
package th.co.fenlanor.myliving.app.chat.note.list.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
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
import th.co.fenlanor.myliving.app.chat.note.create.activity.CreateNoteActivity;
import th.co.fenlanor.myliving.app.chat.note.create.fragment.view.CreateNoteFragment;
import th.co.fenlanor.myliving.app.chat.note.detail.activity.NoteDetailActivity;
import th.co.fenlanor.myliving.app.chat.note.list.fragment.adapter.NoteListAdapter;
import th.co.fenlanor.myliving.app.chat.note.list.fragment.presenter.NoteListPresenter;
import th.co.fenlanor.myliving.app.chat.note.list.fragment.presenter.NoteListPresenterImpl;
import th.co.fenlanor.myliving.base.BaseFragment;
import th.co.fenlanor.myliving.components.dialog.action.ActionSheetDialog;
import th.co.fenlanor.myliving.pojo.model.note.Note;

public class NoteListFragment extends BaseFragment implements NoteListFragmentView, NoteListAdapter.NoteListAdapterListener {

    public static final String TAG = NoteListFragment.class.getSimpleName();

    @BindView(R.id.rv_note_list)
    RecyclerView rvNoteList;

    @BindView(R.id.tv_note_list_share_it_now)
    TextView tvNoNoteYet;

    @BindView(R.id.imv_note_list_profile_display)
    CircleImageView imvDisplay;

    @BindView(R.id.tv_note_list_header_message)
    TextView tvHeaderMessage;

    private NoteListPresenter presenter;

    private NoteListAdapter adapter;

    /**
     * Set once in initInstances. It is an empty string when the bundle has no friend_id, and that
     * value is still passed to the presenter, the intents and deleteNote.
     */
    private String friendId;

    /**
     * Arguments start as an empty Bundle. Any friend key that is absent reads as an empty string
     * in initInstances.
     */
    public static NoteListFragment newInstance() {
        NoteListFragment noteListFragment = new NoteListFragment();
        noteListFragment.setArguments(new Bundle());

        return noteListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_note_list, container, false);
        initInstances(rootView);
        return rootView;
    }

    private void initInstances(View rootView) {
        // Binding must come first, because every @BindView field used below stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, rootView);

        friendId = getBundle().getString("friend_id", "");

        tvHeaderMessage.setText(getBundle().getString("friend_name", ""));

        // The avatar placeholder shows while the friend image loads.
        Glide.with(context)
                .load(getBundle().getString("friend_image", ""))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_avatar))
                .into(imvDisplay);

        // The presenter is tied to this friend and uses this fragment as its view, so results come
        // back through setNoteList and setNoNoteYet.
        presenter = new NoteListPresenterImpl(friendId, this);

        adapter = new NoteListAdapter(this);

        // Gives a vertical list with a divider drawn between rows.
        rvNoteList.setLayoutManager(new LinearLayoutManager(context));
        rvNoteList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        rvNoteList.setAdapter(adapter);
    }


    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so coming back from the detail or create screens reloads the
        // list.
        presenter.getNoteList();
        showLoadingIntermediate();
    }

    @Override
    public void setNoteList(List<Note> noteList) {
        // Shows the list and hides the empty-state text. The adapter's data is replaced in full
        // and redrawn, with no diffing.
        dismissLoadingIntermediate();

        rvNoteList.setVisibility(View.VISIBLE);
        tvNoNoteYet.setVisibility(View.GONE);

        adapter.setNotes(noteList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setNoNoteYet() {
        // Does the reverse of setNoteList: it hides the list and shows the empty-state text, and
        // the adapter keeps its old data.
        dismissLoadingIntermediate();
        rvNoteList.setVisibility(View.GONE);
        tvNoNoteYet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNoteClicked(String noteKey) {
        // The detail screen receives the note key and friendId as extras.
        Intent intent = new Intent(context, NoteDetailActivity.class);
        intent.putExtra("note_key", noteKey);
        intent.putExtra("friend_id", friendId);
        startActivity(intent);
    }

    @Override
    public void onOptionClicked(Note note) {
        // If there is no fragment manager, no sheet is shown and the tap is dropped. The positive
        // action opens the edit screen. The negative action asks the presenter to delete this note
        // by its key for the current friend.
        if (getFragmentManager() != null) {
            ActionSheetDialog.newInstance()
                    .setPositiveText("แก้ไข")
                    .setNegativeText("ลบ")
                    .setPositiveListener(() -> navigateToEditNote(note))
                    .setNegativeListener(() -> presenter.deleteNote(note.getNoteKey(), friendId))
                    .show(getFragmentManager(), ActionSheetDialog.TAG);
        }
    }

    @OnClick(R.id.layout_back_page_note_list)
    void onBackClicked() {
        // Closes the hosting screen through the base class helper.
        finishWithDefaultTransition();
    }

    @OnClick(R.id.layout_add_note)
    void onAddNoteClicked() {
        // Opens the create screen for this friend, then plays the base class transition straight
        // after startActivity.
        Intent intent = new Intent(context, CreateNoteActivity.class);
        intent.putExtra("friend_id", friendId);
        // 100: create mode
        intent.putExtra("mode", CreateNoteFragment.MODE_CREATE);
        startActivity(intent);

        playDefaultTransition();
    }

    private void navigateToEditNote(Note note) {
        Intent intent = new Intent(context, CreateNoteActivity.class);
        intent.putExtra("friend_id", friendId);
        // 101: edit mode
        intent.putExtra("mode", CreateNoteFragment.MODE_EDIT);

        // The whole note is sent as a JSON string under the note extra, together with friend_id
        // and the edit mode.
        intent.putExtra("note", new Gson().toJson(note));

        startActivity(intent);
        playDefaultTransition();
    }
}
