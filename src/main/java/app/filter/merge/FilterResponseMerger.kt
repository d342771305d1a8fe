/*
 * Merges two FilterResponse payloads into a new one, treating the filter, glitch, overlay and
 * adjust lists by the same steps. For each list, the first argument's models are indexed by
 * filterId in an insertion-ordered map. The second argument's list is then walked: matches are
 * taken out of the map and added, and unmatched models are added as they are. Leftover map entries
 * are appended at the end. Every model placed in a result list is changed in place through its
 * setters, including the objects held by the input responses. Each model also gets the
 * FilterTypeContainer of the list it sits in.
 */
package app.filter.merge

import app.merge.Combiner
import net.branera.filterdatalib.japper.model.BaseFilterModel
import net.branera.filterdatalib.japper.model.FilterResponse
import net.branera.filterdatalib.japper.model.FilterTypeContainer
import net.branera.imagedriplib.view.main.model.Origin
import net.branera.billinglib.Status

/**
 * Merges two FilterResponse payloads list by list (filter, glitch, overlay, adjust).
 * - An id present in both keeps the first response's model, marked ASSET, with its display
 *   fields taken from the second response's model (preview URL only when not empty).
 * - Ids only in the second response are marked REMOTE; ids only in the first are appended as ASSET.
 */
class FilterResponseMerger : Combiner<FilterResponse, FilterResponse, FilterResponse> {

