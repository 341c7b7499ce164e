package th.co.fenlanor.myliving.manager.firebase.listener;

import th.co.fenlanor.myliving.pojo.model.note.Note;

/**
 * A note (noteType 0) and then its comments (noteType 1) as they arrive.
 */
public interface NoteDetailListener {
    void onNoteAdded(Note note);
}
