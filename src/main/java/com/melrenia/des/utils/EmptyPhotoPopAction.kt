package com.melrenia.des.utils

/**
 * A no-op action for places that require a () -> Unit callback.
 */
internal object EmptyPhotoPopAction : () -> Unit {
    override fun invoke() {
    }
}
