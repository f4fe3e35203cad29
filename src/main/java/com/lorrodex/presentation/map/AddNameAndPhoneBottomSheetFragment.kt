package com.lorrodex.presentation.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorrodex.R
import com.lorrodex.databinding.IncludeAddNameAddPhoneBinding

/**
 * Order option "for a friend": the friend's name and phone, typed or picked from the contacts.
 */
class AddNameAndPhoneBottomSheetFragment : BottomSheetDialogFragment() {

    interface OnContact {
        fun onPickContact()
        fun addContactData(name: String, phone: String)
    }

    lateinit var bottom: OnContact
    private var binding: IncludeAddNameAddPhoneBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = IncludeAddNameAddPhoneBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.tvContact.setOnClickListener { bottom.onPickContact() }
        binding.btAddComment.setOnClickListener {
            // As in AddPhoneFriendDialog: a blank phone keeps the sheet open, a blank name becomes
            // the "name" text.
            if (binding.etNumberPhone.text.isNullOrBlank()) {
                Toast.makeText(requireContext(), R.string.phone_can_not_be_blank, Toast.LENGTH_SHORT).show()
            } else {
                val name = binding.etNameFriend.text?.toString()?.takeIf { it.isNotBlank() }
                    ?: getString(R.string.name)
                bottom.addContactData(name, binding.etNumberPhone.text.toString())
                dismiss()
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Fills the form with a contact picked from the phone book.
     */
    fun addContactData(name: String, phone: String) {
        binding?.apply {
            etNameFriend.setText(name)
            etNumberPhone.setText(phone)
        }
    }
}
