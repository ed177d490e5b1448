/*
 * Shows a full-screen grid of sixteen buttons framed by two native banner ads and three standard
 * banners, and sends each tap toward a streaming app. A tap records an index, looks up the package
 * name in packageMt, shows a loading overlay and requests a fresh interstitial. When that ad is
 * dismissed or fails, the overlay is hidden and a prebuilt dialog asks whether to proceed.
 * Confirming launches the app if the package manager finds it, or else opens its store page
 * through a market URI. positionC, packageCheck and mdialog are the state shared between the click
 * handlers, the ad callbacks and the dialog.
 */
package com.service.live.mobtv;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

/**
 * Each of the sixteen buttons stores its index in positionC and starts one flow: loading overlay,
 * then an interstitial, then a dialog that opens or installs the app whose package sits at that
 * index in packageMt.
 */
public class Mt_Select extends AppCompatActivity {
  /**
   * The sixteen selection buttons; each one's listener sets positionC to its own index, from 0 for
   * btn_hindi to 15 for btn_assamese, following the order of these declarations.
   */
  Button btn_hindi, btn_english, btn_tamil, btn_telugu, btn_punjabi, btn_marathi, btn_gujarati, btn_bengali;
  Button btn_kannada, btn_bhojpuri, btn_malayalam, btn_urdu, btn_haryanvi, btn_rajasthani, btn_odia, btn_assamese;
  ImageView iv_back_mtsel;
  /**
   * Native banner slots in two pairs: each container view receives a rendered ad, and its add_nb
   * view gets the border once that ad has loaded.
   */
  LinearLayout add_nb_mtsel, native_banner_container_mtsel,add_nb1_mtsel, native_banner_container1_mtsel;
  TextView tv_head_mtsel;
  /**
   * Reused by the dialog's yes button for whichever intent it starts, either the launch intent or
   * the store intent.
   */
  private Intent intent;
  /**
   * Holds only the most recent interstitial; showInterstitial destroys and replaces it on each
   * click, and onDestroy releases the last one.
   */
  private InterstitialAd interstitialAd;
  /**
   * Built once in createDialog and reused for every selection; its yes button reads packageCheck
   * at the moment it is pressed, not when the dialog is built.
   */
  public Dialog mdialog;
  /**
   * Each banner_ads view hosts one AdView, and the banner_ll view with the same number gets the
   * border.
   */
  LinearLayout banner_ll1_mtsel, banner_ads1_mtsel, banner_ads2_mtsel, banner_ll2_mtsel, banner_ads3_mtsel, banner_ll3_mtsel;
  private AdView adView1,adView2,adView3;
  private ProgressBar spinner;
  TextView tv_pb_mtsel;
  /**
   * These two layouts, with spinner and tv_pb_mtsel, form one overlay: clickButton makes all four
   * visible and either interstitial outcome hides all four again.
   */
  LinearLayout ll_pd_mtsel, ll_main_pd_mtsel;
  /**
   * Holds the package name copied from packageMt in clickButton; it is null until the first click,
   * which is also the earliest point the dialog can be shown.
   */
  String packageCheck;
  /**
   * Index into packageMt, written by a button listener right before that listener calls
   * clickButton.
   */
  int positionC;
  private NativeAd nativeAd_od;
  Button yes_od,no_od;
  LinearLayout add_ll_od;

  /**
   * Display names aligned by index with packageMt; for example, index 15 holds Netflix and
   * packageMt[15] holds com.netflix.mediaclient.
   */
  String[] nameMt = {"JioTV Live","Airtel TV","Sony Live","Idea TV","Tata Sky Live TV","Vodafone Live TV",
          "Yupp TV","Hot star","ZEE5 Live TV","Tubi TV","Jio Cinema","Amazon TV","Amazon Video","IMDb TV",
          "My Dish TV","Netflix"};

  /**
   * Sixteen package names, one per button index; its length bounds positionC, so a new button
   * needs an entry here at its matching index.
   */
  String[] packageMt = {"com.jio.jioplay.tv","tv.accedo.airtel.wynk","com.sonyliv","com.ideacellular.digitalvideo",
          "com.ryzmedia.tatasky", "com.vodafone.vodafoneplay","com.tru","in.startv.hotstar","com.graymatrix.did",
          "com.tubitv","com.jio.media.ondemand","com.amazon.storm.lightning.client.aosp","com.amazon.avod.thirdpartyclient",
          "com.imdb.mobile", "in.dishtv.subscriber", "com.netflix.mediaclient"};


  private NativeBannerAd nativeBannerAd;
  private NativeBannerAd nativeBannerAd1;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Requesting no title has to come before setContentView, because window features are fixed
    // once content has been set.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_mt__select);

