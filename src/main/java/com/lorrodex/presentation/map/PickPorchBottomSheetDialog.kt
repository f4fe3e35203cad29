/*
 * Shows a bottom sheet where the user types a porch value, and reports to the caller through three
 * callbacks and a LiveData of typing states. Showing the sheet calls showCallback, opens the
 * keyboard after a short delay and starts listening to the field. Each text change is published to
 * `text` as Empty or Composing. Pressing the keyboard's done action hands the text to doneCallback
 * and dismisses the sheet. Every dismissal stops the listener, clears the field, hides the
 * keyboard and calls backCallback, so backCallback also runs after doneCallback.
 */
package com.lorrodex.presentation.map

import android.content.Context
import android.content.DialogInterface
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorrodex.databinding.PickPorchBottomSheetDialogBinding
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class PickPorchBottomSheetDialog(
    context: FragmentActivity,
    private val showCallback: () -> Unit,
    private val backCallback: () -> Unit,
    private val doneCallback: (String) -> Unit
) : BottomSheetDialog(context), DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    /**
     * Holds the latest typing state; it is set only while the text listener attached in onShow is
     * alive.
     */
    val text = MutableLiveData<PickPorchBottomSheetDialog.State>()

    private val binding: PickPorchBottomSheetDialogBinding =
            PickPorchBottomSheetDialogBinding.inflate(layoutInflater, null, false)

    /**
     * Created in onShow and disposed in onDismiss, so every show gets a fresh subscription.
     */
    private lateinit var textChangeDisposable: Disposable

    init {
        setContentView(binding.root)
        // Gives the porch view the dismiss function as its callback, so the view can close the
        // sheet itself.
        binding.porch.callback = ::dismiss
        setOwnerActivity(context)
        setOnShowListener(this)
        setOnDismissListener(this)
        // Only the done action is consumed; returning false for other actions leaves them to the
        // default editor handling.
        binding.porch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    doneCallback.invoke(binding.porch.text.toString())
                    dismiss()
                    true
                }
                else -> false
            }
        }
    }

    fun showWithText(text: String?) {
        super.show()
        binding.porch.apply {
            setText(text)
            // Moves the cursor to the end of the preset text, e.g. "12" puts it at index 2; null
            // text clears the field and skips this.
            text?.let { setSelection(it.length) }
        }
    }

    override fun onShow(dialog: DialogInterface?) {
        showCallback.invoke()
        // Waits 250 ms before asking for the keyboard, giving the sheet time to appear before the
        // request.
        GlobalScope.launch {
            delay(250)
            showKeyboard(context)
        }
        attachTextChangeListener()
    }

    private fun attachTextChangeListener() {
        // RxTextView emits the field's current text on subscription, so `text` reflects the preset
        // value at once.
        textChangeDisposable = RxTextView.textChanges(binding.porch)
                .subscribeBy(
                        onError = Timber::e,
                        onNext = {
                            if (it.isBlank()) {
                                text.value = PickPorchBottomSheetDialog.State.Empty
                            } else {
                                text.value = PickPorchBottomSheetDialog.State.Composing(it)
                            }
                        }
                )
    }

    private fun detachTextChangeListener() {
        if (!textChangeDisposable.isDisposed) {
            textChangeDisposable.dispose()
        }
    }

    private fun showKeyboard(context: Context) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(binding.porch, 0)
    }

    private fun hideKeyboard(context: Context) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(binding.porch.windowToken, 0)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // Disposing first keeps the clearing below from publishing an Empty state to observers.
        detachTextChangeListener()
        binding.porch.setText("")
        hideKeyboard(context)
        backCallback.invoke()
    }

    /**
     * Empty covers blank input, including whitespace-only text; Composing carries the raw,
     * untrimmed text.
     */
    sealed class State {
        object Empty : State()
        data class Composing(val text: CharSequence) : State()
    }
}
