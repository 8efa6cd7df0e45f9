/*
 * Screen for composing a message: the layout is inflated first, then views are bound once the
 * activity exists. The keyboard Done action and the send button both run proceed, which trims both
 * fields and either shows a prompt or builds a message with the current user id and date. The
 * message is then sent as a save request with a progress dialog. On success the listener stores
 * the returned reference as the message id and switches to a detail screen, reading the message
 * that proceed left in the shared field.
 */
package com.alvador.fibank.ui.messages;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.query.TypIbMessage;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.MessageStatusRequestListener;
import com.alvador.fibank.rest.request.ebank.SaveMessageRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;

import java.math.BigDecimal;
import java.util.Date;

public class MessagesNewMessage extends FibFragment implements TextView.OnEditorActionListener, View.OnClickListener {

    private EditText titleEditText;
    /**
     * Set by proceed before each request and read by SaveMessageListener when the response
     * arrives.
     */
    private TypIbMessage message;
    private EditText messageEditText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.messages_enter_title, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding here relies on getView() being non-null, which holds once onCreateView has
        // returned the layout.
        bindViews();
    }

    private void bindViews() {
        View view = getView();
        titleEditText = (EditText) view.findViewById(R.id.input_message_title);
        titleEditText.setOnEditorActionListener(this);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(titleEditText, InputMethodManager.SHOW_IMPLICIT);

        messageEditText = (EditText) view.findViewById(R.id.message_text);

        view.findViewById(R.id.button_send).setOnClickListener(this);

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done is consumed; other actions return false so the system still handles them.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            proceed();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        proceed();
    }

    private void proceed() {

        // This local message is the body text and shadows the field; the field is reached as
        // this.message below.
        String topic = titleEditText.getText().toString().trim();
        String message = messageEditText.getText().toString().trim();

        // The trimmed text is written back so the fields show exactly what will be checked and
        // sent.
        titleEditText.setText(topic);
        messageEditText.setText(message);

        if ((topic.isEmpty())
                || message.isEmpty()) {
            // The prompt is shown through the progress dialog helper using its UserMessage type;
            // nothing is sent.
            ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null,
                    getString(R.string.msg_enter_title_and_message),
                    ProgressDialogFragment.ProgressDialogType.UserMessage);
        } else {
            String sIbUserId = ConfigBeans.getInstance().getSessionManager().getUserInfo().getIbUserId();
            // The user id string is parsed as a decimal and narrowed to int, so "1234" gives 1234
            // and "12.7" gives 12.
            BigDecimal ibUserId = new BigDecimal(sIbUserId);
            int userid = ibUserId.intValue();
            this.message = new TypIbMessage();
            this.message.setMessageTopic(topic);
            this.message.setDateCreated(new Date());
            this.message.setUserIdFrom(userid);
            this.message.setMessage(message);

            SaveMessageRequest request = new SaveMessageRequest(this.message, "MESSAGES");
            SaveMessageListener listener = new SaveMessageListener(getActivity());
            // The dialog is shown before the request starts so it covers the whole call.
            listener.showProgressDialog(true);
            RestManager.execute(request, listener);

        }

    }

    private class SaveMessageListener extends MessageStatusRequestListener {

        SaveMessageListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(MessageStatus response) {
            // The superclass runs first, before this class navigates.
            super.onRequestSuccess(response);

            // Only a successful status moves on; otherwise the form keeps its text for another
            // try.
            if (response.isSuccessful()) {
                // The server's external reference becomes the id of the message passed to the
                // detail screen.
                message.setMessageId(response.getExternalRef());
                Bundle args = new Bundle();
                args.putParcelable("info_key", message);

                MessageDetailFragment fragment = new MessageDetailFragment();
                fragment.setArguments(args);

                getSwitchContentListener().switchContent(fragment, 0, fragment
                        .getClass().getName());
            }
        }
    }
}
