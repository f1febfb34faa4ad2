/*
 * Stores a fetched comment list in a shared Ref.ObjectRef holder, replacing whatever list it held
 * before.
 */
package com.torremex.sunset.data.repositories

import com.torremex.sunset.data.model.PostComment
import kotlin.jvm.internal.Ref

internal suspend fun setPostComments(
    commentsList: Ref.ObjectRef<List<PostComment>>, list: List<PostComment>
) {
    commentsList.element = list
}
