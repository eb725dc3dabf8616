/*
 * Checks how Screen1 handles events raised through EventDispatcher: which registered names reach a
 * handler, where a handler's PermissionException goes, when the generic any$ handler runs and with
 * which flag, and the procedures the runtime calls directly. Each test launches a fresh screen,
 * binds recording or throwing procedures with JobsTest.bind and JobsTest.handler, and reads the
 * outcome from the recorded arguments, the buttons' visibility or the latest dialog.
 */
package io.zaldatec.evirtualguru.Latest_English_Essays;

import static io.zaldatec.evirtualguru.Latest_English_Essays.JobsTest.assertShown;
import static io.zaldatec.evirtualguru.Latest_English_Essays.JobsTest.bind;
import static io.zaldatec.evirtualguru.Latest_English_Essays.JobsTest.dialog;
import static io.zaldatec.evirtualguru.Latest_English_Essays.JobsTest.handler;
import static io.zaldatec.evirtualguru.Latest_English_Essays.JobsTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.mapping.WrongType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchRulesTest {
    @Test
    public void anUnboundNameLosesItsDelegationAndAnotherObjectRunsNoHandler() {
        Screen1 screen = launch();
        // The test expects the tap that follows, with nothing bound under Ghost, to drop this
        // registration, so binding Ghost and Ghost$Click afterwards still records no call.
        EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
        screen.Home.performClick();
        List<List<Object>> calls = new ArrayList<>();
        bind(screen, "Ghost", screen.Home);
        bind(screen, "Ghost$Click", handler(calls, null));
        screen.Home.performClick();
        assertTrue(calls.isEmpty());

        // The long press restores the launch state, so the final check shows that Click for Home
        // raised with Exit as the source ran no handler.
        screen.Home.performLongClick();
        assertFalse(screen.dispatchEvent(screen.Exit, "Home", "Click", new Object[0]));
        assertShown(true, false, false, screen);
    }

    @Test
    public void aPermissionFailureGoesToPermissionDeniedExceptForPermissionNeeded() {
        Screen1 screen = launch();
        List<List<Object>> denied = new ArrayList<>();
        // With PermissionDenied bound and registered, a PermissionException from Home's Click
        // handler arrives as PermissionDenied with the component, the event name and the
        // permission name, instead of as an error dialog.
        bind(screen, "Screen1$PermissionDenied", handler(denied, null));
        EventDispatcher.registerEventForDelegation(screen, "Screen1", "PermissionDenied");
        bind(screen, "Home$Click", handler(new ArrayList<>(), new PermissionException("CAMERA")));
        screen.Home.performClick();
        assertEquals(Arrays.asList(Arrays.asList(screen.Home, "Click", "CAMERA")), denied);
        assertNull(dialog());

        // A PermissionException from the PermissionNeeded handler is not rerouted: it becomes a
        // Runtime Error dialog, and denied keeps its one earlier call.
        bind(screen, "Screen1$PermissionNeeded", handler(new ArrayList<>(), new PermissionException("CAMERA")));
        EventDispatcher.registerEventForDelegation(screen, "Screen1", "PermissionNeeded");
        EventDispatcher.dispatchEvent(screen, "PermissionNeeded");
        AlertDialog alert = dialog();
        assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
        assertEquals("Permission needed: CAMERA", shadowOf(alert).getMessage().toString());
        assertEquals(1, denied.size());
    }

    @Test
    public void aGenericHandlerRunsOnlyWhenBound() {
        Screen1 screen = launch();
        screen.Home.performClick();
        assertNull(dialog());
        List<List<Object>> calls = new ArrayList<>();
        // The generic handler is bound as any$, then the component type, then the event; its flag
        // arrives FALSE because Share's own Click handler already ran.
        bind(screen, "any$MakeroidFab$Click", handler(calls, null));
        screen.Share.performClick();
        assertEquals(Arrays.asList(Arrays.asList(screen.Share, Boolean.FALSE)), calls);
    }

    @Test
    public void theScreensOwnDispatchAndExceptionProceduresTakeTheRuntimesArguments() throws Throwable {
        Screen1 screen = launch();
        // It answers TRUE when a handler ran; here Home's Click runs, so all three buttons show as
        // after a tap.
        assertEquals(Boolean.TRUE, screen.dispatchEvent.applyN(new Object[] {screen.Home, "Home", "Click", new Object[0]}));
        assertShown(true, true, true, screen);
        List<List<Object>> calls = new ArrayList<>();
        bind(screen, "any$MakeroidFab$Click", handler(calls, null));
        // The flag passed here reaches the handler unchanged.
        screen.dispatchGenericEvent.applyN(new Object[] {screen.Share, "Click", Boolean.TRUE, new Object[0]});
        assertEquals(Arrays.asList(Arrays.asList(screen.Share, Boolean.TRUE)), calls);
        screen.process$Mnexception.apply1(new YailRuntimeError("Bad essay", "Essay Error"));
        assertEquals("Essay Error", shadowOf(dialog()).getTitle().toString());
    }

    @Test
    public void symbolAppendJoinsSymbolsInOrderAndRejectsOthers() {
        Object foo = misc.string$To$Symbol("foo");
        Object bar = misc.string$To$Symbol("bar");
        // Names are joined in array order, so foo then bar gives the symbol foobar.
        assertSame(misc.string$To$Symbol("foobar"), Screen1.symbolAppend(new Object[] {foo, bar}));
        assertThrows(WrongType.class, () -> Screen1.symbolAppend(new Object[] {foo, "bar"}));
    }
}
