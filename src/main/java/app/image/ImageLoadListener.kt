package app.image

/** Handed the picture a user picked from an image pager, e.g. to save it. */
typealias ImageLoadListener = adapters.BitmapCallback
