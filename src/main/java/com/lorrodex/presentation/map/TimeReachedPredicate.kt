/*
 * Rx filter that passes values at or above timeToMessage. For example, with 5, tick 5 passes and 4
 * does not.
 */
package com.lorrodex.presentation.map

import io.reactivex.functions.Predicate

private class TimeReachedPredicate(
    private val timeToMessage: Long
) : Predicate<Long> {
    override fun test(it: Long) = it >= timeToMessage
}
