package th.co.fenlanor.myliving.manager.firebase.listener;

import th.co.fenlanor.myliving.pojo.model.note.Note;

/**
 * The notes shared with a contact, one at a time, or none.
 */
public interface NoteListListener {
    void onNoteReceived(Note note);

    void onNoNote();
}
