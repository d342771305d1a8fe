/*
 * Mirrors a fixed set of remote config keys into the app's default shared preferences and gives
 * companion readers that return the stored value or a built-in default. scheduleFetch posts
 * fetchConfig to a handler 10 ms later. fetchConfig seeds Firebase defaults from the values
 * already stored, calls fetchAndActivate, and on completion copies each key from the config back
 * into preferences. Because the defaults come from the stored values, a key the server does not
 * supply is written back as whatever was stored before. The preferences file is the only state
 * shared with readers, and they see new values only after the completion listener has run.
 */
package app.home

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.preference.PreferenceManager
import androidx.core.content.edit
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.lang.ref.WeakReference
import java.util.TreeMap
import net.branera.adlib.RemoteConfigLoader

/**
 * Fetches Firebase Remote Config values and stores them in the default shared preferences.
 * Uses RemoteConfigLoader with app-specific config keys.
 *
 * Config keys:
 * - read_homepage_from_local: Use local story data (default: true)
 * - in_app_review_enabled: Enable in-app review (default: true)
 */
class RemoteConfigManager {

    /**
     * Each constant is both the remote config parameter name and the shared preference key, so
     * renaming one changes both the server lookup and where the value is stored.
     */
    companion object {
        const val KEY_IN_APP_REVIEW_ENABLED = "in_app_review_enabled"
        const val KEY_READ_HOMEPAGE_FROM_LOCAL = "read_homepage_from_local"
        const val KEY_HOME_PAGE_POPULAR_STORIES_CONFIG = "home_page_popular_stories_config"
        const val KEY_HOME_PAGE_REGULAR_STORIES_CONFIG = "home_page_regular_stories_config"
        const val KEY_AD_IN_MAIN_ACTIVITY_CONFIG = "ad_in_main_activity_config"
        const val KEY_OPEN_PRO_SCREEN_ON_START = "open_pro_screen_on_start"
        const val KEY_SHOW_PRO_SCREEN_ON_FIRST_SAVE = "show_pro_screen_on_first_save"
        const val KEY_SUBSCRIPTION_LIST = "subscription_list"

        /**
         * These defaults apply only while a key has never been written to preferences.
         * show_pro_screen_on_first_save has no constant here; its reader hard-codes true.
         */
        const val DEFAULT_IN_APP_REVIEW_ENABLED = true
        const val DEFAULT_READ_HOMEPAGE_FROM_LOCAL = true
        const val DEFAULT_OPEN_PRO_SCREEN_ON_START = false
        /**
         * A JSON array text with the single element weekly. It is stored and returned as a string
         * and is not parsed here.
         */
        const val DEFAULT_SUBSCRIPTION_LIST = "[\"weekly\"]"

        @JvmStatic
        fun shouldOpenProScreen(context: Context): Boolean {
            return isOpenProScreenOnStart(context)
        }

        /**
         * Returns true on a fresh install until the first completed fetch writes a value.
         */
        fun isReadHomepageFromLocal(context: Context): Boolean {
            val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context)
            return defaultPrefs.getBoolean(
                RemoteConfigManager.KEY_READ_HOMEPAGE_FROM_LOCAL,
                RemoteConfigManager.DEFAULT_READ_HOMEPAGE_FROM_LOCAL
            )
        }

