/*
 * Shows one post and lets the signed-in user like or unlike it. SetPostReference stores the
 * reference and calls loadPost. loadPost resolves the user's username from their email, then
 * collects the post and derives postIsLiked and postLikes from each emission. ModifyUserPostLike
 * sends the stored reference and username, and reloads the post when the change returns Success.
 */
package com.torremex.sunset.ui.screens.post.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torremex.sunset.data.repositories.AuthRepository
import com.torremex.sunset.data.repositories.DatabaseRepository
import com.torremex.sunset.ui.screens.post.state.PostUIEvent
import com.torremex.sunset.ui.screens.post.state.PostUIState
import com.torremex.sunset.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PostViewModel @Inject constructor(
    private val databaseRepository: DatabaseRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    private val _state = MutableStateFlow(PostUIState())
    val state: StateFlow<PostUIState> = _state

    /**
     * Written by loadPost. It is empty before the first load or when no user is signed in, and
     * ModifyUserPostLike sends it as it is.
     */
    private var username = ""

    fun onEvent(event: PostUIEvent) {
        when (event) {
            is PostUIEvent.SetPostReference -> {
                _state.value = state.value.copy(postReference = event.postReference)
                loadPost()
            }
            is PostUIEvent.ModifyUserPostLike -> viewModelScope.launch {
                databaseRepository.modifyUserPostLike(state.value.postReference, username).collect {
                    if (it is Resource.Success) loadPost()
                }
            }
        }
    }

    private fun loadPost() {
        viewModelScope.launch {
            // Resolved before the post is read, so every emission below is checked against this
            // username.
            username = authRepository.getCurrentUser()?.email
                ?.let { databaseRepository.getUserProfileByEmail(it).username } ?: ""
            databaseRepository.getSpotPostByDocRef(state.value.postReference).collect {
                // postIsLiked lower-cases the username before the check, so "SunFan" matches a
                // likes entry "sunfan".
                _state.value = state.value.copy(
                    postInfo = it,
                    postIsLiked = it.likes.contains(username.lowercase()),
                    postLikes = it.numberOfLikes
                )
            }
        }
    }
}
