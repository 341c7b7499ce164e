/*
 * Hosts the note editor by inflating a generic container layout and adding one CreateNoteFragment
 * to it on first creation; a back press only plays the base class's default transition.
 */
package th.co.fenlanor.myliving.app.chat.note.create.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.note.create.fragment.view.CreateNoteFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class CreateNoteActivity extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_container);
    // When the activity is restored from saved state, the fragment manager re-attaches the earlier
    // fragment, so adding another here would stack a second copy.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.content_container, CreateNoteFragment.newInstance(), CreateNoteFragment.TAG)
          .commit();
    }
  }

  @Override
  public void onBackPressed() {
    super.playDefaultTransition();
  }
}
