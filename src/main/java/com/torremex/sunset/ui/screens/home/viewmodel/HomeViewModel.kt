/*
 * Builds Home's state from the signed-in user's profile, the latest spots and posts, and the
 * device position. loadFeed is the single refresh path. The first load and every successful like
 * toggle run it again, overwriting the profile and both lists. A new position starts two separate
 * reads: the locality name, and today's sunset time, which becomes a countdown string.
 */
package com.torremex.sunset.ui.screens.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.torremex.sunset.data.model.UserProfile
import com.torremex.sunset.data.repositories.AuthRepository
import com.torremex.sunset.data.repositories.DatabaseRepository
import com.torremex.sunset.data.repositories.LocationRepository
import com.torremex.sunset.data.repositories.SunsetRepository
import com.torremex.sunset.ui.screens.home.state.HomeUIEvent
import com.torremex.sunset.ui.screens.home.state.HomeUIState
import com.torremex.sunset.utils.Resource
import com.torremex.sunset.utils.convertHourToMilitaryFormat
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val sunsetRepository: SunsetRepository,
    private val locationRepository: LocationRepository,
    private val databaseRepository: DatabaseRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    private val _state = MutableStateFlow(HomeUIState())
    val state: StateFlow<HomeUIState> = _state

    /**
     * Likes send whatever username the state holds at that moment.
     */
    fun onEvent(event: HomeUIEvent) {
        when (event) {
            is HomeUIEvent.LoadFeed -> loadFeed()
            is HomeUIEvent.UpdateLocation -> updateLocation(LatLng(event.latitude, event.longitude))
            is HomeUIEvent.ModifyUserPostLike ->
                modifyLike(databaseRepository.modifyUserPostLike(event.postReference, state.value.userInfo.username))
            is HomeUIEvent.ModifyUserSpotLike ->
                modifyLike(databaseRepository.modifyUserSpotLike(event.spotReference, state.value.userInfo.username))
        }
    }

    private fun loadFeed() {
        viewModelScope.launch {
            // A guest has no email and so no profile.
            val email = authRepository.getCurrentUser()?.email
            // The profile lookup is awaited before the lists are read.
            val userInfo = if (email.isNullOrBlank()) UserProfile() else databaseRepository.getUserProfileByEmail(email)
            _state.value = state.value.copy(userInfo = userInfo)
            // Both collects run in sequence in one coroutine, so posts are read only after the
            // spots flow completes.
            databaseRepository.getLastSpots().collect { _state.value = state.value.copy(lastSpots = it) }
            databaseRepository.getLastPosts().collect { _state.value = state.value.copy(lastPosts = it) }
        }
    }

    // The feed is read again so the hearts and counts show the stored likes.
    private fun modifyLike(result: Flow<Resource<String>>) {
        viewModelScope.launch {
            // Every Success emission triggers a full reload; other emissions are ignored.
            result.collect { if (it is Resource.Success) loadFeed() }
        }
    }

    private fun updateLocation(latLng: LatLng) {
        viewModelScope.launch {
            locationRepository.obtainLocalityFromLatLng(latLng).collect { _state.value = state.value.copy(locality = it) }
        }
        // Runs separately from the locality read, so either result may arrive first.
        viewModelScope.launch {
            // The date is today in the device's default time zone, formatted with Locale.US so the
            // digits are ASCII.
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
            sunsetRepository.getSunsetTimeBasedOnLocation(latLng.latitude, latLng.longitude, TimeZone.getDefault().id, today)
                .collect {
                    if (it is Resource.Success) {
                        // A missing sunset becomes an empty string. Non-success emissions leave
                        // the previous remaining time in place.
                        _state.value = state.value.copy(remainingTime = remainingTime(it.data?.results?.sunset ?: ""))
                    }
                }
        }
    }

    // "7:32:15 PM" → time left from now, "1h 05m"; after sunset "0h 00m".
    private fun remainingTime(sunset: String): String {
        // Only an hour and a minute that both parse as integers are used. Any other shape returns
        // "", which Home hides.
        val time = convertHourToMilitaryFormat(sunset).split(":").mapNotNull { it.toIntOrNull() }
        if (time.size != 2) return ""
        val now = Calendar.getInstance()
        // Example: a 19:32 sunset at 18:27 gives 1172 - 1107 = 65 minutes, shown as 1h 05m.
        // Seconds are ignored.
        val minutes = (time[0] * 60 + time[1] - now.get(Calendar.HOUR_OF_DAY) * 60 - now.get(Calendar.MINUTE))
            .coerceAtLeast(0)
        return "%dh %02dm".format(minutes / 60, minutes % 60)
    }
}
