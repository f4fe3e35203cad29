package com.lorrodex.common

/**
 * Debt Payment Execution Statuses
 */
enum class DebtPaymentExecutionStatus(val code: Int) {
    /** Debt Payment Execution Status: Не оплачено */
    NOT_PAID(1),
    /** Debt Payment Execution Status: Оплачено в работе */
    IN_PROGRESS(2),
    /** Debt Payment Execution Status: Ошибка оплаты */
    ERROR(3)
}
