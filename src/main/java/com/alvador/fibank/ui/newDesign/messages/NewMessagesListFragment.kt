package com.alvador.fibank.ui.newDesign.messages

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.query.TypIbMessage
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.query.TypIbMessagesQueryParamsServ
import com.alvador.fibank.data.server.save.TypIbMessageActionsServ
import com.alvador.fibank.data.server.save.TypUserLoginDocServ
import com.alvador.fibank.databinding.BottomsheetMessagesSubjectBinding
import com.alvador.fibank.databinding.FragmentMessagesBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.MessageStatusRequestListener
import com.alvador.fibank.rest.request.ebank.MessageUpdateStatusRequest
import com.alvador.fibank.rest.request.ebank.MessagesRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.messages.MessagesListItem
import com.alvador.fibank.ui.newDesign.commonutils.CommonUtilities
import com.alvador.fibank.ui.newDesign.commonutils.DatePeriodData
import com.alvador.fibank.ui.newDesign.commonutils.DatePeriodFragment
import com.alvador.fibank.ui.newDesign.contactUs.NewContactUsFragment
import com.alvador.fibank.ui.newDesign.dialogs.GlobalDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.newDesign.messages.adapter.NewMessageListAdapter
import com.alvador.fibank.ui.newDesign.messages.messages_interface.MessageDetailInterface
import com.alvador.fibank.ui.newDesign.messages.swipe_helper_class.SwipeButton
import com.alvador.fibank.ui.newDesign.messages.swipe_helper_class.SwipeButtonOnClickListener
import com.alvador.fibank.ui.newDesign.messages.swipe_helper_class.SwipeHelper
import com.alvador.fibank.ui.newDesign.userProfile.view.fragment.UserProfileFragment
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.ParseException
import java.util.Date

/**
 * Lists the user's messages for a date range, one year back by default. It supports
 * case-insensitive search by topic, swipe buttons for delete and read toggling, and a bottom sheet
 * for starting a new message by subject.
 */
class NewMessagesListFragment : FibFragment(), MessageDetailInterface, SwipeButtonOnClickListener {
    private lateinit var mBinding: FragmentMessagesBinding
    private var adapter: NewMessageListAdapter? = null
    /**
     * "N" is the unread marker used in isReaded and sent through setIsRead.
     */
    val UNREAD_FLAG: String = "N"
    /**
     * The full, unfiltered result of the last load, newest first. The search filter reads from it
     * and never changes it, and clearing the search restores the adapter from it.
     */
    var listData: ArrayList<MessagesListItem?> = ArrayList()
    private var swipeAttachedTo: RecyclerView? = null
    /**
     * The item targeted by the last swipe, delete or read action. The status listeners keep their
     * own reference to the item taken when the request is made.
     */
    var longClickedItem: MessagesListItem? = null
    var fromDate: Date? = null
    var toDate: Date? = null


    /**
     * Toolbar views belong to the activity and other screens change them, so they are set again on
     * every resume. The search text is reset to "", which also resets the adapter via the
     * text-changed action.
     */
    override fun onResume() {
        super.onResume()
        setUpToolbar()
        mBinding.svSearchMessages.setData("")
        mBinding.llEmptyData.visibility = View.GONE
    }

