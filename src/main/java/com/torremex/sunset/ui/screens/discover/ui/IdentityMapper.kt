package com.torremex.sunset.ui.screens.discover.ui

/**
 * Returns its input unchanged, so 150 stays 150, unlike Plus200Mapper.
 */
object IdentityMapper : (Int) -> Int {

    override fun invoke(value: Int) = value
}
