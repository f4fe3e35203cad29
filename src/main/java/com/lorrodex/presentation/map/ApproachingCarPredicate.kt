/*
 * Filters approaching-car messages so that only those for the given trip pass.
 */
package com.lorrodex.presentation.map

import com.lorrodex.common.data.trips.NewTrip
import com.lorrodex.network.Message
import io.reactivex.functions.Predicate

internal class ApproachingCarPredicate(val trip: NewTrip) : Predicate<Message.ApproachingCar> {

    override fun test(message: Message.ApproachingCar): Boolean {
        // Matches on id alone; no other message field is compared.
        return message.id == trip.id
    }
}
