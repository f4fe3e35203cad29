/*
 * Backs a place-suggestion dropdown with PlaceOSM items that callers put into places. The filter
 * ignores the typed text and publishes the whole places list. publishResults copies that list into
 * resultList. getCount, getItem and getView read only resultList, not the ArrayAdapter's own list.
 * Choosing a suggestion writes its fullAddress into the text field.
 */
package com.lorrodex.presentation.addaddress

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import com.lorrodex.R
import com.lorrodex.common.data.osm.PlaceOSM

import timber.log.Timber

class PlaceAutoCompleteAdapter(context: Context) :
    ArrayAdapter<PlaceOSM>(context, android.R.layout.simple_list_item_1), Filterable {

    /**
     * Source list that callers fill. The filter passes this same list reference as its results.
     */
    var places: ArrayList<PlaceOSM> = ArrayList()
    /**
     * Rows the dropdown shows. It is replaced only when a publish brings at least one result, so
     * an empty places list keeps the old rows and only invalidates the view.
     */
    val resultList = ArrayList<PlaceOSM>()

    override fun getCount(): Int {
        return resultList.size
    }

    override fun getItem(position: Int): PlaceOSM {
        return resultList[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled row when there is one. The layout must contain text1 and text2, or the
        // !! below throws.
        val row = convertView ?: LayoutInflater.from(context).inflate(R.layout.simple_dropdown_item_2line, parent, false)

        val item = getItem(position)

        row.findViewById<TextView>(R.id.text1)!!.apply {
            text = item.title
        }
        row.findViewById<TextView>(R.id.text2)!!.apply {
            text = item.subtitle
        }

        return row
    }

    /**
     * Lazy, so every getFilter call returns this same Filter instance.
     */
    private val autoCompleteFilter by lazy {
        object : Filter(){
            /**
             * Returns every entry of places whatever the constraint is. For example, typing "ab"
             * and typing "xyz" give the same results.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                Timber.tag("autocomplete").d("filtering")
                return FilterResults().apply {
                    values = places
                    count = places.size
                }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                Timber.tag("autocomplete").d("publish")
                if (results != null && results.count > 0) {
                    resultList.clear()
                    resultList.addAll(results.values as List<PlaceOSM>)
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }

            /**
             * Text put into the field when an item is chosen. Values that are not PlaceOSM fall
             * back to the default conversion.
             */
            override fun convertResultToString(resultValue: Any?): CharSequence {
                return (resultValue as? PlaceOSM)?.fullAddress ?: super.convertResultToString(resultValue)
            }
        }
    }

    override fun getFilter(): Filter {
        return autoCompleteFilter
    }
}
