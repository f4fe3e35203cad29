/*
 * Exposes the current user's stored record as LiveData and sends profile changes to the API. On
 * construction it reads the current user id from shared preferences and subscribes to that user's
 * database flowable on the IO scheduler, posting every emission to _userInfo. Profile update,
 * avatar deletion and a return from the photo viewer never write _userInfo themselves; they
 * publish UpdateUserInfoEvent on RxBus. Every subscription is added to the inherited disposables.
 */
package com.lorrodex.presentation.profile

import android.app.Application
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import be.multimedium.ciceron_3_to_x.cicerone.result.ResultListener
import com.lorrodex.bus.RxBus
import com.lorrodex.bus.UpdateUserInfoEvent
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

class ProfileViewModel @Inject constructor(
    private val apiManager: ApiManager,
    hubDatabase: HubDatabase,
    application: Application,
    sharedPreferences: SharedPreferences,
    router: RoutingManager
) : BaseAndroidRoutableViewModel(application, sharedPreferences, router) {

    private val _userInfo: MutableLiveData<User> = MutableLiveData()
    val userInfo: LiveData<User>
        get() = _userInfo

    init {
        // With no stored "current_user" key the id is -1, and the database query is still made
        // with that id.
        val currentUserId = sharedPreferences.getInt("current_user", -1)
        Timber.d("Getting info about user with id: $currentUserId")
        disposables += hubDatabase.usersDao()
            .getFlowableUser(currentUserId)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { _userInfo.postValue(it) }
            )
    }

    /**
     * The parameters arrive as email then name, but the API call takes them as name then email.
     */
    fun updateUserInfo(email: String, name: String) {
        disposables += apiManager
            .updateUserProfile(name, email)
            .subscribeBy(
                onError = this@ProfileViewModel::handleError,
                onSuccess = { RxBus.publish(UpdateUserInfoEvent()) }
            )
    }

    fun deleteAvatar() {
        disposables += apiManager.deleteUserAvatar()
            .subscribeBy(
                onError = this::handleError,
                onSuccess = { RxBus.publish(UpdateUserInfoEvent()) }
            )
    }

    /**
     * Opens the viewer with request code 0, and the listener publishes the refresh event whatever
     * result comes back.
     */
    fun openPhotoViewer(uri: Uri) = navigateForResult(
        "photo_viewer_screen", uri, 0,
        ResultListener {
            RxBus.publish(UpdateUserInfoEvent())
        }
    )
}
