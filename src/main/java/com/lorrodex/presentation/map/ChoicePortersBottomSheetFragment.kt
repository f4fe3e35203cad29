package com.lorrodex.presentation.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorrodex.R
import com.lorrodex.databinding.IncludeChoiceCountPorterBinding
import com.lorrodex.presentation.map.list.ChoicePorterAdapter

/**
 * Truck option: how many porters (0 to 4) and when they are needed, handed to [bottom].
 */
class ChoicePortersBottomSheetFragment : BottomSheetDialogFragment() {

    interface PorterBottom {
        fun onCountPorters(count: Int, time: String)
    }

    lateinit var bottom: PorterBottom
    private lateinit var binding: IncludeChoiceCountPorterBinding
    private var count = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IncludeChoiceCountPorterBinding.inflate(inflater, container, false)
        count = 0
        binding.rvPorters.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPorters.adapter = ChoicePorterAdapter().apply { choiceItemCallback { count = it } }
        binding.btSave.setOnClickListener {
            bottom.onCountPorters(count, binding.etPortersTime.text.toString().trim())
            dismiss()
        }
        return binding.root
    }
}
