/*
 * Maps a FoundCar message to its integer id and discards every other field.
 */
package com.lorrodex.presentation.map

import com.lorrodex.network.Message

import io.reactivex.functions.Function

internal object SearchForDriverFoundCarIdMapper : Function<Message.FoundCar, Int> {
    override fun apply(it: Message.FoundCar): Int =
        it.id
}
