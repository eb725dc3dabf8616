// The start of the app: the device's and the finger's part, no logic of the app. It launches the
// manifest's launcher activity in Robolectric, does the actions named in -Dactions on the real
// views and prints what the screen shows after launch and after each action. Actions:
// tap:NAME and long:NAME (a component's button), back, choose:TEXT (a dialog's button),
// link:URL (the user follows a link in the web view), e.g.
// mvn -q test -Dtest=Launch -Dactions="tap:Home link:https://essay-portal.example/a back back choose:No"
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity class comes from the manifest's launcher entry rather than being named
        // here, so the runner follows whatever the manifest launches; asSubclass fails at once if
        // that class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        show(activity, "launch " + intent.getComponent().getClassName());
        // Actions are split on runs of whitespace; an absent or blank property gives one empty
        // string, which is skipped.
        for (String action : System.getProperty("actions", "").trim().split("\\s+")) {
            if (action.isEmpty()) {
                continue;
            }
            // Only the first colon splits, so an address keeps its own colons.
            String[] parts = action.split(":", 2);
            // NAME must be a public field of the activity that holds a view; an unknown name
            // throws NoSuchFieldException.
            if (parts[0].equals("tap")) {
                ((View)activity.getClass().getField(parts[1]).get(activity)).performClick();
            } else if (parts[0].equals("long")) {
                ((View)activity.getClass().getField(parts[1]).get(activity)).performLongClick();
            } else if (parts[0].equals("back")) {
                activity.onBackPressed();
            } else if (parts[0].equals("link")) {
                // Robolectric's web view keeps no history of its own: record the pages as a
                // phone's web engine would, then load the link.
                WebView web = webView(activity);
                // Only the first link seeds the current page: on later links the view can already
                // go back or forward, so only the new address is pushed.
                if (!web.canGoBack() && !web.canGoForward()) {
                    shadowOf(web).pushEntryToHistory(web.getUrl());
                }
                shadowOf(web).pushEntryToHistory(parts[1]);
                web.loadUrl(parts[1]);
            } else if (parts[0].equals("choose")) {
                AlertDialog dialog = (AlertDialog)ShadowAlertDialog.getLatestDialog();
                // Ids -3 to -1 are Android's neutral, negative and positive buttons; every one
                // whose text equals TEXT is clicked, and no match does nothing. With no dialog
                // shown yet, dialog is null and this throws.
                for (int which = -3; which <= -1; which++) {
                    Button button = dialog.getButton(which);
                    if (button != null && parts[1].contentEquals(button.getText())) {
                        button.performClick();
                    }
                }
            } else {
                throw new IllegalArgumentException("unknown action " + action);
            }
            // Clicks and dialog choices post work to the main looper; idling it lets that work
            // finish before the state is printed.
            ShadowLooper.idleMainLooper();
            show(activity, action);
        }
    }

    /**
     * Returns the value of the first public field found holding a WebView, or null if there is
     * none; getFields gives no fixed order, so with two web views either may be chosen.
     */
    private static WebView webView(Activity activity) throws IllegalAccessException {
        for (Field field : activity.getClass().getFields()) {
            if (field.get(activity) instanceof WebView) {
                return (WebView)field.get(activity);
            }
        }
        return null;
    }

    /**
     * Prints one block per step, reading components only from public fields, and only those that
     * are web views or buttons.
     */
    private static void show(Activity activity, String step) throws IllegalAccessException {
        System.out.println("== after " + step);
        // Themes without an action bar give null, which is printed as not shown.
        System.out.println("title: " + activity.getTitle() + ", title bar shown: "
                + (activity.getActionBar() != null && activity.getActionBar().isShowing())
                + ", screen kept on: " + ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0));
        for (Field field : activity.getClass().getFields()) {
            Object value = field.get(activity);
            if (value instanceof WebView) {
                WebView web = (WebView)value;
                System.out.println(field.getName() + ": page " + web.getUrl() + ", can go back: " + web.canGoBack()
                        + ", zoom controls: " + web.getSettings().getDisplayZoomControls());
            } else if (value instanceof Button) {
                Button button = (Button)value;
                System.out.println(field.getName() + ": " + (button.getVisibility() == View.VISIBLE ? "visible" : "hidden")
                        + ", icon " + button.getText());
            }
        }
        AlertDialog dialog = (AlertDialog)ShadowAlertDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            StringBuilder buttons = new StringBuilder();
            for (int which = -3; which <= -1; which++) {
                // Buttons with empty text are left out.
                if (dialog.getButton(which) != null && dialog.getButton(which).getText().length() > 0) {
                    buttons.append(" [").append(dialog.getButton(which).getText()).append("]");
                }
            }
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage() + buttons);
        }
        // getNextStartedActivity removes what it returns, so each started activity is printed
        // once, under the step that started it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            // A chooser carries the real intent in EXTRA_INTENT; any other intent has none there,
            // and the started intent itself is printed.
            Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
            Intent shown = inner != null ? inner : started;
            System.out.println("started: " + started.getAction() + " of " + shown.getAction() + " " + shown.getType()
                    + ": " + shown.getStringExtra(Intent.EXTRA_TEXT));
        }
        // The app counts as closed once the activity is finishing.
        System.out.println("app closed: " + activity.isFinishing());
    }
}
