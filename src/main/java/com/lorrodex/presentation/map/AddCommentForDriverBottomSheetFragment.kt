package com.lorrodex.presentation.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorrodex.R
import com.lorrodex.databinding.IncludeCommentForDriverBinding

/**
 * Order option: the passenger's comment for the driver, handed to [bottom] when "done" is tapped.
 */
class AddCommentForDriverBottomSheetFragment : BottomSheetDialogFragment() {

    interface CommentBottom {
        fun onComment(comment: String)
    }

    lateinit var bottom: CommentBottom
    private lateinit var binding: IncludeCommentForDriverBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IncludeCommentForDriverBinding.inflate(inflater, container, false)
        binding.btSave.setOnClickListener {
            bottom.onComment(binding.etComment.text.toString().trim())
            dismiss()
        }
        return binding.root
    }
}
