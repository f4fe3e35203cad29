/*
 * Shows a finished trip's summary and sends the driver's rating from the passenger's input.
 * newInstance stores a RateTotalCostDataModel in the arguments, onCreate reads it back and gets
 * the view model, and onCreateView binds the layout to that view model. onViewCreated fills in
 * addresses, driver, payment, waiting, bonus and totals from the model, and wires three triggers
 * to rate(): the button, the keyboard Done action and a timer coroutine. rate() reads the rating
 * bar and comment and hands them to the view model, so the UI must be inflated before any trigger
 * fires.
 */
package com.lorrodex.presentation.ratetotalcostdriver

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorrodex.R
import com.lorrodex.common.toSecondsAndMinutes
import com.lorrodex.common.utils.adjustPan
import com.lorrodex.common.utils.hideKeyboard
import com.lorrodex.common.utils.viewsGONE
import com.lorrodex.common.utils.viewsVISIBLE
import com.lorrodex.databinding.RateTotalCostDriverFragmentBinding
import com.lorrodex.presentation.base.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit

class RateTotalCostDriverFragment : BaseFragment() {

    companion object {

        private const val RATE_TOTAL_COST_MODEL_KEY = "RATE_TOTAL_COST_MODEL_KEY"

        /**
         * Builds the fragment with the model as a parcelable argument so it is restored with the
         * fragment's arguments.
         */
        fun newInstance(model: RateTotalCostDataModel): RateTotalCostDriverFragment {
            val arg =
                Bundle().apply { putParcelable(RATE_TOTAL_COST_MODEL_KEY, model) }
            return RateTotalCostDriverFragment().apply { arguments = arg }
        }

        /**
         * Held in seconds and converted to milliseconds where the delay is computed.
         */
        const val TIME_SECOND = 1800L //30 Minutes
    }

    private lateinit var binding: RateTotalCostDriverFragmentBinding

    private lateinit var viewModel: RateTotalCostDriverViewModel

    private var rateTotalCostDataModel: RateTotalCostDataModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(RateTotalCostDriverViewModel::class.java)
        // Null when arguments are absent; then the whole setup block in onViewCreated is skipped
        // and only the rating and comment listeners are attached.
        rateTotalCostDataModel = this.arguments?.getParcelable(RATE_TOTAL_COST_MODEL_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RateTotalCostDriverFragmentBinding.inflate(inflater, container, false)
        // Set before the root is returned so layout bindings can read the view model.
        binding.vm = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        Timber.d("onViewCreated")

        adjustPan()

        viewModel.networkErrors.observe(this, commonErrorsObserver)

        setDrawerToolbar(binding.toolbar)

        rateTotalCostDataModel?.let { model ->

            // Rates automatically once TIME_SECOND has passed since the trip start
            viewLifecycleOwner.lifecycleScope.launch {
                Log.i("RateTotalCostDriver", "onViewCreated: ${model.timeStart + TimeUnit.SECONDS.toMillis(TIME_SECOND) - System.currentTimeMillis()}")

                // Delay until 30 minutes after the trip start; for example, a trip started 10
                // minutes ago gives 1,800,000 - 600,000 = 1,200,000 ms. A zero or negative delay
                // returns at once, and the job is cancelled with the fragment's view lifecycle.
                val time = model.timeStart + TimeUnit.SECONDS.toMillis(TIME_SECOND) - System.currentTimeMillis()

                delay(time)

                rate(orderId = model.id, canSkip = !model.canSkip)
            }

            binding.startAddress.text = model.startAddress

            // A null or blank finish address falls back to the in_town string.
            binding.finishAddress.text = model.finishAddress?.takeIf {
                it.isNotBlank()
            } ?: getString(R.string.in_town)

            binding.driverName.text = model.driverName

            // The placeholder avatar shows while the photo loads or if no image is set.
            Glide.with(requireContext())
                .load(model.driverPhotoLink)
                .apply(RequestOptions().placeholder(R.drawable.ic_no_avatar))
                .into(binding.driverPhoto)


            binding.rateButton.setOnClickListener {
                rate(orderId = model.id, canSkip = !model.canSkip)
            }

            // Six lines without horizontal scrolling lets the comment wrap inside the field.
            binding.comment.apply {
                maxLines = 6
                setHorizontallyScrolling(false)
            }

            // Done rates and hides the keyboard, returning true to consume the action; other
            // actions return false and keep default handling.
            binding.comment.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    rate(orderId = model.id, canSkip = !model.canSkip)

                    hideKeyboard()

                    return@setOnEditorActionListener true
                }
                false
            }


