package com.torremex.sunset.di

/**
 * Private to this file, so only this file can refer to it.
 */
private const val USER_PREFERENCES = "user_preferences"
