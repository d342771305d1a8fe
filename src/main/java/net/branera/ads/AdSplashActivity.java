package net.branera.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import net.branera.adlib.AdSetting;
import net.branera.adlib.LayoutRes;

/**
 * The short screen AdInterstitial opens just before it shows an interstitial. The ad is shown
 * after the splash timeout from AdSetting, and this screen closes itself at the same time.
 */
public class AdSplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.interstitial_splash_screen);
        new Handler(Looper.getMainLooper()).postDelayed(this::finish, AdSetting.getSplashTimeout(this));
    }
}
