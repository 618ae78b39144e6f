/*
 * Holds the error fields Gson fills from a failed response's JSON body.
 */
package com.my.project.date.data.remote.api.helpers

data class ErrorResponse(
    val status: Int,
    val code: String,
    val message: String,
)
