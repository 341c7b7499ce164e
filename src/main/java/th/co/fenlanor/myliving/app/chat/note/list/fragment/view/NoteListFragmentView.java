/*
 * Callbacks through which the note list presenter tells the screen it has a non-empty list or that
 * there are no notes.
 */
package th.co.fenlanor.myliving.app.chat.note.list.fragment.view;

import java.util.List;

import th.co.fenlanor.myliving.pojo.model.note.Note;

public interface NoteListFragmentView {

    void setNoteList(List<Note> noteList);

    void setNoNoteYet();
}
