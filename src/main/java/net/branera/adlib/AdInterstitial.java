/*
 * Runs a static, price-ordered waterfall of interstitial ad units. adList holds eight records
 * taken from the priceList table. Loading starts at its last entry and steps one entry down on
 * each failed load, until an ad loads or the retry limits stop it. tryShowAd and maybeShowAd check
 * the enabled flag and the minimum gap since the last dismissal, then show the loaded ad behind
 * AdSplashActivity once the splash timeout has passed. When an ad is shown, adList is rebuilt
 * around the price that filled and the waterfall position resets to the top. All state is static
 * and shared by every caller: the loaded ad, the waterfall position, the failure counters and the
 * timestamps.
 */
package net.branera.adlib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.branera.ads.AdSplashActivity;

/**
 * Has only static members; no code here uses an instance.
 */
public abstract class AdInterstitial {

    /**
     * Price table of 100 records, indexes 0 to 99, in ascending cpm order with a zero-cpm floor at
     * index 0. adList, buildAdList and remote waterfalls all refer to records by their index here,
     * so inserting or reordering entries shifts every such index.
     */
    public static final List<AdUtil.CpmRecord> priceList = new ArrayList<AdUtil.CpmRecord>() {{
        add(new AdUtil.CpmRecord(R.string.inter_0000,0));
        add(new AdUtil.CpmRecord(R.string.inter_0008,.08f));
        add(new AdUtil.CpmRecord(R.string.inter_0012,.12f));
        add(new AdUtil.CpmRecord(R.string.inter_0015,.15f));
        add(new AdUtil.CpmRecord(R.string.inter_0018,.18f));
        add(new AdUtil.CpmRecord(R.string.inter_0020,.20f));
        add(new AdUtil.CpmRecord(R.string.inter_0025,.25f));
        add(new AdUtil.CpmRecord(R.string.inter_0030,.30f));
        add(new AdUtil.CpmRecord(R.string.inter_0035,.35f));
        add(new AdUtil.CpmRecord(R.string.inter_0040,.40f));
        add(new AdUtil.CpmRecord(R.string.inter_0045,.45f));
        add(new AdUtil.CpmRecord(R.string.inter_0050,.50f));
        add(new AdUtil.CpmRecord(R.string.inter_0055,.55f));
        add(new AdUtil.CpmRecord(R.string.inter_0060,.60f));
        add(new AdUtil.CpmRecord(R.string.inter_0065,.65f));
        add(new AdUtil.CpmRecord(R.string.inter_0070,.70f));
        add(new AdUtil.CpmRecord(R.string.inter_0075,.75f));
        add(new AdUtil.CpmRecord(R.string.inter_0080,.80f));
        add(new AdUtil.CpmRecord(R.string.inter_0085,.85f));
        add(new AdUtil.CpmRecord(R.string.inter_0090,.90f));
        add(new AdUtil.CpmRecord(R.string.inter_0095,.95f));
        add(new AdUtil.CpmRecord(R.string.inter_0100,1.00f));
        add(new AdUtil.CpmRecord(R.string.inter_0110,1.10f));
        add(new AdUtil.CpmRecord(R.string.inter_0115,1.15f));
        add(new AdUtil.CpmRecord(R.string.inter_0120,1.20f));
        add(new AdUtil.CpmRecord(R.string.inter_0125,1.25f));
        add(new AdUtil.CpmRecord(R.string.inter_0130,1.30f));
        add(new AdUtil.CpmRecord(R.string.inter_0135,1.35f));
        add(new AdUtil.CpmRecord(R.string.inter_0140,1.40f));
        add(new AdUtil.CpmRecord(R.string.inter_0145,1.45f));
        add(new AdUtil.CpmRecord(R.string.inter_0150,1.50f));
        add(new AdUtil.CpmRecord(R.string.inter_0155,1.55f));
        add(new AdUtil.CpmRecord(R.string.inter_0160,1.60f));
        add(new AdUtil.CpmRecord(R.string.inter_0165,1.65f));
        add(new AdUtil.CpmRecord(R.string.inter_0170,1.70f));
        add(new AdUtil.CpmRecord(R.string.inter_0175,1.75f));
        add(new AdUtil.CpmRecord(R.string.inter_0180,1.80f));
        add(new AdUtil.CpmRecord(R.string.inter_0185,1.85f));
        add(new AdUtil.CpmRecord(R.string.inter_0190,1.90f));
        add(new AdUtil.CpmRecord(R.string.inter_0195,1.95f));
        add(new AdUtil.CpmRecord(R.string.inter_0200,2.00f));
        add(new AdUtil.CpmRecord(R.string.inter_0205,2.05f));
        add(new AdUtil.CpmRecord(R.string.inter_0215,2.15f));
        add(new AdUtil.CpmRecord(R.string.inter_0225,2.25f));
        add(new AdUtil.CpmRecord(R.string.inter_0235,2.35f));
        add(new AdUtil.CpmRecord(R.string.inter_0245,2.45f));
        add(new AdUtil.CpmRecord(R.string.inter_0255,2.55f));
        add(new AdUtil.CpmRecord(R.string.inter_0270,2.70f));
        add(new AdUtil.CpmRecord(R.string.inter_0285,2.85f));
        add(new AdUtil.CpmRecord(R.string.inter_0300,3.00f));
        add(new AdUtil.CpmRecord(R.string.inter_0315,3.15f));
        add(new AdUtil.CpmRecord(R.string.inter_0330,3.30f));
        add(new AdUtil.CpmRecord(R.string.inter_0345,3.45f));
        add(new AdUtil.CpmRecord(R.string.inter_0360,3.60f));
        add(new AdUtil.CpmRecord(R.string.inter_0375,3.75f));
        add(new AdUtil.CpmRecord(R.string.inter_0400,4.00f));
        add(new AdUtil.CpmRecord(R.string.inter_0425,4.25f));
        add(new AdUtil.CpmRecord(R.string.inter_0450,4.50f));
        add(new AdUtil.CpmRecord(R.string.inter_0475,4.75f));
        add(new AdUtil.CpmRecord(R.string.inter_0500,5.00f));
        add(new AdUtil.CpmRecord(R.string.inter_0550,5.50f));
        add(new AdUtil.CpmRecord(R.string.inter_0600,6.00f));
        add(new AdUtil.CpmRecord(R.string.inter_0650,6.50f));
        add(new AdUtil.CpmRecord(R.string.inter_0700,7.00f));
        add(new AdUtil.CpmRecord(R.string.inter_0750,7.50f));
        add(new AdUtil.CpmRecord(R.string.inter_0800,8.00f));
        add(new AdUtil.CpmRecord(R.string.inter_0850,8.50f));
        add(new AdUtil.CpmRecord(R.string.inter_0900,9.00f));
        add(new AdUtil.CpmRecord(R.string.inter_0950,9.50f));
        add(new AdUtil.CpmRecord(R.string.inter_1000,10.00f));
        add(new AdUtil.CpmRecord(R.string.inter_1050,10.50f));
        add(new AdUtil.CpmRecord(R.string.inter_1100,11.00f));
        add(new AdUtil.CpmRecord(R.string.inter_1150,11.50f));
        add(new AdUtil.CpmRecord(R.string.inter_1200,12.00f));
        add(new AdUtil.CpmRecord(R.string.inter_1250,12.50f));
        add(new AdUtil.CpmRecord(R.string.inter_1300,13.00f));
        add(new AdUtil.CpmRecord(R.string.inter_1350,13.50f));
        add(new AdUtil.CpmRecord(R.string.inter_1400,14.00f));
        add(new AdUtil.CpmRecord(R.string.inter_1450,14.50f));
        add(new AdUtil.CpmRecord(R.string.inter_1500,15.00f));
        add(new AdUtil.CpmRecord(R.string.inter_1600,16.00f));
        add(new AdUtil.CpmRecord(R.string.inter_1700,17.00f));
        add(new AdUtil.CpmRecord(R.string.inter_1800,18.00f));
        add(new AdUtil.CpmRecord(R.string.inter_1900,19.00f));
        add(new AdUtil.CpmRecord(R.string.inter_2000,20.00f));
        add(new AdUtil.CpmRecord(R.string.inter_2100,21.00f));
        add(new AdUtil.CpmRecord(R.string.inter_2200,22.00f));
        add(new AdUtil.CpmRecord(R.string.inter_2300,23.00f));
        add(new AdUtil.CpmRecord(R.string.inter_2400,24.00f));
        add(new AdUtil.CpmRecord(R.string.inter_2500,25.00f));
        add(new AdUtil.CpmRecord(R.string.inter_2600,26.00f));
        add(new AdUtil.CpmRecord(R.string.inter_2700,27.00f));
        add(new AdUtil.CpmRecord(R.string.inter_2800,28.00f));
        add(new AdUtil.CpmRecord(R.string.inter_3000,30.00f));
        add(new AdUtil.CpmRecord(R.string.inter_3200,32.00f));
        add(new AdUtil.CpmRecord(R.string.inter_3500,35.00f));
        add(new AdUtil.CpmRecord(R.string.inter_3800,38.00f));
        add(new AdUtil.CpmRecord(R.string.inter_4200,42.00f));
        add(new AdUtil.CpmRecord(R.string.inter_4600,46.00f));
        add(new AdUtil.CpmRecord(R.string.inter_5000,50.00f));
    }};

