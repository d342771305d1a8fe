/*
 * Loads an adaptive AdMob banner into a FrameLayout and walks a priority list of ad unit ids when
 * loads fail. A constructor finds the container and calls setupBanner. setupBanner gets unit id
 * strings from resolveUnitIds, which can swap the top two ids for a per-day test group, sizes the
 * banner to the screen width, and calls loadBanner. Each loadBanner replaces the previous AdView.
 * Its listener moves to the next unit and reloads on failure, logs load and impression events, and
 * shrinks an oversized container just before drawing. The shared handler runs delayed retries, and
 * destroy clears it along with the AdView.
 */
package net.branera.adlib;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;
import java.util.Random;

import app.resources4.PromoUtils;
import adaptive.AdaptiveHeightUtil;

public class BannerHelper {

    public FrameLayout container;
    public AdView adView;
    public String[] adUnitIds;
    /**
     * Position in adUnitIds used by the next request; failures advance it modulo the array length,
     * and a fully failed cycle resets it to 0.
     */
    public int adUnitIndex = 0;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the helper; destroy removes every callback queued on it.
     */
    public final Handler handler = new Handler();
    public Runnable refreshRunnable;
    public AdSize adSize;
    /**
     * Failures counted in the current pass over the unit ids.
     */
    public int failCount = 0;
    /**
     * Number of 15-second delayed retries scheduled so far; this class only increments it.
     */
    public int retryCount = 0;
    /**
     * Start timestamp in ms, later turned into an elapsed time by onAdLoaded and then zeroed.
     */
    public long loadTime;
    /**
     * Snapshot of adUnitIndex at request time, so logs report the unit that served or failed even
     * after adUnitIndex has moved on.
     */
    public int lastUnitIndex;

    /**
     * Priority order of banner unit resources, tried from index 0 downward; an entry's position
     * here is the index that gets logged.
     */
    public static final int[] defaultBannerIds = {
            AdResourceIds.banner_ad_id_highest,
            AdResourceIds.banner_ad_id_high,
            AdResourceIds.banner_ad_id_manual_hm,
            AdResourceIds.banner_ad_id_manual_hm2,
            AdResourceIds.banner_ad_id_mid,
            AdResourceIds.banner_ad_id_manual_ml,
            AdResourceIds.banner_ad_id_manual_ml2,
            AdResourceIds.banner_ad_id_low
    };

    // Per-day replacements for the two highest-priority unit ids, one table per test group
    public static final int[][] groupABannerIds = {
            {AdResourceIds.banner_day_test_a_1_highest, AdResourceIds.banner_day_test_a_1_high},
            {AdResourceIds.banner_day_test_a_2_highest, AdResourceIds.banner_day_test_a_2_high},
            {AdResourceIds.banner_day_test_a_3_highest, AdResourceIds.banner_day_test_a_3_high},
            {AdResourceIds.banner_day_test_a_4_highest, AdResourceIds.banner_day_test_a_4_high},
            {AdResourceIds.banner_day_test_a_5_highest, AdResourceIds.banner_day_test_a_5_high},
            {AdResourceIds.banner_day_test_a_6_highest, AdResourceIds.banner_day_test_a_6_high},
            {AdResourceIds.banner_day_test_a_7_highest, AdResourceIds.banner_day_test_a_7_high}
    };

    public static final int[][] groupBBannerIds = {
            {AdResourceIds.banner_day_test_b_1_highest, AdResourceIds.banner_day_test_b_1_high},
            {AdResourceIds.banner_day_test_b_2_highest, AdResourceIds.banner_day_test_b_2_high},
            {AdResourceIds.banner_day_test_b_3_highest, AdResourceIds.banner_day_test_b_3_high},
            {AdResourceIds.banner_day_test_b_4_highest, AdResourceIds.banner_day_test_b_4_high},
            {AdResourceIds.banner_day_test_b_5_highest, AdResourceIds.banner_day_test_b_5_high},
            {AdResourceIds.banner_day_test_b_6_highest, AdResourceIds.banner_day_test_b_6_high},
            {AdResourceIds.banner_day_test_b_7_highest, AdResourceIds.banner_day_test_b_7_high}
    };

    public static final int[][] groupCBannerIds = {
            {AdResourceIds.banner_day_test_c_1_highest, AdResourceIds.banner_day_test_c_1_high},
            {AdResourceIds.banner_day_test_c_2_highest, AdResourceIds.banner_day_test_c_2_high},
            {AdResourceIds.banner_day_test_c_3_highest, AdResourceIds.banner_day_test_c_3_high},
            {AdResourceIds.banner_day_test_c_4_highest, AdResourceIds.banner_day_test_c_4_high},
            {AdResourceIds.banner_day_test_c_5_highest, AdResourceIds.banner_day_test_c_5_high},
            {AdResourceIds.banner_day_test_c_6_highest, AdResourceIds.banner_day_test_c_6_high},
            {AdResourceIds.banner_day_test_c_7_highest, AdResourceIds.banner_day_test_c_7_high}
    };

