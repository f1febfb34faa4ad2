/*
 * Turns a SpotDetailViewModel into a callback that reports each selected SpotAttribute to onEvent
 * as a SetAttrSelectedDialog event.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import com.torremex.sunset.data.model.SpotAttribute
import com.torremex.sunset.ui.screens.spotdetail.state.SpotDetailUIEvent
import com.torremex.sunset.ui.screens.spotdetail.viewmodel.SpotDetailViewModel

internal fun spotDetailAttributeSelected(viewModel: SpotDetailViewModel): (SpotAttribute) -> Unit =
    { viewModel.onEvent(SpotDetailUIEvent.SetAttrSelectedDialog(it)) }
