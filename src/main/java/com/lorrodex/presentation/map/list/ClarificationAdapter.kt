/*
 * Lists DefTariff rows and lets the user set per-order options on them. Each tariff id is its own
 * view type: id 7 gets the truck layout with porters, body and garbage options, and every other id
 * gets the layout with animal transport. The host registers callbacks through the setter
 * functions. Row controls either clear an option in place or ask the host through a callback. The
 * host then pushes results back with addDataFriend, addTimeForOrder, setTimeOrder, setComment or
 * setCountPorters, and each of these mutates items and redraws the list. Prices come in through
 * updatePriceItem and updatePriceIsChekTime, and the latter uses the servisec list from
 * setServicesPrice.
 */
package com.lorrodex.presentation.map.list

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrodex.R
import com.lorrodex.common.loadSvgOrOthers
import com.lorrodex.common.data.car.CarType
import com.lorrodex.data.models.ServicePrice
import com.lorrodex.databinding.ItemClarificationTariffBinding
import com.lorrodex.databinding.ItemTruckTariffBinding
import com.lorrodex.presentation.map.DefTariff

private const val TRUCK = 7

class ClarificationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each callback stays null until its setter below is called. Every call site uses ?., so a
     * click with no registered callback does nothing.
     */
    private var describeTariffCallback: ((pos: Int, tariffId: Int) -> Unit)? = null
    private var commentCallback: ((pos: Int, tariffId: Int) -> Unit)? = null
    private var addContactCallback: ((pos: Int, tariffId: Int) -> Unit)? = null
    /**
     * Receives the row position and the animal service ids to apply: empty to turn animals off,
     * [2] to turn them on. It also receives whether pickup time is checked, the tariff's orderTime
     * and the tariff id.
     */
    private var addAnimalCallback: ((pos: Int, animals: List<Int>, isOrderTime: Boolean, orderTime: Long, tariffId: Int) -> Unit)? =
        null
    private var clickCheckBoxTime: ((pos: Int, isCheck: Boolean, tariffId: Int) -> Unit)? = null
    private var clickTime: ((pos: Int, isCheckAnimal: Boolean, tariffId: Int) -> Unit)? = null
    private var portersCallback: ((pos: Int, tariffId: Int) -> Unit)? = null

    /**
     * Holds the rows in display order. setData replaces this list object, while the other update
     * methods mutate its DefTariff entries in place and then redraw.
     */
    var items: MutableList<DefTariff> = mutableListOf()
    /**
     * Stores service prices from setServicesPrice. updatePriceIsChekTime looks up the entry with
     * id 2 here.
     */
    var servisec: MutableList<ServicePrice> = mutableListOf()

    fun addContactClick(po: (pos: Int, tariffId: Int) -> Unit) {
        this.addContactCallback = po
    }

    fun addAnimalClick(po: (pos: Int, animals: List<Int>, isOrderTime: Boolean, orderTime: Long, tariffId: Int) -> Unit) {
        this.addAnimalCallback = po
    }

    fun clickCheckBoxTimeCallback(po: (pos: Int, isCheck: Boolean, tariffId: Int) -> Unit) {
        this.clickCheckBoxTime = po
    }

    fun clickTimeCallback(po: (pos: Int, isCheckAnimal: Boolean, tariffId: Int) -> Unit) {
        this.clickTime = po
    }

    fun commentCallback(po: (pos: Int, tariffId: Int) -> Unit) {
        this.commentCallback = po
    }

    fun describeTariffCallback(po: (pos: Int, tariffId: Int) -> Unit) {
        this.describeTariffCallback = po
    }

    fun portersCallback(po: (pos: Int, tariffId: Int) -> Unit) {
        this.portersCallback = po
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type is the tariff id; id 7 uses the truck layout
        return if (viewType != 7)
            ClarificationViewHolder(
                ItemClarificationTariffBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        else TruckViewHolder(
            ItemTruckTariffBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    }

    /**
     * Both holder types get the same three click handlers. In each callback, the position comes
     * from adapterPosition at click time, while the tariff id is read from items at the position
     * captured when the row was bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items[position].let {
            if (holder is ClarificationViewHolder) {
                holder.bin(it)

                holder.item.llAddFriend.setOnClickListener {
                    addContactCallback?.invoke(holder.adapterPosition, items[position].id)
                }
                holder.item.llComment.setOnClickListener {
                    commentCallback?.invoke(holder.adapterPosition, items[position].id)
                }
                holder.item.ibDescribe.setOnClickListener {
                    describeTariffCallback?.invoke(holder.adapterPosition, items[position].id)
                }
            }
            if (holder is TruckViewHolder) {
                holder.bin(it)

                holder.item.llAddFriend.setOnClickListener {
                    addContactCallback?.invoke(holder.adapterPosition, items[position].id)
                }
                holder.item.llComment.setOnClickListener {
                    commentCallback?.invoke(holder.adapterPosition, items[position].id)
                }
                holder.item.ibDescribe.setOnClickListener {
                    describeTariffCallback?.invoke(holder.adapterPosition, items[position].id)
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returning the id makes each distinct tariff id its own view type, so RecyclerView only
     * reuses a holder for a row with the same tariff id. onCreateViewHolder maps these types onto
     * just two layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].id
    }

    /**
     * Empties the current list, then swaps in a mutable copy when tariffs is not null. A null
     * argument leaves the adapter empty, and the whole list is redrawn either way.
     */
    fun setData(tariffs: List<DefTariff>?) {
        items.clear()
        tariffs?.let {
            this.items = it.toMutableList()
        }
        notifyDataSetChanged()
    }

    /**
     * Writes the name and phone to every tariff, not only the one at selectItem, and marks the
     * friend option checked on all of them.
     */
    fun addDataFriend(name: String, phone: String, selectItem: Int) {
        items.forEach {
            it.friendName = name
            it.friendPhone = phone
            it.isCheckedFriend = true
        }
        notifyDataSetChanged()

    }

    /**
     * Sets the display text and timestamp on every tariff and checks the time option on all of
     * them.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addTimeForOrder(timeOrder: String, selectItem: Int, time: Long) {
        items.forEach {
            it.time = timeOrder
            it.orderTime = time
            it.isCheckedTime = true
        }
        notifyDataSetChanged()
    }

    /**
     * Works like addTimeForOrder, but resets orderTime to 0 and takes the checked state from b.
     * Any exception from notifyDataSetChanged is swallowed, such as the IllegalStateException
     * RecyclerView throws when called during layout or scroll. The data change then stays, but
     * rows may not redraw until the next refresh.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setTimeOrder(timeOrder: String, selectItem: Int, b: Boolean) {
        items.forEach {
            it.time = timeOrder
            it.orderTime = 0
            it.isCheckedTime = b
        }
        try {
            notifyDataSetChanged()
        } catch (e: Exception) {

        }
    }

    /**
     * Applies the same comment text and checked flag to every tariff.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setComment(commentForDriver: String, selectItem: Int, b: Boolean) {
        items.forEach {
            it.comment = commentForDriver
            it.isCheckedComment = b
        }
        try {
            notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    /**
     * Copies totalPrice from each CarType to the tariff with the same id, skipping id 7. A CarType
     * with no matching tariff is ignored, but a matching one with a null totalPrice throws.
     */
    fun updatePriceItem(tariff: List<CarType>) {
        tariff.forEach { tariff ->
            if (tariff.id != 7) {
                items.find {
                    it.id == tariff.id
                }?.let {
                    it.totalPrice = tariff.totalPrice!!
                }
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Changes only the tariff with the given id. For example, count 2 checks porters and stores
     * time, while count 0 or below unchecks them and sets portersTime to an empty string.
     */
    fun setCountPorters(count: Int, time: String, id: Int) {

        items.find { it.id == id }?.let {
            it.countPorters = count
            it.isCheckedPorter = count > 0
            it.portersTime = if (count <= 0) "" else time
        }
        try {
            notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    /**
     * Copies totalPrice as updatePriceItem does, except for id 7. If the first row has animal
     * transport checked, the truck gets its totalPrice minus the price of service id 2; for
     * example, 900 and a service price of 100 give 800. In that case, a missing service or null
     * price leaves the truck price unchanged.
     */
    fun updatePriceIsChekTime(tariffs: List<CarType>) {
        tariffs.forEach { tariff ->
            if (tariff.id == 7) {
                // Requires items to be non-empty. The animal flag is taken from the first row
                // only.
                if (items[0].isCheckAnimal) {
                    servisec.find {
                        it.id == 2
                    }?.price?.let { price ->
                        items.find {
                            it.id == tariff.id
                        }?.let {
                            it.totalPrice = tariff.totalPrice!! - price.toInt()
                        }
                    }
                } else
                    items.find {
                        it.id == tariff.id
                    }?.let {
                        it.totalPrice = tariff.totalPrice!!
                    }
            } else
                items.find {
                    it.id == tariff.id
                }?.let {
                    it.totalPrice = tariff.totalPrice!!
                }
        }
        notifyDataSetChanged()
    }

    /**
     * Binds a non-truck row and wires its option checkboxes. The handlers capture the bound
     * tariff, so they act on its state at bind time and depend on the full redraw after each
     * change to rebind.
     */
    inner class ClarificationViewHolder(
        val item: ItemClarificationTariffBinding
    ) : RecyclerView.ViewHolder(item.root) {
        @SuppressLint("SetTextI18n")
        fun bin(tariff: DefTariff) {
            item.tvTariff.text = tariff.nameTariff
            // A totalPrice of 0 falls back to the base price. For example, price 300 with
            // totalPrice 0 shows "300 ₴", while totalPrice 450 shows "450 ₴".
            if (tariff.totalPrice == 0)
                item.tvTariffPrise.text = "${tariff.price} ₴"
            else
                item.tvTariffPrise.text = "${tariff.totalPrice} ₴"
            item.ivTariff.loadSvgOrOthers(
                tariff.logo
            )
            // With no friend name, the label shows the customer_number string and the phone text
            // is blank.
            if (tariff.friendName.isNotEmpty()) item.orderForFriendName.text =
                "${tariff.friendName}, "
            else item.orderForFriendName.text =
                item.cbAddFriend.context.resources.getString(R.string.customer_number)

            if (tariff.friendPhone.isNotEmpty()) item.tvFriendPhone.text = tariff.friendPhone
            else item.tvFriendPhone.text = ""


            if (tariff.time.isNotEmpty()) item.pickupTime.text = tariff.time
            else item.pickupTime.text =
                item.cbPickTime.context.resources.getString(R.string.submission_time)


            // The divider's top margin is 2dp when a comment is shown and 10dp when it is hidden,
            // converted with the system display density. At density 3.0 that gives 6px or 30px.
            // Assigning layoutParams back makes the view apply the changed margin.
            if (tariff.comment.isNotEmpty()) {
                item.tvCommentForDriver.visibility = View.VISIBLE
                item.tvCommentForDriver.text = tariff.comment

                (item.viewLine.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    (2 * Resources.getSystem().displayMetrics.density).toInt()
                item.viewLine.layoutParams =
                    (item.viewLine.layoutParams as ViewGroup.MarginLayoutParams)
            } else {
                (item.viewLine.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    (10 * Resources.getSystem().displayMetrics.density).toInt()
                item.viewLine.layoutParams =
                    (item.viewLine.layoutParams as ViewGroup.MarginLayoutParams)

                item.tvCommentForDriver.visibility = View.GONE
                item.tvCommentForDriver.text = ""
            }

            // Each click first forces the box back to unchecked. If a comment was set, it is
            // cleared here and the list redraws. Otherwise the host is asked for a comment, and
            // the box only shows checked after setComment rebinds it.
            item.cbComment.apply {
                isChecked = tariff.isCheckedComment
                setOnClickListener {
                    isChecked = false
                    if (tariff.isCheckedComment) {
                        items.find {
                            it.id == tariff.id
                        }?.let {
                            it.isCheckedComment = false
                            it.comment = ""
                            try {
                                notifyDataSetChanged()
                            } catch (e: Exception) {
                            }
                        }
                    } else {
                        commentCallback?.invoke(adapterPosition, tariff.id)
                    }
                }
            }

            // Follows the same pattern as the comment box. Unchecking clears name and phone here,
            // while checking goes to addContactCallback, whose result returns through
            // addDataFriend.
            item.cbAddFriend.apply {
                isChecked = tariff.isCheckedFriend
                setOnClickListener {
                    isChecked = false
                    if (tariff.isCheckedFriend) {
                        items.find {
                            it.id == tariff.id
                        }?.let {
                            it.isCheckedFriend = false
                            it.friendName = ""
                            it.friendPhone = ""
                            try {
                                notifyDataSetChanged()
                            } catch (e: Exception) {
                            }
                        }
                    } else {
                        addContactCallback?.invoke(adapterPosition, tariff.id)
                    }
                }
            }

            // Unchecking reports false through clickCheckBoxTime and copies the box's now-false
            // state into isCheckedTime without a redraw. Checking starts the time flow through
            // clickTime and passes whether animal transport is checked.
            item.cbPickTime.apply {
                isChecked = tariff.isCheckedTime
                setOnClickListener {
                    isChecked = false
                    if (tariff.isCheckedTime) {
                        clickCheckBoxTime?.invoke(adapterPosition, false, tariff.id)

                        items.find {
                            it.id == tariff.id
                        }?.let {
                            it.isCheckedTime = item.cbPickTime.isChecked
                        }

                    } else {
                        clickTime?.invoke(
                            adapterPosition,
                            item.cbAnimalTransport.isChecked,
                            tariff.id
                        )
                    }
                }
            }
            // Tapping the time row always starts the time flow, even when a time is already set.
            item.llPickTime.setOnClickListener {
                clickTime?.invoke(adapterPosition, item.cbAnimalTransport.isChecked, tariff.id)
            }

            item.cbAnimalTransport.apply {
                isChecked = tariff.isCheckAnimal

                // The callback gets the state before the toggle: an empty list when animals were
                // on, [2] when they were off. The box is then flipped, and the new value is
                // written to every non-truck tariff without a redraw.
                item.llAnimalTransport.setOnClickListener {
                    addAnimalCallback?.invoke(
                        adapterPosition,
                        if (tariff.isCheckAnimal) emptyList() else mutableListOf(2),
                        item.cbPickTime.isChecked,
                        tariff.orderTime,
                        tariff.id
                    )
                    item.cbAnimalTransport.isChecked = !item.cbAnimalTransport.isChecked
                    items.forEach {
                        if (it.id != 7)
                            it.isCheckAnimal = item.cbAnimalTransport.isChecked
                    }
                }
            }

        }
    }

    /**
     * Binds the id 7 row, which adds porter, body and garbage options and has no animal transport.
     * Its time callbacks always pass false for the animal flag.
     */
    inner class TruckViewHolder(
        val item: ItemTruckTariffBinding
    ) : RecyclerView.ViewHolder(item.root) {
        @SuppressLint("SetTextI18n")
        fun bin(tariff: DefTariff) {
            item.tvTariff.text = tariff.nameTariff

            if (tariff.totalPrice == 0)
                item.tvTariffPrise.text = "${tariff.price} ₴"
            else
                item.tvTariffPrise.text = "${tariff.totalPrice} ₴"

            item.ivTariff.loadSvgOrOthers(
                tariff.logo
            )

            // When porters are set, the label joins help_porter with porter_one for exactly 1 or
            // porters_few otherwise; for example, 3 formats porters_few with 3. With no porters,
            // the number_of_movers prompt is shown.
            if (tariff.countPorters > 0) item.tvCountPorters.text = if (tariff.countPorters != 1)
                "${item.cbPorter.context.resources.getString(R.string.help_porter)} ${
                    item.cbPorter.context.resources.getString(
                        R.string.porters_few,
                        tariff.countPorters
                    )
                }"
            else
                "${item.cbPorter.context.resources.getString(R.string.help_porter)} ${
                    item.cbPorter.context.resources.getString(
                        R.string.porter_one,
                        tariff.countPorters
                    )
                }"
            else item.tvCountPorters.text =
                item.cbPorter.context.resources.getString(R.string.number_of_movers)

            if (tariff.friendName.isNotEmpty()) item.orderForFriendName.text =
                "${tariff.friendName}, "
            else item.orderForFriendName.text =
                item.cbAddFriend.context.resources.getString(R.string.customer_number)

            if (tariff.friendPhone.isNotEmpty()) item.tvFriendPhone.text = tariff.friendPhone
            else item.tvFriendPhone.text = ""


            if (tariff.time.isNotEmpty()) item.pickupTime.text = tariff.time
            else item.pickupTime.text =
                item.cbPickTime.context.resources.getString(R.string.submission_time)

            if (tariff.comment.isNotEmpty()) {
                item.tvCommentForDriver.visibility = View.VISIBLE
                item.tvCommentForDriver.text = tariff.comment

                (item.viewLine2.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    (2 * Resources.getSystem().displayMetrics.density).toInt()
                item.viewLine2.layoutParams =
                    (item.viewLine2.layoutParams as ViewGroup.MarginLayoutParams)
            } else {
                item.tvCommentForDriver.visibility = View.GONE
                item.tvCommentForDriver.text = ""

                (item.viewLine2.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    (10 * Resources.getSystem().displayMetrics.density).toInt()
                item.viewLine2.layoutParams =
                    (item.viewLine2.layoutParams as ViewGroup.MarginLayoutParams)
            }


            item.cbComment.apply {
                isChecked = tariff.isCheckedComment
                setOnClickListener {
                    isChecked = false
                    if (tariff.isCheckedComment) {
                        items.find {
                            it.id == tariff.id
                        }?.let {
                            it.isCheckedComment = false
                            it.comment = ""
                            try {
                                notifyDataSetChanged()
                            } catch (e: Exception) {
                            }
                        }
                    } else {
                        commentCallback?.invoke(adapterPosition, tariff.id)
                    }
                }
            }

            item.llPickTime.setOnClickListener {
                clickTime?.invoke(adapterPosition, false, tariff.id)
            }

            item.cbPickTime.apply {
                isChecked = tariff.isCheckedTime
                setOnClickListener {
                    isChecked = false
                    if (tariff.isCheckedTime) {
                        clickCheckBoxTime?.invoke(adapterPosition, false, tariff.id)

                        items.find {
                            it.id == tariff.id
                        }?.let {
                            it.isCheckedTime = item.cbPickTime.isChecked
                        }
                    } else {
                        clickTime?.invoke(adapterPosition, false, tariff.id)
                    }
                }
            }

            item.llPorterHelp.setOnClickListener {
                portersCallback?.invoke(tariff.id, tariff.id)
            }

            // Unchecking clears the flag, time and count here and redraws. Checking asks the host
            // through portersCallback, and the answer comes back through setCountPorters.
            item.cbPorter.apply {
                isChecked = tariff.isCheckedPorter

                setOnClickListener {
                    isChecked = false
                    if (tariff.isCheckedPorter) {
                        items.find {
                            it.id == tariff.id
                        }?.let {
                            it.isCheckedPorter = false
                            it.portersTime = ""
                            it.countPorters = 0
                        }
                        try {
                            notifyDataSetChanged()
                        } catch (e: Exception) {
                        }
                    } else {
                        portersCallback?.invoke(tariff.id, tariff.id)
                    }
                }
            }

            // The body option flips the radio button and stores the new value on the tariff, with
            // no redraw and no callback.
            item.llNormalBody.setOnClickListener {
                item.rbBody.isChecked = !item.rbBody.isChecked
                items.find {
                    it.id == tariff.id
                }?.let {
                    it.isCheckedBody = item.rbBody.isChecked
                }
            }
            // This runs on every bind, so a reused row shows this tariff's stored body choice.
            item.rbBody.isChecked = tariff.isCheckedBody

            item.cbAddFriend.apply {
                isChecked = tariff.isCheckedFriend
                setOnClickListener {
                    isChecked = false
                    if (tariff.isCheckedFriend) {
                        items.find {
                            it.id == tariff.id
                        }?.let {
                            it.isCheckedFriend = false
                            it.friendName = ""
                            it.friendPhone = ""
                            try {
                                notifyDataSetChanged()
                            } catch (e: Exception) {
                            }
                        }
                    } else {
                        addContactCallback?.invoke(adapterPosition, tariff.id)
                    }
                }
            }

            // Uses the same in-place toggle as the body option, triggered by tapping the whole
            // garbage row.
            item.cbGarbage.apply {
                isChecked = tariff.isCheckedGarbage
                item.llGarbage.setOnClickListener {
                    item.cbGarbage.isChecked = !item.cbGarbage.isChecked
                    items.find {
                        it.id == tariff.id
                    }?.let {
                        it.isCheckedGarbage = item.cbGarbage.isChecked
                    }
                }
            }
        }
    }

    /**
     * Keeps the given list object itself, not a copy. Within this adapter, only
     * updatePriceIsChekTime reads it.
     */
    fun setServicesPrice(servicePrice: ArrayList<ServicePrice>) {
        this.servisec = servicePrice
    }
}
