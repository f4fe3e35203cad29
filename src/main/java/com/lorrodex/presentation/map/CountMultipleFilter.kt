/*
 * Passes only the tick equal to ten times the car count, so two cars let tick 20 through.
 */
package com.lorrodex.presentation.map

import io.reactivex.functions.Predicate

internal class CountMultipleFilter(
    private val countCarFound: Int
) : Predicate<Long> {
    override fun test(it: Long) = it == (countCarFound * 10).toLong()
}
