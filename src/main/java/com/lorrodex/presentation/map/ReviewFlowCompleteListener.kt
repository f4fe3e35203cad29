/*
 * Handles the result of a Play in-app review request. On success it launches the review flow on
 * activity with the returned ReviewInfo and attaches a ReviewFlowDoneListener. On failure it only
 * logs a debug message.
 */
package com.lorrodex.presentation.map

import android.app.Activity
import android.util.Log
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

internal class ReviewFlowCompleteListener(
    val fragment: MapFragment,
    private val reviewManager: ReviewManager,
    private val activity: Activity,
) : OnCompleteListener<ReviewInfo> {

    override fun onComplete(request: Task<ReviewInfo>) {
        if (request.isSuccessful) {
            val reviewInfo = request.result
            // The launch task completes whether or not a review dialog was actually shown, so the
            // done listener cannot tell if the user rated.
            val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener(ReviewFlowDoneListener(this))
        } else {
            Log.d("REVIEW", "requestReviewFlow: error intercepted!")
        }
    }
}
