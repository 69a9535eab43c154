/*
 * Walks the app screen by screen under Robolectric. It starts the launcher activity, lets two
 * simulated seconds pass, and answers any open alert dialog with its positive button. It then
 * follows the next activity that the screen started inside this package. System screens started
 * along the way are answered at once with RESULT_OK. Each screen is printed as a tree of visible
 * views and drawn to a PNG; the loop ends when a screen starts no further in-app activity.
 */
package com.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a user would, under Robolectric: `mvn -B test -Dtest=AppStart`. Each screen it
 * reaches is printed with its visible views and saved as target/screen-N-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class AppStart {
    /**
     * Counts saved images so that each file name gets a rising number starting at 1.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // The manifest's launcher intent is the first screen. A null value here means there is no
        // launcher, so nothing runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            // The activity class is loaded by name, so only classes on the test classpath can be
            // started.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start and resume, so its layout exists
            // before it is printed and drawn.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            show(activity, null);
            // Two seconds covers the splash's delayed step, so its question dialog is up by this
            // point.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog may return a dialog from an earlier screen, so only a dialog that is
            // still showing is answered.
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                show(activity, dialog);
                System.out.println("answers: " + ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).getText());
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            ShadowActivity shadow = shadowOf(activity);
            // Reset here, so the loop ends unless this screen started another activity of the app.
            intent = null;
            Intent started;
            // Drains every start recorded for this screen. When there are several in-app starts,
            // the last one wins.
            while ((started = shadow.getNextStartedActivity()) != null) {
                // Intents with no component, such as the overlay settings action, are handled as
                // system screens.
                if (started.getComponent() != null && app.getPackageName().equals(started.getComponent().getPackageName())) {
                    intent = started;
                } else {
                    System.out.println("opens system screen " + started.getAction() + " " + started.getData() + ", back with RESULT_OK");
                    // Returning RESULT_OK runs the screen's onActivityResult. That may start the
                    // next in-app screen, which this same loop then picks up.
                    shadow.receiveResult(started, Activity.RESULT_OK, null);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
        }
    }

    /**
     * Prints the activity's view tree, plus the dialog's tree when one is given. It then renders
     * both into one bitmap and writes the bitmap under target.
     */
    private void show(Activity activity, Dialog dialog) throws Exception {
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName() + (dialog != null ? "-dialog" : "");
        System.out.println("\n== screen: " + activity.getClass().getName() + (dialog != null ? " with a dialog" : ""));
        print(root, 1);
        // The bitmap is sized to the decor view. At mdpi there is one pixel per dp, so the
        // configured w960dp-h540dp screen gives about 960 by 540 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View dialogRoot = dialog.getWindow().getDecorView();
            System.out.println("   dialog:");
            print(dialogRoot, 2);
            // The dialog is drawn centred. For example, a 960 by 540 screen and a 600 by 200
            // dialog shift the canvas by 180 and 170.
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        // The pre-increment makes the first file screen-1.
        File file = new File("target/screen-" + (++screens) + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    private void print(View view, int depth) {
        // Hidden views are left out together with their whole subtrees.
        if (!view.isShown()) {
            return;
        }
        // Ids are printed by resource name, and views without an id print none.
        String id = view.getId() > 0 && view.getResources() != null ? " #" + idName(view) : "";
        // Only non-empty text is printed, inside quotes.
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0 ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println("   ".repeat(depth) + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), depth + 1);
            }
        }
    }

    /**
     * Falls back to the numeric id when the id has no resource name, for example an id generated
     * at runtime.
     */
    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
