/*
 * Actions a note list screen asks of its presenter: load the list, or delete one note.
 */
package th.co.fenlanor.myliving.app.chat.note.list.fragment.presenter;

public interface NoteListPresenter {
    void getNoteList();

    void deleteNote(String memberId, String noteKey);
}