    /**
     * Unlike the other constructor, this one stamps loadTime, so only banners built this way log a
     * real first load time.
     */
    public BannerHelper(AppCompatActivity activity, int containerId) {
        if (activity == null) return;
        WeakReference<Activity> wActivity = new WeakReference<>(activity);
        if (!AdSetting.isBannerEnabled(wActivity.get())) return;
        container = ((AppCompatActivity) wActivity.get()).findViewById(containerId);
        if (container != null) {
            container.bringToFront();
        }
        loadTime = System.currentTimeMillis();
        setupBanner((AppCompatActivity) wActivity.get());
    }

    /**
     * loadTime stays 0 here, so onAdLoaded logs -1 for the first load.
     */
    public BannerHelper(AppCompatActivity activity, FrameLayout container) {
        if (activity == null) return;
        WeakReference<Activity> wActivity = new WeakReference<>(activity);
        if (!AdSetting.isBannerEnabled(wActivity.get())) return;
        this.container = container;
        setupBanner((AppCompatActivity) wActivity.get());
    }

    public final String[] resolveUnitIds(Activity activity) {
        WeakReference<Activity> wActivity = new WeakReference<>(activity);
        int[] ids = defaultBannerIds;
        
        if (AdSetting.isBannerDayTestEnabled2(wActivity.get())) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(wActivity.get());
            // Any stored value of 0 or below counts as unassigned and triggers a new random pick.
            int group = sp.getInt("banner_group_key", AdUtil.AdMobDayGroup.NOT_SET.getValue());

            // Assign a random test group (1..3) once and remember it
            if (group <= 0) {
                // nextInt(3) returns 0 to 2, so the group is 1, 2 or 3, and it is persisted so
                // later launches reuse it.
                group = new Random().nextInt(3) + 1;
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("banner_group_key", group);
                editor.apply();
            }
            
            AdUtil.AdMobDayGroup admobtestGroup = AdUtil.AdMobDayGroup.fromValue(group);
            ids = getUnitIdsForGroup(admobtestGroup);
        }

