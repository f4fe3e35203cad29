/*
 * When invoked, subscribes the held count observer to carsCount under the binding's lifecycle
 * owner, and does nothing if there is no owner.
 */
package com.lorrodex.presentation.map

import androidx.lifecycle.Observer

import kotlin.jvm.internal.Ref

internal class ObserverAttacher(
    private val sheetLambda: SearchForDriverSheetCallback,
    private val observer: Ref.ObjectRef<Observer<Int>?>
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // The observer holder must be filled before this runs, or it throws
        // UninitializedPropertyAccessException.
        sheetLambda.fragment.binding.lifecycleOwner?.let { lifecycleOwner ->
            sheetLambda.fragment.carsCount.observe(
                lifecycleOwner,
                observer.element
                    ?: throw UninitializedPropertyAccessException("lateinit property observer has not been initialized")
            )
        }
    }
}
