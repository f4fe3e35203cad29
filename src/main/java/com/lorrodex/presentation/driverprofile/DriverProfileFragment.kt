/*
 * Shows one driver's profile for a trip, with a paged list of user comments about that driver
 * below it. The fragment reads a driver id and a trip id from its arguments and asks
 * DriverProfileViewModel to load the profile and the comments. profileObserver fills the header
 * views from profileData, and each paged comment list is handed to DriverProfilePagedListAdapter.
 * Build it through newInstance, because onViewCreated needs the arguments that newInstance writes.
 */
package com.lorrodex.presentation.driverprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorrodex.R
import com.lorrodex.common.data.DriverProfile
import com.lorrodex.common.withComma
import com.lorrodex.common.utils.show
import com.lorrodex.databinding.DriverProfileFragmentBinding
import com.lorrodex.presentation.base.BaseFragment
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class DriverProfileFragment : BaseFragment() {

    private lateinit var binding: DriverProfileFragmentBinding

    private lateinit var viewModel: DriverProfileViewModel

    private lateinit var adapter: DriverProfilePagedListAdapter

    /**
     * Binds a non-null profile to the header and ignores a null one, so the views keep what they
     * showed before. The user's own rating and comment views, and the separator, are shown only
     * when the matching field is present.
     */
    private val profileObserver = object : Observer<DriverProfile> {
        override fun onChanged(profile: DriverProfile?) {
            val driverProfile = profile ?: return

            val avatarOptions = RequestOptions()
                .placeholder(R.drawable.driver)
            val carOptions = RequestOptions()
                .placeholder(R.drawable.bg_no_car_placeholder)

            // Two-line car label: brand Kia, model Rio, color white and number A123 give "Kia Rio
            // (white)" above "A123".
            val carId = "${driverProfile.car.brand} ${driverProfile.car.model} (${driverProfile.car.color})\n${driverProfile.car.number}"
            // A rating of 0 or less hides both the rating text and its icon.
            val hasRating = driverProfile.driver.rating > 0

            binding.run {
                Glide.with(requireContext())
                    .load(driverProfile.driver.image)
                    .apply(avatarOptions)
                    .into(avatar)
                Glide.with(requireContext())
                    .load(driverProfile.car.image)
                    .apply(carOptions)
                    .into(car)
                name.text = driverProfile.driver.name
                rating.text = driverProfile.driver.rating.withComma
                rating.visibility = if (hasRating) View.VISIBLE else View.GONE
                ratingIcon.visibility = if (hasRating) View.VISIBLE else View.GONE
                experience.text = driverProfile.driver.serviceExperience
                // The local carId string shadows the binding's carId view inside run, so the view
                // needs this.
                this.carId.text = carId
                driverProfile.driver.userRating?.let {
                    userRating.rating = it.toFloat()
                    reviewLabel.show()
                    userRating.show()
                    separator.show()
                }
                driverProfile.driver.userComment?.let {
                    userComment.text = it
                    userComment.show()
                    separator.show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(DriverProfileViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DriverProfileFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDrawerToolbar(binding.toolbar)

        adapter = DriverProfilePagedListAdapter(requireContext())
        binding.commentsContainer.adapter = adapter
        binding.commentsContainer.layoutManager = LinearLayoutManager(activity)

        // This throws only when no arguments bundle is set, because Bundle.getInt returns 0 for an
        // absent key.
        val driverId = arguments?.getInt(DRIVER_ID_KEY)
            ?: throw IllegalArgumentException("Driver id can't be null")

        val tripId = arguments?.getInt(TRIP_ID_KEY)
            ?: throw IllegalArgumentException("Trip id can't be null")

        // The fragment is the lifecycle owner, so profile updates reach the views only while it is
        // started.
        viewModel.profileData.observe(this, profileObserver)

        // The profile is loaded by trip id, while the comments are keyed by driver id.
        viewModel.getProfile(tripId)
        viewModel.getComments(driverId)

        // Each new PagedList replaces the adapter's list, which is diffed against the current one.
        // Errors are only logged.
        disposables += viewModel.getUserCommentsObservable(driverId).subscribeBy(
            onError = Timber::e,
            onNext = adapter::submitList
        )

        viewModel.networkErrors.observe(this, commonErrorsObserver)
    }

    companion object {

        private const val DRIVER_ID_KEY = "DRIVER_ID_KEY"

        private const val TRIP_ID_KEY = "TRIP_ID_KEY"

        /**
         * ids[0] is the driver id and ids[1] the trip id. An array with fewer than two elements
         * throws ArrayIndexOutOfBoundsException.
         */
        fun newInstance(ids: IntArray) = DriverProfileFragment().apply {
            arguments = Bundle().apply {
                putInt(DRIVER_ID_KEY, ids[0])
                putInt(TRIP_ID_KEY, ids[1])
            }
        }
    }
}