        // Turns each string resource id into its unit id text, in the same priority order.
        String[] staticUnitIds = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            staticUnitIds[i] = wActivity.get().getString(ids[i]);
        }
        return staticUnitIds;
    }

    /**
     * Returns the default list with only slots 0 and 1 replaced by the row for today's index; any
     * group other than A, B or C gets the default list unchanged.
     */
    public static int[] getUnitIdsForGroup(AdUtil.AdMobDayGroup group) {
        int dayGroup = AdUtil.getDailyGroupIndex(group);
        int[] baseIds = defaultBannerIds;
        int[] ids = new int[baseIds.length];
        // Works on a copy so the shared static defaultBannerIds is not overwritten.
        System.arraycopy(baseIds, 0, ids, 0, baseIds.length);

        if (group == AdUtil.AdMobDayGroup.GROUP_A) {
            // Each group table has 7 rows, so dayGroup must fall in 0 to 6.
            ids[0] = groupABannerIds[dayGroup][0];
            ids[1] = groupABannerIds[dayGroup][1];
        } else if (group == AdUtil.AdMobDayGroup.GROUP_B) {
            ids[0] = groupBBannerIds[dayGroup][0];
            ids[1] = groupBBannerIds[dayGroup][1];
        } else if (group == AdUtil.AdMobDayGroup.GROUP_C) {
            ids[0] = groupCBannerIds[dayGroup][0];
            ids[1] = groupCBannerIds[dayGroup][1];
        }
        return ids;
    }

    public final void setupBanner(AppCompatActivity activity) {
        WeakReference<Activity> wActivity = new WeakReference<>(activity);
        if (!AdSetting.isBannerEnabled(wActivity.get())) return;
        
        adUnitIds = resolveUnitIds(wActivity.get());

        Display display = wActivity.get().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width to dp for the adaptive size, e.g. 1080 px at density 2.75
        // gives 392 dp.
        int adWidth = (int) (widthPixels / density);

        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(wActivity.get(), adWidth);

        // When a promotion is active, no banner is requested here, but refreshRunnable and the
        // container height are still set up.
        if (!PromoUtils.isPromoActive(wActivity.get())) {
            loadBanner(wActivity.get());
        }

        // Later delayed retries reuse the same weak reference, so they reload against whatever
        // activity it still points to.
        refreshRunnable = () -> reloadBanner(wActivity);

        ViewGroup.LayoutParams params = container.getLayoutParams();
        // Reserves the container height before any ad arrives; runJustBeforeBeingDrawn may shrink
        // it later.
        params.height = AdaptiveHeightUtil.getAdaptiveHeight(wActivity.get());
        container.setLayoutParams(params);
    }

    public final void reloadBanner(WeakReference<Activity> wActivity) {
        loadBanner(wActivity.get());
    }

    public final void loadBanner(Activity activity) {
        WeakReference<Activity> wActivity = new WeakReference<>(activity);
        if (!AdSetting.isBannerEnabled(wActivity.get())) return;
        // Frees the previous AdView before a new one is created, so a retry or refresh never
        // leaves two live banners.
        destroyAdView();
        
        if (wActivity.get() == null || adUnitIds == null || adUnitIds.length == 0) return;

        adView = new AdView(wActivity.get());
        adView.setAdSize(adSize);
        // Empties the container so only the new AdView is shown.
        container.removeAllViews();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        container.addView(adView, params);
        
        lastUnitIndex = adUnitIndex;
        String unitId = adUnitIds[lastUnitIndex];

        AdRequest request = new AdRequest.Builder().build();
        // An empty or null resource string falls back to the admob_id resource.
        if (unitId == null || unitId.isEmpty()) {
            unitId = wActivity.get().getString(AdResourceIds.admob_id);
        }
        adView.setAdUnitId(unitId);
        
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("BannerHelper", "onAdFailedToLoad " + loadAdError.toString());
                Log.e("BannerHelper", "bannerFailCount " + failCount);
                // With 8 unit ids, starting at 0, failures 1 to 8 move the index through 1..7 and
                // back to 0, so 9 requests are made. The ninth failure resets both counters and,
                // at most twice in this class, schedules a reload 15 s later.
                if (failCount < 8) {
                    adUnitIndex = (adUnitIndex + 1) % adUnitIds.length;
                    requestBanner(BannerHelper.this, wActivity.get());
                    failCount++;
                } else {
                    Log.e("BannerHelper", "banner will be requested again after 15 seconds");
                    adUnitIndex = 0;
                    failCount = 0;
                    if (retryCount < 2) {
                        retryCount++;
                        handler.postDelayed(refreshRunnable, 15000L);
                    }
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                String adapterName = adView != null && adView.getResponseInfo() != null 
                        ? adView.getResponseInfo().getMediationAdapterClassName() : "null";
                // The price and last argument are passed as fixed zeros; the adapter name is
                // "null" when no response info is available.
                AdUtil.logImpressionEvent(wActivity.get(), "banner", 0.0F, wActivity.get().getClass().getSimpleName(), lastUnitIndex, adapterName, 0L);
            }

            @Override
            public void onAdLoaded() {
                // The first load after the first constructor logs the elapsed ms since
                // construction. Every later load finds 0 and logs -1, because loadTime is zeroed
                // below.
                if (loadTime != 0L) {
                    loadTime = System.currentTimeMillis() - loadTime;
                } else {
                    loadTime = -1L;
                }
                String adapterName = adView != null && adView.getResponseInfo() != null 
                        ? adView.getResponseInfo().getMediationAdapterClassName() : "null";
                // Defers the height check until the new banner's view tree is about to draw.
                runAfterPreDraw(adView, () -> runJustBeforeBeingDrawn(wActivity));
                AdUtil.logAdLoadEvent(wActivity.get(), "banner", 0.0F, wActivity.get().getClass().getSimpleName(), lastUnitIndex, loadTime, adapterName);
                loadTime = 0L;
            }

            // Shrinks the container when it is much taller than the adaptive banner
            public final void runJustBeforeBeingDrawn(WeakReference<Activity> activity) {
                int desiredHeight = adSize.getHeightInPixels(activity.get());
                // Shrinks only when the container is over 1.9 times the banner height, e.g. a 150
                // px banner shrinks a 300 px container (over 285) but leaves a 280 px one.
                if (desiredHeight > 0 && container != null && container.getHeight() > desiredHeight * 1.9F) {
                    ViewGroup.LayoutParams params = container.getLayoutParams();
                    params.height = desiredHeight;
                    container.setLayoutParams(params);
                }
            }
        });
        adView.loadAd(request);
    }

    public static void requestBanner(BannerHelper helper, Activity activity) {
        helper.loadBanner(activity);
    }

    public static void runAfterPreDraw(View view, Runnable runnable) {
        runOnPreDraw(view, runnable);
    }

    /**
     * The listener removes itself on the first pre-draw pass, so the runnable is scheduled once,
     * 700 ms later on the current thread's looper.
     */
    public static void runOnPreDraw(View view, Runnable runnable) {
        ViewTreeObserver.OnPreDrawListener listener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (view != null && runnable != null) {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    new Handler().postDelayed(runnable, 700L);
                }
                // Returning true lets the current frame draw instead of cancelling it.
                return true;
            }
        };
        if (view != null && view.getViewTreeObserver() != null) {
            view.getViewTreeObserver().addOnPreDrawListener(listener);
        }
    }

    public void destroyAdView() {
        if (adView != null) {
            adView.removeAllViews();
            adView.destroy();
        }
    }

    public void destroy() {
        // Drops pending 15-second retries as well as any other callback on this handler before the
        // AdView is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        destroyAdView();
    }
}
