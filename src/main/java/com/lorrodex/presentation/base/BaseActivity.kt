/*
 * Base for Dagger-injected activities. It localizes the context with a stored language, disposes
 * Rx subscriptions on destroy and offers a LiveData observe shortcut bound to the activity
 * lifecycle.
 */
package com.lorrodex.presentation.base

import android.content.Context
import android.preference.PreferenceManager

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.lorrodex.common.LanguageContextWrapper
import com.lorrodex.common.Languages
import com.lorrodex.common.getCurrentLocale

import dagger.android.support.DaggerAppCompatActivity

import io.reactivex.disposables.CompositeDisposable

abstract class BaseActivity : DaggerAppCompatActivity() {

    protected val disposables = CompositeDisposable()

    override fun attachBaseContext(newBase: Context) {
        val sp = PreferenceManager.getDefaultSharedPreferences(newBase)
        // A value of -1 means no language has been stored yet, so one is derived from the device
        // locale.
        val current = sp.getInt("current_language_v2", -1)
        if (current == -1) {
            val locale = getCurrentLocale(newBase).toString()
            // The locale string, such as "uk_UA", is matched by prefix against each isoCode. Any
            // locale that matches none of them falls back to Russian.
            val code = when {
                locale.startsWith(Languages.RUSSIAN.isoCode) -> Languages.RUSSIAN.code
                locale.startsWith(Languages.ENGLISH.isoCode) -> Languages.ENGLISH.code
                locale.startsWith(Languages.UKRAINIAN.isoCode) -> Languages.UKRAINIAN.code
                else -> Languages.RUSSIAN.code
            }
            // Storing the derived code means later launches skip detection and reuse this value.
            sp.edit {
                putInt("current_language_v2", code)
            }
            super.attachBaseContext(LanguageContextWrapper.wrap(newBase, Languages.getIsoCodeByCode(code)))
            return
        }
        super.attachBaseContext(LanguageContextWrapper.wrap(newBase, Languages.getIsoCodeByCode(current)))
    }

    override fun onDestroy() {
        // clear() disposes every subscription added by subclasses, and it runs before the
        // superclass teardown.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Uses this activity as the lifecycle owner, so observers stop receiving updates when it is
     * destroyed.
     */
    protected fun <T> LiveData<T>.observe(observer: Observer<T>) =
        observe(this@BaseActivity, observer)

}
