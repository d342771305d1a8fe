/*
 * Supplies promoted apps as an Observable that emits one list and then completes. Each
 * subscription fetches and activates Firebase Remote Config, parses the "app_promotions" JSON with
 * Gson and drops the running app's own package. Icons come from bundled resources when
 * PromoIconResources maps the package; otherwise they are downloaded through a disk FileBox cache
 * and decoded. If Remote Config is missing, fails or returns no value, the hard-coded list from
 * getDefaultPromos is emitted. If the download fails, only the items with bundled icons are
 * emitted.
 */
package app.promo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import app.homepage.state.DrawableRes
import app.storage.CacheConfig
import app.storage.DiskFileBoxFactory
import app.storage.FileBoxMultiResponse
import app.storage.FileItem
import app.storage.FileRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import net.branera.adlib.RemoteConfigLoader
import net.branera.homepagelib.promo.model.PromotedAppItem
import net.branera.homepagelib.promo.model.PromotedAppResponse

class PromotedAppProvider(private val context: Context) {

    private val gson = Gson()
    /**
     * One cache with the default config serves every subscription.
     */
    private val cache = DiskFileBoxFactory.create(context, CacheConfig.defaultConfig())
    /**
     * Stays null if init throws; fetchPromos then skips fetching and emits the defaults through
     * its run branch.
     */
    private var remoteConfig: FirebaseRemoteConfig? = null

    init {
        try {
            val config = FirebaseRemoteConfig.getInstance()
            RemoteConfigLoader.configureRemoteConfig(config, context)
            // The result of this first fetch is not awaited; fetchPromos calls fetchAndActivate
            // again and reads the value in its completion listener.
            config.fetchAndActivate()
            remoteConfig = config
        } catch (e: Exception) {
            Log.e("PromotedAppProvider", "Error while init", e)
        }
    }

