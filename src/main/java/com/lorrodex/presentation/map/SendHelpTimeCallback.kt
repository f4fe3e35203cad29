/*
 * A shared stateless handler, passed where a callback on a help-time response is required.
 */
package com.lorrodex.presentation.map

import com.lorrodex.network.responses.BaseResponse

internal object SendHelpTimeCallback : (BaseResponse) -> Unit {

    // The response is ignored
    override fun invoke(it: BaseResponse) {
    }

}
