package com.alvador.fibank.ui.messages;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.query.TypIbMessage;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.data.server.query.TypIbParMessagesQueryParamsServ;
import com.alvador.fibank.data.server.save.TypIbMessageActionsServ;
import com.alvador.fibank.data.server.save.TypUserLoginDocServ;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.MessageStatusRequestListener;
import com.alvador.fibank.rest.request.ebank.MessageUpdateStatusRequest;
import com.alvador.fibank.rest.request.ebank.MessagesCorrespondRequest;
import com.alvador.fibank.rest.request.ebank.SaveMessageRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Shows one message thread: the TypIbMessage passed under INFO_KEY plus its replies. A root
 * message without an id starts a new thread, so nothing is loaded and the chat input shows at
 * once.
 */
public class MessageDetailFragment extends FibFragment implements View.OnClickListener {

    public static final String INFO_KEY = "info_key";
    public static final String MESSAGE_READ_STATUS = "R";
    public static final String MESSAGE_UNREAD_STATUS = "U";
    public static final String MESSAGE_DELETED_STATUS = "D";

    private List<TypIbMessage> messages;
    private TypIbMessage rootMessage;
    private boolean isNewMessage;

    private RecyclerView recyclerView;
    private View chatContainer;
    private MessagesAdapter adapter;
    private EditText messageEditText;
    private ImageButton sendButton;
    private String selectedStatus;

    private TypIbMessage messageSended;

    private Menu menu;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // getArguments() must not be null here. Only the INFO_KEY entry is optional.
        rootMessage = getArguments().get(INFO_KEY) != null ? (TypIbMessage) getArguments().get(INFO_KEY) : null;

        // Only an existing message, one with an id, has replies to fetch. A new thread keeps the
        // chat visible from bindView on.
        if (rootMessage != null) {
            if (rootMessage.getMessageId() != null) {
                loadData(rootMessage.getMessageId());
                isNewMessage = false;
            } else {
                isNewMessage = true;
            }
        }

