package com.torremex.sunset.ui.screens.myprofile.ui

internal object PagerStateInitialPage : () -> Int {

    /**
     * Always index 2, the third page, since pager pages count from zero.
     */
    override fun invoke() = 2
}
