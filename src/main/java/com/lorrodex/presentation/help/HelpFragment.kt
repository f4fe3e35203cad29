/*
 * Shows the help screen and hands every tap on its rows to HelpViewModel, which opens support
 * mail, web pages, the about screen or messaging apps. The view model is fetched in onCreate, the
 * binding is inflated in onCreateView and given that view model, and onViewCreated then wires the
 * toolbar and the click listeners. This order matters because both lateinit fields throw if read
 * before they are assigned.
 */
package com.lorrodex.presentation.help

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.lorrodex.R
import com.lorrodex.databinding.HelpFragmentBinding
import com.lorrodex.presentation.base.BaseFragment

class HelpFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the provider to this fragment returns the same HelpViewModel across
        // configuration changes, built by the inherited viewModelFactory.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(HelpViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View {

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = HelpFragmentBinding.inflate(inflater, container, false)

        // Layout expressions and the listeners in initView both reach the view model through
        // binding.viewModel.
        binding.viewModel = viewModel
        return binding.root
    }


    /**
     * Silences the lint warning raised by concatenating text into setText in initView.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDrawerToolbar(binding.toolbar)
        initView(view)
    }




    private lateinit var viewModel: HelpViewModel
    private lateinit var binding: HelpFragmentBinding


    private fun initView(view: View) {

        // Shows a localized label followed by a literal version number.
        binding.tvVersion.text = "${getString(R.string.version_program)} 1.005.001"

        binding.tvSupport.setOnClickListener{
            // The generated binding property is nullable, so a tap does nothing if no view model
            // is set. The view is passed so the view model can take its Context to start
            // activities.
            binding.viewModel?.requestUrlAndWrite(view)
        }

        binding.tvInfoProgram.setOnClickListener{
            binding.viewModel?.navigateTo("about_screen")
        }

        binding.tvFaq.setOnClickListener{
            binding.viewModel?.openFAQ(view)
        }

        binding.tvPolicy.setOnClickListener{
            binding.viewModel?.openPrivacyPolicy(view)
        }

        binding.tvTerms.setOnClickListener{
            binding.viewModel?.openUserAgreement(view)
        }

        // The messaging handlers take a Context rather than a View.
        binding.tvTelegramHelp.setOnClickListener{
            binding.viewModel?.openTelegram(view.context)
        }

        binding.tvViberHelp.setOnClickListener{
            binding.viewModel?.openViber(view.context)
        }

        binding.tvFacebookHelp.setOnClickListener{
            binding.viewModel?.openMessanger(view.context)
        }


    }


}
