/*
 * A no-argument callback that does nothing when invoked, for callers that need an empty action.
 */
package com.lorrodex.presentation.map

private object TariffAdapterNoOp : () -> Unit {
    override fun invoke() {
    }
}
