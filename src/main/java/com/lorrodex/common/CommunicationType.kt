/*
 * Pairs each contact channel with an integer code: phone call 0, message 1.
 */
package com.lorrodex.common

enum class CommunicationType(val code: Int) {
    PHONE_CALL(0),
    MESSAGE(1)
}
