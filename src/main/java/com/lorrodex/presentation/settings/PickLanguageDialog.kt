/*
 * Shows a language choice dialog bound to a SettingsViewModel. The caller must supply it through
 * setViewModel before the view is created, because onCreateView reads the lateinit field. When the
 * dialog is cancelled after a language was selected, the flag is reset and the host activity is
 * recreated.
 */
package com.lorrodex.presentation.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lorrodex.R
import com.lorrodex.databinding.LanguageSwitchDialogBinding

class PickLanguageDialog : DialogFragment() {
    private lateinit var binding: LanguageSwitchDialogBinding
    private lateinit var viewModel: SettingsViewModel

    fun setViewModel(viewModel: SettingsViewModel) {
        this.viewModel = viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the fragment's own layoutInflater, not the parameter. executePendingBindings
        // applies the view model to the layout immediately rather than on the next frame.
        return LanguageSwitchDialogBinding.inflate(layoutInflater,container,false).apply {
            this.vm = viewModel
            executePendingBindings()
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion holds only while the fragment is shown as a dialog.
        dialog!!.setTitle(R.string.choose_language)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // The flag is cleared before recreate, so a later cancel without a new selection does not
        // recreate again.
        if (viewModel.languageSelected){
            viewModel.languageSelected = false
            requireActivity().recreate()
        }
    }
}
