/*
 * Runs a two-step phone sign-in screen. The user enters a formatted number, which is sent through
 * AuthViewModel, then types or receives a four-digit SMS code, which is sent back together with
 * the number. The current step is an AuthState kept on the view model. applyTransition switches
 * between three ConstraintSets cloned at view creation and records the new state, and the next
 * button, the SMS receiver and the error observer all branch on that state. The view model drives
 * the screen back through navigateToSmsRelay, smsDelay, progress and networkErrors. The code boxes
 * move focus forward as digits arrive and back on delete, and filling the fourth box submits the
 * code.
 */
package com.lorrodex.presentation.authorization

import android.Manifest
import android.app.Activity
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.transition.TransitionManager

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lorrodex.R
import com.lorrodex.common.toMinutesAndSeconds
import com.lorrodex.common.receivers.SmsBroadcastReceiver
import com.lorrodex.common.utils.adjustNothing
import com.lorrodex.common.utils.adjustPan
import com.lorrodex.common.utils.arePermissionsGranted
import com.lorrodex.common.utils.disappear
import com.lorrodex.common.utils.hide
import com.lorrodex.common.utils.hideKeyboard
import com.lorrodex.common.utils.show
import com.lorrodex.common.utils.showKeyboard
import com.lorrodex.common.watchers.PhoneNumberFormatWatcher
import com.lorrodex.databinding.AuthFragmentBinding
import com.lorrodex.network.HubException
import com.lorrodex.presentation.base.BaseFragment
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import kotlin.TypeCastException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class AuthFragment : BaseFragment() {

    companion object {
        /**
         * The mask has 13 characters: ten dashes grouped 3, 3, 2, 2 and separated by three spaces.
         * The length-13 check in onViewCreated and the 10-character check in validatePhoneNumber
         * both match this shape.
         */
        private const val PHONE_MASK = "--- --- -- --"
        private const val SMS_REQUEST_CODE = 1122
        /**
         * Both permissions are requested together and checked together, so the SMS path is treated
         * as allowed only when both are granted.
         */
        private val SMS_PERMISSIONS = arrayOf(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS)
    }

    private lateinit var viewModel: AuthViewModel
    private lateinit var binding: AuthFragmentBinding

    /**
     * All three sets are filled in initConstraintSets, so applyTransition must not run before it.
     */
    private lateinit var selectedSet: ConstraintSet
    private lateinit var notSelectedSet: ConstraintSet
    private lateinit var smsSet: ConstraintSet

    /**
     * Kept apart from disposables so it can be dropped in onDestroyView. The relay belongs to the
     * view model and outlives the view, and each onViewCreated subscribes again.
     */
    private var navigateToSmsLayoutListener: Disposable? = null

    /**
     * The dialog is built once, on its first use, and then reused. It throws if the fragment has
     * no context at that moment.
     */
    private val needPermissionDialog: AlertDialog by lazy {
        context?.let {
            AlertDialog.Builder(it).apply {
                setMessage(R.string.need_permission)
                setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            }.create()
        } ?: throw TypeCastException("null cannot be cast to non-null type android.content.Context")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment, so the state and relays survive while the view is destroyed and
        // recreated.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AuthViewModel::class.java)
        adjustNothing()
        hideKeyboard()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AuthFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun disposeOfSmsListener() {
        navigateToSmsLayoutListener?.takeIf { !it.isDisposed }?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disableDrawer()
        initConstraintSets()
        binding.phoneInput.apply {
            isHorizontalFadingEdgeEnabled = false
            isHorizontalScrollBarEnabled = false
            // The watcher is given the field itself, so it can rewrite the field's text against
            // the mask.
            addTextChangedListener(PhoneNumberFormatWatcher(PHONE_MASK, this))
        }
        handleInputAction()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // The error is cleared only when the text is empty or exactly 13 characters. For example,
        // "012 345 67 89" is 13 characters and passes, while "012 345" keeps the error.
        disposables += RxTextView.afterTextChangeEvents(binding.phoneInput).subscribe({
            it.editable()?.let { number ->
                binding.phoneInputLayout.error = if (number.length == 13 || number.isEmpty()) "" else getString(R.string.invalid_phone_number)
            }
        }, Timber::e)

        setAsHomeUp(binding.toolbar) { activity?.onBackPressed() }
        setServiceCodeListeners()

        // The first two steps both validate and send the phone number. In the SMS step the same
        // button submits the code instead.
        binding.next.setOnClickListener {
            when (viewModel.state) {
                AuthState.DEFAULT -> validatePhoneNumber()
                AuthState.SELECTED -> validatePhoneNumber()
                AuthState.AWAITING_SMS -> sendCode()
                else -> Unit
            }
        }

        // The countdown restarts before the number is sent again, so the resend button hides at
        // once through smsDelayObserver.
        binding.resendSms.setOnClickListener {
            viewModel.launchSmsDelayTimer()
            requestAuth()
        }

        // Any subscription left from an earlier view is dropped before a new one is made.
        // Otherwise a stale subscription would hold the old binding and navigate twice.
        disposeOfSmsListener()
        navigateToSmsLayoutListener = viewModel.navigateToSmsRelay.subscribeBy(
                onError = Timber::e,
                onNext = { showSmsLayout -> if (showSmsLayout) navigateToSms() }
        )
        viewModel.smsDelay.observe(this, smsDelayObserver)
        viewModel.progress.observe(this, progressObserver)
        viewModel.networkErrors.observe(this, networkErrorsObserver)
        // Called on every view creation. registerSmsReceiver unregisters first, so repeated calls
        // keep a single registration.
        registerSmsReceiver()
    }

    override fun onDestroyView() {
        // The receiver and relay subscription both refer to the binding, so they are released
        // before the view goes away.
        unregisterSmsReceiver()
        disposeOfSmsListener()
        super.onDestroyView()
    }

    private fun initConstraintSets() {
        // The state is reset before the sets are cloned. notSelectedSet copies the container as
        // inflated, so it must be captured before any transition changes it.
        viewModel.state = AuthState.DEFAULT
        notSelectedSet = ConstraintSet().apply { clone(binding.container) }
        selectedSet = ConstraintSet().apply { clone(context, R.layout.auth_selected_layout) }
        smsSet = ConstraintSet().apply { clone(context, R.layout.auth_awaiting_sms_layout) }
    }

    private fun showTextWithAnimation() {
        GlobalScope.launch(Dispatchers.Main) {
            delay(200)
            binding.next.setBackgroundResource(R.drawable.bg_light_ripple)
            binding.nextText.show()
            with(binding.nextArrow.animate()) {
                alpha(0f)
                duration = 50
                start()
            }
            with(binding.nextText.animate()) {
                alpha(1f)
                duration = 200
                start()
            }
        }
    }

    /**
     * Hides the button label and fades the arrow in from fully transparent over 400 ms. After 200
     * ms the button background switches to the round yellow style.
     */
    private fun hideTextWithAnimation() {
        binding.nextText.hide()
        with(binding.nextText.animate()) {
            alpha(0f)
            duration = 400
            start()
        }
        binding.nextArrow.apply {
            alpha = 0f
            show()
        }
        with(binding.nextArrow.animate()) {
            alpha(1f)
            duration = 400
            start()
        }
        GlobalScope.launch(Dispatchers.Main) {
            delay(200)
            binding.next.setBackgroundResource(R.drawable.bg_round_button_yellow)
        }
    }

    /**
     * Joins the boxes' text in the order the arguments are given. For example, boxes holding 4, 8,
     * 2 and 1 give "4821".
     */
    private fun getCompleteCode(vararg editTexts: EditText) =
            StringBuilder().apply {
                editTexts.forEach {
                    append(it.text.toString())
                }
            }.toString()

    private fun clearSmsCodeErrors() {
        arrayOf(
                binding.smsCodeFirstContainer,
                binding.smsCodeSecondContainer,
                binding.smsCodeThirdContainer,
                binding.smsCodeFourthContainer
        ).applyToEach { isErrorEnabled = false }
    }

    /**
     * The element type is given explicitly because the binding fields are TextInputEditText.
     * Without it the array would not match the Array<EditText> overload of applyToEach.
     */
    private fun clearSmsCodeInputs() {
        arrayOf<EditText>(
                binding.smsCodeFirst,
                binding.smsCodeSecond,
                binding.smsCodeThird,
                binding.smsCodeFourth
        ).applyToEach { setText("") }
    }

    /**
     * Acts only in DEFAULT. initConstraintSets has just set that state, so on every view creation
     * this moves the screen to SELECTED and opens the keyboard on the phone field.
     */
    private fun handleInputAction() {
        when (viewModel.state) {
            AuthState.DEFAULT -> {
                hideTextWithAnimation()
                applyTransition(AuthState.SELECTED)
                binding.phoneInput.requestFocus()
                activity?.showKeyboard()
            }
            else -> Unit
        }
    }

    /**
     * A value of zero means the countdown is over and resending is allowed. Any other value keeps
     * the countdown label showing.
     */
    private val smsDelayObserver = Observer<Int> { seconds ->
        seconds ?: return@Observer
        if (seconds == 0) {
            binding.resendIn.hide()
            binding.resendSms.show()
        } else {
            binding.resendSms.hide()
            binding.resendIn.run {
                // The label fades in only when it first appears. Later ticks just update its text.
                if (visibility != View.VISIBLE) {
                    alpha = 0f
                    show()
                    animate().alpha(1f).duration = 1000
                }
                text = getString(R.string.resend_in, seconds.toMinutesAndSeconds())
            }
        }
    }

    /**
     * Each non-empty box clears its own error and moves focus to the next box. Empty emissions,
     * including those caused by programmatic clears, are ignored.
     */
    private fun setServiceCodeListeners() {
        disposables += RxTextView.textChanges(binding.smsCodeFirst).subscribe {
            if (it.isNotEmpty()) {
                binding.smsCodeFirstContainer.isErrorEnabled = false
                binding.smsCodeSecond.requestFocus()
            }
        }
        disposables += RxTextView.textChanges(binding.smsCodeSecond).subscribe {
            if (it.isNotEmpty()) {
                binding.smsCodeSecondContainer.isErrorEnabled = false
                binding.smsCodeThird.requestFocus()
            }
        }
        disposables += RxTextView.textChanges(binding.smsCodeThird).subscribe {
            if (it.isNotEmpty()) {
                binding.smsCodeThirdContainer.isErrorEnabled = false
                binding.smsCodeFourth.requestFocus()
            }
        }
        disposables += RxTextView.textChanges(binding.smsCodeFourth).subscribe {
            if (it.isNotEmpty()) {
                binding.smsCodeFourthContainer.isErrorEnabled = false
                // A digit in the last box submits at once, so a full code needs no press of the
                // next button.
                sendCode()
            }
        }
        // Below API level 23, backspace handling uses input filters. From 23 on it uses key
        // listeners, and each box is cleared when it gains focus.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setupInputFilters()
        } else {
            setupKeyListeners()
            setupFocusChangeListeners()
        }
    }

    private fun setupFocusChangeListeners() {
        // Clearing on focus means a new digit replaces the old one instead of being appended.
        // Moving focus forward therefore always lands on an empty box.
        binding.smsCodeFirst.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.smsCodeFirst.setText("")
        }
        binding.smsCodeSecond.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.smsCodeSecond.setText("")
        }
        binding.smsCodeThird.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.smsCodeThird.setText("")
        }
        binding.smsCodeFourth.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.smsCodeFourth.setText("")
        }
    }

    private fun setupInputFilters() {
        // When an edit inserts nothing and its replaced range ends at position 0, focus moves to
        // the previous box. The source is returned unchanged, so the edit itself still goes
        // through. LengthFilter caps each of these boxes at one character.
        binding.smsCodeSecond.filters = arrayOf(InputFilter { source, _, _, _, _, dend ->
            if (dend == 0) {
                if (source.isEmpty()) {
                    binding.smsCodeFirst.requestFocus()
                }
            }
            source
        }, InputFilter.LengthFilter(1))
        binding.smsCodeThird.filters = arrayOf(InputFilter { source, _, _, _, _, dend ->
            if (dend == 0) {
                if (source.isEmpty()) {
                    binding.smsCodeSecond.requestFocus()
                }
            }
            source
        }, InputFilter.LengthFilter(1))
        binding.smsCodeFourth.filters = arrayOf(InputFilter { source, _, _, _, _, dend ->
            if (dend == 0) {
                if (source.isEmpty()) {
                    binding.smsCodeThird.requestFocus()
                }
            }
            source
        }, InputFilter.LengthFilter(1))
    }

    private fun setupKeyListeners() {
        binding.smsCodeSecond.setOnKeyListener { v, keyCode, event ->
            handleBackspace(v, keyCode, event, binding.smsCodeFirst)
        }
        binding.smsCodeThird.setOnKeyListener { v, keyCode, event ->
            handleBackspace(v, keyCode, event, binding.smsCodeSecond)
        }
        binding.smsCodeFourth.setOnKeyListener { v, keyCode, event ->
            handleBackspace(v, keyCode, event, binding.smsCodeThird)
        }
    }

    /**
     * Moves focus back only when delete is pressed in an already empty box, and only on the
     * key-down event. Returning false lets the key be handled normally as well.
     */
    private fun handleBackspace(v: View?, keyCode: Int, event: KeyEvent, focusReceiver: EditText): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if ((v as EditText).length() == 0 && event.action == KeyEvent.ACTION_DOWN) {
                focusReceiver.requestFocus()
            }
        }
        return false
    }

    private fun applyTransition(newState: AuthState) {
        binding.smsVerificationProgress.disappear()
        // Must be called before the new constraints are applied, so that the switch to the new set
        // is animated.
        TransitionManager.beginDelayedTransition(binding.container)
        val focusedView = activity?.currentFocus
        val updatedConstraintSet = when (newState) {
            AuthState.DEFAULT -> {
                // The keyboard is hidden only when some view holds focus.
                if (focusedView != null) activity?.hideKeyboard()
                notSelectedSet
            }
            AuthState.SELECTED -> {
                selectedSet
            }
            AuthState.AWAITING_SMS -> {
                smsSet
            }
        }
        binding.next.run { show() }
        updatedConstraintSet.applyTo(binding.container)
        // The state is recorded only after the new layout is applied. The click, receiver and
        // error handlers all read it.
        viewModel.state = newState
        adjustPan()
    }

    /**
     * Every error undoes what sendCode hid: it restores the button, and restores the code layout if
     * codes are still awaited. Codes 16 and 42 prefer the server's message. Every other error gets
     * the generic text.
     */
    private val networkErrorsObserver = Observer<HubException> {
        binding.smsVerificationProgress.disappear()
        binding.next.show()
        if (viewModel.state == AuthState.AWAITING_SMS) {
            binding.smsCodeLayout.show()
        }
        when (it) {
            is HubException.ApiError -> when (it.error?.code) {
                16 -> {
                    Toast.makeText(requireContext(), it.error?.message ?: getString(R.string.invalid_verification_code), Toast.LENGTH_SHORT).show()
                }
                42 -> {
                    Toast.makeText(requireContext(), it.error?.message ?: getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Toast.makeText(requireContext(), getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                Toast.makeText(requireContext(), getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun validatePhoneNumber() {
        // All whitespace is stripped and exactly 10 characters must remain. For example, "012 345
        // 67 89" becomes "0123456789", which passes.
        if (binding.phoneInput.text.toString().replace("\\s+".toRegex(), "").length != 10) {
            binding.phoneInputLayout.error = getString(R.string.invalid_phone_number)
        } else if (viewModel.showInterceptSmsDialog && !arePermissionsGranted(SMS_PERMISSIONS)) {
            // Asks once to let the code be read from the SMS; the number goes out either way.
            CatchSmsDialog().apply {
                callbacks = object : CatchSmsDialog.Callbacks {
                    override fun permit() = requestSmsPermission()
                    override fun cancel() = requestAuth()
                    override fun neverShow(needToShow: Boolean) { viewModel.showInterceptSmsDialog = needToShow }
                }
            }.show(parentFragmentManager, "catch_sms_dialog")
        } else {
            requestAuth()
        }
    }

    /**
     * All four checks are stored before they are combined, so every empty box gets its error mark.
     * A short-circuiting && would stop at the first empty box.
     */
    private fun validateSmsCodeInput(): Boolean {
        val first = isNotEmptyInput(binding.smsCodeFirstContainer, binding.smsCodeFirst)
        val second = isNotEmptyInput(binding.smsCodeSecondContainer, binding.smsCodeSecond)
        val third = isNotEmptyInput(binding.smsCodeThirdContainer, binding.smsCodeThird)
        val fourth = isNotEmptyInput(binding.smsCodeFourthContainer, binding.smsCodeFourth)
        return first && second && third && fourth
    }

    /**
     * Submits the code only when all four boxes are filled. The boxes are read before they are
     * cleared, because the arguments are evaluated when the call is made.
     */
    private fun sendCode() {
        if (validateSmsCodeInput()) {
            activity?.hideKeyboard()
            binding.smsVerificationProgress.show()
            viewModel.sendSmsCode(
                    "+38${binding.phoneInput.text}",
                    getCompleteCode(
                            binding.smsCodeFirst,
                            binding.smsCodeSecond,
                            binding.smsCodeThird,
                            binding.smsCodeFourth
                    )
            )
            // These clears fire text-change events with empty text, which the listeners ignore, so
            // the code is not sent again.
            binding.run {
                smsCodeFirst.setText("")
                smsCodeSecond.setText("")
                smsCodeThird.setText("")
                smsCodeFourth.setText("")
            }
            // The code layout and button stay hidden until networkErrorsObserver brings them back
            // on failure.
            binding.smsCodeLayout.hide()
            binding.next.hide()
            binding.smsCodeFirst.requestFocus()
        }
    }

    /**
     * Marks an empty box by enabling its container's error with a single-space message.
     */
    private fun isNotEmptyInput(container: TextInputLayout, editText: TextInputEditText) =
            if (editText.text!!.isEmpty()) {
                container.isErrorEnabled = true
                container.error = " "
                false
            } else true

    /**
     * The prefix is added to the field's text as it stands, without the whitespace stripping that
     * validatePhoneNumber does.
     */
    private fun requestAuth() = viewModel.requestAuth("+38${binding.phoneInput.text}")

    /**
     * This overload and the next are chosen by the array's element type. Both apply the block to
     * each element in order.
     */
    private inline fun Array<EditText>.applyToEach(command: EditText.() -> Unit) {
        forEach(command)
    }

    private inline fun Array<TextInputLayout>.applyToEach(command: TextInputLayout.() -> Unit) {
        forEach(command)
    }

    /**
     * Called when the relay emits true. It resets the code boxes and the resend controls, then
     * moves the screen to the SMS layout with focus and the keyboard on the first box.
     */
    private fun navigateToSms() {
        clearSmsCodeInputs()
        binding.resendSms.hide()
        binding.resendIn.hide()
        hideTextWithAnimation()
        applyTransition(AuthState.AWAITING_SMS)
        binding.smsCodeFirst.requestFocus()
        activity?.showKeyboard()
    }

    private fun requestSmsPermission() {
        // Assumes the fragment is attached to an Activity. The result comes back through
        // onRequestPermissionsResult with SMS_REQUEST_CODE.
        ActivityCompat.requestPermissions(activity as Activity, SMS_PERMISSIONS, SMS_REQUEST_CODE)
    }

    /**
     * The first denied permission ends handling, after the SMS request still sends the number. The
     * dialog appears only when the system will not show a rationale.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        grantResults.forEachIndexed { index, result ->
            if (result == PackageManager.PERMISSION_DENIED) {
                if (!shouldShowRequestPermissionRationale(permissions[index])) {
                    needPermissionDialog.show()
                }
                if (requestCode == SMS_REQUEST_CODE) requestAuth()
                return
            }
        }
        // Reached only when no permission was denied. The dialog is then turned off for good, the
        // number is sent, and the receiver is registered again.
        when (requestCode) {
            SMS_REQUEST_CODE -> {
                viewModel.showInterceptSmsDialog = false
                requestAuth()
                registerSmsReceiver()
            }
        }
    }

    private fun registerSmsReceiver() {
        // Registered once: a second registration would hand each SMS, and so the code, over twice.
        unregisterSmsReceiver()
        requireContext().registerReceiver(smsReceiver, IntentFilter("android.provider.Telephony.SMS_RECEIVED"))
    }

    private fun unregisterSmsReceiver() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered. This happens on the first registration, so the exception is caught and
            // logged.
            requireContext().unregisterReceiver(smsReceiver)
        } catch (e: IllegalArgumentException) {
            Timber.d("Thanks for undocumented behavior")
        }
    }

    /**
     * Fills the boxes only in the SMS step and only for a four-character code. Setting the fourth
     * box fires its text-change listener, so a received code such as "4821" is submitted with no
     * user input.
     */
    private val smsReceiver = SmsBroadcastReceiver { smsCode ->
        if (viewModel.state == AuthState.AWAITING_SMS && smsCode.length == 4) {
            binding.smsCodeFirst.setText(smsCode[0].toString())
            binding.smsCodeSecond.setText(smsCode[1].toString())
            binding.smsCodeThird.setText(smsCode[2].toString())
            binding.smsCodeFourth.setText(smsCode[3].toString())
        }
    }
}
