/*
 * Robolectric tests of Mt_Select, the channel picker. A channel button shows a loading overlay,
 * and once its ad load errors it shows a dialog. The dialog's yes button opens the channel's app
 * if it is installed and its store page otherwise, while its no button only closes the dialog.
 * Each test builds a fresh resumed screen and reads its fields directly. Ad loads always fail in
 * tests, so AdErrors.await is the route by which every dialog appears.
 */
package com.service.live.mobtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** The channel picker: its buttons, Back and its open-or-install dialog. */
@RunWith(RobolectricTestRunner.class)
public class MtSelectTest {
  private Mt_Select select;

  @Before
  public void start() {
    // Built fresh before each test, so a dialog or pending ad from one test cannot carry into the
    // next.
    select = Robolectric.buildActivity(Mt_Select.class).setup().get();
  }

  /** Clicks a channel button and waits for its interstitial's error to bring up the dialog. */
  private void choose(Button channel) throws InterruptedException {
    channel.performClick();
    // The dialog appears only after the interstitial's error, so yes_od and no_od are not clicked
    // until this returns.
    AdErrors.await(() -> select.mdialog.isShowing());
  }

  @Test
  public void channelButtonShowsOverlayThenDialogAfterAdError() throws Exception {
    select.btn_hindi.performClick();
    assertEquals(View.VISIBLE, select.ll_main_pd_mtsel.getVisibility());
    assertEquals(View.VISIBLE, select.tv_pb_mtsel.getVisibility());
    assertFalse(select.mdialog.isShowing());

    AdErrors.await(() -> select.mdialog.isShowing());
    // Only the "Error: " prefix is fixed; any text after it is accepted.
    assertTrue(ShadowToast.getTextOfLatestToast().matches("Error: .+"));
    assertEquals(View.INVISIBLE, select.ll_main_pd_mtsel.getVisibility());
    assertEquals(View.INVISIBLE, select.ll_pd_mtsel.getVisibility());
    assertEquals(View.INVISIBLE, select.tv_pb_mtsel.getVisibility());
  }

  @Test
  public void yesOpensInstalledAppElseItsStorePage() throws Exception {
    ShadowPackageManager packages = shadowOf(select.getPackageManager());
    ComponentName airtel = new ComponentName("tv.accedo.airtel.wynk", "tv.accedo.airtel.wynk.Home");
    // Registers a launchable activity for the package that btn_english's channel uses, so the
    // package manager reports it as installed. The package behind btn_assamese is left
    // unregistered, which forces the store branch.
    packages.addActivityIfNotPresent(airtel);
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    packages.addIntentFilterForActivity(airtel, launcher);

    choose(select.btn_english);
    select.yes_od.performClick();
    assertEquals(airtel, shadowOf(select).getNextStartedActivity().getComponent());
    // The dialog must close after yes; otherwise the second choose would return at once because
    // isShowing is still true.
    assertFalse(select.mdialog.isShowing());

    choose(select.btn_assamese);
    select.yes_od.performClick();
    Intent store = shadowOf(select).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("market://details?id=com.netflix.mediaclient", store.getDataString());
    assertFalse(select.mdialog.isShowing());
  }

  @Test
  public void noClosesDialogAndStartsNothing() throws Exception {
    choose(select.btn_odia);
    select.no_od.performClick();
    assertFalse(select.mdialog.isShowing());
    // No intent of any kind is queued, so no skips both the app route and the store route.
    assertNull(shadowOf(select).getNextStartedActivity());
  }

  @Test
  public void backWhileAdLoadsShowsNoDialog() throws Exception {
    select.btn_tamil.performClick();
    // Back is pressed while the interstitial is still loading, so its later error must not bring
    // up the dialog on the finishing screen.
    select.onBackPressed();
    // The ad's answer can come before Android destroys the finishing screen.
    AdErrors.settle();
    assertFalse(select.mdialog.isShowing());
  }

  @Test
  public void backArrowClosesScreen() {
    select.iv_back_mtsel.performClick();
    assertTrue(select.isFinishing());
  }
}
