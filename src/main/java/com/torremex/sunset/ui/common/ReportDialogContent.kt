/*
 * Renders the body of a report dialog in one of two views, chosen by reportSentState: an input
 * form (title, option dropdown, free-text field, description, confirm button) or a confirmation
 * view. The composable holds no state of its own. Every shown value arrives as a parameter and
 * every edit leaves through a callback, so the caller owns the report text, the selected option
 * and the dialog flags, and changes appear only when the caller recomposes with new values. The
 * one exception is the menu-expanded flag, which is written directly through the MutableState
 * passed in. Sending the report is left entirely to onConfirm.
 */
package com.torremex.sunset.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torremex.sunset.R
import com.torremex.sunset.ui.theme.primaryBoldHeadlineS
import com.torremex.sunset.ui.theme.primaryRegularBodyM
import com.torremex.sunset.ui.theme.secondaryRegularBodyL

/**
 * titleResId, descriptionResId and titleButtonResId are resolved with stringResource, so each must
 * be an existing string resource id.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportDialogContent(
    reportSentState: Boolean,
    activityScrollState: ScrollState,
    menuExpandedState: MutableState<Boolean>,
    reportActivityState: String,
    updateReportActivityState: (String) -> Unit,
    titleResId: Int,
    descriptionResId: Int,
    selectedOptionsState: String,
    reportOptions: List<String>,
    updateReportOptionsSelectedOptionsState: (String) -> Unit,
    onConfirm: () -> Unit,
    titleButtonResId: Int,
    setShowDialogState: (Boolean) -> Unit,
    setReportSentDialogState: (Boolean) -> Unit
) {
    // False selects the form and true selects the confirmation view; the switch happens only when
    // the caller passes a different value.
    if (!reportSentState) {
        // Only the form scrolls, using the caller's ScrollState, so the scroll position is kept
        // across recompositions as long as the caller supplies the same state object.
        Column(
            modifier = Modifier
                .verticalScroll(activityScrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CustomSpacer(16.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(id = titleResId),
                    modifier = Modifier
                        .padding(horizontal = 24.dp),
                    style = primaryBoldHeadlineS,
                    textAlign = TextAlign.Center
                )
            }

            CustomSpacer(24.dp)

            // onExpandedChange ignores the value the box suggests and negates the current flag
            // instead, so each trigger toggles the menu open or closed.
            ExposedDropdownMenuBox(
                expanded = menuExpandedState.value,
                onExpandedChange = { menuExpandedState.value = !menuExpandedState.value },
                modifier = Modifier
                    .padding(horizontal = 24.dp)
            ) {
                // ReportOptionsMenu gets the same MutableState as the box, so the menu and the box
                // read and write one flag; the selection is reported through updateOptionState
                // rather than stored here.
                ReportOptionsMenu(
                    selectedOptionsState = selectedOptionsState,
                    reportOptions = reportOptions,
                    menuExpandedState = menuExpandedState,
                    updateOptionState = updateReportOptionsSelectedOptionsState
                )
            }

            CustomSpacer(24.dp)

            // The field is controlled: it shows reportActivityState, and each edit goes to
            // updateReportActivityState. If the caller does not feed the new string back, typed
            // characters never appear.
            TextField(
                value = reportActivityState,
                onValueChange = {
                    updateReportActivityState(it)
                },
                modifier = Modifier
                    .padding(horizontal = 24.dp),
                textStyle = secondaryRegularBodyL,
                placeholder = {
                    Text(
                        text = stringResource(R.string.dialog_feedback_placeholder),
                        style = secondaryRegularBodyL
                    )
                },
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color(0xFFFFE094),
                    unfocusedContainerColor = Color(0xFFFFE094),
                    disabledContainerColor = Color(0xFFFFE094)
                )
            )

            CustomSpacer(24.dp)
            Text(
                text = stringResource(id = descriptionResId),
                modifier = Modifier
                    .padding(horizontal = 24.dp),
                style = secondaryRegularBodyL,
                textAlign = TextAlign.Center
            )

            CustomSpacer(24.dp)

            // The wrapper column is fixed at 60dp with bottom arrangement, and it holds a 60dp
            // button, so the button fills it exactly. The button's fillMaxWidth gives it the full
            // width with no 24dp side padding, unlike the content above.
            Column(
                modifier = Modifier
                    .height(60.dp),
                verticalArrangement = Arrangement.Bottom
            ) {
                Button(
                    onClick = onConfirm,
                    modifier = Modifier
                        .height(60.dp)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(0.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Black
                    )
                ) {
                    Text(
                        text = stringResource(id = titleButtonResId),
                        style = primaryRegularBodyM
                    )
                }
            }
        }
    } else {
        // Unlike the form, this column has no scroll modifier, so its content must fit the space
        // the dialog gives it.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CustomSpacer(16.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(id = R.string.report_sent),
                    modifier = Modifier
                        .padding(horizontal = 24.dp),
                    style = primaryBoldHeadlineS,
                    textAlign = TextAlign.Center
                )
            }

            CustomSpacer(16.dp)

            Text(
                text = stringResource(id = R.string.report_sent_description),
                modifier = Modifier
                    .padding(horizontal = 24.dp),
                style = secondaryRegularBodyL,
                textAlign = TextAlign.Center
            )

            CustomSpacer(16.dp)

            // Both callbacks are called with false, first setShowDialogState and then
            // setReportSentDialogState. A caller that wires them to its visibility and sent flags
            // therefore ends with the dialog hidden and reportSentState false, so the form is
            // selected the next time the dialog opens.
            Button(
                onClick = {
                    setShowDialogState(false)
                    setReportSentDialogState(false)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                shape = RoundedCornerShape(0.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Black,
                )
            ) {
                Text(
                    text = stringResource(R.string.close),
                    style = primaryRegularBodyM
                )
            }
        }
    }
}
