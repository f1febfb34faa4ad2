/*
 * Builds the spot detail route from a spot reference and navigates there; for example, "x1" gives
 * spot_detail_screen/spotReference=x1.
 */
package com.torremex.sunset.ui.screens.myprofile.ui

internal class SpotDetailNavigation(

    private val navigateTo: (String) -> Unit

) : Function1<String, Unit> {

    override operator fun invoke(spotReference: String)
        = navigateTo("spot_detail_screen/spotReference=$spotReference")

}
