/*
 * Shows the reports screen. SeeReportsScreen reads the view model's state and places
 * SeeReportsContent inside a Scaffold with a back top bar. SeeReportsContent sorts the reports and
 * draws one ReportCard for each in a lazy list. Card actions flow back through the handlers passed
 * in: resolve sends a SeeReportsUIEvent to the view model, and a card tap may call navigateTo.
 */
package com.torremex.sunset.ui.screens.seereports.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.torremex.sunset.R
import com.torremex.sunset.ui.common.GoBackTopAppBar
import com.torremex.sunset.ui.common.ReportCard
import com.torremex.sunset.ui.screens.seereports.state.SeeReportsUIEvent
import com.torremex.sunset.ui.screens.seereports.state.SeeReportsUIState
import com.torremex.sunset.ui.screens.seereports.viewmodel.SeeReportsViewModel

/**
 * The view model comes from Hilt by default, so callers can pass their own instance instead.
 */
@Composable
fun SeeReportsScreen(
    navController: NavController,
    viewModel: SeeReportsViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // content below.
    val state by viewModel.state.collectAsStateWithLifecycle()
    Scaffold(
        topBar = { GoBackTopAppBar(R.string.reports, BackNavigation(navController)) },
        content = { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues), contentAlignment = Alignment.Center) {
                // Resolve is the only action wired inline here; it wraps the id the card passes in
                // a ResolveReport event.
                SeeReportsContent(state,
                    clickOnAssignReport = AssignReportHandler(viewModel),
                    clickOnDeleteReport = DeleteReportHandler(viewModel),
                    clickOnResolveReport = { viewModel.onEvent(SeeReportsUIEvent.ResolveReport(it)) },
                    navigateTo = NavigateRouteHandler(navController),
                )
            }
        }
    )
}

/**
 * Takes plain state and callbacks with no view model, so it can run in a preview with fake data.
 */
@Composable
fun SeeReportsContent(
    state: SeeReportsUIState,
    clickOnAssignReport: (reportId: String) -> Unit,
    clickOnDeleteReport: (reportId: String) -> Unit,
    clickOnResolveReport: (reportId: String) -> Unit,
    navigateTo: (route: String) -> Unit
) {
    // Read once for this composition and shared by every card so a card can copy text.
    val clipboardManager: ClipboardManager = LocalClipboardManager.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The sort runs inside the list builder, so it repeats on each recomposition; an empty
        // reportsList gives zero items.
        LazyColumn {
            // Oldest reports come first. sortedWith returns a new list, leaves the state list
            // untouched, and keeps reports with equal dates in their original order.
            val sortedList = state.reportsList.sortedWith(ReportDateComparator())
            // Keyed by id, so a card's state stays with its report when another one leaves.
            items(
                count = sortedList.size,
                key = ReportItemKey({ _, report -> report.id }, sortedList),
                contentType = ReportItemContentType(sortedList)
            ) { index ->
                val report = sortedList[index]
                // A card tap goes through SpotDetailNavigation, which navigates only when the
                // report type contains "spot" in any case. For example, "Spot" builds a
                // spot_detail_screen route from the docReference id, and other types do nothing.
                ReportCard(
                    report = report,
                    onItemClick = SpotDetailNavigation(report, navigateTo),
                    clipboardManager = clipboardManager,
                    onResolveClick = clickOnResolveReport,
                    onAssignClick = clickOnAssignReport,
                    onDeleteClick = clickOnDeleteReport
                )
            }
        }
    }
}
