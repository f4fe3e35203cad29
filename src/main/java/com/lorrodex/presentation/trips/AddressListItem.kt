/*
 * Draws one row of a route list: an address with an optional marker icon and vertical connection
 * lines that join it to the rows above and below. setData picks the icon and which line may show
 * from where the row sits in the route, and the connect flag decides whether that line is drawn.
 */
package com.lorrodex.presentation.trips

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lorrodex.R
import com.lorrodex.common.utils.hide
import com.lorrodex.databinding.AddressListItemBinding

class AddressListItem : LinearLayout {

    private val binding = AddressListItemBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setData(addressText: String, first: Boolean = false, last: Boolean = false, connect: Boolean = false) {
        binding.run {
            // First row only: the yellow marker, with a line allowed only below it. For example,
            // setData("A", first = true, connect = true) shows the bottom line.
            if (first && !last) {
                icon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_yellow, null))
                icon.visibility = View.VISIBLE
                topConnectionLine.hide()
                entireConnectionLine.hide()
                // INVISIBLE rather than gone keeps the line's space, so the icon and text stay
                // aligned with connected rows.
                bottomConnectionLine.visibility = if (!connect) View.INVISIBLE else View.VISIBLE
            } else if (last && !first) {
                icon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_green, null))
                icon.visibility = View.VISIBLE
                bottomConnectionLine.hide()
                entireConnectionLine.hide()
                topConnectionLine.visibility = if (!connect) View.INVISIBLE else View.VISIBLE
            } else {
                // Reached for middle rows and also when first and last are both true, so a
                // single-address route gets no marker at all.
                icon.hide()
                topConnectionLine.hide()
                bottomConnectionLine.hide()
                entireConnectionLine.visibility = if (!connect) View.INVISIBLE else View.VISIBLE
            }
            address.text = addressText
        }
    }
}
