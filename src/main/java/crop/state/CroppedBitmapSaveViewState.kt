/*
 * Maps a crop save status to the visibility of a progress indicator and a saved indicator.
 * Equality, hashing and the text form rest on the status alone.
 */
package crop.state

import android.view.View
import net.branera.croprectlib.data.SaveStatus

class CroppedBitmapSaveViewState(val saveStatus: SaveStatus) {
  
  /**
   * Visible only while the status is PROCESSING.
   */
  val progressVisibility: Int
    get() = when (saveStatus) {
      SaveStatus.DONE -> View.GONE
      SaveStatus.PROCESSING -> View.VISIBLE
      SaveStatus.NONE -> View.GONE
    }
  
  /**
   * This is the complement of progressVisibility: shown for DONE and NONE, hidden while
   * PROCESSING. As a result, exactly one of the two indicators is visible for every status.
   */
  val savedVisibility: Int
    get() = when (saveStatus) {
      SaveStatus.DONE -> View.VISIBLE
      SaveStatus.PROCESSING -> View.GONE
      SaveStatus.NONE -> View.VISIBLE
    }
  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CroppedBitmapSaveViewState) return false
    
    if (saveStatus != other.saveStatus) return false
    
    return true
  }
  
  override fun hashCode(): Int {
    return saveStatus.hashCode()
  }
  
  override fun toString(): String {
    return "CroppedBitmapSaveViewState(saveStatus=$saveStatus)"
  }
  
  companion object
}
