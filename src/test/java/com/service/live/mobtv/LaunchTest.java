/*
 * Robolectric tests of the launch flow. The manifest's launcher entry must resolve to Mt_Splash,
 * which hides its title and status bar, hands over to Mt_Main exactly at 3 s and then finishes;
 * Mt_Main's start button must open Mt_Type. The first test drives the splash through create() only
 * and steps the paused main looper by hand, so the timing boundary can be checked.
 */
package com.service.live.mobtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Splash hand-over and main screen; the first test is also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

  @Test
  public void launcherShowsSplashThenMainAfterThreeSeconds() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName());
    // Resolving the launcher intent reads the app's manifest, so this fails if the launcher
    // category moves off Mt_Splash.
    ResolveInfo resolved = app.getPackageManager().resolveActivity(launcher, 0);
    assertEquals(Mt_Splash.class.getName(), resolved.activityInfo.name);

    // create() alone leaves the clock where onCreate posted the 3 s hand-over.
    Activity splash = Robolectric.buildActivity(
        Class.forName(resolved.activityInfo.name).asSubclass(Activity.class), launcher).create().get();
    assertNull(((AppCompatActivity) splash).getSupportActionBar());
    assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    // Nothing has started at 2999 ms; together with the 1 ms step below, this pins the hand-over
    // delay to exactly 3000 ms.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
    assertNull(shadowOf(app).peekNextStartedActivity());

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    assertEquals(Mt_Main.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    // The splash finished itself rather than staying on the back stack under Mt_Main.
    assertTrue(splash.isFinishing());
  }

  @Test
  public void startButtonOpensLanguagePicker() {
    // setup() runs the full create, start and resume sequence, so the layout is in place and the
    // click listener is attached.
    Mt_Main main = Robolectric.buildActivity(Mt_Main.class).setup().get();
    main.findViewById(R.id.btn_start_mtm).performClick();
    assertEquals(Mt_Type.class.getName(),
        shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }
}
