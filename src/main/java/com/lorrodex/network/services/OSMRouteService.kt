/*
 * Retrofit interface that posts a coordinates body and emits one route response.
 */
package com.lorrodex.network.services

import com.lorrodex.network.requests.CoordinatesOSM
import com.lorrodex.network.responses.RouteResponseOCM

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface OSMRouteService {
    /**
     * Because of the leading slash, Retrofit resolves this path against the host root of the base
     * URL and drops any path the base URL has.
     */
    @POST("/customer/v1/route")
    fun getMapRouteOCM(@Body coordinatesOCM: CoordinatesOSM): Single<RouteResponseOCM>
}
