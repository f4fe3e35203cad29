/*
 * Shows a four-field entry screen for the verification code sent when changing a phone number, and
 * passes the entered digits with that number to ChangePhoneVerificationViewModel. The phone comes
 * only from the fragment arguments written by newInstance, so the fragment must be created through
 * it. Text-change subscriptions move focus forward and submit on the last digit, while backward
 * navigation uses input filters below API 23 and key plus focus listeners from API 23 on. The view
 * model's smsDelay value switches between a countdown label and a resend button.
 */
package com.lorrodex.presentation.changephoneverification

import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lorrodex.R
import com.lorrodex.common.toMinutesAndSeconds
import com.lorrodex.common.utils.hide
import com.lorrodex.common.utils.hideKeyboard
import com.lorrodex.common.utils.show
import com.lorrodex.databinding.ChangePhoneVerificationFragmentBinding
import com.lorrodex.presentation.base.BaseFragment
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.rxkotlin.plusAssign

class ChangePhoneVerificationFragment : BaseFragment() {

    private lateinit var viewModel: ChangePhoneVerificationViewModel
    private lateinit var binding: ChangePhoneVerificationFragmentBinding

    /**
     * Set in onViewCreated from the arguments; any use before that throws because the lateinit is
     * uninitialized.
     */
    private lateinit var phone: String

