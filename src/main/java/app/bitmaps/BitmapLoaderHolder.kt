package app.bitmaps

import imageloader.BitmapLoader

/**
 * Holds exactly one BitmapLoader and adds no behavior of its own.
 */
class BitmapLoaderHolder(val bitmapLoader: BitmapLoader)
