// Stand-in for AdMob's NativeAd, NativeAdView and MediaView: the views inflate from XML and keep
// the asset views set on them; no NativeAd is ever made, as the stand-in AdLoader never fills
// (see README, stubs/).
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.ads.MediaContent

abstract class NativeAd {
    abstract class Image {
        abstract val drawable: Drawable?
    }

    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val advertiser: String?
    abstract val icon: Image?
    abstract val mediaContent: MediaContent?
    abstract fun destroy()
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var advertiserView: View? = null
    var mediaView: MediaView? = null
    private var nativeAd: NativeAd? = null

    /**
     * Only keeps the ad, whereas the real view also registers it to track impressions and clicks.
     */
    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
    }
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var mediaContent: MediaContent? = null
    private var scaleType: ImageView.ScaleType? = null

    /**
     * Only stored here, whereas the real MediaView shows the content's image or video.
     */
    fun setMediaContent(content: MediaContent?) {
        mediaContent = content
    }

    fun setImageScaleType(type: ImageView.ScaleType) {
        scaleType = type
    }
}
