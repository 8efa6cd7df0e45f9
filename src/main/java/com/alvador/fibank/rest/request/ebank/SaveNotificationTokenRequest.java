/*
 * Registers a device notification token through saveNotificationToken under a screen id given by
 * the caller. NotificationFactory converts the notification once in the constructor. That stored
 * object is the body posted each time loadDataFromNetwork runs, and a status message is expected
 * in reply.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.notification.TypDeviceNotification;
import com.alvador.fibank.data.server.notification.NotificationFactory;
import com.alvador.fibank.data.server.notification.TypDeviceNotificationServ;
import com.alvador.fibank.data.server.save.TypStatusMsgServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUserPost;

public class SaveNotificationTokenRequest extends FibankSpiceRequestUserPost {

    private final TypDeviceNotificationServ postParams;

    public SaveNotificationTokenRequest(TypDeviceNotification notif, String screenId) {
        super(screenId);
        postParams = NotificationFactory.create(notif);
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        exchange("https://ebank.example/EMobile/api/v1/sywsnotification/sywsnotification/saveNotificationToken", Method.POST, TypStatusMsgServ.class, postParams );
    }
}
