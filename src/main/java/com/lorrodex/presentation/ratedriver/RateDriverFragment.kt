/*
 * Shows a finished trip and lets the user give the driver a star rating and an optional comment.
 * newInstance puts a TripDataModel into the arguments, and onCreate reads it back and gets the
 * view model. onCreateView inflates the binding, and onViewCreated fills in the trip fields and
 * wires the listeners. checkButtonState enables the rate button, and rate() refuses to send while
 * that button is disabled. That rule therefore covers both the button click and the keyboard Done
 * action. The trip's canSkip flag shows or hides "rate later" and decides, inverted, whether the
 * view model goes back after rating.
 */
package com.lorrodex.presentation.ratedriver

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorrodex.R
import com.lorrodex.common.utils.adjustPan
import com.lorrodex.common.utils.hideKeyboard
import com.lorrodex.databinding.RateDriverFragmentBinding
import com.lorrodex.presentation.base.BaseFragment
import timber.log.Timber

class RateDriverFragment : BaseFragment() {

    companion object {
        private const val TRIP_MODEL_KEY = "TRIP_MODEL_KEY"
        fun newInstance(model: TripDataModel): RateDriverFragment {
            val bundle = Bundle()
            bundle.putParcelable(TRIP_MODEL_KEY, model)
            val fragment = RateDriverFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var viewModel: RateDriverViewModel
    private lateinit var binding: RateDriverFragmentBinding
    private var tripData: TripDataModel? = null
    /**
     * Re-checks the rate button on every edit of the comment.
     */
    private val buttonStateWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            checkButtonState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate RateDriverFragment")
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RateDriverViewModel::class.java)
        // tripData is null when no arguments were set, and onViewCreated then skips filling the
        // fields and wiring rate actions.
        tripData = arguments?.getParcelable(TRIP_MODEL_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("onCreateView RateDriverFragment")
        binding = RateDriverFragmentBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated RateDriverFragment")
        adjustPan()

        viewModel.networkErrors.observe(this, commonErrorsObserver)

        with(binding) {
            setDrawerToolbar(toolbar)

            tripData?.let { trip ->
                startAddress.setText(trip.startAddress)
                // A null or blank finish address shows the in_town string instead.
                finishAddress.setText(
                    if (trip.finishAddress.isNullOrBlank()) getString(R.string.in_town)
                    else trip.finishAddress
                )
                driverName.setText(trip.driverName)

                val options = RequestOptions()
                    .placeholder(R.drawable.ic_no_avatar)
                Glide.with(requireContext())
                    .load(trip.driverPhotoLink)
                    .apply(options)
                    .into(driverPhoto)

                rateLater.visibility = if (trip.canSkip) View.VISIBLE else View.GONE
                // backAfterRate is the inverse of canSkip, so a trip that cannot be skipped asks
                // to go back after rating.
                rateButton.setOnClickListener { rate(trip.id, !trip.canSkip) }

                comment.maxLines = 6
                // With horizontal scrolling off, the comment wraps onto up to 6 lines instead of
                // scrolling sideways.
                comment.setHorizontallyScrolling(false)
                // Done sends the rating and consumes the action by returning true; any other
                // action returns false so default handling continues.
                comment.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        rate(trip.id, !trip.canSkip)
                        hideKeyboard()
                        true
                    } else false
                }
            }

            // Wired outside the let, so button state still follows the rating and comment when
            // tripData is null.
            driverRating.setOnRatingBarChangeListener { _, _, _ -> checkButtonState() }
            comment.addTextChangedListener(buttonStateWatcher)
        }
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView RateDriverFragment")
        super.onDestroyView()
    }

    fun rate(id: Int, backAfterRate: Boolean) {
        // Blocks the Done path from sending a rating the button rule would reject.
        if (!binding.rateButton.isEnabled) return
        // A fractional rating is truncated, e.g. 3.5 stars becomes mark 3.
        val mark = binding.driverRating.rating.toInt()
        // A comment shorter than 10 characters is sent as null, e.g. "ok" gives null and a
        // 12-character text is sent as typed.
        val comment = if (binding.comment.text!!.length >= 10)
            binding.comment.text.toString()
        else null
        viewModel.rate(id, mark, comment, backAfterRate)
    }

    /**
     * Enabled when the rating is above 3, or when it is positive and the comment has at least 10
     * characters. For example, 4 stars with an empty comment enables it, and 2 stars with a
     * 12-character comment enables it. 2 stars with 5 characters disables it, and so does 0 stars.
     */
    private fun checkButtonState() {
        binding.rateButton.isEnabled = binding.driverRating.rating > 3 ||
                (binding.driverRating.rating > 0 && binding.comment.text!!.length >= 10)
    }
}
