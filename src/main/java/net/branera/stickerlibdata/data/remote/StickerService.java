package net.branera.stickerlibdata.data.remote;

import java.util.List;

import net.branera.stickerlibdata.data.remote.model.RemoteStickerCategory;
import net.branera.stickerlibdata.data.remote.model.RemoteStickerCollection;
import net.branera.stickerlibdata.data.remote.model.RemoteStickerMarketItem;

import async.Completable2;

import http.GetRequest;
import http.Url;

/**
 * Read-only sticker endpoints: two calls use fixed JSON paths, and one takes its whole address
 * from the caller.
 */
public interface StickerService {

    @GetRequest("sticker_market.json")
    Completable2<List<RemoteStickerMarketItem>> getRemoteStickerMarketItems();

    @GetRequest() Completable2<RemoteStickerCollection> getCollection(@Url String collectionId);

    @GetRequest("sticker_categories.json")
    Completable2<List<RemoteStickerCategory>> getStickerCategories();
}
