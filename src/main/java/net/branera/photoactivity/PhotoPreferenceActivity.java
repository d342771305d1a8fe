/*
 * Shows a settings screen whose entries come from an XML preference resource, hosted in a fragment
 * that the activity places into its content frame. In its own onCreate the fragment attaches click
 * handlers to the rating, sharing, developer-page and version entries. It also fills in the
 * version title from the installed package's versionName. Once the activity is created, the
 * fragment styles the activity's toolbar, installs it as the support action bar and makes its
 * navigation icon finish the activity. The fragment and activity share the activity instance, and
 * no listener keeps further state.
 */
package net.branera.photoactivity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import app.photo.DrawableIds;
import app.photo.LayoutIds;
import app.photo.ViewIds;
import app.photo.XmlIds;
import app.resources4.StringResourceIds;

import java.util.Locale;

import net.branera.photolib.ChangeLog;

public class PhotoPreferenceActivity extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.prefs_settings);
		// The fragment's onActivityCreated looks up the toolbar in this activity's layout, so
		// setContentView must run before the fragment is added.
		getFragmentManager().beginTransaction().replace(ViewIds.content_frame, new SettingsPreference()).commit();
	}

	public static class SettingsPreference extends PreferenceFragment {

		@Override
		public void onCreate(final Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			addPreferencesFromResource(XmlIds.photo_preferences);

			// Each listener captures this activity once, and each handler returns true so the
			// click counts as handled. Every key looked up here must exist in photo_preferences,
			// because each result is used without a null check.
			final Activity activity = getActivity();
			findPreference("rateKey").setOnPreferenceClickListener(preference -> rateApp(activity, preference));
			findPreference("shareKey").setOnPreferenceClickListener(preference -> shareApp(activity, preference));
			findPreference("otherKey").setOnPreferenceClickListener(this::openDeveloperPage);
			Preference version = findPreference("version");
			try {
				// The title is the app_version format string filled with the versionName that
				// PackageManager reports for this app's own package, with flags 0.
				version.setTitle(String.format(getString(StringResourceIds.app_version), activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName));
			}
			catch (PackageManager.NameNotFoundException e) {
				// If the package info cannot be found, the title is left blank rather than keeping
				// the resource's default.
				version.setTitle("");
			}

			Context context = getActivity();
			version.setOnPreferenceClickListener(preference -> showChangeLog(context, preference));
		}

		@Override
		public void onActivityCreated(final Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			final Activity activity = getActivity();
			// This lookup needs the activity's layout to contain ViewIds.toolbar. The cast below
			// needs the host to be an AppCompatActivity.
			Toolbar toolbar = activity.findViewById(ViewIds.toolbar);
			toolbar.setBackgroundColor(Color.BLACK);
			toolbar.setTitleTextColor(Color.WHITE);
			toolbar.setNavigationIcon(ResourcesCompat.getDrawable(getActivity().getResources(), DrawableIds.ic_arrow_back_24px, getActivity().getTheme()));
			((AppCompatActivity) activity).setSupportActionBar(toolbar);
			// Pressing the navigation icon closes the whole activity rather than popping a back
			// stack entry.
			toolbar.setNavigationOnClickListener(view -> finishActivity(activity, view));
		}

		public static void finishActivity(Activity activity, View view) {
			activity.finish();
		}

		/**
		 * Building or showing the change log dialog may throw ActivityNotFoundException, which is
		 * dropped. The method returns true either way.
		 */
		public static boolean showChangeLog(Context context, Preference preference) {
			try {
				ChangeLog changeLog = new ChangeLog(context);
				changeLog.getDialog().show();
			}
			catch (ActivityNotFoundException ignored) {
			}
			return true;
		}

		public final boolean rateApp(Activity activity, Preference ignored) {
			String appPackageName = activity.getPackageName();
			try {
				// The market: scheme is tried first so an installed store app opens the listing
				// directly.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
			}
			catch (ActivityNotFoundException e) {
				// No store app installed: fall back to the web page
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
			}
			return true;
		}

		public final boolean shareApp(Activity activity, Preference ignored) {
			try {
				// The plain-text share carries the app label as its subject. Its body is the
				// recommendation string, then the store URL with the package name lowercased in
				// Locale.ENGLISH, then a space and two newlines. It opens through a chooser titled
				// by photo_activity_share_title.
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
				shareIntent.putExtra(
						Intent.EXTRA_TEXT,
						getString(StringResourceIds.photo_actvity_app_recommand)
								+ "https://play.google.com/store/apps/details?id="
								+ activity.getPackageName().toLowerCase(Locale.ENGLISH) + " \n\n");
				startActivity(Intent.createChooser(shareIntent, getString(StringResourceIds.photo_activity_share_title)));
			}
			catch (Exception ignored2) {
			}
			return true;
		}

		public final boolean openDeveloperPage(Preference ignored) {
			try {
				// This uses the same store-app-then-web fallback as rateApp, but points at a fixed
				// developer listing instead of this package.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=DEVELOPER_ID")));
			}
			catch (ActivityNotFoundException e) {
				// No store app installed: fall back to the web page
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
			}
			return true;
		}
	}
}