    /**
     * Active waterfall of eight priceList records, by default indexes 0, 13, 30, 45, 55, 62, 74
     * and 89 in ascending cpm. Loading reads it from the end, so the last entry is tried first.
     * applyRemoteAdList and the show callback replace its contents.
     */
    public static List<AdUtil.CpmRecord> adList = new ArrayList<AdUtil.CpmRecord>() {{
        add(priceList.get(0));
        add(priceList.get(13));
        add(priceList.get(30));
        add(priceList.get(45));
        add(priceList.get(55));
        add(priceList.get(62));
        add(priceList.get(74));
        add(priceList.get(89));
    }};


    /**
     * Position in getActiveIndexes() order, so 0 means the last adList entry. It advances modulo
     * the list length on each retried failure and resets to 0 after an impression.
     */
    public static int currentIndex=0;
    /**
     * Failed loads since the last successful one; it resets on load and is reported when a show
     * opportunity is missed.
     */
    public static int failCount=0;
    /**
     * Failure-driven reloads since the last impression; once it reaches 8, a failed load no longer
     * triggers another.
     */
    public static int interFailCount=0;
    /**
     * Set to the current time before a load sequence; onAdLoaded overwrites it with the elapsed
     * milliseconds. Retries from onAdFailedToLoad do not reset it, so the duration spans every
     * waterfall step since the last reset.
     */
    public static long lastLoadTime=0;

