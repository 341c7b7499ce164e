/*
 * Three outcomes of a request: success data, error text, or a thrown failure.
 */
package th.co.fenlanor.myliving.manager.http.listener;

public interface CallbackListener {
  void onSuccess(String data);

  void onError(String error);

  void onFailure(Throwable error);
}
