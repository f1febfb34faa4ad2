package com.torremex.sunset.ui.screens.comments.state

import com.torremex.sunset.data.model.PostComment

/**
 * A default PostComment() as selectedComment means nothing is selected.
 */
data class CommentsUIState(
    val comments: List<PostComment> = emptyList(),
    val selectedComment: PostComment = PostComment(),
    val isCommentAuthor: Boolean = false,
    val postReference: String = ""
)
