/*
 * Shows one native ad inside a feed item. A remembered AdLoader requests an ad when the item
 * enters composition, and its callback stores the result in remembered state. The AndroidView
 * update block reads that state, so the inflated NativeAdView rebinds once an ad arrives, and the
 * ad is destroyed on disposal.
 */
package com.torremex.sunset.ui.screens.home.ui

import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.torremex.sunset.R

@Composable
fun FeedAdItem(){
    val context = LocalContext.current
    // Null until the loader delivers an ad; because update reads it, the assignment in forNativeAd
    // makes update run again and bind the ad.
    val nativeAd = remember {
        mutableStateOf<NativeAd?>(null)
    }

    // Remembered so recompositions reuse one loader. The listener overrides nothing, so a failed
    // load leaves the state null and the view shows its unfilled layout.
    val adLoader = remember {
        AdLoader.Builder(
            context,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        ).forNativeAd {
            // Here we retrieve the NativeAd
            nativeAd.value = it
        }
            .withAdListener(object : AdListener() {}).build()
    }


    // Keyed on Unit, so one request is sent per entry into composition, not per recomposition.
    LaunchedEffect(Unit) {
        adLoader.loadAd(AdRequest.Builder().build())
    }

    // The loaded ad is released when the item leaves composition; coming back loads a new one.
    DisposableEffect(Unit) {
        onDispose { nativeAd.value?.destroy() }
    }


    // The factory inflates the layout once; update runs after it and again whenever nativeAd
    // changes.
    AndroidView(factory = {
        LayoutInflater.from(it)
            .inflate(R.layout.native_ad_feed_item, null) as NativeAdView
    }, modifier = Modifier
        .size(370.dp),
    update = {
        val ad = nativeAd.value
        val headView = it.findViewById<ImageView>(R.id.icon)
        val primaryText = it.findViewById<TextView>(R.id.primary)
        val secondaryText = it.findViewById<TextView>(R.id.secondary)
        val btn = it.findViewById<Button>(R.id.cta)
        val flag = it.findViewById<TextView>(R.id.ad_flag)
        val mediaView = it.findViewById<MediaView>(R.id.media_view)

        it.headlineView = primaryText
        it.bodyView = secondaryText
        it.callToActionView = btn
        it.iconView = headView
        it.advertiserView = flag
        it.mediaView = mediaView

        if (ad != null) {
            headView?.setImageDrawable(ad.icon?.drawable)
            primaryText?.text = ad.headline
            secondaryText?.text = ad.body
            btn?.text = ad.callToAction
            flag?.text = ad.advertiser
            mediaView?.setMediaContent(ad.mediaContent)
            mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            // Called last, after the asset views are registered and filled, so the ad is tied to
            // populated views.
            it.setNativeAd(ad)
        }

    })

}
