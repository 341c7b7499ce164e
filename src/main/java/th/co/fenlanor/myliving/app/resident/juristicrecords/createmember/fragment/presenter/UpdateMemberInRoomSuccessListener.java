/*
 * Does the same job as the create listener, but for updates. It stores the presenter and fifteen
 * strings when it is built, and on upload success it passes them with the snapshot to the
 * presenter's update-member callback. The extra fifteenth string is the only difference in
 * captured state. Both listeners forward to the same CreateMemberInRoomPresenterImpl class.
 */
package th.co.fenlanor.myliving.app.resident.juristicrecords.createmember.fragment.presenter;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

/**
 * Forwards a finished upload, together with the captured member values, to the presenter's update callback.
 */
public final class UpdateMemberInRoomSuccessListener implements OnSuccessListener {
    /**
     * Both the update path and the create path call back into this same presenter type.
     */
    public final CreateMemberInRoomPresenterImpl presenter;
    /**
     * The declaration order puts value$10 through value$15 ahead of value$2. The callback
     * arguments below follow the numbers from 1 to 15, not this declaration order.
     */
    public final String value$1;
    public final String value$10;
    public final String value$11;
    public final String value$12;
    public final String value$13;
    public final String value$14;
    public final String value$15;
    public final String value$2;
    public final String value$3;
    public final String value$4;
    public final String value$5;
    public final String value$6;
    public final String value$7;
    public final String value$8;
    public final String value$9;

    /**
     * The arguments are stored by position, str to value$1 through str15 to value$15. Callers must
     * supply them in the order the presenter's update callback expects.
     */
    public UpdateMemberInRoomSuccessListener(CreateMemberInRoomPresenterImpl createMemberInRoomPresenterImpl, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, String str13, String str14, String str15) {
        this.presenter = createMemberInRoomPresenterImpl;
        this.value$1 = str;
        this.value$2 = str2;
        this.value$3 = str3;
        this.value$4 = str4;
        this.value$5 = str5;
        this.value$6 = str6;
        this.value$7 = str7;
        this.value$8 = str8;
        this.value$9 = str9;
        this.value$10 = str10;
        this.value$11 = str11;
        this.value$12 = str12;
        this.value$13 = str13;
        this.value$14 = str14;
        this.value$15 = str15;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The generic result is cast to UploadTask.TaskSnapshot before it is forwarded. A
        // mismatched result type fails here with ClassCastException.
        this.presenter._lambda$updateMemberInRoom$1$CreateMemberInRoomPresenterImpl(this.value$1, this.value$2, this.value$3, this.value$4, this.value$5, this.value$6, this.value$7, this.value$8, this.value$9, this.value$10, this.value$11, this.value$12, this.value$13, this.value$14, this.value$15, (UploadTask.TaskSnapshot) obj);
    }
}
