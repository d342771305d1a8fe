package app.home

import net.branera.deeplinklib.DeepLinks

/** Represents the action of a custom button. */
data class CustomButtonAction(
    val eventName: String,
    val deepLinks: DeepLinks? = null,
    val takePictureRequestId: Int? = null,
    val selectGalleryRequestId: Int? = null,
    val action: String? = null
)
