package com.torremex.sunset.ui.screens.myprofile.ui

/**
 * Discards the Boolean it receives; invoking this has no effect.
 */
internal object MyProfileContentLambda6 : Function1<Boolean, Unit> {

    override fun invoke(p0: Boolean) = Unit
}