    btn_hindi = findViewById(R.id.btn_hindi);
    btn_english = findViewById(R.id.btn_english);
    btn_tamil = findViewById(R.id.btn_tamil);
    btn_telugu = findViewById(R.id.btn_telugu);
    btn_punjabi = findViewById(R.id.btn_punjabi);
    btn_marathi = findViewById(R.id.btn_marathi);
    btn_gujarati = findViewById(R.id.btn_gujarati);
    btn_bengali = findViewById(R.id.btn_bengali);
    btn_kannada = findViewById(R.id.btn_kannada);
    btn_bhojpuri = findViewById(R.id.btn_bhojpuri);
    btn_malayalam = findViewById(R.id.btn_malayalam);
    btn_urdu = findViewById(R.id.btn_urdu);
    btn_haryanvi = findViewById(R.id.btn_haryanvi);
    btn_rajasthani = findViewById(R.id.btn_rajasthani);
    btn_odia = findViewById(R.id.btn_odia);
    btn_assamese = findViewById(R.id.btn_assamese);
    iv_back_mtsel = findViewById(R.id.iv_back_mtsel);
    tv_head_mtsel = findViewById(R.id.tv_head_mtsel);
    add_nb_mtsel = findViewById(R.id.add_nb_mtsel);
    native_banner_container_mtsel = findViewById(R.id.native_banner_container_mtsel);
    add_nb1_mtsel = findViewById(R.id.add_nb1_mtsel);
    native_banner_container1_mtsel = findViewById(R.id.native_banner_container1_mtsel);
    banner_ads1_mtsel = findViewById(R.id.banner_ads1_mtsel);
    banner_ll1_mtsel = findViewById(R.id.banner_ll1_mtsel);
    banner_ads2_mtsel = findViewById(R.id.banner_ads2_mtsel);
    banner_ll2_mtsel = findViewById(R.id.banner_ll2_mtsel);
    banner_ads3_mtsel = findViewById(R.id.banner_ads3_mtsel);
    banner_ll3_mtsel = findViewById(R.id.banner_ll3_mtsel);
    spinner = findViewById(R.id.progressBar_mtsel);
    // The loading overlay starts hidden and appears only while an interstitial is being fetched or
    // shown.
    spinner.setVisibility(View.INVISIBLE);
    tv_pb_mtsel = findViewById(R.id.tv_pb_mtsel);
    tv_pb_mtsel.setVisibility(View.INVISIBLE);
    ll_pd_mtsel = findViewById(R.id.ll_pd_mtsel);
    ll_pd_mtsel.setVisibility(View.INVISIBLE);
    ll_main_pd_mtsel = findViewById(R.id.ll_main_pd_mtsel);
    ll_main_pd_mtsel.setVisibility(View.INVISIBLE);

    // createDialog must have run before any click, because both interstitial outcomes call
    // mdialog.show(). The ad loaders here return at once and fill their containers asynchronously.
    Shownativebanner();
    Shownativebanner1();
    showBanner1();
    showBanner2();
    showBanner3();
    createDialog();

