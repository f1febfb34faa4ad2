/*
 * Defines the app's text styles, all in one four-weight Montserrat family built from bundled font
 * resources. Each style comes from one helper that sets family, weight and size. Only two styles
 * add a colour, so the others take their colour from where they are used. Names give the role
 * prefix, then the weight, then a size label.
 */
package com.torremex.sunset.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.torremex.sunset.R

/**
 * Each of these four weights maps to its own font file.
 */
val montserrat = FontFamily(
    Font(R.font.montserrat_regular, FontWeight.Normal),
    Font(R.font.montserrat_medium, FontWeight.Medium),
    Font(R.font.montserrat_semibold, FontWeight.SemiBold),
    Font(R.font.montserrat_bold, FontWeight.Bold)
)

/**
 * Sizes are in sp, so they follow the user's font scale; for example, 14 becomes 14.sp.
 */
private fun montserratStyle(weight: FontWeight, size: Int) =
    TextStyle(fontFamily = montserrat, fontWeight = weight, fontSize = size.sp)

// primary: titles, secondary: body text, tertiary: hints
val primaryBoldDisplayM = montserratStyle(FontWeight.Bold, 45)
val primaryMediumDisplayS = montserratStyle(FontWeight.Medium, 36)
val primaryBoldHeadlineL = montserratStyle(FontWeight.Bold, 32)
val primaryMediumHeadlineS = montserratStyle(FontWeight.Medium, 24)
val primaryBoldHeadlineS = montserratStyle(FontWeight.Bold, 24)
val primaryBoldHeadlineXS = montserratStyle(FontWeight.Bold, 20)
// On the black buttons of the report dialog.
val primaryRegularBodyM = montserratStyle(FontWeight.Normal, 14).copy(color = Color.White)
val secondarySemiBoldHeadLineM = montserratStyle(FontWeight.SemiBold, 28)
val secondarySemiBoldHeadLineS = montserratStyle(FontWeight.SemiBold, 24)
val secondarySemiBoldBodyL = montserratStyle(FontWeight.SemiBold, 16)
val secondarySemiBoldBodyM = montserratStyle(FontWeight.SemiBold, 14)
val secondaryRegularBodyL = montserratStyle(FontWeight.Normal, 16)
val secondaryRegularBodyM = montserratStyle(FontWeight.Normal, 14)
val secondaryRegularBodyS = montserratStyle(FontWeight.Normal, 12)
/**
 * The grey is baked into the style, so callers get it without passing a colour.
 */
val tertiaryMediumBodyL = montserratStyle(FontWeight.Medium, 16).copy(color = Color.Gray)
