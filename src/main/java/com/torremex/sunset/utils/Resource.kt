/*
 * Wraps a call's outcome with optional data and an optional message; only Error requires a
 * message.
 */
package com.torremex.sunset.utils

/**
 * The outcome of a repository call: Loading while it runs, then Success or Error.
 */
sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T?) : Resource<T>(data)
    class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)
    class Loading<T>(data: T? = null) : Resource<T>(data)
}