    /**
     * The loaded ad ready to show; it is null until a load succeeds and null again once
     * onAdShowedFullScreenContent runs.
     */
    public static InterstitialAd interFullAd;
    /**
     * Time in milliseconds of the last dismissal. It stays 0 until the first one, which makes the
     * first frequency check pass.
     */
    public static long lastDismissTime; 


    // Builds an 8-entry waterfall of price indexes around the given price index.
    public static List<AdUtil.CpmRecord> buildAdList(int maxRevenueIndex) {
        List<AdUtil.CpmRecord> result = new ArrayList<>();

        int extendedAdTable = 7;
        int maxIndex;

        int minIndex;
        int step = 0;

        // Low prices get the first eight table entries unchanged. This return comes before the
        // replacement loop below, so entries 1 and 2 keep their nonzero cpm.
        if (maxRevenueIndex <= 5) {
            for (int i = 0; i < extendedAdTable + 1; i++) {
                result.add(priceList.get(i));
            }
            return result;
        } else if (maxRevenueIndex <= 9) {
            minIndex = 3;
            maxIndex = maxRevenueIndex + extendedAdTable;
            step = 5;
        } else if (maxRevenueIndex <= 14) {
            minIndex = 6;
            maxIndex = maxRevenueIndex + extendedAdTable;
            step = 5;
        } else if (maxRevenueIndex <= 27) {
            minIndex = 7;
            maxIndex = maxRevenueIndex + extendedAdTable;
            step = 4;
        } else if (maxRevenueIndex <= 38) {
            minIndex = 11;
            maxIndex = maxRevenueIndex + extendedAdTable;
            step = 3;
        } else if (maxRevenueIndex <= 50) {
            minIndex = 13;
            maxIndex = maxRevenueIndex + extendedAdTable;
            step = 3;
        } else if (maxRevenueIndex <= 74) {
            minIndex = 16;
            maxIndex = maxRevenueIndex + extendedAdTable;
            step = 3;
        } else if (maxRevenueIndex <= 89) {
            minIndex = 21;
            maxIndex = maxRevenueIndex + extendedAdTable;
            step = 3;
        } else if (maxRevenueIndex <= 96) {
            minIndex = 30;
            maxIndex = 99;
            step = 3;
        } else {
            // Prices above index 96 get a fixed list of eight indexes.
            result = new ArrayList<>();
            result.add(priceList.get(0)); 
            result.add(priceList.get(45));
            result.add(priceList.get(62));
            result.add(priceList.get(74));
            result.add(priceList.get(89));
            result.add(priceList.get(97));
            result.add(priceList.get(98));
            result.add(priceList.get(99));
            return result;
        }

        // values lies in [maxRevenueIndex, maxIndex) and values2 in [minIndex, maxRevenueIndex),
        // so they never overlap and the list stays ascending. Example for 20: band floor 7, bound
        // 27, step 4 give values 20, 22, 24, 25 and values2 7, 11, 16, so the result is 0, 7, 11,
        // 16, 20, 22, 24, 25.
        int[] values = getSpecialDecreasingDifferenceListSimple(maxRevenueIndex, maxIndex, step);
        // Sizing values2 as 7 minus values.length keeps the total at eight with the zero entry. A
        // spread too narrow for its count yields a single element, which gives a shorter list.
        int[] values2 = getSpecialDecreasingDifferenceListSimple(minIndex, maxRevenueIndex, 7 - values.length);

        result.add(priceList.get(0));
        for (int valueIndex : values2) {
            result.add(priceList.get(valueIndex));
        }
        for (int valueIndex : values) {
            result.add(priceList.get(valueIndex));
        }

        // Entries below index 3 become the zero-cpm floor. A record not found in priceList (index
        // -1) is replaced too.
        for (int i = 0; i < result.size(); i++) {
            if (indexOfPrice(result.get(i)) < 3)
                result.set(i, priceList.get(0));
        }

        return result;
    }

