/*
 * Loads a member's notes through RTDBManager and hands them to a NoteListFragmentView, acting as
 * its own NoteListListener. getNoteList resets the buffer and starts a fetch. Each onNoteReceived
 * appends one note and pushes the growing list to the view, while onNoNote shows the empty state.
 * deleteNote reloads from scratch when the delete callback fires.
 */
package th.co.fenlanor.myliving.app.chat.note.list.fragment.presenter;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.app.chat.note.list.fragment.view.NoteListFragmentView;
import th.co.fenlanor.myliving.manager.firebase.RTDBManager;
import th.co.fenlanor.myliving.manager.firebase.listener.NoteListListener;
import th.co.fenlanor.myliving.pojo.model.note.Note;
import th.co.fenlanor.myliving.utilities.AppSession;

public class NoteListPresenterImpl implements NoteListPresenter, NoteListListener {


    private List<Note> notes;
    private NoteListFragmentView fragmentView;
    private RTDBManager rtdbManager;
    private String memberId;

    public NoteListPresenterImpl(String memberId, NoteListFragmentView fragmentView) {
        this.fragmentView = fragmentView;
        this.memberId = memberId;
        // The manager is obtained for the session's member, while the memberId passed in decides
        // whose notes are listed.
        rtdbManager = RTDBManager.getInstance(AppSession.getInstance().getMemberId());
    }

    @Override
    public void getNoteList() {
        // A fresh list per load keeps a reload from repeating earlier notes; notes stays null
        // until this runs, so callbacks must not arrive before it.
        notes = new ArrayList<>();
        rtdbManager.getNoteList(memberId, this);
    }

    @Override
    public void deleteNote(String memberId, String noteKey) {
        // Whenever the callback fires, it starts a full reload through getNoteList, which resets
        // the buffered list.
        rtdbManager.deleteNote(memberId, noteKey, (databaseError, databaseReference) -> getNoteList());
    }

    @Override
    public void onNoteReceived(Note note) {
        notes.add(note);
        if(notes.size() > 0){
            // The same list object is passed on every call; after three notes the view has been
            // called three times, with sizes 1, 2 and 3.
            fragmentView.setNoteList(notes);
        }
        else{
            fragmentView.setNoNoteYet();
        }
    }

    @Override
    public void onNoNote() {
        fragmentView.setNoNoteYet();
    }


}
