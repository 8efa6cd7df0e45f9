/*
 * Wraps one message for a list adapter, keeping its message id as the row id and filling a
 * recycled or newly inflated row with a read or unread icon, short date, body and topic. The
 * static sort orders items newest first by the message's creation date.
 */
package com.alvador.fibank.ui.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvador.fibank.R;
import com.alvador.fibank.data.query.TypIbMessage;
import com.alvador.fibank.ui.list.ListItem;
import com.alvador.fibank.util.FibUtilities;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * List item wrapping {@link TypIbMessage} object.
 * 
 */
public class MessagesListItem implements ListItem {
    /**
     * Message shown by this row; setIsRead changes it in place.
     */
    private final TypIbMessage data;
    /**
     * Taken once in the constructor, so later changes to the message's id are not reflected here.
     */
    private final String id;

    /**
     * Creates a new instance.
     * 
     * @param data
     *            message object
     */
    public MessagesListItem(TypIbMessage data) {
        this.data = data;

        this.id = data.getMessageId();
    }

    /**
     * Sorts the list in place; a null list is ignored.
     */
    public static void sortByModifiedDesc(List<MessagesListItem> listData) {
        if (listData == null) {
            return;
        }

        Collections.sort(listData, new Comparator<MessagesListItem>() {

            @Override
            public int compare(MessagesListItem one, MessagesListItem another) {
                // Items without a date go last: one null and the other set gives 1 - 0 = 1, so the
                // null one sorts after; both null gives 0.
                if (one.getModifiedDate() == null || another.getModifiedDate() == null) {
                    return (one.getModifiedDate() == null ? 1 : 0) - (another.getModifiedDate() == null ? 1 : 0);
                } else {
                    // Later dates first: if one is newer, -1 puts it ahead of another.
                    if (one.getModifiedDate().after(another.getModifiedDate())) {
                        return -1;
                    } else if (one.getModifiedDate().before(another.getModifiedDate())) {
                        return 1;
                    }
                    return 0;
                }
            }
        });
    }

    /**
     * Returns wrapped message object.
     * 
     * @return message object
     */
    public TypIbMessage getData() {
        return data;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent, LayoutInflater inflater) {
        if (view == null) {
            // Inflates only when the adapter has no recycled row; attachToRoot is false because
            // the adapter attaches the row itself.
            view = inflater.inflate(R.layout.messages_list_item, parent, false);
        }
        populateViews(view, position);

        return view;
    }

    public Date getModifiedDate() {
        return data.getDateCreated();
    }

    @Override
    public int getViewType() {
        // Every row uses the same layout, so one view type is reported.
        return 0;
    }

    /**
     * Populates views with data from {@link TypIbMessage} wrapped inside
     * list item.
     * 
     * @param view
     *            layout
     * @param pos
     *            position
     */
    private void populateViews(View view, int pos) {
        ImageView imgMsg = (ImageView) view.findViewById(R.id.image_msg);
        TextView msgTitle = (TextView) view.findViewById(R.id.msg_title);
        TextView buyLabel = (TextView) view.findViewById(R.id.buy_label);
        TextView msgDate = (TextView) view.findViewById(R.id.msg_date);

        // The flag is compared ignoring case, so any casing of READ_FLAG shows the read icon.
        if (data.getIsReaded().equalsIgnoreCase(MessagesListFragment.READ_FLAG)) {
            imgMsg.setImageResource(R.drawable.ic_message_read);
        } else {
            imgMsg.setImageResource(R.drawable.ic_message_not_read);
        }
        // The same creation date that drives sorting is shown.
        msgDate.setText(FibUtilities.dateToShortDate(data.getDateCreated()));
        buyLabel.setText(data.getMessage());
        msgTitle.setText(data.getMessageTopic());

    }

    public void setIsRead(String isRead) {
        data.setIsReaded(isRead);
    }
}
