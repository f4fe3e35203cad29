/*
 * Builds the trips screen: it inflates the binding, installs the drawer toolbar and fills a pager
 * with two tabs, current trips first and finished trips second, both titled from string resources.
 * The tab layout is tied to the pager so the tabs mirror its pages. Each time the view is created,
 * an UpdateUserInfoEvent is published on RxBus.
 */
package com.lorrodex.presentation.trips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorrodex.R
import com.lorrodex.bus.RxBus
import com.lorrodex.bus.UpdateUserInfoEvent
import com.lorrodex.databinding.TripsFragmentBinding
import com.lorrodex.presentation.base.BaseFragment

class TripsFragment : BaseFragment() {

    private lateinit var binding: TripsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TripsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setDrawerToolbar(toolbar)
            // childFragmentManager is used because the tab fragments live inside this fragment;
            // the order of the add calls sets the tab order.
            viewPager.adapter = TripsPagerAdapter(childFragmentManager).apply {
                add(getString(R.string.current_trips_title), CurrentTripsFragment())
                add(getString(R.string.finished_trips_title), FinishedTripsFragment())
            }
            tabLayout.setupWithViewPager(viewPager)
        }
        RxBus.publish(UpdateUserInfoEvent())
    }
}
