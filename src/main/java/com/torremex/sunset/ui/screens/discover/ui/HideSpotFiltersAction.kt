/*
 * Hides the spot-filters bottom sheet from a plain callback. hide() suspends while the sheet
 * animates, so it runs in a coroutine launched on the given scope.
 */
package com.torremex.sunset.ui.screens.discover.ui

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideSpotFiltersAction(
    private val coroutineScope: CoroutineScope,
    private val spotFiltersModalState: ModalBottomSheetState,
) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch {
            spotFiltersModalState.hide()
        }
    }
}
