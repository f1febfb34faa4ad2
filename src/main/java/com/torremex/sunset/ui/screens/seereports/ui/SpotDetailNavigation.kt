package com.torremex.sunset.ui.screens.seereports.ui

import com.torremex.sunset.data.model.Report

// Opens the reported spot's detail screen; reports of other types do nothing
internal class SpotDetailNavigation(
    private val report: Report,
    private val navigateTo: (route: String) -> Unit
) :
    () -> Unit {
    override fun invoke() {
        // The check ignores case and matches part of the text, so any type containing "spot"
        // navigates.
        if (report.type.contains("spot", true)) {
            val reference = report.docReference.id
            // The route carries the referenced document's id.
            navigateTo("spot_detail_screen/spotReference=$reference")
        }
    }

}
