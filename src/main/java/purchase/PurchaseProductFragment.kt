/*
 * Shows a subscription purchase screen. It reads the product id, background id, features, UI
 * config and launch type from its arguments, lists products from a PurchaseViewModel shared with
 * the host activity, and shows an auto-scrolling feature list. Button clicks and the back key are
 * tracked and forwarded to a Listener found on the host activity or the parent fragment. Purchases
 * go through the view model's billing data source as Rx streams. Streams tied to the view end in
 * onDestroyView, while purchase streams last until onDestroy.
 */
package purchase

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import analytics.PurchaseTracker
import app.billing.Resource
import app.databinding.PurchaseProductBinding
import io.reactivex.disposables.CompositeDisposable
import events.EventRelay
import app.feature.AutoScrollHelper
import app.feature.FeatureItemAdapter
import app.feature.FeatureItemMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import net.branera.billinglib.PurchaseResult
import net.branera.billinguilib.events.SubscriptionLaunchType
import net.branera.billinguilib.fragment.SubscriptionUIConfig
import net.branera.billinguilib.fragment.purchase.Feature
import app.pro.ProPageTracker
import app.pro.PurchaseLaunchTracker
import products.PurchasableProduct
import app.resources4.PromoUtils
import app.purchases.ui.PurchasableProductListItemViewState
import app.resources6.Layouts
import io.reactivex.schedulers.Schedulers

class PurchaseProductFragment : Fragment() {


    companion object Factory {

        private const val KEY_BUNDLE_PRODUCT_ID = "KEY_BUNDLE_PRODUCT_ID"
        private const val KEY_BUNDLE_BACKGROUND_ID = "KEY_BUNDLE_BACKGROUND_ID"
        private const val KEY_BUNDLE_FEATURE_LIST = "KEY_BUNDLE_FEATURE_LIST"
        private const val KEY_BUNDLE_LAUNCH_TYPE = "KEY_BUNDLE_LAUNCH_TYPE"
        private const val KEY_SUBSCRIPTION_UI_CONFIG = "KEY_SUBSCRIPTION_UI_CONFIG"

        /**
         * Packs every argument into a Bundle so the values survive fragment recreation, and
         * onCreate reads them back with the same keys.
         */
        fun newInstance(
            productId: String?,
            backgroundId: Int,
            features: ArrayList<Feature>?,
            uiConfig: SubscriptionUIConfig?,
            subscriptionLaunchType: SubscriptionLaunchType
        ): PurchaseProductFragment {
            val fragment = PurchaseProductFragment()

            val bundle = Bundle()
            bundle.putString(KEY_BUNDLE_PRODUCT_ID, productId)
            bundle.putInt(KEY_BUNDLE_BACKGROUND_ID, backgroundId)
            bundle.putParcelableArrayList(KEY_BUNDLE_FEATURE_LIST, features)
            bundle.putParcelable(KEY_BUNDLE_LAUNCH_TYPE, subscriptionLaunchType)
            bundle.putParcelable(KEY_SUBSCRIPTION_UI_CONFIG, uiConfig)
            fragment.arguments = bundle

            return fragment
        }

    }

    /**
     * Set in onCreateView, so any access before that throws because the property is lateinit.
     */
    lateinit var binding: PurchaseProductBinding

    var productId: String? = null
    /**
     * Stays null only when there are no arguments at all, because getInt returns 0 for a missing
     * key. When it is null, onActivityCreated skips loadProducts.
     */
    var backgroundId: Int? = null
    var uiConfig: SubscriptionUIConfig? = null
    var features: ArrayList<Feature>? = null
    /**
     * Used when no launch type argument is present, and passed to every tracker call in this
     * class.
     */
    var launchType: SubscriptionLaunchType = SubscriptionLaunchType.createNone()

    /**
     * Null until onActivityCreated, and stays null if the activity has no application. Every use
     * goes through a safe call, so the handlers do nothing in that case.
     */
    var viewModel: PurchaseViewModel? = null

