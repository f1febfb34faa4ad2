/*
 * Keeps the admin report list in state and turns each report action into a database change
 * followed by a reload. init loads the list. Delete, assign and resolve each pass their result
 * flow to reload, which calls getReports again on any emission other than Loading. Every
 * getReports call starts its own collection of the list flow and writes each emission into
 * reportsList.
 */
package com.torremex.sunset.ui.screens.seereports.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torremex.sunset.data.repositories.AuthRepository
import com.torremex.sunset.data.repositories.DatabaseRepository
import com.torremex.sunset.ui.screens.seereports.state.SeeReportsUIEvent
import com.torremex.sunset.ui.screens.seereports.state.SeeReportsUIState
import com.torremex.sunset.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SeeReportsViewModel @Inject constructor(
    private val databaseRepository: DatabaseRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    private val _state = MutableStateFlow(SeeReportsUIState())
    val state: StateFlow<SeeReportsUIState> = _state

    init {
        getReports()
    }

    fun onEvent(event: SeeReportsUIEvent) {
        when (event) {
            is SeeReportsUIEvent.DeleteReport -> reload(databaseRepository.deleteReport(event.reportId))
            is SeeReportsUIEvent.AssignReport -> viewModelScope.launch {
                // Assigned to the signed-in admin, by username.
                val username = databaseRepository.getUserProfileByEmail(authRepository.getCurrentUser()?.email.orEmpty()).username
                // Called only after the profile lookup returns; with no signed-in user an empty
                // email is looked up.
                reload(databaseRepository.assignReport(event.reportId, username))
            }
            is SeeReportsUIEvent.ResolveReport -> reload(databaseRepository.resolveReport(event.reportId))
        }
    }

    private fun getReports() {
        viewModelScope.launch {
            // Replaces only reportsList and leaves the rest of the state as it was.
            databaseRepository.getReportsList().collect { _state.value = state.value.copy(reportsList = it) }
        }
    }

    // The list is read again once the change is stored (or has failed).
    private fun reload(change: Flow<Resource<String>>) {
        viewModelScope.launch {
            // Success and Error both trigger getReports; Loading emissions are skipped.
            change.collect { if (it !is Resource.Loading) getReports() }
        }
    }
}
