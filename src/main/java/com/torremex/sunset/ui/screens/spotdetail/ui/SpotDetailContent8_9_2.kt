package com.torremex.sunset.ui.screens.spotdetail.ui

/**
 * Action that does nothing.
 */
internal val spotDetailContentEmptyAction: () -> Unit = {}
