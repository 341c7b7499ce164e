/*
 * Hosts CreateOrderSuccessFragment. On back, it returns to MainMyServiceActivity in a fresh task
 * rather than to the screens that led here.
 */
package th.co.elvebex.myservice.app.locollife.success.activity;

import android.content.Intent;
import android.os.Bundle;

import th.co.fenlanor.myliving.base.BaseActivity;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.locollife.success.fragment.view.CreateOrderSuccessFragment;
import th.co.elvebex.myservice.app.mainmyservice.activity.MainMyServiceActivity;

public class CreateOrderSuccessActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_container);

    // The fragment is added only on first creation. After a recreation, the fragment manager
    // restores it, and adding it again would stack a duplicate.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.content_container, CreateOrderSuccessFragment.newInstance(), CreateOrderSuccessFragment.TAG)
          .commit();
    }
  }

  @Override
  public void onBackPressed() {
    super.playDefaultTransition();

    Intent intent = new Intent(this.getApplicationContext(), MainMyServiceActivity.class);
    // CLEAR_TASK with NEW_TASK removes every activity in the current task, so back from the main
    // screen cannot return to the order flow.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    this.startActivity(intent);

    // Finishes this screen in place of the default back behaviour, which is not called.
    finish();
  }
}
