/*
 * Default CallbackListener that passes each outcome to L, so subclasses override only the
 * callbacks they care about; onFailure passes only the throwable's message.
 */
package th.co.fenlanor.myliving.manager.http.listener;

import th.co.fenlanor.myliving.utilities.L;

/**
 * Adapter for {@link CallbackListener}
 */
public class CallbackListenerAdapter implements CallbackListener {

  @Override
  public void onSuccess(String data) {
    L.d(data);
  }

  @Override
  public void onError(String error) {
    L.e(error);
  }

  @Override
  public void onFailure(Throwable t) {
    L.w(t.getMessage());
  }
}
