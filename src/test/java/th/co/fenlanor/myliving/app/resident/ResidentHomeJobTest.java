/*
 * Checks the resident's home tab and the screens it opens, plus voting from the office chat,
 * against a local StandInServer. setUp starts the server and logs in one resident for every test.
 * openHub and openHome build the hub and store the hub, its tab fragment and the home view in
 * fields that the helpers and tests then read. Started screens are taken from the shadow of the
 * activity that started them and built with open, so they get the same extras. To read every row
 * of a list, row binds a detached copy of any position through the adapter; taps and visibility
 * checks go through shownRow instead, on rows that are actually laid out.
 */
package th.co.fenlanor.myliving.app.resident;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.fenlanor.myliving.JobTestSupport.logIn;
import static th.co.fenlanor.myliving.JobTestSupport.shownRow;
import static th.co.fenlanor.myliving.JobTestSupport.tap;
import static th.co.fenlanor.myliving.JobTestSupport.texts;
import static th.co.fenlanor.myliving.JobTestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import th.co.elvebex.myservice.component.dialog.PopupServiceDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import th.co.fenlanor.myliving.app.R;
import th.co.fenlanor.myliving.app.chat.room.activity.ChatRoomActivity;
import th.co.fenlanor.myliving.app.jurnoti.detail.activity.JuristicNotifyDetailActivity;
import th.co.fenlanor.myliving.app.newsdetail.activity.LivingNewsDetailActivity;
import th.co.fenlanor.myliving.app.resident.chatandhelp.main.fragment.view.MainJuristicMenuFragment;
import th.co.fenlanor.myliving.app.resident.juristiclist.ui.JuristicListActivity;
import th.co.fenlanor.myliving.app.resident.juristicmain.fragment.view.JuristicMainDashBoardFragment;
import th.co.fenlanor.myliving.app.resident.main.activity.ResidentActivity;
import th.co.fenlanor.myliving.app.resident.main.fragment.view.ResidentFragment;
import th.co.fenlanor.myliving.app.vote.detail.activity.VoteDetailActivity;
import th.co.fenlanor.myliving.app.vote.detail.fragment.dialog.VoteSuccessfulyDialog;
import th.co.fenlanor.myliving.components.dialog.alert.MyAlertDialog;

/** Jobs 19-23: the resident's home tab and what it opens (activities, news, events), and voting from the office chat. */
@RunWith(RobolectricTestRunner.class)
public class ResidentHomeJobTest {

    /**
     * Started in setUp and stopped in tearDown, so each test has its own server.
     */
    private StandInServer server;
    /**
     * Set by openHub; tapRow reads started intents from this activity's shadow, so openHub must
     * run first.
     */
    private ResidentActivity hub;
    /**
     * The tab host whose child manager holds the current tab in contentContainer.
     */
    private ResidentFragment resident;
    /**
     * Set only by openHome; tests that call only openHub must not read it.
     */
    private View home;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(StandInServer.PORT);
        // Logging in during setUp means every test runs as the same resident without logging in
        // itself.
        logIn("resident@example.com", "Resident1234");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void openHub() throws Exception {
        hub = Robolectric.buildActivity(ResidentActivity.class).setup().get();
        resident = (ResidentFragment) hub.getSupportFragmentManager().findFragmentByTag(ResidentFragment.TAG);
        // The dashboard is added after the hub's setup, so this waits until it is the fragment in
        // contentContainer.
        waitFor(() -> resident.getChildFragmentManager().findFragmentById(R.id.contentContainer) instanceof JuristicMainDashBoardFragment);
    }

