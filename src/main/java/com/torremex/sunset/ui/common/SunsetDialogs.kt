/*
 * Gathers the app's modal dialogs. Each public function turns its arguments into what to show,
 * choosing tint, strings or a Lottie animation by attribute type, locale, phase or score. It then
 * hands the result to a …Content composable inside DialogCard, which supplies the dialog window
 * and the white rounded card. Leaving a dialog by back press or an outside tap always goes through
 * the onDismissRequest each function passes to DialogCard. ReportOptionsMenu draws a read-only
 * drop-down for choosing one option. CircularLoadingDialog draws only a card with a spinner, with
 * no window of its own.
 */
package com.torremex.sunset.ui.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.torremex.sunset.R
import com.torremex.sunset.data.model.SpotAttribute
import com.torremex.sunset.ui.theme.secondaryRegularBodyL
import java.util.Locale

/**
 * White rounded card in a dialog window; the buttons of the bodies run to its edges.
 */
@Composable
private fun DialogCard(
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit
) {
    // properties reach the Dialog unchanged. The default DialogProperties keeps the platform width
    // and dismisses on back press and on outside taps.
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        Card(
            // Without the platform's dialog width, a margin keeps the card off the screen's edges.
            modifier = if (properties.usePlatformDefaultWidth) Modifier else Modifier.padding(horizontal = 16.dp),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) { content() }
    }
}

/**
 * Title, description and two buttons (only the dismiss one when positiveButtonTextResId is null).
 * Leaving the dialog otherwise calls onDismiss(false).
 */
@Composable
fun DismissAndPositiveDialog(
    onDismiss: (Boolean) -> Unit,
    @StringRes titleResId: Int,
    @StringRes descriptionResId: Int,
    @StringRes positiveButtonTextResId: Int?,
    @StringRes dismissButtonTextResId: Int,
    @DrawableRes iconResId: Int? = null,
    onDismissButtonClick: () -> Unit,
    onPositiveButtonClick: () -> Unit,
) {
    // A back press or an outside tap reports false. The two buttons call their own handlers
    // instead of onDismiss.
    DialogCard(onDismissRequest = { onDismiss(false) }) {
        DismissAndPositiveDialogContent(
            image = iconResId,
            dialogDescription = descriptionResId,
            dialogTitle = titleResId,
            dismissClickedAction = onDismissButtonClick,
            positiveButtonText = positiveButtonTextResId,
            positiveClickedAction = onPositiveButtonClick,
            dismissButtonText = dismissButtonTextResId
        )
    }
}

/**
 * Icon, title and description of one attribute in the device language (es, ca, else English).
 */
@Composable
fun AttributeInfoDialog(attribute: SpotAttribute, setShowDialog: (Boolean) -> Unit) {
    // Tint is chosen by attribute type. Any type other than the three listed, including a
    // different spelling, draws black.
    val tint = when (attribute.type) {
        "favorable" -> Color(0xFF81C784)
        "non-favorable" -> Color(0xFFE57373)
        "sunset" -> Color(0xFFFFE094)
        else -> Color.Black
    }
    // The language code picks the pair. For example, "ca" shows titleCAT and descriptionCAT, while
    // "fr" or any other code falls to title and descriptionEN.
    val (title, description) = when (Locale.getDefault().language) {
        "es" -> attribute.titleES to attribute.descriptionES
        "ca" -> attribute.titleCAT to attribute.descriptionCAT
        else -> attribute.title to attribute.descriptionEN
    }
    DialogCard(onDismissRequest = { setShowDialog(false) }) {
        // An icon name missing from fieldToIconMap passes null, so the content gets no vector for
        // that attribute.
        AttributeInfoDialogContent(fieldToIconMap[attribute.icon], tint, title, description)
    }
}

/**
 * What the tapped phase of the prediction is ("golden_hour", "blue_hour", else the sunset's daylight).
 */
@Composable
fun PhasesInfoDialog(phase: String, onDismiss: () -> Unit) {
    // Any phase other than the two named strings gets the daylight title, the daylight description
    // and the sun animation.
    val (title, description, animation) = when (phase) {
        "golden_hour" -> Triple(R.string.golden_hour, R.string.golden_hour_description, R.raw.golden_hour_animation)
        "blue_hour" -> Triple(R.string.blue_hour, R.string.blue_hour_description, R.raw.moon_vector_animation)
        else -> Triple(R.string.daylight, R.string.daylight_description, R.raw.sun_vector_animation)
    }
    DialogCard(onDismissRequest = onDismiss) {
        // rememberLottieComposition loads the raw animation asynchronously and returns a result
        // whose value stays null until loading ends. The content must therefore cope with no
        // animation at first.
        PhasesInfoDialogContent(title, description, rememberLottieComposition(LottieCompositionSpec.RawRes(animation)))
    }
}

