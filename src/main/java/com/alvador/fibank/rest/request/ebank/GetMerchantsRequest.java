/*
 * Lists utility merchant categories by GET, optionally narrowed by two filter values. The
 * no-argument constructor leaves both filters null, so the endpoint is called without parameters;
 * the two-argument form sends them as query parameters.
 */
package com.alvador.fibank.rest.request.ebank;

import com.alvador.fibank.data.server.utility.TypUpMerchantCategoryServ;
import com.alvador.fibank.data.utility.UpMerchantCategory;
import com.alvador.fibank.network.layer.Method;
import com.alvador.fibank.rest.request.FibankSpiceRequestUser;

import java.util.HashMap;
import java.util.Map;

public class GetMerchantsRequest extends FibankSpiceRequestUser<UpMerchantCategory[]> {
    /**
     * Left null by the no-argument constructor, which is why neither field is final.
     */
    private String categoryOnly;
    private String categoryId;

    public GetMerchantsRequest() {
        super(UpMerchantCategory[].class, "UTILITY_PAY");
    }

    public GetMerchantsRequest(String categoryOnly, String categoryId) {
        super(UpMerchantCategory[].class, "UTILITY_PAY");
        this.categoryOnly = categoryOnly;
        this.categoryId = categoryId;
    }

    @Override
    public void loadDataFromNetwork() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("CategoryOnly", categoryOnly);
        params.put("CategoryId", categoryId);

        // Parameters are sent only when both values are non-null; otherwise the map is dropped and
        // the call goes out bare. For example, ("Y", null) sends no filter at all.
        if (categoryOnly != null && categoryId != null) {
            exchange("https://mobile-api.example/EMobile/api/v1/sywsutilitypaymain/sywsutilitypaymaint/getMerchants",
                    Method.GET, TypUpMerchantCategoryServ[].class, params);
        } else {
            exchange("https://mobile-api.example/EMobile/api/v1/sywsutilitypaymain/sywsutilitypaymaint/getMerchants",
                    Method.GET, TypUpMerchantCategoryServ[].class);
        }
    }
}
