/*
 * Holds the segmentation type to show first along with the tab configuration, so tab setup can
 * check which types have a tab.
 */
package portrait

import net.branera.portraitlib.PortraitSegmentationTabConfig
import net.branera.portraitlib.PortraitSegmentationType

data class PortraitControllerInitialViewState(

        private val portraitSegmentationType: PortraitSegmentationType,
        private val tabConfig: PortraitSegmentationTabConfig
) {

    fun getPortraitSegmentationType(): PortraitSegmentationType {
        return portraitSegmentationType
    }

    /**
     * Checks membership with contains on tabList, so a type missing from the configured list
     * returns false and gets no tab.
     */
    fun supports(portraitSegmentationType: PortraitSegmentationType): Boolean {

        return tabConfig
                .tabList
                .contains(portraitSegmentationType)
    }
}
