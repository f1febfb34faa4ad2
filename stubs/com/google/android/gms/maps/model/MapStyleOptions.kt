// Stand-in for Google Maps' MapStyleOptions: holds the style JSON, which the plain stand-in map
// doesn't draw (the maps renderer can't run here; see README, stubs/).
package com.google.android.gms.maps.model

import android.content.Context

class MapStyleOptions(val json: String) {
    companion object {
        @JvmStatic
        fun loadRawResourceStyle(context: Context, resourceId: Int) =
            MapStyleOptions(context.resources.openRawResource(resourceId).bufferedReader().use { it.readText() })
    }
}
