/*
 * Runs the fragment's camera and phone-call actions only once their Android runtime permissions
 * are held. Each check method either calls the fragment action at once or stores a pending request
 * in a static field and asks the fragment to request the permissions. The result comes back
 * through onRequestPermissionsResult, which grants the stored request if every permission was
 * allowed and clears it either way. Pending requests hold the fragment through a WeakReference, so
 * a fragment collected meanwhile turns the grant into a no-op.
 */
package th.co.fenlanor.myliving.app.chat.room.fragment.view;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ChatRoomFragmentPermissionsDispatcher {
    /**
     * Request codes that tie a permission result back to its action. They must differ from each
     * other and from any other code the fragment uses, because onRequestPermissionsResult switches
     * on them.
     */
    private static final int REQUEST_MAKEPHONECALL = 3;
    private static final int REQUEST_SHOWCAMERA = 4;
    private static final String[] PERMISSION_MAKEPHONECALL = new String[]{
            "android.permission.CALL_PHONE"
    };
    private static final String[] PERMISSION_SHOWCAMERA = new String[]{
            "android.permission.CAMERA"
            , "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    /**
     * Only one pending request per action is kept. A second check before the result arrives
     * replaces the first, so only the latest requestCode or phone number is acted on.
     */
    private static GrantableRequest PENDING_MAKEPHONECALL;
    private static GrantableRequest PENDING_SHOWCAMERA;

    private ChatRoomFragmentPermissionsDispatcher() {
    }

    /**
     * requestCode is passed through to showCamera unchanged. It is separate from the permission
     * request code, which is always REQUEST_SHOWCAMERA.
     */
    static void showCameraWithPermissionCheck(ChatRoomFragment target, int requestCode) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCAMERA)) {
            target.showCamera(requestCode);
        } else {
            // Keep the argument so the action can still run after the permission dialog returns
            // asynchronously.
            PENDING_SHOWCAMERA = new ChatRoomFragmentShowCameraPermissionRequest(target, requestCode);
            target.requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }
    }

    static void makePhoneCallWithPermissionCheck(ChatRoomFragment target, String phoneno) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_MAKEPHONECALL)) {
            target.makePhoneCall(phoneno);
        } else {
            PENDING_MAKEPHONECALL = new ChatRoomFragmentMakePhoneCallPermissionRequest(target, phoneno);
            target.requestPermissions(PERMISSION_MAKEPHONECALL, REQUEST_MAKEPHONECALL);
        }
    }

    /**
     * Results with any other request code fall through the switch untouched.
     */
    static void onRequestPermissionsResult(ChatRoomFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_MAKEPHONECALL:
                // verifyPermissions passes only when every entry of grantResults is granted, so a
                // single denial leaves the action unrun.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    GrantableRequest request = PENDING_MAKEPHONECALL;
                    if (request != null) {
                        request.grant();
                    }
                }
                // Cleared after both grant and denial, so a later result can never replay a stale
                // request.
                PENDING_MAKEPHONECALL = null;
                break;
            case REQUEST_SHOWCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    GrantableRequest request = PENDING_SHOWCAMERA;
                    if (request != null) {
                        request.grant();
                    }
                }
                PENDING_SHOWCAMERA = null;
                break;
        }
    }

    /**
     * Captures the showCamera argument for deferred use. grant runs the action, while proceed asks
     * again for the same permissions.
     */
    private static final class ChatRoomFragmentShowCameraPermissionRequest implements GrantableRequest {
        private final WeakReference<ChatRoomFragment> weakTarget;
        private final int requestCode;

        private ChatRoomFragmentShowCameraPermissionRequest(ChatRoomFragment target, int requestCode) {
            this.weakTarget = new WeakReference<>(target);
            this.requestCode = requestCode;
        }

        @Override
        public void proceed() {
            // The fragment may have been collected while the dialog was shown, and then nothing
            // happens.
            ChatRoomFragment target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.requestPermissions(ChatRoomFragmentPermissionsDispatcher.PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
        }

        @Override
        public void cancel() {

        }

        @Override
        public void grant() {
            ChatRoomFragment target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.showCamera(requestCode);
        }
    }

    /**
     * Same pattern for makePhoneCall, keeping the phone number that is handed to it.
     */
    private static final class ChatRoomFragmentMakePhoneCallPermissionRequest implements GrantableRequest {
        private final WeakReference<ChatRoomFragment> weakTarget;
        private final String phoneno;

        private ChatRoomFragmentMakePhoneCallPermissionRequest(ChatRoomFragment target, String phoneno) {
            this.weakTarget = new WeakReference<>(target);
            this.phoneno = phoneno;
        }

        @Override
        public void proceed() {
            ChatRoomFragment target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.requestPermissions(ChatRoomFragmentPermissionsDispatcher.PERMISSION_MAKEPHONECALL, REQUEST_MAKEPHONECALL);
        }

        @Override
        public void cancel() {

        }

        @Override
        public void grant() {
            ChatRoomFragment target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.makePhoneCall(phoneno);
        }
    }
}
