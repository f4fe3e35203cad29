/*
 * Returns a NearbyCars message's nearestCars list as is, after a Timber debug line recording how
 * many cars it holds.
 */
package com.lorrodex.presentation.map

import com.lorrodex.network.Message

import io.reactivex.functions.Function

import timber.log.Timber

internal object SearchForDriverNearbyCarsMapper : Function<Message.NearbyCars, List<Message.Car>> {
    override fun apply(it: Message.NearbyCars): List<Message.Car> =
        it.nearestCars.also { cars ->
            Timber.d("Nearby cars found,driver: ${cars.size}")
        }
}