    iv_back_mtsel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    btn_hindi.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Position 0 selects the first entry of packageMt; the other buttons follow the same order.
        positionC = 0;
        clickButton();
      }
    });
    btn_english.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        positionC = 1;
        clickButton();
      }
    });
    btn_tamil.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        positionC = 2;
        clickButton();
      }
    });
    btn_telugu.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        positionC = 3;
        clickButton();
      }
    });
    btn_punjabi.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        positionC = 4;
        clickButton();
      }
    });
    btn_marathi.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        positionC = 5;
        clickButton();
      }
    });
    btn_gujarati.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        positionC = 6;
        clickButton();
      }
    });
    btn_bengali.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        positionC = 7;
        clickButton();
      }
    });
    btn_kannada.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        positionC = 8;
        clickButton();
      }
    });
    btn_bhojpuri.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        positionC = 9;
        clickButton();
      }
    });
    btn_malayalam.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        positionC = 10;
        clickButton();
      }
    });
    btn_urdu.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        positionC = 11;
        clickButton();
      }
    });
    btn_haryanvi.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        positionC = 12;
        clickButton();
      }
    });
    btn_rajasthani.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        positionC = 13;
        clickButton();
      }
    });
    btn_odia.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        positionC = 14;
        clickButton();
      }
    });
    btn_assamese.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        positionC = 15;
        clickButton();
      }
    });
  }
  public void clickButton(){
    // The dialog's yes button reads packageCheck later, so it must be set here before the ad flow
    // starts. positionC has to stay within 0 to 15, the length of packageMt.
    packageCheck = packageMt[positionC];
    // The overlay stays up until the interstitial is dismissed or fails; if the ad loads, it
    // appears on top of this overlay.
    ll_main_pd_mtsel.setVisibility(View.VISIBLE);
    ll_pd_mtsel.setVisibility(View.VISIBLE);
    spinner.setVisibility(View.VISIBLE);
    tv_pb_mtsel.setVisibility(View.VISIBLE);
    showInterstitial();
  }
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }
  /**
   * Releases the ad objects made in onCreate and createDialog; interstitialAd alone is checked for
   * null, because it is only created on the first click.
   */
  @Override
  protected void onDestroy() {
    if (interstitialAd != null) {
      interstitialAd.destroy();
    }
    nativeAd_od.destroy();
    nativeBannerAd.destroy();
    nativeBannerAd1.destroy();
    adView1.destroy();
    adView2.destroy();
    adView3.destroy();
    super.onDestroy();
  }
  private void showInterstitial() {
        // A new interstitial is built on every click, so each selection requests its own ad. The
        // previous one is destroyed first, so only the latest selection's callbacks fire.
    if (interstitialAd != null) {
      interstitialAd.destroy();
    }
        // The placement id comes from the string resource interestial_add3; the constructor only
        // prepares the ad, and nothing is fetched until loadAd at the end of this method.
        interstitialAd = new InterstitialAd(Mt_Select.this, getString(R.string.interestial_add3));
    // Set listeners for the Interstitial Ad
    interstitialAd.setAdListener(new InterstitialAdListener() {

      @Override
      public void onInterstitialDisplayed(Ad ad) {
        // Interstitial displayed callback
      }

      // Hides the overlay and then opens the dialog, so the choice to open the app comes only
      // after the ad has been closed.
      @Override
      public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        ll_main_pd_mtsel.setVisibility(View.INVISIBLE);
        ll_pd_mtsel.setVisibility(View.INVISIBLE);
        spinner.setVisibility(View.INVISIBLE);
        tv_pb_mtsel.setVisibility(View.INVISIBLE);
        mdialog.show();

      }

      @Override
      public void onError(Ad ad, AdError adError) {
        // Once the screen is closing, its window can no longer show the dialog.
        if (isFinishing()) {
          return;
        }
        // The error message is shown, but the flow still goes on to the dialog, so a failed ad
        // does not block the selection.
        Toast.makeText(Mt_Select.this, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
        ll_main_pd_mtsel.setVisibility(View.INVISIBLE);
        ll_pd_mtsel.setVisibility(View.INVISIBLE);
        spinner.setVisibility(View.INVISIBLE);
        tv_pb_mtsel.setVisibility(View.INVISIBLE);
        mdialog.show();

      }

      @Override
      public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        if (isFinishing()) {
          return;
        }
        // Showing the ad inside the load callback makes it appear as soon as it is ready; closing
        // it then leads to onInterstitialDismissed.
        interstitialAd.show();


      }

      @Override
      public void onAdClicked(Ad ad) {
        // Ad clicked callback
      }

      @Override
      public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
      }
    });
    // Load the interstitial ad; it is shown once loaded
    interstitialAd.loadAd();

  }

  /**
   * Builds the confirmation dialog once with a no-title window; touching outside does not close
   * it, but Back does, since cancelable is true.
   */
  protected void createDialog() {

    mdialog = new Dialog(this);
    mdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    mdialog.setContentView(R.layout.openweb_dialog);
    mdialog.setCanceledOnTouchOutside(false);
    mdialog.setCancelable(true);
    // These lookups go through the dialog rather than the activity, because the buttons live in
    // the dialog's own layout.
    yes_od = mdialog.findViewById(R.id.yes_od);
    no_od = mdialog.findViewById(R.id.no_od);
    add_ll_od = mdialog.findViewById(R.id.add_ll_od);

    yes_od.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (isPackageAvailable(packageCheck)) {
          intent = getPackageManager().getLaunchIntentForPackage(packageCheck);
          startActivity(intent);
        } else {
          intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageCheck));
          // If no app on the device handles the market scheme, startActivity throws
          // ActivityNotFoundException and a toast shows its message instead.
          try {
            startActivity(intent);
          } catch (ActivityNotFoundException e) {
            Toast.makeText(Mt_Select.this, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
          }
        }

        // Runs after every branch, so the dialog closes whether an app opened, the store opened or
        // an error toast was shown.
        mdialog.dismiss();

      }
    });
    no_od.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mdialog.dismiss();
      }
    });

    //Native Ad Code ....
    nativeAd_od = new NativeAd(this, getResources().getString(R.string.native_add));
    // The native ad is requested when the dialog is built, not when it is shown, so it may already
    // be filled by the time of the first selection.
    nativeAd_od.setAdListener(new NativeAdListener() {
      @Override
      public void onMediaDownloaded(Ad ad) {
      }

      @Override
      public void onError(Ad ad, AdError adError) {
      }

      @Override
      public void onAdLoaded(Ad ad) {
        View adView = NativeAdView.render(Mt_Select.this, nativeAd_od, NativeAdView.Type.HEIGHT_300);
        // The container is found in the dialog's layout, and the rendered view is added on load;
        // add_ll_od gets its border only after an ad has actually arrived.
        LinearLayout nativeAdContainer = mdialog.findViewById(R.id.native_main_container_od);
        nativeAdContainer.addView(adView);
        add_ll_od.setBackgroundResource(R.drawable.ads_border);
      }

      @Override
      public void onAdClicked(Ad ad) {
      }

      @Override
      public void onLoggingImpression(Ad ad) {

      }
    });
    nativeAd_od.loadAd();
  }

  /**
   * Counts a package as installed when the package manager returns info for it, with flags 0
   * asking for no extra details; the NameNotFoundException thrown otherwise becomes false.
   */
  private boolean isPackageAvailable(String packageName) {
    try {
      getPackageManager().getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /**
   * Requests the first native banner; on load it renders a view into the first container and only
   * then adds the border, so a failed request leaves the slot empty and unframed.
   */
  private void Shownativebanner() {
    // Instantiate NativeBannerAd object.
    nativeBannerAd = new NativeBannerAd(Mt_Select.this,getResources().getString(R.string.native_banner));

    NativeAdListener nativeAdListener = new NativeAdListener() {
      @Override
      public void onMediaDownloaded(Ad ad) {

      }

      @Override
      public void onError(Ad ad, AdError adError) {

      }

      @Override
      public void onAdLoaded(Ad ad) {
        // Render and add the ad's view to your app's UI.

        // Add the Native Banner Ad View to your ad container.
        View adView = NativeBannerAdView.render(Mt_Select.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
        native_banner_container_mtsel.addView(adView);
        add_nb_mtsel.setBackgroundResource(R.drawable.ads_border);
      }

      @Override
      public void onAdClicked(Ad ad) {

      }

      @Override
      public void onLoggingImpression(Ad ad) {

      }
    };

    // Request an ad
    nativeBannerAd.setAdListener(nativeAdListener);
    nativeBannerAd.loadAd();
  }
  /**
   * Same steps as Shownativebanner with its own ad object and container pair, so each slot
   * receives its own ad from the same native_banner placement id.
   */
  private void Shownativebanner1() {
    // Instantiate NativeBannerAd object.
    nativeBannerAd1 = new NativeBannerAd(Mt_Select.this,getResources().getString(R.string.native_banner));

    NativeAdListener nativeAdListener = new NativeAdListener() {
      @Override
      public void onMediaDownloaded(Ad ad) {

      }

      @Override
      public void onError(Ad ad, AdError adError) {

      }

      @Override
      public void onAdLoaded(Ad ad) {
        // Render and add the ad's view to your app's UI.

        // Add the Native Banner Ad View to your ad container.
        View adView = NativeBannerAdView.render(Mt_Select.this, nativeBannerAd1, NativeBannerAdView.Type.HEIGHT_100);
        native_banner_container1_mtsel.addView(adView);
        add_nb1_mtsel.setBackgroundResource(R.drawable.ads_border);
      }

      @Override
      public void onAdClicked(Ad ad) {

      }

      @Override
      public void onLoggingImpression(Ad ad) {

      }
    };

    // Request an ad
    nativeBannerAd1.setAdListener(nativeAdListener);
    nativeBannerAd1.loadAd();
  }
  /**
   * Unlike the native banners, the AdView joins the layout before loading, and the border is set
   * straight away rather than in a load callback.
   */
  public void showBanner1() {
    adView1 = new AdView(this, getResources().getString(R.string.banner_add), AdSize.BANNER_HEIGHT_50);
    banner_ads1_mtsel.addView(adView1);
    adView1.loadAd();
    if (adView1 != null) {
      banner_ll1_mtsel.setBackgroundResource(R.drawable.ads_border);
    }
  }
  /**
   * Same steps as showBanner1 for the second slot, using the same banner_add placement id.
   */
  public void showBanner2() {
    adView2 = new AdView(this, getResources().getString(R.string.banner_add), AdSize.BANNER_HEIGHT_50);
    banner_ads2_mtsel.addView(adView2);
    adView2.loadAd();
    if (adView2 != null) {
      banner_ll2_mtsel.setBackgroundResource(R.drawable.ads_border);
    }
  }
  /**
   * Same steps as showBanner1 for the third slot, again with the banner_add placement id.
   */
  public void showBanner3() {
    adView3 = new AdView(this, getResources().getString(R.string.banner_add), AdSize.BANNER_HEIGHT_50);
    banner_ads3_mtsel.addView(adView3);
    adView3.loadAd();
    if (adView3 != null) {
      banner_ll3_mtsel.setBackgroundResource(R.drawable.ads_border);
    }
  }

}
