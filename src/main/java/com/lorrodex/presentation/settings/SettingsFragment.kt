/*
 * Shows the settings screen: language, sound and vibration rows, the user's avatar and a logout
 * button. The view model is made in onCreate, before onCreateView binds it into the layout and
 * onViewCreated wires clicks and observers. Language rows open a PickLanguageDialog that shares
 * this fragment's SettingsViewModel. A new code in languageData closes that dialog, wraps the
 * context with the matching ISO code and sets the label text. A new userInfo value loads the
 * avatar with Glide.
 */
package com.lorrodex.presentation.settings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorrodex.R
import com.lorrodex.common.LanguageContextWrapper
import com.lorrodex.common.Languages
import com.lorrodex.common.utils.disappear
import com.lorrodex.databinding.SettingsFragmentBinding
import com.lorrodex.persistence.data.User
import com.lorrodex.presentation.base.BaseFragment
import com.lorrodex.presentation.main.MainActivity

class SettingsFragment : BaseFragment() {

    private lateinit var viewModel: SettingsViewModel
    /**
     * Set in onCreateView. Both observers write into it, so they must not run before the view
     * exists.
     */
    private lateinit var binding: SettingsFragmentBinding

    /**
     * Taken in onCreate, which hands it viewModel. After a rotation it is the restored dialog, so
     * that one has its view model before its view is made.
     */
    private val pickLanguageDialog by lazy {
        parentFragmentManager.findFragmentByTag(PICK_LANGUAGE_DIALOG_TAG) as? PickLanguageDialog ?: PickLanguageDialog().apply {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.Taxi_Theme_TitleDialog)
        }
    }

    companion object {
        /**
         * The same tag is used to show the dialog and to find a restored one, so the two must stay
         * equal.
         */
        const val PICK_LANGUAGE_DIALOG_TAG = "pick_language_dialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the fragment's own scope, so the dialog gets this same instance below.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingsViewModel::class.java)
        pickLanguageDialog.setViewModel(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SettingsFragmentBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From Android O on, sound and vibration open the system notification settings
        when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            true -> {
                disappear(binding.soundSwitch)
                disappear(binding.vibroSwitch)

                val clickListener = View.OnClickListener { openSettings() }
                binding.soundChevron.setOnClickListener(clickListener)
                binding.vibrationChevron.setOnClickListener(clickListener)
                binding.soundLabel.setOnClickListener(clickListener)
                binding.vibrationLabel.setOnClickListener(clickListener)

            }

            false -> {
                disappear(binding.soundChevron)
                disappear(binding.vibrationChevron)
            }
        }
        setDrawerToolbar(binding.toolbar)

        binding.languageTitle.setOnClickListener { showRadioButtonDialog() }
        binding.chosenLanguage.setOnClickListener { showRadioButtonDialog() }
        binding.languageChevron.setOnClickListener { showRadioButtonDialog() }
        // Logout works only when the host is MainActivity; in any other host the click does
        // nothing.
        binding.logout.setOnClickListener { (activity as? MainActivity)?.logout() }

        viewModel.apply {
            languageData.observe(this@SettingsFragment, languageObserver)
            userInfo.observe(this@SettingsFragment, userInfoObserver)
            // Draws the avatar at once from a user already held, rather than waiting for the
            // observer.
            userInfo.value?.let { user -> handleUserInfo(user) }
            // Re-posts the current language. The post runs later on the main thread, and
            // languageObserver then fills the label on every view creation.
            languageData.postValue(languages)
        }
    }

    private val userInfoObserver: Observer<User> = Observer { user -> handleUserInfo(user) }

    /**
     * A null user loads nothing, so the photo keeps what it showed before. Otherwise the gray
     * avatar shows until the image arrives.
     */
    private fun handleUserInfo(user: User?) {
        user?.let {
            val requestOptions = RequestOptions().placeholder(R.drawable.ic_avatar_gray)
            Glide.with(requireContext())
                .load(it.image)
                .apply(requestOptions)
                .into(binding.profilePhoto)
        }
    }

    private fun openSettings() {
        Intent().apply {
            // These strings are the values of Settings.ACTION_APP_NOTIFICATION_SETTINGS and
            // Settings.EXTRA_APP_PACKAGE, which open this app's own notification page.
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("android.provider.extra.APP_PACKAGE", requireContext().packageName)
        }.also { requireContext().startActivity(it) }
    }

    private fun showRadioButtonDialog() {
        pickLanguageDialog.show(parentFragmentManager, PICK_LANGUAGE_DIALOG_TAG)
    }

    private val languageObserver: Observer<Int?> = Observer { code ->
        if (code == null) return@Observer
        // Picking a language posts a code, so the dialog closes itself here. A dialog that is
        // visible has a non-null dialog.
        if (pickLanguageDialog.isVisible) pickLanguageDialog.dialog!!.cancel()

        LanguageContextWrapper.wrap(requireContext(), Languages.getIsoCodeByCode(code))
        binding.chosenLanguage.text = Languages.getLanguageByCode(code)
    }
}
