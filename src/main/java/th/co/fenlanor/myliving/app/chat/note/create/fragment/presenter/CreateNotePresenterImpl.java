/*
 * Holds the editor's state between the fragment and the realtime database manager: a list of image
 * URIs and, in edit mode, the note decoded from JSON. Image edits change the list and push the
 * whole list back to the view. createNote builds a new note from session data, and updateNote
 * rewrites the loaded note's text and images. Both hand the write to RTDBManager with this object
 * as completion listener, and onComplete reports success or the database error message to the
 * view. updateNote depends on initialExistNote having run first, because note is null until then.
 */
package th.co.fenlanor.myliving.app.chat.note.create.fragment.presenter;

import android.net.Uri;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.app.chat.note.create.fragment.view.CreateNoteFragmentView;
import th.co.fenlanor.myliving.manager.firebase.RTDBManager;
import th.co.fenlanor.myliving.pojo.model.note.Note;
import th.co.fenlanor.myliving.utilities.AppConst;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;

public class CreateNotePresenterImpl implements CreateNotePresenter, DatabaseReference.CompletionListener {
  private CreateNoteFragmentView createNoteFragmentView;
  /**
   * Shared by create and edit. In edit mode it starts with the note's stored image strings parsed
   * into URIs, and newly cropped images are added to it.
   */
  private List<Uri> imageList;
  private RTDBManager rtdbManager;
  private String friendId;
  private Note note;

  public CreateNotePresenterImpl(String friendId, CreateNoteFragmentView createNoteFragmentView) {
    this.createNoteFragmentView = createNoteFragmentView;
    this.imageList = new ArrayList<>();
    // The manager is taken for the member id held in the session when the presenter is built.
    this.rtdbManager = RTDBManager.getInstance(AppSession.getInstance().getMemberId());
    this.friendId = friendId;
  }

  @Override
  public void initialExistNote(String noteJson) {
    Note note = new Gson().fromJson(noteJson, Note.class);
    this.note = note;
    createNoteFragmentView.setExistNoteDetail(note);

    // A note without images leaves the list empty and does not touch the view's image pager.
    if (this.note.getImages() != null) {
      for(String img: this.note.getImages()) {
        Uri uri = Uri.parse(img);
        this.imageList.add(uri);
      }
      createNoteFragmentView.setImageList(this.imageList);
    }
  }

  @Override
  public void createNote(String message) {
    // 1. validate
    if (message.equals("") && imageList.size() <= 0) {
      createNoteFragmentView.validateFailed();
    } else {
      // 2. initialize Note
      Note note = new Note.NoteBuilder()
          .setFromMemberId(CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()))
          .setMessage(message)
          .setTimestamp(System.currentTimeMillis())
          .setNoteType(AppConst.NOTE_TYPE_TITLE)
          .setFromMemberName(AppSession.getInstance().getFullName())
          .setFromMemberImage(AppSession.getInstance().getProfileImage())
          .createNote();

      rtdbManager.createNote(note, imageList, friendId, this);
    }
  }

  @Override
  public void updateNote(String message) {
    note.setMessage(message);

    // Starts as a copy of every current URI. Entries matching an image already stored on the note
    // are moved into image, and the rest are passed to the manager as new images. For example,
    // stored [a, b] and list [a, c] give image [a] and noteToUndateList [c].
    List<Uri> noteToUndateList = new ArrayList<>(this.imageList);
    List<String> image = new ArrayList<>();
    if (note.getImages() != null) {
      for(String img: note.getImages()) {
        for (int i = 0; i < noteToUndateList.size(); i++) {
          Uri u = noteToUndateList.get(i);
          if (u.toString().equals(img)) {
            image.add(u.toString());
            noteToUndateList.remove(i);
          }
        }
      }
    }
    // An image the user removed drops out here, because only stored strings still present in the
    // list are kept.
    note.setImages(image);

    List<String> noteToDeleteList = new ArrayList<>();

    rtdbManager.updateNote(note, noteToUndateList, noteToDeleteList, this);
  }

  @Override
  public void addImage(Uri uri) {
    imageList.add(uri);
    createNoteFragmentView.setImageList(imageList);
  }

  @Override
  public void removeImage(Uri uri) {
    imageList.remove(uri);
    createNoteFragmentView.setImageList(imageList);
  }

  @Override
  public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
    if (databaseError == null) {
      createNoteFragmentView.onComplete();
    } else {
      createNoteFragmentView.onError(databaseError.getMessage());
    }
  }
}
