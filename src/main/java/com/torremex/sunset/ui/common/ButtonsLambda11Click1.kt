package com.torremex.sunset.ui.common

/**
 * Google login tap handler; its empty body starts no sign-in flow.
 */
internal val ButtonsLambda11Click1: () -> Unit = {}
