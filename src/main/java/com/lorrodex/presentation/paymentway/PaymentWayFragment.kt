/*
 * Lets the user choose how to pay: a card from a list, or cash when no card is chosen, with a
 * switch to add bonuses. The view model is created in onCreate, before the view binding or the
 * hint dialog read it. onViewCreated decodes the previously saved choice from a JSON string held
 * by the view model, then starts observing the card list. When cards arrive, the observer
 * reselects the saved card and restores the bonus switch. The done menu item turns the card choice
 * and the switch state into a PaymentType, saves it back as JSON and passes it to
 * viewModel.exitWithResult.
 */
package com.lorrodex.presentation.paymentway

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.lorrodex.R
import com.lorrodex.common.PaymentType
import com.lorrodex.common.utils.disappear
import com.lorrodex.databinding.PaymentWayFragmentBinding
import com.lorrodex.databinding.PromoDescriptionDialogBinding
import com.lorrodex.network.responses.CardsResponse
import com.lorrodex.presentation.base.BaseFragment
import com.lorrodex.presentation.debt.CardsAdapter
import com.lorrodex.presentation.map.data.PickPaymentMethodModel
import timber.log.Timber

class PaymentWayFragment : BaseFragment() {

    private lateinit var adapter: CardsAdapter
    private lateinit var binding: PaymentWayFragmentBinding
    /**
     * Decoded saved choice, or null when nothing was saved; in that case no card is preselected
     * and the bonus switch starts checked.
     */
    private var paymentModel: PaymentMethod? = null

    lateinit var viewModel: PaymentWayViewModel

    override fun onPause() {
        super.onPause()

        // Reading hintDialog here forces the lazy dialog to be built on the first pause, even if
        // it was never shown.
        if (hintDialog.isShowing) hintDialog.dismiss()
    }

    /**
     * Lazy, so the dialog is built on first use, after onCreate has set viewModel; the close
     * button dismisses this same instance.
     */
    private val hintDialog: AlertDialog by lazy {
        val binding = PromoDescriptionDialogBinding.inflate(layoutInflater, null, false).apply {
            vm = viewModel

            close.setOnClickListener {
                if (hintDialog.isShowing) hintDialog.dismiss()
            }
        }

        AlertDialog.Builder(context)
            .setView(binding.root)
            .create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(PaymentWayViewModel::class.java)

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.payment_way_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.done -> {
            val noCard = adapter.getChosenCard() == null
            // The four branches cover every combination of card or no card with the switch on or
            // off, so else is not reached with these inputs. For example, a chosen card with the
            // switch off gives CARD.
            val paymentType = when {
                noCard && binding.useDiscountSwitch.isChecked.not() -> PaymentType.CASH

                noCard && binding.useDiscountSwitch.isChecked -> PaymentType.CASH_WITH_BONUS

                noCard.not() && binding.useDiscountSwitch.isChecked.not() -> PaymentType.CARD

                noCard.not() && binding.useDiscountSwitch.isChecked -> PaymentType.CARD_WITH_BONUS

                else -> {
                    Timber.e(IllegalArgumentException("Illegal paymentType"))
                    null
                }
            }

            paymentType?.let {
                val paymentMethod = PaymentMethod(
                    it, adapter.getChosenCard(), binding.useDiscountSwitch.isChecked
                )
                // Stored as a string in viewModel.paymentMethod, which onViewCreated decodes on
                // the next view creation to restore the choice.
                val serializedPaymentMethod = Gson().toJson(paymentMethod)

                Timber.d("Saving payment type: $serializedPaymentMethod")
                viewModel.paymentMethod = serializedPaymentMethod

                viewModel.exitWithResult(RESULT_CODE, paymentMethod)
            }
            // The event counts as handled even when paymentType is null and nothing is saved.
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PaymentWayFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@PaymentWayFragment.viewModel
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pickPaymentMethodModel =
            this.arguments?.getParcelable<PickPaymentMethodModel>(PAY_FOR_DEBT_KEY)

        // Only a non-empty saved string is decoded; otherwise paymentModel keeps its current
        // value.
        if (viewModel.paymentMethod.isNullOrEmpty().not()) {
            paymentModel =
                Gson().fromJson(viewModel.paymentMethod, PaymentMethod::class.java)
        }

        Timber.d("Restoring payment type: ${viewModel.paymentMethod}")

        // The adapter must exist before the cards observer is registered, because the observer
        // writes selectedCardId and items into it.
        adapter = CardsAdapter(requireContext(), null)

        setDrawerToolbar(binding.toolbar)

        pickPaymentMethodModel?.let {
            // When paying a debt, the bonus section is hidden and the toolbar shows the
            // card-choice title.
            if (it.payForDebt) {
                binding.toolbar.title = getString(R.string.choose_card)
                binding.bonusStuff.disappear()
            }
        }

        binding.cards.layoutManager = LinearLayoutManager(requireContext())
        binding.cards.adapter = adapter
        binding.bonusImage.setOnClickListener {
            hintDialog.show()
        }

        viewModel.getCards().observe(this, cardsDataObserver)
        viewModel.progress.observe(this, progressObserver)
    }

    private val cardsDataObserver = object : Observer<CardsResponse?> {
        override fun onChanged(t: CardsResponse?) {
            t ?: return

            // Выбираем чекнутой ту карту, которая была сохранена как используемая.

            val isCardStillPresent =
                t.cards.any { it.id == paymentModel?.card?.id }
            // The saved card is preselected only if it is in the fresh list. For example, a saved
            // id 5 against ids 3 and 7 leaves the selection unchanged.
            if (isCardStillPresent) {
                adapter.selectedCardId = paymentModel?.card?.id
            }

            adapter.items = t.cards
            adapter.notifyDataSetChanged()

            // The switch defaults to checked when no choice was saved.
            binding.useDiscountSwitch.isChecked =
                paymentModel?.isBonusEnabled ?: true
        }
    }

    companion object {
        private const val PAY_FOR_DEBT_KEY = "PAY_FOR_DEBT_KEY"
        const val RESULT_CODE = 0

        /**
         * The model is stored under PAY_FOR_DEBT_KEY, which onViewCreated reads back to decide
         * whether to hide the bonus section.
         */
        fun newInstance(payForDebt: PickPaymentMethodModel): PaymentWayFragment {
            return PaymentWayFragment().apply {
                this.arguments = Bundle().apply {
                    this.putParcelable(PAY_FOR_DEBT_KEY, payForDebt)
                }
            }
        }
    }
}
