package com.service.live.mobtv;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.ads.AdSettings;

/**
 * Launch screen that waits SPLASH_DISPLAY_LENGTH and then hands over to Mt_Main.
 */
public class Mt_Splash extends AppCompatActivity {
  /**
   * In milliseconds, so 3000 is three seconds.
   */
  private final int SPLASH_DISPLAY_LENGTH = 3000;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_mt__splash);
    AdSettings.addTestDevice("TEST_DEVICE_HASH");  // Test ads are being shown on this device
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        // Back during the wait has closed the splash, so the user has left the app.
        if (Mt_Splash.this.isFinishing()) {
          return;
        }
        Mt_Splash.this.startActivity(new Intent(Mt_Splash.this, Mt_Main.class));
        // Finishing removes the splash from the back stack, so Back from Mt_Main does not return
        // here.
        Mt_Splash.this.finish();
      }
    }, SPLASH_DISPLAY_LENGTH);
  }
}