    private fun fetchPromos(emitter: ObservableEmitter<List<PromotedAppItem>>) {
        remoteConfig?.fetchAndActivate()?.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                emitter.onNext(getDefaultPromos())
                emitter.onComplete()
                return@addOnCompleteListener
            }
            val json = remoteConfig?.getString("app_promotions")
            if (json.isNullOrEmpty()) {
                emitter.onNext(getDefaultPromos())
                emitter.onComplete()
            } else {
                // Malformed JSON gives a null response, so promotedApps stays empty, the request
                // has no items, and an empty list is emitted rather than the defaults.
                val response = try {
                    gson.fromJson(json, PromotedAppResponse::class.java)
                } catch (e: Exception) {
                    Log.e("PromotedAppProvider", "exception while reading config", e)
                    null
                }
                val promotedApps = arrayListOf<PromotedAppItem>()
                response?.promotedApps?.forEach {
                    // Removes any entry that promotes the app itself.
                    if (it.packageName != context.applicationContext.packageName) {
                        promotedApps.add(it)
                    }
                }
                // Icons bundled as resources are used directly, the others are downloaded
                val promotedAppsIconReady = arrayListOf<PromotedAppItem>()
                // The map lookup below cannot miss, because this filter keeps only packages that
                // iconMap contains.
                promotedApps.filter { PromoIconResources.iconMap.containsKey(it.packageName) }.forEach {
                    it.appIconBitmap = BitmapFactory.decodeResource(
                        context.resources,
                        PromoIconResources.iconMap.get(it.packageName)!!
                    )
                    promotedAppsIconReady.add(it)
                }
                // Only items without a bundled icon are requested, one FileItem per icon URL.
                val request =
                    FileRequest(promotedApps.filter { !PromoIconResources.iconMap.containsKey(it.packageName) }
                        .map { FileItem(it.appIconUrl) })
                // When every icon is bundled, the list is emitted at once and the cache is never
                // used.
                if (request.items.isEmpty()) {
                    emitter.onNext(promotedAppsIconReady)
                    emitter.onComplete()
                    return@addOnCompleteListener
                }
                // The download runs on the io scheduler, so the emitter is called from that thread
                // rather than from the Remote Config listener.
                cache.createTask(request).subscribeOn(Schedulers.io()).subscribe({ response ->
                    when (response) {
                        is FileBoxMultiResponse.ProcessingResponse -> {
                            // Keyed by URL. A file that decodes to null still gets an entry, so
                            // its item is kept with a null bitmap; items with no localPath, or
                            // whose decode threw, are left out.
                            val photoMap = hashMapOf<String, Bitmap?>()
                            response.items.forEach {
                                it.item.localPath?.let { path ->
                                    try {
                                        photoMap[it.item.url] = BitmapFactory.decodeFile(path)
                                    } catch (e: Exception) {
                                        Log.e(
                                            "PromotedAppProvider",
                                            "exception while decoding",
                                            e
                                        )
                                    }
                                }
                            }
                            // Bundled-icon items come first, then downloaded ones in remote order:
                            // remote [A url, B bundled, C url] yields [B, A, C].
                            val list = arrayListOf<PromotedAppItem>()
                            if (promotedAppsIconReady.isNotEmpty()) {
                                list.addAll(promotedAppsIconReady)
                            }
                            promotedApps.filter { !PromoIconResources.iconMap.containsKey(it.packageName) }
                                .forEach { promoItem ->
                                    if (photoMap.containsKey(promoItem.appIconUrl)) {
                                        promoItem.appIconBitmap = photoMap[promoItem.appIconUrl]
                                        list.add(promoItem)
                                    }
                                }
                            emitter.onNext(list)
                            emitter.onComplete()
                        }
                        is FileBoxMultiResponse.FailedResponse -> {
                            // A failed download keeps only the items whose icons were bundled.
                            emitter.onNext(promotedAppsIconReady)
                            emitter.onComplete()
                        }
                        is FileBoxMultiResponse.ProgressResponse -> {
                            throw NotImplementedError()
                        }
                    }
                }, {
                    // Errors from the cache stream fall back in the same way to the bundled-icon
                    // items.
                    emitter.onNext(promotedAppsIconReady)
                    emitter.onComplete()
                })
            }
        } ?: run {
            emitter.onNext(getDefaultPromos())
            emitter.onComplete()
        }
    }

    /**
     * Decodes six bundled icons on every call, leaves each URL empty, and returns them in a fixed
     * order without the running app's own package.
     */
    fun getDefaultPromos(): List<PromotedAppItem> {
        val promoList = arrayListOf<PromotedAppItem>()
        val promotedApps = arrayListOf<PromotedAppItem>()
        val halloween = PromotedAppItem(
            packageName = "net.branera.pixoedit",
            appName = "Halloween Photo Editor",
            appIconUrl = "",
            appIconBitmap = BitmapFactory.decodeResource(
                context.resources,
                DrawableRes.promo_icon_pixo
            )
        )
        val magic = PromotedAppItem(
            packageName = "net.branera.photo_background_changer",
            appName = "Photo Background Changer, Edit",
            appIconUrl = "",
            appIconBitmap = BitmapFactory.decodeResource(
                context.resources,
                DrawableRes.promo_icon_magic
            )
        )

        val neon = PromotedAppItem(
            packageName = "net.branera.photo_editor_pro_neon",
            appName = "Photo Lab Picture Editor",
            appIconUrl = "",
            appIconBitmap = BitmapFactory.decodeResource(
                context.resources,
                DrawableRes.promo_icon_neon
            )
        )

        val valentines = PromotedAppItem(
            packageName = "net.branera.photo_background_changer_valentine",
            appName = "Valentine's Day Photo Editor",
            appIconUrl = "",
            appIconBitmap = BitmapFactory.decodeResource(
                context.resources,
                DrawableRes.promo_icon_valentines
            )
        )


        val story = PromotedAppItem(
            packageName = "net.branera.story_maker_story_craft",
            appName = "AI Photo Editor, Enhancer",
            appIconUrl = "",
            appIconBitmap = BitmapFactory.decodeResource(
                context.resources,
                DrawableRes.promo_icon_story
            )
        )

        val xmas = PromotedAppItem(
            packageName = "net.branera.photo_background_changer_xmas",
            appName = "Christmas Background Editor",
            appIconUrl = "",
            appIconBitmap = BitmapFactory.decodeResource(
                context.resources,
                DrawableRes.promo_icon_xmas
            )
        )

        // The list order here, not the order of declaration above, decides the emitted order.
        promoList.add(neon)
        promoList.add(magic)
        promoList.add(valentines)
        promoList.add(xmas)
        promoList.add(story)
        promoList.add(halloween)

        promoList.forEach {
            if (it.packageName != context.applicationContext.packageName)
                promotedApps.add(it)
        }

        return promotedApps
    }

    /**
     * Observable.create runs fetchPromos once per subscriber, so each subscription fetches Remote
     * Config again and may download icons again.
     */
    fun createPromoObservable(): Observable<List<PromotedAppItem>> {
        return Observable.create { emitter ->
            fetchPromos(emitter)
        }
    }

    companion object
}
