/*
 * Owns the Rx disposables and coroutine jobs that subclasses register, and onCleared releases
 * both. Disposables are cleared, and the job queue is drained, cancelling each job in order.
 */
package com.lorrodex.presentation.base

import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

import java.util.Queue
import java.util.concurrent.LinkedBlockingDeque

import kotlinx.coroutines.Job

abstract class BaseViewModel : ViewModel() {

    val disposables = CompositeDisposable()
    protected val jobs: Queue<Job> = LinkedBlockingDeque<Job>()

    override fun onCleared() {
        disposables.clear()

        while (jobs.peek() != null) {
            jobs.poll().cancel()
        }

        super.onCleared()
    }

}
