/*
 * Builds the post screen route from a post reference and passes it to navigateTo.
 */
package com.torremex.sunset.ui.screens.myprofile.ui

internal class PostReferenceNavigation(

    private val navigateTo: (String) -> Unit

) : Function1<String, Unit> {

    override operator fun invoke(postReference: String)
        = navigateTo("post_screen/postReference=$postReference")

}
