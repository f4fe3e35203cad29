/*
 * Runs the registration form, where the user enters a name, an optional promo code and accepts the
 * terms before `viewModel.register` is called. Facebook or Google sign-in can prefill the name and
 * supply the email. A Facebook result reaches `onActivityResult`, goes through `fbCallbackManager`
 * into `fbCallback`, and then to a Graph request. A Google result is read directly in
 * `onActivityResult`. Both paths end in `fillInUserData`. Every text or checkbox change calls
 * `checkButtonState`, which recomputes validity and sets whether the register button is enabled.
 */
package com.lorrodex.presentation.registration

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.lorrodex.R
import com.lorrodex.common.utils.adjustPan
import com.lorrodex.common.utils.adjustResize
import com.lorrodex.common.utils.hideKeyboard
import com.lorrodex.databinding.RegistrationFragmentBinding
import com.lorrodex.presentation.base.BaseFragment
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.rxkotlin.plusAssign
import org.json.JSONException
import timber.log.Timber

class RegistrationFragment : BaseFragment() {
    companion object {
        private const val GOOGLE_REQUEST_CODE = 42
        /**
         * The whole string must be letters from A–Z or the Cyrillic capital range, each optionally
         * followed by one whitespace character, and lowercase Latin letters also match. For
         * example, "Ann Lee" matches, while "Ann  Lee" (two spaces) and "Ann2" do not.
         */
        private val nameRegex = Regex("^([A-Z\u0410-\u042F]\\s?)+$", RegexOption.IGNORE_CASE)
    }

