/*
 * Click callback that starts the activity built by getShareIntent for the stored text, with null
 * as its second argument.
 */
package com.torremex.sunset.ui.screens.spotdetail.ui

import android.content.Context
import com.torremex.sunset.utils.getShareIntent

class ShareAction(private val context: Context, private val shareText: String) : Function0<Unit> {
    override fun invoke() {
        context.startActivity(getShareIntent(shareText, null))
    }
}
