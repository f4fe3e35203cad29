/*
 * Renders one onboarding page. newInstance stores a position in the arguments, and onViewCreated
 * maps it to one of five sets of image, title and description. Positions 0 to 4 are the public
 * TUTORIAL constants, and the pager creates pages by these indexes.
 */
package com.lorrodex.presentation.greeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.lorrodex.R
import com.lorrodex.databinding.GreetingPageFragmentBinding

class GreetingPageFragment : Fragment() {
    private lateinit var binding: GreetingPageFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        GreetingPageFragmentBinding.inflate(inflater, container, false).also {
            binding = it
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null arguments, or a position outside 0 to 4, fall through to else and throw, so the
        // page must be created through newInstance with a valid index. A bundle without the key
        // reads as 0 and shows the first page.
        when (arguments?.getInt(POSITION_KEY)) {
            TUTORIAL_ORDER -> {
                binding.logo.setImageResource(R.drawable.tutorial_pic_1)
                binding.title.text = getString(R.string.tutorial_title_1)
                binding.description.text = getString(R.string.tutorial_description_1)
            }
            TUTORIAL_DETAILS -> {
                binding.logo.setImageResource(R.drawable.tutorial_pic_2)
                binding.title.text = getString(R.string.tutorial_title_2)
                binding.description.text = getString(R.string.tutorial_description_2)
            }
            TUTORIAL_CAR -> {
                binding.logo.setImageResource(R.drawable.tutorial_pic_3)
                binding.title.text = getString(R.string.tutorial_title_3)
                binding.description.text = getString(R.string.tutorial_description_3)
            }
            TUTORIAL_FRIEND -> {
                binding.logo.setImageResource(R.drawable.tutorial_pic_4)
                binding.title.text = getString(R.string.tutorial_title_4)
                binding.description.text = getString(R.string.tutorial_description_4)
            }
            TUTORIAL_RATE -> {
                binding.logo.setImageResource(R.drawable.tutorial_pic_5)
                binding.title.text = getString(R.string.tutorial_title_5)
                binding.description.text = getString(R.string.tutorial_description_5)
            }
            else -> throw IllegalStateException("Can't instantiate without params")
        }
    }

    companion object {
        private const val POSITION_KEY = "position"
        const val TUTORIAL_ORDER = 0
        const val TUTORIAL_DETAILS = 1
        const val TUTORIAL_CAR = 2
        const val TUTORIAL_FRIEND = 3
        const val TUTORIAL_RATE = 4

        /**
         * Returns the base Fragment type so the pager adapter can use it directly. The position is
         * the only argument.
         */
        fun newInstance(position: Int): Fragment {
            val fragment = GreetingPageFragment()
            val args = Bundle()
            args.putInt(POSITION_KEY, position)
            fragment.arguments = args
            return fragment
        }
    }
}
