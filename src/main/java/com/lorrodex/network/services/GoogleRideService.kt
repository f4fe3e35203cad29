/*
 * Retrofit interface that asks the snap-to-roads endpoint to align a path string, optionally
 * interpolated, with the key sent as a query parameter.
 */
package com.lorrodex.network.services

import com.lorrodex.network.responses.SnapToRoadResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface GoogleRideService {

    @GET("v1/snapToRoads")
    fun snapToRoads(@Query("path") parameters: String,
                    @Query("interpolate") interpolate: Boolean,
                    @Query("key") key: String): Single<SnapToRoadResponse>
}
