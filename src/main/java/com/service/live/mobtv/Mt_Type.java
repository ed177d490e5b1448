/*
 * Shows sixteen buttons, two native banner ads and three banner ads, and opens Mt_Select only
 * after an interstitial ad has been shown and closed, or has failed to load. onCreate binds the
 * views, hides the loading overlay, starts all five ad requests and then attaches the click
 * listeners. A button tap shows the overlay, stores the target Intent in a field and requests a
 * new interstitial. The interstitial listener later reads that field, hides the overlay and starts
 * the activity. onDestroy releases every ad object created here.
 */
package com.service.live.mobtv;

import android.content.Intent;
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
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

public class Mt_Type extends AppCompatActivity {

    /**
     * All sixteen buttons call clickButton and pass nothing on, so every one leads to the same
     * Intent.
     */
    Button btn_mtt_hindi, btn_mtt_english, btn_mtt_tamil, btn_mtt_telugu, btn_mtt_punjabi, btn_mtt_marathi,
            btn_mtt_gujarati, btn_mtt_bengali, btn_mtt_kannada, btn_mtt_bhojpuri, btn_mtt_malayalam, btn_mtt_urdu,
            btn_mtt_haryanvi, btn_mtt_rajasthani, btn_mtt_odia, btn_mtt_assamese;
    ImageView iv_back_mtt;
    TextView tv_head_mtt;
    LinearLayout add_nb_mtt, native_banner_container_mtt, add_nb1_mtt, native_banner_container1_mtt, banner_ads1_mtt, banner_ll1_mtt, banner_ads2_mtt, banner_ll2_mtt, banner_ads3_mtt, banner_ll3_mtt;

    /**
     * Null until the first button tap and replaced on every tap, so onDestroy only ever sees the
     * latest instance.
     */
    private InterstitialAd interstitialAd;
    private AdView adView1,adView2,adView3;
    private NativeBannerAd nativeBannerAd,nativeBannerAd1;
    private ProgressBar spinner;
    /**
     * The loading overlay is these two layouts plus spinner and tv_pb_mtt. clickButton shows all
     * four, and the interstitial callbacks hide all four again.
     */
    LinearLayout ll_main_pd_mtt, ll_pd_mtt;
    TextView tv_pb_mtt;
    /**
     * The interstitial callbacks read this field, so it must be set before showInterstitial is
     * called.
     */
    private Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Hide Title Bar
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        //Hide Status Bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // This comes after the window feature request because requesting a window feature once
        // content has been set throws.
        setContentView(R.layout.activity_mt__type);

        //Buttons
        btn_mtt_hindi = findViewById(R.id.btn_mtt_hindi);
        btn_mtt_english = findViewById(R.id.btn_mtt_english);
        btn_mtt_tamil = findViewById(R.id.btn_mtt_tamil);
        btn_mtt_telugu = findViewById(R.id.btn_mtt_telugu);
        btn_mtt_punjabi = findViewById(R.id.btn_mtt_punjabi);
        btn_mtt_marathi = findViewById(R.id.btn_mtt_marathi);
        btn_mtt_gujarati = findViewById(R.id.btn_mtt_gujarati);
        btn_mtt_bengali = findViewById(R.id.btn_mtt_bengali);
        btn_mtt_kannada = findViewById(R.id.btn_mtt_kannada);
        btn_mtt_bhojpuri = findViewById(R.id.btn_mtt_bhojpuri);
        btn_mtt_malayalam = findViewById(R.id.btn_mtt_malayalam);
        btn_mtt_urdu = findViewById(R.id.btn_mtt_urdu);
        btn_mtt_haryanvi = findViewById(R.id.btn_mtt_haryanvi);
        btn_mtt_rajasthani = findViewById(R.id.btn_mtt_rajasthani);
        btn_mtt_odia = findViewById(R.id.btn_mtt_odia);
        btn_mtt_assamese = findViewById(R.id.btn_mtt_assamese);

        //ImageView
        iv_back_mtt = findViewById(R.id.iv_back_mtt);

        //TextView
        tv_head_mtt = findViewById(R.id.tv_head_mtt);

        //Native Ads
        add_nb_mtt = findViewById(R.id.add_nb_mtt);
        native_banner_container_mtt = findViewById(R.id.native_banner_container_mtt);
        add_nb1_mtt = findViewById(R.id.add_nb1_mtt);
        native_banner_container1_mtt = findViewById(R.id.native_banner_container1_mtt);

