/*
 * Holds the username entry screen's state and updates it from UI events. Each text change stores
 * the name, clears the taken error and re-checks validity. Continue opens a confirm dialog, and
 * accepting it asks the database repository to create a user from the current auth user's email
 * and provider id plus the typed name. Each status from that call is copied into the state's
 * result, and an already-exists error marks the name as taken and invalid.
 */
package com.torremex.sunset.ui.screens.enterusername.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torremex.sunset.data.repositories.AuthRepository
import com.torremex.sunset.data.repositories.DatabaseRepository
import com.torremex.sunset.ui.screens.enterusername.state.EnterUsernameUIEvent
import com.torremex.sunset.ui.screens.enterusername.state.EnterUsernameUIState
import com.torremex.sunset.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

@HiltViewModel
class EnterUsernameViewModel @Inject constructor(
    private val databaseRepository: DatabaseRepository,
    private val authRepository: AuthRepository
): ViewModel(){

    /**
     * The screen observes this only through the read-only state; every update replaces the whole
     * value with a copy.
     */
    private val _state= MutableStateFlow(EnterUsernameUIState())
    val state: StateFlow<EnterUsernameUIState> = _state

    fun onEvent(event: EnterUsernameUIEvent){
        when(event){
            is EnterUsernameUIEvent.UsernameChanged -> {
                _state.value = state.value.copy(
                    username =  event.username,
                    usernameTakenError = false
                )
                // Runs after the copy above, so it checks the newly typed username.
                validateUsername()
            }
            is EnterUsernameUIEvent.ContinueClicked -> {
                _state.value = state.value.copy(
                    showDialog = true,
                    isTaken = false
                )
            }
            is EnterUsernameUIEvent.AcceptDialogClicked -> {
                createDatabaseIntent()
            }

            is EnterUsernameUIEvent.SetShowDialog -> {
                _state.value = state.value.copy(showDialog = event.showDialog)
            }

            is EnterUsernameUIEvent.ClearState -> {
                // Replaces the last outcome with a success holding an empty string, which differs
                // from the "Success" value set after creation.
                _state.value = state.value.copy(result = Resource.Success(""))
            }
        }
    }

    private fun validateUsername(){
        // Example: "sunset_01" has the right length but fails the full-string match because of the
        // underscore, so isValid is false; "sunset01" passes both checks.
        val lengthResult = state.value.username.length in 6..20
        val containsSpecialChars =
            !Regex("[A-Za-z0-9]+").matches(state.value.username)
        _state.value = state.value.copy(
            isValid = lengthResult && !containsSpecialChars
        )
    }

    private fun createDatabaseIntent() {
        viewModelScope.launch {
            val firebaseUser = authRepository.getCurrentUser()!!
            // collectLatest drops the handling of an older status when a newer one arrives.
            databaseRepository.createUser(
                firebaseUser.email!!,
                state.value.username,
                firebaseUser.providerId).collectLatest {

                when(it) {
                    is Resource.Error -> {
                        _state.value =
                            state.value.copy(result = Resource.Error(it.message!!))
                        // The error is stored first, so state keeps both the message and the taken
                        // flags; any other error leaves isValid unchanged.
                        if(it.message == "e_user_already_exists"){
                            _state.value = state.value.copy(
                                isTaken = true,
                                isValid = false,
                            usernameTakenError = true
                            )
                        }
                    }
                    is Resource.Loading -> {
                        _state.value = state.value.copy(result = Resource.Loading())
                    }
                    is Resource.Success -> {
                        _state.value = state.value.copy(result = Resource.Success("Success"))
                    }
                }
            }
        }
    }
}
