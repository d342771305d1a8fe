/*
 * Two-method callback; the result and error paths both receive SelectedStickerData.
 */
package app.events;

import app.sticker.collections.SelectedStickerData;

public interface ResultListener {
    void onResult(SelectedStickerData selectedStickerData);

    void onError(SelectedStickerData selectedStickerData);
}
