/*
 * Defines a custom Dagger scope: scoped bindings are shared within one component instance.
 */
package com.lorrodex.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
