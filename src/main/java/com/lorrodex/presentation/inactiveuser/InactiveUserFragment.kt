/*
 * Shows the screen for a user whose account is inactive. The fragment gets InactiveUserViewModel
 * from the injected factory in onCreate, inflates the data-binding layout in onCreateView and
 * hands the view model to the binding, then hides the keyboard once the view exists. The view
 * model has to exist before onCreateView, because the binding reads it there.
 */
package com.lorrodex.presentation.inactiveuser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.lorrodex.common.utils.hideKeyboard
import com.lorrodex.databinding.InactiveUserFragmentBinding
import com.lorrodex.presentation.base.BaseFragment

class InactiveUserFragment : BaseFragment() {

    private lateinit var binding: InactiveUserFragmentBinding
    private lateinit var viewModel: InactiveUserViewModel

    companion object {
        /**
         * The arguments are an empty Bundle, so the fragment takes no parameters.
         */
        fun newInstance() = InactiveUserFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(InactiveUserViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InactiveUserFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard()
    }
}
