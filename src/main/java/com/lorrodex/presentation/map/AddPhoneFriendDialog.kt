/*
 * Shows a full-screen dialog where the user types a friend's phone number and name, or asks the
 * host to pick a contact through OnPickContact, which then fills the fields with addContactData.
 * Save rejects a blank phone with a toast, replaces a blank name with the default name string,
 * passes both values back through OnPickContact.addContactData and closes the dialog. The init
 * block builds the view and the window settings once and registers the dialog as its own show and
 * dismiss listener, so onShow runs on every display.
 */
package com.lorrodex.presentation.map

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import com.lorrodex.R
import com.lorrodex.common.watchers.NumericMaskWatcher
import com.lorrodex.databinding.DialogAddFriendBinding
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddPhoneFriendDialog(
    context: FragmentActivity,
    onPickContact : OnPickContact
) : AppCompatDialog(context, R.style.Taxi_Theme_FullDialog),
    DialogInterface.OnShowListener,
    DialogInterface.OnDismissListener {

    private val binding: DialogAddFriendBinding
    private lateinit var textChangeDisposable: Disposable

    /**
     * Overwrites whatever the user has already typed in both fields.
     */
    fun addContactData(name: String, phone: String) {
        binding.orderForFriendPhone.setText(phone)
        binding.orderForFriendName.setText(name)
    }

    override fun onShow(dialog: DialogInterface?) {
        // Waits 250 ms in GlobalScope, outside any lifecycle, before calling showKeyboard, while
        // the listener is attached at once.
        GlobalScope.launch {
            delay(250L)
            showKeyboard(context)
        }
        attachTextChangeListener()
    }

    override fun onDismiss(dialog: DialogInterface?) {
    }

    private fun showKeyboard(context: Context) {
    }

    private fun hideKeyboard(context: Context) {
    }

    private fun attachTextChangeListener() {
    }

    private fun detachTextChangeListener() {
        // textChangeDisposable is lateinit, so it must be assigned before this runs, or accessing
        // it throws.
        if (!textChangeDisposable.isDisposed) {
            textChangeDisposable.dispose()
        }
    }

    init {
        // Inflated without a parent and then set as the whole content view of the dialog.
        binding = DialogAddFriendBinding.inflate(layoutInflater, null,  false)
        setContentView(binding.root)

        // The mask and its prefix are passed to NumericMaskWatcher, which is attached to the phone
        // field for every edit.
        binding.orderForFriendPhone.addTextChangedListener(
            NumericMaskWatcher("+38 --- --- -- --", prefix = "+38"))

        binding.pickPhoneNumber.setOnClickListener{
            onPickContact.onPickContact()
        }

        binding.back.setOnClickListener {
            dismiss()
        }

        binding.save.setOnClickListener {
            // Whitespace alone counts as blank, and the !! assumes the field always has an
            // Editable.
            if (binding.orderForFriendPhone.text!!.isBlank()) {
                Toast.makeText(context, R.string.phone_can_not_be_blank, Toast.LENGTH_SHORT).show()
            } else {
                // Example: an empty name field sends R.string.name with the typed phone.
                val name: String = if (binding.orderForFriendName.text.isBlank()) {
                    binding.save.context.resources.getString(R.string.name)
                } else {
                    binding.orderForFriendName.text.toString()
                }
                onPickContact.addContactData(name, binding.orderForFriendPhone.text.toString())
                dismiss()
            }
        }

        // The transparent window background leaves only the layout's own drawables visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // allow the dialog's inputs to take focus and bring up the soft keyboard
        window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        // Asks for the soft keyboard to be visible when the window takes focus.
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )

        // These calls connect onShow and onDismiss above to this dialog's own events.
        setOnShowListener(this)
        setOnDismissListener(this)
    }

    fun showWithText(text: String) {
        super.show()
    }
}
