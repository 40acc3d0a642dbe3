/*
 * Wall-clock sleeps are paired with equal advances of the Robolectric main looper, so app timers
 * fire at about real pace. The application's record of started activities is drained one intent
 * per 100 ms tick. start() keeps only the most recently opened activity in current. open() takes
 * each one through its full lifecycle and passes its decor view to collectTexts(), which walks the
 * view tree depth first.
 */
package com.renvomex.mvmastermusic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The device's part of starting the app (README's start command): launches the LAUNCHER activity,
 * lets the main looper's clock run as real time passes, opens each activity the current one
 * starts, prints each screen reached, and stops when nothing new has started for 15 seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity current = open(intent);
        long quietSince = System.currentTimeMillis();
        // quietSince resets on every started intent, including those without a component, so the
        // 15000 ms window counts from the last intent of any kind.
        while (System.currentTimeMillis() - quietSince < 15000) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Only one intent is taken per tick; if several were started, the rest are picked up
            // on the following ticks.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                continue;
            }
            quietSince = System.currentTimeMillis();
            // An intent with no component names no class to build, so it is only printed and
            // current keeps the screen shown before.
            if (next.getComponent() == null) {
                System.out.println("== outside the app: " + next);
            } else {
                current = open(next);
            }
        }
        System.out.println("== nothing new started; last screen: " + current.getClass().getSimpleName());
    }

    private Activity open(Intent intent) throws Exception {
        // The intent must carry a component; a class that is missing or is not an Activity throws
        // here and ends the run.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs work posted during create, start and resume, so the printed texts include what
        // those tasks set.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + type.getSimpleName() + texts);
        return activity;
    }

    private void collectTexts(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is hidden, so a hidden container prunes
        // its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped; each non-empty text goes on its own indented line, in traversal
        // order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n   | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
