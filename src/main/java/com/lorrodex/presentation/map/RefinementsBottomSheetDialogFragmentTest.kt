/*
 * A bottom-sheet dialog shows tariffs as pages of a ViewPager2, lets the user adjust options on
 * each tariff, and returns the edited list to a host through the Bottom interface when it closes.
 * onViewCreated reads the "selectItem", "allTariff" and "price" arguments and passes them to
 * initView, which loads the adapter, wires the pager and tabs, and schedules the first page jump.
 * Adapter callbacks record the page position in selectItem and the tariff id in tariffId before
 * calling the host. The host's answer arrives through public methods such as addContactData,
 * displayDeferred and setComment, which write to the adapter at those recorded values, so a
 * callback must run before its matching answer. On dismiss the items are rebuilt into DefTariff
 * values and handed to the host, and then the adapter list is cleared.
 */
package com.lorrodex.presentation.map

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.lorrodex.R
import com.lorrodex.common.convertLongToSelectData
import com.lorrodex.common.data.car.CarType
import com.lorrodex.data.models.ServicePrice
import com.lorrodex.databinding.IncludeTestRefinementsSheetBinding
import com.lorrodex.presentation.map.list.ClarificationAdapter
import com.lorrodex.presentation.map.list.Tariff
import timber.log.Timber
import java.util.ArrayList

class RefinementsBottomSheetDialogFragmentTest : BottomSheetDialogFragment() {

    /**
     * Host-side receiver for every action taken in the sheet; the host replies by calling this
     * fragment's public methods, which target the page last recorded in selectItem or tariffId.
     */
    interface Bottom {

        fun onCarIdType(carIdType: Int, nameTariff: String)
        fun addPorters()
        fun onHandlePickedServices(
            list: List<Int>,
            isChecked: Boolean,
            time: Long
        )

        fun onAddPhoneFriendDialog()

        /**
         * Receives the last recorded page index, which can still be -1, and the list rebuilt in
         * onDismiss with a recomputed comment and settingsOrder.
         */
        fun onDismissSave(selectItem: Int, resultList: List<DefTariff>)

        fun onOrderForNow()

        /**
         * Called from clickTimeCallback with a list holding 2 when the box is checked, and with an
         * empty list otherwise.
         */
        fun onCreateAndShowDatePicker(animalsId: List<Int>)

        fun addCommentForDriver()
        fun onComment(
            nameTariff: String,
            description: String,
            finalCommentForDriver: String
        )

        fun showDescribeBottomFragment(selectItem: Int)

        fun updatePriceWhenIsChekTime()

        fun onDismiss()

        fun onUpdatePriceWhenIsChekAnimal()
    }

