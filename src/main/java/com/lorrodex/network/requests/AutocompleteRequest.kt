/*
 * Bundles an autocomplete query and language with optional, nullable lat and lon coordinates.
 */
package com.lorrodex.network.requests

data class AutocompleteRequest(
    val query: String,
    val lang: String,
    val lat: Double?,
    val lon: Double?
)
