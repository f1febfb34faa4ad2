/*
 * Keeps one post's comment list and the selected comment in a state flow. SetPostReference must
 * come first: it stores the post reference, resolves the signed-in user's username and then starts
 * reading comments. Adding and deleting go through reloadAfter, which clears the selection and
 * reads the list again once the repository reports success.
 */
package com.torremex.sunset.ui.screens.comments.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torremex.sunset.data.model.PostComment
import com.torremex.sunset.data.repositories.AuthRepository
import com.torremex.sunset.data.repositories.DatabaseRepository
import com.torremex.sunset.ui.screens.comments.state.CommentsUIEvent
import com.torremex.sunset.ui.screens.comments.state.CommentsUIState
import com.torremex.sunset.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CommentsViewModel @Inject constructor(
    private val databaseRepository: DatabaseRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    private val _state = MutableStateFlow(CommentsUIState())
    val state: StateFlow<CommentsUIState> = _state

    /**
     * Username of the signed-in user, set inside the SetPostReference coroutine; an event handled
     * before that coroutine sets it sees an empty string.
     */
    private var username = ""

    /**
     * Every branch replaces _state.value with a copy. Selecting a comment marks the user as its
     * author when usernames match ignoring case, so "Ana" matches "ana".
     */
    fun onEvent(event: CommentsUIEvent) {
        when (event) {
            is CommentsUIEvent.SetPostReference -> {
                _state.value = state.value.copy(postReference = event.postReference)
                viewModelScope.launch {
                    // With no current user or no email the username is empty; otherwise the email
                    // is used to look up the profile's username.
                    username = authRepository.getCurrentUser()?.email
                        ?.let { databaseRepository.getUserProfileByEmail(it).username } ?: ""
                    loadComments()
                }
            }
            is CommentsUIEvent.OnAddComment ->
                reloadAfter(databaseRepository.addPostComment(state.value.postReference, event.comment, username))
            is CommentsUIEvent.OnCommentClick -> _state.value = state.value.copy(
                selectedComment = event.comment,
                isCommentAuthor = event.comment.author.username.lowercase() == username.lowercase()
            )
            is CommentsUIEvent.OnCommentDeleted ->
                reloadAfter(databaseRepository.deletePostComment(state.value.postReference, state.value.selectedComment.id))
            is CommentsUIEvent.OnCommentUnselected -> unselect()
        }
    }

    private fun unselect() {
        _state.value = state.value.copy(selectedComment = PostComment(), isCommentAuthor = false)
    }

    private suspend fun loadComments() {
        // Suspends for as long as the repository flow emits, and each emission replaces the whole
        // comments list.
        databaseRepository.getCommentsFromPostRef(state.value.postReference).collect {
            _state.value = state.value.copy(comments = it)
        }
    }

    // After adding or deleting, nothing stays selected and the list is read again.
    private fun reloadAfter(result: Flow<Resource<String>>) {
        viewModelScope.launch {
            result.collect {
                // Any non-Success result is ignored, so the selection and the list stay as they
                // were.
                if (it is Resource.Success) {
                    unselect()
                    loadComments()
                }
            }
        }
    }
}
