/*
 * A profile driver together with their car; neither may be null.
 */
package com.lorrodex.common.data

import com.lorrodex.common.data.car.Car
import com.lorrodex.common.data.driver.ProfileDriver

data class DriverProfile(
    val driver: ProfileDriver,
    val car: Car
)
