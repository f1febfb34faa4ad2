package com.torremex.sunset.ui.screens.spotdetail.ui

import android.content.Context
import com.torremex.sunset.utils.getShareIntent
import kotlin.jvm.internal.Lambda

/**
 * Builds the share intent from shareText on each click and starts it from context.
 */
class ShareAction(private val context: Context, private val shareText: String) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        context.startActivity(getShareIntent(shareText, null))
    }
}
