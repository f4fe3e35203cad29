/*
 * Slide a view in from above and back out, using view animations whose fillAfter keeps the end
 * transform.
 */
package com.lorrodex.common.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

fun View.slideUp() {
    show()
    // Starts one view height above its place and ends in place; a view not yet laid out has height
    // 0 and does not visibly move.
    val animate = TranslateAnimation(0F, 0F, -height.toFloat(), 0F)
    animate.duration = 350
    animate.fillAfter = true
    startAnimation(animate)
}

fun View.slideDown() {
    // Views that are not VISIBLE are left alone, so a hidden view is not animated again.
    if (visibility == View.VISIBLE) {
        val animate = TranslateAnimation(
            0F,
            0F,
            0F,
            -height.toFloat()
        )
        animate.duration = 150
        animate.fillAfter = true
        animate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                // Runs after the 150 ms slide finishes.
                this@slideDown.disappear()
            }

            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        startAnimation(animate)
    }
}