    // Returns count indexes spread evenly from fromIndex towards toIndex.
    public static int[] getSpecialDecreasingDifferenceListSimple(int fromIndex, int toIndex, int count) {
        int totalN = toIndex - fromIndex;
        if (count == 0)
            return new int[0];
        // The step is totalN / count and each i * step is rounded, so results rise from fromIndex
        // and never reach toIndex. With fewer gaps than count, only fromIndex is returned. Example
        // (6, 13, 5): a step of 1.4 gives offsets 0, 1, 3, 4, 6, so the result is 6, 7, 9, 10, 12.
        if (totalN >= count) {
            int[] arr = new int[count];
            float avgDifference = (float) totalN / count;
            for (int i = 0; i < count; i++) {
                int index = Math.round(i * avgDifference);
                arr[i] = index + fromIndex;
            }
            return arr;
        } else {
            return new int[]{fromIndex};
        }
    }


    /**
     * Returns eight indexes from 0 up to maxIndex inclusive, rounded at steps of maxIndex / 7, or
     * null when maxIndex is below 7. Example: 30 gives 0, 4, 9, 13, 17, 21, 26, 30.
     */
    public static int[] getSpreadIndexes(int maxIndex) {
        int base1 = 7;
        if (maxIndex >= base1) {
            int[] arr = new int[base1 + 1];
            float avgDiff = maxIndex / 7.0F;
            for (int i = 0; i < base1 + 1; i++) {
                arr[i] = Math.round(i * avgDiff);
            }
            return arr;
        }
        return null;
    }

