package observables

import com.android.billingclient.api.Purchase
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import subscriptions.SubscriptionPurchasedItem

object ObservableMerger {

    /**
     * True while any subscription is in the purchased state or the product is owned. A new value
     * follows every change of either source, once both have emitted.
     */
    fun merge(
        subscriptions: Observable<List<SubscriptionPurchasedItem>>,
        productOwned: Observable<Boolean>
    ): Observable<Boolean> =
        Observable.combineLatest(
            subscriptions,
            productOwned,
            BiFunction { items: List<SubscriptionPurchasedItem>, owned: Boolean ->
                owned || items.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            }
        )
}
