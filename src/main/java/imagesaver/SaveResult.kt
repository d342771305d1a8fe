package imagesaver

/**
 * The path of the file an ImageSaver wrote. An empty path stands for no file.
 */
data class SaveResult(val path: String) {

    companion object {
        fun empty(): SaveResult = SaveResult("")
    }
}
