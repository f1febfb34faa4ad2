/*
 * Names each navigation destination by its route pattern, where brace-wrapped segments are
 * argument placeholders that a caller replaces with real values when navigating.
 */
package com.torremex.sunset.navigation

/**
 * Every destination of the NavHost. Routes with arguments keep the form their callers build,
 * e.g. "spot_detail_screen/spotReference=$id".
 */
sealed class SunsetRoutes(val route: String) {
    data object WelcomeScreen : SunsetRoutes("welcome_screen")
    data object EnterUsernameScreen : SunsetRoutes("enter_username_screen")
    /**
     * Carries one argument, pass, as part of the path.
     */
    data object VerifyAccountScreen : SunsetRoutes("verify_account_screen/pass={pass}")
    data object LostPasswordScreen : SunsetRoutes("lost_password_screen")
    data object HomeScreen : SunsetRoutes("home_screen")
    data object DiscoverScreen : SunsetRoutes("discover_screen")
    data object SunsetPredictionScreen : SunsetRoutes("sunset_prediction_screen")
    data object MyProfileScreen : SunsetRoutes("my_profile_screen")
    data object NotificationsScreen : SunsetRoutes("notifications_screen")
    data object AboutScreen : SunsetRoutes("about_screen")
    data object SeeReportsScreen : SunsetRoutes("see_reports_screen")
    /**
     * The post and comments screens both take postReference, and the spot screens below take
     * spotReference, so each screen reads its argument under that shared name.
     */
    data object PostScreen : SunsetRoutes("post_screen/postReference={postReference}")
    data object CommentsScreen : SunsetRoutes("comments_screen/postReference={postReference}")
    data object AddPostScreen : SunsetRoutes("add_post_screen/spotReference={spotReference}")
    data object SpotDetailScreen : SunsetRoutes("spot_detail_screen/spotReference={spotReference}")
    data object EditSpotScreen : SunsetRoutes("edit_spot_screen/spotReference={spotReference}")
    data object AddSpotScreen : SunsetRoutes("add_spot_screen")
    data object AddSpotReviewScreen : SunsetRoutes("add_spot_review_screen/spotReference={spotReference}")
    /**
     * Two arguments, reviewId and spotId, joined by & in one path segment.
     */
    data object SpotReviewScreen : SunsetRoutes("review_screen/reviewId={reviewId}&spotId={spotId}")
    /**
     * Holds both lat and long placeholders; a caller must fill both to build a matching route.
     */
    data object SelectLocationScreen : SunsetRoutes("select_location_screen/lat={lat}long={long}")
}
