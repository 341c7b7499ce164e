/*
 * Loads one note and its comments, posts new comments and deletes the note, reporting back through
 * NoteDetailFragmentView. queryNote registers this object as the NoteDetailListener, and each
 * onNoteAdded call routes the incoming note either to the title or to the growing comment list. A
 * comment with a photo first uploads the photo to Firebase Storage and fetches its download URL
 * before the comment is written. Each database or storage failure ends in showError.
 */
package th.co.fenlanor.myliving.app.chat.note.detail.fragment.presenter;

import android.net.Uri;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;
import java.util.List;

import th.co.fenlanor.myliving.app.chat.note.detail.fragment.view.NoteDetailFragmentView;
import th.co.fenlanor.myliving.manager.firebase.RTDBManager;
import th.co.fenlanor.myliving.manager.firebase.listener.NoteDetailListener;
import th.co.fenlanor.myliving.pojo.model.note.Note;
import th.co.fenlanor.myliving.utilities.AppConst;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myliving.utilities.CryptoUtils;

public class NoteDetailPresenterImpl implements NoteDetailPresenter, NoteDetailListener {
    private NoteDetailFragmentView detailFragmentView;
    private RTDBManager rtdbManager;
    /**
     * friendId is only used when deleting the note.
     */
    private String noteKey, friendId;
    /**
     * Null until the title note arrives through onNoteAdded.
     */
    private Note noteTitle;
    private List<Note> noteList;

    public NoteDetailPresenterImpl(String noteKey, String friendId, NoteDetailFragmentView detailFragmentView) {
        this.detailFragmentView = detailFragmentView;
        this.noteKey = noteKey;
        this.friendId = friendId;
        this.rtdbManager = RTDBManager.getInstance(AppSession.getInstance().getMemberId());
    }

    @Override
    public void queryNote() {
        // Each query starts from an empty comment list, and onNoteAdded relies on this list
        // already existing.
        noteList = new ArrayList<>();
        rtdbManager.queryNote(noteKey, this);
    }

    @Override
    public void updateNoteComment(String comment, Uri imageUri) {
        List<String> images = new ArrayList<>();
        if (imageUri != null) {
            // uid is the encrypted member id, the same form the fragment compares against a note's
            // fromMemberId.
            String uid = CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId());
            long currentTime = System.currentTimeMillis();
            // The file name is the MD5 of uid followed by the current milliseconds, e.g. uid "abc"
            // at 42 ms gives md5("abc42"), stored as notes/<noteKey>/<hash>.jpg.
            String prefName = CryptoUtils.md5(uid + String.valueOf(currentTime));
            StorageReference storageReference = FirebaseStorage.getInstance().getReference();
            String path = "notes" + "/" + noteKey + "/" + prefName + ".jpg";
            // The comment is written only after both the upload and the download-URL lookup
            // succeed; a failure at either step goes to showError and nothing is written.
            storageReference.child(path)
                    .putFile(imageUri)
                    .addOnSuccessListener(taskSnapshot -> taskSnapshot.getStorage()
                            .getDownloadUrl()
                            .addOnSuccessListener(downloadUrl -> {
                                images.add(downloadUrl.toString());
                                createNoteCommentToUpdate(comment, uid, images);
                            })
                            .addOnFailureListener(e -> detailFragmentView.showError(e.getMessage())))
                    .addOnFailureListener(e -> detailFragmentView.showError(e.getMessage()));
        } else {
            // Without a photo the comment is written at once with an empty image list.
            createNoteCommentToUpdate(comment, CryptoUtils.encryptMemberId(AppSession.getInstance().getMemberId()), images);
        }
    }

    @Override
    public void deleteNote() {
        // A null databaseError means the delete succeeded.
        rtdbManager.deleteNote(noteKey, friendId, (databaseError, databaseReference) -> {
            if (databaseError == null) {
                detailFragmentView.deleteNoteSuccess();
            } else {
                detailFragmentView.showError(databaseError.getMessage());
            }
        });
    }

    @Override
    public Note getNoteTitle() {
        return noteTitle;
    }

    @Override
    public void removeListener() {
        rtdbManager.removeEventListener();
    }

    /**
     * A comment is appended to the shared list, and that same list object is handed to the view
     * each time.
     */
    @Override
    public void onNoteAdded(Note note) {
        // Note type 0 is the note itself, anything else is a comment
        if (note.getNoteType() == AppConst.NOTE_TYPE_TITLE) {
            this.noteTitle = note;
            detailFragmentView.setNoteTitle(note);
        } else {
            noteList.add(note);
            detailFragmentView.setNoteCommentList(noteList);
        }
    }

    /**
     * Builds the comment from session data at write time, with its own timestamp taken after any
     * upload, so it can differ from the time used in the file name.
     */
    private void createNoteCommentToUpdate(String comment, String uid, List<String> images) {
        Note commentNote = new Note.NoteBuilder()
                .setFromMemberId(uid)
                .setFromMemberName(AppSession.getInstance().getFullName())
                .setFromMemberImage(AppSession.getInstance().getProfileImage())
                .setMessage(comment)
                .setImages(images)
                .setNoteType(AppConst.NOTE_TYPE_THREAD)
                .setNoteKey(noteKey)
                .setTimestamp(System.currentTimeMillis())
                .createNote();
        rtdbManager.updateNoteComment(commentNote, (databaseError, databaseReference) -> {
            if (databaseError == null) {
                detailFragmentView.updateCommentSuccess();
            } else {
                detailFragmentView.showError(databaseError.getMessage());
            }
        });
    }
}
