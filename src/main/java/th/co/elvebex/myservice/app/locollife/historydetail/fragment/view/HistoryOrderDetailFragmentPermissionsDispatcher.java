/*
 * Gates makePhoneCall behind the CALL_PHONE runtime permission. If the permission is already held,
 * it calls the fragment at once; otherwise it saves the number in a pending request and asks the
 * system. The fragment must forward onRequestPermissionsResult here. On a matching request code
 * with all permissions granted, the pending request calls makePhoneCall, and the pending slot is
 * cleared either way.
 */
package th.co.elvebex.myservice.app.locollife.historydetail.fragment.view;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class HistoryOrderDetailFragmentPermissionsDispatcher {
  /**
   * Request code used to match the system's result to this permission request.
   */
  private static final int REQUEST_MAKEPHONECALL = 16;

  private static final String[] PERMISSION_MAKEPHONECALL = new String[] {"android.permission.CALL_PHONE"};

  /**
   * Holds at most one waiting call, so a second request made before the result arrives replaces
   * the first.
   */
  private static GrantableRequest PENDING_MAKEPHONECALL;

  private HistoryOrderDetailFragmentPermissionsDispatcher() {
  }

  static void makePhoneCallWithPermissionCheck(HistoryOrderDetailFragment target, String phoneNumber) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_MAKEPHONECALL)) {
      target.makePhoneCall(phoneNumber);
    } else {
      PENDING_MAKEPHONECALL = new HistoryOrderDetailFragmentMakePhoneCallPermissionRequest(target, phoneNumber);
      target.requestPermissions(
          PERMISSION_MAKEPHONECALL,
          REQUEST_MAKEPHONECALL
      );
    }
  }

  static void onRequestPermissionsResult(HistoryOrderDetailFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_MAKEPHONECALL:
        // verifyPermissions needs every entry to be granted, so a denial discards the pending
        // number.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_MAKEPHONECALL != null) {
            PENDING_MAKEPHONECALL.grant();
          }
        }
        PENDING_MAKEPHONECALL = null;
        break;
    }
  }

  private static final class HistoryOrderDetailFragmentMakePhoneCallPermissionRequest implements GrantableRequest {
    /**
     * A weak reference keeps the static pending slot from holding a destroyed fragment alive. Once
     * the fragment is collected, grant and proceed do nothing.
     */
    private final WeakReference<HistoryOrderDetailFragment> weakTarget;

    private final String phoneNumber;

    private HistoryOrderDetailFragmentMakePhoneCallPermissionRequest(HistoryOrderDetailFragment target,
        String phoneNumber) {
      this.weakTarget = new WeakReference<>(target);
      this.phoneNumber = phoneNumber;
    }

    @Override
    public void proceed() {
      HistoryOrderDetailFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(
          PERMISSION_MAKEPHONECALL,
          REQUEST_MAKEPHONECALL
      );
    }

    @Override
    public void grant() {
      HistoryOrderDetailFragment target = weakTarget.get();
      if (target == null) return;
      target.makePhoneCall(phoneNumber);
    }

    @Override
    public void cancel() {
    }
  }
}
