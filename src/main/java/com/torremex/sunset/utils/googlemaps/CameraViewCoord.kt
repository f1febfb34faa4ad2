/*
 * Holds the maximum and minimum y and x values as doubles.
 */
package com.torremex.sunset.utils.googlemaps

internal data class CameraViewCoord(
    val yMax: Double,
    val yMin: Double,
    val xMax: Double,
    val xMin: Double
)
