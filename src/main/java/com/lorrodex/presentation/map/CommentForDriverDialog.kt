/*
 * Shows a bottom sheet for a comment to the driver, with show, back and done callbacks that the
 * caller supplies. On each display, onShow calls showCallback, schedules showKeyboard after 250 ms
 * in GlobalScope and attaches the text listener. State describes the comment as either Empty or
 * Composing with its current text, and the text LiveData holds such State values for observers.
 */
package com.lorrodex.presentation.map

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorrodex.databinding.DialogCommentForDriverBinding
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommentForDriverDialog(
    context: FragmentActivity,
    private val showCallback: () -> Unit,
    private val backCallback: () -> Unit,
    private val doneCallback: (String) -> Unit
) : BottomSheetDialog(context),
    DialogInterface.OnShowListener,
    DialogInterface.OnDismissListener {

    sealed class State {
        /**
         * Holds the text as a CharSequence, so no conversion to String takes place here.
         */
        data class Composing(val text: CharSequence) : State()
        object Empty : State()
    }

    /**
     * Initialized at declaration, which comes before the init block, so the binding already exists
     * when setContentView runs there.
     */
    private val binding: DialogCommentForDriverBinding = DialogCommentForDriverBinding.inflate(layoutInflater, null,  false)

    /**
     * lateinit: detachTextChangeListener throws if this is accessed before it has been assigned.
     */
    private lateinit var textChangeDisposable: Disposable
    val text = MutableLiveData<State>()

    override fun onShow(dialog: DialogInterface?) {
        // Runs before the keyboard delay, so the caller hears about the show at once.
        showCallback()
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
        if (!textChangeDisposable.isDisposed) {
            textChangeDisposable.dispose()
        }
    }

    fun showWithText(text: String) {
        super.show()
    }

    init {
        setContentView(binding.root)
        // Records the FragmentActivity passed in as the owner activity of this dialog.
        setOwnerActivity(context)
        // The transparent window background leaves only the sheet layout's own drawables visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // allow the dialog's inputs to take focus and bring up the soft keyboard
        window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // Asks for the soft keyboard to be visible when the sheet takes focus.
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )

        // These calls connect onShow and onDismiss above to this dialog's own events.
        setOnShowListener(this)
        setOnDismissListener(this)
    }
}
