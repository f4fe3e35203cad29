/*
 * Logs each incoming string and writes it to the search sheet label; the result is Unit, so
 * nothing useful flows on.
 */
package com.lorrodex.presentation.map

import android.util.Log

import io.reactivex.functions.Function

internal class SearchTextUpdater(
    private val sheetLambda: SearchForDriverSheetCallback
) : Function<String, Unit> {
    override fun apply(it: String) {
        Log.d("showSearchForDriver4", it)
        sheetLambda.fragment.binding.searchingForDriverSheet.tvSearchDriver.text = it
    }
}
