package com.lorrodex.bus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app's event bus: what is published reaches those listening at that moment.
 */
object RxBus {

    private val subject = PublishSubject.create<Any>().toSerialized()

    fun publish(event: Any) = subject.onNext(event)

    fun <T> listen(eventType: Class<T>): Observable<T> = subject.ofType(eventType)
}
