package com.lorrodex.common.data

import com.lorrodex.common.data.car.Car
import com.lorrodex.common.data.driver.Driver

/**
 * The trip a debt comes from: when ([time], ms), how much ([sum]), where, who drove, and how its
 * payment goes ([executionStatus], a DebtPaymentExecutionStatus code).
 */
data class BlockedData(
    val time: Long,
    val sum: Double,
    val startAddress: TripCoordinate,
    val finishAddress: TripCoordinate?,
    val driver: Driver?,
    val car: Car?,
    val executionStatus: Int
)
