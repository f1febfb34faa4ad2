/*
 * Starts the app's single activity. Its Dagger activity component injects the two fields, then a
 * Remote Config fetch begins and the current Firebase user decides whether the app opens on
 * Welcome or Home. After that, one Compose NavHost hosts every screen. View models come from a
 * factory backed by the same component. Screens receive only the NavController and string
 * arguments read from their route, so they move between each other through the route strings in
 * SunsetRoutes.
 */
package com.torremex.sunset

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torremex.sunset.data.repositories.AuthRepository
import com.torremex.sunset.navigation.SunsetRoutes
import com.torremex.sunset.ui.screens.about.ui.AboutScreen
import com.torremex.sunset.ui.screens.addpost.ui.AddPostScreen
import com.torremex.sunset.ui.screens.addreview.ui.AddSpotReviewScreen
import com.torremex.sunset.ui.screens.addspot.ui.AddSpotScreen
import com.torremex.sunset.ui.screens.comments.viewmodel.CommentsScreen
import com.torremex.sunset.ui.screens.discover.ui.DiscoverScreen
import com.torremex.sunset.ui.screens.editspot.ui.EditSpotScreen
import com.torremex.sunset.ui.screens.enterusername.ui.EnterUsernameScreen
import com.torremex.sunset.ui.screens.home.ui.HomeScreen
import com.torremex.sunset.ui.screens.lostpassword.ui.LostPasswordScreen
import com.torremex.sunset.ui.screens.myprofile.ui.MyProfileScreen
import com.torremex.sunset.ui.screens.post.ui.PostScreen
import com.torremex.sunset.ui.screens.review.ui.SpotReviewScreen
import com.torremex.sunset.ui.screens.seereports.ui.SeeReportsScreen
import com.torremex.sunset.ui.screens.selectLocation.ui.SelectLocationScreen
import com.torremex.sunset.ui.screens.settings.notifications.ui.NotificationsScreen
import com.torremex.sunset.ui.screens.spotdetail.ui.SpotDetailScreen
import com.torremex.sunset.ui.screens.sunsetprediction.ui.SunsetPredictionScreen
import com.torremex.sunset.ui.screens.verifyaccount.ui.VerifyAccountScreen
import com.torremex.sunset.ui.screens.welcome.ui.WelcomeScreen
import com.torremex.sunset.ui.theme.SunsetTheme
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject

