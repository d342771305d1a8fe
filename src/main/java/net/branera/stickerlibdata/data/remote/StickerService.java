/*
 * Declares the remote sticker endpoints for Retrofit: the sticker market list, one collection
 * fetched by URL, and the category list. Each call returns an RxJava Single that emits one parsed
 * response or an error.
 */
package net.branera.stickerlibdata.data.remote;

import java.util.List;

import net.branera.stickerlibdata.data.remote.model.RemoteStickerCategory;
import net.branera.stickerlibdata.data.remote.model.RemoteStickerCollection;
import net.branera.stickerlibdata.data.remote.model.RemoteStickerMarketItem;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface StickerService {

    @GET("sticker_market.json")
    Single<List<RemoteStickerMarketItem>> getRemoteStickerMarketItems();

    @GET() Single<RemoteStickerCollection> getCollection(@Url String collectionId);

    @GET("sticker_categories.json")
    Single<List<RemoteStickerCategory>> getStickerCategories();
}
