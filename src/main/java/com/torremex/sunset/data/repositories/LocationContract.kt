/*
 * Declares flows that turn a coordinate into its locality name and its country name.
 */
package com.torremex.sunset.data.repositories

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow

interface LocationContract {
    fun obtainLocalityFromLatLng(latLng: LatLng): Flow<String>
    fun obtainCountryFromLatLng(latLng: LatLng): Flow<String>
}
