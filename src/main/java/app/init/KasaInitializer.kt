/*
 * Configures billing with the subscription products named in remote config. It then checks the
 * subscription state on the io scheduler and passes the result to consent setup on the main
 * thread. If reading or parsing the config fails, a single weekly option is kept. Any other
 * startup error is logged and swallowed, so initialization never throws to the caller.
 */
package app.init

import android.app.Application
import android.util.Log
import app.billing.BillingManager
import errorreporting.ErrorLogger
import app.home.RemoteConfigManager
import app.resources4.PromoUtils
import com.google.gson.Gson
import subscription2.SubscriptionOption
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.branera.billinglib.datasource.products.subscriptions.SubscriptionType

object KasaInitializer {
    @JvmStatic
    fun initKasa(application: Application) {
        try {
            val billingManager = BillingManager.getInstance(application)
            // This default stays when the config is missing, cannot be parsed or has no entry with
            // a recognized prefix.
            var subscriptionList = listOf(SubscriptionOption("weekly", SubscriptionType.WEEKLY))
            try {
                val config = RemoteConfigManager.getSubscriptionList(application)
                if (!config.isNullOrEmpty()) {
                    // The config is a JSON string array whose entries are typed by prefix, so
                    // ["weekly_a", "yearly_b", "promo"] yields a weekly and a yearly option and
                    // drops "promo".
                    Gson().fromJson(config, Array<String>::class.java).toList().mapNotNull {
                        when {
                            it.startsWith("weekly") -> SubscriptionOption(
                                it,
                                SubscriptionType.WEEKLY
                            )

                            it.startsWith("monthly") -> SubscriptionOption(
                                it,
                                SubscriptionType.MONTHLY
                            )

                            it.startsWith("yearly") -> SubscriptionOption(
                                it,
                                SubscriptionType.YEARLY
                            )

                            else -> null
                        }
                    }.let {
                        // A list in which nothing was recognized keeps the weekly default rather
                        // than registering no products at all.
                        if (it.isNotEmpty()) {
                            subscriptionList = it
                        }
                    }

                }
            } catch (t: Exception) {
                ErrorLogger.logError(t)
                Log.e("KasaInitializer", "Error while fetching config", t)
            }
            billingManager.setAppSubscriptions(subscriptionList)
            // Each emitted subscription flag is forwarded to PromoUtils.setupConsent as
            // isSubscribed once it is observed on the main thread.
            billingManager.checkSubscription("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    setupConsent(
                        application,
                        it
                    )
                }

        } catch (e: Exception) {
            ErrorLogger.logError(e)
            Log.e("KasaInitializer", "Error while Initialize kasas", e)
        }
    }

    private fun setupConsent(app: Application, isSubscribed: Boolean) {
        PromoUtils.setupConsent(app, isSubscribed)
    }
}
