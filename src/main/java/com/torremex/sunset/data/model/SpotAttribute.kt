package com.torremex.sunset.data.model

/**
 * One entry of spot_attributes. type is "favorable", "non-favorable" or "sunset"; icon names a
 * key of ui.common.fieldToIconMap.
 */
data class SpotAttribute(
    val spotAttributeId: String = "",
    val title: String = "",
    val titleES: String = "",
    val titleCAT: String = "",
    val descriptionEN: String = "",
    val descriptionES: String = "",
    val descriptionCAT: String = "",
    val icon: String = "",
    val type: String = ""
)
