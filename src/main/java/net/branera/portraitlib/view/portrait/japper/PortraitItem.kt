package net.branera.portraitlib.view.portrait.japper

import com.google.gson.annotations.SerializedName

/**
 * One portrait of the catalogue: its id, the preview icon and the portrait image that is
 * downloaded and drawn around the person. An item without an id is the empty portrait ("none").
 */
data class PortraitItem(
    @SerializedName("id") var portraitId: String? = null,
    @SerializedName("iconPath") var iconPath: String? = null,
    @SerializedName("portraitUrl") var portraitUrl: String? = null,
    @SerializedName("premium") var premium: Boolean? = false,
    @SerializedName("new") var isNew: Boolean = false
) {

    fun isEmpty() = portraitId.isNullOrEmpty()

    companion object {
        /**
         * The placeholder portrait: no id and no images, so [isEmpty] is true.
         */
        fun empty() = PortraitItem()
    }
}
