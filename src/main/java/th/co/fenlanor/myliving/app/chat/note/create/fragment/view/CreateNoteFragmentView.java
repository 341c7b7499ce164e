/*
 * Callbacks the presenter uses to drive the editor: completion, error text, the image list, an
 * existing note's text, and rejected input.
 */
package th.co.fenlanor.myliving.app.chat.note.create.fragment.view;

import android.net.Uri;

import java.util.List;

import th.co.fenlanor.myliving.pojo.model.note.Note;

public interface CreateNoteFragmentView {
  void onComplete();
  void onError(String message);
  void setImageList(List<Uri> imageUri);
  void setExistNoteDetail(Note note);

  void validateFailed();
}
