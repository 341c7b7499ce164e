/*
 * Callbacks the presenter uses to hand the fragment the loaded note, its comments and the outcome
 * of comment and delete requests.
 */
package th.co.fenlanor.myliving.app.chat.note.detail.fragment.view;

import java.util.List;

import th.co.fenlanor.myliving.base.BaseView;
import th.co.fenlanor.myliving.pojo.model.note.Note;

public interface NoteDetailFragmentView extends BaseView {
    void setNoteTitle(Note noteTitle);
    void setNoteCommentList(List<Note> noteList);
    void updateCommentSuccess();
    void deleteNoteSuccess();
}
