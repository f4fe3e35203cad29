/*
 * Gson fills a place search result, and computed properties turn it into display strings: title
 * and subtitle for a list row, and fullAddress and totalAddress for longer text. All of these
 * strings are built by gather, which joins the non-null pieces with commas and drops the local
 * city name.
 */
package com.lorrodex.common.data.osm

import com.google.gson.annotations.SerializedName

data class PlaceOSM(
    @SerializedName("error") val error: Boolean = false,
    @SerializedName("object") val obj: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("house_number") val number: String?,
    @SerializedName("place") var place: String?,
    @SerializedName("region") val region: String?,
    @SerializedName("lat") val rawLat: String?,
    @SerializedName("lon") val rawLon: String?,
    @SerializedName("type_osm") val typeOsm: String?,
    @SerializedName("type") val type: String?
) {

    val lat: Double
        get() = rawLat?.toDouble() ?: 0.0
    val lon: Double
        get() = rawLon?.toDouble() ?: 0.0


    private val shortAddress: String
        get() {
            return when (type) {
                "OBJECT" -> gather(street, number)
                else -> {
                    gather(street, number)
                }
            }
        }

    val title: String
        get() {
            return obj ?: shortAddress
        }

    val subtitle: String
        get() {
            // With no object name the title is already the street, so the subtitle shows only the
            // place.
            return if (obj == null) {
                place ?: ""
            } else {
                fullAddress
            }
        }

    val totalAddress: String
        get() = gather(obj, fullAddress)

    val fullAddress: String
        get() {
            return gather(shortAddress, place)
        }

    fun removeCity(x : String){

    }

    // Joins the non-null pieces with ", ", leaving out the city name itself
    private fun gather(vararg pieces: String?): String {
        return pieces.filter {
            // Nulls pass this filter and are skipped later in the fold, so gather("Main", null,
            // "Sumy", "5") gives "Main, 5".
            return@filter !(it == "Суми" || it == "Сумы" || it == "Sumy")
        }.fold("") { acc, t ->
            if (t == null) return@fold acc
            var piece: String = t
            if (acc.isNotBlank()) piece = ", $piece"
            return@fold "$acc$piece"
        }
    }
}
