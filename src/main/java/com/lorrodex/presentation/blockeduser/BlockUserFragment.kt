/*
 * Shows the screen for a blocked user. It inflates a data-bound layout tied to BlockUserViewModel,
 * requests the block info once the view exists and fills the reason field from the view model's
 * LiveData. Taps on the three contact links go to the view model's messenger launchers.
 */
package com.lorrodex.presentation.blockeduser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.lorrodex.R
import com.lorrodex.databinding.BlockUserFragmentBinding
import com.lorrodex.presentation.base.BaseFragment

class BlockUserFragment : BaseFragment() {
    private lateinit var viewModel: BlockUserViewModel
    private lateinit var binding: BlockUserFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created in onCreate so it is ready before onCreateView binds it to the
        // layout.
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(BlockUserViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BlockUserFragmentBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        disableDrawer()
        setAsHomeUp(binding.toolbar, R.drawable.ic_warning, null)
        viewModel.getBlockInfo()
        // Using viewLifecycleOwner stops updates once the view is destroyed, so a late response
        // cannot touch a stale binding.
        viewModel.blockingData.observe(viewLifecycleOwner, Observer {
            // Only a non-blank comment overwrites the field, so an empty reason leaves the
            // layout's own text in place.
            if (it != null && !it.isNullOrBlank()) binding.reason.setText(it)
        })
        binding.tvTelegram.setOnClickListener {
            viewModel.openTelegram(view.context)
        }
        binding.tvViber.setOnClickListener {
            viewModel.openViber(view.context)
        }
        binding.tvFacebook.setOnClickListener {
            viewModel.openMessanger(view.context)
        }
    }
}
