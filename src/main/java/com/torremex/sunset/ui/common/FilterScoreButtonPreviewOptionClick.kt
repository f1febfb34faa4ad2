/*
 * A single shared option handler that ignores whatever option it receives.
 */
package com.torremex.sunset.ui.common

internal object FilterScoreButtonPreviewOptionClick : (Int) -> Unit {
    override fun invoke(option: Int) {}

}
