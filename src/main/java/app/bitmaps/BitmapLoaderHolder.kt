/*
 * Wraps one BitmapLoader so it can be handed around as a single value.
 */
package app.bitmaps

import bitmaploader.BitmapLoader

class BitmapLoaderHolder(val bitmapLoader: BitmapLoader)
