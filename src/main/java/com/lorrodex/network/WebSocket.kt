/*
 * Qualifier annotation, kept at runtime, that tells apart injected bindings tagged with it.
 */
package com.lorrodex.network

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class WebSocket
