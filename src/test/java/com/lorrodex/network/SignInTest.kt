/*
 * Builds the REST stack with NetworkModule and signs in through MixedApiManager. One OkHttpClient
 * carries AuthInterceptor, which reads the default SharedPreferences, and all four Retrofit
 * services share it. The flow sends the phone and reads the sent code from the server's outbox. It
 * then checks that a wrong code and a profile request without a token fail with their error codes.
 * Last, it stores the token and fetches the profile. Work scheduled on the Rx main thread is moved
 * to the trampoline, so blockingGet runs without a looper.
 */
package com.lorrodex.network

import android.os.Bundle
import android.preference.PreferenceManager
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.lorrodex.common.AuthInterceptor
import com.lorrodex.common.GsonListAdapter
import com.lorrodex.common.PushMessageSerializer
import com.lorrodex.common.serverUrl
import com.lorrodex.di.NetworkModule
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Signs in through ApiManager as the app wires it (NetworkModule, AuthInterceptor, the server
 * setting), against the replacement server that tools/test.sh starts.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

  /**
   * These are the preferences AuthInterceptor reads, so a token written here authenticates later
   * requests.
   */
  private val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
  private val gson = GsonBuilder()
    .registerTypeHierarchyAdapter(List::class.java, GsonListAdapter())
    .registerTypeHierarchyAdapter(Bundle::class.java, PushMessageSerializer())
    .create()
  /**
   * One client, shared by every Retrofit instance below.
   */
  private val client = NetworkModule.provideRestOkHttpClient(AuthInterceptor(prefs), NetworkModule.provideRestLoggingInterceptor())
  private val api: ApiManager = MixedApiManager(
    NetworkModule.provideTaxiNodeService(NetworkModule.provideTaxiNodeRetrofit(client, gson)),
    NetworkModule.provideTaxiService(NetworkModule.provideTaxiRetrofit(client, gson)),
    NetworkModule.provideOSMService(NetworkModule.provideOSMRetrofit(client, gson)),
    NetworkModule.provideOSMRouteService(NetworkModule.provideOSMRouteRetrofit(client, gson))
  )

  init {
    // Runs main-thread work on the calling thread. reset() removes this hook after each test so it
    // does not carry over.
    RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
  }

  @After fun reset() = RxAndroidPlugins.reset()

  // blockingGet wraps the (checked) HubException in a RuntimeException.
  private fun errorCode(call: () -> Any): Int? =
    (runCatching(call).exceptionOrNull()?.cause as? HubException.ApiError)?.error?.code

  /**
   * Reads the control outbox with a plain OkHttpClient that has no auth interceptor. The "+" is
   * encoded as %2B so the query does not read it as a space.
   */
  private fun lastCode(phone: String): String {
    val outbox = OkHttpClient().newCall(
      Request.Builder().url(serverUrl("https://api.cabservice.example/control/outbox?phone=${phone.replace("+", "%2B")}")).build()
    ).execute().body()!!.string()
    // Takes the newest message's code. last() throws if the outbox holds no message for this
    // phone.
    return JsonParser.parseString(outbox).asJsonObject["messages"].asJsonArray.last().asJsonObject["code"].asString
  }

  @Test fun signInWithTheCodeSent() {
    val phone = "+380501112233"
    assertTrue(api.sendPhone(phone, 1).blockingGet().isSuccess)
    val code = lastCode(phone)

    // Picks a code that is sure to differ from the real one: "1111" when the sent code is "0000",
    // otherwise "0000". The server answers with error code 16.
    assertEquals(16, errorCode { api.confirmCode(phone, if (code == "0000") "1111" else "0000").blockingGet() })
    // With no token stored yet, the profile call fails with 401.
    assertEquals(401, errorCode { api.getUserProfile().blockingGet() })

    // commit writes at once, so the interceptor sees the token on the very next request.
    prefs.edit().putString("token", api.confirmCode(phone, code).blockingGet().authorizationToken).commit()
    assertEquals(phone, api.getUserProfile().blockingGet().user.phone)
  }
}
