package com.alvador.fibank.ui.messages;

import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvador.fibank.R;
import com.alvador.fibank.data.query.TypIbMessage;

import java.util.List;

/**
 * Chat bubbles: sender id 0 gets the bank layout, any other sender gets the user layout.
 */
public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MessageHolder> {

    // BANK == 0.0
    private static final int BANK = 0;
    /**
     * This is the caller's list, not a copy. The caller must notify the adapter after changing it.
     */
    private final List<TypIbMessage> messages;

    public MessagesAdapter(List<TypIbMessage> messages) {
        this.messages = messages;
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = viewType == BANK
                ? LayoutInflater.from(parent.getContext()).inflate(R.layout.messages_bank_bubble, parent, false)
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.messages_user_bubble, parent, false);
        return new MessageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        TypIbMessage typIbMessage = messages.get(position);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Message text is rendered as HTML. Older platforms use the single-argument fromHtml.
            holder.chatBubble.setText(Html.fromHtml(typIbMessage.getMessage(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.chatBubble.setText(Html.fromHtml(typIbMessage.getMessage()));
        }

        // Makes links inside the HTML clickable.
        holder.chatBubble.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        TypIbMessage msg = messages.get(position);

        // The view type is the sender id itself with its fraction dropped, so only ids that
        // truncate to 0 map to BANK.
        return (int) msg.getUserIdFrom();
    }

    class MessageHolder extends RecyclerView.ViewHolder {

        private TextView chatBubble;

        public MessageHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            chatBubble = (TextView) view.findViewById(R.id.bubble_view);
        }
    }
}
