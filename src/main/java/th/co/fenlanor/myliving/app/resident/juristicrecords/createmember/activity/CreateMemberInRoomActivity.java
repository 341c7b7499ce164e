/*
 * Hosts the create-member-in-room screen by inflating a shared container layout and placing
 * CreateMemberInRoomFragment in it, which holds the screen's behaviour.
 */
package th.co.fenlanor.myliving.app.resident.juristicrecords.createmember.activity;

import android.os.Bundle;

import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.resident.juristicrecords.createmember.fragment.view.CreateMemberInRoomFragment;
import th.co.fenlanor.myliving.base.BaseActivity;

public class CreateMemberInRoomActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);

        // Added only on a fresh start, because after recreation the fragment manager restores the
        // fragment already in the container and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, CreateMemberInRoomFragment.newInstance(), CreateMemberInRoomFragment.TAG)
                    .commit();
        }

    }

    @Override
    public void onBackPressed() {
        // Back does not call the base onBackPressed here; it only runs the base class's
        // playDefaultTransition.
        super.playDefaultTransition();
    }
}
