package com.torremex.sunset.data.repositories

import com.torremex.sunset.data.model.PostComment
import kotlin.jvm.internal.Ref

/**
 * Overwrites the holder's comment list; any earlier comments are discarded.
 */
private suspend fun setPostsComments(
    commentsList: Ref.ObjectRef<List<PostComment>>, list: List<PostComment>
) {
    commentsList.element = list
}
