package com.lorrodex.presentation.map

import com.lorrodex.common.utils.sumy
import com.lorrodex.presentation.map.data.MapAddress
import io.reactivex.functions.Function

internal object LocationErrorFallback : Function<Throwable, MapAddress> {
    /**
     * Any error yields a FROM address at sumy's coordinates with empty text fields.
     */
    override fun apply(it: Throwable): MapAddress {
        return MapAddress(Focus.FROM, "", "", "", "", "", sumy.latitude, sumy.longitude)
    }
}