    private lateinit var viewModel: RegistrationViewModel
    private lateinit var binding: RegistrationFragmentBinding
    /**
     * Set only by `fillInUserData`, and it stays null if the name is typed by hand. It is passed
     * unchanged to `register`.
     */
    private var email: String? = null
    private lateinit var fbCallbackManager: CallbackManager
    /**
     * Registered with `LoginManager` in `onCreate` and reached through `fbCallbackManager` from
     * `onActivityResult`.
     */
    private val fbCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult?) {
            if (result != null) {
                // Asks the Graph "me" endpoint for only the name and email fields, and the lambda
                // runs when the async response arrives.
                val request = GraphRequest.newMeRequest(
                    result.accessToken
                ) { jsonObject, _ ->
                    var mail = ""
                    // A response without an email field throws `JSONException`, so `mail` stays ""
                    // and the registration continues without it.
                    try {
                        mail = jsonObject?.getString("email") ?: ""
                    } catch (e: JSONException) {
                    }
                    fillInUserData(jsonObject?.getString("name"), mail)
                }
                val parameters = Bundle()
                parameters.putString("fields", "name,email")
                request.parameters = parameters
                request.executeAsync()
            }
        }

        override fun onCancel() {
        }

        override fun onError(error: FacebookException?) {
            if (error != null && error.message != null) {
                Toast.makeText(requireContext(), error.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
    private lateinit var googleSignInClient: GoogleSignInClient
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(RegistrationViewModel::class.java)
        // The SDK must be initialized before `CallbackManager` and `LoginManager` are used below.
        if (!FacebookSdk.isInitialized()) {
            Timber.d("fb sdk is not initialized")
            FacebookSdk.sdkInitialize(requireContext().applicationContext)
        }
        fbCallbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(fbCallbackManager, fbCallback)
        // The email and profile scopes make the account's email and `displayName` available in
        // `onActivityResult`.
        val googleConfig = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .requestIdToken(getString(R.string.google_client_id))
            .build()
        googleSignInClient = GoogleSignIn.getClient(requireContext(), googleConfig)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RegistrationFragmentBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard()
        // Resize mode shrinks the fragment's root when the keyboard opens, which the layout
        // listener below depends on. `onDestroy` restores pan mode.
        adjustResize()
        with(binding) {
            setAsHomeUp(toolbar) { viewModel.back() }
            // `skipInitialValue` keeps the name error hidden until the user edits the field.
            disposables += RxTextView.afterTextChangeEvents(name)
                .skipInitialValue()
                .subscribe(
                    { checkButtonState().let { nameContainer.error = if (it.first) "" else getString(R.string.invalid_name) } },
                    Timber::e
                )
            // This one has no skip, so it validates at once, and a blank code passes without an
            // error.
            disposables += RxTextView.afterTextChangeEvents(promoCode)
                .subscribe(
                    { checkButtonState().let { promoCodeContainer.error = if (it.third) "" else getString(R.string.invalid_promo_code) } },
                    Timber::e
                )
            terms.setOnCheckedChangeListener { _, _ -> checkButtonState() }
            facebook.setOnClickListener { LoginManager.getInstance().logInWithReadPermissions(this@RegistrationFragment, listOf("public_profile", "email")) }
            google.setOnClickListener {
                startActivityForResult(
                    googleSignInClient.signInIntent,
                    GOOGLE_REQUEST_CODE
                )
            }
            register.setOnClickListener {
                name.apply {
                    when {
                        // Only reached if the button is enabled, which already needs at least two
                        // characters, so this is a fallback check.
                        text!!.isEmpty() -> binding.name.error = getString(R.string.can_not_be_empty)
                        else -> {
                            viewModel.register(
                                binding.name.text.toString(),
                                email,
                                if (promoCode.text!!.isEmpty()) null else promoCode.text.toString()
                            )
                            showProgress()
                        }
                    }
                }
            }
            // When the keyboard takes noticeable space, scroll the form to the bottom
            layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                // Height of the window's root minus the fragment's root, which grows when the
                // keyboard resizes the fragment. For example, 1920 − 1100 = 820, which is over
                // 100, so the form scrolls.
                val heightDiff =
                    rootView.rootView.height - rootView.height
                if (heightDiff > 100) {
                    // Posted so the scroll runs after layout. `NestedScrollView` clamps the
                    // too-large y value to its bottom.
                    nestedScrollView.post {
                        nestedScrollView.scrollTo(
                            0,
                            rootView.rootView.height
                        )
                    }
                }
            }
            rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            viewModel.progress.observe(this@RegistrationFragment, progressObserver)
            viewModel.networkErrors.observe(this@RegistrationFragment, commonErrorsObserver)
        }
    }

    override fun onDestroyView() {
        // Removed here because the listener reads views of this binding, which is tied to the view
        // being torn down.
        layoutListener?.let { binding.rootView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clears both provider sessions and returns the window to pan mode.
        LoginManager.getInstance().logOut()
        googleSignInClient.signOut()
        adjustPan()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded so Facebook login results reach `fbCallback`, while Google is
        // picked out by its own request code.
        fbCallbackManager.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GOOGLE_REQUEST_CODE) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Throws `ApiException` on failure, which is logged and leaves the form unchanged.
                val account = task.getResult(ApiException::class.java)
                fillInUserData(account?.displayName, account?.email)
            } catch (e: ApiException) {
                Timber.e("google sign in error code = ${e.statusCode}, message: ${e.localizedMessage}")
            }
        }
    }

    /**
     * Setting the text fires the name watcher, so validation and the button state update. Only the
     * name and email are kept, because both provider sessions are ended right away.
     */
    private fun fillInUserData(name: String?, email: String?) {
        binding.name.setText(name ?: "")
        this.email = email
        LoginManager.getInstance().logOut()
        googleSignInClient.signOut()
    }

    /**
     * Returns name validity, a constant true, and promo-code validity. As a side effect it enables
     * `register` only when both are valid and the terms are checked.
     */
    private fun checkButtonState(): Triple<Boolean, Boolean, Boolean> =
        with(binding) {
            val isNameValid =
                name.text!!.length >= 2 && nameRegex.containsMatchIn(binding.name.text.toString())
            val isPromoCodeValid =
                promoCode.text!!.isBlank() || promoCode.text!!.length == 7
            register.isEnabled = isNameValid && isPromoCodeValid && terms.isChecked
            Triple(isNameValid, true, isPromoCodeValid)
        }
}
