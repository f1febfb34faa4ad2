/*
 * Lays out one report inside a ConstraintLayout, stacked from top to bottom: the id with a copy
 * button, then type and issue, description, reporter and date. Below them comes an action row that
 * depends on whether the report is assigned. Each click goes through small action objects built
 * from the report and the callbacks passed in, so the composable keeps no state and never changes
 * the report itself. Whether assignedBy is empty decides which action row is drawn.
 */
package com.torremex.sunset.ui.screens.seereports.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.torremex.sunset.R
import com.torremex.sunset.data.model.Report
import com.torremex.sunset.ui.theme.primaryBoldHeadlineXS
import com.torremex.sunset.ui.theme.secondaryRegularBodyL
import com.torremex.sunset.ui.theme.secondaryRegularBodyM
import com.torremex.sunset.ui.theme.secondarySemiBoldBodyM
import com.torremex.sunset.ui.theme.secondarySemiBoldHeadLineM

@Composable
fun ReportConstraintContent(
    modifier: Modifier,
    report: Report,
    clipboardManager: ClipboardManager,
    clickOnResolveReport: (String) -> Unit,
    clickOnAssignReport: (String) -> Unit,
    clickOnDeleteReport: (String) -> Unit
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        // Ten references are created up front. assignRef and deleteRef are placed only when the
        // report is unassigned, and resolveRef only when it is assigned, so one group stays unused
        // on each render.
        val (idRef, typeRef, descriptionRef, reporterRef, dateRef, assignedRef, assignRef, deleteRef, resolveRef, copyIDRef) = createRefs()

        // Prefixes the id with a hash, so id 42 shows as #42. The copy button is positioned from
        // this text's reference.
        Text(
            modifier = Modifier
                .padding(start = 16.dp)
                .constrainAs(idRef, TopStartConstraints),
            text = "#" + report.id,
            style = primaryBoldHeadlineXS
        )

        // The click handler is built from the clipboard manager and the whole report rather than
        // from a ready-made string.
        IconButton(
            modifier = Modifier
                .size(24.dp)
                .constrainAs(copyIDRef, ReportIdConstraints(idRef)),
            onClick = CopyReportIdAction(clipboardManager, report),
            content = SeeReportsIcons.copyIdIcon
        )

        // The type is upper-cased while the issue keeps its case, so type road and issue pothole
        // show as ROAD | pothole. String.uppercase() uses the root locale, not the device locale.
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .constrainAs(typeRef, ReportIdBelowConstraints(idRef)),
            text = "${report.type.uppercase()} | ${report.issue}",
            style = secondarySemiBoldHeadLineM
        )

        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .constrainAs(descriptionRef, ReportTypeBelowConstraints(typeRef)),
            text = report.description,
            textAlign = TextAlign.Justify,
            style = secondaryRegularBodyL
        )

        // The localized label and the reporter name are joined with a single space added here.
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .constrainAs(reporterRef, ReportDescriptionBelowConstraints(descriptionRef)),
            text = stringResource(R.string.reported_by) + " ${report.reporter}",
            style = secondarySemiBoldBodyM
        )

        // The date is shown exactly as stored, with no parsing or formatting.
        Text(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                .constrainAs(dateRef, ReportedByUsernameBelowConstraints(reporterRef)),
            text = report.date,
            style = secondaryRegularBodyM
        )

        // A non-empty assignedBy selects the resolve layout. An empty string, the unassigned case,
        // selects the assign and delete buttons instead.
        if (!report.assignedBy.isEmpty()) {
            // The label and the resolve button are each positioned from the other's reference, so
            // changing one constraint affects both.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                    .constrainAs(assignedRef, ResolveButtonConstraints(resolveRef)),
                text = stringResource(R.string.assigned_by) + ": ${report.assignedBy}",
                style = secondarySemiBoldBodyM
            )

            // Resolve forwards the report through clickOnResolveReport, leaving the caller to
            // decide what resolving does.
            IconButton(
                modifier = Modifier
                    .padding()
                    .constrainAs(resolveRef, ReportedDateConstraints(dateRef, assignedRef)),
                onClick = ResolveReportAction(clickOnResolveReport, report),
                content = SeeReportsIcons.resolveIcon
            )
        } else {
            // The unassigned label comes from a string resource and is upper-cased at render time.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp, bottom = 16.dp)
                    .constrainAs(assignedRef, AssignButtonConstraints(assignRef)),
                text = stringResource(R.string.unnasigned_report).uppercase(),
                style = secondarySemiBoldBodyM
            )

            // Assign is positioned from the date and the unassigned label, and the delete button
            // is in turn positioned from this one.
            IconButton(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .constrainAs(assignRef, ReportedByConstraints(dateRef, assignedRef)),
                onClick = AssignReportAction(clickOnAssignReport, report),
                content = SeeReportsIcons.assignIcon
            )

            // Delete is placed relative to the date and the assign button, so moving or removing
            // assign also requires new constraints for delete.
            IconButton(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .constrainAs(deleteRef, ReportedDateAssignButtonConstraints(dateRef, assignRef)),
                onClick = DeleteReportAction(clickOnDeleteReport, report),
                content = SeeReportsIcons.deleteIcon
            )
        }
    }
}
