/*
 * Gson target for the geo lookup reply; getStatusParams copies ip.geo into its request body.
 */
package com.my.project.date.presentation.util

data class GeoResponse(
    val ip: IpResponse
)
