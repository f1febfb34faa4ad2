/*
 * Binds a pager state to a fixed page index, so the animated scroll can be launched later without
 * arguments.
 */
package com.torremex.sunset.ui.screens.myprofile.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

internal class PagerScrollToPage(
    private val pagerState: PagerState,
    private val page: Int
) {

    @OptIn(ExperimentalFoundationApi::class)
    suspend operator fun invoke() {

        pagerState.animateScrollToPage(page)
    }
}
