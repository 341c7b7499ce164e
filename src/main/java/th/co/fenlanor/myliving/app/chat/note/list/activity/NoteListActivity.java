/*
 * Hosts the note list screen by inflating a generic container layout and placing a
 * NoteListFragment in it. Back presses run BaseActivity's playDefaultTransition instead of the
 * default back handling.
 */
package th.co.fenlanor.myliving.app.chat.note.list.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.note.list.fragment.view.NoteListFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class NoteListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Adds the fragment only on a fresh start; after recreation the fragment manager restores
        // it under NoteListFragment.TAG, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, NoteListFragment.newInstance(), NoteListFragment.TAG)
                    .commit();
        }

    }

    @Override
    public void onBackPressed() {
        super.playDefaultTransition();
    }
}
