/*
 * Gets an App Check token from the Play Integrity provider and hands it to callers once it is
 * known. init must run first: it installs the provider, turns on auto refresh, asks for a token
 * and listens for later tokens. addTokenCallback answers at once from the cached token, or queues
 * the callback until publishToken stores a token and empties the queue. Both steps run under one
 * lock. A failed or empty request caches the string "Error" as the token and logs an analytics
 * event.
 */
package auth

import android.content.Context
import android.os.Bundle
import android.util.Log
import errorreporting.ErrorLogger
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import androidx.core.util.Consumer

object AppCheckManager {

    /**
     * Callbacks waiting for a token, and also the lock that guards cachedToken. Because this is a
     * set, adding the same consumer twice queues it only once.
     */
    private val pendingCallbacks = mutableSetOf<Consumer<String>>()

    private lateinit var analytics     : FirebaseAnalytics
    private lateinit var appCheck      : FirebaseAppCheck
    private          var startTimeMillis = 0L

    fun init(context: Context) {
        analytics = FirebaseAnalytics.getInstance(context)
        appCheck  = FirebaseAppCheck.getInstance()
        appCheck.installAppCheckProviderFactory(
            PlayIntegrityAppCheckProviderFactory.getInstance()
        )
        appCheck.setTokenAutoRefreshEnabled(true)
        // requestToken is called only here; later tokens arrive through the listener below.
        requestToken()
        appCheck.addAppCheckListener { publishToken(it.token) }
    }

    private var cachedToken: String? = null

    fun addTokenCallback(onComplete: Consumer<String>) {
        synchronized(pendingCallbacks) {
            // Yields the cached token, or queues the callback and yields null. When a token was
            // already cached, the callback runs after the lock is released.
            cachedToken.also { if (it == null) pendingCallbacks.add(onComplete) }
        }?.let(onComplete::accept)
    }

    // ── ─────────────────────────── private ────────────────────────────────

    private fun requestToken() {
        startTimeMillis = System.currentTimeMillis()
        Log.e("45@oqL0i!c69", "qE91LOQ6210%:start")
        appCheck.getAppCheckToken(false)
            .addOnCompleteListener(::onTokenTask)
    }

    private fun onTokenTask(task: Task<AppCheckToken>) =
        if (task.isSuccessful) {
            Log.e("45@oqL0i!c69", "qE91LOQ6210%:success")
            task.result?.token?.let { tok ->
                publishToken(tok)
                logResult(true, "success")
            } ?: run {
                reportFailure("qE91LOQ6210%:success result is null")
            }
        } else reportFailure("qE91LOQ6210%:failure", task.exception)

    private fun publishToken(token: String?) {
        synchronized(pendingCallbacks) {
            cachedToken = token
            // A null token empties the queue without calling any callback.
            pendingCallbacks.forEach { cb -> token?.let(cb::accept) }
            pendingCallbacks.clear()
        }
    }

    private fun reportFailure(msg: String, e: Throwable? = null) {
        publishToken("Error")
        logResult(false, "$msg. [detail=${e?.message}]")
        Log.e("45@oqL0i!c69", msg, e)
        ErrorLogger.log(e ?: RuntimeException("$msg w/o exception"))
    }

    private fun logResult(ok: Boolean, message: String) =
        analytics.logEvent(
            "auth_result",
            Bundle().apply {
                putBoolean("result", ok)
                // The duration counts from the most recent requestToken call.
                putLong("duration", System.currentTimeMillis() - startTimeMillis)
                putInt("tryCount", 1)
                putString("message", message)
            }
        )
}