    /**
     * The currentIndex in use when the last load request was issued; the load and impression
     * callbacks use it to find the cpm of the ad that filled.
     */
    public static int loadedIndex = 0;

    /**
     * True while a request is outstanding; tryShowAd checks it so it does not start a second load.
     */
    private static boolean isLoading = false;

    /**
     * Requests the ad unit at currentIndex in getActiveIndexes() order, falling back to the first
     * one when currentIndex is out of range. Does nothing when interstitials are disabled.
     */
    public static void loadAd(final Activity activity) {
        final WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        if (!AdSetting.isInterstitialEnabled(activityWeakReference.get())) return;
        int[] indexes = getActiveIndexes();
        int intitialValue = indexes[0];
        if (currentIndex < indexes.length && currentIndex >= 0)
            intitialValue = indexes[currentIndex];

        isLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        // The active value is read through getString as a string resource and passed as the ad
        // unit id.
        InterstitialAd.load(activityWeakReference.get(), activityWeakReference.get().getString(intitialValue), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interFullAd = interstitialAd;
                isLoading = false;
                failCount = 0;
                // Turns the start timestamp into the load duration in milliseconds.
                lastLoadTime = System.currentTimeMillis() - lastLoadTime;
                String state = interstitialAd.getResponseInfo().getMediationAdapterClassName();
                // loadedIndex counts from the end of adList, matching getActiveIndexes().
                AdUtil.CpmRecord cpmRecord = adList.get(adList.size() - 1 - loadedIndex);
                Activity activity1 = activityWeakReference.get();
                if (activity1 == null) return;
                AdUtil.logAdLoadEvent(activity1,
                        "inter", cpmRecord.cpm, activity1.getClass().
                                getSimpleName(), loadedIndex, lastLoadTime, state);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                loadAdError.getMessage();
                isLoading = false;
                Activity activity1 = activityWeakReference.get();
                // When the activity is gone, the waterfall stops here without counting the failure
                // or retrying.
                if(activity1==null) return;
                failCount++;
                Log.e("AdInterstitial", "interFailCount " + interFailCount);
                if (interFailCount < 8) {
                    AdUtil.CpmRecord cpmRecord = adList.get(adList.size() - 1 - currentIndex);
                    Log.e("AdInterstitial", "price: " + cpmRecord.cpm);
                    // A failure on a nonzero-cpm entry steps to the next entry down adList and
                    // reloads. A failure on a zero-cpm entry stops unless seven retries have
                    // already happened. With the default list, failures at positions 0 to 6 raise
                    // interFailCount to 7; the zero entry at position 7 then still retries and
                    // wraps to position 0, and the next failure stops at 8.
                    if (interFailCount >= 7 || cpmRecord.cpm != 0) {
                        currentIndex++;
                        currentIndex %= getActiveIndexes().length;
                        reloadAd(activityWeakReference.get());
                        Log.e("AdInterstitial", "onAdFailedToLoad " + loadAdError.toString());
                        interFailCount++;
                    }
                }
            }
        });
        // Records which waterfall position this request used.
        loadedIndex = currentIndex;
    }

    /**
     * Applies the waterfall from AdSetting.getInterstitialWf, stamps the load start, then loads.
     */
    public static void initAndLoad(Activity activity) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        applyRemoteAdList(AdSetting.getInterstitialWf(activityWeakReference.get()));
        lastLoadTime = System.currentTimeMillis();
        loadAd(activityWeakReference.get());
    }

    /**
     * Opens AdSplashActivity and shows the loaded ad once the splash timeout from AdSetting has
     * passed, in milliseconds as postDelayed expects. new Handler() binds to the calling thread's
     * Looper, so this needs a thread that has one.
     */
    public static void showSplashThenAd(WeakReference<Activity> activityWeakReference, FullScreenContentCallback fullScreenContentCallback) {
        Activity activity = activityWeakReference.get();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AdSplashActivity.class);
        activity.startActivity(intent);
        long splashTime =  AdSetting.getSplashTimeout(activity);
        new Handler().postDelayed(() -> {
            showAfterSplash(activityWeakReference, fullScreenContentCallback);
        }, splashTime);
    }

    /**
     * showAd shows only if an ad is still loaded and the activity still exists.
     */
    public static void showAfterSplash(WeakReference<Activity> activityWeakReference, FullScreenContentCallback fullScreenContentCallback) {
        showAd(activityWeakReference.get(), fullScreenContentCallback);
    }

    
    /**
     * Overwrites the first wf.length adList entries with the priceList records at the indexes in
     * wf; null keeps the current list. Example: wf = {0, 5} sets the first two entries to the cpm
     * 0 and .20 records.
     */
    public static void applyRemoteAdList(int[] wf) {
        if (wf != null)
            for (int i = 0; i < wf.length; i++) {
                adList.set(i, priceList.get(wf[i]));
            }
        StringBuilder s = new StringBuilder();
        for (AdUtil.CpmRecord record : adList) {
            s.append(record.cpm).append(", ");
        }
        new StringBuilder().append("remote ad list: ").append(s.toString());
    }

    public static void reloadAd(Activity activity) {
        loadAd(activity);
    }

    /**
     * Skips the interstitial when AppOpenManager.canShowAd() is true. Otherwise it uses the
     * interstitial period from AdSetting, in seconds, as the minimum gap.
     */
    public static void maybeShowAd(Activity activity) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        if (AppOpenManager.canShowAd()) return;
        tryShowAd(activityWeakReference.get(),AdSetting.getInterstitialPeriod2(activityWeakReference.get()),null);
    }

    /**
     * Shows the loaded interstitial after the splash screen if at least {@code delay2} seconds
     * have passed since the last one was closed; requests a new ad if none is loaded.
     *
     * @param activity Activity context.
     * @return true if showing an interstitial ad was scheduled.
     */
    public static boolean tryShowAd( Activity activity , long delay2,FullScreenContentCallback fullScreenContentCallback) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        if(activityWeakReference.get() == null) return false;
        if (!AdSetting.isInterstitialEnabled(activityWeakReference.get())) return false;
        if (interFullAd == null) {
            // delay2 is in seconds and the timestamps are in milliseconds. The missed chance is
            // logged with failCount and with whether any ad has been dismissed yet.
            if (System.currentTimeMillis() - lastDismissTime > delay2 * 1000) {
                AdUtil.logMissedInterstitial(activityWeakReference.get(),
                        activityWeakReference.get().getClass().getSimpleName(),
                        failCount, lastDismissTime != 0);
            }
            // Starts a load only if none is pending, with a fresh start time.
            if (!isLoading) {
                lastLoadTime = System.currentTimeMillis();
                loadAd(activityWeakReference.get());
            }
            return false;
        }
        if (System.currentTimeMillis() - lastDismissTime > delay2 * 1000) {
            // Posting defers the splash and the show until after this call has returned true.
            new Handler().post(()->{
                showSplashThenAd(activityWeakReference,fullScreenContentCallback);
            });
            return true;
        }
        Log.e("AdInterstitial", "Too frequent ad");
        return false;
    }


    /**
     * Installs a callback on the loaded ad that forwards each event to the caller's callback when
     * one is given, then shows the ad.
     */
    public static void showAd(Activity activity, FullScreenContentCallback fullScreenContentCallback) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        if (!AdSetting.isInterstitialEnabled(activityWeakReference.get())) return;
        if (interFullAd != null && activityWeakReference.get() != null) {
            interFullAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {
                    
                    // Records the dismissal for the frequency check, then starts a fresh load
                    // sequence so the next ad is ready.
                    lastDismissTime = System.currentTimeMillis();
                    if (fullScreenContentCallback != null) {
                        fullScreenContentCallback.onAdDismissedFullScreenContent();
                    }
                    
                    lastLoadTime = System.currentTimeMillis();
                    reloadAd(activityWeakReference.get());
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Only forwards the error; interFullAd stays set and no reload starts here.
                    if (fullScreenContentCallback != null) {
                        fullScreenContentCallback.onAdFailedToShowFullScreenContent(adError);
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    if (fullScreenContentCallback != null) {
                        fullScreenContentCallback.onAdShowedFullScreenContent();
                    }
                    // The adapter name is read before interFullAd is cleared.
                    String state;
                    if (interFullAd != null) {
                        state = interFullAd.getResponseInfo().getMediationAdapterClassName();
                    } else {
                        state = "null";
                    }
                    // With the ad cleared, tryShowAd loads a new one on the next attempt.
                    interFullAd = null;
                    if (activityWeakReference.get() == null) return;
                    AdUtil.CpmRecord openedAdCpm = adList.get(adList.size() - 1 - loadedIndex);
                    
                    // adIndex is the entry currentIndex points to, counted from the end of adList.
                    int adIndex = adList.size() - 1 - currentIndex;
                    new StringBuilder().append("opened ad: ").append(adList.get(adIndex).cpm);
                    // A fill at the zero-cpm floor narrows the list to eight spread indexes from 0
                    // up to the second entry's price index. When that index is below 7,
                    // buildAdList(0) gives the first eight table entries instead. Example: a
                    // second entry at index 13 gives 0, 2, 4, 6, 7, 9, 11, 13.
                    if (indexOfPrice(adList.get(adIndex))
                            == 0) {
                        int[] wf = getSpreadIndexes(indexOfPrice(adList.get(1)));
                        if (wf != null) {
                            for (int i = 0; i < wf.length; i++) {
                                adList.set(i, priceList.get(wf[i]));
                            }
                        } else {
                            int priceIndex = indexOfPrice(adList.get(adIndex));
                            adList = buildAdList(priceIndex);
                        }
                    } else {
                        // A paid fill rebuilds the list around its own price index.
                        int priceIndex = indexOfPrice(adList.get(adIndex));
                        adList = buildAdList(priceIndex);
                    }
                    StringBuilder s = new StringBuilder();
                    for (AdUtil.CpmRecord record : adList) {
                        s.append(record.cpm).append(", ");
                    }
                    new StringBuilder().append("opened new ad list: ").append(s.toString());
                    // Resets the counters so the next load starts at the top of the rebuilt list.
                    interFailCount = 0;
                    currentIndex = 0;
                    
                    AdUtil.logImpressionEvent(activityWeakReference.get(),
                            "inter", openedAdCpm.cpm, activityWeakReference.get().getClass().
                                    getSimpleName(), loadedIndex, state, 0L);
                }
            });
            interFullAd.show(activityWeakReference.get());
        }
    }

    /**
     * Linear search by equals; returns -1 when the record is not in priceList.
     */
    public static int indexOfPrice(AdUtil.CpmRecord p) {
        for (int i = 0; i < priceList.size(); i++) {
            if (priceList.get(i).equals(p)) return i;
        }
        return -1;
    }

    /**
     * Lists each adList entry's wfIndex from last to first, so position 0 is the highest entry of
     * an ascending list. With the default list, the units follow price indexes 89, 74, 62, 55, 45,
     * 30, 13, 0.
     */
    public static int[] getActiveIndexes() {
        int[] indexes = new int[adList.size()];
        for (int i = adList.size() - 1; i >= 0; i--) {
            indexes[adList.size() - 1 - i] = adList.get(i).wfIndex;
        }
        return indexes;
    }

}
