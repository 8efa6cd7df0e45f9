/*
 * Holds the filter values for one messages query, fixed at construction and exposed through
 * getters only, plus the two message-type codes callers can use.
 */
package com.alvador.fibank.data.server.query;

import java.util.Date;

public class TypIbMessagesQueryParamsServ {

    private final Date fromDate;
    private final Date toDate;
    private final String msgType;
    private final String fromUser;
    private final String notifType;

    /**
     * Constant holder. The two codes separate ordinary messages from push notifications.
     */
    public interface Type {

        String MESSAGE = "MSG";

        String NOTIFICATION = "PUSH";

    }

    /**
     * Parameter order differs from field order: notifType comes fourth and fromUser fifth, so
     * positional callers must follow this signature, not the field list.
     */
    public TypIbMessagesQueryParamsServ(Date fromDate,
                                        Date toDate,
                                        String msgType,
                                        String notifType,
                                        String fromUser
    ) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.msgType = msgType;
        this.fromUser = fromUser;
        this.notifType = notifType;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getFromUser() {
        return fromUser;
    }

    public String getNotifType() {
        return notifType;
    }
}