/**
 * What the quality of score means, by the prediction card's bands (poor ≤25, fair ≤50, good ≤75, great).
 */
@Composable
fun QualityInfoDialog(score: Int, onDismiss: () -> Unit) {
    // Bands are tested from the lowest upward, so each bound is inclusive. For example, 50 fails
    // the first test and stops at fair, 51 goes on to good, and 76 reaches great. Negative scores
    // count as poor, and anything above 75 counts as great.
    val (title, description, animation) = when {
        score <= 25 -> Triple(R.string.poor, R.string.poor_description, R.raw.sad_cat_animation)
        score <= 50 -> Triple(R.string.fair, R.string.fair_description, R.raw.cat_tv_animation)
        score <= 75 -> Triple(R.string.good, R.string.good_description, R.raw.dog_selfie_animation)
        else -> Triple(R.string.great, R.string.great_description, R.raw.guy_photo_animation)
    }
    // As in PhasesInfoDialog, onDismiss runs on a back press or an outside tap.
    DialogCard(onDismissRequest = onDismiss) {
        QualityInfoDialogContent(title, description, rememberLottieComposition(LottieCompositionSpec.RawRes(animation)))
    }
}

/**
 * The report form, then (reportSent) its confirmation. Leaving it closes both.
 */
@Composable
fun ReportDialog(
    onReportCancelled: (Boolean) -> Unit,
    onReportDismissed: (Boolean) -> Unit,
    @StringRes reportDialogTitleResId: Int,
    @StringRes reportDialogDescriptionResId: Int,
    availableReportOptions: List<String>,
    onReportOptionSelected: (String) -> Unit,
    reportOptionSelected: String,
    additionalReportInformation: String,
    onAdditionalReportInformationChanged: (String) -> Unit,
    @StringRes sendReportButtonResId: Int,
    onSendReportButtonPressed: () -> Unit,
    reportSent: Boolean,
) {
    // Sized by its content, not by the platform's dialog width: in a window of that width, which is measured at
    // two widths each pass, the text fields' layout never settled on screens wider than 320 dp.
    DialogCard(onDismissRequest = {
        onReportCancelled(false)
        onReportDismissed(false)
    }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        // The scroll position and the menu-open flag are remembered here, so they survive
        // recomposition but reset whenever the dialog is composed anew. Everything else comes from
        // the caller. Dismissing the dialog calls onReportCancelled(false) first, then
        // onReportDismissed(false).
        ReportDialogContent(
            reportSentState = reportSent,
            activityScrollState = rememberScrollState(),
            menuExpandedState = remember { mutableStateOf(false) },
            reportActivityState = additionalReportInformation,
            updateReportActivityState = onAdditionalReportInformationChanged,
            titleResId = reportDialogTitleResId,
            descriptionResId = reportDialogDescriptionResId,
            selectedOptionsState = reportOptionSelected,
            reportOptions = availableReportOptions,
            updateReportOptionsSelectedOptionsState = onReportOptionSelected,
            onConfirm = onSendReportButtonPressed,
            titleButtonResId = sendReportButtonResId,
            setShowDialogState = onReportCancelled,
            setReportSentDialogState = onReportDismissed
        )
    }
}

/**
 * The report options as a drop-down; picking one closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.ReportOptionsMenu(
    selectedOptionsState: String,
    reportOptions: List<String>,
    menuExpandedState: MutableState<Boolean>,
    updateOptionState: (String) -> Unit,
) {
    // Read-only anchor: onValueChange ignores input, and menuAnchor with PrimaryNotEditable makes
    // the field the spot the menu opens from without letting the user type in it.
    TextField(
        value = selectedOptionsState,
        onValueChange = {},
        modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable),
        readOnly = true,
        textStyle = secondaryRegularBodyL,
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = menuExpandedState.value) }
    )
    // An outside tap only clears the flag, so the selected option is kept.
    ExposedDropdownMenu(
        expanded = menuExpandedState.value,
        onDismissRequest = { menuExpandedState.value = false }
    ) {
        // Picking an option first sends it up, then closes the menu. Re-picking the current option
        // still calls updateOptionState.
        reportOptions.forEach { option ->
            DropdownMenuItem(
                text = { Text(option, style = secondaryRegularBodyL) },
                onClick = {
                    updateOptionState(option)
                    menuExpandedState.value = false
                }
            )
        }
    }
}

/**
 * Only the card and spinner, with no Dialog wrapper. Where it appears, and whether anything behind
 * it is blocked, depend on where the caller places it.
 */
@Composable
fun CircularLoadingDialog() {
    Card(
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        // The 24 dp padding sets the card's size around the spinner's default size.
        CircularProgressIndicator(modifier = Modifier.padding(24.dp), color = Color(0xFFFFB600))
    }
}
