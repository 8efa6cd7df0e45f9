/*
 * Mutable single-value holder for the parent message id that a related-message query filters on.
 */
package com.alvador.fibank.data.server.query;

public class TypIbParMessagesQueryParamsServ {

    private String parentMsgId;

    public String getParentMsgId() {
        return parentMsgId;
    }

    public void setParentMsgId(String parentMsgId) {
        this.parentMsgId = parentMsgId;
    }

}
