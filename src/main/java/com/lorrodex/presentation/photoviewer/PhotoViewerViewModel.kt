/*
 * Uploads the image at the given Uri as the user's avatar. On success it leaves the screen with
 * PhotoViewerFragment.RESULT_CODE and a null result. Failures go to handleError.
 */
package com.lorrodex.presentation.photoviewer

import android.content.SharedPreferences
import android.net.Uri

import com.lorrodex.network.ApiManager
import com.lorrodex.presentation.base.BaseRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import java.io.File

import javax.inject.Inject

class PhotoViewerViewModel @Inject constructor(
    private val api: ApiManager,
    sharedPreferences: SharedPreferences,
    router: RoutingManager
) : BaseRoutableViewModel(sharedPreferences, router) {

    fun sendPhoto(uri: Uri) {
        // uri.path is opened directly as a File, so the Uri must point at a local file path.
        disposables += api.uploadUserAvatar(File(uri.path)).subscribeBy(
            onError = ::handleError,
            onSuccess = {
                exitWithResult(PhotoViewerFragment.RESULT_CODE, null)
            }
        )
    }
}
