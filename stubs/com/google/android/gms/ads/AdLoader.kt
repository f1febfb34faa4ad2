// Stand-in for AdMob's AdLoader, AdRequest, AdListener, LoadAdError and MediaContent: no ad server
// can be reached here, so a load never fills and the listener hears a failed load (see README, stubs/).
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class LoadAdError internal constructor()

abstract class AdListener {
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

abstract class MediaContent

class AdLoader private constructor(private val listener: AdListener?) {
    // Reported later on the main thread, as a real load's result would be.
    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post {
            listener?.onAdFailedToLoad(LoadAdError())
        }
    }

    /**
     * The context and ad unit id are ignored here, whereas the real builder requests ads for that
     * unit.
     */
    class Builder(context: Context, adUnitId: String) {
        private var listener: AdListener? = null

        // Never called back here: no ad ever loads.
        fun forNativeAd(onNativeAdLoaded: (NativeAd) -> Unit) = this

        fun withAdListener(adListener: AdListener) = apply { listener = adListener }

        fun build() = AdLoader(listener)
    }
}
