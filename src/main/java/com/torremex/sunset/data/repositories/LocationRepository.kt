/*
 * Turns a LatLng into a locality or country name with Android's Geocoder, asking for one address
 * and picking a field from it. Every failure is logged and reduced to an empty string.
 */
package com.torremex.sunset.data.repositories

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LocationRepository @Inject constructor(
    @ApplicationContext private val context: Context
) : LocationContract {

    // Geocoder blocks, so it runs off the main thread; an unknown place gives "".
    private fun addressPart(method: String, latLng: LatLng, part: (Address) -> String?): Flow<String> = flow {
        // The blocking getFromLocation overload is deprecated from API 33, hence the suppression.
        @Suppress("DEPRECATION")
        val address = Geocoder(context).getFromLocation(latLng.latitude, latLng.longitude, 1)?.firstOrNull()
        emit(address?.let(part) ?: "")
    }.flowOn(Dispatchers.IO).catch {
        Log.e("LocationRepository::$method", "Error: ${it.message}")
        emit("")
    }

    override fun obtainLocalityFromLatLng(latLng: LatLng): Flow<String> =
        addressPart("obtainLocalityFromLatLng", latLng) { it.locality }

    override fun obtainCountryFromLatLng(latLng: LatLng): Flow<String> =
        addressPart("obtainCountryFromLatLng", latLng) { it.countryName }
}
