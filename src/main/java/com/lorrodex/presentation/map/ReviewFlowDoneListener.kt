package com.lorrodex.presentation.map

import android.util.Log
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

/**
 * Runs when the in-app review flow ends, however it ended; the review then counts as done.
 */
internal class ReviewFlowDoneListener(
    private val listener: ReviewFlowCompleteListener
) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        Log.d("REVIEW", "requestReviewFlow: flow done")
        listener.fragment.viewModel.appReviewDone = true
    }
}
