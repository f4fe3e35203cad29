/*
 * Holds one trip as received through Gson, with JSON keys bound by the SerializedName annotations,
 * and lets it move between Android components as a Parcel. writeToParcel and the Parcel
 * constructor must handle the twelve fields in the same order, because a Parcel carries no field
 * names and a mismatch shifts every later value. CREATOR connects that constructor to the
 * framework.
 */
package com.lorrodex.common.data.trips

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lorrodex.common.data.Arrival
import com.lorrodex.common.data.Evos
import com.lorrodex.common.data.TripCoordinate
import com.lorrodex.common.data.car.Car
import com.lorrodex.common.data.driver.Driver
import com.lorrodex.common.data.payment.EstimatedPayment
import com.lorrodex.common.data.user.User
import java.io.Serializable

/**
 * Only id, coordinates, payment and arrival must be given; every other field defaults to null when
 * a trip is built in code.
 */
data class NewTrip (
    @SerializedName("id")
    val id: Int,
    @SerializedName("coordinates")
    val coordinates: ArrayList<TripCoordinate>,
    @SerializedName("payment")
    val payment: EstimatedPayment,
    @SerializedName("arrival")
    val arrival: Arrival,
    @SerializedName("services")
    val services: ArrayList<Int>? = null,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("user")
    val user: User? = null,
    @SerializedName("evos")
    val evos: Evos? = null,
    @SerializedName("driver")
    val driver: Driver? = null,
    @SerializedName("car")
    val car: Car? = null,
    @SerializedName("timings")
    val timings: Timings? = null,
    @SerializedName("finishTime")
    val finishTime: TimeDoneTrip? = null
) : Serializable, Parcelable {

    /**
     * Reads values back in exactly the order writeToParcel wrote them. The !! on payment and
     * arrival throws if either reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        ArrayList<TripCoordinate>().apply {
            parcel.readList(this, TripCoordinate::class.java.classLoader)
        },
        parcel.readParcelable<EstimatedPayment>(EstimatedPayment::class.java.classLoader)!!,
        parcel.readParcelable<Arrival>(Arrival::class.java.classLoader)!!,
        ArrayList<Int>().apply {
            // A null services list is written with a negative length, so readList adds nothing
            // here and the list comes back empty rather than null.
            parcel.readList(this, Int::class.java.classLoader)
        },
        parcel.readString(),
        parcel.readParcelable(User::class.java.classLoader),
        parcel.readParcelable(Evos::class.java.classLoader),
        parcel.readParcelable(Driver::class.java.classLoader),
        parcel.readParcelable(Car::class.java.classLoader),
        parcel.readParcelable(Timings::class.java.classLoader),
        parcel.readParcelable(TimeDoneTrip::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeList(coordinates)
        parcel.writeParcelable(payment, flags)
        parcel.writeParcelable(arrival, flags)
        parcel.writeList(services)
        parcel.writeString(comment)
        parcel.writeParcelable(user, flags)
        parcel.writeParcelable(evos, flags)
        parcel.writeParcelable(driver, flags)
        parcel.writeParcelable(car, flags)
        parcel.writeParcelable(timings, flags)
        parcel.writeParcelable(finishTime, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework looks up this companion by the name CREATOR to rebuild trips from a Parcel;
     * newArray returns an array of nulls of the given size.
     */
    companion object CREATOR : Parcelable.Creator<NewTrip> {
        override fun createFromParcel(parcel: Parcel): NewTrip {
            return NewTrip(parcel)
        }

        override fun newArray(size: Int): Array<NewTrip?> {
            return arrayOfNulls(size)
        }
    }

}
