/*
 * Binds one attribute to a callback as a no-argument lambda forwarding it on each call.
 */
package com.torremex.sunset.ui.common

import com.torremex.sunset.data.model.SpotAttribute

class FilterAttributesOptionClick(private val onOptionClicked: (attribute: SpotAttribute) -> Unit, private val option: SpotAttribute) : () -> Unit {

    override fun invoke() {
        onOptionClicked(option)
    }

}
