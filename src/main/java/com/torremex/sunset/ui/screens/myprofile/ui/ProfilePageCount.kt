/*
 * Supplies the profile pager's fixed page count as a plain function value.
 */
package com.torremex.sunset.ui.screens.myprofile.ui

internal object ProfilePageCount : () -> Int {

    /**
     * The pager's page count: the spots page and the posts page.
     */
    override fun invoke() = 2
}
