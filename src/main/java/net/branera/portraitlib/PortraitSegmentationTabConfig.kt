/*
 * Serializable, ordered list of portrait segmentation tabs; createDefault gives overlay followed
 * by color.
 */
package net.branera.portraitlib

import java.io.Serializable

data class PortraitSegmentationTabConfig(val tabList: List<PortraitSegmentationType>) :
    Serializable {
  companion object {
    fun createDefault(): PortraitSegmentationTabConfig {
      return PortraitSegmentationTabConfig(
          listOf(
              PortraitSegmentationType.PORTRAIT_OVERLAY,
              PortraitSegmentationType.PORTRAIT_COLOR
          )
      )
    }
  }
}
