/*
 * Sealed error type with two cases: Error wraps any Throwable, and ApiError carries a server Error
 * object that may be null.
 */
package com.lorrodex.network

sealed class HubException : Exception() {

    data class Error(val exception: Throwable) : HubException()

    data class ApiError(val error: com.lorrodex.common.data.Error?) : HubException()
}
