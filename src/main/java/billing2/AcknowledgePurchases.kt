/*
 * Acknowledges purchases through the repository and keeps retrying until a result reports success.
 * Work runs on the IO scheduler and results arrive on the main thread. Each finished run is
 * followed by a 10-second wait and a fresh run. Error results are logged but do not stop the loop,
 * and calling acknowledge again cancels the running loop and starts a new one.
 */
package billing2

import app.billing.Resource
import app.billing2.PurchaseAcknowledger
import io.reactivex.disposables.Disposable
import errorreporting.ErrorLogger
import net.branera.billinglib.Status
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AcknowledgePurchases(
	private val acknowledgeRepository: PurchaseAcknowledger,
) {
	
	private var disposable: Disposable? = null
	
	fun acknowledge() {
		// Disposing the running chain first means only one retry loop is active at a time.
		if (disposable != null && !disposable!!.isDisposed) disposable?.dispose()
		
		disposable = acknowledgeRepository.acknowledgePurchases()
			.repeatWhen(this::applyTimeout)
			.takeUntil(this::isFinished)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(this::handleStatus, ::logError)
	}
	
	/**
	 * repeatWhen hands in the stream of completion signals, so delaying each signal resubscribes
	 * to the source 10 seconds after it completes.
	 */
	private fun applyTimeout(observable: Observable<Any>) =
		observable.delay(
			10L,
			TimeUnit.SECONDS
		)

	/**
	 * takeUntil passes the matching item downstream, then completes the chain, which also ends the
	 * repeating.
	 */
	private fun isFinished(resource: Resource<*>) =
		resource.isSuccess

	private fun handleStatus(resource: Resource<*>) {
		when (resource.status) {
			Status.SUCCESS -> {
			}
			Status.LOADING -> {

			}
			Status.ERROR -> {
				// An error result is only reported here; the loop still repeats after the next
				// completion.
				ErrorLogger.log(resource.error!!)
			}
		}
	}

	private fun logError(e: Throwable) {
		ErrorLogger.log(e)
	}
}