        messages = new ArrayList<>();
        // The adapter holds this same list. Adding to messages and then calling
        // notifyDataSetChanged is how the chat view updates.
        adapter = new MessagesAdapter(messages);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.message_open, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindView(getView());
    }

    @Override
    public void onResume() {
        super.onResume();
        setMenuVisibility(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        setMenuVisibility(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Kept for changeMenu, which reads the item at index 1 and so needs this callback to have
        // run.
        this.menu = menu;
        inflater.inflate(R.menu.messages_detail_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.delete_message) {
            updateMessageStatus(MESSAGE_DELETED_STATUS, messages);
            return true;
        } else if (item.getItemId() == R.id.mark_not_readed) {
            updateMessageStatus(MESSAGE_UNREAD_STATUS, messages);
            rootMessage.setMarked(true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * selectedStatus is saved so UpdateMessageListener can tell which action finished. Slot 0 of
     * the id array always holds rootMessage's id. Only delete asks the user first; read and unread
     * are sent at once.
     */
    private void updateMessageStatus(String status, List<TypIbMessage> messages) {

        this.selectedStatus = status;

        TypUserLoginDocServ userLoginDocServ[] = new TypUserLoginDocServ[messages.size() + 1];
        userLoginDocServ[0] = new TypUserLoginDocServ(rootMessage.getMessageId());



        for (int i = 0; i < messages.size(); i++) {
            userLoginDocServ[i + 1] = new TypUserLoginDocServ(messages.get(i).getMessageId());
        }

        final TypIbMessageActionsServ postParams = new TypIbMessageActionsServ(status,
                userLoginDocServ);

        // Choosing No dismisses the dialog and sends no request.
        if (status.equalsIgnoreCase(MESSAGE_DELETED_STATUS)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(getString(R.string.msg_delete_prompt))
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            rootMessage.setDeleted(true);
                            DeleteMessageListener deleteMessageListener = new DeleteMessageListener(getActivity());
                            deleteMessageListener.showProgressDialog(true);
                            RestManager.execute(
                                    new MessageUpdateStatusRequest(postParams, "MESSAGES"),
                                    deleteMessageListener);
                        }
                    })
                    .setNegativeButton(R.string.no, null)
                    .create();
            builder.show();

        }  else {
            RestManager.execute(
                    new MessageUpdateStatusRequest(postParams, "MESSAGES"),
                    new UpdateMessageListener(getActivity()));
        }
    }

    /**
     * Fetches every message whose parent is the given id. A null id sends no request.
     */
    private void loadData(String parentMessageId) {
        if (parentMessageId == null) {
            return;
        }

        final TypIbParMessagesQueryParamsServ paramsServ = new TypIbParMessagesQueryParamsServ();
        paramsServ.setParentMsgId(parentMessageId);

        final GetMessagesListener messagesListener = new GetMessagesListener(getActivity());
        messagesListener.showProgressDialog(true);
        RestManager.execute(new MessagesCorrespondRequest(paramsServ), messagesListener);
    }

    private void bindView(View view) {
        chatContainer = view.findViewById(R.id.msg_chat_container);
        // An existing thread hides the chat until GetMessagesListener has loaded its replies.
        setChatVisibility(isNewMessage);

        recyclerView = (RecyclerView) view.findViewById(R.id.chat_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter);

        messageEditText = (EditText) view.findViewById(R.id.text_field);
        sendButton = (ImageButton) view.findViewById(R.id.button_send);
        sendButton.setOnClickListener(this);
    }

    private void setChatVisibility(boolean visible) {
        if (visible) {
            chatContainer.setVisibility(View.VISIBLE);
        } else {
            chatContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == sendButton.getId()) {
            // Text is trimmed, so input that is only whitespace is never sent.
            String message = messageEditText.getText().toString().trim();
            if (!message.isEmpty()) {
                // The field stays disabled until SaveMessageListener gets a result.
                // Only a successful one clears it.
                messageEditText.setEnabled(false);

                String ibUserId =
                        ConfigBeans.getInstance().getSessionManager().getUserInfo().getIbUserId();

                // The id string is parsed as a decimal and its fraction dropped, for example
                // "123.0" becomes 123. Text that is not a number throws NumberFormatException.
                int clientUserId = new BigDecimal(ibUserId).intValue();

                TypIbMessage typIbMessage = new TypIbMessage();
                typIbMessage.setDateCreated(new Date());
                typIbMessage.setIsReaded("Y");
                typIbMessage.setMessage(message);
                typIbMessage.setMessageId(null);
                typIbMessage.setMessageTopic(rootMessage.getMessageTopic());
                // A reply points at the last message in the list, so an existing thread needs at
                // least one loaded message. A new thread has no parent.
                typIbMessage.setParentMsgId(isNewMessage ? null : messages.get(messages.size() - 1).getMessageId());
                typIbMessage.setUserIdFrom(clientUserId);
                // 0 is the id that MessagesAdapter and changeMenu treat as the bank side.
                typIbMessage.setUserIdTo((double) 0.0);

                RestManager.execute(new SaveMessageRequest(typIbMessage, "MESSAGES"), new SaveMessageListener(getActivity()));
                // SaveMessageListener reads this to attach the server id and append the message.
                messageSended = typIbMessage;
            }
        }
    }

    @Override
    protected String getTitle() {
        if (rootMessage != null) {
            return rootMessage.getMessageTopic();
        } else {
            return super.getTitle();
        }
    }

    /**
     * Sorts replies by TypIbMessage's own ordering, which requires it to be Comparable. Marks them
     * read on the server, then shows the chat.
     */
    private class GetMessagesListener extends BaseRequestListener<TypIbMessage[]> {

        GetMessagesListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(TypIbMessage[] result) {
            super.onRequestSuccess(result);

            Arrays.sort(result);

            Collections.addAll(messages, result);

            updateMessageStatus(MESSAGE_READ_STATUS, messages);

            // Expects at least one message. The last one after sorting decides the menu.
            changeMenu(messages.get(messages.size() - 1));

            adapter.notifyDataSetChanged();
            recyclerView.smoothScrollToPosition(adapter.getItemCount());

            setChatVisibility(true);
        }
    }

    /**
     * Only a successful status appends the message and resets the input. Otherwise the typed text
     * stays and the field is enabled again.
     */
    private class SaveMessageListener extends MessageStatusRequestListener {

        SaveMessageListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(MessageStatus result) {
            super.onRequestSuccess(result);
            if (result.isSuccessful()) {
                // The server's external reference becomes the id, so later replies can use this
                // message as their parent.
                messageSended.setMessageId(result.getExternalRef());
                messages.add(messageSended);
                isNewMessage = false;
                messageEditText.setText("");
                messageEditText.setEnabled(true);
                // The newest message is now the user's own, so the item at index 1 hides unless
                // the user id is 0.
                changeMenu(messages.get(messages.size() - 1));
                adapter.notifyDataSetChanged();
                recyclerView.smoothScrollToPosition(adapter.getItemCount());
            } else {
                messageEditText.setEnabled(true);
            }
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            super.onRequestFailure(spiceException);
            messageEditText.setEnabled(true);
        }
    }

    /**
     * A successful mark-unread leaves the screen. A read update, sent on every load, keeps it
     * open.
     */
    private class UpdateMessageListener extends MessageStatusRequestListener {

        UpdateMessageListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(MessageStatus result) {
            super.onRequestSuccess(result);

            if (selectedStatus.equals(MESSAGE_UNREAD_STATUS)  && getFragmentManager().getBackStackEntryCount() > 0) {
               getFragmentManager().popBackStack();
            }
        }
    }

    /**
     * Reports the deletion in a message dialog. Closing that dialog leaves the screen when there
     * is a back stack entry to pop.
     */
    private class DeleteMessageListener extends MessageStatusRequestListener {

        DeleteMessageListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(MessageStatus result) {
            super.onRequestSuccess(result);
            ProgressDialogFragment.showLoadingProgress(getFragmentManager(),
                    null,
                    getString(R.string.msg_message_deleted),
                    ProgressDialogFragment.ProgressDialogType.UserMessage, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getFragmentManager().getBackStackEntryCount() > 0) {
                                getFragmentManager().popBackStack();
                            }
                        }
                    });
        }
    }

    /**
     * Shows the item at index 1 only when the message came from the bank, sender id 0. This relies
     * on item order in messages_detail_menu, not on item ids.
     */
    private void changeMenu(TypIbMessage typIbMessage) {
        menu.getItem(1).setVisible(typIbMessage.getUserIdFrom() == 0.0);
    }
}
