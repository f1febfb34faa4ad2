/*
 * Binds one attribute to a click callback as a no-argument function that passes that attribute on
 * when invoked.
 */
package com.torremex.sunset.ui.common

import com.torremex.sunset.data.model.SpotAttribute

internal class AttributesBigListSelectableAttributeClick(
    private val onAttributeClick: (SpotAttribute) -> Unit,
    private val attribute: SpotAttribute
)  : () -> Unit {

    override fun invoke() {
        onAttributeClick(attribute)
    }
}
