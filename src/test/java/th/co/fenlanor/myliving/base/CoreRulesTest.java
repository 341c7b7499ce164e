package th.co.fenlanor.myliving.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import th.co.fenlanor.myliving.components.custom.CardExpireDateFormatting;
import th.co.fenlanor.myliving.components.custom.CardNumberTextWatcherFormatting;
import th.co.fenlanor.myliving.utilities.PreviewHelper;

/**
 * Rules the card form, the view models' events and the chat's link previews rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreRulesTest {

    private static String typed(TextWatcher watcher, String text) {
        Editable editable = new SpannableStringBuilder(text);
        watcher.afterTextChanged(editable);
        return editable.toString();
    }

    @Test
    public void cardNumberShowsGroupsOfFourDigitsUpToSixteen() {
        CardNumberTextWatcherFormatting watcher = new CardNumberTextWatcherFormatting();
        assertEquals("4242 4242 4242 4242", typed(watcher, "42424242-4242 42424999"));
        assertEquals("4242 4", typed(watcher, "42424"));
    }

    @Test
    public void expiryDateShowsMonthSlashYear() {
        CardExpireDateFormatting watcher = new CardExpireDateFormatting();
        assertEquals("07/27", typed(watcher, "07279"));
        assertEquals("07", typed(watcher, "07"));
        assertEquals("07/2", typed(watcher, "07/2"));
    }

    @Test
    public void singleLiveEventDeliversEachValueOnce() {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            { registry.setCurrentState(Lifecycle.State.RESUMED); }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        List<String> first = new ArrayList<>();
        List<String> late = new ArrayList<>();

        event.observe(owner, first::add);
        event.setValue("done");
        event.observe(owner, late::add);
        event.call();

        assertEquals(Arrays.asList("done", null), first);
        assertTrue(late.isEmpty());
    }

    @Test
    public void extractUrlsFindsTheLinksInOrder() {
        assertEquals(Arrays.asList("https://example.com/a?b=1", "www.test.org"),
                PreviewHelper.extractUrls("see https://example.com/a?b=1, and www.test.org."));
        assertTrue(PreviewHelper.extractUrls("no links here").isEmpty());
        assertTrue(PreviewHelper.extractUrls(null).isEmpty());
    }
}
