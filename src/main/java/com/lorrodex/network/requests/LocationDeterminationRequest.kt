/*
 * Holds coordinates and a language string, with no Gson key annotations.
 */
package com.lorrodex.network.requests

class LocationDeterminationRequest(
    val lat: Double,
    val lon: Double,
    val lang: String
)
