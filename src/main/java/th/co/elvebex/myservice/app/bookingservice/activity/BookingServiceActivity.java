/*
 * Opens a screen that hosts the booking-service fragment. selectRequest packs the chosen service
 * models, term and package data, an image URL and an amount into intent extras and starts this
 * activity; onCreate then inflates a container layout and attaches BookingServiceFragment.
 */
package th.co.elvebex.myservice.app.bookingservice.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import th.co.fenlanor.myliving.base.BaseActivity;
import th.co.fenlanor.myspace.app.R;
import th.co.elvebex.myservice.app.bookingservice.fragment.view.BookingServiceFragment;
import th.co.elvebex.myservice.pojo.dao.bookingservice.MainRequestServiceModel;
import th.co.elvebex.myservice.pojo.dao.termandpackage.TermAndPackage;

public class BookingServiceActivity extends BaseActivity {

    public static void selectRequest(final Activity activity, final List<MainRequestServiceModel> selectTypeService, TermAndPackage data, int amount, String imageUrl) {
        // Both objects travel as strings built by toJson under fixed keys, so the receiving code
        // must read these exact keys. Any exception during packing or launch is swallowed, which
        // leaves the caller on its current screen with no error.
        try {
            Intent intent = new Intent(activity, BookingServiceActivity.class);
            intent.putExtra("service.extra.DATA", toJson(selectTypeService));
            intent.putExtra("service.extra.DATA.term", toJson(data));
            intent.putExtra("image", imageUrl);
            intent.putExtra("amount", amount);
            activity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_container, BookingServiceFragment.newInstance(), BookingServiceFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back press is routed to the base class's playDefaultTransition rather than to the
        // framework's default back handling.
        super.playDefaultTransition();
    }
}
