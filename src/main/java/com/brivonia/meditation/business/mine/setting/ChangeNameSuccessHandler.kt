/*
 * Ignores the returned string and only runs the optional no-argument callback, doing nothing when
 * it is null.
 */
package com.brivonia.meditation.business.mine.setting

internal class ChangeNameSuccessHandler(
    private val onSuccess: (() -> Unit)?,
) : (String) -> Unit {
    override fun invoke(value: String) {
        onSuccess?.invoke()
    }
}
