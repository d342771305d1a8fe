package net.branera.fontslib.downloader

/**
 * Why a font could not be loaded: a source-specific code and a message.
 */
class FontDownloadError(val code: Int, override val message: String) : Throwable(message)
