/*
 * Operations the note detail screen asks of its presenter: loading, commenting on and deleting one
 * note, reading it back and detaching updates.
 */
package th.co.fenlanor.myliving.app.chat.note.detail.fragment.presenter;

import android.net.Uri;

import th.co.fenlanor.myliving.pojo.model.note.Note;

public interface NoteDetailPresenter {
    void queryNote();
    void updateNoteComment(String comment, Uri imageUri);
    void deleteNote();
    Note getNoteTitle();
    void removeListener();
}
