/*
 * Wraps a result resource for the duotone save screen and exposes whether that resource succeeded.
 * Equality and hashing depend only on the wrapped resource.
 */
package app.filter.items

import app.billing.Resource

class DuoToneSaveViewState(val resultResource: Resource<*>?) {
  
  /**
   * False when the resource is null or does not report success.
   */
  val isSaveReady: Boolean get() = resultResource?.isSuccess == true
  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DuoToneSaveViewState) return false
    
    if (resultResource != other.resultResource) return false
    
    return true
  }
  
  override fun hashCode(): Int {
    return resultResource?.hashCode() ?: 0
  }
  
  override fun toString(): String {
    return "DuoToneSaveViewState(resultResource=$resultResource)"
  }
  
}
