/*
 * Optional bitmap payload of a completed cache result, itself a CacheResult.
 */
package net.branera.photoeditorlib.history.data

import android.graphics.Bitmap

data class CacheResultData(val bitmap: Bitmap?) : CacheResult()
