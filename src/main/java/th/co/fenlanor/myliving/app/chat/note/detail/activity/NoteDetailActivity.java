/*
 * Hosts the note detail screen by inflating a generic container layout and, on first creation
 * only, adding a NoteDetailFragment under its TAG.
 */
package th.co.fenlanor.myliving.app.chat.note.detail.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.note.detail.fragment.view.NoteDetailFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class NoteDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Skipped on recreation because the fragment manager restores the existing fragment, and
        // adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_container, NoteDetailFragment.newInstance(), NoteDetailFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        playDefaultTransition();
    }
}
