/*
 * Builds and launches a feedback email. sendFeedbackEmail gets a SENDTO intent from
 * buildEmailIntent and checks it with canHandleIntent before it opens a chooser. The intent's
 * extras hold the stored recipients, a subject built from appName and a device-info body from
 * buildDeviceInfo. The static helpers read the app's own icon and label, and getCleanAppName trims
 * that label.
 */
package rating;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class FeedbackEmail {

    // Public Methods
    public FeedbackEmail(String[] emailAddresses, String appName) {
        this.emailAddresses = emailAddresses;
        this.appName = appName;
    }

    /**
     * Returns null if the package manager can't find this app's own package.
     */
    public static Drawable getAppIcon(Context context) {
        Context applicationContext = context.getApplicationContext();
        String packageName = applicationContext.getPackageName();
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getAppName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A labelRes of 0 means the label was given as literal text, so nonLocalizedLabel is used;
        // otherwise the label resource is resolved.
        return (applicationInfo.labelRes == 0) ? applicationInfo.nonLocalizedLabel.toString() :
                context.getString(applicationInfo.labelRes);
    }

    public static String getCleanAppName(Context context) {
        String appName = getAppName(context);
        // Each replace removes every occurrence of the word, and then trailing whitespace is
        // stripped. Example: "Photo Editor Pro" becomes "Photo Editor " and then "Photo Editor".
        appName = appName.replace("Pro", "");
        appName = appName.replace("Free", "");
        appName = appName.replace("Lite", "");
        return appName.replaceAll("\\s+$", "");
    }

    public boolean canHandleIntent(Intent intent, Activity caller) {
        try {
            PackageManager packageManager = caller.getPackageManager();
            // True only when at least one activity matches; any exception from the lookup yields
            // false.
            return !packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    public final String getAndroidVersion() {
        int sdkInt = Build.VERSION.SDK_INT;
        return String.format("%s (%s)", Build.VERSION.RELEASE, sdkInt);
    }

    public final String buildDeviceInfo(Activity activity) {
        String versionName = "";
        try {
            PackageManager manager = activity.getPackageManager();
            PackageInfo info = manager.getPackageInfo(activity.getPackageName(), 0);
            // versionName stays empty if the package lookup fails, so the body still builds.
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "MDevic: " + Build.MODEL + "\nAppVer: " + versionName + "\nAndVer: " + getAndroidVersion() +
                "\nTimStap: " + formatTimestamp(new Date()) + "\nLang: " + Locale.getDefault().getDisplayLanguage() +
                "\n---------------------\n\n";
    }

    public final String formatTimestamp(Date date) {
        // A new formatter is made on each call; times are written in UTC, using the default
        // locale.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z", Locale.getDefault());
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        return iso.format(date);
    }

    public final String buildSubject() {
        return appName + " Android App Feedback";
    }

    public final Intent buildEmailIntent(Activity activity) {
        // SENDTO with a bare mailto: URI limits matches to email apps; the recipients go in
        // EXTRA_EMAIL, not in the URI.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, emailAddresses);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, buildSubject());
        emailIntent.putExtra(Intent.EXTRA_TEXT, buildDeviceInfo(activity));
        return emailIntent;
    }

    public void sendFeedbackEmail(Activity activity) {
        Intent emailIntent = buildEmailIntent(activity);
        // If no app can take the intent, the method returns without showing anything.
        if (!canHandleIntent(emailIntent, activity)) {
            return;
        }
        activity.startActivity(Intent.createChooser(emailIntent, "Choose an email provider:"));
        // Passing 0 for both animations turns off the transition into the chooser.
        activity.overridePendingTransition(0, 0);
    }

    // Data Members
    public final String[] emailAddresses;
    /**
     * Not final; buildSubject reads it each time it is called.
     */
    public String appName;
}
