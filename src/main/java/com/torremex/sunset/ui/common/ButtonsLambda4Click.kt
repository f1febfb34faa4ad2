package com.torremex.sunset.ui.common

/**
 * Empty body, so tapping the delete-spot button deletes nothing here.
 */
internal val ButtonsLambda4Click: () -> Unit = {}
