/*
 * A Robolectric run that builds SplashActivity through its whole lifecycle and prints the visible
 * texts of its window and of any showing dialog. Under native graphics it also writes
 * target/screen-<ActivityName>.png for each screen. When the agree property is true and a dialog
 * exists, it taps tv_positive, waits in real time, drains the main looper, then builds the
 * activity the splash started and prints it in the same way. show and print keep no state between
 * calls.
 */
package com.welbeno.deer.recorder.baby;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbeno.deer.recorder.baby.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Not a test: starts the app under Robolectric as Android would (RecordApplication, then the
 * launcher SplashActivity), prints the texts on screen, dialogs included, and saves
 * target/screen.png where the machine draws natively. With -Dagree=true it then taps "agree" and
 * prints the screen the splash moves on to. Run it with build/start.sh.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // setup runs create, start, resume and makes the window visible, so views are laid out
        // before they are read.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        // Boolean.getBoolean reads a system property and is true only for "true", in any case.
        if (Boolean.getBoolean("agree") && ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
            // The ad stand-in answers no fill; the splash moves on 2 s later.
            Thread.sleep(2500);
            // After the real-time wait, idle runs whatever was posted to the main looper.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
            // asSubclass throws if the started component is not an Activity.
            Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Built from the same Intent, so any extras reach the next screen.
            Activity nextActivity = Robolectric.buildActivity(nextClass, next).setup().get();
            show(nextActivity);
        }
    }

    private static void show(Activity activity) throws IOException {
        System.out.println("== " + activity.getClass().getSimpleName());
        View decor = activity.getWindow().getDecorView();
        print(decor);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed; it is printed only while it is showing.
        View dialogView = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogView != null) {
            System.out.println("== dialog");
            print(dialogView);
        }
        // Without native graphics, show stops after printing the texts.
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            return;
        }
        // The bitmap matches the decor view's laid-out size, which setup has already measured.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialogView != null) {
            // Alpha 96 of 255 darkens the screen by about 38% under the dialog.
            canvas.drawARGB(96, 0, 0, 0);
            // Centres the dialog: a 1080-wide decor and a 900-wide dialog give an x offset of 90.
            canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f, (decor.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        String path = "target/screen-" + activity.getClass().getSimpleName() + ".png";
        // try-with-resources closes the file even if compress throws.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + path);
    }

    private static void print(View view) {
        // A hidden or gone view is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Empty fields fall back to their hint, so blank inputs still show what they ask for.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            // Depth-first, in child order, so texts print roughly top to bottom.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
