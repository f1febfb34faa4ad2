package com.torremex.sunset.ui.screens.myprofile.ui

/**
 * Ignores its Boolean argument: the log-out dialog closes only through its buttons.
 */
internal object MyProfileContentLambda4  : Function1<Boolean, Unit> {

    override fun invoke(p0: Boolean) = Unit
}
