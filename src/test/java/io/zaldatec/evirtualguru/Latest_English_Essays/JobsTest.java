/*
 * Drives Screen1 under Robolectric as a user would and checks what the screen shows: the views and
 * window set up at launch, how taps and long presses on Home, Exit and Share switch the buttons'
 * visibility, sharing, the back button with and without page history, the exit dialog, error
 * dialogs and launch in live mode. Its static helpers are also used by DispatchRulesTest. The
 * dialog and choose helpers idle the main looper because dialog work and button choices are
 * handled through it. followLink records page history by hand before loading a link.
 */
package io.zaldatec.evirtualguru.Latest_English_Essays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import com.google.appinventor.components.runtime.MakeroidFab;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;
import gnu.mapping.Procedure;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * This is the page loaded at launch; the share text and back navigation are checked against
     * it.
     */
    static final String HOME_PAGE = "https://essay-portal.example/english-essays/";

    /** Launches the manifest's launcher activity, as the phone does. */
    static Screen1 launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Going through the launcher intent checks that the manifest starts Screen1; setup takes
        // the activity through create, start and resume, so the screen is built before any test
        // touches it.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Screen1.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Screen1.class, intent).setup().get();
    }

    /** A handler that the test binds itself: it records its arguments, or throws. */
    static Procedure handler(List<List<Object>> calls, Throwable failure) {
        return new Procedure() {
            @Override
            public Object applyN(Object[] args) throws Throwable {
                // Arguments are recorded before the throw, so a failing handler still leaves one
                // entry per call.
                calls.add(Arrays.asList(args));
                if (failure != null) {
                    throw failure;
                }
                return null;
            }
        };
    }

    static void bind(Screen1 screen, String name, Object value) {
        // Names are turned into symbols first; an event handler goes under the component$event
        // form that makeFullEventName builds, and a component goes under its plain name.
        screen.addToFormEnvironment(misc.string$To$Symbol(name), value);
    }

    static AlertDialog dialog() {
        // Shown dialogs and posted work only complete when the looper is idled, so this comes
        // first; the result is null when no dialog has been shown.
        ShadowLooper.idleMainLooper();
        return (AlertDialog)ShadowAlertDialog.getLatestDialog();
    }

    /** Taps a dialog's button; the dialog hands the choice on through the main looper. */
    static void choose(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void assertShown(boolean home, boolean exit, boolean share, Screen1 screen) {
        // Only VISIBLE counts as shown, so GONE and INVISIBLE both read false.
        assertEquals(Arrays.asList(home, exit, share), Arrays.asList(screen.Home.getVisibility() == View.VISIBLE,
                screen.Exit.getVisibility() == View.VISIBLE, screen.Share.getVisibility() == View.VISIBLE));
    }

    /** The user follows a link: the web engine records the pages it shows and loads the link. */
    static void followLink(Screen1 screen, String url) {
        ShadowWebView web = shadowOf(screen.Web_Viewer1);
        // The current page goes in first, so that back from the link lands on it.
        web.pushEntryToHistory(screen.Web_Viewer1.getUrl());
        web.pushEntryToHistory(url);
        screen.Web_Viewer1.loadUrl(url);
    }

    private static void assertFab(MakeroidFab fab, int color, String icon, int marginBottom) {
        // A background that is not a ColorDrawable, or layout params of another type, fails with
        // ClassCastException rather than an assertion message.
        assertEquals(color, ((ColorDrawable)fab.getBackground()).getColor());
        assertEquals(icon, fab.getText().toString());
        assertEquals(marginBottom, ((FrameLayout.LayoutParams)fab.getLayoutParams()).bottomMargin);
    }

    @Test
    public void launchBuildsTheScreenAndShowsOnlyHome() {
        Screen1 screen = launch();
        assertEquals("essayportal.example.LatestEnglishEssays", screen.getPackageName());
        assertEquals(HOME_PAGE, shadowOf(screen.Web_Viewer1).getLastLoadedUrl());
        assertFalse(screen.Web_Viewer1.getSettings().getDisplayZoomControls());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, screen.Web_Viewer1.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, screen.Web_Viewer1.getLayoutParams().height);
        // Margins 10, 70 and 130 stack the three buttons 60 apart.
        assertFab(screen.Home, 0xFFFE9800, "home", 10);
        assertFab(screen.Exit, 0xFF03A9F3, "cancel", 70);
        assertFab(screen.Share, 0xFF4CAF50, "share", 130);
        assertNotNull(screen.Notifier1);
        assertNotNull(screen.Sharing1);
        assertEquals("Latest_English_Essays", screen.getTitle().toString());
        assertFalse(screen.getActionBar().isShowing());
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertShown(true, false, false, screen);
    }

    @Test
    public void tapHomeShowsExitAndShare() {
        Screen1 screen = launch();
        screen.Home.performClick();
        assertShown(true, true, true, screen);
    }

    @Test
    public void longPressHomeHidesExitAndShare() {
        Screen1 screen = launch();
        screen.Home.performClick();
        screen.Home.performLongClick();
        assertShown(true, false, false, screen);
    }

    @Test
    public void tapExitHidesHomeAndShare() {
        Screen1 screen = launch();
        screen.Home.performClick();
        screen.Exit.performClick();
        assertShown(false, true, false, screen);
    }

    @Test
    public void longPressExitShowsTheOthersAndCloses() {
        Screen1 screen = launch();
        // Exit is still hidden at launch; the test long-presses it directly, without a tap first.
        screen.Exit.performLongClick();
        assertShown(true, false, true, screen);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tapShareShowsExitAndHome() {
        Screen1 screen = launch();
        screen.Exit.performClick();
        screen.Share.performClick();
        assertShown(true, true, false, screen);
    }

    @Test
    public void longPressShareHidesTheOthersAndShares() {
        Screen1 screen = launch();
        // Home is tapped first so Exit and Share start out visible, and the long press has to hide
        // Home and Exit.
        screen.Home.performClick();
        screen.Share.performLongClick();
        assertShown(false, false, true, screen);
        // The started intent is a chooser; the ACTION_SEND intent it wraps is read from
        // EXTRA_INTENT, and its text is the fixed prefix followed by HOME_PAGE.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Read More on " + HOME_PAGE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backWithHistoryGoesBackOnePage() {
        Screen1 screen = launch();
        followLink(screen, "https://essay-portal.example/essay-1/");
        // After one followed link there is a page to go back to, so back returns to the home page
        // with no dialog and without closing.
        screen.onBackPressed();
        assertEquals(HOME_PAGE, screen.Web_Viewer1.getUrl());
        assertNull(dialog());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void backWithNoHistoryAsksWhetherToExit() {
        Screen1 screen = launch();
        // A fresh launch has no page to go back to, so back asks instead.
        screen.onBackPressed();
        AlertDialog dialog = dialog();
        assertTrue(dialog.isShowing());
        assertEquals("Exit", shadowOf(dialog).getTitle().toString());
        assertEquals("Do you want to Exit?", shadowOf(dialog).getMessage().toString());
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertTrue(shadowOf(dialog).isCancelable());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void choosingYesCloses() {
        Screen1 screen = launch();
        screen.onBackPressed();
        choose(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void choosingNoGoesForward() {
        Screen1 screen = launch();
        followLink(screen, "https://essay-portal.example/essay-1/");
        // The first back returns to the home page and leaves the link as a forward entry; the
        // second finds nothing to go back to and opens the dialog, and No then goes forward to the
        // link.
        screen.onBackPressed();
        screen.onBackPressed();
        choose(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("https://essay-portal.example/essay-1/", screen.Web_Viewer1.getUrl());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aFailingHandlerIsReportedAndEndsTheApplication() {
        Screen1 screen = launch();
        // A YailRuntimeError from Home's Click handler becomes a dialog titled with its error type
        // and showing its message; End Application closes the screen.
        bind(screen, "Home$Click", handler(new ArrayList<>(), new YailRuntimeError("Bad essay", "Essay Error")));
        screen.Home.performClick();
        AlertDialog alert = dialog();
        assertEquals("Essay Error", shadowOf(alert).getTitle().toString());
        assertEquals("Bad essay", shadowOf(alert).getMessage().toString());
        assertEquals("End Application", alert.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        choose(alert, DialogInterface.BUTTON_NEUTRAL);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void liveModeBuildsTheScreenAtOnce() {
        // The flag is set before launch and reset in finally because it is a static field that
        // every later test would see; the screen is expected to look the same as after a normal
        // launch.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        try {
            Screen1 screen = launch();
            assertEquals("Latest_English_Essays", screen.getTitle().toString());
            assertEquals(HOME_PAGE, shadowOf(screen.Web_Viewer1).getLastLoadedUrl());
            assertFab(screen.Share, 0xFF4CAF50, "share", 130);
            assertShown(true, false, false, screen);
            screen.Home.performClick();
            assertShown(true, true, true, screen);
        } finally {
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
    }
}
