/*
 * Drives the local-life screens end to end under Robolectric against a local test server: each
 * test builds the MY Services home, clicks its way through by visible text, and hands every
 * started intent to next(), which builds the following screen from it. setUp starts the server and
 * logs a resident in before every test, and tearDown stops it afterwards. pick() drives the
 * quantity dialog of a dish. dialog() looks fragments up by tag, so the main looper must be idled
 * after a dialog is shown or dismissed before it can be found or is gone.
 */
package th.co.elvebex.myservice.app.locollife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.fenlanor.myliving.JobTestSupport.click;
import static th.co.fenlanor.myliving.JobTestSupport.tap;
import static th.co.fenlanor.myliving.JobTestSupport.texts;
import static th.co.fenlanor.myliving.JobTestSupport.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;
import th.co.elvebex.myservice.app.locollife.category.activity.LocalLifeCategoryActivity;
import th.co.elvebex.myservice.app.locollife.historydetail.activity.HistoryOrderDetailActivity;
import th.co.elvebex.myservice.app.locollife.menu.activity.LocalLifeMenuActivity;
import th.co.elvebex.myservice.app.locollife.mylists.activity.MyListActivity;
import th.co.elvebex.myservice.app.locollife.orderdetail.activity.LocalLifeOrderDetailActivity;
import th.co.elvebex.myservice.app.locollife.seclectmenu.activity.SelectMenuActivity;
import th.co.elvebex.myservice.app.locollife.storeinformation.activity.StoreInformationActivity;
import th.co.elvebex.myservice.app.locollife.success.activity.CreateOrderSuccessActivity;
import th.co.elvebex.myservice.app.mainmyservice.activity.MainMyServiceActivity;
import th.co.elvebex.myservice.component.dialog.ChooseServiceNumberDialog;
import th.co.elvebex.myservice.component.dialog.PopupServiceDialog;
import th.co.elvebex.myservice.component.dialog.ShowWarningOverBudgetDialog;
import th.co.fenlanor.myliving.JobTestSupport;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;
import th.co.fenlanor.myliving.utilities.AppSession;
import th.co.fenlanor.myspace.app.R;

