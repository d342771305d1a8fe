package net.branera.segmentationuilib.views.background.japper

import com.google.gson.annotations.SerializedName

/**
 * The root of the background catalogue JSON (bundled asset and remote): its categories.
 */
data class BackgroundResponse(
    @SerializedName("categories")
    val categories: List<BackgroundCategory>? = null
)