    /** Opens the hub and waits until its home tab shows the activities, the MY Living news and my rooms. */
    private void openHome() throws Exception {
        openHub();
        home = resident.getChildFragmentManager().findFragmentById(R.id.contentContainer).getView();
        // The rooms list uses an id from another module's R class, so it is qualified in full. The
        // wait ends only when all three lists have laid out at least one row, so the tests can
        // read them directly.
        waitFor(() -> list(home, R.id.recyclerView).getChildCount() > 0 && list(home, R.id.rvMyLivingView).getChildCount() > 0
                && list(home, th.co.fenlanor.myspace.app.R.id.rvJuristicRoom).getChildCount() > 0);
    }

    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    /** Taps the shown row of a home list and returns the screen the tap started. */
    private Intent tapRow(RecyclerView rows, int position) throws Exception {
        // findViewHolderForAdapterPosition returns only laid-out rows, so position must be on
        // screen, or this fails with a null holder.
        tap(rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layNewAndActivity));
        shadowOf(Looper.getMainLooper()).idle();
        // Peeking first lets the wait end without consuming the intent, which the next line then
        // takes.
        waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);
        return shadowOf(hub).getNextStartedActivity();
    }

    /** A row of the list, bound by the list's own adapter (the list shows only a few at a time). */
    private static View row(RecyclerView rows, int position) {
        RecyclerView.Adapter adapter = rows.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String alertText(FragmentActivity screen) {
        DialogFragment alert = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(MyAlertDialog.TAG);
        // Returns null while no alert is shown, so waitFor can poll on it until one appears.
        return alert == null ? null : ((TextView) alert.getDialog().findViewById(R.id.tv_my_living_dialog_content)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void homeShowsGreetingEventsByRoomAndNews() throws Exception {
        openHome();
        String welcome = ((TextView) home.findViewById(R.id.tvWelcome)).getText().toString();
        // Only the start of the greeting is checked, so the rest of it may vary.
        assertTrue(welcome, welcome.startsWith("สวัสดีตอน"));
        assertEquals("สมชาย ใจดี", ((TextView) home.findViewById(R.id.tvName)).getText().toString());
        // My two rooms in the project, room 101 of building A with its electrical check appointment.
        RecyclerView rooms = list(home, th.co.fenlanor.myspace.app.R.id.rvJuristicRoom);
        assertEquals(2, rooms.getAdapter().getItemCount());
        List<String> roomTexts = texts(rooms);
        assertTrue(roomTexts.toString(), roomTexts.contains("ห้อง 101") && roomTexts.contains("นัดตรวจระบบไฟฟ้าในห้องชุด"));
        // Room 101's label must appear once only, and its no-notification text must be absent,
        // since that room has an appointment.
        assertTrue(roomTexts.toString(), roomTexts.indexOf("ห้อง 101") == roomTexts.lastIndexOf("ห้อง 101") && !roomTexts.contains("ห้อง 101 ยังไม่มีการแจ้งเตือน"));
        // The project's running activity and announcement (not the past one), and the MY Living news still on show.
        assertEquals(2, list(home, R.id.recyclerView).getAdapter().getItemCount());
        assertTrue(texts(list(home, R.id.recyclerView)).contains("งานทำบุญประจำปีของโครงการ"));
        assertEquals(2, list(home, R.id.rvMyLivingView).getAdapter().getItemCount());
        assertTrue(texts(list(home, R.id.rvMyLivingView)).contains("MY Living อัปเดตใหม่"));
        // The MY Services button lists every service module; a tile opens that service.
        androidx.fragment.app.Fragment homeTab = resident.getChildFragmentManager().findFragmentById(R.id.contentContainer);
        // The tap is repeated on every poll until the popup is found in the home tab's own child
        // manager, not the hub's.
        waitFor(() -> {
            tap(home.findViewById(R.id.btnGotoMyService));
            shadowOf(Looper.getMainLooper()).idle();
            return homeTab.getChildFragmentManager().findFragmentByTag(PopupServiceDialog.TAG) != null;
        });
        DialogFragment popup = (DialogFragment) homeTab.getChildFragmentManager().findFragmentByTag(PopupServiceDialog.TAG);
        // Tiles are read from the popup window's decor view, since the popup lays out its own
        // window.
        View tiles = popup.getDialog().getWindow().getDecorView();
        assertTrue(texts(tiles).toString(), texts(tiles).containsAll(java.util.Arrays.asList("ทำความสะอาดบ้าน", "ล้างแอร์", "Local Life")));
    }

    @Test
    public void seeAllListsActivitiesAnnouncementsAndParcelsByDate() throws Exception {
        openHome();
        tap(home.findViewById(R.id.btnJuristicDashboardNewsAndActivitySeeAll));
        shadowOf(Looper.getMainLooper()).idle();
        // No wait is needed here: the started intent is checked right after the idle that follows
        // the tap.
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(JuristicListActivity.class.getName(), intent.getComponent().getClassName());
        JuristicListActivity screen = open(JuristicListActivity.class, intent);
        RecyclerView rows = screen.findViewById(R.id.rvJuristicList);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        List<String> shown = new ArrayList<>();
        int announcement = -1;
        // Every position is bound through row, so rows scrolled out of view are read too; the
        // announcement's position is kept for the tap below.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            List<String> t = texts(row(rows, i));
            if (t.contains("ประกาศปิดปรับปรุงสระว่ายน้ำ")) announcement = i;
            shown.addAll(t);
        }
        for (String s : new String[]{"งานทำบุญประจำปีของโครงการ", "นัดตรวจระบบไฟฟ้าในห้องชุด", "ประกาศปิดปรับปรุงสระว่ายน้ำ",
                "พัสดุถึงสำนักงานนิติบุคคล", "กิจกรรมวันเด็ก"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.startsWith("Today ")));
        // Tapping the announcement opens its detail, which offers nothing to join.
        tap(shownRow(rows, announcement));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(JuristicNotifyDetailActivity.class.getName(), detail.getComponent().getClassName());
        JuristicNotifyDetailActivity notice = open(JuristicNotifyDetailActivity.class, detail);
        waitFor(() -> text(notice, R.id.tv_juristic_notify_topic).equals("ประกาศปิดปรับปรุงสระว่ายน้ำ"));
        // An announcement's detail hides the join button, unlike an activity's.
        assertEquals(View.GONE, notice.findViewById(R.id.layout_juristic_notify_btn_join).getVisibility());
    }

    @Test
    public void newsItemOpensItsDetailAndLink() throws Exception {
        openHome();
        Intent intent = tapRow(list(home, R.id.rvMyLivingView), 0);
        assertEquals(LivingNewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        LivingNewsDetailActivity screen = open(LivingNewsDetailActivity.class, intent);
        assertEquals("MY Living อัปเดตใหม่", text(screen, R.id.tv_juristic_notify_topic));
        assertEquals("จองสิ่งอำนวยความสะดวกได้ง่ายขึ้น", text(screen, R.id.tv_juristic_notify_desc));
        tap(screen.findViewById(R.id.tv_juristic_notify_see_more));
        // The link is not followed; only the started intent's action and data are checked.
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.example.com/news/1", link.getDataString());
    }

    @Test
    public void joinEventThenJoiningAgainIsAnswered() throws Exception {
        openHome();
        Intent intent = tapRow(list(home, R.id.recyclerView), 0);
        assertEquals(JuristicNotifyDetailActivity.class.getName(), intent.getComponent().getClassName());
        JuristicNotifyDetailActivity screen = open(JuristicNotifyDetailActivity.class, intent);
        // The same event, opened a second time before joining.
        JuristicNotifyDetailActivity again = open(JuristicNotifyDetailActivity.class, intent);
        waitFor(() -> text(screen, R.id.tv_juristic_notify_topic).length() > 0 && text(again, R.id.tv_juristic_notify_topic).length() > 0);
        assertEquals("งานทำบุญประจำปีของโครงการ", text(screen, R.id.tv_juristic_notify_topic));
        // One participant is expected before the join; the count rises to two after it.
        assertEquals("เข้าร่วม 1 คน", text(screen, R.id.tv_juristic_notify_join));
        assertTrue(screen.findViewById(R.id.layout_juristic_notify_btn_join).isEnabled());

        tap(screen.findViewById(R.id.layout_juristic_notify_btn_join));
        waitFor(() -> text(screen, R.id.tv_juristic_notify_join).equals("เข้าร่วม 2 คน"));
        assertEquals("เข้าร่วมแล้ว", text(screen, R.id.tv_btn_juristic_notify_text));
        // After joining, the button text changes and the button is disabled on this screen.
        assertFalse(screen.findViewById(R.id.layout_juristic_notify_btn_join).isEnabled());

        tap(again.findViewById(R.id.layout_juristic_notify_btn_join));
        waitFor(() -> alertText(again) != null);
        // The second join reaches the server, which answers with an alert shown on the screen that
        // sent it.
        assertEquals("คุณเข้าร่วมกิจกรรมนี้แล้ว", alertText(again));
    }

    @Test
    public void voteFromOfficeChatIsRecorded() throws Exception {
        openHub();
        // The tap target is the bottom-menu view inside the chat and help entry of the hub's menu
        // bar.
        tap(hub.findViewById(R.id.layoutMenuChatAndHelp).findViewById(R.id.layoutResidentBottomMenu));
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> resident.getChildFragmentManager().findFragmentById(R.id.contentContainer) instanceof MainJuristicMenuFragment);
        RecyclerView menu = list(resident.getChildFragmentManager().findFragmentById(R.id.contentContainer).getView(), R.id.rvJuristicMainMenu);
        // The menu's first row must be laid out before its button can be tapped.
        waitFor(() -> menu.findViewHolderForAdapterPosition(0) != null);
        tap(menu.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnMenu));
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);
        ChatRoomActivity room = open(ChatRoomActivity.class, shadowOf(hub).getNextStartedActivity());
        RecyclerView messages = room.findViewById(R.id.rv_chat_message_list);
        // Waiting for more than eight messages makes sure the history, which includes the vote
        // message, has loaded.
        waitFor(() -> messages.getAdapter().getItemCount() > 8);
        int vote = -1;
        // The loop stops at the first message whose texts include the vote topic; vote keeps that
        // position.
        for (int i = 0; i < messages.getAdapter().getItemCount() && vote < 0; i++) {
            View message = row(messages, i);
            if (texts(message).contains("เลือกสีทาภายนอกอาคารใหม่")) vote = i;
        }
        tap(shownRow(messages, vote).findViewById(R.id.btn_vote));
        Intent intent = shadowOf(room).getNextStartedActivity();
        assertEquals(VoteDetailActivity.class.getName(), intent.getComponent().getClassName());

        VoteDetailActivity screen = open(VoteDetailActivity.class, intent);
        RecyclerView choices = screen.findViewById(R.id.rvListChoiceVote);
        // The wait needs all three choices in the adapter and at least one row laid out before a
        // choice can be tapped.
        waitFor(() -> choices.getAdapter().getItemCount() == 3 && choices.getChildCount() > 0);
        // One voter is expected before this vote, so the count goes to two after it.
        assertEquals("โหวตแล้ว 1 คน", text(screen, R.id.tvMemberVoted));
        // An open vote's button says vote, not closed.
        assertEquals("โหวต", text(screen, R.id.tvBtnConfirmVote));
        // Tapping the first laid-out child selects the first choice.
        tap(choices.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        tap(screen.findViewById(R.id.btnConfirmVote));
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(VoteSuccessfulyDialog.TAG) != null);
        DialogFragment done = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(VoteSuccessfulyDialog.TAG);
        // Closing the success dialog is what brings the screen back to its reloaded counts,
        // checked next.
        tap(done.getDialog().findViewById(R.id.btnCloseAll));
        // Reloaded: my vote is counted on the first choice and marked as mine.
        waitFor(() -> text(screen, R.id.tvMemberVoted).equals("โหวตแล้ว 2 คน"));
        View first = row(choices, 0);
        assertEquals("สีครีม", ((TextView) first.findViewById(R.id.tvChoiceText)).getText().toString());
        assertEquals("1", ((TextView) first.findViewById(R.id.tvMemberVotedInChoice)).getText().toString());
        // With one of the two votes on this choice, its bar shows 50 percent.
        assertEquals(50, ((ProgressBar) first.findViewById(R.id.votedPercent)).getProgress());
        assertEquals(View.VISIBLE, first.findViewById(R.id.layMemberSeletedChoice).getVisibility());
        // On screen my choice carries its mark, with a size; the choice I did not pick carries none.
        View mine = shownRow(choices, 0).findViewById(R.id.layMemberSeletedChoice);
        assertTrue(mine.isShown() && mine.getWidth() > 0 && mine.getHeight() > 0);
        assertFalse(shownRow(choices, 1).findViewById(R.id.layMemberSeletedChoice).isShown());
    }

    @Test
    public void closedVoteAndEndedActivityTakeNoMore() throws Exception {
        openHub();
        // A closed vote shows its result but cannot be confirmed.
        VoteDetailActivity vote = open(VoteDetailActivity.class, new Intent().putExtra("voteId", "2"));
        waitFor(() -> text(vote, R.id.tvVoteTopic).equals("กิจกรรมที่อยากให้จัดปีหน้า"));
        assertFalse(vote.findViewById(R.id.btnConfirmVote).isEnabled());
        assertEquals("ปิดโหวตแล้ว", text(vote, R.id.tvBtnConfirmVote));
        // An activity that has ended cannot be joined.
        JuristicNotifyDetailActivity event = open(JuristicNotifyDetailActivity.class, new Intent()
                .putExtra("activity_id", "4").putExtra("project_id", "PJ01").putExtra("slot_flag", "AC"));
        waitFor(() -> text(event, R.id.tv_juristic_notify_topic).equals("กิจกรรมวันเด็ก"));
        assertEquals("กิจกรรมจบแล้ว", text(event, R.id.tv_juristic_notify_countdown_title));
        assertFalse(event.findViewById(R.id.layout_juristic_notify_btn_join).isEnabled());
    }
}
