/*
 * Keyboard, soft input mode and permission helpers for fragments. The helpers that go through
 * activity return null and do nothing while the fragment has no activity. The permission checks
 * call requireContext and throw IllegalStateException when the fragment is not attached.
 */
package com.lorrodex.common.utils

import android.content.pm.PackageManager
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.showKeyboard() = this.activity?.showKeyboard()

fun Fragment.hideKeyboard() = this.activity?.hideKeyboard()

/**
 * Passing only an adjust flag leaves the state part of the mode unspecified.
 */
fun Fragment.adjustNothing() =
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

/**
 * setSoftInputMode replaces the whole mode, so this sets both the state and the adjust flags.
 */
fun Fragment.hiddenAndPan() =
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

fun Fragment.adjustResize() =
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

fun Fragment.adjustPan() =
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

/**
 * STATE_ALWAYS_HIDDEN hides the keyboard whenever the window takes focus, while the STATE_HIDDEN
 * in hiddenAndPan does so only when the user moves forward to it.
 */
fun Fragment.adjustPanAlwaysHidden() =
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)


fun Fragment.isPermissionGranted(permission: String) =
    ContextCompat.checkSelfPermission(
        this.requireContext(),
        permission
    ) == PackageManager.PERMISSION_GRANTED

/**
 * Stops at the first permission that is not granted; an empty array returns true.
 */
fun Fragment.arePermissionsGranted(permissions: Array<String>): Boolean {
    permissions.forEach {
        if (ContextCompat.checkSelfPermission(
                this.requireContext(),
                it
            ) != PackageManager.PERMISSION_GRANTED
        ) return false
    }
    return true
}
