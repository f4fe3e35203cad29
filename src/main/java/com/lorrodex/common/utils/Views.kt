package com.lorrodex.common.utils

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * The view keeps its place in the layout.
 */
fun View.hide() {
    visibility = View.INVISIBLE
}

/**
 * The view gives up its place in the layout.
 */
fun View.disappear() {
    visibility = View.GONE
}

fun show(vararg views: View) = views.forEach { it.show() }

fun hide(vararg views: View) = views.forEach { it.hide() }

fun disappear(vararg views: View) = views.forEach { it.disappear() }

fun viewsVISIBLE(views: Array<out View>) = views.forEach { it.show() }

fun viewsGONE(views: Array<out View>) = views.forEach { it.disappear() }
