/*
 * Holds either successful data or an ErrorResponse; Error is a Result<Nothing>, so it fits any
 * Result<T>.
 */
package com.my.project.date.data.remote.api.helpers

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val errorResponse: ErrorResponse) : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=${errorResponse}]"
        }
    }
}
