/*
 * Shows the comments of one post and lets the user select, delete or add comments. CommentsScreen
 * gets its view model through Hilt, sends the post reference, and collects the view model's state.
 * It then picks the top bar depending on whether a comment is selected. CommentsContent draws that
 * state as a list with an input field below it, and reports taps and sent text back through
 * callbacks that CommentsScreen turns into CommentsUIEvent values passed to model.onEvent.
 */
package com.torremex.sunset.ui.screens.comments.viewmodel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.torremex.sunset.R
import com.torremex.sunset.data.model.PostComment
import com.torremex.sunset.ui.common.CustomDivider
import com.torremex.sunset.ui.common.CustomSpacer
import com.torremex.sunset.ui.common.GoBackTopAppBar
import com.torremex.sunset.ui.common.ProfileImage
import com.torremex.sunset.ui.common.SelectedCommentTopAppBar
import com.torremex.sunset.ui.common.ChatTextField
import com.torremex.sunset.ui.screens.comments.state.CommentsUIEvent
import com.torremex.sunset.ui.screens.comments.state.CommentsUIState
import com.torremex.sunset.ui.screens.comments.ui.CommentsViewModel
import com.torremex.sunset.ui.theme.secondaryRegularBodyL
import com.torremex.sunset.ui.theme.secondaryRegularBodyM
import com.torremex.sunset.ui.theme.secondarySemiBoldBodyM
import com.torremex.sunset.utils.formatDate

@Composable
fun CommentsScreen(model: CommentsViewModel = hiltViewModel(), postReference: String, navController: NavController) {
    // Sent once per post, with the "posts/" prefix added to postReference.
    LaunchedEffect(postReference) { model.onEvent(CommentsUIEvent.SetPostReference("posts/$postReference")) }
    // Collection pauses while the lifecycle is below STARTED, and each new state value recomposes
    // the screen.
    val state by model.state.collectAsStateWithLifecycle()

    // A selectedComment equal to a freshly built PostComment() counts as no selection and shows
    // the back bar. Any other value switches to the selection bar.
    Scaffold (
        topBar = {
            if (state.selectedComment == PostComment()) {
                // Leaving the screen only pops the back stack and sends no event to the view
                // model.
                GoBackTopAppBar(titleRes = R.string.comments_title, onNavBackClick = {navController.popBackStack()},)
            } else {
                // Neither the quit event nor the delete event carries a comment, so both rely on
                // the selection already held in state. isAuthor is passed on from state as it
                // stands.
                SelectedCommentTopAppBar(
                    titleRes = R.string.selected_comment_title,
                    onQuitClick = { model.onEvent(CommentsUIEvent.OnCommentUnselected) },
                    onItemDeleteClick = { model.onEvent(CommentsUIEvent.OnCommentDeleted) },
                    isAuthor = state.isCommentAuthor
                )
            }
        }
    ) {paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues = paddingValues),
            contentAlignment = Alignment.Center
        ) {
            // onAddComment receives the typed text to add as a new comment, while a tap on a row
            // goes through onSelectedComment.
            CommentsContent(
                state = state,
                onAddComment = {model.onEvent(CommentsUIEvent.OnAddComment(it))},
                onSelectedComment = {model.onEvent(CommentsUIEvent.OnCommentClick(it))}
            )
        }
    }

}

/**
 * Emits two Columns side by side in the caller's Box, so they overlap, with the input column drawn
 * over the list.
 */
@Composable
fun CommentsContent(
    state: CommentsUIState,
    onAddComment: (String) -> Unit,
    onSelectedComment: (PostComment) -> Unit
) {
    // remember keeps the draft across recompositions but not across configuration changes.
    var newCommentText by remember {
        mutableStateOf("")
    }

    // The 70.dp bottom padding keeps the last rows from sitting under the input field drawn by the
    // second Column.
    Column (modifier = Modifier
        .fillMaxSize()
        .padding(bottom = 70.dp)) {
        LazyColumn {
            // The list is sorted ascending by creationDate on every recomposition into a new list,
            // leaving state.comments in its own order. The row equal to selectedComment gets the
            // highlight background, and tapping any row reports that comment.
            itemsIndexed(state.comments.sortedBy { it.creationDate }) { index, comment ->
                ConstraintLayout(modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        if (comment == state.selectedComment) Color(0xCDFFB600) else Color.White
                    )
                    .clickable { onSelectedComment(comment) }) {
                    // The four references tie the image, username, date and body to each other
                    // inside the row.
                    val (userImage, userUsername, date, body) = createRefs()

                    // The image is pinned 16.dp from the top and start, and its bottom padding
                    // keeps the row at least that far below it.
                    ProfileImage(
                        image = comment.author.image,
                        size = 60.dp,
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .constrainAs(userImage) {
                                start.linkTo(parent.start, margin = 16.dp)
                                top.linkTo(parent.top, margin = 16.dp)
                            })
                    Text(
                        text = "@${comment.author.username}",
                        modifier = Modifier.constrainAs(userUsername) {
                            // The username starts 8.dp after the image and shares the 16.dp top
                            // margin with the date, so the two sit on one line.
                            start.linkTo(userImage.end, margin = 8.dp)
                            top.linkTo(parent.top, margin = 16.dp)
                        },
                        style = secondarySemiBoldBodyM
                    )
                    // The date is pinned to the row's end, so a long username can run into it.
                    Text(text = formatDate(comment.creationDate), modifier = Modifier.constrainAs(date) {
                        end.linkTo(parent.end, margin = 24.dp)
                        top.linkTo(parent.top, margin = 16.dp)
                    },
                        color = Color(0xFF999999),
                        style = secondaryRegularBodyM)
                    // The body sits 8.dp under the username at the same start offset and is
                    // limited to 80% of the row width.
                    Text(text = comment.comment, style = secondaryRegularBodyL,
                        modifier = Modifier
                            .fillMaxWidth(0.8f)
                            .padding(end = 8.dp, bottom = 16.dp)
                            .constrainAs(body) {
                                top.linkTo(userUsername.bottom, margin = 8.dp)
                                start.linkTo(userImage.end, margin = 8.dp)
                            })

                    // The divider has no constrainAs, so ConstraintLayout places it at the row's
                    // top start.
                    CustomDivider(
                        modifier = Modifier.fillMaxWidth(),
                        color = Color(0xFF999999)
                    )
                }

            }
        }
    }
    // Filling the whole height with Arrangement.Bottom pushes the input field to the bottom edge.
    Column (modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Bottom) {
        // onSend passes the current text and then clears the field. For example, typing "hi" and
        // sending calls onAddComment("hi") and resets the draft to "". No check is made here, so
        // an empty draft is sent as it is.
        ChatTextField(newCommentText, onValueChange = {newCommentText = it}, onSend = {onAddComment(newCommentText); newCommentText = ""})
        CustomSpacer(8.dp)
    }
}
