/*
 * A single message: its read flag, text, ids, topic, notification type, sender and receiver ids,
 * UI flags such as deleted, marked and selected, and a redirect URL. Instances can be parceled and
 * can be sorted by the creation date held in the base type. The getter for the text returns a
 * version normalized for display.
 */
package com.alvador.fibank.data.query;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Ordering relies only on getDateCreated, so both messages in a comparison need a creation date.
 */
public class TypIbMessage extends BaseTypIbMessage implements Parcelable, Comparable<TypIbMessage> {
    public static final Creator<TypIbMessage> CREATOR = new Creator<TypIbMessage>() {
        @Override
        public TypIbMessage createFromParcel(Parcel in) {
            return new TypIbMessage(in);
        }

        @Override
        public TypIbMessage[] newArray(int size) {
            return new TypIbMessage[size];
        }
    };

    /**
     * The read state is kept as a String exactly as received, not as a boolean.
     */
    private String isReaded;
    private String message;
    private String messageId;
    private String messageTopic;
    private String parentMsgId;
    private String notifType;
    private double userIdFrom;
    private double userIdTo;
    private boolean isDeleted;
    private boolean isSelected;
    private boolean isMarked;
    private String urlRedirectTo;

    public TypIbMessage() {
    }

    /**
     * Reads must follow writeToParcel exactly. notifType comes before parentMsgId here, which
     * differs from the field order, and the flags come as ints in the order deleted, marked,
     * selected.
     */
    protected TypIbMessage(Parcel in) {
        isReaded = in.readString();
        message = in.readString();
        messageId = in.readString();
        messageTopic = in.readString();
        notifType = in.readString();
        parentMsgId = in.readString();
        userIdFrom = in.readDouble();
        userIdTo = in.readDouble();
        isDeleted = in.readInt() == 1;
        isMarked = in.readInt() == 1;
        isSelected = in.readInt() == 1;
        urlRedirectTo = in.readString();
    }

    @Override
    public Date getDateCreated() {
        return super.getDateCreated();
    }

    @Override
    public void setDateCreated(Date dateCreated) {
        super.setDateCreated(dateCreated);
    }

    public String getIsReaded() {
        return isReaded;
    }

    public void setIsReaded(String isReaded) {
        this.isReaded = isReaded;
    }

    /**
     * A null text is replaced by "" and stored, so later calls never see null. Each "</br>" is
     * rewritten to "<br>" only in the returned copy, for example "a</br>b" becomes "a<br>b", while
     * the stored field keeps "</br>".
     */
    public String getMessage() {
        if (message == null) {
            message = "";
        }
        return message.replaceAll("</br>", "<br>");
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageTopic() {
        return messageTopic;
    }

    public void setMessageTopic(String messageTopic) {
        this.messageTopic = messageTopic;
    }

    public String getParentMsgId() {
        return parentMsgId;
    }

    public void setParentMsgId(String parentMsgId) {
        this.parentMsgId = parentMsgId;
    }

    /**
     * The sender and receiver ids are doubles, and they are parceled with writeDouble and
     * readDouble.
     */
    public double getUserIdFrom() {
        return userIdFrom;
    }

    public void setUserIdFrom(double userIdFrom) {
        this.userIdFrom = userIdFrom;
    }

    public double getUserIdTo() {
        return userIdTo;
    }

    public void setUserIdTo(double userIdTo) {
        this.userIdTo = userIdTo;
    }

    public String getNotifType() {
        return notifType;
    }

    public void setNotifType(String notifType) {
        this.notifType = notifType;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public boolean isMarked() {
        return isMarked;
    }

    public void setMarked(boolean marked) {
        isMarked = marked;
    }

    public String getUrlRedirectTo() {
        return urlRedirectTo;
    }

    public void setUrlRedirectTo(String urlRedirectTo) {
        this.urlRedirectTo = urlRedirectTo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isReaded);
        dest.writeString(message);
        dest.writeString(messageId);
        dest.writeString(messageTopic);
        dest.writeString(notifType);
        dest.writeString(parentMsgId);
        dest.writeDouble(userIdFrom);
        dest.writeDouble(userIdTo);
        // Each boolean is written as 1 or 0, and the parcel constructor treats only 1 as true.
        dest.writeInt(isDeleted ? 1 : 0);
        dest.writeInt(isMarked ? 1 : 0);
        dest.writeInt(isSelected ? 1 : 0);
        dest.writeString(urlRedirectTo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int compareTo(TypIbMessage other) {
        // Date.compareTo returns a negative value when this message is older. Sorting a list
        // therefore puts the oldest message first.
        return this.getDateCreated().compareTo(other.getDateCreated());
    }
}