    val featureItemHelper = AutoScrollHelper()
    /**
     * Holds the purchase subscriptions made in startPurchase. It is disposed only in onDestroy, so
     * a purchase result can still arrive after the view is destroyed.
     */
    val disposables = CompositeDisposable()
    /**
     * Cleared rather than disposed in onDestroyView, so it can take new subscriptions when the
     * view is created again.
     */
    private val viewDisposables = CompositeDisposable()
    val eventRelay: EventRelay = EventRelay()

    var listener: Listener? = null

    /**
     * The host activity takes precedence over the parent fragment. If neither implements Listener,
     * listener stays null and close and purchase events are silently dropped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is Listener) {
            listener = context
        } else if (parentFragment is PurchaseProductFragment.Listener) {
            listener = parentFragment as Listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        productId = arguments?.getString(KEY_BUNDLE_PRODUCT_ID)
        backgroundId = arguments?.getInt(KEY_BUNDLE_BACKGROUND_ID)
        // A missing feature list becomes an empty list, so the feature adapter is never given
        // null.
        features = arguments?.getParcelableArrayList(KEY_BUNDLE_FEATURE_LIST) ?: ArrayList()
        uiConfig = arguments?.getParcelable(KEY_SUBSCRIPTION_UI_CONFIG)
        launchType = arguments?.getParcelable(KEY_BUNDLE_LAUNCH_TYPE) ?: SubscriptionLaunchType.createNone()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, so binding is already initialized here.
        binding.productList.setItemSelectedListener(::onItemSelected)

        val adapter = FeatureItemAdapter()
        // Features are mapped only while an activity is attached. Otherwise the adapter stays
        // empty.
        activity?.let { adapter.setItems(FeatureItemMapper.instance.map(it.applicationContext, features ?: ArrayList())) }

        binding.recyclerViewFeatures.setAdapter(adapter)

        featureItemHelper.attach(binding.recyclerViewFeatures)
        featureItemHelper.scheduleScroll()

        binding.buttonClose.setOnClickListener(::onCloseClicked)
        binding.buttonContinue.setOnClickListener(::onPurchaseClicked)
        binding.buttonOpenStore.setOnClickListener(::onStoreClicked)
        binding.buttonRestore.setOnClickListener(::onRestoreClicked)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, Layouts.fragment_new_purchase_product, container, false)
        // The root must be focusable and focused to receive key events, which handleBackKey
        // depends on for the back button.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        binding.root.setOnKeyListener(::handleBackKey)

        ProPageTracker.instance.trackPageViewed()
        PurchaseTracker.instance.trackView(launchType)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.application?.let {
            // The view model is scoped to the activity, so it is shared with other fragments of
            // that activity and outlives this fragment's view.
            val viewModelProvider = ViewModelProvider(requireActivity(), ViewModelProvider.AndroidViewModelFactory(it))
            viewModel = viewModelProvider.get(PurchaseViewModel::class.java)
        }

        backgroundId?.let {
            viewModel?.loadProducts(productId, it)
        }

        // Observing with viewLifecycleOwner stops state updates once the view is destroyed, so
        // applyState never touches a stale binding.
        viewModel?.viewState?.observe(viewLifecycleOwner, ::applyState)
        viewModel?.billingDataSource?.observePurchases()
                ?.let {
                    viewDisposables.add(it.subscribe(::showWhenIdle))
                }

        binding.textPrivacyPolicy.setOnClickListener(::openPrivacyPolicy)

        // Does its work on the IO scheduler and delivers on the main thread, because
        // handleAlreadyOwned touches the activity and the listener.
        viewModel?.billingDataSource
                ?.checkSubscription("")
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.let {
                    viewDisposables.add(it.subscribe(::handleAlreadyOwned))
                }
    }

    private fun showWhenIdle(showPurchase: Boolean) {
        // Shows the store button only when false is emitted. The isAdded check avoids touching the
        // view after the fragment is detached.
        if (!showPurchase && isAdded) {
            binding.buttonOpenStore.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        featureItemHelper.stop()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onDestroy()
    }

    private fun applyState(state: PurchaseProductFragmentViewState) {
        binding.setViewState(state)
        // Applies the new state immediately instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    private fun openPrivacyPolicy(view: View) {
        // Any exception from startActivity is swallowed, so the click simply does nothing.
        try {
            val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://vendor.example/privacy")
            )

            startActivity(browserIntent)
        } catch (e: Exception) {
            // No app can open the link; nothing to do.
        }
    }

    /**
     * The ads preference is written for both true and false. The listener is told only when the
     * product is already owned, and it receives ALREADY_HAVE.
     */
    private fun handleAlreadyOwned(hasOwned: Boolean) {
        activity?.let { PromoUtils.applyAdsPreference(it, hasOwned) }
        if (hasOwned) {
            listener?.onPurchaseResult(PurchaseResult.ALREADY_HAVE)
        }
    }

