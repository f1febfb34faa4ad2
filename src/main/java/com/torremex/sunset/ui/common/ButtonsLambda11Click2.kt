package com.torremex.sunset.ui.common

/**
 * Apple login tap handler; its empty body starts no sign-in flow.
 */
internal val ButtonsLambda11Click2: () -> Unit = {}
