/*
 * Runs the onboarding carousel: a ViewPager of five GreetingPageFragment pages with tab
 * indicators, on a screen that disables the navigation drawer. A page listener changes the skip
 * button label to proceed on the last page. The view model is bound to the layout, so the layout
 * can reach its actions.
 */
package com.lorrodex.presentation.greeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.lorrodex.R
import com.lorrodex.databinding.GreetingFragmentBinding
import com.lorrodex.presentation.base.BaseFragment

class GreetingFragment : BaseFragment() {
    private lateinit var viewModel: GreetingViewModel
    private lateinit var binding: GreetingFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        GreetingFragmentBinding.inflate(inflater, container, false).also {
            binding = it
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disableDrawer()
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(GreetingViewModel::class.java)
        binding.viewModel = viewModel
        binding.greetingViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {}

            override fun onPageSelected(position: Int) {
                // Index 4 is the last of the five pages (TUTORIAL_RATE), so the button reads
                // proceed there and skip on every other page.
                if (position == 4) {
                    binding.greetingSkip.text = getString(R.string.proceed)
                } else {
                    binding.greetingSkip.text = getString(R.string.skip)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        })
        // childFragmentManager makes the pages belong to this fragment rather than to the
        // activity.
        binding.greetingViewPager.adapter = GreetingFragmentPagerAdapter(childFragmentManager)
        binding.greetingTabs.setupWithViewPager(binding.greetingViewPager)
    }

    /**
     * The count of 5 must match the positions GreetingPageFragment handles, 0 to 4. Any other
     * position would make that page throw.
     */
    private inner class GreetingFragmentPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
        override fun getItem(position: Int): Fragment {
            return GreetingPageFragment.newInstance(position)
        }

        override fun getCount(): Int {
            return 5
        }
    }
}
