/*
 * Shows the current trips from CurrentTripsViewModel in a vertical list with dividers and
 * pull-to-refresh. The view model is obtained in onCreate and the list, refresh layout and
 * observers are wired in onViewCreated, which then starts the first load. Trip lists and network
 * errors both come back through LiveData observers, and each observer stops the refresh spinner.
 * Tapping a trip goes through the adapter callbacks: trips that are on the way or awaiting payment
 * open the map screen as the new root, and any other trip opens the details screen by id.
 */
package com.lorrodex.presentation.trips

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
import com.lorrodex.common.ArrivalStatus
import com.lorrodex.common.data.trips.NewTrip
import com.lorrodex.databinding.CurrentTripsFragmentBinding
import com.lorrodex.network.HubException
import com.lorrodex.presentation.base.BaseFragment
import com.lorrodex.presentation.map.data.ScreenState

class CurrentTripsFragment : BaseFragment() {

    private lateinit var binding: CurrentTripsFragmentBinding
    private lateinit var viewModel: CurrentTripsViewModel
    private lateinit var adapter: CurrentTripsAdapter

    private val callbacks = object : CurrentTripsAdapter.Callbacks {

        // A trip on the way or awaiting payment becomes a FoundDriver map state carrying the whole
        // trip; any other status passes only the trip id to the details screen.
        override fun showDetails(newTrip: NewTrip) {
            if (newTrip.arrival.status == ArrivalStatus.ON_WAY.code ||
                newTrip.arrival.status == ArrivalStatus.AWAITING_PAYMENT.code
            ) {
                viewModel.setAsRoot(
                    "map_screen",
                    ScreenState.FoundDriver(newTrip)
                )
            } else {
                viewModel.navigateTo("current_trip_details_screen", newTrip.id)
            }
        }
    }

    private val errorsObserver = Observer<HubException> {
        // A null error returns before the spinner is stopped, so the refresh indicator keeps
        // spinning in that case.
        val data = it ?: return@Observer
        binding.refreshLayout.isRefreshing = false
        commonErrorsObserver.onChanged(data)
    }

    private val tripsObserver = Observer<List<NewTrip>> {
        val tripsUpdatedList = it
        if (tripsUpdatedList != null) {
            // The adapter's disposeAll runs before its items are replaced, and again in
            // onDestroyView.
            adapter.disposeAll()
            adapter.setWithDiff(CurrentTripsAdapter.DiffCallback(adapter.items, tripsUpdatedList))
            adapter.notifyDataSetChanged()

            // The empty-state view shows only for an empty list; a null list leaves the adapter
            // and this view unchanged, although the spinner below still stops.
            binding.noItems.visibility = if (tripsUpdatedList.isEmpty()) View.VISIBLE else View.GONE
        }
        binding.refreshLayout.isRefreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(CurrentTripsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CurrentTripsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = CurrentTripsAdapter(requireContext())

        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        val dividerItemDecoration = DividerItemDecoration(
            binding.tripsRecycler.context, layoutManager.orientation
        )
        dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.divider, null))

        adapter.callbacks = callbacks
        binding.tripsRecycler.layoutManager = layoutManager
        binding.tripsRecycler.adapter = adapter
        binding.tripsRecycler.addItemDecoration(dividerItemDecoration)

        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // Starts the spinner by hand so it shows during the loadTrips call at the end of this
        // method, and not only after a pull.
        binding.refreshLayout.isRefreshing = true
        binding.refreshLayout.setOnRefreshListener { viewModel.loadTrips() }

        viewModel.trips.observe(this, tripsObserver)
        // progressObserver and commonErrorsObserver come from BaseFragment; errorsObserver stops
        // the spinner before it hands the error on.
        viewModel.progress.observe(this, progressObserver)
        viewModel.networkErrors.observe(this, errorsObserver)

        viewModel.loadTrips()
    }

    override fun onDestroyView() {
        adapter.disposeAll()
        super.onDestroyView()
    }
}
