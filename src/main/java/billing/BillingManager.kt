/*
 * Wraps a Play Billing client so callers can wait for it to connect and can receive purchase
 * updates. Setup and disconnect callbacks push a ClientConnectionState into a BehaviorSubject, and
 * connectSingle and connectCompletable both read from that subject. Purchase updates from the
 * client are passed on to every listener added through addPurchaseListener. The first connection
 * attempt starts while the instance is being built, before create returns.
 */
package billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import errorreporting.ErrorLogger
import net.branera.billinglib.client.ClientConnectionState
import net.branera.billinglib.client.error.BillingSetupError
import io.reactivex.Observable

class BillingManager private constructor (
    context: Context
): BillingClientStateListener, PurchasesUpdatedListener {

    companion object {
        fun create(
            context: Context
        ): BillingManager {
            return BillingManager(context)
        }
    }

    /**
     * Seeded with CONNECTING, and a BehaviorSubject replays its latest value, so late subscribers
     * still see the current state. It is declared before client so that it is initialised before
     * startConnection can report back into it.
     */
    private val connectionState = io.reactivex.subjects.BehaviorSubject
        .create<ClientConnectionState>()
        .apply { onNext(ClientConnectionState.CONNECTING) }

    /**
     * Building from applicationContext keeps the client from holding the context that was passed
     * in, and this instance is both the purchase listener and the setup listener.
     */
    val client = BillingClient
        .newBuilder(context.applicationContext)
        .enablePendingPurchases()
        .setListener(this)
        .build()
        .apply { startConnection(this@BillingManager) }

    private var listeners = mutableListOf<PurchasesUpdatedListener>()

    // Reconnects and emits whether the billing service is available once the attempt settles.
    fun connectSingle() =
        Observable
            .create<Boolean> { emitter ->
                connectionState.onNext(ClientConnectionState.CONNECTING)

                client.startConnection(this@BillingManager)

                // The filter also skips the CONNECTING value pushed just above, so the first value
                // through is the next settled state. Only SERVICE_UNAVAILABLE gives false: for
                // example, a SERVICE_DISCONNECTED result maps to DISCONNECTED and emits true.
                connectionState
                    .filter { it != ClientConnectionState.CONNECTING }
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe { state ->
                        emitter.onNext(ClientConnectionState.SERVICE_UNAVAILABLE != state)
                        emitter.onComplete()
                    }
            }

    /**
     * Completes only once the state is CONNECTED, at once if it already is, because of the replay.
     * It never errors and keeps waiting through DISCONNECTED or ERROR until a later reconnect
     * succeeds.
     */
    fun connectCompletable() =
        io.reactivex.Completable.create { emitter ->
            emitter.setDisposable(connectionState
                .filter {
                    it == ClientConnectionState.CONNECTED
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe {
                    emitter.onComplete()
                })
        }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        listeners.forEach { listener -> listener.onPurchasesUpdated(result, purchases) }
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        // Only OK, SERVICE_UNAVAILABLE and SERVICE_DISCONNECTED get their own states, and every
        // other response code collapses into ERROR.
        when (result.responseCode) {
            BillingResponseCode.OK -> {
                connectionState.onNext(ClientConnectionState.CONNECTED)
            }
            BillingResponseCode.SERVICE_UNAVAILABLE -> {
                connectionState.onNext(ClientConnectionState.SERVICE_UNAVAILABLE)
            }
            BillingResponseCode.SERVICE_DISCONNECTED -> {
                connectionState.onNext(ClientConnectionState.DISCONNECTED)
            }
            else -> {
                connectionState.onNext(ClientConnectionState.ERROR)
            }
        }

        // Logs every non-OK code, including the two that map to named states.
        if (result.responseCode != BillingResponseCode.OK) {
            ErrorLogger.log(
                BillingSetupError(
                    "Billing Setup Error: ${result.responseCode}"
                )
            )
        }
    }

    fun addPurchaseListener(listener: PurchasesUpdatedListener) {
        listeners.add(listener)
    }

    override fun onBillingServiceDisconnected() {
        connectionState.onNext(ClientConnectionState.DISCONNECTED)
    }
}
