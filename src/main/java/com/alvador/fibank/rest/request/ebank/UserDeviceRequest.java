/*
 * Lists the user's devices from getUserUnauthDevice under "AUTH_DEVICE" as an array, using a GET
 * without parameters.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.picklist.SytyIbUserDevice;
import com.alvador.fibank.data.server.picklist.SytyIbUserDeviceServ;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

public class UserDeviceRequest extends FibankSpiceRequestUser<SytyIbUserDevice[]> {

    public UserDeviceRequest() {
        super(SytyIbUserDevice[].class, "AUTH_DEVICE");
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
         // This array of server classes pairs with the SytyIbUserDevice[] result type given to
         // super.
         exchange("https://ebank.example/EMobile/api/v1/sywspicklist/sywspicklist/getUserUnauthDevice", Method.GET, SytyIbUserDeviceServ[].class);
    }
}
