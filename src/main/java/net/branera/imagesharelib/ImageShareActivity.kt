/*
 * Hosts an ImageShareFragment for one saved image and handles the fragment's home and back
 * buttons. createIntent stores the file path and a ShareFragmentConfig under the same two extra
 * keys that onCreate reads. If either extra is missing, onCreate falls back to an empty path or a
 * default config. Home runs launchMainActivity, which opens the app's launcher activity and may
 * show an interstitial ad. Both the fragment's back button and the system back button finish with
 * result code 1001.
 */
package net.branera.imagesharelib

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatActivity
import databinding.ActivityImageShareBinding
import net.branera.adlib.AdInterstitial
import app.resources4.PromoUtils
import app.res.AppIdRes
import app.res.AppLayoutRes
import viewbinding.activityViewBinding

class ImageShareActivity : AppCompatActivity() {
    val binding: ActivityImageShareBinding by activityViewBinding(AppLayoutRes.activity_image_share)

    companion object {
        // launchMainActivity reads this key from the default shared preferences, and a missing
        // value counts as true.
        val showProScreenKey = "show_pro_screen_on_first_save"

        /** The preference that says whether the pro screen shows after the first save. */
        fun getPreferenceKey(): String = showProScreenKey

        fun createIntent(
            context: Context,
            filePath: String,
            shareFragmentConfig: ShareFragmentConfig
        ): Intent {
            val intent = Intent(context, ImageShareActivity::class.java)
            intent.putExtra("KEY_BUNDLE_FILE_PATH", filePath)
            intent.putExtra("KEY_BUNDLE_CONFIG", shareFragmentConfig)
            return intent
        }
    }

    // Opens the app's launcher activity and shows an interstitial for non-pro users.
    fun launchMainActivity() {
        try {
            val prefs = PreferenceManager.getDefaultSharedPreferences(this)
            // is_first_save is set to 1 only when the pro-screen flag is true or missing, the
            // value is still 0, and the user is not pro. This method never reads the mark for
            // anything else.
            val showProScreen = prefs.getBoolean(showProScreenKey, true)
            val isFirstSave = prefs.getInt("is_first_save", 0)
            if (showProScreen && isFirstSave == 0 && !PromoUtils.isProUser(this)) {
                val editor = prefs.edit()
                editor.putInt("is_first_save", 1)
                editor.apply()
            }
            // The class name comes from the package's launch intent. If there is none, nothing
            // starts and no ad is shown.
            val componentName = packageManager
                .getLaunchIntentForPackage(packageName)?.component?.className
            var `class`: Class<*>? = null
            if (componentName != null) {
                // A missing class throws ClassNotFoundException here, and the catch below only
                // prints it, so nothing is launched.
                `class` = Class.forName(componentName)
            }
            if (`class` != null) {
                val intent = Intent(applicationContext, `class`)
                // CLEAR_TOP makes an existing launcher instance in the task clear the activities
                // above it instead of stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                if (!PromoUtils.isProUser(this)) {
                    AdInterstitial.maybeShowAd(this)
                }
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // Uses the same result code as the fragment's back listener, so the caller sees one code
        // for both ways of leaving.
        setResult(1001)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.bind(this)

        val filePath = intent.extras?.getString("KEY_BUNDLE_FILE_PATH") ?: ""
        val config = intent.extras?.getParcelable<ShareFragmentConfig>("KEY_BUNDLE_CONFIG")
            ?: ShareFragmentConfig()
        // After a configuration change the fragment manager restores the fragment. In that case
        // the existing instance is reused and only its listeners are attached again.
        val fragment = (supportFragmentManager.findFragmentById(AppIdRes.fragmentContainer) as? ImageShareFragment)
            ?: ImageShareFragment.newInstance(filePath, config)
        fragment.setHomeClickedListener {
            launchMainActivity()
        }
        fragment.setBackClickedListener {
            this.setResult(1001)
            finish()
        }
        // A restored fragment is already added, so only a newly created one is committed into the
        // container.
        if (!fragment.isAdded) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(AppIdRes.fragmentContainer, fragment)
            transaction.commit()
        }
    }
}