    lateinit var observer: Observer<List<CarType>>
    private lateinit var binding: IncludeTestRefinementsSheetBinding
    /**
     * Must be assigned before the view is created, because adapter callbacks, page changes and
     * onDismiss all read it, and an unset lateinit throws.
     */
    lateinit var bottom: Bottom
    /**
     * Starts at 1 and is overwritten with the id of the tariff on each page selection.
     */
    var carIdType = 1
    /**
     * Id of the tariff whose callback fired last; setCountPorters targets this id instead of a
     * page position.
     */
    private var tariffId = 0
    /**
     * Created once per fragment instance, so its items survive view recreation until onDismiss
     * clears them.
     */
    private val clarificationAdapter = ClarificationAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is created, which is why it sits
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IncludeTestRefinementsSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * -1 means no page has been recorded yet; page changes, adapter callbacks and delayed jumps
     * all overwrite it.
     */
    private var selectItem = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each time the dialog is shown, the sheet is forced to the expanded state instead of
        // opening at peek height.
        dialog!!.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
        }
        // Without arguments, all three values are null, so initView loads no data and schedules no
        // first page.
        val selItem = arguments?.getInt("selectItem")
        val allTariff = arguments?.getParcelableArrayList<Tariff>("allTariff")
        val price = arguments?.getParcelableArrayList<ServicePrice>("price")
        initView(selItem, allTariff, price)
        // ViewPager2 draws its pages in a child RecyclerView; turning off nested scrolling stops
        // that list from sending nested scroll events to the bottom sheet.
        binding.vpClarification.children.firstOrNull { it is RecyclerView }?.let {
            (it as RecyclerView).isNestedScrollingEnabled = false
        }
        // Every callback except porters stores the position and the id first, so the host's later
        // reply lands on the right page.
        clarificationAdapter.apply {
            addContactClick { position, id ->
                selectItem = position
                tariffId = id
                bottom.onAddPhoneFriendDialog()
            }

            addAnimalClick { position, list, isChecked, time, id ->
                selectItem = position
                tariffId = id
                bottom.onHandlePickedServices(list, isChecked, time)
                bottom.onUpdatePriceWhenIsChekAnimal()
            }

            // The adapter is switched to "order now" at once through displayForNow, and only after
            // that is the host told.
            clickCheckBoxTimeCallback { position, _, id ->
                selectItem = position
                tariffId = id
                displayForNow()
                bottom.onOrderForNow()
            }

            clickTimeCallback { position, isChecked, id ->
                selectItem = position
                tariffId = id
                val anim = if (isChecked) mutableListOf(2) else emptyList()
                bottom.onCreateAndShowDatePicker(anim)
            }

            commentCallback { position, id ->
                selectItem = position
                tariffId = id
                bottom.addCommentForDriver()
            }

            describeTariffCallback { position, id ->
                selectItem = position
                tariffId = id
                bottom.showDescribeBottomFragment(selectItem)
            }

            // Only the id is recorded here; setCountPorters later applies the count to that tariff
            // id.
            portersCallback { id, _ ->
                tariffId = id
                bottom.addPorters()
            }
        }

        // The order button only dismisses the sheet; the results are saved in onDismiss.
        binding.order.setOnClickListener { dismiss() }

    }


    private fun initView(
        selItem: Int?,
        allTariff: ArrayList<Tariff>?,
        price: ArrayList<ServicePrice>?
    ) {
        // A null or empty list leaves the adapter's data unchanged; the same holds for prices
        // below.
        allTariff?.let {
            if (allTariff.isNotEmpty()) {
                clarificationAdapter.setData(mapperToDeffTariff(allTariff))
            }
        }
        price?.let {
            if (it.isNotEmpty()) {
                clarificationAdapter.setServicesPrice(it)
            }
        }
        // Up to six pages on each side stay bound, so the views of nearby pages keep their state
        // while the user swipes.
        binding.vpClarification.offscreenPageLimit = 6
        binding.vpClarification.adapter = clarificationAdapter
        // The tab configuration callback is empty, so the tabs show pages without any text.
        TabLayoutMediator(
            binding.tlClarificationInfo, binding.vpClarification
        ) { _, _ -> }.attach()
        // The jump is posted 100 ms later so the pager has its adapter content first; -1 opens
        // page 0 and does not write selectItem there.
        selItem?.let {
            when (selItem) {
                -1 -> {
                    Handler().postDelayed(
                        {
                            binding.vpClarification.setCurrentItem(0, false)
                        }, 100
                    )
                }

                else -> {
                    Handler().postDelayed(
                        {
                            binding.vpClarification.setCurrentItem(selItem, false)
                            selectItem = selItem
                        },
                        100
                    )

                }
            }
        }

        // Each page change records the position, reads that item to update carIdType, and sends
        // its id and name to the host.
        binding.vpClarification.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectItem = position
                val currentItem = clarificationAdapter.items[position]
                carIdType = currentItem.id
                bottom.onCarIdType(carIdType, currentItem.nameTariff)
            }
        })

    }

    /**
     * The result list must be built before items.clear() below, since it reads the adapter items.
     * Each entry gets a rebuilt comment and settingsOrder, and isCheckedBody is copied from
     * every tariff.
     */
    override fun onDismiss(dialog: DialogInterface) {

        // Every field is copied as is except comment and settingsOrder, which are computed again
        // from the item's current flags.
        val resultList = clarificationAdapter.items.map { items ->
            val finalCommentForDriver = getFinalCommentForDriver(items)
            val countSetting = getCountSetting(items)
            DefTariff(
                id = items.id,
                nameTariff = items.nameTariff,
                description = items.description.orEmpty(),
                feature = items.feature ?: emptyList(),
                price = items.price,
                calculatePrice = items.calculatePrice,
                totalPrice = items.totalPrice,
                logo = items.logo,
                icon = items.icon,
                friendName = items.friendName,
                friendPhone = items.friendPhone,
                comment = finalCommentForDriver,
                time = items.time,
                orderTime = items.orderTime,
                settingsOrder = countSetting,
                countPorters = items.countPorters,
                isCheckAnimal = items.isCheckAnimal,
                isCheckedFriend = items.isCheckedFriend,
                isCheckedTime = items.isCheckedTime,
                isCheckedComment = items.isCheckedComment,
                isCheckedBody = items.isCheckedBody,
                isCheckedPorter = items.isCheckedPorter,
                isCheckedGarbage =  items.isCheckedGarbage,
            )
        }

        // The host gets the list before bottom.onDismiss, and both run before the adapter's items
        // are cleared.
        bottom.onDismissSave(selectItem, resultList)
        bottom.onDismiss()
        clarificationAdapter.items.clear()
        super.onDismiss(dialog)
    }

    /**
     * Counts the checked options. Id 7 checks six flags (body, comment, time, friend, porter,
     * garbage); other tariffs check four (comment, time, friend, animal). For example, id 7 with
     * body, comment and garbage checked gives 3, and another tariff with comment and animal
     * checked gives 2.
     */
    private fun getCountSetting(
        item: DefTariff
    ) = if (item.id == 7) {
        val isFirst = if (item.isCheckedBody) 1 else 0
        val isSecond = if (item.isCheckedComment) isFirst + 1 else isFirst
        val isThird = if (item.isCheckedTime) isSecond + 1 else isSecond
        val isFourth = if (item.isCheckedFriend) isThird + 1 else isThird
        val isFive = if (item.isCheckedPorter) isFourth + 1 else isFourth
        val isSix = if (item.isCheckedGarbage) isFive + 1 else isFive
        isSix
    } else {
        val isFirst = if (item.isCheckedComment) 1 else 0
        val isSecond = if (item.isCheckedTime) isFirst + 1 else isFirst
        val isThird = if (item.isCheckedFriend) isSecond + 1 else isSecond
        val isFourth = if (item.isCheckAnimal) isThird + 1 else isThird
        isFourth
    }

    /**
     * Writes the friend's name and phone to the page in selectItem, which addContactClick set just
     * before the host opened its dialog.
     */
    fun addContactData(name: String, phone: String) {
        clarificationAdapter.addDataFriend(name, phone, selectItem)
    }

    /**
     * Converts the milliseconds to display text, stores both on the selected page, then asks the
     * host to recompute the price.
     */
    fun displayDeferred(orderTime: Long) {
        val res = convertLongToSelectData(orderTime)
        clarificationAdapter.addTimeForOrder(res, selectItem, orderTime)
        Timber.d("orderTime: $orderTime")
        bottom.updatePriceWhenIsChekTime()
    }

    /**
     * Stores the "order now" string on the selected page with a false flag, then asks the host to
     * reprice.
     */
    fun displayForNow() {
        val res = getString(R.string.order_now)
        clarificationAdapter.setTimeOrder(res, selectItem, false)
        bottom.updatePriceWhenIsChekTime()
    }

    fun updatePrice(carTypes: List<CarType>) {
        clarificationAdapter.updatePriceItem(carTypes)
    }

    fun updatePriceIsChekTime(carTypes: List<CarType>) {
        clarificationAdapter.updatePriceIsChekTime(carTypes)
    }

    /**
     * Uses tariffId because the porters callback records the id but not the position.
     */
    fun setCountPorters(countPorters: Int, portersTime: String) {
        clarificationAdapter.setCountPorters(countPorters, portersTime, tariffId)
    }

    /**
     * Uses the same 100 ms delay as the first jump; selectItem changes only once the jump has run.
     */
    fun updatePosition(adjustIndex: Int) {
        Handler().postDelayed(
            {
                binding.vpClarification.setCurrentItem(
                    adjustIndex,
                    false
                )
                selectItem = adjustIndex
            }, 100
        )

    }

    /**
     * Both branches copy the same fields, except that id 7 always gets isCheckedBody = true
     * whatever the source holds.
     */
    private fun mapperToDeffTariff(allTariff: java.util.ArrayList<Tariff>): List<DefTariff> {
        return allTariff.map {
            if (it.id == 7) DefTariff(
                id = it.id,
                nameTariff = it.nameTariff,
                description = it.description.orEmpty(),
                feature = it.feature ?: emptyList(),
                price = it.price,
                calculatePrice = it.calculatePrice,
                totalPrice = it.totalPrice,
                logo = it.logo,
                icon = it.icon,
                friendName = it.friendName,
                friendPhone = it.friendPhone,
                comment = it.comment,
                time = it.time,
                orderTime = it.orderTime,
                settingsOrder = it.settingsOrder,
                countPorters = it.countPorters,
                isCheckAnimal = it.isCheckAnimal,
                isCheckedFriend = it.isCheckedFriend,
                isCheckedTime = it.isCheckedTime,
                isCheckedComment = it.isCheckedComment,
                isCheckedBody = true,
                isCheckedPorter = it.isCheckedPorter,
                isCheckedGarbage =  it.isCheckedGarbage,
            ) else DefTariff(
                id = it.id,
                nameTariff = it.nameTariff,
                description = it.description.orEmpty(),
                feature = it.feature ?: emptyList(),
                price = it.price,
                calculatePrice = it.calculatePrice,
                totalPrice = it.totalPrice,
                logo = it.logo,
                icon = it.icon,
                friendName = it.friendName,
                friendPhone = it.friendPhone,
                comment = it.comment,
                time = it.time,
                orderTime = it.orderTime,
                settingsOrder = it.settingsOrder,
                countPorters = it.countPorters,
                isCheckAnimal = it.isCheckAnimal,
                isCheckedFriend = it.isCheckedFriend,
                isCheckedTime = it.isCheckedTime,
                isCheckedComment = it.isCheckedComment,
                isCheckedBody = it.isCheckedBody,
                isCheckedPorter = it.isCheckedPorter,
                isCheckedGarbage =  it.isCheckedGarbage,
            )
        }
    }


    /**
     * For id 7 the comment, porters, porter time, waste and body parts are joined with spaces.
     * Empty parts leave their spaces behind, so a comment "fragile" with only body checked gives
     * "fragile," then five spaces and then the body string. Other tariffs return only the checked,
     * non-blank comment.
     */
    private fun getFinalCommentForDriver(item: DefTariff): String {
        val isComment = if (item.id == 7) {
            if (item.isCheckedComment && item.comment.isNotBlank()) "${item.comment}, " else ""
        } else if (item.isCheckedComment && item.comment.isNotBlank()) item.comment
        else ""
        val porters =
            if (item.isCheckedPorter && item.countPorters > 0) {
                // A count of 1 uses the porter_one string and any higher count uses porters_few;
                // an unchecked option or a count of 0 adds nothing.
                if (item.countPorters == 1) resources.getString(R.string.help_porter) + " ${
                    this.getString(
                        R.string.porter_one, item.countPorters
                    )
                }, " else {
                    resources.getString(R.string.help_porter) + " ${
                        this.getString(
                            R.string.porters_few, item.countPorters
                        )
                    }, "
                }
            } else ""
        // The porter time is added whenever it is not blank, even if porters are unchecked.
        val portersTime =
            if (item.portersTime.isNotBlank()) "в ${item.portersTime}, " else ""
        val waste = if (item.isCheckedGarbage) resources.getString(R.string.removal_waste) + ", " else ""
        val body = if (item.isCheckedBody) resources.getString(R.string.medium_body) else ""
        return if (item.id == 7) "$isComment $porters $portersTime $waste $body" else isComment
    }

    /**
     * The flag is true only when the text is not empty.
     */
    fun setComment(comment: String) {
        clarificationAdapter.setComment(comment, selectItem, comment.isNotEmpty())
    }
}
