/*
 * Hosts ChatRoomFragment inside a generic container layout.
 */
package th.co.fenlanor.myliving.app.chat.room.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.room.fragment.view.ChatRoomFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class ChatRoomActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // Adds the fragment only on a fresh start. After recreation the fragment manager restores
        // the existing fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, ChatRoomFragment.newInstance(), ChatRoomFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are handled by the base class's playDefaultTransition.
        super.playDefaultTransition();
    }
}
