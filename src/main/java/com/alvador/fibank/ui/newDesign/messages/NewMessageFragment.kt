/*
 * Runs a chat-style screen where the user either starts a message on a subject or replies within
 * an existing thread. The arguments supply the subject and an optional root message. When the root
 * message has an id, the thread is fetched, sorted and appended to the shared `messages` list that
 * backs the adapter, and then every loaded message is marked read on the server. Sending trims the
 * typed text, locks the input, builds a TypIbMessage with a topic and a parent, and posts it.
 * SaveMessageListener then appends that same pending object with its server id and unlocks the
 * input, so each save response belongs to the most recent send.
 */
package com.alvador.fibank.ui.newDesign.messages

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.query.TypIbMessage
import com.alvador.fibank.data.save.MessageStatus
import com.alvador.fibank.data.server.query.TypIbParMessagesQueryParamsServ
import com.alvador.fibank.data.server.save.TypIbMessageActionsServ
import com.alvador.fibank.data.server.save.TypUserLoginDocServ
import com.alvador.fibank.databinding.FragmentNewMessageBinding
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.FibankSpiceRequest
import com.alvador.fibank.rest.request.MessageStatusRequestListener
import com.alvador.fibank.rest.request.ebank.MessageUpdateStatusRequest
import com.alvador.fibank.rest.request.ebank.MessagesCorrespondRequest
import com.alvador.fibank.rest.request.ebank.SaveMessageRequest
import com.alvador.fibank.ui.newDesign.messages.adapter.DetailMessageAdapter
import com.alvador.fibank.util.FibUtilities
import com.google.android.material.bottomnavigation.BottomNavigationView

import java.math.BigDecimal
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList

class NewMessageFragment : Fragment() {

    private lateinit var mBinding: FragmentNewMessageBinding
    /**
     * Parcelled message passed under INFO_KEY; when present it supplies the topic of each outgoing
     * message and the id used to load the thread.
     */
    private var rootMessage: TypIbMessage? = null

    /**
     * True when there is no thread to reply to yet; outgoing messages then get no parent, and the
     * first successful save flips it to false.
     */
    private var isNewMessage = false
    /**
     * Status last sent by updateMessageStatus, read later by UpdateMessageListener to decide
     * whether to leave the screen.
     */
    private var selectedStatus: String? = null

    /**
     * The same list instance is handed to the adapter, so appending to it and calling
     * notifyDataSetChanged is how new rows reach the screen.
     */
    private lateinit var messages: MutableList<TypIbMessage?>

    var adapter: DetailMessageAdapter? = null
    /**
     * Message awaiting the save response; SaveMessageListener fills in its id and appends it.
     */
    private var messageSended: TypIbMessage? = null

    var subjectName = ""
    /**
     * Argument key under which the root message is expected.
     */
    var INFO_KEY = "info_key"

    val MESSAGE_READ_STATUS = "R"
    val MESSAGE_UNREAD_STATUS = "U"
    val MESSAGE_DELETED_STATUS = "D"

    var connection: String? = "connection"

    override fun onResume() {
        super.onResume()
        setUpToolbar()
    }

