/*
 * Turns a SpotDetailViewModel into a no-argument like-click callback; every call sends the same
 * ModifyUserSpotLike event to onEvent.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import com.torremex.sunset.ui.screens.spotdetail.state.SpotDetailUIEvent
import com.torremex.sunset.ui.screens.spotdetail.viewmodel.SpotDetailViewModel

internal fun spotDetailLikeClick(viewModel: SpotDetailViewModel): () -> Unit =
    { viewModel.onEvent(SpotDetailUIEvent.ModifyUserSpotLike) }
