/*
 * Shows the user's blocked debt with its time, amount, route, driver and car, and lets the user
 * pay it. onViewCreated wires the pay button and messenger links, then subscribes to the view
 * model's debt and payment data before calling getDebtInfo. debtObserver fills the screen and
 * applies the execution status. An in-progress status and the paid event both switch the screen
 * into the same waiting state with the pay button disabled. The card delivered through onResult
 * decides whether the pay button starts a repayment or opens card selection.
 */
package com.lorrodex.presentation.debt

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import be.multimedium.ciceron_3_to_x.cicerone.result.ResultListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorrodex.R
import com.lorrodex.common.DebtPaymentExecutionStatus
import com.lorrodex.common.toDate
import com.lorrodex.common.withComma
import com.lorrodex.common.data.Card
import com.lorrodex.common.data.car.Car
import com.lorrodex.common.data.driver.Driver
import com.lorrodex.common.utils.disappear
import com.lorrodex.common.utils.makeAddressString
import com.lorrodex.common.utils.show
import com.lorrodex.databinding.DebtFragmentBinding
import com.lorrodex.network.responses.DebtBlockingResponse
import com.lorrodex.presentation.base.BaseFragment
import com.lorrodex.presentation.paymentway.PaymentMethod

class DebtFragment: BaseFragment(), ResultListener {

    companion object {
        private const val DATE_PATTERN = "dd.MM.yyyy"
        private const val MAIL_REQUEST_CODE = 0
        private const val TIME_PATTERN = "HH:mm"
    }

    private lateinit var binding: DebtFragmentBinding

    private lateinit var viewModel: DebtViewModel

    /**
     * Set only by onResult; while it is null, the pay button asks for a card instead of paying.
     */
    private var card : Card? = null

    //region #Observers

    private val debtObserver: Observer<DebtBlockingResponse> = object : Observer<DebtBlockingResponse> {
        override fun onChanged(response: DebtBlockingResponse?) {
            // A null response, or one without blockedData, leaves the screen unchanged.
            response?.blockedData?.let { debtInfo ->
                val timeStr = debtInfo.time.toDate(requireContext(), TIME_PATTERN)
                val dateStr = debtInfo.time.toDate(requireContext(), DATE_PATTERN)

                binding.debtTime.text = getString(R.string.debt_date_time, dateStr, timeStr)
                // toInt drops any fractional part, so a sum of 125.9 shows as 125 in both the
                // large amount and the price text.
                binding.debtSum.text = debtInfo.sum.toInt().toString()
                binding.price.text = getString(R.string.debt_sum, debtInfo.sum.toInt().toString())
                binding.startAddress.text = makeAddressString(requireContext(), debtInfo.startAddress)
                binding.finishAddress.text = debtInfo.finishAddress?.name ?: getString(R.string.in_town)

                setDriverInfo(debtInfo.driver)
                setCarInfo(debtInfo.car)

                handleExecutionStatus(debtInfo.executionStatus)

            }
        }
    }

    /**
     * The emitted value is not read; every emission, including false, applies the waiting state.
     */
    private val debtIsPaidObserver = object : Observer<Boolean> {
        override fun onChanged(isPaid: Boolean?) {
            binding.debtHint.text = getString(R.string.wait_for_unblock)
            binding.debtHint.setTextColor(resources.getColor(R.color.primary_dark))
            disappear(binding.debtSum)
            disappear(binding.currency)
            show(binding.price)

            binding.payButton.isEnabled = false
        }
    }

    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created in onCreate so the view model exists before onCreateView binds it as vm.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DebtViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DebtFragmentBinding.inflate(inflater, container, false)
                .apply {
                    vm = viewModel
                }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        disableDrawer()
        with(binding) {
            setAsHomeUp(toolbar, R.drawable.ic_warning, null)

            // Relabels only if a card was delivered through onResult before this view was created;
            // a card arriving later leaves the label unchanged.
            card?.let {
                payButton.text = getString(R.string.pay)
            }

            payButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Repayment needs a card id; a card without an id is treated like no card.
                    // Card selection gets this fragment as the ResultListener for its answer.
                    if (card?.id != null) {
                        viewModel.repayment(card!!.id!!)
                    }
                    else {
                        viewModel.choseCard(this@DebtFragment)
                    }
                }
            })

            tvTelegramDebt.setOnClickListener {
                viewModel.openTelegram(view.context)
            }

            tvViberDebt.setOnClickListener {
                viewModel.openViber(view.context)
            }

            tvFacebookDebt.setOnClickListener {
                viewModel.openMessanger(view.context)
            }

        }

        with(viewModel) {
            // Both observers are registered before getDebtInfo is called, so the loaded result
            // reaches debtObserver.
            debtData.observe(this@DebtFragment, debtObserver)
            debtIsPaidData.observe(this@DebtFragment, debtIsPaidObserver)

            getDebtInfo()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun setDriverInfo(driver: Driver?) {
        driver?.let { debtDriver ->
            val options = RequestOptions()
                    .placeholder(R.drawable.ic_avatar)
            Glide.with(requireContext())
                    .load(debtDriver.image)
                    .apply(options)
                    .into(binding.driverAvatar)

            binding.apply {
                score.text = debtDriver.rating.withComma
                // A rating of zero or below hides both the score and the star icon.
                score.visibility = if (debtDriver.rating > 0) View.VISIBLE else View.GONE
                star.visibility = if (debtDriver.rating > 0) View.VISIBLE else View.GONE

                name.text = debtDriver.name
            }
        }
    }

    private fun setCarInfo(car: Car?) {
        car?.let {
            binding.apply {
                model.text = getString(R.string.car_description, it.brand, it.model, it.color)
                number.text = it.number
            }
        }
    }

    /**
     * IN_PROGRESS applies the same waiting state as debtIsPaidObserver, while ERROR changes only
     * the hint text. Any other status leaves the hint and the button as they are.
     */
    private fun handleExecutionStatus(status: Int) {
        if (status == DebtPaymentExecutionStatus.IN_PROGRESS.code) {
            with(binding) {
                debtHint.text = getString(R.string.wait_for_unblock)
                debtHint.setTextColor(resources.getColor(R.color.primary_dark))
                disappear(debtSum)
                disappear(currency)
                show(price)

                payButton.isEnabled = false
            }
        }
        else if (status == DebtPaymentExecutionStatus.ERROR.code) {
            with(binding) {
                debtHint.text = getString(R.string.error_debt_hint)
            }
        }
    }

    override fun onResult(resultData: Any?) {
        // Expects a PaymentMethod; a null result or any other type makes the cast throw. The new
        // card replaces any earlier one without updating the button label.
        card = (resultData as PaymentMethod).card
    }
}
