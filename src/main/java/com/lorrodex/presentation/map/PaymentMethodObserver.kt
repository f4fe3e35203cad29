/*
 * A property delegate that applies a new payment method, then refreshes the order state and
 * recalculates the estimated price.
 */
package com.lorrodex.presentation.map

import com.lorrodex.presentation.paymentway.PaymentMethod
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class PaymentMethodObserver(
        initialValue: PaymentMethod?,
        value: PaymentMethod?,
        private val model: MapViewModel
) : ObservableProperty<PaymentMethod?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: PaymentMethod?, newValue: PaymentMethod?) {
        // Runs on every assignment, even an unchanged one; null falls back to the view model's
        // initialPaymentMethod.
        model._paymentMethod = newValue ?: model.initialPaymentMethod
        model.updateOrderState()
        model.recalculateEstimatedPrice(true)
    }
}
