/*
 * Requests AdMob native ads through a ladder of ad units with rising cpm floors and binds the
 * loaded ad into an inflated NativeAdView. The constructor's init applies the remote waterfall and
 * measures the screen, then requests the last entry of adList. Each failure moves adIdIndex toward
 * cheaper slots via onAdFailed, and each success rebuilds adList around the winning floor in
 * onAdOpened. onNativeAdLoaded keeps the newest ad and notifies the listener, after which showAd
 * or refreshAd render it into a caller's layout. Shared state is adList, adIdIndex and failCount,
 * plus the static lastAdLoadTime, which throttles refreshAd across all instances.
 */
package net.branera.adlib;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import errorreporting.ErrorLogger;

import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AdNativeDialog {
    public AdLoadedListener listener;
    /**
     * Wall-clock time of the last successful load across all instances; it starts at 0, so the
     * first refreshAd always reloads.
     */
    public static long lastAdLoadTime;
    /**
     * Most recently loaded ad; an older, different ad is destroyed in onNativeAdLoaded when a new
     * one arrives.
     */
    public NativeAd nativeAd;
    public boolean adOpened = false;
    public boolean adFailed = false;
    /**
     * Cached in default shared preferences after the first check, so later instances skip the
     * display comparison.
     */
    public boolean hasSoftKeys = false;
    /**
     * Failures in the current chain; it reaches at most 8 before onAdFailed resets it and stops,
     * and onAdOpened clears it on success.
     */
    public int failCount = 0;
    public int[] heightSteps;
    /**
     * Slot counted from the end of adList: 0 requests the last entry, 7 the first. It is left
     * unchanged after a success, so the next request uses the same slot in the rebuilt list.
     */
    public int adIdIndex = 0;
    /**
     * Holds a start timestamp before a load and, once onAdLoaded runs, the elapsed milliseconds;
     * init and refreshAd set it again, while failed retries leave it running.
     */
    public long loadStartTime;
    /**
     * Copy of adIdIndex taken when a request is made, reported in the load and impression events.
     */
    public int currentIndex;
    /**
     * Winning allAds position from the previous buildAdList call; -1 until the first call.
     */
    public int previousIndex = -1;
    /**
     * Four media-height dimensions, indexed 0 to 3 by screen-ratio bucket in computeMaxHeight.
     */
    public static final int[] heightDimens = {
            DimenRes.admob_native_ad_image_extra_dimen_1,
            DimenRes.admob_native_ad_image_extra_dimen_2,
            DimenRes.admob_native_ad_image_extra_dimen_3,
            DimenRes.admob_native_ad_image_extra_dimen_4};
    /**
     * Pixel cap for the media view height, set once in init.
     */
    public int maxHeight;
    // Ad unit ids ordered by their price floor
    public final List<AdUtil.CpmRecord> allAds = new ArrayList<AdUtil.CpmRecord>() {{
        // 100 entries; position 0 is the only zero floor, and positions 93 to 99 are the top seven
        // that buildAdList falls back to.
        add(new AdUtil.CpmRecord(AdResourceIds.native_0000, 0.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0008, 0.08f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0012, 0.12f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0015, 0.15f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0018, 0.18f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0020, 0.20f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0025, 0.25f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0030, 0.30f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0035, 0.35f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0040, 0.40f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0045, 0.45f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0050, 0.50f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0055, 0.55f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0060, 0.60f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0065, 0.65f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0070, 0.70f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0075, 0.75f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0080, 0.80f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0085, 0.85f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0090, 0.90f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0095, 0.95f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0100, 1.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0110, 1.10f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0115, 1.15f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0120, 1.20f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0125, 1.25f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0130, 1.30f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0135, 1.35f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0140, 1.40f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0145, 1.45f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0150, 1.50f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0155, 1.55f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0160, 1.60f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0165, 1.65f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0170, 1.70f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0175, 1.75f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0180, 1.80f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0185, 1.85f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0190, 1.90f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0195, 1.95f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0200, 2.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0205, 2.05f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0215, 2.15f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0225, 2.25f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0235, 2.35f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0245, 2.45f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0255, 2.55f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0270, 2.70f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0285, 2.85f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0300, 3.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0315, 3.15f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0330, 3.30f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0345, 3.45f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0360, 3.60f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0375, 3.75f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0400, 4.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0425, 4.25f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0450, 4.50f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0475, 4.75f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0500, 5.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0550, 5.50f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0600, 6.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0650, 6.50f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0700, 7.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0750, 7.50f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0800, 8.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0850, 8.50f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0900, 9.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_0950, 9.50f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1000, 10.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1050, 10.50f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1100, 11.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1150, 11.50f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1200, 12.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1250, 12.50f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1300, 13.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1350, 13.50f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1400, 14.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1450, 14.50f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1500, 15.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1600, 16.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1700, 17.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1800, 18.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_1900, 19.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_2000, 20.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_2100, 21.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_2200, 22.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_2300, 23.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_2400, 24.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_2500, 25.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_2600, 26.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_2700, 27.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_2800, 28.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_3000, 30.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_3200, 32.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_3500, 35.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_3800, 38.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_4200, 42.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_4600, 46.00f));
        add(new AdUtil.CpmRecord(AdResourceIds.native_5000, 50.00f));
    }};
    /**
     * Working ladder of 8 units, requested from its last entry downward; loadAd3's 7 - adIdIndex
     * relies on that size. The default picks floors 0, 0.50, 1.00, 2.00, 4.00, 6.00, 10.00 and
     * 15.00.
     */
    public List<AdUtil.CpmRecord> adList = new ArrayList<AdUtil.CpmRecord>() {{
        add(allAds.get(0));
        add(allAds.get(11));
        add(allAds.get(21));
        add(allAds.get(40));
        add(allAds.get(55));
        add(allAds.get(61));
        add(allAds.get(69));
        add(allAds.get(79));
    }};
    public int layoutId;

    /**
     * Stores the layout id and starts the first load at once; nothing loads if the activity is
     * gone or native dialogs are disabled.
     */
    public AdNativeDialog(AppCompatActivity activity, int resourceId) {
        this.layoutId = resourceId;
        init(activity);
    }

    /**
     * Hides the container when one is given and destroys the current ad, if any.
     */
    public void releaseAd(LinearLayout nativeAdLayout) {
        if (nativeAdLayout != null) nativeAdLayout.setVisibility(View.GONE);
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * Linear search with equals; returns -1 when the record is not in allAds.
     */
    public final int indexOfAd(AdUtil.CpmRecord cpmRecord) {
        for (int i = 0; i < allAds.size(); i++)
            if (allAds.get(i).equals(cpmRecord)) return i;
        return -1;
    }

    /**
     * Rebuilds the 8-entry ladder as the zero floor plus seven consecutive allAds units around the
     * winning position index. steps is 2 on the first call or when index repeats, and 3 when the
     * winner moved; it sets how far the window reaches above index. Example: a first call with
     * index 40 (2.00) gives zero plus positions 35 to 41, so the winner sits in slot 6 and the
     * unit one step above it in slot 7, the slot requested when adIdIndex is 0.
     */
    public final List<AdUtil.CpmRecord> buildAdList(int index) {
        int steps = 2;
        if (index != previousIndex && previousIndex != -1) steps = 3;
        previousIndex = index;

        List<AdUtil.CpmRecord> list = new ArrayList<>();
        // Near the top of allAds the window would run past the end, so the top seven units are
        // used; index 98 with steps 2, or 97 with steps 3, still fits the window.
        if (index > allAds.size() - steps) {
            list.add(allAds.get(0));
            list.addAll(allAds.subList(93, 100));
        } else if (index > 4) {
            list.add(allAds.get(0));
            if (steps == 3) {
                // Winner plus two units above it: positions index-4 to index+2.
                list.addAll(allAds.subList(index - 4, index + 3));
            } else {
                // Winner plus one unit above it: positions index-5 to index+1.
                list.addAll(allAds.subList(index - 5, index + 2));
            }
        } else {
            // Low winners, including -1 from a failed lookup, fall back to positions 1 to 7, so no
            // subList start goes negative.
            list.add(allAds.get(0));
            list.addAll(allAds.subList(1, 8));
        }
        return list;
    }

    /**
     * Returns 8 allAds positions spread evenly from 0 to index and rounded, or null when index is
     * below 7. Example: index 11 gives round(k*11/7) for k 0 to 7, that is 0, 2, 3, 5, 6, 8, 9,
     * 11.
     */
    public final int[] createHeightSteps(int index) {
        int gap = 8;
        if (index >= gap - 1) {
            int[] steps = new int[gap];
            for (int i = 1; i < gap + 1; i++) {
                steps[i - 1] = Math.round((i - 1) * (index / (float) (gap - 1)));
            }
            return steps;
        }
        return null;
    }

    /**
     * Reads the platform's navigation_bar_height dimension in pixels; returns 0 if the activity is
     * gone, the resource is absent or the lookup throws.
     */
    public final int getNavigationBarHeight(AppCompatActivity activity) {
        final WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
        if (activityRef.get() == null) return 0;
        Resources resources = activityRef.get().getResources();
        try {
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return resources.getDimensionPixelSize(resourceId);
            }
        } catch (Exception ex) {
            Log.e("AdNativeDialog", "getSizeOfSoftNav error", ex);
            ErrorLogger.INSTANCE.logException(new RuntimeException("getSizeOfSoftNav native error ", ex));
        }
        return 0;
    }

    /**
     * adList's resource ids in reverse order, so ids[adIdIndex] is the unit loadAd3 would request;
     * onAdFailed uses only its length, to wrap adIdIndex.
     */
    public final int[] getAdIds() {
        int[] ids = new int[adList.size()];
        for (int i = adList.size() - 1; i >= 0; i--) {
            ids[adList.size() - 1 - i] = adList.get(i).wfIndex;
        }
        return ids;
    }

    public final void init(AppCompatActivity activity) {
        final WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
        if (activityRef.get() == null) return;
        // With native dialogs disabled, adList keeps its defaults and nothing loads.
        if (!AdSetting.isNativeDialogEnabled(activityRef.get())) return;
        // Remote values are shifted down by one and clamped at 0, so 1 and 0 both mean allAds
        // position 0. setAdOrder needs at most 8 values, each at most 100 before the shift.
        int[] remote = AdSetting.getNativeWf(activityRef.get());
        for (int i = 0; i < remote.length; i++) {
            remote[i] = Math.max(0, remote[i] - 1);
        }
        setAdOrder(remote);
        Display display = activityRef.get().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activityRef.get());
        // The soft-key check runs once; later instances read the stored flags instead of comparing
        // display metrics.
        if (prefs.getBoolean("hasSoftKeyChecked", false)) {
            hasSoftKeys = prefs.getBoolean("hasSoftKeys", true);
            new StringBuilder().append("from prefs hasSoftKeys ").append(hasSoftKeys);
        } else {
            SharedPreferences.Editor editor = prefs.edit();
            hasSoftKeys = hasSoftNavigationBar(display);
            editor.putBoolean("hasSoftKeyChecked", true);
            editor.putBoolean("hasSoftKeys", hasSoftKeys);
            editor.apply();
        }

        // heightSteps must be set before computeMaxHeight, which indexes it.
        heightSteps = heightDimens;
        // Height over width of the app's usable display size; for example, 1920 by 1080 gives
        // about 1.78.
        float screenRatio = height / (float) width;
        new StringBuilder().append("screenRatio ").append(screenRatio);
        new StringBuilder().append("hasSoftKeys ").append(hasSoftKeys);
        maxHeight = computeMaxHeight(activityRef.get(), screenRatio);
        new StringBuilder().append("max height ").append(maxHeight);
        loadStartTime = System.currentTimeMillis();
        resetAndLoad(activityRef.get());
    }

    /**
     * Callback for each loaded native ad. The static timestamp gates refreshAd. The older ad is
     * destroyed only when a different object arrives, so a repeated delivery of the same ad is
     * kept.
     */
    public final void onNativeAdLoaded(NativeAd ad) {
        AdNativeDialog.lastAdLoadTime = System.currentTimeMillis();
        if (this.nativeAd != null && this.nativeAd != ad) {
            this.nativeAd.destroy();
        }
        this.nativeAd = ad;
        if (listener != null) {
            listener.onAdReady();
        }
    }

    /**
     * Walks down the ladder after a failed request. A zero-floor unit failing while failCount is
     * below 7 ends the chain at once without counting. Otherwise the count rises: below 8 the next
     * slot is requested, and at 8 both counters reset with no further request. Example: from the
     * default ladder at adIdIndex 0, failures step from 15.00 down to 0.00 in slot 0; that failure
     * arrives with failCount 7, so the count reaches 8 and both counters reset.
     */
    public void onAdFailed(AppCompatActivity activity, LoadAdError error) {
        adFailed = true;
        adOpened = false;
        final WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
        if (activityRef.get() == null) return;

        // Same slot loadAd3 requested for this adIdIndex.
        AdUtil.CpmRecord record = adList.get(adList.size() - 1 - adIdIndex);
        Log.e("AdNativeDialog", "price: " + record.cpm);
        Log.e("AdNativeDialog", "onAdFailedToLoad " + error.toString());
        if (failCount < 8) {
            if (failCount < 7 && record.cpm == 0.0f) {
                Log.e("AdNativeDialog", "failed ad, stopped asking");
                return;
            }
            failCount += 1;
            if (failCount < 8) {
                adIdIndex = (adIdIndex + 1) % getAdIds().length;
                loadAd3(activityRef.get());
            } else {
                failCount = 0;
                adIdIndex = 0;
            }
        }
    }

    /**
     * Called on a successful load. A zero-floor win rebuilds the ladder as an even spread up to
     * the floor in slot 1, when that floor is at position 7 or higher; any other win, or a slot 1
     * that is too low, goes through buildAdList around the winner. Example: the default ladder
     * winning at 0.00 has slot 1 at position 11, so the ladder becomes positions 0, 2, 3, 5, 6, 8,
     * 9, 11.
     */
    public void onAdOpened(AppCompatActivity activity) {
        new StringBuilder().append("adIdIndex ").append(adIdIndex);
        adOpened = true;
        final WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
        if (activityRef.get() == null) return;
        failCount = 0;

        // Same slot formula as loadAd3 and onAdFailed, naming the unit that just loaded.
        int adIndex = adList.size() - 1 - adIdIndex;
        new StringBuilder().append("native opened ad: ").append(adList.get(adIndex).cpm);
        if (indexOfAd(adList.get(adIndex)) == 0) {
            int[] heightSteps = createHeightSteps(indexOfAd(adList.get(1)));
            if (heightSteps != null) {
                for (int i = 0; i < heightSteps.length; i++) {
                    adList.set(i, allAds.get(heightSteps[i]));
                }
            } else {
                // The winner's position is 0 here, so buildAdList takes its low branch of
                // positions 1 to 7.
                adList = buildAdList(indexOfAd(adList.get(adIndex)));
            }
        } else {
            adList = buildAdList(indexOfAd(adList.get(adIndex)));
        }
        StringBuilder builder2 = new StringBuilder();
        for (AdUtil.CpmRecord record : adList) {
            builder2.append(record.cpm).append(", ");
        }
        new StringBuilder().append("native opened new ad list: ").append(builder2.toString());
    }

    /**
     * Renders the held ad into layout from resourceId, whose root must be a NativeAdView, and
     * clears layout's previous contents first; it returns quietly when no ad has loaded.
     */
    public void showAd(final AppCompatActivity activity, final LinearLayout layout, int resourceId) {
        if (nativeAd == null) return;
        final WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
        if (activityRef.get() == null) return;
        NativeAdView adView = (NativeAdView) activityRef.get().getLayoutInflater().inflate(resourceId, null);
        if (this.nativeAd != null && this.nativeAd.getResponseInfo() != null) {
            String mediation = this.nativeAd.getResponseInfo().getMediationAdapterClassName();
            new StringBuilder().append("     unified.getMediationAdapterClassName() ").append(mediation);
        }
        // One-shot layout listener: it removes itself on the first layout pass, so it does not
        // fire again.
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                new StringBuilder().append("is shown").append(adView.isShown());
                adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        populateAdView(activityRef.get(), this.nativeAd, adView);
        if (layout != null) {
            layout.removeAllViews();
            layout.addView(adView);
        }
    }

    /**
     * Registers the asset views found by id, fills in the text and the icon, sizes the media view
     * and attaches the ad last. Text binding sits in a try, so a missing or mistyped view is
     * logged rather than thrown.
     */
    public final void populateAdView(final AppCompatActivity activity, final NativeAd nativeAd, NativeAdView nativeAdView) {
        final WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
        if (activityRef.get() == null) return;
        Display display = activityRef.get().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // Views are looked up by fixed ids, so the layout passed to showAd must define them.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(IdRes.appinstall_headline));
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(IdRes.appinstall_media));
        nativeAdView.setBodyView(nativeAdView.findViewById(IdRes.appinstall_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(IdRes.appinstall_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(IdRes.appinstall_app_icon));

        try {
            ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());

            if (nativeAd.getIcon() != null) {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            }
        } catch (Exception ex) {
            Log.e("AdNativeDialog", "populateUnifiedNativeAdView error", ex);
            ErrorLogger.INSTANCE.logException(new RuntimeException("populateUnifiedNativeDialogAdView error", ex));
        }
        ((TextView) nativeAdView.getHeadlineView()).setTextColor(Color.BLACK);
        ((TextView) nativeAdView.getBodyView()).setTextColor(Color.BLACK);
        if (nativeAdView.getMediaView() != null) {
            nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        View view = nativeAdView.getMediaView();
        if (view != null) {
            // Media height fits the screen width at the ad's aspect ratio, capped at maxHeight;
            // ratios of 0.1 or less, such as 0, use maxHeight outright. Example: width 1080 and
            // ratio 2.0 give 540, kept unless maxHeight is smaller.
            float aspectRatio = nativeAd.getMediaContent().getAspectRatio();
            int mediaHeight = (int) (size.x / aspectRatio);
            if (aspectRatio <= 0.1f) {
                mediaHeight = maxHeight;
            } else {
                mediaHeight = Math.min(mediaHeight, maxHeight);
            }
            ViewGroup.LayoutParams mediaParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    mediaHeight);
            ((View) nativeAdView.getMediaView()).setLayoutParams(mediaParams);
        }

        // Optional assets: when the ad lacks one and its view is registered, that view is hidden
        // but keeps its space (INVISIBLE, not GONE).
        if (nativeAd.getPrice() == null) {
            View priceView = nativeAdView.getPriceView();
            if (priceView != null) {
                priceView.setVisibility(View.INVISIBLE);
            }
        }

        if (nativeAd.getStore() == null) {
            View storeView = nativeAdView.getStoreView();
            if (storeView != null) {
                storeView.setVisibility(View.INVISIBLE);
            }
        }

        if (nativeAd.getStarRating() == null) {
            View starRatingView = nativeAdView.getStarRatingView();
            if (starRatingView != null) {
                starRatingView.setVisibility(View.INVISIBLE);
            }
        }

        // Attaching the ad after every asset view is registered lets the SDK see them all.
        nativeAdView.setNativeAd(nativeAd);
    }

    // Picks the media height dimension by the screen's height to width ratio
    public final int computeMaxHeight(final AppCompatActivity activity, float screenRatio) {
        // Thresholds run from the tallest screens down. Example: 2340 by 1080 (about 2.17) takes
        // heightSteps[3], 1920 by 1080 (about 1.78) takes [2], and 1280 by 800 (1.6) takes [0].
        // getDimension returns pixels, truncated to int; the activity must be non-null here.
        final WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
        int result;
        int navHeight = getNavigationBarHeight(activityRef.get());
        new StringBuilder().append("size of nav ").append(navHeight);
        if (screenRatio > 1.793999999947846) {
            result = (int) activityRef.get().getResources().getDimension(heightSteps[3]);
        } else if (screenRatio > 1.7717777f) {
            result = (int) activityRef.get().getResources().getDimension(heightSteps[2]);
            new StringBuilder().append("result ").append(result);
        } else if (screenRatio > 1.6606666f) {
            result = (int) activityRef.get().getResources().getDimension(heightSteps[1]);
        } else {
            result = (int) activityRef.get().getResources().getDimension(heightSteps[0]);
        }
        return result;
    }

    /**
     * Overwrites the first order.length slots of adList with allAds entries and leaves the later
     * slots unchanged; more than 8 values, or a position of 100 or more, throws
     * IndexOutOfBoundsException.
     */
    public final void setAdOrder(int[] order) {
        for (int i = 0; i < order.length; i++) {
            adList.set(i, allAds.get(order[i]));
        }
        StringBuilder builder = new StringBuilder();
        for (AdUtil.CpmRecord record : adList) {
            builder.append(record.cpm).append(", ");
        }
        new StringBuilder().append("remote ad list: ").append(builder.toString());
    }

    /**
     * Compares the full display size with the size available to apps; any extra width or height is
     * taken as a software navigation bar.
     */
    public static boolean hasSoftNavigationBar(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        int realWidth = metrics.widthPixels;
        DisplayMetrics metrics2 = new DisplayMetrics();
        display.getMetrics(metrics2);
        int displayHeight = metrics2.heightPixels;
        int displayWidth = metrics2.widthPixels;
        return realWidth - displayWidth > 0 || realHeight - displayHeight > 0;
    }

    /**
     * Clears the status flags and requests the slot at adIdIndex.
     */
    public final void resetAndLoad(final AppCompatActivity activity) {
        final WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
        if (activityRef.get() == null) return;
        adFailed = false;
        adOpened = false;
        loadAd3(activityRef.get());
    }

    /**
     * Requests the unit in slot 7 - adIdIndex, which assumes adList holds 8 entries. record is
     * captured by the callbacks, so the logs report the floor actually requested even after
     * onAdOpened replaces adList.
     */
    public void loadAd3(AppCompatActivity activity) {
        final WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
        if (activityRef.get() == null) return;
        if (!AdSetting.isNativeDialogEnabled(activityRef.get())) return;
        this.currentIndex = adIdIndex;

        AdUtil.CpmRecord record = adList.get(7 - currentIndex);
        AdLoader adLoader = new AdLoader.Builder(activityRef.get(), activityRef.get().getString(record.wfIndex))
                .forNativeAd(this::onNativeAdLoaded)
                .withAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        super.onAdFailedToLoad(error);
                        if (activityRef.get() == null) return;
                        onAdFailed(activityRef.get(), error);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        String mediation = "null";
                        if (nativeAd != null && nativeAd.getResponseInfo() != null) {
                            mediation = nativeAd.getResponseInfo().getMediationAdapterClassName();
                        }
                        AdUtil.logImpressionEvent(activityRef.get(), "native", record.cpm, activityRef.get().getClass().getSimpleName(), currentIndex, mediation, 0);

                    }

                    @Override
                    public void onAdLoaded() {
                        // Turns the start time into elapsed milliseconds first; onAdOpened then
                        // rebuilds the ladder for the next request.
                        loadStartTime = System.currentTimeMillis() - loadStartTime;
                        if (activityRef.get() == null) return;
                        onAdOpened(activityRef.get());
                        String mediation = "null";
                        if (nativeAd != null && nativeAd.getResponseInfo() != null) {
                            mediation = nativeAd.getResponseInfo().getMediationAdapterClassName();
                        }
                        AdUtil.logAdLoadEvent(activityRef.get(), "native", record.cpm, activityRef.get().getClass().getSimpleName(), AdNativeDialog.this.currentIndex, AdNativeDialog.this.loadStartTime, mediation);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .build())
                .build();

        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(FacebookMediationAdapter.class, null)
                .build();
        adLoader.loadAd(request);
    }

    /**
     * Shows the current ad first, then reloads only when at least 30 seconds have passed since any
     * instance's last load; a reload resets the flags and the start time, and the newly loaded ad
     * is not shown by this call.
     */
    public void refreshAd(final AppCompatActivity activity, final LinearLayout nativeAdLayout, int resourceId) {
        showAd(activity, nativeAdLayout, resourceId);
        if (System.currentTimeMillis() - AdNativeDialog.lastAdLoadTime < 30000)
            return;
        final WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
        if (activityRef.get() == null) return;
        adFailed = false;
        adOpened = false;
        loadStartTime = System.currentTimeMillis();
        loadAd3(activityRef.get());
    }

    public void setListener(AdLoadedListener listener) {
        this.listener = listener;
    }

    public interface AdMarker {

    }

    /**
     * Notified from onNativeAdLoaded each time an ad arrives.
     */
    public interface AdLoadedListener {
        void onAdReady();
    }
}
