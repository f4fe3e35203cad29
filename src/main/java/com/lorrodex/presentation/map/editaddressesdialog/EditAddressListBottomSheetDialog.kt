/*
 * Bottom sheet that lists addresses through AddressesAdapter and closes itself when the user
 * removes the last one. Callers open it with show(items) and observe getAddresses() to get the
 * list after each removal.
 */
package com.lorrodex.presentation.map.editaddressesdialog

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorrodex.databinding.EditAddressListSheetBinding
import com.lorrodex.presentation.map.data.MapAddress
import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator

class EditAddressListBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    private val binding = EditAddressListSheetBinding.inflate(layoutInflater, null, false)
    /**
     * The lambda dismisses this sheet when the adapter reports an empty list.
     */
    private val addressesAdapter = AddressesAdapter { dismiss() }

    init {
        setContentView(binding.root)
        binding.favoriteAddresses.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = addressesAdapter
            itemAnimator = FadeInLeftAnimator()
        }
    }

    fun show(items: List<MapAddress>) {
        super.show()
        // Diffs against whatever the adapter already holds, so reopening with a similar list
        // animates only the rows that differ.
        addressesAdapter.setWithDiff(AddressesAdapter.DiffCallback(addressesAdapter.items, items))
    }

    fun getAddresses(): LiveData<List<MapAddress>> = addressesAdapter.addresses
}
