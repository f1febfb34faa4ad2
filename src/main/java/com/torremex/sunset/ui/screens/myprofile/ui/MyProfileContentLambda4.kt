package com.torremex.sunset.ui.screens.myprofile.ui

/**
 * Ignores its Boolean argument, so every call does nothing.
 */
internal object MyProfileContentLambda4  : Function1<Boolean, Unit> {

    override fun invoke(p0: Boolean) = Unit
}
