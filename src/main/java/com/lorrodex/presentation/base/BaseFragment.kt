/*
 * Provides shared plumbing for fragments hosted in MainActivity: an injected view-model factory,
 * cleanup of Rx subscriptions and coroutine jobs, and LiveData observers that forward progress and
 * error states to the activity. Subclasses get view models through getViewModel, register the
 * ready-made observers with the observe extension, and add work to disposables and jobs, which
 * onDestroyView releases. Drawer, toolbar and progress calls reach the host only when it is a
 * MainActivity; otherwise they do nothing.
 */
package com.lorrodex.presentation.base

import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.lorrodex.R
import com.lorrodex.di.ViewModelFactory
import com.lorrodex.network.HubException
import com.lorrodex.presentation.main.MainActivity
import dagger.android.support.DaggerFragment
import io.reactivex.disposables.CompositeDisposable
import java.util.Queue
import java.util.concurrent.LinkedBlockingDeque
import javax.inject.Inject
import kotlinx.coroutines.Job

/**
 * Base [Fragment] that holds common view operations and utilities
 */
abstract class BaseFragment : DaggerFragment() {

    /**
     * Filled by Dagger injection and used by getViewModel, so it must not be read before injection
     * has run.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    protected val disposables = CompositeDisposable()

    /**
     * Subclasses enqueue launched coroutine jobs here so onDestroyView can cancel them.
     */
    protected val jobs: Queue<Job> = LinkedBlockingDeque()

    /**
     * Built lazily because requireContext throws until the fragment is attached; the single dialog
     * is reused, with its message replaced on each error.
     */
    private val errorDialog: AlertDialog by lazy {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.error)
            .setPositiveButton(R.string.ok) { dialogInterface, _ -> dialogInterface.dismiss() }
            .create()
    }

    protected val progressObserver = Observer<Boolean> {
        it ?: return@Observer
        if (it) showProgress()
        else hideProgress()
    }

    /**
     * The pair's first value is optional overlay text and its second chooses between showing and
     * hiding.
     */
    protected val progressBlockedObserver = Observer<Pair<String?, Boolean>> {
        it ?: return@Observer
        if (it.second) showProgressBlocked(it.first)
        else hideProgressBlocked()
    }

    /**
     * An ApiError shows its own message, which may be null, and any other error shows the generic
     * text.
     */
    protected val commonErrorsObserver = Observer<HubException> {
        when (it) {
            is HubException.ApiError -> errorDialog.setMessage(it.error?.message)

            else -> errorDialog.setMessage(getString(R.string.error_occurred))
        }
        errorDialog.show()
        hideProgress()
    }

    /**
     * Tells the host which fragment class is now visible.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.updateDrawer(this::class)
    }

    override fun onStop() {
        super.onStop()
        // Keeps the spinner from staying on screen after this fragment leaves it.
        hideProgress()
    }

    /**
     * Sets as "HomeUp" (back button as ARROW instead of DRAWER) the
     * given [toolbar] with given [callback] to execute on click event
     *
     * @param callback the listener to set, or `null` for none
     */
    protected fun setAsHomeUp(toolbar: Toolbar, callback: ((View) -> Unit)?) {
        toolbar.navigationIcon = toolbar.resources.getDrawable(R.drawable.ic_arrow_back, null)
        toolbar.setNavigationOnClickListener(callback?.let { View.OnClickListener(it) })
    }

    /**
     * Sets as "HomeUp" (back button as ARROW instead of DRAWER) the
     * given [toolbar] with given [icon] and [callback] to execute on click event
     *
     * @param icon the icon resource ID to show
     * @param callback the listener to set, or `null` for none
     */
    protected fun setAsHomeUp(
        toolbar: Toolbar,
        @DrawableRes icon: Int,
        callback: ((View) -> Unit)?
    ) {
        toolbar.navigationIcon = toolbar.resources.getDrawable(icon, null)
        toolbar.setNavigationOnClickListener(callback?.let { View.OnClickListener(it) })
    }

    protected fun enableDrawer() {
        (activity as? MainActivity)?.enableDrawer()
    }

    protected fun disableDrawer() {
        (activity as? MainActivity)?.disableDrawer()
    }

    fun showProgress() {
        (activity as? MainActivity)?.showProgress()
    }

    fun hideProgress() {
        (activity as? MainActivity)?.hideProgress()
    }

    protected fun showProgressBlocked(text: String? = null) {
        (activity as? MainActivity)?.showProgressBlocked(text)
    }

    protected fun hideProgressBlocked() {
        (activity as? MainActivity)?.hideProgressBlocked()
    }

    /**
     * Unlike the helpers above, this throws IllegalStateException when the fragment is not
     * attached, because it uses requireActivity.
     */
    protected fun checkNetworkState() {
        (requireActivity() as? MainActivity)?.checkNetworkOffline()
    }

    protected fun checkExistingOrders() {
        (requireActivity() as? MainActivity)?.checkExistingOrders()
    }

    protected fun setDrawerToolbar(toolbar: Toolbar) {
        (activity as? MainActivity)?.setToolbar(
            toolbar
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Calling clear disposes current subscriptions but leaves the container usable, so a
        // recreated view can add new ones.
        disposables.clear()
        // Drains the queue, cancelling each job, so it is empty before the next view is created.
        while (jobs.peek() != null)
            jobs.poll().cancel()
    }

    /**
     * The provider is scoped to this fragment, so each fragment instance gets its own view model.
     */
    protected inline fun <reified T : ViewModel> BaseFragment.getViewModel(): T =
        ViewModelProviders.of(this, viewModelFactory)[T::class.java]

    protected fun <T> LiveData<T>.observe(observer: Observer<T>) {
        // The fragment itself is the lifecycle owner.
        observe(this@BaseFragment, observer)
    }
}
