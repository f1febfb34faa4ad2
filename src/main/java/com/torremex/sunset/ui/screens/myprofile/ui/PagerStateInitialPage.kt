package com.torremex.sunset.ui.screens.myprofile.ui

internal object PagerStateInitialPage : () -> Int {

    /**
     * The pager's page count (despite the name): the spots page and the posts page.
     */
    override fun invoke() = 2
}
