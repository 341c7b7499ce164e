/*
 * Runs makePhoneCall only once the CALL_PHONE runtime permission is held. If the permission is
 * already granted, the call proceeds at once. Otherwise the number is stored, together with a weak
 * hold on the fragment, in a static pending request, and the permission is requested. When the
 * fragment forwards the result, a grant runs the pending request. The pending slot is cleared on
 * every result for this request code, granted or not.
 */
package th.co.fenlanor.myliving.app.emergency.fragment.view;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("ALL")
final class EmergencyListFragmentPermissionsDispatcher {
  private static final int REQUEST_MAKEPHONECALL = 15;

  private static final String[] PERMISSION_MAKEPHONECALL = new String[] {"android.permission.CALL_PHONE"};

  /**
   * A single shared slot, so a second request made before the first result arrives replaces it and
   * only the later number is dialed.
   */
  private static GrantableRequest PENDING_MAKEPHONECALL;

  private EmergencyListFragmentPermissionsDispatcher() {
  }

  static void makePhoneCallWithPermissionCheck(@NonNull EmergencyListFragment target,
      String phoneNo) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_MAKEPHONECALL)) {
      target.makePhoneCall(phoneNo);
    } else {
      PENDING_MAKEPHONECALL = new EmergencyListFragmentMakePhoneCallPermissionRequest(target, phoneNo);
      target.requestPermissions(PERMISSION_MAKEPHONECALL, REQUEST_MAKEPHONECALL);
    }
  }

  static void onRequestPermissionsResult(@NonNull EmergencyListFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_MAKEPHONECALL:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_MAKEPHONECALL != null) {
          PENDING_MAKEPHONECALL.grant();
        }
      }  
      // Cleared on both the granted and denied paths, so a later result cannot replay an old
      // number.
      PENDING_MAKEPHONECALL = null;
      break;
      default:
      break;
    }
  }

  private static final class EmergencyListFragmentMakePhoneCallPermissionRequest implements GrantableRequest {
    /**
     * Weak, so a waiting request does not keep the fragment alive; grant and proceed do nothing
     * once it has been collected.
     */
    private final WeakReference<EmergencyListFragment> weakTarget;

    private final String phoneNo;

    private EmergencyListFragmentMakePhoneCallPermissionRequest(@NonNull EmergencyListFragment target,
        String phoneNo) {
      this.weakTarget = new WeakReference<EmergencyListFragment>(target);
      this.phoneNo = phoneNo;
    }

    @Override
    public void proceed() {
      EmergencyListFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_MAKEPHONECALL, REQUEST_MAKEPHONECALL);
    }

    @Override
    public void grant() {
      EmergencyListFragment target = weakTarget.get();
      if (target == null) return;
      target.makePhoneCall(phoneNo);
    }

    @Override
    public void cancel() {
    }
  }
}
