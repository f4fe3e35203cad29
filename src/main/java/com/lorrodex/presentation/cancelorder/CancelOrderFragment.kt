/*
 * Shows a list of cancellation reasons, an optional driver card and a comment field, then asks the
 * view model to cancel the order. The data model comes from the fragment arguments set by
 * newInstance. Its status code requests the reasons, which reach the adapter through
 * reasonsObserver. The adapter's callback feeds checkButtonState, which shows or hides the comment
 * field and enables the cancel button. Both the cancel button and the keyboard Done action send
 * the order id, the chosen reason id and the comment text.
 */
package com.lorrodex.presentation.cancelorder

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorrodex.R
import com.lorrodex.common.data.CancelReason
import com.lorrodex.common.withComma
import com.lorrodex.common.utils.adjustResize
import com.lorrodex.common.utils.disappear
import com.lorrodex.common.utils.hide
import com.lorrodex.common.utils.hideKeyboard
import com.lorrodex.common.utils.show
import com.lorrodex.databinding.CancelOrderFragmentBinding
import com.lorrodex.presentation.base.BaseFragment

class CancelOrderFragment : BaseFragment() {

    /**
     * Both lateinit fields are assigned in onCreateView, so they can only be used from
     * onViewCreated onward.
     */
    internal lateinit var viewModel: CancelOrderViewModel

    internal lateinit var binding: CancelOrderFragmentBinding

    // The comment must be between 10 and 200 characters long when it is shown.
    private val checkButtonState: (Boolean) -> Unit = { userInteraction ->
        with(binding) {
            if (userInteraction) {
                commentContainer.show()
                // Example: 9 characters disables the button, 10 or 200 enable it, and 201 disables
                // it.
                cancelButton.isEnabled = !(10 > comment.text!!.length || 200 < comment.text!!.length)
            } else {
                // With the comment hidden, the button is always enabled, whatever the text holds.
                commentContainer.disappear()
                cancelButton.isEnabled = true
            }
        }
    }

    private val reasonsObserver = Observer<List<CancelReason>> { list ->
        list?.let {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
    }

    internal val adapter = ReasonsAdapter().apply {
        // Any callback value other than true, null included, hides the comment field and enables
        // the button.
        callback = { checkButtonState(it == true) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CancelOrderViewModel::class.java)
        binding = CancelOrderFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adjustResize()

        val layoutManager = LinearLayoutManager(activity,
                                                RecyclerView.VERTICAL,
                                                false)
        with(binding) {
            setDrawerToolbar(toolbar)
            reasons.layoutManager = layoutManager
            reasons.adapter = adapter
            comment.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Passes true on every edit, so typing also shows the comment field and
                    // re-checks its length.
                    checkButtonState(true)
                }
            })

            //---GetArguments---
            val data: CancelOrderDataModel? = arguments?.getParcelable(CANCEL_ORDER_DATA_KEY)
            comment.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE && cancelButton.isEnabled) {
                    // Unlike the cancel button, this path sends the comment text even when its
                    // field is hidden, and it does not show the progress bar.
                    data?.let { viewModel.cancelOrder(it.orderId, adapter.chosenReasonId, comment.text.toString()) }
                    hideKeyboard()
                    true
                } else {
                    false
                }
            }

            //--BindViews---
            data?.let { _ ->
                viewModel.getReasons(data.reasonsStatus.code)

                // Hub and evos drivers are handled independently. If both are present, the evos
                // branch runs last and replaces the image and the name.
                data.driver?.hubDriver?.let { hubDriver ->
                    val showStars = hubDriver.driverRating > 0
                    val requestOptions = RequestOptions()
                            .placeholder(R.drawable.car_placeholder)

                    Glide.with(requireContext())
                            .load(hubDriver.carPhoto)
                            .apply(requestOptions)
                            .into(autoImage)

                    score.text = hubDriver.driverRating.withComma
                    // A rating of zero or below hides both the star and the score.
                    star.visibility = if (showStars) View.VISIBLE else View.GONE
                    score.visibility = if (showStars) View.VISIBLE else View.GONE
                    name.text = hubDriver.driverName
                    model.text = hubDriver.carDescription
                    number.text = hubDriver.carNumber
                    driverContainer.show()
                }
                data.driver?.evosDriver?.let { evosDriver ->
                    Glide.with(requireContext())
                            .load(R.drawable.ic_evos_placeholder)
                            .into(autoImage)

                    name.text = evosDriver.info
                    driverContainer.show()
                }

                //-- BIND EVENTS ---
                cancelButton.setOnClickListener {
                    // The comment is sent only while its field is visible; otherwise null is
                    // passed.
                    viewModel.cancelOrder(data.orderId,
                                          adapter.chosenReasonId,
                                          if (commentContainer.visibility == View.VISIBLE) {
                                              comment.text.toString()
                                          } else {
                                              null
                                          })
                    progressBar.show()
                }
            }
        }

        // Both observers follow the fragment lifecycle. reasonsObserver copies each non-null list
        // from viewModel.reasons into the adapter and refreshes the whole list.
        viewModel.networkErrors.observe(this, commonErrorsObserver)
        viewModel.reasons.observe(this, reasonsObserver)
    }

    override fun onDestroy() {
        binding.progressBar.hide()
        super.onDestroy()
    }

    companion object {
        private const val CANCEL_ORDER_DATA_KEY = "CANCEL_ORDER_DATA_KEY"

        /**
         * A null model is still put into the arguments. The fragment then requests no reasons,
         * shows no driver and leaves the cancel button without a click listener.
         */
        fun newInstance(data: CancelOrderDataModel?): CancelOrderFragment {
            val fragment = CancelOrderFragment()
            val args = Bundle()
            args.putParcelable(CANCEL_ORDER_DATA_KEY, data)
            fragment.arguments = args
            return fragment
        }
    }
}