    /**
     * A zero delay swaps the countdown label for the resend button; any other value hides the
     * button and updates the label text.
     */
    private val smsDelayObserver = Observer<Int> { time ->
        if (time == null) return@Observer

        if (time == 0) {
            binding.resendIn.hide()
            binding.resendSms.show()

        } else {
            binding.resendSms.hide()

            binding.resendIn.apply {
                // The fade-in runs only when the label becomes visible, so the first non-zero
                // value animates alpha from 0 to 1 over 1000 ms and later ticks only change the
                // text.
                if (visibility != View.VISIBLE) {
                    alpha = 0f
                    show()

                    val animationDuration: Long = 1000

                    animate()
                            .alpha(1f)
                            .setDuration(animationDuration)
                }

                text = getString(R.string.resend_in, time.toMinutesAndSeconds())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as owner scopes the view model to this fragment, using the factory
        // supplied by BaseFragment.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[ChangePhoneVerificationViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ChangePhoneVerificationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing phone argument fails fast here instead of sending a request with no number.
        arguments?.getString(PHONE_KEY)?.run { phone = this } ?: throw IllegalArgumentException("Invalid phone number")

        binding.toolbar.apply {
            setDrawerToolbar(this)
            title = ""
        }

        binding.next.setOnClickListener {

            hideKeyboard()

            if (validateSmsCodeInput()) {
                hideKeyboard()
                sendSmsCode()
            }
        }

        setServiceCodeListeners()

        // Resending asks for a new code and restarts the timer that drives the countdown display.
        binding.resendSms.setOnClickListener { viewModel.resendCode(phone) }

        // The timer starts before the observer is attached; observing with viewLifecycleOwner
        // detaches both observers when the view is destroyed.
        viewModel.launchTimer()
        viewModel.smsDelay.observe(viewLifecycleOwner, smsDelayObserver)
        viewModel.networkErrors.observe(viewLifecycleOwner, commonErrorsObserver)

        // From API 23 on this focus also fires the first field's focus listener, which clears it.
        binding.smsCodeFirst.requestFocus()
    }

    private fun sendSmsCode() {

        // The digits are joined in field order, first to fourth.
        viewModel.sendVerificationCode(phone,
                getCompleteCode(binding.smsCodeFirst, binding.smsCodeSecond, binding.smsCodeThird, binding.smsCodeFourth))

    }

    /**
     * All four checks run before the results are combined, so every empty field gets marked rather
     * than only the first one.
     */
    private fun validateSmsCodeInput() = with(binding) {
        val isFirstValid = isNotEmptyInput(smsCodeFirstContainer, smsCodeFirst)
        val isSecondValid = isNotEmptyInput(smsCodeSecondContainer, smsCodeSecond)
        val isThirdValid = isNotEmptyInput(smsCodeThirdContainer, smsCodeThird)
        val isFourthValid = isNotEmptyInput(smsCodeFourthContainer, smsCodeFourth)

        isFirstValid && isSecondValid && isThirdValid && isFourthValid
    }

    private fun isNotEmptyInput(container: TextInputLayout, edit: TextInputEditText): Boolean {
        if (edit.text!!.isEmpty()) {
            container.apply {
                isErrorEnabled = true
                // A single space turns on the layout's error state without showing a readable
                // message.
                error = " "
            }
            return false
        }
        return true
    }

    /**
     * Concatenates the fields in argument order, for example "1", "2", "3", "4" gives "1234".
     */
    private fun getCompleteCode(vararg edits: EditText): String {
        val builder = StringBuilder()
        edits.forEach { builder.append(it.text.toString()) }
        return builder.toString()
    }

    private fun setServiceCodeListeners() = with(binding) {

        // Entering a digit moves focus to the next field; the last one submits the code
        disposables +=
                RxTextView.textChanges(smsCodeFirst).subscribe {
                    // RxTextView.textChanges also emits the current text on subscribe; empty
                    // values, including that initial one and the clears from the focus listeners,
                    // are ignored.
                    if (!it.isEmpty()) {
                        smsCodeFirstContainer.isErrorEnabled = false
                        smsCodeSecond.requestFocus()
                    }
                }

        disposables +=
                RxTextView.textChanges(smsCodeSecond).subscribe {
                    if (!it.isEmpty()) {
                        smsCodeSecondContainer.isErrorEnabled = false
                        smsCodeThird.requestFocus()
                    }
                }

        disposables +=
                RxTextView.textChanges(smsCodeThird).subscribe {
                    if (!it.isEmpty()) {
                        smsCodeThirdContainer.isErrorEnabled = false
                        smsCodeFourth.requestFocus()
                    }
                }


        disposables +=
                RxTextView.textChanges(smsCodeFourth).subscribe {
                    if (!it.isEmpty()) {
                        smsCodeFourthContainer.isErrorEnabled = false
                        // This submits directly and does not run validateSmsCodeInput as the next
                        // button does.
                        sendSmsCode()
                    }
                }

        // Below API 23 backward navigation is done in input filters; from API 23 on it uses key
        // and focus listeners.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            setupInputFilters()
        else {
            setupKeyListeners()
            setupFocusChangeListeners()
        }
    }

    // Deleting the only character of a field moves focus back to the previous one
    private fun setupInputFilters() = with(binding) {

        // Each field gets a one-character length limit plus a filter that keeps the edit unchanged
        // by returning source.
        smsCodeSecond.filters =
                arrayOf(
                        InputFilter({ source, _, _, _, _, dend: Int ->
                            if (dend == 1)
                                // An empty source with dend of 1 means the single character at
                                // position 0 is being removed, which is when focus goes back.
                                if (source.isEmpty())
                                    smsCodeFirst.requestFocus()

                            source
                        }),
                        InputFilter.LengthFilter(1)
                )

        smsCodeThird.filters =
                arrayOf(
                        InputFilter({ source, _, _, _, _, dend: Int ->
                            if (dend == 1)
                                if (source.isEmpty())
                                    smsCodeSecond.requestFocus()

                            source
                        }),
                        InputFilter.LengthFilter(1)
                )

        smsCodeFourth.filters =
                arrayOf(
                        InputFilter({ source, _, _, _, _, dend: Int ->
                            if (dend == 1)
                                if (source.isEmpty())
                                    smsCodeThird.requestFocus()

                            source
                        }),
                        InputFilter.LengthFilter(1)
                )

    }

    /**
     * Clearing a field when it gains focus means the next typed digit replaces the old one instead
     * of hitting the length limit.
     */
    private fun setupFocusChangeListeners() = with(binding) {
        smsCodeFirst.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) smsCodeFirst.setText("")
        }

        smsCodeSecond.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) smsCodeSecond.setText("")
        }

        smsCodeThird.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) smsCodeThird.setText("")
        }

        smsCodeFourth.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) smsCodeFourth.setText("")
        }
    }

    private fun setupKeyListeners() = with(binding) {

        // The first field has no key listener because there is no earlier field to return to.
        smsCodeSecond.setOnKeyListener { v, keyCode, event -> handleBackspace(v, keyCode, event, smsCodeFirst) }

        smsCodeThird.setOnKeyListener { v, keyCode, event -> handleBackspace(v, keyCode, event, smsCodeSecond) }

        smsCodeFourth.setOnKeyListener { v, keyCode, event -> handleBackspace(v, keyCode, event, smsCodeThird) }

    }


    /**
     * Hides the error state on all four container layouts.
     */
    private fun clearSmsCodeErrors() = with(binding) {
        applyToEach(
                { layout: TextInputLayout -> layout.isErrorEnabled = false },
                smsCodeFirstContainer, smsCodeSecondContainer, smsCodeThirdContainer, smsCodeFourthContainer)
    }

    /**
     * Empties all four code fields.
     */
    private fun clearSmsCodeInputs() = with(binding) {
        applyToEach(
                { edit: EditText -> edit.setText("") },
                smsCodeFirst, smsCodeSecond, smsCodeThird, smsCodeFourth)
    }

    /**
     * The two overloads differ only in element type, so the lambda's parameter type picks which
     * one runs.
     */
    private fun applyToEach(command: (EditText) -> Unit, vararg edits: EditText) {
        edits.forEach { command(it) }
    }

    private fun applyToEach(command: (TextInputLayout) -> Unit, vararg edits: TextInputLayout) {
        edits.forEach { command(it) }
    }

    // Backspace in an empty field moves focus to the previous field
    private fun handleBackspace(v: View, keyCode: Int, event: KeyEvent, nextToReceiveFocus: EditText): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // Checking ACTION_DOWN makes one key press move focus once rather than again on key
            // up.
            if ((v as EditText).length() == 0 && event.action == KeyEvent.ACTION_DOWN)
                nextToReceiveFocus.requestFocus()
        }
        // Returning false leaves the event unconsumed, so the field still handles the delete
        // itself.
        return false
    }

    companion object {
        private const val PHONE_KEY = "phone_key"

        /**
         * Stores the phone under PHONE_KEY, which onViewCreated requires.
         */
        fun newInstance(phone: String): ChangePhoneVerificationFragment =
                ChangePhoneVerificationFragment().apply {
                    arguments = Bundle().apply { putString(PHONE_KEY, phone) }
                }
    }
}