        /**
         * The empty-string fallback is what StoryDefaults.fromConfig treats as a signal to use the
         * local story list.
         */
        fun getPopularStoriesConfig(context: Context): String? {
            val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context)
            return defaultPrefs.getString(
                RemoteConfigManager.KEY_HOME_PAGE_POPULAR_STORIES_CONFIG,
                ""
            )
        }

        fun getRegularStoriesConfig(context: Context): String? {
            val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context)
            return defaultPrefs.getString(
                RemoteConfigManager.KEY_HOME_PAGE_REGULAR_STORIES_CONFIG,
                ""
            )
        }

        /**
         * The string is stored and returned unchanged; nothing in this class interprets its
         * format.
         */
        fun getAdInMainActivityConfig(context: Context): String? {
            val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context)
            return defaultPrefs.getString(
                RemoteConfigManager.KEY_AD_IN_MAIN_ACTIVITY_CONFIG,
                ""
            )
        }

    /**
     * This method is still inside the companion object, which the brace after saveSubscriptionList
     * closes, so callers use RemoteConfigManager.isOpenProScreenOnStart without an instance.
     */
    fun isOpenProScreenOnStart(context: Context): Boolean {
        val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        return defaultPrefs.getBoolean(
            RemoteConfigManager.KEY_OPEN_PRO_SCREEN_ON_START,
            RemoteConfigManager.DEFAULT_OPEN_PRO_SCREEN_ON_START
        )
    }

    /**
     * The fallback is the literal true and not a named constant, so a fresh install reports true
     * here.
     */
    fun isShowProScreenOnFirstSave(context: Context): Boolean {
        val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        return defaultPrefs.getBoolean(
            RemoteConfigManager.KEY_SHOW_PRO_SCREEN_ON_FIRST_SAVE,
            true
        )
    }

    fun getSubscriptionList(context: Context): String? {
        val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        return defaultPrefs.getString(
            RemoteConfigManager.KEY_SUBSCRIPTION_LIST,
            RemoteConfigManager.DEFAULT_SUBSCRIPTION_LIST
        )
    }

    /**
     * The instance method fetchConfig can call this even though it is private to the companion,
     * because Kotlin lets a class reach the private members of its own companion.
     */
    private fun saveSubscriptionList(context: Context, config: FirebaseRemoteConfig) {
        val subscriptionList = config.getString(RemoteConfigManager.KEY_SUBSCRIPTION_LIST)
        val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        defaultPrefs.edit {
            putString(RemoteConfigManager.KEY_SUBSCRIPTION_LIST, subscriptionList)
        }
    }

    }

    /**
     * Returns without fetching if the referent has already been collected. The listener below
     * casts the referent to Activity, so the caller must pass an Activity. That listener is
     * activity-scoped, and the Tasks API removes it when the activity stops, so a fetch that
     * finishes after that writes nothing.
     */
    fun fetchConfig(contextRef: WeakReference<Context>) {
        val context = contextRef.get() ?: return

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        RemoteConfigLoader.setFetchInterval(remoteConfig, false)

        // Set default values
        setDefaults(context, remoteConfig)

        // Fetch and activate config
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(contextRef.get() as Activity) { task ->
                val success = task.isSuccessful
                // Success is not checked, so the writes below run after failed fetches too. In
                // that case the config gives its activated or default values, and those are
                // written back. This null check only gates the writes; the writes use the context
                // captured at the start.
                val currentContext = contextRef.get()

                if (currentContext != null) {
                    // Each save opens its own edit block, which applies asynchronously, so the
                    // order of these calls does not matter for the stored result.
                    saveInAppReviewEnabled(context, remoteConfig)
                    saveReadHomepageFromLocal(context, remoteConfig)
                    saveOpenProScreenOnStart(context, remoteConfig)
                    saveShowProScreenOnFirstSave(context, remoteConfig)

                    // Save config
                    saveAdInMainActivityConfig(context, remoteConfig)
                    saveRegularStoriesConfig(context, remoteConfig)
                    savePopularStoriesConfig(context, remoteConfig)
                    saveSubscriptionList(context, remoteConfig)

                }
            }
    }

    /**
     * Because setDefaults seeded this key from preferences, a config without a server value gives
     * back the previously stored flag.
     */
    private fun saveInAppReviewEnabled(context: Context, config: FirebaseRemoteConfig) {
        val isEnabled = config.getBoolean(KEY_IN_APP_REVIEW_ENABLED)
        val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        defaultPrefs.edit {
            putBoolean(KEY_IN_APP_REVIEW_ENABLED, isEnabled)
        }
    }

    /**
     * Only setDefaults uses this, to seed the Firebase default from the stored value.
     */
    private fun isInAppReviewEnabled(context: Context): Boolean {
        val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        return defaultPrefs.getBoolean(KEY_IN_APP_REVIEW_ENABLED, DEFAULT_IN_APP_REVIEW_ENABLED)
    }

    private fun saveReadHomepageFromLocal(context: Context, config: FirebaseRemoteConfig) {
        val readFromLocal = config.getBoolean(KEY_READ_HOMEPAGE_FROM_LOCAL)
        val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        defaultPrefs.edit {
            putBoolean(KEY_READ_HOMEPAGE_FROM_LOCAL, readFromLocal)
        }
    }

    /**
     * This has the same body as the companion reader. Calls from instance methods such as
     * setDefaults resolve to this member.
     */
    private fun isReadHomepageFromLocal(context: Context): Boolean {
        val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        return defaultPrefs.getBoolean(
            KEY_READ_HOMEPAGE_FROM_LOCAL,
            DEFAULT_READ_HOMEPAGE_FROM_LOCAL
        )
    }

    private fun saveOpenProScreenOnStart(context: Context, config: FirebaseRemoteConfig) {
        val openProScreen = config.getBoolean(KEY_OPEN_PRO_SCREEN_ON_START)
        val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        defaultPrefs.edit {
            putBoolean(KEY_OPEN_PRO_SCREEN_ON_START, openProScreen)
        }
    }

    private fun saveShowProScreenOnFirstSave(context: Context, config: FirebaseRemoteConfig) {
        val showProScreen = config.getBoolean(KEY_SHOW_PRO_SCREEN_ON_FIRST_SAVE)
        val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        defaultPrefs.edit {
            putBoolean(KEY_SHOW_PRO_SCREEN_ON_FIRST_SAVE, showProScreen)
        }
    }

    private fun saveAdInMainActivityConfig(context: Context, config: FirebaseRemoteConfig) {
        val adConfig = config.getString(KEY_AD_IN_MAIN_ACTIVITY_CONFIG)
        val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        defaultPrefs.edit {
            putString(KEY_AD_IN_MAIN_ACTIVITY_CONFIG, adConfig)
        }
    }

    private fun savePopularStoriesConfig(context: Context, config: FirebaseRemoteConfig) {
        val popularConfig = config.getString(KEY_HOME_PAGE_POPULAR_STORIES_CONFIG)
        val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        defaultPrefs.edit {
            putString(KEY_HOME_PAGE_POPULAR_STORIES_CONFIG, popularConfig)
        }
    }

    private fun saveRegularStoriesConfig(context: Context, config: FirebaseRemoteConfig) {
        val regularConfig = config.getString(KEY_HOME_PAGE_REGULAR_STORIES_CONFIG)
        val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        defaultPrefs.edit {
            putString(KEY_HOME_PAGE_REGULAR_STORIES_CONFIG, regularConfig)
        }
    }

    /**
     * Handler() with no argument binds to the calling thread's Looper, so this must run on a
     * thread that has one. The posted lambda holds the context strongly for the 10 ms, and only
     * then wraps it weakly.
     */
    fun scheduleFetch(context: Context) {
        // Delay fetch by 10ms
        Handler().postDelayed({
            fetchConfig(WeakReference(context))
        }, 10)
    }

    /**
     * Fresh-install example of the map built here: in_app_review_enabled true,
     * read_homepage_from_local true, the three string configs empty, open_pro_screen_on_start
     * false, show_pro_screen_on_first_save true, subscription_list the one-element weekly array.
     * TreeMap keeps the keys in sorted order.
     */
    private fun setDefaults(context: Context, config: FirebaseRemoteConfig) {
        val defaults: MutableMap<String, Any?> = TreeMap()
        defaults[KEY_IN_APP_REVIEW_ENABLED] = isInAppReviewEnabled(context)
        defaults[KEY_READ_HOMEPAGE_FROM_LOCAL] = isReadHomepageFromLocal(context)
        defaults[KEY_AD_IN_MAIN_ACTIVITY_CONFIG] = getAdInMainActivityConfig(context)
        defaults[KEY_HOME_PAGE_POPULAR_STORIES_CONFIG] =
            getPopularStoriesConfig(context)
        defaults[KEY_HOME_PAGE_REGULAR_STORIES_CONFIG] =
            getRegularStoriesConfig(context)
        defaults[KEY_OPEN_PRO_SCREEN_ON_START] = isOpenProScreenOnStart(context)
        defaults[KEY_SHOW_PRO_SCREEN_ON_FIRST_SAVE] =
            isShowProScreenOnFirstSave(context)
        defaults[KEY_SUBSCRIPTION_LIST] = getSubscriptionList(context)
        // This runs asynchronously and is not awaited before fetchAndActivate starts.
        config.setDefaultsAsync(defaults)
    }
}
