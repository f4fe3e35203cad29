/*
 * Wraps a Socket.IO client that sends a login with a token on each connect event, decodes named
 * server events with Gson into Message subtypes and pushes them into one PublishSubject. connect
 * must run before any emit, because sendLogin and requestNearbyCars do nothing while the socket is
 * null. Consumers read either the whole stream as a Flowable or one subtype on the main thread.
 * Events that arrive before anyone subscribes are lost, because a PublishSubject does not replay.
 */
package com.lorrodex.network

import com.google.gson.Gson
import com.lorrodex.network.responses.BaseResponse
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.socket.client.IO
import io.socket.client.Socket
import okhttp3.OkHttpClient
import org.json.JSONObject
import timber.log.Timber

class SocketManager(
    private val okHttpClient: OkHttpClient,
    private val gson: Gson
) {

    private var socket: Socket? = null
    /**
     * True only when a socket exists and reports itself connected, so it is false before the first
     * connect.
     */
    val connectionStatus: Boolean get() = socket?.connected() == true

    private val subject: PublishSubject<Message> = PublishSubject.create<Message>()

    /**
     * Because this is a getter, each call builds a new options object; websocket comes before
     * polling in the transport list.
     */
    private val options: IO.Options
        get() {
            return IO.Options().apply {
                callFactory = okHttpClient
                transports = arrayOf("websocket", "polling")
            }
        }

    init {
        // Sets the library-wide default call factory, so sockets built without these options also
        // use this client.
        IO.setDefaultOkHttpCallFactory(okHttpClient)
    }

    fun connect(uri: String, token: String) {
        Timber.d("Connecting")
        // Old listeners are removed before the old socket is replaced, so its handlers cannot keep
        // posting into the shared subject.
        socket?.off()
        socket?.disconnect()
        socket = IO.socket(uri, options)

        // The token captured by this lambda is sent again on each connect event.
        socket?.on(Socket.EVENT_CONNECT) {
            Timber.d("Driver socket EVENT_CONNECT:::emit")
            sendLogin(token)
        }

        socket?.on(AUTH){
            Timber.d("Authenticated")
            Timber.d("Driver socket AUTH:::emit")
        }
        // Errors are only logged and never reach subscribers.
        socket?.on(ERROR) {
            val baseResponse = getModel<BaseResponse>(it, ERROR)
            Timber.d("Driver socket ERROR:::${baseResponse?.error?.message} code:;${baseResponse?.error?.code} ")
        }
        socket?.on(APPROACH_CAR) {
            Timber.d("Driver socket APPROACH_CAR:::emit")
            postMessage(getModel<Message.ApproachingCar>(it, APPROACH_CAR))
        }
        socket?.on(FOUND_CAR) {
            Timber.d("Driver socket FOUND_CAR:::emit")
            postMessage(getModel<Message.FoundCar>(it, FOUND_CAR))
        }
        socket?.on(CAR_NOT_FOUND) {
            postMessage(getModel<Message.CarNotFound>(it, CAR_NOT_FOUND))
        }
        socket?.on(NEARBY_CARS) {
            Timber.d("Driver socket NEARBY_CARS:::emit")
            postMessage(getModel<Message.NearbyCars>(it, NEARBY_CARS))
        }
        socket?.on(FINISH_ORDER) {
            postMessage(getModel<Message.FinishOrder>(it, FINISH_ORDER))
        }
        socket?.on(DRIVER_REFUSE_ORDER) {
            Timber.d("Driver refuse order")
            postMessage(getModel<Message.DriverRefused>(it, DRIVER_REFUSE_ORDER))
        }
        socket?.on(DRIVER_IN_PLACE) {
            postMessage(getModel<Message.DriverInPlace>(it, DRIVER_IN_PLACE))
        }
        // carIsWaiting decodes into the same DriverInPlace type as carArrived, so DriverInPlace
        // listeners get both events and cannot tell them apart.
        socket?.on(CAR_IS_WAITING) {
            postMessage(getModel<Message.DriverInPlace>(it, CAR_IS_WAITING))
        }
        socket?.on(DRIVER_ON_THE_WAY) {
            postMessage(getModel<Message.DriverOnTheWay>(it, DRIVER_ON_THE_WAY))
        }
        socket?.on(PENDING_PAYMENT) {
            postMessage(getModel<Message.PendingPayment>(it, PENDING_PAYMENT))
        }
        socket?.on(NOT_ENOUGH_MONEY) {
            postMessage(getModel<Message.DriverNotEnoughMoney>(it, NOT_ENOUGH_MONEY))
        }

        // All handlers are registered before connecting, so no early event arrives before its
        // handler exists.
        socket?.connect()

    }

    /**
     * Listeners and the socket instance are kept, so connectionStatus turns false and a later
     * connect replaces them.
     */
    fun disconnect() {
        Timber.d("Disconnecting")
        socket?.disconnect()
        Timber.d("Driver socket Disconnecting:::emit")
    }


    private fun sendLogin(token: String?) {
        socket?.emit(
            LOGIN,
            mapOf("token" to token).constructJson()
        )
    }

    fun requestNearbyCars(lat: Double, lng: Double,
                          restartSubscribe: Boolean = true, tariffId: Int) {
        Timber.d("Request nearby cars with the following coordinates: $lat $lng")
        socket?.emit(
            REQUEST_NEARBY_CARS,
            mapOf(
                "latitude" to lat,
                "longitude" to lng,
                "restartSubscribe" to restartSubscribe,
                "tariffGroupId" to tariffId
            ).constructJson()
        )
    }

    fun observe(): Flowable<Message> {
        // LATEST keeps only the newest undelivered message when a subscriber falls behind.
        return subject.toFlowable(BackpressureStrategy.LATEST)
    }

    fun <T : Message> listen(eventType: Class<T>): Observable<T> {
        // The filter matches by runtime class, so subclasses of eventType also pass, and delivery
        // moves to the Android main thread.
        return subject.ofType(eventType).observeOn(AndroidSchedulers.mainThread())
    }

    private fun <T: Message> postMessage(model: T?) {
        // A null from a failed decode is dropped instead of emitted.
        model?.let { subject.onNext(it) }
    }


    /**
     * Each entry becomes one key, so mapOf("latitude" to 50.4) yields a JSONObject holding
     * latitude 50.4.
     */
    private fun <T> Map<String, T>.constructJson() = if (isEmpty()) {
        JSONObject()
    } else {
        val json = JSONObject()
        this.forEach {
            json.put(it.key, it.value)
        }
        json
    }

    private fun Any.constructJson() = gson.toJson(this).run { JSONObject(this) }

    private inline fun <reified T> getModel(input: Array<out Any?>, event: String): T? {
        // Expects the first event argument to be a JSONObject; the index and cast run before the
        // try, so their exceptions are not caught here.
        val text = (input[0] as JSONObject).toString()
        return try {
            Timber.d("Received malformed JSON: $text -$event")
            // Any exception while parsing yields null, which postMessage then ignores.
            gson.fromJson(text, T::class.java)
        } catch (e: Exception) {
            Timber.e(e, "Received malformed JSON: $text")
            null
        }
    }

    companion object {
        /**
         * Socket.IO routes by event name, so these strings must match the server's names exactly.
         */
        private const val LOGIN = "login"

        // client emmiter
        private const val REQUEST_NEARBY_CARS = "submitCoordinates"
        private const val NEARBY_CARS_UNSUBSCRIBE = "unSubscribeFromNearestCars"

        //driver event name
        private const val APPROACH_CAR = "approachCar"
        private const val FOUND_CAR = "foundCar"
        private const val ERROR = "errors"
        private const val CAR_NOT_FOUND = "carNotFound"
        private const val NEARBY_CARS = "nearestCars"
        private const val FINISH_ORDER = "finishOrder"
        private const val DRIVER_REFUSE_ORDER = "driverRefuseOrder"
        private const val DRIVER_IN_PLACE = "carArrived"
        private const val CAR_IS_WAITING = "carIsWaiting"
        private const val DRIVER_ON_THE_WAY = "driverOnTheWay"
        private const val PENDING_PAYMENT = "pendingPayment"
        private const val NOT_ENOUGH_MONEY = "notEnoughMoney"
        private const val AUTH = "auth"


    }
}