/** Jobs 58-59: local life (module 18) from the MY Services home, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LocalLifeJobTest {

    /**
     * Started in setUp and stopped in tearDown, so no two tests share one running server.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started before logIn, which waits (at most 10 s) for the login answer and
        // stores the session the screens then read.
        server = StandInServer.start(StandInServer.PORT);
        JobTestSupport.logIn("resident@example.com", "Resident1234");
    }

    @After
    public void tearDown() {
        // Lets ButterKnife's click debouncing (static, shared by later tests) re-enable itself.
        shadowOf(Looper.getMainLooper()).idle();
        // Stopped only after the idle above, so main-looper work still queued runs while the
        // server is up.
        server.stop();
    }

    /**
     * Job 58: the project's gate passes, a food store's menu is shown, two dishes go in the cart
     * (a number past the budget is refused with the warning), the store's information shows, and
     * the order is created: the success screen follows.
     */
    @Test
    @Config(shadows = JobTestSupport.WatchedGeocoder.class)
    public void orderFromANearbyStore() throws Exception {
        MainMyServiceActivity home = Robolectric.buildActivity(MainMyServiceActivity.class).setup().get();
        waitFor(() -> click(home.findViewById(R.id.rv_service), "Local Life"));
        // Takes the queued intent for the category screen and builds it; the home itself is never
        // left.
        Activity category = next(home, LocalLifeCategoryActivity.class);
        waitFor(() -> click(category.findViewById(android.R.id.content), "ร้านอาหาร"));
        Activity stores = next(category, LocalLifeMenuActivity.class);
        waitFor(() -> click(stores.findViewById(android.R.id.content), "ครัวคุณแม่"));
        Activity menu = next(stores, SelectMenuActivity.class);

        pick(menu, "ข้าวกะเพราไก่", 2);
        TextView cart = menu.findViewById(R.id.tvCartNetPrice);
        assertEquals("120.00 บาท", cart.getText().toString());
        // 20 x 55 passes the budget: refused with the warning, the cart stays as it was.
        pick(menu, "ข้าวผัดหมู", 20);
        assertNotNull(dialog(menu, ShowWarningOverBudgetDialog.TAG));
        assertEquals("120.00 บาท", cart.getText().toString());
        dialog(menu, ShowWarningOverBudgetDialog.TAG).dismiss();
        // The picker stays open behind the warning, so both are dismissed and the next pick finds
        // a new picker under PopupServiceDialog.TAG.
        dialog(menu, PopupServiceDialog.TAG).dismiss();
        // dismiss() commits its removal later; idling completes it before pick looks the tag up
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        pick(menu, "ชาเย็น", 1);

        tap(menu.findViewById(R.id.layout_default_action_bar_positive_area));
        Activity info = next(menu, StoreInformationActivity.class);
        waitFor(() -> texts(info.findViewById(android.R.id.content)).contains("0863334444"));
        // The store's point is geocoded off the main thread, so its map does not freeze the screen.
        JobTestSupport.assertGeocodedOffMainThread();

        // The menu screen is still built, so its cart is tapped directly without going back from
        // the store information.
        tap(menu.findViewById(R.id.layCart));
        Activity detail = next(menu, LocalLifeOrderDetailActivity.class);
        View detailRoot = detail.findViewById(android.R.id.content);
        // The cart held 120.00 and the refused pick added nothing, so the one drink makes 155.00,
        // that is 35.00. The texts are the failure message, showing what the screen held.
        assertTrue(texts(detailRoot).toString(), texts(detailRoot).contains("155.00 บาท"));
        tap(detail.findViewById(R.id.btnOrderDetailConfirm));
        next(detail, CreateOrderSuccessActivity.class);
    }

    /** Job 58: the store list left before the nearby stores arrive. */
    @Test
    public void storeListLeftBeforeTheStoresArrive() throws Exception {
        MainMyServiceActivity home = Robolectric.buildActivity(MainMyServiceActivity.class).setup().get();
        waitFor(() -> click(home.findViewById(R.id.rv_service), "Local Life"));
        Activity category = next(home, LocalLifeCategoryActivity.class);
        waitFor(() -> click(category.findViewById(android.R.id.content), "ร้านอาหาร"));
        // Only peeked: the intent stays queued for getNextStartedActivity below.
        waitFor(() -> shadowOf(category).peekNextStartedActivity() != null);
        // Creates and destroys the stores screen at once, then runs the late answers and fails if
        // they crash the main thread.
        JobTestSupport.leaveBeforeAnswer(LocalLifeMenuActivity.class, shadowOf(category).getNextStartedActivity());
    }

    /** Job 58's gate: a guest is asked to log in, a member without a local-life project is told it is not served. */
    @Test
    public void gateRefusesGuestsAndMembersWithoutALocalLifeProject() throws Exception {
        // With the session cleared the home acts as for a guest.
        AppSession.getInstance().clear();
        assertEquals(Collections.singletonList("กรุณาเข้าสู่ระบบก่อนใช้บริการ"), gateAnswer());
        JobTestSupport.logIn("newcomer@example.com", "Newcomer1234");
        assertEquals(Collections.singletonList("บริการนี้ยังไม่รองรับพื้นที่ของคุณ"), gateAnswer());
    }

    /**
     * Opens Local Life from a new home, checks that no screen was started, and returns the texts
     * of the gate dialog's content; each test expects a single text.
     */
    private static List<String> gateAnswer() throws InterruptedException {
        MainMyServiceActivity home = Robolectric.buildActivity(MainMyServiceActivity.class).setup().get();
        waitFor(() -> click(home.findViewById(R.id.rv_service), "Local Life"));
        String tag = MainMyServiceActivity.class.getSimpleName();
        // The gate's dialog fragment is added under the home's simple class name; getDialog() is
        // null until the fragment has made its dialog, so both are awaited.
        waitFor(() -> dialog(home, tag) != null && dialog(home, tag).getDialog() != null);
        assertNull(shadowOf(home).peekNextStartedActivity());
        return texts(dialog(home, tag).getDialog().findViewById(R.id.tv_my_living_dialog_content));
    }

    /**
     * Job 59: "see all" on the home lists my orders (today empty, the earlier one under history);
     * one order's detail shows its lines and total, and the call button calls after confirming.
     */
    @Test
    public void myOrdersTodayAndBeforeThenOneOrderAndACall() throws Exception {
        MainMyServiceActivity home = Robolectric.buildActivity(MainMyServiceActivity.class).setup().get();
        Button all = home.findViewById(R.id.btn_all_service_locallife);
        // The button's count shows once the home's orders have loaded; one order is expected.
        waitFor(() -> all.getText().toString().contains("(1)"));
        tap(all);
        Activity mine = next(home, MyListActivity.class);
        TabLayout tabs = mine.findViewById(R.id.tabCategoryMenu);
        waitFor(() -> tabs.getTabCount() == 2);
        // Selecting the already selected first tab would count only as a reselection, so the
        // second is selected first and the first then gets a real selection.
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        View content = mine.findViewById(android.R.id.content);
        assertTrue(texts(content).contains("ไม่มีรายการสั่งซื้อ"));
        tabs.getTabAt(1).select();
        View history = mine.findViewById(R.id.rvMyOrderHistory);
        waitFor(() -> texts(history).contains("ครัวคุณแม่"));
        // With orders listed, the empty view is hidden.
        assertFalse(texts(content).contains("ไม่มีรายการสั่งซื้อ"));
        // click returns false when no shown row holds the text, which fails here.
        assertTrue(click(history, "ครัวคุณแม่"));

        Activity order = next(mine, HistoryOrderDetailActivity.class);
        View root = order.findViewById(android.R.id.content);
        // The total appears once the order's detail has loaded; the other checks follow it.
        waitFor(() -> texts(root).contains("THB 95.00"));
        assertTrue(texts(root).toString(), texts(root).contains("LL000001"));
        assertTrue(texts(root).contains("ข้าวกะเพราไก่"));

        // Granted before the tap, so the app may start ACTION_CALL after the confirmation.
        shadowOf(order.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(order.findViewById(R.id.btn_call_support_service));
        // Lets the MyAlertDialog fragment commit, so it is found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        tap(dialog(order, MyAlertDialog.TAG).getDialog().findViewById(R.id.tv_my_living_dialog_positive));
        Intent call = shadowOf(order).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertTrue(call.getData().toString().startsWith("tel:"));
    }

    /**
     * Taps the dish's row, sets the number in the picker that opens and confirms it. For number 2
     * the picker is given 3 and stops at 2.
     */
    private static void pick(Activity menu, String dish, int number) throws InterruptedException {
        waitFor(() -> click(menu.findViewById(R.id.rv_choose_service_menu), dish));
        ChooseServiceNumberDialog numbers = (ChooseServiceNumberDialog) dialog(menu, PopupServiceDialog.TAG);
        // The picker stops one before the position it is given (ChooseServiceNumberDialog.selectItem).
        numbers.selectItem(number + 1);
        tap(numbers.getDialog().findViewById(R.id.btnConfirmNumber));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for an intent to the expected screen and builds it. Intents to other screens ahead of
     * it in the queue are dropped: after a double tap on the home queues two category intents,
     * next takes the first, and a later next for the menu screen first drops the leftover copy.
     */
    private static Activity next(Activity from, Class<? extends Activity> expected) throws InterruptedException {
        // Started screens are queued app-wide; a screen started twice by a double tap leaves a copy first.
        waitFor(() -> {
            Intent first = shadowOf(from).peekNextStartedActivity();
            while (first != null && !expected.getName().equals(first.getComponent().getClassName())) {
                shadowOf(from).getNextStartedActivity();
                first = shadowOf(from).peekNextStartedActivity();
            }
            return first != null;
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Returns null while no fragment with the tag is added; the activity must be a
     * FragmentActivity or the cast fails.
     */
    private static DialogFragment dialog(Activity activity, String tag) {
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }
}
