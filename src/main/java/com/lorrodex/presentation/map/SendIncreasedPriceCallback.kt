/*
 * Forwards each changed price the callback receives to the given subject, so its subscribers see
 * the changes in arrival order.
 */
package com.lorrodex.presentation.map

import com.lorrodex.network.responses.ChangedPrice

import io.reactivex.subjects.PublishSubject

internal class SendIncreasedPriceCallback(
        private val publishSubject: PublishSubject<ChangedPrice>
) : (ChangedPrice) -> Unit {

    override fun invoke(it: ChangedPrice) = publishSubject.onNext(it)

}
