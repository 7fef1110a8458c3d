/*
 * Robolectric tests of TerminalActivity with the Terminal's simulated reader cover the reader
 * screen, disconnecting, closing and updating. The update test advances the main looper's clock to
 * fire the delayed update reports in order; the other update tests drive UpdateTerminalActivity
 * through the SetListener singleton.
 */
package com.obvoto.hitpay.terminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.obvoto.hitpay.R;
import com.obvoto.hitpay.listener.SetListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TerminalActivityTest {

    /**
     * JUnit builds a new test object per test, so each test gets its own launched activity.
     */
    private final TerminalActivity activity = launch();

    private static TerminalActivity launch() {
        // Clears UpdateTerminalActivity's instance list so screens from earlier tests do not stay
        // in it.
        UpdateTerminalActivity.getInstances().clear();
        // setup() creates the activity with no saved state, so the reader is connected and its
        // fragment shown.
        return Robolectric.buildActivity(TerminalActivity.class).setup().get();
    }

    private static void click(TerminalActivity screen, int id) {
        screen.findViewById(id).performClick();
    }

    @Test
    public void showsTheConnectedReadersSerialNumber() {
        TextView description = activity.findViewById(R.id.reader_description);
        assertEquals("SIMULATOR-0001", description.getText().toString());
    }

    @Test
    public void disconnectClosesTheScreenOnlyWhileTheReaderIsConnected() {
        // Both activities share the one Terminal, so after the first disconnect no reader is
        // connected and the second disconnect fails, leaving its screen open.
        TerminalActivity other = launch();
        click(activity, R.id.disconnect_button);
        assertTrue(activity.isFinishing());
        click(other, R.id.disconnect_button);
        assertFalse(other.isFinishing());
    }

    @Test
    public void doneAndCancelCloseTheScreen() {
        TerminalActivity other = launch();
        click(activity, R.id.btn_done);
        click(other, R.id.cancel_button);
        assertTrue(activity.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void updateReaderRunsTheUpdateScreenToItsEnd() {
        click(activity, R.id.update_reader_button);
        UpdateTerminalActivity update = Robolectric.buildActivity(UpdateTerminalActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The estimate is the simulated update's "4 seconds", shown with "About " in front.
        assertEquals("About 4 seconds", update.tvTimeEstimate.getText().toString());

        // Four seconds fire the reports posted at 1 to 4 seconds, ending at 100%; finish is posted
        // at 5 seconds, so the screen stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("100%", update.tvPercent.getText().toString());
        assertEquals(100, update.progressBar.getProgress());
        assertFalse(update.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Updated success", ShadowToast.getTextOfLatestToast());
        assertTrue(update.isFinishing());
    }

    @Test
    public void updateScreenShowsRelayedEventsAndClosesOnFailure() {
        UpdateTerminalActivity update = Robolectric.buildActivity(UpdateTerminalActivity.class).setup().get();
        SetListener.getInstance().timeEstimate("1 minute");
        assertEquals("About 1 minute", update.tvTimeEstimate.getText().toString());

        SetListener.getInstance().updateFail("Reader busy");
        assertEquals("Reader busy", ShadowToast.getTextOfLatestToast());
        assertTrue(update.isFinishing());
    }

    @Test
    public void destroyedUpdateScreenReceivesNoMoreEvents() {
        UpdateTerminalActivity update = Robolectric.buildActivity(UpdateTerminalActivity.class).setup().destroy().get();
        SetListener.getInstance().updateTerminal(42);
        // An empty text shows that the 42 sent after destroy never reached the screen.
        assertEquals("", update.tvPercent.getText().toString());
    }
}
