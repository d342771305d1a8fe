/*
 * Maps each HintsData to a HintFeedItemViewState, keeping the list order and size.
 */
package app.hints.feed

import net.branera.homepagelib.hints.HintsData

object HintsMapper {

    fun toViewStates(hintDataList: List<HintsData>): List<HintFeedItemViewState> {
        return hintDataList.map {
            HintFeedItemViewState(it)
        }
    }
}