            with(requireView()) {

                //Display Payment
                val methodPayment = model.paymentEstimated.method
                // Methods 1 and 2 hide the card views and show pay_cash; 3 and 4 show them with
                // the card number and an icon picked by card type (0, 1, or any other value
                // including null).
                when (methodPayment) {
                    1, 2 -> {
                        viewsGONE(arrayOf(binding.paymentMethodIcon, binding.tvPoint, binding.tvCard))
                        findViewById<TextView>(R.id.tv_payment)!!.text =
                            getString(R.string.pay_cash)
                    }
                    3, 4 -> {
                        viewsVISIBLE(arrayOf(binding.paymentMethodIcon, binding.tvPoint, binding.tvCard))
                        findViewById<TextView>(R.id.tv_payment)!!.text =
                            getString(R.string.paid)
                        binding.tvCard.text = model.paymentMethod.card?.numbers
                        binding.paymentMethodIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                when (model.paymentMethod.card?.type) {
                                    0 -> R.drawable.ic_visa
                                    1 -> R.drawable.ic_mastercard
                                    else -> R.drawable.ic_green_card
                                }
                            )
                        )
                    }
                    else -> getString(R.string.by_cash)
                }

                //Display Paid Waiting
                if (model.paymentEstimated.waitingCost != 0) {

                    findViewById<Group>(R.id.g_paid_waiting)!!.visibility = View.VISIBLE
                    binding.tvPaidWaitingInfo.text =
                        getString(
                            R.string.paid_waiting,
                            model.paymentEstimated.waitingTime.toSecondsAndMinutes()
                        )

                    binding.tvDataPaidWaiting.text =
                        "+${model.paymentEstimated.waitingCost}"
                } else
                    findViewById<Group>(R.id.g_paid_waiting)!!.visibility = View.GONE

                //Display Bonus
                if (model.paymentEstimated.bonuses != 0) {

                    findViewById<Group>(R.id.g_bonus)!!.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_bonuses)!!.text = "-${model.paymentEstimated.bonuses}"

                } else {

                    findViewById<Group>(R.id.g_bonus)!!.visibility = View.GONE

                }

                // When resultF3 plus bonuses differs from estimatedCost the view model's
                // doneOrdersCount becomes -1; with resultF3 400, bonuses 50 and estimatedCost 450
                // it is left unchanged.
                if ((model.paymentEstimated.resultF3) + model.paymentEstimated.bonuses != model.paymentEstimated.estimatedCost)
                    viewModel.doneOrdersCount = -1

                // With resultF3 400 and waitingCost 30 this shows "430", while the trip rate below
                // with bonuses 50 shows "450".
                binding.tvEstimatedCost.text =
                    "${model.paymentEstimated.resultF3 + model.paymentEstimated.waitingCost}"
                binding.dataTripRate.text =
                    "${model.paymentEstimated.resultF3 + model.paymentEstimated.bonuses}"
            }
        }

        // Both rating changes and comment edits route to checkButtonState.
        binding.driverRating.setOnRatingBarChangeListener { _, _, _ ->
            checkButtonState()
        }

        binding.comment.addTextChangedListener(buttonStateWatcher)

    }

    /**
     * Only onTextChanged acts; the other two callbacks are required by TextWatcher.
     */
    private val buttonStateWatcher = object : TextWatcher {
        override fun afterTextChanged(textValue: Editable?) {
        }

        override fun beforeTextChanged(
            textSequence: CharSequence?, startValue: Int, countValue: Int, afterValue: Int
        ) {
        }

        override fun onTextChanged(textSequence: CharSequence, start: Int, before: Int, count: Int) {
            checkButtonState()
        }
    }

    private fun checkButtonState() {
    }

    /**
     * Called from the timer, the button and keyboard Done, each passing the negation of
     * model.canSkip as canSkip.
     */
    private fun rate(orderId: Int, canSkip: Boolean) {

        // Runs before either rate call, on both paths.
        viewModel.need()

        // A zero rating sends the rate request with only the id and backAfterRate and returns
        // without counting the order.
        if (binding.driverRating.rating <= 0) {

            viewModel.rate(
                id = orderId,
                backAfterRate = canSkip
            )

            return
        }

        viewModel.rate(
            id = orderId,
            rate = binding.driverRating.rating.toInt(),
            comment = if (binding.comment.text!!.length >= 10) binding.comment.text.toString() else null,
            backAfterRate = canSkip
        )

        // Reached only on the rated path, after the request has been handed to the view model.
        viewModel.appendOrdersCount()
    }

}
