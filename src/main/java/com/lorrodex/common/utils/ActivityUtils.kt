/*
 * Hide or show the soft keyboard for the view that currently has focus in an activity. Each
 * returns null without touching the keyboard when the activity is null, nothing is focused, or the
 * service is not an InputMethodManager. Otherwise it returns the manager's Boolean result.
 */
package com.lorrodex.common.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity

fun FragmentActivity?.hideKeyboard() = this
    ?.takeIf { it.currentFocus != null }
    ?.getSystemService(Context.INPUT_METHOD_SERVICE)
    ?.let { it as? InputMethodManager }
    ?.hideSoftInputFromWindow(this?.currentFocus?.windowToken, 0)

fun FragmentActivity?.showKeyboard() = this
    ?.takeIf { it.currentFocus != null }
    ?.getSystemService(Context.INPUT_METHOD_SERVICE)
    ?.let { it as? InputMethodManager }
    ?.showSoftInput(this?.currentFocus, 0)

/**
 * Does the same as the FragmentActivity version; Kotlin picks that more specific overload for
 * FragmentActivity receivers and this one for other activities.
 */
fun Activity?.hideKeyboard() = this
    ?.takeIf { it.currentFocus != null }
    ?.getSystemService(Context.INPUT_METHOD_SERVICE)
    ?.let { it as? InputMethodManager }
    ?.hideSoftInputFromWindow(this?.currentFocus?.windowToken, 0)
