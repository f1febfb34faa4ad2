/*
 * Events the comments screen sends to CommentsViewModel.onEvent: open a post's comments, post one,
 * or select, delete or unselect a comment.
 */
package com.torremex.sunset.ui.screens.comments.state

import com.torremex.sunset.data.model.PostComment

sealed class CommentsUIEvent {
    data class SetPostReference(val postReference: String) : CommentsUIEvent()
    data class OnAddComment(val comment: String) : CommentsUIEvent()
    data class OnCommentClick(val comment: PostComment) : CommentsUIEvent()
    data object OnCommentDeleted : CommentsUIEvent()
    data object OnCommentUnselected : CommentsUIEvent()
}
