/*
 * Qualifier for telling apart bindings of one type, kept at runtime.
 */
package com.lorrodex.network

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class Rest
