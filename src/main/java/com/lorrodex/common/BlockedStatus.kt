package com.lorrodex.common

/**
 * Why a BLOCKED user is blocked: by an administrator, or for an unpaid debt.
 */
enum class BlockedStatus(val code: Int) {
    ADMIN(1),
    DEBT(2)
}
