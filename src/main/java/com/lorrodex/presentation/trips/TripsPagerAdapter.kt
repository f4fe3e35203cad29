/*
 * Holds an ordered list of title and fragment pairs and hands them to the pager by position.
 * TripsFragment adds both pages inside apply, before the adapter is assigned to the pager.
 */
package com.lorrodex.presentation.trips

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TripsPagerAdapter constructor(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val pages: MutableList<Page> = arrayListOf()

    /**
     * Indexes the list directly, so a position outside the added pages throws.
     */
    override fun getItem(position: Int): Fragment = pages[position].fragment

    override fun getCount(): Int = pages.size

    override fun getPageTitle(position: Int): CharSequence? = pages[position].title

    fun add(title: String, fragment: Fragment) {
        pages.add(
            Page(
                title,
                fragment
            )
        )
    }

    private data class Page(
        var title: String,
        var fragment: Fragment
    )
}
