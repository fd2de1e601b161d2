package com.fenvalor.siteselection;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fenvalor.siteselection.ui.main.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the README's start command. Starts the replacement service and the app from its
 * launcher activity, follows the screens it opens, and reports the last one: its activity, its
 * visible texts, and a picture in target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchScreen extends ServiceTestBase {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Follows the chain of screens: each one that finishes is replaced by the one it started.
        // Stops when nothing was started or the new screen stays open.
        while (true) {
            Activity current = activity;
            waitFor(current::isFinishing);
            // Takes the next start recorded for the whole application, whichever activity made it,
            // off that record.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            // Lets the new screen's posted work run, so a screen that finishes itself is seen
            // doing so.
            waitFor(() -> true);
            if (!activity.isFinishing()) {
                break;
            }
        }
        View decor = activity.getWindow().getDecorView();
        // Native graphics mode, set on the class, makes draw produce real pixels. The size is that
        // of the laid-out window.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("Texts: " + texts(activity));
        System.out.println("Picture: target/screen.png");
    }
}
