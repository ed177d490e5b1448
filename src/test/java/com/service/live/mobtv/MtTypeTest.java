/*
 * Robolectric tests of Mt_Type, the language picker. A language button shows a loading overlay;
 * when its interstitial errors, the screen shows a toast, hides the overlay and opens Mt_Select
 * exactly once. Pressing Back during the load must open nothing. Three banner slots get AdViews on
 * creation, and the two native slots stay empty when their loads fail. The latest toast is the
 * signal that an ad has answered.
 */
package com.service.live.mobtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The language picker: its buttons, ad slots and Back. */
@RunWith(RobolectricTestRunner.class)
public class MtTypeTest {
  private Mt_Type type;

  @Before
  public void start() {
    type = Robolectric.buildActivity(Mt_Type.class).setup().get();
  }

  @Test
  public void languageButtonShowsOverlayThenOpensChannelPickerAfterAdError() throws Exception {
    type.btn_mtt_urdu.performClick();
    assertEquals(View.VISIBLE, type.ll_main_pd_mtt.getVisibility());
    assertEquals(View.VISIBLE, type.tv_pb_mtt.getVisibility());
    // Nothing starts on the click itself; the picker waits for the ad's answer before moving on.
    assertNull(shadowOf(type).peekNextStartedActivity());

    // Robolectric resets toast state between tests, so a non-null latest toast means this test's
    // ad has answered.
    AdErrors.await(() -> ShadowToast.getLatestToast() != null);
    assertTrue(ShadowToast.getTextOfLatestToast().matches("Error: .+"));
    assertEquals(View.INVISIBLE, type.ll_main_pd_mtt.getVisibility());
    assertEquals(View.INVISIBLE, type.ll_pd_mtt.getVisibility());
    assertEquals(View.INVISIBLE, type.tv_pb_mtt.getVisibility());
    assertEquals(Mt_Select.class.getName(),
        shadowOf(type).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void secondTapBeforeAdAnswersOpensChannelPickerOnce() throws Exception {
    type.btn_mtt_hindi.performClick();
    type.btn_mtt_urdu.performClick();
    AdErrors.await(() -> ShadowToast.getLatestToast() != null);
    // settle gives the second tap's ad load time to answer as well, so a second toast or a second
    // start would be caught.
    AdErrors.settle();
    assertEquals(1, ShadowToast.shownToastCount());
    // getNextStartedActivity removes the intent it returns, so the null on the next call proves
    // only one start was queued.
    assertNotNull(shadowOf(type).getNextStartedActivity());
    assertNull(shadowOf(type).getNextStartedActivity());
  }

  @Test
  public void backWhileAdLoadsOpensNothing() throws Exception {
    type.btn_mtt_tamil.performClick();
    type.onBackPressed();
    AdErrors.settle();
    assertNull(shadowOf(type).getNextStartedActivity());
  }

  @Test
  public void bannerSlotsHoldAdViewsAndFailedNativeSlotsStayBare() throws Exception {
    LinearLayout[][] banners = {{type.banner_ll1_mtt, type.banner_ads1_mtt},
        {type.banner_ll2_mtt, type.banner_ads2_mtt}, {type.banner_ll3_mtt, type.banner_ads3_mtt}};
    for (LinearLayout[] slot : banners) {
      assertEquals(1, slot[1].getChildCount());
      assertTrue(slot[1].getChildAt(0) instanceof AdView);
      // Each pair is a wrapper followed by its container: the container must hold exactly one
      // AdView, and the wrapper must carry a background.
      assertNotNull(slot[0].getBackground());
    }
    // The language button's interstitial fails after the native requests sent on creation.
    type.btn_mtt_hindi.performClick();
    AdErrors.await(() -> ShadowToast.getLatestToast() != null);
    // Unlike the banner slots, the native containers and their wrappers stay bare after the failed
    // loads.
    assertEquals(0, type.native_banner_container_mtt.getChildCount());
    assertEquals(0, type.native_banner_container1_mtt.getChildCount());
    assertNull(type.add_nb_mtt.getBackground());
    assertNull(type.add_nb1_mtt.getBackground());
  }

  @Test
  public void backArrowClosesScreen() {
    type.iv_back_mtt.performClick();
    assertTrue(type.isFinishing());
  }
}
