package com.alvador.fibank.ui.messages;

import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvador.fibank.R;
import com.alvador.fibank.util.FibUtilities;

import java.util.List;

/**
 * Inbox rows: read-state icon, topic, short modified date and the message body as HTML.
 */
public class MessagesListAdapter extends RecyclerView.Adapter<MessagesListAdapter.MessageListHolder> {

    private final List<MessagesListItem> data;

    public MessagesListAdapter(List<MessagesListItem> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public MessageListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.messages_list_item, parent, false);
        return new MessageListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageListHolder holder, int position) {
        MessagesListItem item = data.get(position);
        // Only "Y" and "N" set an icon. Any other value clears the icon.
        if ("Y".equalsIgnoreCase(item.getData().getIsReaded())) {
            holder.messageImage.setImageResource(R.drawable.ic_message_read);
        } else if ("N".equalsIgnoreCase(item.getData().getIsReaded())) {
            holder.messageImage.setImageResource(R.drawable.ic_message_not_read);
        } else {
            holder.messageImage.setImageDrawable(null);
        }

        holder.messageTitle.setText(item.getData().getMessageTopic());
        holder.messageDate.setText(FibUtilities.dateToShortDate(item.getModifiedDate()));

        holder.messageLabel.setMovementMethod(LinkMovementMethod.getInstance());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // COMPACT mode separates block elements with one newline instead of two, which keeps
            // the preview short.
            holder.messageLabel.setText(Html.fromHtml(item.getData().getMessage(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.messageLabel.setText(Html.fromHtml(item.getData().getMessage()));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MessageListHolder extends RecyclerView.ViewHolder {

        private ImageView messageImage;
        private TextView messageTitle;
        private TextView messageDate;
        private TextView messageLabel;

        MessageListHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            messageImage = (ImageView) view.findViewById(R.id.image_msg);
            messageTitle = (TextView) view.findViewById(R.id.msg_title);
            messageDate = (TextView) view.findViewById(R.id.msg_date);
            // This id comes from com.chaos.view.R, not the app's R, so messages_list_item must use
            // that library id.
            messageLabel = (TextView) view.findViewById(com.chaos.view.R.id.message);
        }
    }
}
