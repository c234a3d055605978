/*
 * main itself has no Android runtime; MainScreen, run through JUnitCore, gets one from
 * RobolectricTestRunner. The site is started and pointed at before that run and stopped only after
 * it, so the activity's requests reach it for the whole test.
 */
package me.empirical.android.widget.belposttracker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import me.empirical.android.widget.belposttracker.stub.TrackingSiteStub;
import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric (README: the start command): the tracking site stand-in on
 * 127.0.0.1 with stubs/tracking-site.txt, then the main activity from the manifest's launcher
 * intent. Prints what the screen shows and saves a screenshot to target/main-screen.png.
 */
public class StartApp {

    public static void main(String[] args) throws Exception {
        TrackingSiteStub site = TrackingSiteStub.startFromFile(0, "stubs/tracking-site.txt").pointTrackerHere();
        System.out.println("Tracking site stand-in at " + site.getUrl());
        Result result = JUnitCore.runClasses(MainScreen.class);
        for (Failure failure : result.getFailures()) {
            // Only failures are printed, each with its full stack trace; a passing run prints just
            // the screen report.
            System.out.println(failure.getTrace());
        }
        site.stop();
        // The JVM exits with 0 only when MainScreen passed, and with 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class MainScreen {

        @Test
        public void show() throws Exception {
            android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
            // The launcher intent supplies the action and category of a normal start, while
            // buildActivity still targets BelpostTrackerMainActivity.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            BelpostTrackerMainActivity activity = Robolectric
                    .buildActivity(BelpostTrackerMainActivity.class, launch).setup().get();
            // Idling runs the messages posted to the main looper during setup before the screen is
            // read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            System.out.println("Application: " + activity.getApplication().getClass().getName());
            ActionBar bar = activity.getSupportActionBar();
            System.out.println("Title: " + bar.getTitle());
            System.out.println("Subtitle: " + bar.getSubtitle());
            View decor = activity.getWindow().getDecorView();
            System.out.println("Screen texts:");
            printTexts(decor);
            // createBitmap rejects a zero width or height, so the decor must already be laid out;
            // NATIVE graphics mode makes draw paint real pixels.
            Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(shot));
            // A relative path resolves against the working directory, and FileOutputStream fails
            // if no target directory exists there.
            File file = new File("target/main-screen.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getPath());
        }

        private static void printTexts(View view) {
            // A hidden view ends the walk, so texts inside a gone or invisible group are skipped
            // even when the child views themselves are VISIBLE.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Buttons and edit fields are TextView subclasses, so their texts print too; empty
            // texts are left out.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }
    }
}
