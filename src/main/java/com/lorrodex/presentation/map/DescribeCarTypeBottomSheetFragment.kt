package com.lorrodex.presentation.map

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorrodex.R
import com.lorrodex.databinding.IncludeChoiceCarTypeBinding
import com.lorrodex.presentation.map.list.DescriptionTariffAdapter
import com.lorrodex.presentation.map.list.Tariff

/**
 * The tariffs' descriptions, one page each (arguments "carType" and "selectItem"); "done" picks
 * the page shown.
 */
class DescribeCarTypeBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Each listener takes the calls it needs; the others do nothing.
     */
    interface BottomCarType {
        fun sendTypeOfCat(nameCar: String, desc: String, type: String) {}
        fun onSaveTariff(position: Int) {}
        fun onDismissSave(selectItem: Int) {}
    }

    lateinit var bottom: BottomCarType
    private lateinit var binding: IncludeChoiceCarTypeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IncludeChoiceCarTypeBinding.inflate(inflater, container, false)
        binding.vpCarType.adapter = DescriptionTariffAdapter().apply {
            setData(arguments?.getParcelableArrayList<Tariff>("carType"))
        }
        binding.vpCarType.setCurrentItem(arguments?.getInt("selectItem") ?: 0, false)
        binding.btChoose.setOnClickListener {
            bottom.onSaveTariff(binding.vpCarType.currentItem)
            dismiss()
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        bottom.onDismissSave(binding.vpCarType.currentItem)
        super.onDismiss(dialog)
    }
}
