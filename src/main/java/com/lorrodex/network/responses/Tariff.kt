/*
 * Gson model of one tariff, mapping each snake_case JSON key onto a camelCase property.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName

/**
 * Counts and ids arrive as Int, but every price and the time_from/time_to bounds arrive as String,
 * so callers must parse them before doing arithmetic or comparing times.
 */
data class Tariff(
    @SerializedName("car_class_id")
    val carClassId: Int,
    @SerializedName("count_km_city")
    val countKmCity: Int,
    @SerializedName("free_waiting_time")
    val freeWaitingTime: Int,
    @SerializedName("id_car_type")
    val idCarType: Int,
    @SerializedName("price_km_city")
    val priceKmCity: String,
    @SerializedName("price_km_countryside")
    val priceKmCountryside: String,
    @SerializedName("price_min")
    val priceMin: String,
    @SerializedName("price_minute")
    val priceMinute: String,
    @SerializedName("price_minute_waiting")
    val priceMinuteWaiting: String,
    @SerializedName("price_seating")
    val priceSeating: String,
    @SerializedName("time_from")
    val timeFrom: String,
    @SerializedName("time_to")
    val timeTo: String
)
