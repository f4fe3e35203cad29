package com.lorrodex.common

import android.content.SharedPreferences
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the token stored at sign-in to every REST call: `Authorization: Bearer <token>`. Calls made
 * while no token is stored go out without it.
 */
class AuthInterceptor @Inject constructor(
    private val preferences: SharedPreferences
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = preferences.getString("token", null)
        val request = if (token.isNullOrEmpty()) chain.request() else chain.request().newBuilder()
            .header("Authorization", "Bearer $token")
            .build()
        return chain.proceed(request)
    }
}
