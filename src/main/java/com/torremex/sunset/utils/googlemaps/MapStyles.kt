/*
 * Lists map style choices, each paired with the raw resource that holds its style.
 */
package com.torremex.sunset.utils.googlemaps

import androidx.annotation.RawRes
import com.torremex.sunset.R

enum class MapStyles(
    @RawRes val mapStyleRes: Int
) {
    DEFAULT(R.raw.map_style),
    NAKED(R.raw.naked_map_style),
    DETAILED(R.raw.detailed_map_style),
}
