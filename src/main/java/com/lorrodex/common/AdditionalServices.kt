package com.lorrodex.common

/**
 * Ids of the additional services an order can ask for (the order dialog sends its position + 1).
 */
enum class AdditionalServices(val code: Int) {
    BAGGAGE(1),
    PET_TRANSPORTATION(2),
    SILENT_DRIVER(3),
    NOT_SMOKER(4)
}
