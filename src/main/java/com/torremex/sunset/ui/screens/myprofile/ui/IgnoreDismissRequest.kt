/*
 * A stateless singleton, so the dialog receives the same callback instance on every composition.
 */
package com.torremex.sunset.ui.screens.myprofile.ui

/**
 * Ignores its Boolean argument: the log-out dialog closes only through its buttons.
 */
internal object IgnoreDismissRequest : Function1<Boolean, Unit> {

    override fun invoke(show: Boolean) = Unit
}