        //Banner Ads
        banner_ads1_mtt = findViewById(R.id.banner_ads1_mtt);
        banner_ll1_mtt = findViewById(R.id.banner_ll1_mtt);
        banner_ads2_mtt = findViewById(R.id.banner_ads2_mtt);
        banner_ll2_mtt = findViewById(R.id.banner_ll2_mtt);
        banner_ads3_mtt = findViewById(R.id.banner_ads3_mtt);
        banner_ll3_mtt = findViewById(R.id.banner_ll3_mtt);


        //spinner
        spinner = findViewById(R.id.progressBar_mtt);
        // The overlay starts hidden and only appears while an interstitial is pending.
        spinner.setVisibility(View.INVISIBLE);

        //textview
        tv_pb_mtt = findViewById(R.id.tv_pb_mtt);
        tv_pb_mtt.setVisibility(View.INVISIBLE);

        //LinearLayout
        ll_pd_mtt = findViewById(R.id.ll_pd_mtt);
        ll_pd_mtt.setVisibility(View.INVISIBLE);

        ll_main_pd_mtt = findViewById(R.id.ll_main_pd_mtt);
        ll_main_pd_mtt.setVisibility(View.INVISIBLE);

        //Ads
        Shownativebanner();
        // The second native banner uses the same placement string as the first but has its own
        // object and container. Loads are asynchronous, so either one may fill first.
        Shownativebanner1();

        //show banner ads
        showBanner1();
        // Three banners use the same placement and a height of 50. Each is placed in its container
        // before its request starts.
        showBanner2();
        showBanner3();