class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    /**
     * Built on first access and kept for the activity's lifetime. It needs the Application to hold
     * a component manager, which SunsetApp does, and it builds this activity's component from
     * there.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    // Filled by the checked-in MainActivity_MembersInjector through the generated ActivityC.
    @Inject
    lateinit var authRepository: AuthRepository

    /**
     * This is the singleton from FirebaseModule, so values activated here are the ones every other
     * injected FirebaseRemoteConfig sees.
     */
    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * Hilt's lookup helpers, such as the view model factory below, reach this activity's component
     * through this holder method.
     */
    override fun componentManager(): ActivityComponentManager = componentManager

    /**
     * Returns the cached activity component. The first call builds it, so the cast in onCreate is
     * normally where it gets built.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    // View models come from the generated ViewModelC, as Hilt_MainActivity would arrange.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Injection comes before anything else because both fields are lateinit: reading either one
     * earlier throws UninitializedPropertyAccessException. The cast throws ClassCastException if
     * the component does not implement MainActivity_GeneratedInjector.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this)
        super.onCreate(savedInstanceState)
        // Starts the fetch and activation without waiting, and the returned Task is dropped. Code
        // running in this first composition may therefore still see the previously activated or
        // default values, and the fetch's outcome is not observed here.
        remoteConfig.fetchAndActivate()
        // Somebody signed in (a guest too) goes straight to Home.
        val startDestination = if (authRepository.getCurrentUser() == null) {
            // Only a null current user starts here. The value is computed once per onCreate and
            // becomes NavHost's fixed start. Signing in or out later changes nothing until a
            // screen navigates or the activity is created again.
            SunsetRoutes.WelcomeScreen.route
        } else {
            SunsetRoutes.HomeScreen.route
        }
        setContent {
            SunsetTheme {
                // Remembered across recompositions and saved with the instance state, so the back
                // stack survives a configuration change.
                val navController = rememberNavController()
                // Every navArgument name must match a placeholder in the SunsetRoutes route
                // string. Each destination reads its values back from the entry's arguments Bundle
                // under those same names.
                NavHost(navController = navController, startDestination = startDestination) {
                    // Welcome, sign-up, sign-in and account screens
                    composable(SunsetRoutes.WelcomeScreen.route) { WelcomeScreen(navController) }
                    // Every argument in this graph is declared as a string. A missing one becomes
                    // an empty string, so the screen, not the graph, has to cope with an empty
                    // pass, reference or id.
                    composable(
                        SunsetRoutes.VerifyAccountScreen.route,
                        arguments = listOf(navArgument("pass") { type = NavType.StringType })
                    ) { VerifyAccountScreen(navController, pass = it.arguments?.getString("pass").orEmpty()) }
                    composable(SunsetRoutes.LostPasswordScreen.route) { LostPasswordScreen(navController) }
                    composable(SunsetRoutes.EnterUsernameScreen.route) { EnterUsernameScreen(navController) }

                    // Home feed, posts and comments
                    composable(SunsetRoutes.HomeScreen.route) { HomeScreen(navController) }
                    // PostScreen and CommentsScreen read the same postReference key, so one
                    // reference string opens both the post and its comments.
                    composable(
                        SunsetRoutes.PostScreen.route,
                        arguments = listOf(navArgument("postReference") { type = NavType.StringType })
                    ) { PostScreen(postReference = it.arguments?.getString("postReference") ?: "", navController = navController) }
                    composable(
                        SunsetRoutes.CommentsScreen.route,
                        arguments = listOf(navArgument("postReference") { type = NavType.StringType })
                    ) { CommentsScreen(postReference = it.arguments?.getString("postReference") ?: "", navController = navController) }
                    composable(
                        SunsetRoutes.AddPostScreen.route,
                        arguments = listOf(navArgument("spotReference") { type = NavType.StringType })
                    ) { AddPostScreen(spotReference = it.arguments?.getString("spotReference") ?: "", navController = navController) }

                    // Discover map, spots and reviews
                    composable(SunsetRoutes.DiscoverScreen.route) { DiscoverScreen(navController) }
                    composable(
                        SunsetRoutes.SpotDetailScreen.route,
                        arguments = listOf(navArgument("spotReference") { type = NavType.StringType })
                    ) { SpotDetailScreen(navController, spotReference = it.arguments?.getString("spotReference").orEmpty()) }
                    composable(
                        SunsetRoutes.SelectLocationScreen.route,
                        arguments = listOf(
                            navArgument("lat") { type = NavType.StringType },
                            navArgument("long") { type = NavType.StringType }
                        )
                    ) {
                        // Coordinates arrive as strings and are parsed here. For example, "41.39"
                        // becomes 41.39, while a missing or non-numeric value such as "abc"
                        // becomes 0.0, which is where the equator meets the prime meridian.
                        SelectLocationScreen(
                            navController,
                            lat = it.arguments?.getString("lat")?.toDoubleOrNull() ?: 0.0,
                            long = it.arguments?.getString("long")?.toDoubleOrNull() ?: 0.0
                        )
                    }

                    composable(SunsetRoutes.AddSpotScreen.route) { AddSpotScreen(navController) }
                    // The spot reference is passed by position, so EditSpotScreen's second
                    // parameter has to stay the reference.
                    composable(
                        SunsetRoutes.EditSpotScreen.route,
                        arguments = listOf(navArgument("spotReference") { type = NavType.StringType })
                    ) { EditSpotScreen(navController, it.arguments?.getString("spotReference").orEmpty()) }
                    composable(
                        SunsetRoutes.AddSpotReviewScreen.route,
                        arguments = listOf(navArgument("spotReference") { type = NavType.StringType })
                    ) { AddSpotReviewScreen(navController, it.arguments?.getString("spotReference").orEmpty()) }
                    // Both arguments are declared, and each falls back to an empty string on its
                    // own, so the screen can receive one without the other.
                    composable(
                        SunsetRoutes.SpotReviewScreen.route,
                        arguments = listOf(
                            navArgument("reviewId") { type = NavType.StringType },
                            navArgument("spotId") { type = NavType.StringType }
                        )
                    ) {
                        SpotReviewScreen(
                            navController,
                            reviewId = it.arguments?.getString("reviewId").orEmpty(),
                            spotId = it.arguments?.getString("spotId").orEmpty()
                        )
                    }

                    // Profile, settings and reports
                    composable(SunsetRoutes.MyProfileScreen.route) { MyProfileScreen(navController) }
                    composable(SunsetRoutes.NotificationsScreen.route) { NotificationsScreen(navController) }
                    composable(SunsetRoutes.AboutScreen.route) { AboutScreen(navController) }
                    composable(SunsetRoutes.SeeReportsScreen.route) { SeeReportsScreen(navController) }

                    // Sunset prediction
                    composable(SunsetRoutes.SunsetPredictionScreen.route) { SunsetPredictionScreen(navController) }
                }
            }
        }
    }
}
