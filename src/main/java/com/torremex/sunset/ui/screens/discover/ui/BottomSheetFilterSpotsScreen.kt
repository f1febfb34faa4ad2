/*
 * Bottom sheet that edits a filter selection held in FilterSpotsViewModel and hands it back only
 * through onApply. Score options and three attribute groups send events to the view model, which
 * owns the selection; the sheet only reads the view model's state. Apply passes the current score
 * and attributes and then closes the sheet. Clear resets the selection without calling onApply,
 * and Close leaves without applying anything.
 */
package com.torremex.sunset.ui.screens.discover.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torremex.sunset.R
import com.torremex.sunset.data.model.SpotAttribute
import com.torremex.sunset.ui.common.CardHandler
import com.torremex.sunset.ui.common.CardSubtitle
import com.torremex.sunset.ui.common.CardTitle
import com.torremex.sunset.ui.common.CustomSpacer
import com.torremex.sunset.ui.common.FilterAttributesButton
import com.torremex.sunset.ui.common.FilterScoreButton
import com.torremex.sunset.ui.common.LargeDarkButton
import com.torremex.sunset.ui.common.LargeLightButton
import com.torremex.sunset.ui.screens.discover.state.FilterSpotsUIEvent
import com.torremex.sunset.ui.screens.discover.viewmodel.FilterSpotsViewModel

// Minimum scores offered, shown as "> N".
private val scoreOptions = listOf(0, 2, 4, 6, 8)

/**
 * Minimum score and attributes (by type) to filter the Discover spots with; Apply hands them on.
 */
@Composable
fun BottomSheetFilterSpotsScreen(
    onClose: () -> Unit,
    onApply: (Int, List<SpotAttribute>) -> Unit,
    viewModel: FilterSpotsViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // One lambda serves every attribute group, so a tap in any group toggles that attribute in the
    // view model.
    val onAttributeClick = { attribute: SpotAttribute -> viewModel.onEvent(FilterSpotsUIEvent.AttributeClicked(attribute)) }

    // Shows only attributes whose type equals the given string exactly, so an attribute with any
    // other type appears in no group. Each group receives the whole selected list.
    @Composable
    fun AttributesOfType(@StringRes titleId: Int, type: String) {
        CustomSpacer(16.dp)
        CardSubtitle(titleId)
        CustomSpacer(8.dp)
        FilterAttributesButton(state.attributes.filter { it.type == type }, state.selectedAttributes, onAttributeClick)
    }

    // verticalScroll comes before padding, so the 24 dp padding sits inside the scrolling content
    // and scrolls with it.
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(24.dp), horizontalAlignment = Alignment.Start) {
        CardHandler()
        CustomSpacer(16.dp)
        CardTitle(R.string.filter_spots)
        CustomSpacer(16.dp)
        CardSubtitle(R.string.score)
        CustomSpacer(8.dp)
        FilterScoreButton(scoreOptions, state.selectedScore) { viewModel.onEvent(FilterSpotsUIEvent.ScoreClicked(it)) }
        AttributesOfType(R.string.sunset_attributes, "sunset")
        AttributesOfType(R.string.good_attributes, "favorable")
        AttributesOfType(R.string.bad_attributes, "non-favorable")
        CustomSpacer(24.dp)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            LargeLightButton({ viewModel.onEvent(FilterSpotsUIEvent.ClearFilters) }, R.string.clear, Modifier.weight(1f))
            // Reads state when the button is clicked, so the values sent are the selection on
            // screen; onClose runs only after onApply has returned.
            LargeDarkButton({
                onApply(state.selectedScore, state.selectedAttributes)
                onClose()
            }, R.string.apply, Modifier.weight(1f))
        }
        CustomSpacer(8.dp)
        LargeLightButton(onClose, R.string.close, Modifier.fillMaxWidth())
    }
}
