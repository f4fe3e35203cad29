/*
 * Backs a settings screen by streaming the stored current user from the local database into
 * userInfo, keeping sound, vibration and language preferences in SharedPreferences, and syncing
 * the language with the server. getLanguage loads the server's language code into languageData,
 * onLanguageSelected sends a newly chosen code, and getCheckedButtonId maps languageData back to a
 * radio button id. Network errors from either call go to handleError.
 */
package com.lorrodex.presentation.settings

import android.app.Application
import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorrodex.R
import com.lorrodex.common.Languages
import com.lorrodex.common.utils.boolean_
import com.lorrodex.common.utils.int_
import com.lorrodex.network.ApiManager
import com.lorrodex.persistence.HubDatabase
import com.lorrodex.persistence.data.User
import com.lorrodex.presentation.base.BaseAndroidRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class SettingsViewModel @Inject constructor(private val api: ApiManager,
                                            private val hubDatabase: HubDatabase,
                                            sharedPreferences: SharedPreferences,
                                            router: RoutingManager,
                                            application: Application
) : BaseAndroidRoutableViewModel(application, sharedPreferences, router) {

    private val _userInfo: MutableLiveData<User> = MutableLiveData()
    val userInfo: LiveData<User> get() = _userInfo

    /**
     * Set to true on any selection, even when the id matches none of the three language buttons.
     */
    var languageSelected = false

    init {
        // When no "current_user" key is stored, -1 is passed to the DAO query unchanged.
        val userId = sharedPreferences.getInt("current_user", -1)
        Timber.d("Getting info about user with id: $userId")
        // Rows arrive on an io thread, so postValue is used rather than setValue.
        disposables += hubDatabase
            .usersDao()
            .getFlowableUser(userId)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = _userInfo::postValue,
                onError = Timber::e
            )
    }

    /**
     * Falls back to the Russian code when the key is absent; setLanguage does not write this
     * preference.
     */
    var languages by sharedPreferences.int_("current_language_v2", Languages.RUSSIAN.code)
    var vibro by sharedPreferences.boolean_("vibro_enabled", true)
    var sound by sharedPreferences.boolean_("sound_enabled", true)
    val languageData = MutableLiveData<Int>()

    /**
     * languageData is posted only when the code differs from its current value, so observers are
     * not re-notified with the same code.
     */
    private fun setLanguage(languageCode: Int) {
        disposables += api
            .setLanguage(languageCode)
            .subscribeBy(
                onError = this::handleError,
                onSuccess = { languageCode.takeIf { it != languageData.value }?.let(languageData::postValue) }
            )
    }

    fun getLanguage() {
        disposables += api.getLanguage()
            .map{ it.language }
            .subscribeBy(
                onError = this::handleError,
                onSuccess = languageData::postValue
            )
    }

    fun onLanguageSelected(id: Int) {
        languageSelected = true
        when (id) {
            R.id.language_en -> setLanguage(Languages.ENGLISH.code)
            R.id.language_ru -> setLanguage(Languages.RUSSIAN.code)
            R.id.language_ua -> setLanguage(Languages.UKRAINIAN.code)
        }
    }

    fun setSoundEnabled(enabled: Boolean) {
        sound = enabled
    }

    fun setVibroEnabled(enabled: Boolean) {
        vibro = enabled
    }

    /**
     * Returns 0 while languageData is unset, for example before getLanguage succeeds, or when it
     * holds an unlisted code.
     */
    fun getCheckedButtonId(): Int {
        return when (languageData.value) {
            Languages.ENGLISH.code -> R.id.language_en
            Languages.RUSSIAN.code -> R.id.language_ru
            Languages.UKRAINIAN.code -> R.id.language_ua
            else -> 0
        }
    }

    fun openProfileScreen() = navigateTo("profile_screen")
}
