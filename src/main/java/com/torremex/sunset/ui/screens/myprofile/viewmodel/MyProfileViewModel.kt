/*
 * Builds the profile screen's state for the signed-in user: guest status, profile data, and that
 * user's spots and posts. Guest status is read once at construction. init then collects the
 * profile use case and stores each emitted user; for a non-blank username it also loads spots and
 * then posts by that name. onEvent lets the screen replace the profile, show or hide the exit
 * dialog, and sign out.
 */
package com.torremex.sunset.ui.screens.myprofile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torremex.sunset.data.repositories.AuthContract
import com.torremex.sunset.data.repositories.DatabaseContract
import com.torremex.sunset.domain.usecases.userprofile.GetMyUserProfileInfoUseCase
import com.torremex.sunset.ui.screens.myprofile.state.MyProfileUIEvent
import com.torremex.sunset.ui.screens.myprofile.state.MyProfileUIState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MyProfileViewModel @Inject constructor(
    private val authRepository: AuthContract,
    private val databaseRepository: DatabaseContract,
    private val getMyUserProfileInfoUseCase: GetMyUserProfileInfoUseCase
) : ViewModel() {

    /**
     * Only isAnonymous == true marks a guest; with no signed-in user isGuest is false.
     */
    private val _state = MutableStateFlow(MyProfileUIState(isGuest = authRepository.getCurrentUser()?.isAnonymous == true))
    val state: StateFlow<MyProfileUIState> = _state

    init {
        viewModelScope.launch {
            getMyUserProfileInfoUseCase().collect { user ->
                _state.value = state.value.copy(userInfo = user)
                // A blank username skips both lookups and leaves the previous lists in place.
                if (user.username.isNotBlank()) {
                    databaseRepository.getSpotsByUsername(user.username).collect {
                        _state.value = state.value.copy(spotsList = it)
                    }
                    // This posts collection begins only after the spots flow above has completed.
                    databaseRepository.getSpotPostsByUsername(user.username).collect {
                        _state.value = state.value.copy(postsList = it)
                    }
                }
            }
        }
    }

    fun onEvent(event: MyProfileUIEvent) {
        when (event) {
            is MyProfileUIEvent.UpdateUserInfo -> _state.value = state.value.copy(userInfo = event.userInfo)
            is MyProfileUIEvent.ShowExitDialog -> _state.value = state.value.copy(showExitDialog = event.show)
            is MyProfileUIEvent.LogOut -> authRepository.signOut()
        }
    }
}