        iv_back_mtt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Routing through onBackPressed makes the arrow follow the same path as the system
              // back key.
              onBackPressed();
            }
        });

        // Every language button runs this identical handler, so which button was tapped never
        // reaches Mt_Select.
        btn_mtt_hindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickButton();
            }
        });

        btn_mtt_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickButton();
            }
        });

        btn_mtt_tamil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickButton();
            }
        });

        btn_mtt_telugu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickButton();
            }
        });

        btn_mtt_punjabi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickButton();
            }
        });

        btn_mtt_marathi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickButton();
            }
        });

        btn_mtt_gujarati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickButton();
            }
        });

        btn_mtt_bengali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickButton();
            }
        });

        btn_mtt_kannada.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickButton();
            }
        });

        btn_mtt_bhojpuri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickButton();
            }
        });

        btn_mtt_malayalam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickButton();
            }
        });

        btn_mtt_urdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickButton();
            }
        });

        btn_mtt_haryanvi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickButton();
            }
        });

        btn_mtt_rajasthani.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickButton();
            }
        });

        btn_mtt_odia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickButton();
            }
        });

        btn_mtt_assamese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickButton();
            }
        });
    }

    /**
     * Navigation is deferred to the interstitial callbacks. A second tap while an ad is loading
     * starts a fresh request and reuses the overlay that is already visible.
     */
    public void clickButton() {
        ll_main_pd_mtt.setVisibility(View.VISIBLE);
        ll_pd_mtt.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.VISIBLE);
        tv_pb_mtt.setVisibility(View.VISIBLE);
        // Built before the ad request because onInterstitialDismissed and onError start whatever
        // this field holds when they fire.
        intent = new Intent(this, Mt_Select.class);
        showInterstitial();

    }

    @Override
    public void onBackPressed() {
        // Back, from the arrow or the system key, ends this screen and returns to whatever started
        // it.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The guard is needed because the interstitial exists only after a tap. The native and
        // banner ads are all created in onCreate before any listener can run.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        nativeBannerAd.destroy();
        nativeBannerAd1.destroy();
        adView1.destroy();
        adView2.destroy();
        adView3.destroy();
        super.onDestroy();
    }
    /**
     * Each call destroys the previous interstitial, so its callbacks no longer fire, then builds
     * and loads a new one and replaces the field; only the latest request can open the next
     * screen. Navigation happens only inside its listener: the ad is shown as soon as it loads,
     * and the next screen opens only when it is dismissed or fails.
     */
    private void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, getString(R.string.interestial_add2));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // This runs once the user closes the ad. The overlay is hidden before the next
                // activity starts, so it is gone when the user comes back.
                ll_main_pd_mtt.setVisibility(View.INVISIBLE);
                ll_pd_mtt.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_mtt.setVisibility(View.INVISIBLE);
                startActivity(intent);

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A late error on a closing activity skips both the toast and the navigation, so
                // no new screen opens from one that is finishing.
                if (isFinishing()) {
                    return;
                }
                Toast.makeText(Mt_Type.this, "Error: " + adError.getErrorMessage(),
                        Toast.LENGTH_LONG)
                        .show();
                // The overlay is hidden and the next screen still opens, so a failed ad load does
                // not stop navigation.
                ll_main_pd_mtt.setVisibility(View.INVISIBLE);
                ll_pd_mtt.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_mtt.setVisibility(View.INVISIBLE);
                startActivity(intent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The same finishing check as in onError: an ad that arrives after the activity
                // starts finishing is not shown, and navigation does not happen.
                if (isFinishing()) {
                    return;
                }
                // The ad is shown as soon as it loads, so the overlay stays visible for the whole
                // load time and is covered while the ad is up.
                interstitialAd.show();

            }

            // Clicks, impressions and display need no handling here, because navigation waits for
            // dismissal.
            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

        });
        // The load is asynchronous, so this returns at once and the overlay remains until one of
        // the callbacks above fires.
        interstitialAd.loadAd();
    }

    /**
     * Creates the first native banner. It is rendered into its container only when it loads, and
     * the border on add_nb_mtt is set at that moment, so a failed load leaves the slot empty and
     * unbordered.
     */
    private void Shownativebanner() {
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.native_banner));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            // Errors are ignored, which leaves the slot empty with no message.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                //NativeBannerAd ad to NativeBannerAdView
                View adView = NativeBannerAdView.render(Mt_Type.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
                native_banner_container_mtt.addView(adView);
                add_nb_mtt.setBackgroundResource(R.drawable.ads_border);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Request an ad
        nativeBannerAd.loadAd();
    }
    /**
     * Mirrors Shownativebanner for the second slot. It must render nativeBannerAd1, or both
     * containers would receive views of the first ad.
     */
    private void Shownativebanner1() {
        nativeBannerAd1 = new NativeBannerAd(this, getResources().getString(R.string.native_banner));
        nativeBannerAd1.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            // As with the first banner, a failed load leaves this slot empty and silent.
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                //NativeBannerAd ad to NativeBannerAdView
                View adView = NativeBannerAdView.render(Mt_Type.this, nativeBannerAd1, NativeBannerAdView.Type.HEIGHT_100);
                native_banner_container1_mtt.addView(adView);
                add_nb1_mtt.setBackgroundResource(R.drawable.ads_border);
            }
            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Request an ad
        nativeBannerAd1.loadAd();
    }

    /**
     * Unlike the native banners, the view is added and the border is applied right after the
     * request, before any ad arrives. A load that never fills still shows a bordered slot of
     * height 50.
     */
    public void showBanner1(){
        adView1 = new AdView(this, getResources().getString(R.string.banner_add), AdSize.BANNER_HEIGHT_50);
        banner_ads1_mtt.addView(adView1);
        adView1.loadAd();
        if (adView1 != null) {
            banner_ll1_mtt.setBackgroundResource(R.drawable.ads_border);
        }
    }

    /**
     * Same steps as showBanner1, using the second container pair and adView2.
     */
    public void showBanner2(){
        adView2 = new AdView(this, getResources().getString(R.string.banner_add), AdSize.BANNER_HEIGHT_50);
        banner_ads2_mtt.addView(adView2);
        adView2.loadAd();
        if (adView2 != null) {
            banner_ll2_mtt.setBackgroundResource(R.drawable.ads_border);
        }
    }

    /**
     * Same steps as showBanner1, using the third container pair and adView3. onDestroy destroys
     * all three banner views.
     */
    public void showBanner3(){
        adView3 = new AdView(this, getResources().getString(R.string.banner_add), AdSize.BANNER_HEIGHT_50);
        banner_ads3_mtt.addView(adView3);
        adView3.loadAd();
        if (adView3 != null) {
            banner_ll3_mtt.setBackgroundResource(R.drawable.ads_border);
        }
    }
}
