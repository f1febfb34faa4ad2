/*
 * Holds ready-made icon composables as internal top-level lambdas, which callers pass straight
 * into slot parameters such as a trailingIcon or an IconButton's content. Most fix the glyph at 24
 * dp and tint it black. The first three only forward to the tinted composables in Icons.kt. All
 * the others use the older Icon from androidx.compose.material rather than Icons.kt's Material 3
 * one, and every one except goToSpotIcon passes an empty description.
 */
package com.torremex.sunset.ui.common

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.Menu
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Top-level values, so each lambda is created once and shared by every caller instead of rebuilt
 * on recomposition.
 */
internal val passwordVisibilityOffIconContent: @Composable () -> Unit = { PasswordVisibilityOffIcon() }

/**
 * Checkmark slot built on SuccessIcon, so its tint and its translated description follow that
 * composable.
 */
internal val successIconContent: @Composable () -> Unit = { SuccessIcon() }

/**
 * Error slot built on ErrorIcon, which keeps its own fixed tint and resource description.
 */
internal val errorIconContent: @Composable () -> Unit = { ErrorIcon() }

/**
 * With no tint, these two follow the Material default content color rather than black.
 */
internal val menuIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Menu, "", modifier = Modifier.size(24.dp)) }

/**
 * Close glyph at 24 dp with no tint argument, like menuIcon above.
 */
internal val closeIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Close, "", modifier = Modifier.size(24.dp)) }

/**
 * Same glyph as the previous slot but at 16 dp, so the two are not interchangeable.
 */
internal val smallCloseIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Close, "", modifier = Modifier.size(16.dp), tint = Color.Black) }

/**
 * Back arrow at 24 dp, tinted black.
 */
internal val backIcon: @Composable () -> Unit = { Icon(Icons.Outlined.ArrowBack, "", modifier = Modifier.size(24.dp), tint = Color.Black) }

/**
 * The only icon here with a non-empty description for accessibility services.
 */
internal val goToSpotIcon: @Composable () -> Unit = { Icon(Icons.Outlined.LocationOn, "Go to spot information", modifier = Modifier.size(24.dp), tint = Color.Black) }

/**
 * Outlined pencil. changeImageIcon below uses the filled pencil with a grey tint instead.
 */
internal val editIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Edit, "", modifier = Modifier.size(24.dp), tint = Color.Black) }

/**
 * The leading FF in this ARGB value makes the grey fully opaque.
 */
internal val changeImageIcon: @Composable () -> Unit = { Icon(Icons.Filled.Edit, "", modifier = Modifier.size(24.dp), tint = Color(0xFFD9D9D9)) }

/**
 * Flag glyph, the same one SettingsBottomSheet uses for its reports entry, here fixed at 24 dp and
 * black.
 */
internal val reportIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Flag, "", modifier = Modifier.size(24.dp), tint = Color.Black) }
