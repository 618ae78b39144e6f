/*
 * Plain photo value with no Room annotations; Profile holds a list of them.
 */
package com.my.project.date.data.local.entities

data class Photo(
    val id: Int,
    val original_url: String
)
