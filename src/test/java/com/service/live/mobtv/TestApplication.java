package com.service.live.mobtv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

/**
 * The tests' application (robolectric.properties). As on a device without Google's services, the
 * ad SDK's advertising-id service can't be bound; Robolectric would connect it with a null binder,
 * which the SDK can't take. Declared when each test's application starts, so that SDK threads still
 * running from an earlier test find it in place too.
 */
public class TestApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
  }
}
