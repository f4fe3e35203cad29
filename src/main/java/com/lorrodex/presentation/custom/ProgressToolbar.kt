/*
 * A FrameLayout that inflates a toolbar together with a progress bar and exposes both. It sets the
 * toolbar title from the first ProgressToolbar styleable attribute given in XML.
 */
package com.lorrodex.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar

import com.lorrodex.R
import com.lorrodex.databinding.ProgressToolbarBinding

class ProgressToolbar @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated and attached on first access, which the init block triggers, so both
     * getters see a ready layout.
     */
    private val binding by lazy {
        ProgressToolbarBinding.inflate(LayoutInflater.from(this.context), this, true)
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ProgressToolbar)
        // getText returns null when the attribute is absent, leaving the toolbar untitled.
        binding.toolbar.title = array.getText(0)
        // Recycling must come after the last read from the array.
        array.recycle()
    }

    val toolbar: Toolbar
        get() = binding.toolbar

    val progress: ProgressBar
        get() = binding.progress
}
