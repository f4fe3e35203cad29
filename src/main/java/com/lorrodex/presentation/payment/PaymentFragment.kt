/*
 * Shows the saved cards from PaymentViewModel in a list, asks for confirmation before deleting
 * one, and opens an info dialog from the toolbar menu. The view model is obtained in onCreate,
 * bound in onCreateView, and observed and asked for cards in onViewCreated. New card data is
 * merged into the adapter through a diff. A deletion removes its row only after the view model
 * publishes the deleted id on deleteCardData.
 */
package com.lorrodex.presentation.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorrodex.R
import com.lorrodex.common.utils.hideKeyboard
import com.lorrodex.databinding.PaymentFragmentBinding
import com.lorrodex.network.responses.CardsResponse
import com.lorrodex.presentation.base.BaseFragment

class PaymentFragment : BaseFragment() {

    private lateinit var binding: PaymentFragmentBinding

    /**
     * Created once and reused, so every menu tap shows the same dialog instance.
     */
    private val infoDialog by lazy { PaymentInfoDialog() }
    private val adapter by lazy {
        PaymentAdapter(requireContext()).apply {
            callbacks = object : PaymentAdapter.Callbacks {
                override fun delete(id: Int) {
                    // The confirmation dialog is shared by all rows, so any showing copy is closed
                    // before it is re-armed for this card.
                    if (deleteCardDialog.isShowing) {
                        deleteCardDialog.dismiss()
                    }
                    // Setting the positive button again replaces its listener, so OK deletes the
                    // id of the row tapped last.
                    deleteCardDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok)) { dialog, _ ->
                        viewModel.deleteCard(id)
                        dialog.dismiss()
                    }
                    deleteCardDialog.show()
                }
            }
        }
    }
    private val deleteCardDialog by lazy {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete_card_warning)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    /**
     * Null data is skipped, so the progress indicator stays until a non-null card list arrives.
     */
    private val cardsDataObserver = Observer<CardsResponse?> { data ->
        data ?: return@Observer
        // Compares the adapter's current items with the new cards so that only changed rows
        // update.
        adapter.setWithDiff(PaymentAdapter.DiffCallback(adapter.items, data.cards))
        hideProgress()
    }
    private val deleteCardObserver = Observer<Int?> { id ->
        id ?: return@Observer
        adapter.deleteById(id)
    }
    private lateinit var viewModel: PaymentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate so viewModel exists before onCreateView assigns it to the binding.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PaymentViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this, onCreateOptionsMenu is not called and the info item never appears.
        setHasOptionsMenu(true)
        binding = PaymentFragmentBinding.inflate(inflater, container, false).apply {
            vm = viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard()
        showProgress()
        setDrawerToolbar(binding.toolbar)
        binding.cards.layoutManager = LinearLayoutManager(requireContext())
        binding.cards.adapter = adapter
        viewModel.cardsData.observe(this, cardsDataObserver)
        viewModel.deleteCardData.observe(this, deleteCardObserver)
        viewModel.networkErrors.observe(this, commonErrorsObserver)
        viewModel.progress.observe(this, progressObserver)
        // onResume also runs after this on first display, so cards are requested here and again in
        // onResume, and then on each return.
        viewModel.getCards()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.payment_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.item_info -> {
                infoDialog.show(parentFragmentManager, PaymentInfoDialog.TAG)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getCards()
    }
}