    private fun setUpToolbar() {
        // Runs from onResume, so the main toolbar and bottom navigation are hidden again and the
        // back arrow and title restored whenever the screen returns to the foreground.
        requireActivity().findViewById<ConstraintLayout>(R.id.mainToolbar).setVisibility(View.GONE)
        requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
            .setVisibility(View.GONE)

        requireActivity().findViewById<ImageView>(R.id.ivToolbarBack).setVisibility(View.VISIBLE)
        requireActivity().findViewById<ImageView>(R.id.ivToolbarBack).setOnClickListener {
            requireActivity().onBackPressed()
        }

        requireActivity().findViewById<TextView>(R.id.tvScreenTitle).setVisibility(View.VISIBLE)
        requireActivity().findViewById<TextView>(R.id.tvScreenTitle).setText(R.string.tv_lbl_new_messages)

        requireActivity().findViewById<ImageView>(R.id.ivLetterNotification).setVisibility(View.GONE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentNewMessageBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subjectName =
            requireArguments().getString(NewMessageFragment().subjectName).toString()
        mBinding.tvSubjectName.setText(subjectName)
        // Missing or null arguments leave rootMessage null, which the checks below treat as a new
        // conversation.
        rootMessage =
            if (requireArguments().getParcelable<Parcelable>(INFO_KEY) != null) requireArguments()[INFO_KEY] as TypIbMessage? else null
        // Only a root with an id triggers loading; a root without an id still counts as new,
        // though its topic is reused when sending.
        if (rootMessage != null) {
            if (rootMessage!!.messageId != null) {
                loadData(rootMessage!!.messageId)
                isNewMessage = false
            } else {
                isNewMessage = true
            }
        } else {
            isNewMessage = true
        }
        messages = LinkedList()
        // A new conversation shows the empty list at once; an existing thread keeps it hidden
        // until GetMessagesListener has filled it.
        setChatVisibility(isNewMessage)
        adapter = DetailMessageAdapter(requireActivity(), messages as List<TypIbMessage>)
        mBinding.chatList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mBinding.chatList.adapter = adapter

        mBinding.etMessageEdittext.setRawInputType(InputType.TYPE_CLASS_TEXT)
        mBinding.etMessageEdittext.setImeOptions(268435456)
        // Add a TextWatcher to listen for changes to the EditText
        mBinding.etMessageEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Both branches set the same backgrounds; only the right-hand remove icon differs, and
            // the touch listener below relies on that icon being present.
            override fun afterTextChanged(s: Editable?) {
                // Reset the hint text color
                mBinding.etMessageEdittext.setHintTextColor(resources.getColor(R.color.tab_bar))
                // Check if the EditText is empty
                if (s.isNullOrEmpty() || s.toString() == "") {
                    mBinding.etMessageEdittext.setBackgroundResource(R.drawable.selected_edit_text_messages)
                    mBinding.sendButton.setBackgroundResource(R.drawable.ic_inable_send_btn)
                    mBinding.etMessageEdittext.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                } else {
                    mBinding.etMessageEdittext.setBackgroundResource(R.drawable.selected_edit_text_messages)
                    mBinding.sendButton.setBackgroundResource(R.drawable.ic_inable_send_btn)
                    mBinding.etMessageEdittext.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_remove_blue,
                        0
                    )
                }
            }
        })
        mBinding.etMessageEdittext.setOnFocusChangeListener { v, hasFocus ->
            mBinding.etMessageEdittext.setBackgroundResource(R.drawable.selected_edit_text_messages)
            mBinding.etMessageEdittext.setHintTextColor(resources.getColor(R.color.tab_bar))
            mBinding.sendButton.setBackgroundResource(R.drawable.ic_inable_send_btn)
        }
        // A tap on the right-hand drawable clears the text
        mBinding.etMessageEdittext.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Index 2 of compoundDrawables is the right-hand drawable; with no icon the width
                // is 0, so the tap zone shrinks to the 20dp margin.
                val drawableWidth = mBinding.etMessageEdittext.compoundDrawables?.get(2)?.bounds?.width() ?: 0
                val drawableX =
                    mBinding.etMessageEdittext.right - drawableWidth - FibUtilities.dpToPixels(
                        20,
                        context
                    )
                // Example: right = 1000px, icon width 48px, 20dp = 60px at density 3, so a release
                // at rawX 892 or more clears the field.
                if (event.rawX >= drawableX) {
                    // Clear the EditText
                    mBinding.etMessageEdittext.setText(null)
                    mBinding.etMessageEdittext.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    return@OnTouchListener true
                }
            }
            false
        })
        mBinding.sendButton.setOnClickListener { v: View? ->

            //Remove empty space before and after the text
            val s = mBinding.etMessageEdittext.text.toString()
            // Two-pointer trim: st advances past leading characters with code <= 32, then et moves
            // back past trailing ones. For "  hi " st stops at 2 and et at 3, giving "hi";
            // all-whitespace text ends with st > et and yields an empty string.
            var st = 0
            var et = s.length - 1
            var startSearch = true
            var endSearch = true
            while (st <= et) {
                val startChar = s[if (startSearch) st else et]
                val isStartWhitespace = startChar.code <= 32
                if (startSearch) {
                    if (!isStartWhitespace) startSearch = false else st++
                } else {
                    if (!isStartWhitespace) endSearch = false else et--
                }
                if (!startSearch && !endSearch) break
            }
            val trimmedText = s.subSequence(st, et + 1).toString()

            //Check for empty text before sending the messages
            if (trimmedText.length != 0) {
                // The field is re-enabled in SaveMessageListener once the save request completes.
                mBinding.etMessageEdittext.setEnabled(false)
                val currentUserId =
                    ConfigBeans.getInstance().getSessionManager().userInfo.ibUserId
                // The session user id is parsed as a decimal and truncated to Int before being
                // stored as a Double in userIdFrom.
                val userId = BigDecimal(currentUserId).toInt()
                var thisMessage = TypIbMessage()
                // The current time is read at send time for each message.
                thisMessage.dateCreated = FibUtilities.getCurrCallendar()!!.time
                // The sender's own message is marked as already read.
                thisMessage.isReaded = "Y"
                thisMessage.message = trimmedText
                thisMessage.messageId = null
                if (rootMessage != null) {
                    thisMessage.messageTopic = rootMessage!!.messageTopic
                } else {
                    thisMessage.messageTopic = subjectName.toString()
                }
                thisMessage.parentMsgId = if (isNewMessage) {
                    null
                } else {
                    // Replies point to the last message in the list as parent, or to the root
                    // message when none is loaded, and "last" follows TypIbMessage's natural order
                    // from the sort in GetMessagesListener.
                    messages.lastOrNull()?.messageId ?: rootMessage?.messageId
                }
                thisMessage.userIdFrom = userId.toDouble()
                // Outgoing messages are addressed to user id 0.
                thisMessage.userIdTo = (0).toDouble()
                val saveMessage = SaveMessageRequest(thisMessage, "MESSAGES")
                RestManager.execute(saveMessage, SaveMessageListener(activity))
                // Set after the request is queued; SaveMessageListener reads it with !! when the
                // response arrives.
                messageSended = thisMessage
            } else {
                // The text is empty, so mark the field as an error
                mBinding.etMessageEdittext.setBackgroundResource(R.drawable.edittext_bg_red_error_border)
                mBinding.etMessageEdittext.setHintTextColor(resources.getColor(R.color.secondary_red_error))
            }
        }
    }

    /**
     * Fetches the whole thread by its root id, showing a progress dialog until GetMessagesListener
     * receives the result.
     */
    private fun loadData(id: String?) {
        if (id == null) {
            return
        }
        val query = TypIbParMessagesQueryParamsServ()
        query.parentMsgId = id
        val getMessagesListener = GetMessagesListener(activity)
        getMessagesListener.showProgressDialog(true)
        RestManager.execute(MessagesCorrespondRequest(query), getMessagesListener)
    }

    /**
     * Visible for new conversations, hidden for existing threads; GetMessagesListener makes it
     * visible once data is in.
     */
    private fun setChatVisibility(isNew: Boolean) {
        if (isNew) {
            mBinding.chatList.visibility = View.VISIBLE
        } else {
            mBinding.chatList.visibility = View.GONE
        }
    }

    /**
     * Builds one TypUserLoginDocServ per message id and sends them with the status in a single
     * request. An empty list still yields a one-slot array holding the root id, and rootMessage
     * must be non-null here.
     */
    private fun updateMessageStatus(status: String?, msg: List<TypIbMessage?>) {
        selectedStatus = status
        // The loaded thread starts with the root message itself, so slot 0 holds the root and
        // msg[1..] fill the matching slots: with 3 messages it is [root, msg1, msg2].
        val links: Array<TypUserLoginDocServ?> = arrayOfNulls(maxOf(msg.size, 1))
        links[0] = TypUserLoginDocServ(rootMessage!!.messageId)
        for (i in 1 until msg.size) {
            val ti = msg[i]
            links[i] = TypUserLoginDocServ(ti!!.messageId)
        }
        val messageActions = TypIbMessageActionsServ(status, links)
        // A "D" status builds the action but sends nothing, so UpdateMessageListener is not
        // invoked for it.
        if (!status.equals(MESSAGE_DELETED_STATUS, ignoreCase = true)) {
            val messageUpdateStatus: FibankSpiceRequest<MessageStatus> =
                MessageUpdateStatusRequest(messageActions, "MESSAGES")
            RestManager.execute(messageUpdateStatus, UpdateMessageListener(activity))
        }
    }

    private inner class GetMessagesListener(activity: FragmentActivity?) :
        BaseRequestListener<Array<TypIbMessage>>(activity, null) {
        /**
         * Arrays.sort depends on TypIbMessage's natural ordering, and that order decides which
         * message replies treat as the parent. After appending, the whole list, including earlier
         * entries, is marked read, then the list is refreshed, scrolled to the end and shown.
         */
        override fun onRequestSuccess(result: Array<TypIbMessage>) {
            super.onRequestSuccess(result)
            Arrays.sort(result)
            Collections.addAll<TypIbMessage?>(
                messages,
                *Arrays.copyOf(
                    result,
                    result.size
                )
            )
            updateMessageStatus(MESSAGE_READ_STATUS, messages)
            adapter!!.notifyDataSetChanged()
            mBinding.chatList.smoothScrollToPosition(adapter!!.itemCount)
            setChatVisibility(true)
        }
    }

    private inner class UpdateMessageListener(fragmentActivity: FragmentActivity?) :
        MessageStatusRequestListener(fragmentActivity, null) {
        override fun onRequestSuccess(messageStatus: MessageStatus) {
            super.onRequestSuccess(messageStatus)
            // Leaves the screen only after an unread-status update, and only when there is a back
            // stack entry to pop.
            if (selectedStatus == MESSAGE_UNREAD_STATUS && requireFragmentManager().backStackEntryCount > 0) {
                requireFragmentManager().popBackStack()
            }
        }
    }

    private inner class SaveMessageListener(fragmentActivity: FragmentActivity?) :
        MessageStatusRequestListener(fragmentActivity, null) {

        /**
         * On success the server's externalRef becomes the message id, so a later reply that picks
         * this last message as its parent points to a real id. Clearing isNewMessage makes the
         * next send a reply. Either way the input is re-enabled, undoing the lock set in the send
         * handler.
         */
        override fun onRequestSuccess(messageStatus: MessageStatus) {
            super.onRequestSuccess(messageStatus)
            if (messageStatus.isSuccessful) {
                messageSended!!.messageId = messageStatus.externalRef
                Collections.addAll(messages, messageSended)
                isNewMessage = false
                mBinding.etMessageEdittext.setText("")
                mBinding.etMessageEdittext.setEnabled(true)
                adapter!!.notifyDataSetChanged()
                mBinding.chatList.smoothScrollToPosition(adapter!!.itemCount)
            } else {
                mBinding.etMessageEdittext.setEnabled(true)
            }
        }

        /**
         * A failed save also re-enables the input but does not append the message, leaving
         * messageSended without an id until the next send replaces it.
         */
        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            mBinding.etMessageEdittext.setEnabled(true)
            Log.i("exceptionMsg", spiceException!!.message.toString())
        }
    }

}
