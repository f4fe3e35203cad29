/*
 * Retrofit interface for place search, reverse location lookup and driving routes. Each call emits
 * one decoded value or an error through an RxJava Single.
 */
package com.lorrodex.network.services

import com.lorrodex.common.data.osm.PlaceOSM
import com.lorrodex.common.data.osm.RouteDataOSM
import com.lorrodex.network.requests.AutocompleteRequest
import com.lorrodex.network.requests.LocationDeterminationRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface OSMService {
    /**
     * With no leading slash, this path is appended to the base URL's own path.
     */
    @POST("geo-live/search")
    fun autocomplete(@Body autocompleteRequest: AutocompleteRequest): Single<List<PlaceOSM>>

    @POST("geo-live/reverse")
    fun resolveLocation(@Body locationDeterminationRequest: LocationDeterminationRequest): Single<PlaceOSM>

    /**
     * Each point is written longitude first, then latitude. The origin comes before the semicolon
     * and the destination after it, so swapping the arguments moves the points.
     */
    @GET("osrm/route/v1/driving/{lonX},{latX};{lonY},{latY}")
    fun route(@Path("lonX") lonX: Double,
              @Path("latX") latX: Double,
              @Path("lonY") lonY: Double,
              @Path("latY") latY: Double): Single<RouteDataOSM>
}
