/*
 * Supplies the sticker keyboard's categories as a stream of Resource states. observeCategories
 * first emits loading, then may start a background refresh. The refresh fetches remote categories,
 * keeps those for a supported app type and the current country, maps them to entities and saves
 * them locally. It then subscribes to the merged asset and local categories and emits success for
 * each merged list, with the primary category moved to the front. The refresh's subscription is
 * not kept and its errors are only logged, so saved categories can reach the caller only through
 * the local data source stream.
 */
package sticker.category

import android.content.Context
import apptype.AppTypeChecker
import com.google.gson.GsonBuilder
import locale.CountryResolver
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import json.GsonConverter
import errorreporting.ErrorLogger
import net.branera.stickerlibdata.data.StickerCategory
import net.branera.stickerlibdata.data.asset.category.AssetCategoryDataSource
import net.branera.stickerlibdata.data.db.category.LocalCategoryDataSource
import net.branera.stickerlibdata.data.preferences.StickerKeyboardPreferences
import net.branera.stickerlibdata.data.remote.category.RemoteCategoryDataSource
import net.branera.stickerlibdata.data.remote.model.RemoteStickerCategory
import remoteconfig.RemoteConfigManager
import remoteconfig.RemoteConfigModel
import repository.RepositoryHandler
import app.billing.Resource

class StickerCategoryRepository(
    private val context: Context,
    private val assetCategoryDataSource: AssetCategoryDataSource,
    private val remoteCategoryDataSource: RemoteCategoryDataSource,
    private val localCategoryDataSource: LocalCategoryDataSource,
    private val stickerKeyboardPreferences: StickerKeyboardPreferences,
    private val remoteConfigController: RemoteConfigManager
) {

    private val gson = GsonBuilder().create()

    private val jsonParser = GsonConverter(gson)


    fun observeCategories(repositoryHandler: RepositoryHandler): Observable<Resource<List<StickerCategory>>> {

        return Observable.create { emitter ->

            emitter.onNext(Resource.loading(null))

            // shouldRefresh is asked with null. A successful save records the current time as the
            // service update time.
            if (repositoryHandler.shouldRefresh(null)) {
                remoteCategoryDataSource.fetchStickerCategories()
                    .map { filterSupportedApps(it) }
                    .map { filterByCountry(it) }
                    .map { RemoteCategoryMapper.toEntities(it) }
                    .flatMapCompletable { localCategoryDataSource.saveStickerCategories(it) }
                    .subscribeOn(Schedulers.io())
                    .subscribe({ stickerKeyboardPreferences.setServiceUpdateTime(System.currentTimeMillis()) }) {
                        // A failed refresh only logs an error. Merged asset and local data keep
                        // flowing below.
                        ErrorLogger.log(Throwable("Error occured while fetching sticker categories: ${it.message}"))
                    }
            }

            // Handing the merged subscription to the emitter disposes it when the downstream
            // subscriber disposes.
            emitter.setDisposable(CategoryMerger
                .combine(assetCategoryDataSource.getAssetCategories(), localCategoryDataSource.getStickerCategories().toObservable())
                .flatMap {
                    val filteredCategoryIds = remoteConfigController.getRestrictedStickerCategories()
                    // An empty restriction string passes the merged list through without parsing.
                    if (filteredCategoryIds.isEmpty()) return@flatMap Observable.just(it)
                    // The parsed config is not applied; the categories pass through unchanged.
                    val remoteConfigModel = jsonParser.fromJson(filteredCategoryIds, RemoteConfigModel::class.java)
                    Observable.just(it)
                }
                .map { applyDefaultOrder(it) }
                .subscribe { emitter.onNext(Resource.success(it)) })
        }
    }

    private fun filterSupportedApps(list: List<RemoteStickerCategory>): MutableList<RemoteStickerCategory> {
        val filteredList = mutableListOf<RemoteStickerCategory>()
        for (category in list) {
            // Whether an app type is supported is decided by AppTypeChecker alone.
            if (AppTypeChecker.isSupported(category.availableAppTypes))
                filteredList.add(category)
        }
        return filteredList
    }

    private fun filterByCountry(list: MutableList<RemoteStickerCategory>): MutableList<RemoteStickerCategory> {
        val currentCountry = CountryResolver.getCountry(context)
        val filteredList = mutableListOf<RemoteStickerCategory>()
        for (category in list) {
            // A category is kept if it has no collections, if any collection has null or empty
            // exclusive codes, or if any collection lists the current country. For example, on a
            // device in FR, collections limited to [US] and [DE] drop the category. Adding one
            // collection with no codes keeps it.
            var add = category.collectionMetadataList.isNullOrEmpty()
            for (collection in category.collectionMetadataList) {
                if (collection.exclusiveCountryCodes.isNullOrEmpty())
                    add = true
                collection.exclusiveCountryCodes?.forEach {
                    if (it == currentCountry)
                        add = true
                }
            }
            if (add) filteredList.add(category)
        }
        return filteredList
    }

    private fun applyDefaultOrder(list: List<StickerCategory>): List<StickerCategory> {
        // The first category whose id equals the primary id moves to index 0, and the rest keep
        // their order: [A, B, P, C] becomes [P, A, B, C]. With no match the list is returned
        // unchanged.
        val primaryCategory = list.firstOrNull { it.categoryId == remoteConfigController.getPrimaryCategoryId() }
        primaryCategory?.let {
            val newList = list.toMutableList()
            newList.remove(primaryCategory)
            newList.add(0, primaryCategory)
            return newList
        }
        return list
    }

}
