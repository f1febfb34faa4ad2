/*
 * A single shared no-argument click handler that does nothing when invoked.
 */
package com.torremex.sunset.ui.common

internal object SmallSunsetButtonPreviewOnClick :  () -> Unit {
    override fun invoke() {}
}
