package app.callbacks

/** The event callback of one native ad [item]. */
class NativeAdItemCallback(val item: NativeAdItem)
