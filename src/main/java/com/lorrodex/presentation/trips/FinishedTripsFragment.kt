/*
 * Shows finished trips in a paged list with pull-to-refresh, a scroll-to-top button and a bottom
 * sheet of actions for each trip. onCreate gets the view model, onCreateView inflates the binding,
 * and onViewCreated wires the adapter callbacks, scroll listener and observers before calling
 * getTrips to start loading. The view model keeps state that outlives the view: the saved scroll
 * position, the paging offset and the last list received. Each list from tripsData replaces the
 * adapter contents, toggles the empty view and stops the refresh spinner.
 */
package com.lorrodex.presentation.trips

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrodex.R
import com.lorrodex.common.CommunicationType
import com.lorrodex.databinding.FinishedTripsFragmentBinding
import com.lorrodex.presentation.base.BaseFragment
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class FinishedTripsFragment : BaseFragment() {

    private lateinit var viewModel: FinishedTripsViewModel
    private lateinit var binding: FinishedTripsFragmentBinding
    private lateinit var adapter: FinishedTripsPagingAdapter
    /**
     * A single sheet serves every row; its callbacks are replaced each time a row asks for it, so
     * its actions act on the most recently tapped trip.
     */
    internal val bottomSheet = FinishedTripBottomSheet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtained in onCreate, so the same view model, with its saved scroll state and offset, is
        // reused when the view is recreated.
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(FinishedTripsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FinishedTripsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val decoration = DividerItemDecoration(binding.tripsRecycler.context, layoutManager.orientation)
        decoration.setDrawable(resources.getDrawable(R.drawable.divider, null))
        adapter = FinishedTripsPagingAdapter()

        adapter.callbacks = object : FinishedTripsPagingAdapter.Callbacks {
            override fun showBottomSheet(id: Int, phone: String, byCity: Boolean, position: Int) {
                // These callbacks capture the id, phone, byCity flag and list position of the
                // tapped row.
                bottomSheet.callbacks = object : FinishedTripBottomSheet.Callbacks {
                    override fun call() {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:$phone")
                        bottomSheet.startActivity(intent)
                        viewModel.sendHelpTime(id, CommunicationType.PHONE_CALL.code)
                    }

                    // repeat and backwards both reorder the trip at the same position and differ
                    // only in the flag passed, false for repeat and true for backwards.
                    override fun repeat() = viewModel.repeatOrder(position, false)
                    override fun backwards() = viewModel.repeatOrder(position, true)
                    override fun delete() = viewModel.deleteTrip(id)
                    // The backwards action is offered only when byCity is false.
                    override fun showBackButton(): Boolean = !byCity
                }
                bottomSheet.show(parentFragmentManager, "trip_bottom_sheet")
            }

            override fun openDetailsScreen(id: Int) {
                viewModel.navigateTo("finished_trip_details_screen", id)
            }

        }

        binding.refreshLayout.setOnRefreshListener { viewModel.getTrips() }
        binding.tripsRecycler.layoutManager = layoutManager
        binding.tripsRecycler.adapter = adapter
        binding.tripsRecycler.addItemDecoration(decoration)
        binding.tripsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Remember the scroll position once scrolling stops
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The state is saved only when scrolling stops, so a restore returns to the
                    // last resting position.
                    viewModel.recyclerViewState = binding.tripsRecycler.layoutManager!!.onSaveInstanceState()
                }
            }
        })

        binding.scrollToTop.setOnClickListener { binding.tripsRecycler.smoothScrollToPosition(0) }
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // The spinner shows until the first list arrives or progress reports false.
        binding.refreshLayout.isRefreshing = true

        // onNext sets offset to the list size, so a list of 20 trips gives offset 20.
        disposables += viewModel.tripsData.subscribeBy(
            onError = { Timber.e(it) },
            onNext = {
                viewModel.offset = it.size
                viewModel.lastItems = it
                adapter.submitList(it)
                binding.noItems.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                binding.refreshLayout.isRefreshing = false

                // Restore the saved scroll position when nothing is shown yet
                if (binding.tripsRecycler.layoutManager != null && (binding.tripsRecycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == RecyclerView.NO_POSITION &&
                    viewModel.recyclerViewState != null) {
                    binding.tripsRecycler.layoutManager!!.onRestoreInstanceState(viewModel.recyclerViewState)
                }
            })

        // Network errors go to commonErrorsObserver from BaseFragment.
        viewModel.networkErrors.observe(this, commonErrorsObserver)
        // A null progress value counts as false and hides the spinner.
        viewModel.progress.observe(viewLifecycleOwner, Observer { binding.refreshLayout.isRefreshing = it == true})
        viewModel.getTrips()

        // loadState drives a separate progress view, shown only while loading and hidden after
        // success or error.
        viewModel.loadState.observe(viewLifecycleOwner, Observer {
            when(it) {
                is StateLoad.Load -> binding.smsVerificationProgress.visibility = View.VISIBLE
                is StateLoad.Success -> binding.smsVerificationProgress.visibility = View.GONE
                is StateLoad.Error -> binding.smsVerificationProgress.visibility = View.GONE
            }
        })
    }
}
