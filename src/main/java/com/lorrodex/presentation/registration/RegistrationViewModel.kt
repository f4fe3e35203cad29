/*
 * Submits a new user's registration and, on success, makes the map screen the navigation root. It
 * also opens the user agreement page through a view intent. The request's subscription joins the
 * inherited disposables, and errors go to handleError.
 */
package com.lorrodex.presentation.registration

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import com.lorrodex.network.ApiManager
import com.lorrodex.presentation.base.BaseRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class RegistrationViewModel @Inject constructor(
    private val apiManager: ApiManager,
    sharedPreferences: SharedPreferences,
    router: RoutingManager
) : BaseRoutableViewModel(
    sharedPreferences,
    router
) {

    /**
     * email and invitationCode may be null and are passed to the API as given, with no local
     * checks.
     */
    fun register(name: String, email: String?, invitationCode: String?) {
        disposables += apiManager.registration(name, email, invitationCode)
            .subscribeBy(
            onError = { handleError(it) },
            onSuccess = { setAsRoot("map_screen") }
        )

    }

    /**
     * The view is used only for its context, to start the view intent.
     */
    fun openUserAgreement(view: View) {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse("https://app.example/usloviya-polzovaniya")
        ContextCompat.startActivity(view.context, i, null)
    }


}
