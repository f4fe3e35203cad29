/*
 * The three states the finished trips list exposes through loadState: loading, loaded and failed.
 */
package com.lorrodex.presentation.trips

sealed class StateLoad {
    object Load : StateLoad()
    object Success : StateLoad()
    object Error : StateLoad()
}
