/*
 * Inflates the about screen with view binding, attaches an AboutViewModel from the base fragment's
 * factory, sets up the drawer toolbar, and fills the version label with the running app's version
 * name from the package manager.
 */
package com.lorrodex.presentation.about

import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.lorrodex.R
import com.lorrodex.databinding.AboutFragmentBinding
import com.lorrodex.presentation.base.BaseFragment

class AboutFragment : BaseFragment() {
    private lateinit var binding: AboutFragmentBinding
    private lateinit var viewModel: AboutViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AboutFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Done here rather than in onCreateView so that binding, set there, already exists to
        // receive the view model.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AboutViewModel::class.java)
        binding.viewModel = viewModel
        // Stays null when the fragment has no context or the lookup yields nothing, and the label
        // then gets an empty string as its version argument.
        var packageInfo: PackageInfo? = null

        context?.let {
            context?.packageName?.let { packageName ->
                packageInfo = context?.packageManager?.getPackageInfo(packageName, 0)
            }
        }

        binding.version.text = getString(R.string.app_version, packageInfo?.versionName ?: "")
        setDrawerToolbar(binding.toolbar)
    }
}
