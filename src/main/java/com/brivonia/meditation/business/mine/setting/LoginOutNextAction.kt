/*
 * Function of one String that ignores its argument and runs the supplied onLoginOut block.
 */
package com.brivonia.meditation.business.mine.setting

class LoginOutNextAction(
    private val onLoginOut: () -> Unit
) : Function1<String, Unit> {

    override fun invoke(logoutMsg: String): Unit {
        onLoginOut()
        return Unit
    }
}
