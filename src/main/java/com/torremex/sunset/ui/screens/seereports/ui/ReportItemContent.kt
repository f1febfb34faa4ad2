package com.torremex.sunset.ui.screens.seereports.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy

import com.torremex.sunset.data.model.Report

internal class ReportItemContent(
    private val items: List<Report>,
    private val navigateTo: (Report) -> Unit,
    private val clipboardManager: ClipboardManager,
    private val clickOnResolveReport: (Report) -> Unit,
    private val clickOnAssignReport: (Report) -> Unit,
    private val clickOnDeleteReport: (Report) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C183@8439L26:LazyDsl.kt#428nma")
        // Record which parameters changed so the item can be skipped when nothing did
        var dirty : Int = changed
        // The scope's state is unknown to the caller here, so the composer is asked: 4 means
        // changed, 2 means the same.
        if ((changed and 14) == 0) {
            dirty = dirty or (if (composer.changed(lazyItemScope)) 4 else 2)
        }
        // The same check for index in its own bit range: 32 means changed, 16 means unchanged.
        if ((changed and 112) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The body runs unless every parameter is known unchanged and the composer allows
        // skipping.
        if (((dirty and 731) != 146) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1091073711,
                    dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)")
            }
            // Throws if index is outside items.
            val report: Report = this.items[index]
            val constraintLayoutModifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .wrapContentHeight()
            // Both shadow and background use the same 20dp shape, so the shadow follows the white
            // card's rounded corners.
            val modifier = constraintLayoutModifier.shadow(
                4.dp,
                shape = RoundedCornerShape(20.dp)
            )
                .background(Color.White, shape = RoundedCornerShape(20.dp))
                .clickable(
                    onClick = ReportClickAction(report, this.navigateTo)
                )
            // This group must be closed by the endReplaceableGroup after the layout, or the
            // composer's group stack stays unbalanced.
            composer.startReplaceableGroup(-270267587)
            sourceInformation(composer, "C(ConstraintLayout)P(1,2)")
            composer.startReplaceableGroup(-3687241)
            sourceInformation(composer, "C(remember):Composables.kt#9igjgp")
            // Composer.Empty marks the first composition, so the Measurer is created once and
            // reused on later recompositions.
            var rememberedValue = composer.rememberedValue()
            if (rememberedValue === Composer.Empty) {
                rememberedValue = Measurer()
                composer.updateRememberedValue(rememberedValue)
            }
            composer.endReplaceableGroup()
            val measurer: Measurer = rememberedValue as Measurer
            // The three remembered values are read back by position, so their order must not
            // change.
            composer.startReplaceableGroup(-3687241)
            sourceInformation(composer, "C(remember):Composables.kt#9igjgp")
            rememberedValue = composer.rememberedValue()
            if (rememberedValue === Composer.Empty) {
                rememberedValue = ConstraintLayoutScope()
                composer.updateRememberedValue(rememberedValue)
            }
            composer.endReplaceableGroup()
            val state: ConstraintLayoutScope = rememberedValue as ConstraintLayoutScope
            composer.startReplaceableGroup(-3687241)
            sourceInformation(composer, "C(remember):Composables.kt#9igjgp")
            rememberedValue = composer.rememberedValue()
            if (rememberedValue === Composer.Empty) {
                // The flag starts false and is handed to the measure policy.
                rememberedValue = mutableStateOf(false)
                composer.updateRememberedValue(rememberedValue)
            }
            composer.endReplaceableGroup()

            // The first value of the pair is the layout's measure policy; the second is passed
            // into the content.
            val pair = rememberConstraintLayoutMeasurePolicy(
                257,
                state,
                rememberedValue as MutableState<Boolean>,
                measurer,
                composer,
                4544
            )
            // The measurer is exposed through semantics as designInfoProvider.
            MultiMeasureLayout(modifier.semantics(false, { designInfoProvider = measurer }),
                composableLambda(
                    composer, 
                    -819894182, 
                    true, 
                    ConstraintLayoutContent(
                        state,
                        0, 
                        pair.component2(), 
                        report,
                        this.clipboardManager,
                        this.clickOnResolveReport,
                        this.clickOnAssignReport,
                        this.clickOnDeleteReport
                    )
                ),
                pair.component1(),
                composer,
                48,
                0
            )
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing changed, so the previous output is kept.
            composer.skipToGroupEnd()
        }
    }

}