    private fun handleBackKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        return when {
            // Consumes only the ACTION_DOWN of the back key. Every other key or action returns
            // false and passes through to other handlers.
            event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK -> {
                ProPageTracker.instance.trackPageClosed()
                PurchaseTracker.instance.trackClose(launchType)
                listener?.onCloseRequested()
                true
            }
            else -> false
        }
    }

    private fun onItemSelected(item: PurchasableProductListItemViewState) {
        viewModel?.selectProduct(item.purchasableProductItem)
    }

    /**
     * Does the same tracking and listener call as the back key in handleBackKey.
     */
    private fun onCloseClicked(view: View?) {
        ProPageTracker.instance.trackPageClosed()
        PurchaseTracker.instance.trackClose(launchType)
        listener?.onCloseRequested()
    }

    /**
     * Does nothing when there is no view model or no selected product. The tracked id is the SKU
     * string of the selected product.
     */
    private fun onPurchaseClicked(view: View?) {
        val selectedProduct = viewModel?.getSelectedProduct() ?: return
        val productId = selectedProduct.skuDetails.sku
        ProPageTracker.instance.trackPageContinue(productId)
        startPurchase(selectedProduct)
    }

    private fun onStoreClicked(view: View?) {
        openStore()
    }

    private fun onRestoreClicked(view: View?) {
        viewModel?.reloadProducts()
    }

    /**
     * Tries the market scheme first and falls back to the web store URL when no app handles it.
     * The package name is empty if the fragment is detached.
     */
    fun openStore() {
        val packageName: String = activity?.packageName ?: ""
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    /**
     * Returns early without an activity, because launchPurchase is given the activity. The filter
     * drops loading emissions, so handlePurchaseResult only receives final results.
     */
    fun startPurchase(productInfo: PurchasableProduct) {
        val activity = activity ?: return

        viewModel?.billingDataSource
                ?.launchPurchase(
                    activity,
                    productInfo.skuDetails,
                    productInfo.productType
                )
                ?.filter(::isNotProcessing)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.let { disposables.add(it.subscribe(::handlePurchaseResult)) }
    }

    private fun isNotProcessing(it: Resource<*>): Boolean = !it.isLoading

    /**
     * Only PURCHASED is acted on: it sets the ads preference to true, tracks the launch and
     * notifies the listener. Null data and every other result are ignored.
     */
    private fun handlePurchaseResult(result: Resource<*>) {
        (result.data as PurchaseResult?)?.let {
            when (it) {
                PurchaseResult.PURCHASED -> {
                    activity?.let { PromoUtils.applyAdsPreference(it.applicationContext, true) }
                    PurchaseLaunchTracker.instance.trackLaunch(launchType)
                    listener?.onPurchaseResult(it)
                }
                else -> Unit
            }
        }
    }

    /**
     * Implemented by the host activity or the parent fragment, and found in onAttach.
     */
    interface Listener {
        fun onCloseRequested()
        fun onPurchaseResult(result: PurchaseResult)
    }

}
