/*
 * Mutable holder for one message as returned by a query, with a creation date, read flag, text,
 * ids, sender and recipient, redirect target and notification type. No field is validated or
 * derived from another: each setter stores its argument as given, and each getter returns it
 * unchanged.
 */
package com.alvador.fibank.data.server.query;

import java.util.Date;

public class TypIbMessagesServ {

    private Date dateCreated;
    /**
     * A String, not a boolean. Any text, including null, is accepted as the read state.
     */
    private String isReaded;
    private String message;
    private String messageId;
    private String messageTopic;
    private String parentMsgId;
    /**
     * User ids are doubles here. They default to 0.0 until set, and very large integer ids above
     * 2^53 lose precision in a double.
     */
    private double userIdFrom;
    private double userIdTo;
    private String urlRedirectTo;
    private String notifType;

    public Date getDateCreated() {
        // Returns the stored Date reference itself, not a copy, so changes a caller makes to it
        // show up in this object.
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getIsReaded() {
        return isReaded;
    }

    public void setIsReaded(String isReaded) {
        this.isReaded = isReaded;
    }

    public String getMessage() {
        return message;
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

    public String getUrlRedirectTo() {
        return urlRedirectTo;
    }

    public void setUrlRedirectTo(String urlRedirectTo) {
        this.urlRedirectTo = urlRedirectTo;
    }

    public String getNotifType() {
        return notifType;
    }

    public void setNotifType(String notifType) {
        this.notifType = notifType;
    }
}
