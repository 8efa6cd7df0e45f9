/*
 * User-token request base fixed to MessageStatus results, so subclasses supply only the screen
 * name.
 */
package com.alvador.fibank.rest.request;

import com.alvador.fibank.data.save.MessageStatus;

public abstract class FibankSpiceRequestUserPost
    extends FibankSpiceRequestUser<MessageStatus> {

    public FibankSpiceRequestUserPost(String screenName) {
        super(MessageStatus.class, screenName);
    }
}
