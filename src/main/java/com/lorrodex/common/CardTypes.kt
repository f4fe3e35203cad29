/*
 * Pairs each card brand with an integer code: VISA 0, MASTERCARD 1.
 */
package com.lorrodex.common

enum class CardTypes(val code: Int) {
    VISA(0),
    MASTERCARD(1)
}
