/*
 * Test helpers that pump the Robolectric main looper while real time passes, so ad SDK callbacks
 * posted to the main looper get run; await polls a condition until it holds, and settle simply
 * waits a fixed span.
 */
package com.service.live.mobtv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * The ad service is out of reach here, so every ad load ends in the SDK's onError on the main
 * looper, about a second later. await lets the tests follow the app's error paths.
 */
final class AdErrors {
  private AdErrors() {}

  /** Runs the main looper until done holds, for 10 s at most. */
  static void await(BooleanSupplier done) throws InterruptedException {
    // Polls up to 100 times at 100 ms each, and checks before every sleep so a condition that
    // already holds costs no wait.
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Checks once more after the loop, so the result of the last idle still counts before the test
    // fails.
    assertTrue("the ad SDK did not answer in time", done.getAsBoolean());
  }

  /** Gives pending ad answers 3 s to arrive, for checks that nothing came of them. */
  static void settle() throws InterruptedException {
    Thread.sleep(3000);
    shadowOf(Looper.getMainLooper()).idle();
  }
}