    private fun setUpToolbar() {
        requireActivity().findViewById<ConstraintLayout>(R.id.cl_main_screen_header_container).visibility =
            View.VISIBLE
        requireActivity().findViewById<ConstraintLayout>(R.id.cl_detailed_screen_header_container).visibility =
            View.GONE
        requireActivity().findViewById<BottomNavigationView>(R.id.nav_bar_main).visibility =
            View.GONE
        requireActivity().findViewById<ImageView>(R.id.iv_toolbar_picture).visibility =
            View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.iv_toolbar_picture).setOnClickListener {
            val fragment = UserProfileFragment()
            val activity = activity
            if (activity is MainActivityNewDesign)
                (activity as MainActivityNewDesign).switchContent(
                    fragment,
                    true,
                    fragment.javaClass.name
                )
        }
        requireActivity().findViewById<TextView>(R.id.tv_toolbar_title).visibility =
            View.VISIBLE
        requireActivity().findViewById<TextView>(R.id.tv_toolbar_title).setText(R.string.tv_lbl_messages)
        requireActivity().findViewById<ImageView>(R.id.iv_toolbar_second_function).visibility =
            View.VISIBLE
        requireActivity().findViewById<ImageView>(R.id.iv_toolbar_second_function)
            .setImageResource(R.drawable.ic_contact_us)
        requireActivity().findViewById<ImageView>(R.id.iv_toolbar_second_function)
            .setOnClickListener {
                val fragment = NewContactUsFragment()
                val activity = activity
                if (activity is MainActivityNewDesign)
                    (activity as MainActivityNewDesign).switchContent(
                        fragment,
                        true,
                        fragment.javaClass.name
                    )
            }
    }


    /**
     * Each subject has two click targets, the row and its icon, and both do the same thing. All of
     * them share one NewMessageFragment and one Bundle. The subject is stored under the same
     * subjectName key, so the last tap's subject is the one the fragment receives.
     */
    private fun openBottomSheetForSubject() {
        val bottomSheetMessagesBinding =
            BottomsheetMessagesSubjectBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(requireActivity(), R.style.Bottomsheet)
        bottomSheetDialog.setContentView(bottomSheetMessagesBinding.root)

        val newMessageFragment = NewMessageFragment()
        val bundleOfMessages = Bundle()
        val handler = Handler()

        bottomSheetMessagesBinding.clCardIssue.setOnClickListener {
            bundleOfMessages.putString(
                newMessageFragment.subjectName,
                requireContext().getString(R.string.tv_lbl_card_issue)
            )
            newMessageFragment.arguments = bundleOfMessages
            bottomSheetMessagesBinding.ivChkCardIssue.visibility = View.VISIBLE
            bottomSheetMessagesBinding.ivCardIssue.setImageResource(R.drawable.ic_debit_card_blue_border_background)

            // The 400 ms delay leaves the check mark and highlighted icon visible before the
            // screen switches and the sheet is dismissed.
            handler.postDelayed({
                switchContentListener.switchContent(
                    newMessageFragment,
                    true,
                    newMessageFragment.javaClass.name
                )
                bottomSheetDialog.dismiss()
            }, 400)
        }
        bottomSheetMessagesBinding.ivCardIssue.setOnClickListener {
            bundleOfMessages.putString(
                newMessageFragment.subjectName,
                requireContext().getString(R.string.tv_lbl_card_issue)
            )
            newMessageFragment.arguments = bundleOfMessages
            bottomSheetMessagesBinding.ivChkCardIssue.visibility = View.VISIBLE
            bottomSheetMessagesBinding.ivCardIssue.setImageResource(R.drawable.ic_debit_card_blue_border_background)
            handler.postDelayed({
                switchContentListener.switchContent(
                    newMessageFragment,
                    true,
                    newMessageFragment.javaClass.name
                )
                bottomSheetDialog.dismiss()
            }, 400)
        }
        bottomSheetMessagesBinding.clTransferProblem.setOnClickListener {
            bundleOfMessages.putString(
                newMessageFragment.subjectName,
                requireContext().getString(R.string.tv_lbl_transfer_problem)
            )
            newMessageFragment.arguments = bundleOfMessages
            bottomSheetMessagesBinding.ivChkTransferProblem.visibility = View.VISIBLE
            bottomSheetMessagesBinding.ivTransferProblem.setImageResource(R.drawable.ic_transfer_new_blue_border_background)
            handler.postDelayed({
                switchContentListener.switchContent(
                    newMessageFragment,
                    true,
                    newMessageFragment.javaClass.name
                )
                bottomSheetDialog.dismiss()
            }, 400)
        }
        bottomSheetMessagesBinding.ivTransferProblem.setOnClickListener {
            bundleOfMessages.putString(
                newMessageFragment.subjectName,
                requireContext().getString(R.string.tv_lbl_transfer_problem)
            )
            newMessageFragment.arguments = bundleOfMessages
            bottomSheetMessagesBinding.ivChkTransferProblem.visibility = View.VISIBLE
            bottomSheetMessagesBinding.ivTransferProblem.setImageResource(R.drawable.ic_transfer_new_blue_border_background)
            handler.postDelayed({
                switchContentListener.switchContent(
                    newMessageFragment,
                    true,
                    newMessageFragment.javaClass.name
                )
                bottomSheetDialog.dismiss()
            }, 400)
        }
        bottomSheetMessagesBinding.clAccDepProblem.setOnClickListener {
            bundleOfMessages.putString(
                newMessageFragment.subjectName,
                requireContext().getString(R.string.tv_lbl_acc_dep_problem)
            )
            newMessageFragment.arguments = bundleOfMessages
            bottomSheetMessagesBinding.ivChkAccDepProblem.visibility = View.VISIBLE
            bottomSheetMessagesBinding.ivAccDepProblem.setImageResource(R.drawable.ic_money_wallet_blue_border_background)
            handler.postDelayed({
                switchContentListener.switchContent(
                    newMessageFragment,
                    true,
                    newMessageFragment.javaClass.name
                )
                bottomSheetDialog.dismiss()
            }, 400)
        }
        bottomSheetMessagesBinding.ivAccDepProblem.setOnClickListener {
            bundleOfMessages.putString(
                newMessageFragment.subjectName,
                requireContext().getString(R.string.tv_lbl_acc_dep_problem)
            )
            newMessageFragment.arguments = bundleOfMessages
            bottomSheetMessagesBinding.ivChkAccDepProblem.visibility = View.VISIBLE
            bottomSheetMessagesBinding.ivAccDepProblem.setImageResource(R.drawable.ic_money_wallet_blue_border_background)
            handler.postDelayed({
                switchContentListener.switchContent(
                    newMessageFragment,
                    true,
                    newMessageFragment.javaClass.name
                )
                bottomSheetDialog.dismiss()
            }, 400)
        }
        bottomSheetMessagesBinding.clTechProblem.setOnClickListener {
            bundleOfMessages.putString(
                newMessageFragment.subjectName,
                requireContext().getString(R.string.tv_lbl_tech_problem)
            )
            newMessageFragment.arguments = bundleOfMessages
            bottomSheetMessagesBinding.ivChkTechProblem.visibility = View.VISIBLE
            bottomSheetMessagesBinding.ivTechProblem.setImageResource(R.drawable.ic_new_message_technical_problems_blue_border_background)
            handler.postDelayed({
                switchContentListener.switchContent(
                    newMessageFragment,
                    true,
                    newMessageFragment.javaClass.name
                )
                bottomSheetDialog.dismiss()
            }, 400)
        }
        bottomSheetMessagesBinding.ivTechProblem.setOnClickListener {
            bundleOfMessages.putString(
                newMessageFragment.subjectName,
                requireContext().getString(R.string.tv_lbl_tech_problem)
            )
            newMessageFragment.arguments = bundleOfMessages
            bottomSheetMessagesBinding.ivChkTechProblem.visibility = View.VISIBLE
            bottomSheetMessagesBinding.ivTechProblem.setImageResource(R.drawable.ic_new_message_technical_problems_blue_border_background)
            handler.postDelayed({
                switchContentListener.switchContent(
                    newMessageFragment,
                    true,
                    newMessageFragment.javaClass.name
                )
                bottomSheetDialog.dismiss()
            }, 400)
        }
        bottomSheetMessagesBinding.clOther.setOnClickListener {
            bundleOfMessages.putString(
                newMessageFragment.subjectName,
                requireContext().getString(R.string.tv_lbl_other)
            )
            newMessageFragment.arguments = bundleOfMessages
            bottomSheetMessagesBinding.ivChkOther.visibility = View.VISIBLE
            bottomSheetMessagesBinding.ivOther.setImageResource(R.drawable.ic_other_blue_border_background)
            handler.postDelayed({
                switchContentListener.switchContent(
                    newMessageFragment,
                    true,
                    newMessageFragment.javaClass.name
                )
                bottomSheetDialog.dismiss()
            }, 400)
        }
        bottomSheetMessagesBinding.ivOther.setOnClickListener {
            bundleOfMessages.putString(
                newMessageFragment.subjectName,
                requireContext().getString(R.string.tv_lbl_other)
            )
            newMessageFragment.arguments = bundleOfMessages
            bottomSheetMessagesBinding.ivChkOther.visibility = View.VISIBLE
            bottomSheetMessagesBinding.ivOther.setImageResource(R.drawable.ic_other_blue_border_background)
            handler.postDelayed({
                switchContentListener.switchContent(
                    newMessageFragment,
                    true,
                    newMessageFragment.javaClass.name
                )
                bottomSheetDialog.dismiss()
            }, 400)
        }
        bottomSheetDialog.show()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentMessagesBinding.inflate(layoutInflater)
        bindViews()
        return mBinding.root
    }

    /**
     * Resets listData and attaches an adapter with no data. Rows appear only after loadData
     * succeeds.
     */
    fun bindViews() {
        listData = ArrayList()
        adapter = NewMessageListAdapter(requireActivity(), null, this)
        mBinding.rvNewMessagesList.setLayoutManager(
            LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL,
                false
            )
        )
        mBinding.rvNewMessagesList.setAdapter(adapter)
    }


    /**
     * Dates passed in as arguments are strings under "fromDate" and "toDate" in dd/MM/yyyy form, a
     * two-digit day and month with a four-digit year. A parse failure is only printed. Both dates
     * are then force-unwrapped for the load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            try {
                fromDate =
                    FibUtilities.parseDate(requireArguments().getString("fromDate"), "dd/MM/yyyy")
                toDate =
                    FibUtilities.parseDate(requireArguments().getString("toDate"), "dd/MM/yyyy")
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            mBinding.customDateBlock.tvLblAll.text =
                CommonUtilities.setDefaultDate(requireActivity(), fromDate, toDate)

            loadData(fromDate!!, toDate!!, true)
        } else {
            // With no arguments, the range ends now and starts at getTimeOnYearAgo(toDate).
            toDate = FibUtilities.getCurrCallendar().time
            fromDate = FibUtilities.getTimeOnYearAgo(toDate)

            mBinding.customDateBlock.tvLblAll.text =
                getString(
                    R.string.tv_lbl_from_date_to_date,
                    FibUtilities.dateToShortDate(fromDate),
                    FibUtilities.dateToShortDate(toDate)
                )

            loadData(fromDate!!, toDate!!, true)
        }

        // Opens the period picker seeded with the range currently shown.
        mBinding.customDateBlock.llDateSelected.setOnClickListener {
            val title = resources.getString(R.string.tv_lbl_messages)
            val datePeriodData = DatePeriodData(title, fromDate, toDate)
            val newMessagesFragment = DatePeriodFragment(datePeriodData)
            (activity as MainActivityNewDesign?)!!.switchContent(
                newMessagesFragment,
                true,
                newMessagesFragment.javaClass.name
            )
        }
        mBinding.svSearchMessages.setTextChangedAction(Runnable {
            val text = mBinding.svSearchMessages.getData()
            // Only an empty string restores the full listData. Any other text, including null,
            // goes to the topic filter.
            if (text.isNullOrEmpty() && text == "") {
                mBinding.llEmptyData.visibility = View.GONE
                mBinding.cvMessages.visibility = View.VISIBLE
                adapter!!.setUpData(listData as ArrayList<MessagesListItem>)
            } else {
                filterByTopic(text!!)
            }
        })

        mBinding.btnNewMessage.setOnClickListener {
            openBottomSheetForSubject()
        }
    }


    /**
     * Always queries type "MSG" with the two remaining parameters null. Pass isShowProgressDialog
     * = false for a silent refresh, as after a delete.
     */
    private fun loadData(fromDate: Date, toDate: Date, isShowProgressDialog: Boolean) {
        val queryParams = TypIbMessagesQueryParamsServ(
            fromDate,
            toDate,
            "MSG",
            null,
            null
        )

        val request = MessagesRequest(queryParams)
        val listener = RequestListener(activity)
        if (isShowProgressDialog) {
            listener.showProgressDialog(true)
        }
        RestManager.execute(request, listener)
    }

    private inner class RequestListener(activity: FragmentActivity?) :
        BaseRequestListener<Array<TypIbMessage>>(activity, null) {
        override fun onRequestSuccess(result: Array<TypIbMessage>) {
            super.onRequestSuccess(result)
            dismissLoader()

            val len = result.size
            // An empty result only swaps in the empty view. The adapter keeps whatever it showed
            // before.
            if (len == 0) {
                mBinding.llEmptyData.visibility = View.VISIBLE
                mBinding.cvMessages.visibility = View.GONE
            } else {
                mBinding.llEmptyData.visibility = View.GONE
                mBinding.cvMessages.visibility = View.VISIBLE
                val items: MutableList<MessagesListItem?> = ArrayList<MessagesListItem?>(len)
                // Each server message is wrapped one to one, in server order. Sorting happens in
                // bindViewsWithData.
                for (message in result) {
                    items.add(MessagesListItem(message))
                }
                bindViewsWithData(items)
            }
        }

    }

    private fun bindViewsWithData(data: MutableList<MessagesListItem?>?) {
        if (data == null) {
            return
        }
        // This cast holds because RequestListener always builds items as an ArrayList.
        listData = data as ArrayList<MessagesListItem?>
        // Sort before handing the list to the adapter, so that the order shown matches listData.
        // The swipe buttons look items up by position in the list currently shown.
        MessagesListItem.sortByModifiedDesc(listData)
        adapter!!.setUpData(listData as ArrayList<MessagesListItem>)
        adapter!!.notifyDataSetChanged()
        // The ItemTouchHelper is attached only once per RecyclerView.
        if (swipeAttachedTo !== mBinding.rvNewMessagesList) {
            unableSwipe()
            swipeAttachedTo = mBinding.rvNewMessagesList
        }
    }


    /**
     * Swipe buttons are rebuilt for the swiped row: delete always comes first, then one read-state
     * button.
     */
    private fun unableSwipe() {
        val swipeHelper: SwipeHelper = object :
            SwipeHelper(requireContext(), mBinding.rvNewMessagesList, 110, false) {

            override fun getSwipeDirs(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Remember the swiped item so the buttons reflect its read state
                val pos = viewHolder.adapterPosition
                longClickedItem = adapter!!.data!![pos]
                return super.getSwipeDirs(recyclerView, viewHolder)
            }

            override fun instantiateMyButton(
                viewHolder: RecyclerView.ViewHolder,
                buffer: MutableList<SwipeButton?>
            ) {
                buffer.add(
                    SwipeButton(
                        requireContext(),
                        "",
                        20,
                        R.drawable.ic_delete_circle,
                        0,
                        object : SwipeButtonOnClickListener {
                            override fun onClick(pos: Int) {
                                onDeleteOptionClicked(adapter!!.data!![pos])
                            }
                        })
                )
                // This relies on getSwipeDirs having stored longClickedItem for this row first. An
                // item whose isReaded is exactly "Y" gets the mark-unread icon; any other value
                // gets the read icon. Both buttons call the same handler.
                if (longClickedItem!!.data.isReaded == "Y")
                    buffer.add(
                        SwipeButton(
                            requireContext(),
                            "",
                            20,
                            R.drawable.ic_message_un_read_blue,
                            0,
                            object : SwipeButtonOnClickListener {
                                override fun onClick(pos: Int) {
                                    onMarkAsUnreadMessageClicked(adapter!!.data!![pos])
                                }
                            })
                    )
                else buffer.add(
                    SwipeButton(
                        requireContext(),
                        "",
                        20,
                        R.drawable.ic_message_new_read,
                        0,
                        object : SwipeButtonOnClickListener {
                            override fun onClick(pos: Int) {
                                onMarkAsUnreadMessageClicked(
                                    adapter!!.data!![pos]
                                )
                            }
                        })
                )
            }
        }
        val itemTouchHelper = ItemTouchHelper(swipeHelper)
        itemTouchHelper.attachToRecyclerView(mBinding.rvNewMessagesList)
    }


    /**
     * Keeps items whose messageTopic contains the query, ignoring case; for example, "card"
     * matches "Card issue". Matches are sorted newest first. No match shows the empty-search view
     * with the query text in its message and hides the list card.
     */
    fun filterByTopic(topic: CharSequence) {
        val filteredList = ArrayList<MessagesListItem?>()
        if (listData != null) {
            for (i in listData!!.indices) {
                val topicFromData = listData!![i]!!.data.messageTopic
                if (topicFromData.contains(topic, true)) {
                    filteredList.add(listData!![i])
                }
            }
        }
        if (filteredList.isEmpty()) {
            mBinding.ivNoDocuments.setImageResource(R.drawable.ic_empty_search_message)
            mBinding.tvLblNoDocuments.text = getString(
                R.string.empty_search_results,
                mBinding.svSearchMessages.getData()
            )
            mBinding.llEmptyData.visibility = View.VISIBLE
            mBinding.cvMessages.visibility = View.GONE
        } else {
            mBinding.llEmptyData.visibility = View.GONE
            mBinding.cvMessages.visibility = View.VISIBLE
            MessagesListItem.sortByModifiedDesc(filteredList)
            adapter!!.setUpData(filteredList as ArrayList<MessagesListItem>)
            adapter!!.notifyDataSetChanged()
        }
    }


    /**
     * Builds a delete action for this single messageId. Nothing is sent unless the user accepts
     * the confirmation. The cancel callback only closes the dialog.
     */
    fun onDeleteOptionClicked(item: MessagesListItem?) {
        longClickedItem = item
        val serv = TypIbMessageActionsServ(
            NewMessageFragment().MESSAGE_DELETED_STATUS,
            arrayOf(TypUserLoginDocServ(longClickedItem!!.data.messageId))
        )
        GlobalDialogFragment.showLoadingProgress(fragmentManager, null,
            getString(R.string.alert_delete),
            GlobalDialogFragment.ProgressDialogType.CancelAccept,
            {
                GlobalDialogFragment.dismissLoadingProgress(fragmentManager)
                val messageListener = DeleteMessageListener(activity)
                messageListener.deletedItem = item
                messageListener.showProgressDialog(true)
                val request =
                    MessageUpdateStatusRequest(serv, "MESSAGES")
                RestManager.execute(request, messageListener)
            },
            { GlobalDialogFragment.dismissLoadingProgress(fragmentManager) },
            getString(R.string.pmt_comm_reg_del_dialog_back), getString(R.string.yes), true, false)
    }

    private inner class DeleteMessageListener(fragmentActivity: FragmentActivity?) :
        MessageStatusRequestListener(fragmentActivity, null) {
        var deletedItem: MessagesListItem? = null
        override fun onRequestSuccess(messageStatus: MessageStatus) {
            super.onRequestSuccess(messageStatus)
            // Only a statusDesc of exactly "Success" counts. Anything else shows the server's
            // message as an error and leaves the list unchanged.
            if (messageStatus.statusDesc == "Success") {
                // The row is removed locally right away. The reload below then replaces listData
                // with the server's view.
                listData.remove(deletedItem)
                adapter!!.data!!.remove(deletedItem)
                adapter!!.notifyDataSetChanged()

                GlobalDialogFragment.showLoadingProgress(
                    fragmentManager,
                    getString(R.string.message_delete_success),
                    null,
                    GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage,
                    true
                )

                // The list is reloaded from the server after 3500 ms with the same date range and
                // no progress dialog. fromDate and toDate must still be set at that time.
                val handler = Handler()
                handler.postDelayed({
                    loadData(
                        fromDate!!,
                        toDate!!, false
                    )
                }, 3500)
            } else {
                GlobalDialogFragment.showLoadingProgress(
                    fragmentManager, messageStatus.message!!, null,
                    GlobalDialogFragment.ProgressDialogType.SuccessErrorMessage, false
                )
            }
        }

    }

    /**
     * Sends MESSAGE_UNREAD_STATUS for one messageId, whichever swipe button was used. No progress
     * dialog is shown.
     */
    fun onMarkAsUnreadMessageClicked(item: MessagesListItem?) {
        longClickedItem = item
        val serv = TypIbMessageActionsServ(
            NewMessageFragment().MESSAGE_UNREAD_STATUS,
            arrayOf(TypUserLoginDocServ(longClickedItem!!.data.messageId))
        )
        val request = MessageUpdateStatusRequest(serv, "MESSAGES")
        RestManager.execute(request, UpdateMessageListener(activity))
    }


    private inner class UpdateMessageListener(fragmentActivity: FragmentActivity?) :
        MessageStatusRequestListener(fragmentActivity, null) {
        private val updatedItem = longClickedItem
        override fun onRequestSuccess(messageStatus: MessageStatus) {
            super.onRequestSuccess(messageStatus)
            // Only a statusDesc of exactly "Success" changes the local flag. The request sent
            // MESSAGE_UNREAD_STATUS, so the item is now unread, as the bank holds it.
            if (messageStatus.statusDesc != "Success") return
            for (i in listData.indices) {
                // Items are matched by id, not by reference, so this still finds the item after
                // listData has been rebuilt. Only the first match is updated.
                if (listData[i]!!.id == updatedItem!!.id) {
                    listData[i]!!.setIsRead(UNREAD_FLAG)
                    adapter!!.notifyDataSetChanged()
                    break
                }
            }
        }

    }

    /**
     * Opens the message with its topic as the subject and the full TypIbMessage under INFO_KEY.
     */
    override fun MessageItemClicked(messagesListItem: MessagesListItem?) {
        val newMessageFragment = NewMessageFragment()
        val info = Bundle()
        info.putString(
            newMessageFragment.subjectName,
            messagesListItem!!.data.messageTopic
        )
        info.putParcelable(
            newMessageFragment.INFO_KEY,
            messagesListItem.data
        )
        newMessageFragment.arguments = info
        val activity = (activity as MainActivityNewDesign?)!!
        activity.switchContent(
            newMessageFragment,
            true,
            newMessageFragment.javaClass.name
        )
    }

    /**
     * The swipe buttons use their own listeners, so this interface method does nothing.
     */
    override fun onClick(pos: Int) {
    }
}
