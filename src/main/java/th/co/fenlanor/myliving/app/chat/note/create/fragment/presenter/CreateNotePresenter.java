/*
 * Actions the note editor asks of its presenter: load an existing note, save it, and edit the
 * pending image list.
 */
package th.co.fenlanor.myliving.app.chat.note.create.fragment.presenter;

import android.net.Uri;

public interface CreateNotePresenter {
  void initialExistNote(String noteJson);
  void createNote(String message);
  void updateNote(String message);
  void addImage(Uri uri);
  void removeImage(Uri uri);
}
