/*
 * Lets the user add a phone number or replace an existing one, then hands the typed number to
 * EditPhoneViewModel.changePhone. onViewCreated picks the mode from the NUMBER_ARG argument: an
 * empty string means add mode, with one editable field; any other value means edit mode, where
 * that number is shown read-only above a field for the new one. A text validator on the editable
 * field drives checkButtonState, which enables save. Both the save button and the keyboard Done
 * action submit the same field. A 422 API error from the view model disables save again until the
 * next edit.
 */
package com.lorrodex.presentation.editphone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lorrodex.R
import com.lorrodex.common.utils.hide
import com.lorrodex.common.watchers.NumericMaskWatcher
import com.lorrodex.databinding.EditPhoneFragmentBinding
import com.lorrodex.network.HubException
import com.lorrodex.presentation.base.BaseFragment
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class EditPhoneFragment : BaseFragment() {

    internal lateinit var viewModel: EditPhoneViewModel
    private lateinit var binding: EditPhoneFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it survives configuration changes along
        // with the fragment.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[EditPhoneViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EditPhoneFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance always stores a non-null string here, so the `!!` below relies on the
        // fragment being built through newInstance.
        val number = arguments?.getString(NUMBER_ARG)
        val toolbar = binding.toolbar
        setDrawerToolbar(toolbar)
        // The mask pattern is 17 characters long, which matches CHARS_COUNT_IN_FULL_PHONE_NUMBER
        // and the 17 used in checkButtonState.
        val maskWatcher = NumericMaskWatcher("+38 --- --- -- --", prefix = "+38")
        binding.phoneNumber.setText(R.string.ukrainian_code)
        binding.newPhoneNumber.setText(R.string.ukrainian_code)
        binding.phoneNumber.addTextChangedListener(maskWatcher)
        binding.newPhoneNumber.addTextChangedListener(maskWatcher)
        // An empty argument selects add mode. Any other value selects edit mode, which keeps the
        // old number fixed in the first field.
        if (number!!.isEmpty()) {
            toolbar.title = getString(R.string.add_new_number)
            binding.newPhoneNumberLayout.hide()
            binding.secondPhoneImage.hide()
            addPhoneNumberValidator(binding.phoneNumberLayout, binding.phoneNumber)
            binding.phoneNumber.requestFocus()
            // Done submits only when save is enabled, so the keyboard path follows the same
            // validation as the button.
            binding.phoneNumber.setOnEditorActionListener { _, action, _ ->
                if (action == EditorInfo.IME_ACTION_DONE && binding.save.isEnabled) {
                    viewModel.changePhone(binding.phoneNumber.text.toString())
                    true
                } else {
                    false
                }
            }
            binding.save.setOnClickListener { viewModel.changePhone(binding.phoneNumber.text.toString()) }
        } else {
            binding.phoneNumber.setText(number)
            // The old number is disabled so that checkButtonState can compare it against the new
            // field.
            binding.phoneNumber.isEnabled = false
            binding.firstPhoneImage.setImageDrawable(resources.getDrawable(R.drawable.ic_gray_smartphone, null))
            addPhoneNumberValidator(binding.newPhoneNumberLayout, binding.newPhoneNumber)
            binding.newPhoneNumber.requestFocus()
            binding.newPhoneNumber.setOnEditorActionListener { _, action, _ ->
                if (action == EditorInfo.IME_ACTION_DONE && binding.save.isEnabled) {
                    viewModel.changePhone(binding.newPhoneNumber.text.toString())
                    true
                } else {
                    false
                }
            }
            binding.save.setOnClickListener { viewModel.changePhone(binding.newPhoneNumber.text.toString()) }
        }
        viewModel.networkErrors.observe(viewLifecycleOwner, Observer {
            if (it != null && it is HubException.ApiError) {
                // Only an ApiError with code 422 is handled here. Other errors get no reaction in
                // this observer.
                if (it.error?.code == 422) {
                    val toast = Toast.makeText(activity, R.string.number_already_exists, Toast.LENGTH_LONG)
                    toast.show()
                    // Save stays disabled until the user edits the field again, because the
                    // validator then calls checkButtonState.
                    binding.save.isEnabled = false
                }
            }
        })
    }

    private fun addPhoneNumberValidator(layout: TextInputLayout, phoneNumber: TextInputEditText) {
        // skipInitialValue ignores the text set in onViewCreated. No error appears, and the save
        // state is not recomputed, until the first user edit.
        disposables += RxTextView.afterTextChangeEvents(phoneNumber).skipInitialValue().subscribeBy(onError = { Timber.e(it) }) {
            it.editable()?.let {
                val isValidPhone = it.length == CHARS_COUNT_IN_FULL_PHONE_NUMBER
                layout.error = if (isValidPhone) {
                    ""
                } else {
                    getString(R.string.invalid_phone_number)
                }
                checkButtonState()
            }
        }
    }

    private fun checkButtonState() {
        // When the second layout is visible (edit mode), the new number must be full length and
        // different from the old one. Otherwise only the first field's length counts.
        binding.save.isEnabled = if (binding.newPhoneNumberLayout.visibility == View.VISIBLE) {
            val oldValue = binding.phoneNumber.text.toString()
            val newValue = binding.newPhoneNumber.text.toString()
            val isNewFulfilled = binding.newPhoneNumber.text.toString().length == 17
            val isNewDifferent = oldValue != newValue
            isNewFulfilled && isNewDifferent
        } else {
            binding.phoneNumber.text!!.length == 17
        }
    }

    companion object {
        private const val NUMBER_ARG = "NUMBER_ARG"
        private const val CHARS_COUNT_IN_FULL_PHONE_NUMBER = 17
        /**
         * A null number becomes an empty string, which opens the screen in add mode.
         */
        fun newInstance(number: String?): EditPhoneFragment {
            val args = Bundle()
            args.putString(NUMBER_ARG, number.orEmpty())
            val fragment = EditPhoneFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
