/*
 * Supplies the app's HTTP networking as Dagger singletons: two OkHttp clients, several Retrofit
 * instances, the service interfaces built from them, and a SocketManager. Several bindings share a
 * type (two OkHttpClients, many Retrofits, two TaxiServices), so each is told apart by a qualifier
 * annotation that consumers must repeat. Requests flow through AuthInterceptor and the REST logger
 * in the @Rest client, which every Retrofit here uses. Each service is created from the Retrofit
 * carrying the same qualifier. The @WebSocket client, with only its own logger, goes to
 * SocketManager. All Retrofits come from one private helper, so URL handling, the Rx adapter and
 * the Gson converter match everywhere.
 */
package com.lorrodex.di

import com.google.gson.Gson
import com.lorrodex.common.AuthInterceptor
import com.lorrodex.common.serverUrl
import com.lorrodex.network.GoogleRide
import com.lorrodex.network.OSM
import com.lorrodex.network.OSMRoute
import com.lorrodex.network.Rest
import com.lorrodex.network.SocketManager
import com.lorrodex.network.Taxi
import com.lorrodex.network.TaxiNode
import com.lorrodex.network.WebSocket
import com.lorrodex.network.services.OSMRouteService
import com.lorrodex.network.services.OSMService
import com.lorrodex.network.services.TaxiService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

@Module
object NetworkModule {

    @Provides
    @Singleton
    @JvmStatic
    @Rest
    fun provideRestOkHttpClient(
        authInterceptor: AuthInterceptor,
        @Rest httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // Application interceptors run in the order added, so the logger records each request
        // after AuthInterceptor has passed it on. retryOnConnectionFailure lets OkHttp retry
        // quietly after connection problems.
        return OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .addInterceptor(authInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    @Provides
    @Singleton
    @JvmStatic
    @WebSocket
    fun provideWebSocketOkHttpClient(
        @WebSocket httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // Unlike the REST client, this one has no AuthInterceptor and only the WS_LOGGER
        // interceptor.
        return OkHttpClient.Builder()
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    @Provides
    @Singleton
    @JvmStatic
    @Rest
    fun provideRestLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Timber.tag("REST_LOGGER").d(message)
            }
        })
        // BODY logs request and response lines, headers and bodies, all sent to Timber under the
        // REST_LOGGER tag.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

    @Provides
    @Singleton
    @JvmStatic
    @WebSocket
    fun provideWebSocketLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Timber.tag("WS_LOGGER").d(message)
            }
        })
        // The level matches the REST logger; only the tag differs, which keeps the two streams
        // separable in logs.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

    @Provides
    @Singleton
    @JvmStatic
    @Taxi
    fun provideTaxiRetrofit(
        @Rest okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit {
        return provideRetrofitWithUrl("https://api.cabservice.example/customer/", okHttpClient, gson)
    }

    @Provides
    @Singleton
    @JvmStatic
    @Taxi
    fun provideTaxiService(
        @Taxi retrofit: Retrofit
    ): TaxiService {
        // Retrofit.create returns a proxy that turns TaxiService's annotated methods into calls
        // against the @Taxi base address.
        return retrofit.create(TaxiService::class.java)
    }

    @Provides
    @Singleton
    @JvmStatic
    @TaxiNode
    fun provideTaxiNodeRetrofit(
        @Rest okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit {
        return provideRetrofitWithUrl("https://node.cabservice.example:3002/customer/", okHttpClient, gson)
    }

    @Provides
    @Singleton
    @JvmStatic
    @TaxiNode
    fun provideTaxiNodeService(
        @TaxiNode retrofit: Retrofit
    ): TaxiService {
        // This is the same TaxiService interface as the @Taxi binding, but it sends requests to
        // the @TaxiNode base address. Callers choose between them by qualifier.
        return retrofit.create(TaxiService::class.java)
    }

    @Provides
    @Singleton
    @JvmStatic
    @GoogleRide
    fun provideGoogleRideRetrofit(
        @Rest okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit {
        return provideRetrofitWithUrl("https://roads.googleapis.com/", okHttpClient, gson)
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideSocketManager(
        @WebSocket okHttpClient: OkHttpClient,
        gson: Gson
    ): SocketManager {
        // SocketManager receives the @WebSocket client and the same Gson instance that the
        // Retrofit converters use.
        return SocketManager(okHttpClient, gson)
    }

    private fun provideRetrofitWithUrl(
        url: String,
        okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit {
        // Every URL passes through serverUrl first, and Retrofit rejects a base URL that does not
        // end in '/'. The RxJava2 adapter lets service methods return RxJava 2 types. The
        // converter reuses the injected Gson, so all services share one serialization setup.
        return Retrofit.Builder()
            .baseUrl(serverUrl(url))
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    @Singleton
    @JvmStatic
    @OSM
    fun provideOSMRetrofit(
        @Rest okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit {
        return provideRetrofitWithUrl("https://osm.cabservice.example/", okHttpClient, gson)
    }

    @Singleton
    @Provides
    @JvmStatic
    @OSM
    fun provideOSMService(
        @OSM retrofit: Retrofit
    ): OSMService {
        return retrofit.create(OSMService::class.java)
    }

    @Provides
    @Singleton
    @JvmStatic
    @OSMRoute
    fun provideOSMRouteRetrofit(
        @Rest okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit {
        // This uses the same base address as the @Taxi Retrofit but is a separate singleton, and
        // it backs OSMRouteService.
        return provideRetrofitWithUrl("https://api.cabservice.example/customer/", okHttpClient, gson)
    }

    @Provides
    @Singleton
    @JvmStatic
    @OSMRoute
    fun provideOSMRouteService(
        @OSMRoute retrofit: Retrofit
    ): OSMRouteService {
        return retrofit.create(OSMRouteService::class.java)
    }
}
