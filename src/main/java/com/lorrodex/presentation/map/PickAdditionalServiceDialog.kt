/*
 * Bottom-sheet dialog that lets the user tick four extra ride services and publishes the applied
 * choice as a list of integer codes. Pressing apply builds a set from the checkboxes, stores it as
 * the applied selection, posts its codes to itemsSelected and dismisses. Every dismissal then
 * resets the checkboxes to the stored selection, so toggles made without pressing apply are
 * discarded.
 */
package com.lorrodex.presentation.map

import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorrodex.databinding.PickAdditionalServicesDialogBinding

class PickAdditionalServiceDialog(context: Context) : BottomSheetDialog(context),
    DialogInterface.OnDismissListener {

    private val binding = PickAdditionalServicesDialogBinding.inflate(layoutInflater, null, false)

    /**
     * Last applied selection; null means nothing applied, so the checkboxes are cleared on sync.
     */
    private var selectedItems: Set<Services>? = null

    val itemsSelected = MutableLiveData<List<Int>>()

    init {
        setContentView(binding.root)

        binding.apply.setOnClickListener {

            val set = HashSet<Services>()
            val add = { service: Services -> set.add(service) }
            val remove = { service: Services -> set.remove(service) }

            if (binding.baggageCheck.isChecked) add(Services.BAGGAGE) else remove(Services.BAGGAGE)
            if (binding.petsCheck.isChecked) add(Services.PETS) else remove(Services.PETS)
            if (binding.silentDriverCheck.isChecked) add(Services.SILENT_DRIVER) else remove(Services.SILENT_DRIVER)
            if (binding.noSmokeCheck.isChecked) add(Services.NON_SMOKING_DRIVER) else remove(Services.NON_SMOKING_DRIVER)

            selectedItems = set
            // Codes are ordinal plus one, e.g. PETS and NON_SMOKING_DRIVER give 2 and 4, in
            // HashSet iteration order.
            itemsSelected.value = Services.toIntList(set)

            dismiss()
        }

        setOnDismissListener(this)
    }

    private fun synchronizeSelectedItems() {
        // Checkbox order must match the Services declaration order, because the index picks the
        // enum value.
        arrayOf(
            binding.baggageCheck, binding.petsCheck, binding.silentDriverCheck,
            binding.noSmokeCheck
        ).forEachIndexed { index, checkBox ->
            checkBox.isChecked = selectedItems?.contains(Services.values().get(index)) ?: false
        }
    }

    fun synchronizeSelectedItems(items: List<Int>) {
        // Expects 1-based codes from Services.toIntList; a code outside 1..4 throws an array index
        // exception.
        selectedItems = Services.fromIntList(items)
        synchronizeSelectedItems()
    }

    fun resetSelectedItems() {
        arrayOf(
            binding.baggageCheck, binding.petsCheck, binding.silentDriverCheck,
            binding.noSmokeCheck
        ).forEach { checkBox ->
            checkBox.isChecked = false
        }
        selectedItems = null
        // Emits an empty list so observers also see the cleared selection.
        itemsSelected.value = emptyList()
    }

    override fun onDismiss(dialog: DialogInterface) {
        synchronizeSelectedItems()
    }

    enum class Services {

        BAGGAGE,

        PETS,

        SILENT_DRIVER,

        NON_SMOKING_DRIVER;

        companion object {

            /**
             * Maps a 1-based code to the value at index code - 1, e.g. 3 gives SILENT_DRIVER.
             */
            fun fromCode(code: Int): Services {
                return values().get(code - 1)
            }

            /**
             * Repeated codes collapse into one entry.
             */
            fun fromIntList(items: List<Int>): Set<Services> {
                val set = HashSet<Services>()
                items.forEach { serviceCode ->
                    set.add(fromCode(serviceCode))
                }
                return set
            }

            fun toIntList(items: Set<Services>): List<Int> {
                val list = arrayListOf<Int>()
                items.forEach { service ->
                    list.add(service.ordinal + 1)
                }
                return list
            }
        }
    }
}
