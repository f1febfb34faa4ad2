package com.torremex.sunset.ui.screens.spotdetail.ui

import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

/**
 * Pops one entry; the Boolean saying whether anything was popped is ignored.
 */
internal class NavigateBackAction(private val navController: NavController) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