    /**
     * A null response, or a null list inside one, counts as empty; both null gives four empty
     * lists. Result order follows local, and remote-only models come last. Example: remote filters
     * A,B and local B,C give B (the remote object, ASSET), C (REMOTE), A (ASSET).
     */
    override fun combine(
        remote: FilterResponse?,
        local: FilterResponse?,
        status: Status
    ): FilterResponse {
        val resultFilterList = ArrayList<BaseFilterModel>()
        // A LinkedHashMap keeps remote's order for the appended leftovers. If remote has an id
        // twice, the later model replaces the earlier one but keeps the first one's position.
        val remoteMap = LinkedHashMap<String, BaseFilterModel>()

        val remoteFilters = remote?.filterList
        if (remoteFilters != null) {
            for (filter in remoteFilters) {
                remoteMap.put(filter.filterId, filter)
            }
        }

        val localFilters = local?.filterList
        if (localFilters != null) {
            for (localFilter in localFilters) {
                val localId = localFilter.filterId

                // Only the display fields listed below are copied from the local model; every
                // other field of the remote model stays as it was.
                if (remoteMap.containsKey(localId)) {
                    remoteMap.get(localId)!!.setOrigin(Origin.ASSET)
                    remoteMap.get(localId)!!.setFilterTypeContainer(FilterTypeContainer.FILTER)
                    remoteMap.get(localId)!!.setFilterForegroundHex(localFilter.filterForegroundHex)
                    remoteMap.get(localId)!!.setFilterBackgroundHex(localFilter.filterBackgroundHex)
                    remoteMap.get(localId)!!.setFilterName(localFilter.filterName)
                    remoteMap.get(localId)!!.setFilterMetaData(localFilter.filterMetaData)
                    remoteMap.get(localId)!!.setAvailableType(localFilter.availableType)
                    // A null or empty local preview URL leaves the remote model's preview URL as
                    // it was.
                    if (!localFilter.filterPreviewUrl.isNullOrEmpty()) {
                        remoteMap.get(localId)!!.setFilterPreviewUrl(localFilter.filterPreviewUrl)
                    }
                    resultFilterList.add(remoteMap.get(localId)!!)
                    // Removing the entry stops the leftover loop from adding this model again. It
                    // also means a second local model with the same id finds no match and is added
                    // as an unmatched REMOTE entry.
                    remoteMap.remove(localId)
                    continue
                }

                // Reached only when remote has no model with this id, or when the id has already
                // been matched.
                localFilter.setOrigin(Origin.REMOTE)
                localFilter.setFilterTypeContainer(FilterTypeContainer.FILTER)
                resultFilterList.add(localFilter)
            }
        }

        // These entries are the remote models that no local model matched, in remote order.
        for (entry in remoteMap.entries) {
            entry.value.setOrigin(Origin.ASSET)
            entry.value.setFilterTypeContainer(FilterTypeContainer.FILTER)
            resultFilterList.add(entry.value)
        }

        // The same merge as the filter list, applied to the glitch lists and tagged GLITCH.
        val resultGlitchFilterList = ArrayList<BaseFilterModel>()
        val remoteGlitchMap = LinkedHashMap<String, BaseFilterModel>()

        val remoteGlitches = remote?.glitchList
        if (remoteGlitches != null) {
            for (glitch in remoteGlitches) {
                remoteGlitchMap.put(glitch.filterId, glitch)
            }
        }

        val localGlitches = local?.glitchList
        if (localGlitches != null) {
            for (localGlitch in localGlitches) {
                val localId = localGlitch.filterId

                if (remoteGlitchMap.containsKey(localId)) {
                    remoteGlitchMap.get(localId)!!.setOrigin(Origin.ASSET)
                    remoteGlitchMap.get(localId)!!.setFilterTypeContainer(FilterTypeContainer.GLITCH)
                    remoteGlitchMap.get(localId)!!.setFilterForegroundHex(localGlitch.filterForegroundHex)
                    remoteGlitchMap.get(localId)!!.setFilterBackgroundHex(localGlitch.filterBackgroundHex)
                    remoteGlitchMap.get(localId)!!.setFilterName(localGlitch.filterName)
                    remoteGlitchMap.get(localId)!!.setFilterMetaData(localGlitch.filterMetaData)
                    remoteGlitchMap.get(localId)!!.setAvailableType(localGlitch.availableType)
                    if (!localGlitch.filterPreviewUrl.isNullOrEmpty()) {
                        // As with filters, an empty local preview URL keeps the remote one.
                        remoteGlitchMap.get(localId)!!.setFilterPreviewUrl(localGlitch.filterPreviewUrl)
                    }
                    resultGlitchFilterList.add(remoteGlitchMap.get(localId)!!)
                    // Removed so the glitch leftover loop does not add it twice.
                    remoteGlitchMap.remove(localId)
                    continue
                }

                localGlitch.setOrigin(Origin.REMOTE)
                localGlitch.setFilterTypeContainer(FilterTypeContainer.GLITCH)
                resultGlitchFilterList.add(localGlitch)
            }
        }

        for (entry in remoteGlitchMap.entries) {
            entry.value.setOrigin(Origin.ASSET)
            entry.value.setFilterTypeContainer(FilterTypeContainer.GLITCH)
            resultGlitchFilterList.add(entry.value)
        }

        // The same merge applied to the overlay lists and tagged OVERLAY.
        val resultOverlayFilterList = ArrayList<BaseFilterModel>()
        val remoteOverlayMap = LinkedHashMap<String, BaseFilterModel>()

        val remoteOverlays = remote?.overlayList
        if (remoteOverlays != null) {
            for (overlay in remoteOverlays) {
                remoteOverlayMap.put(overlay.filterId, overlay)
            }
        }

        val localOverlays = local?.overlayList
        if (localOverlays != null) {
            for (localOverlay in localOverlays) {
                val localId = localOverlay.filterId

                if (remoteOverlayMap.containsKey(localId)) {
                    remoteOverlayMap.get(localId)!!.setOrigin(Origin.ASSET)
                    remoteOverlayMap.get(localId)!!.setFilterTypeContainer(FilterTypeContainer.OVERLAY)
                    remoteOverlayMap.get(localId)!!.setFilterForegroundHex(localOverlay.filterForegroundHex)
                    remoteOverlayMap.get(localId)!!.setFilterBackgroundHex(localOverlay.filterBackgroundHex)
                    remoteOverlayMap.get(localId)!!.setFilterName(localOverlay.filterName)
                    remoteOverlayMap.get(localId)!!.setFilterMetaData(localOverlay.filterMetaData)
                    remoteOverlayMap.get(localId)!!.setAvailableType(localOverlay.availableType)
                    if (!localOverlay.filterPreviewUrl.isNullOrEmpty()) {
                        remoteOverlayMap.get(localId)!!.setFilterPreviewUrl(localOverlay.filterPreviewUrl)
                    }
                    resultOverlayFilterList.add(remoteOverlayMap.get(localId)!!)
                    // Removed so the overlay leftover loop does not add it twice.
                    remoteOverlayMap.remove(localId)
                    continue
                }

                localOverlay.setOrigin(Origin.REMOTE)
                localOverlay.setFilterTypeContainer(FilterTypeContainer.OVERLAY)
                resultOverlayFilterList.add(localOverlay)
            }
        }

        for (entry in remoteOverlayMap.entries) {
            entry.value.setOrigin(Origin.ASSET)
            entry.value.setFilterTypeContainer(FilterTypeContainer.OVERLAY)
            resultOverlayFilterList.add(entry.value)
        }

        // The same merge applied to the adjust lists and tagged ADJUST.
        val resultAdjustFilterList = ArrayList<BaseFilterModel>()
        val remoteAdjustMap = LinkedHashMap<String, BaseFilterModel>()

        val remoteAdjusts = remote?.adjustList
        if (remoteAdjusts != null) {
            for (adjust in remoteAdjusts) {
                remoteAdjustMap.put(adjust.filterId, adjust)
            }
        }

        val localAdjusts = local?.adjustList
        if (localAdjusts != null) {
            for (localAdjust in localAdjusts) {
                val localId = localAdjust.filterId

                if (remoteAdjustMap.containsKey(localId)) {
                    remoteAdjustMap.get(localId)!!.setOrigin(Origin.ASSET)
                    remoteAdjustMap.get(localId)!!.setFilterTypeContainer(FilterTypeContainer.ADJUST)
                    remoteAdjustMap.get(localId)!!.setFilterForegroundHex(localAdjust.filterForegroundHex)
                    remoteAdjustMap.get(localId)!!.setFilterBackgroundHex(localAdjust.filterBackgroundHex)
                    remoteAdjustMap.get(localId)!!.setFilterName(localAdjust.filterName)
                    remoteAdjustMap.get(localId)!!.setFilterMetaData(localAdjust.filterMetaData)
                    remoteAdjustMap.get(localId)!!.setAvailableType(localAdjust.availableType)
                    if (!localAdjust.filterPreviewUrl.isNullOrEmpty()) {
                        remoteAdjustMap.get(localId)!!.setFilterPreviewUrl(localAdjust.filterPreviewUrl)
                    }
                    resultAdjustFilterList.add(remoteAdjustMap.get(localId)!!)
                    // Removed so the adjust leftover loop does not add it twice.
                    remoteAdjustMap.remove(localId)
                    continue
                }

                localAdjust.setOrigin(Origin.REMOTE)
                localAdjust.setFilterTypeContainer(FilterTypeContainer.ADJUST)
                resultAdjustFilterList.add(localAdjust)
            }
        }

        // These entries are the remote adjust models with no local match, appended in remote
        // order.
        for (entry in remoteAdjustMap.entries) {
            entry.value.setOrigin(Origin.ASSET)
            entry.value.setFilterTypeContainer(FilterTypeContainer.ADJUST)
            resultAdjustFilterList.add(entry.value)
        }

        // Arguments are passed by position in the order filter, glitch, overlay, adjust, so this
        // call must follow FilterResponse's constructor order.
        return FilterResponse(
            resultFilterList,
            resultGlitchFilterList,
            resultOverlayFilterList,
            resultAdjustFilterList
        )
    }
}
