/*
 * Converts between the server-side picklist beans (the Serv types) and the matching data types,
 * with one overloaded static create per source type plus createToServer for the reverse list
 * direction. The larger converters call the smaller ones: create(SytyPlPaymentMainServ) builds
 * beneficiaries, pay channels and uploaded templates, and each beneficiary's pay-channel table
 * becomes KeyValuePairImpl entries whose key is fldName and whose value is fldDesc.
 * create(SytyPlBen) goes the other way, so a beneficiary round-trips with its table intact. No
 * state is kept, and null handling differs between overloads, as noted at each.
 */
package com.alvador.fibank.data.server.picklist;

import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.picklist.MwCardInfo;
import com.alvador.fibank.data.picklist.SytyIbUserDevice;
import com.alvador.fibank.data.picklist.SytyIbanInfo;
import com.alvador.fibank.data.picklist.SytyMwDigitalCardPreview;
import com.alvador.fibank.data.picklist.SytyPlBen;
import com.alvador.fibank.data.picklist.SytyPlMain;
import com.alvador.fibank.data.picklist.SytyPlPayChannel;
import com.alvador.fibank.data.picklist.SytyPlPaymentMain;
import com.alvador.fibank.data.pmt.UploadPaymentData;
import com.alvador.fibank.data.save.SytyMwDigitalCard;
import com.alvador.fibank.data.server.UploadPaymentDataServ;
import com.alvador.fibank.data.server.save.SytyMwDigitalCardServ;

import java.util.LinkedList;
import java.util.List;

public class PicklistFactory {

    /**
     * Maps each beneficiary by position into an array of the same length; an empty input gives an
     * empty array. Each item's pay-channel table is iterated directly, so servs, its entries and
     * every table must be non-null here, whereas create(SytyPlBenServ) accepts a null item or a
     * null table.
     */
    public static SytyPlBen[] create(SytyPlBenServ[] servs) {
        SytyPlBen[] ben = new SytyPlBen[servs.length];
        // Write index for the for-each loop; it is advanced at the end of each pass so ben[i]
        // lines up with the input position.
        int i = 0;
        for (SytyPlBenServ s : servs) {
            // A fresh list per beneficiary, so entries never carry over between items; an empty
            // table gives an empty list, not null.
            List<KeyValuePairImpl> paychnlList = new LinkedList<KeyValuePairImpl>();

            for (SytyPlListServ ls : s.getPayChannelTbl()) {
                paychnlList.add(new KeyValuePairImpl(ls.getFldName(), ls.getFldDesc()));
            }

            ben[i] = new SytyPlBen(
                      s.getBankAddress1()
                      , s.getBankAddress2()
                      , s.getBankBicCode()
                      , s.getBankName()
                      , s.getCcy()
                      , s.getCorresBankName()
                      , s.getCorresBicCode()
                      , s.getCustAddress1()
                      , s.getCustAddress2()
                      , s.getCustName()
                      , s.getDocId()
                      , s.getIbCustomerId()
                      , s.getIbUserId()
                      , s.getIban()
                      , s.getPayChannel()
                      , paychnlList
                      , s.getTemplateName()
                      , s.getPaySystem()
                      , s.getIsCountryInEu()
                      , s.getViaLinkedAcc()
                      , s.getLinkedAcc());
            i++;
        }

        return ben;
    }

    /**
     * Builds the payment screen data. favBen, payChannel and tmpl become empty lists when the
     * server sends null, while chargeWhom, executionType and individualType go through
     * create(List), which keeps null as null. Example: favBen null and two pay channels gives an
     * empty beneficiary list and a two-element channel list.
     */
    public static SytyPlPaymentMain create(SytyPlPaymentMainServ paymentMainServ) {

        List<SytyPlBen> favBen = new LinkedList<SytyPlBen>();
        if (paymentMainServ.getFavBen() != null) {
            // A null entry inside favBen becomes a null element in the list, because
            // create(SytyPlBenServ) returns null for it.
            for (SytyPlBenServ fb : paymentMainServ.getFavBen()) {
                favBen.add(create(fb));
            }
        }

        List<SytyPlPayChannel> payChannels = new LinkedList<SytyPlPayChannel>();
        if (paymentMainServ.getPayChannel() != null) {
            for (SytyPlPayChannelServ pc : paymentMainServ.getPayChannel()) {
                payChannels.add(create(pc));
            }
        }

        List<UploadPaymentData> payData = new LinkedList<UploadPaymentData>();
        if (paymentMainServ.getTmpl() != null) {
            // Each template is wrapped by a new UploadPaymentData built straight from the server
            // bean.
            for (UploadPaymentDataServ t : paymentMainServ.getTmpl()) {
                payData.add(new UploadPaymentData(t));
            }
        }

        // The getters for chargeWhom, executionType and individualType return
        // List<SytyPlListServ>, so these three calls resolve to the private List overload and
        // yield KeyValuePairImpl lists.
        return new SytyPlPaymentMain(
                  create(paymentMainServ.getChargeWhom())
                , create(paymentMainServ.getExecutionType())
                , favBen
                , paymentMainServ.getIbCustId()
                , paymentMainServ.getIbUserId()
                , create(paymentMainServ.getIndividualType())
                , payChannels
                , paymentMainServ.getScreenName()
                , payData
        );
    }


    /**
     * The argument must be non-null; four fields are copied unchanged.
     */
    public static MwCardInfo create(TypMwCardInfoServ typMwCardInfoServ) {

        MwCardInfo mwCardInfo = new MwCardInfo();

        mwCardInfo.setIbanAcNo(typMwCardInfoServ.getIbanAcNo());
        mwCardInfo.setInsId(typMwCardInfoServ.getInsId());
        mwCardInfo.setKeysNumber(typMwCardInfoServ.getKeysNumber());
        mwCardInfo.setSecret(typMwCardInfoServ.getSecret());

        // A missing mobileCardActive value defaults to "N", so the result never holds null in that
        // field; any other value is copied as sent.
        if (typMwCardInfoServ.getMobileCardActive() != null) {
            mwCardInfo.setMobileCardActive(typMwCardInfoServ.getMobileCardActive());
        } else {
            mwCardInfo.setMobileCardActive("N");
        }

        return mwCardInfo;
    }

    /**
     * Reverse of create(SytyPlBenServ): rebuilds the server bean from the same 21 values in the
     * same order, turning the key/value table back into SytyPlListServ rows through
     * createToServer. A null beneficiary gives null.
     */
    public static SytyPlBenServ create(SytyPlBen f) {
        if (f == null) {
            return null;
        }
        return new SytyPlBenServ(
                  f.getBankAddress1()
                , f.getBankAddress2()
                , f.getBankBicCode()
                , f.getBankName()
                , f.getCcy()
                , f.getCorresBankName()
                , f.getCorresBicCode()
                , f.getCustAddress1()
                , f.getCustAddress2()
                , f.getCustName()
                , f.getDocId()
                , f.getIbCustomerId()
                , f.getIbUserId()
                , f.getIban()
                , f.getPayChannel()
                , createToServer(f.getPayChannelTbl())
                , f.getTemplateName()
                , f.getPaySystem()
                , f.getIsCountryInEu()
                , f.getViaLinkedAcc()
                , f.getLinkedAcc());
    }

    /**
     * Single-item form used for favourite beneficiaries. A null beneficiary gives null, and a null
     * payChannelTbl stays null because create(List) returns null for it.
     */
    public static SytyPlBen create(SytyPlBenServ f) {

        if (f == null) {
            return null;
        }

        return new SytyPlBen(
                  f.getBankAddress1()
                , f.getBankAddress2()
                , f.getBankBicCode()
                , f.getBankName()
                , f.getCcy()
                , f.getCorresBankName()
                , f.getCorresBicCode()
                , f.getCustAddress1()
                , f.getCustAddress2()
                , f.getCustName()
                , f.getDocId()
                , f.getIbCustomerId()
                , f.getIbUserId()
                , f.getIban()
                , f.getPayChannel()
                , create(f.getPayChannelTbl())
                , f.getTemplateName()
                , f.getPaySystem()
                , f.getIsCountryInEu()
                , f.getViaLinkedAcc()
                , f.getLinkedAcc());
    }

    /**
     * Helper for create(SytyPlPaymentMainServ); a null channel gives null, and its ccy and
     * paySystem values pass through whichever create overload matches their declared types.
     */
    private static SytyPlPayChannel create(SytyPlPayChannelServ f) {
        if (f == null) {
            return null;
        }

        return new SytyPlPayChannel(
                  create(f.getCcy())
                , f.getPayChannel()
                , f.getPayChannelDesc()
                , create(f.getPaySystem())
        );
    }

    /**
     * Null or empty input gives a new zero-length array rather than null. Each element must be
     * non-null; its vals list goes through create(List), so a picklist whose vals is null gets
     * null values rather than an empty list.
     */
    public static SytyPlMain[] create(SytyPlMainServ[] f) {

        if (f == null || f.length == 0) {
            return new SytyPlMain[0];
        }

        SytyPlMain[] m = new SytyPlMain[f.length];

        for (int i = 0; i < f.length; i++) {
            m[i] = new SytyPlMain(f[i].getPicklistName(), create(f[i].getVals()));
        }

        return m;
    }

    /**
     * Same zero-length result for null or empty input; a null element becomes a null slot because
     * create(SytyPlListServ) returns null for it. Example: [a, null] gives [pair of a, null].
     */
    public static KeyValuePairImpl[] create(SytyPlListServ[] f) {
        if (f == null || f.length == 0) {
            return new KeyValuePairImpl[]{};
        }
        KeyValuePairImpl[] k = new KeyValuePairImpl[f.length];

        for (int i = 0; i < f.length; i++) {
            k[i] = create(f[i]);
        }
        return k;
    }

    public static KeyValuePairImpl create(SytyPlListServ f) {
        if (f == null) {
            return null;
        }

        // Key is fldName and value is fldDesc; createToServer reads them back in the same pairing.
        return new KeyValuePairImpl(f.getFldName(), f.getFldDesc());
    }

    /**
     * Null input gives null and an empty list gives an empty list, so callers see the difference.
     * Elements are read directly, so a null element is not allowed.
     */
    private static List<KeyValuePairImpl> create(List<SytyPlListServ> f) {
        if (f == null) {
            return null;
        }
        List<KeyValuePairImpl> list = new LinkedList<KeyValuePairImpl>();

        for (SytyPlListServ l : f) {
            list.add(new KeyValuePairImpl(l.getFldName(), l.getFldDesc()));
        }

        return list;
    }

    /**
     * Inverse of create(List): each key goes to fldName and each value to fldDesc, so converting a
     * table out and back keeps every pair. Null input gives null.
     */
    private static List<SytyPlListServ> createToServer(List<KeyValuePairImpl> f) {
        if (f == null) {
            return null;
        }
        List<SytyPlListServ> list = new LinkedList<SytyPlListServ>();

        for (KeyValuePairImpl l : f) {
            SytyPlListServ s = new SytyPlListServ();
            s.setFldDesc(l.getValue());
            s.setFldName(l.getKey());
            list.add(s);
        }

        return list;
    }

    /**
     * All work is done by the UploadPaymentData constructor that takes the server bean.
     */
    public static UploadPaymentData create(UploadPaymentDataServ f) {
        return new UploadPaymentData(f);
    }

    public static SytyIbanInfo create(SytyIbanInfoServ f) {
        SytyIbanInfo i;
        // f must be non-null. The validIban code becomes a boolean: 0 gives true, any other value
        // false.
        i = new SytyIbanInfo(
                  f.getAccType()
                , f.getBankAddress()
                , f.getBankName()
                , f.getBicCode()
                , f.getValidIban() == 0
                , f.getIsCountryInEu()
                , f.getViaLinkedAcc()
                , f.getLinkedAcc());
        return i;
    }

    /**
     * Unlike the other array converters here, null input returns null rather than an empty array.
     * Output keeps input order and length: two devices in give two out, index for index.
     */
    public static SytyIbUserDevice[] create(SytyIbUserDeviceServ[] f) {
        if (f == null) {
            return null;
        }
        SytyIbUserDevice[] ibUserDevices = new SytyIbUserDevice[f.length];
        int i = 0;
        for (SytyIbUserDeviceServ a : f) {
            ibUserDevices[i] = new SytyIbUserDevice(
                      a.getAuthStatus()
                    , a.getClientVersion()
                    , a.getDeviceId()
                    , a.getIbUserId()
                    , a.getLoginTime()
                    , a.getOperatingSystem()
                    , a.getUserLogin()
            );
            i++;
        }
        return ibUserDevices;
    }


    /**
     * The third and sixth constructor arguments are always null; no value from the server bean
     * fills them.
     */
    public static SytyMwDigitalCard create(SytyMwDigitalCardServ f) {
        return new SytyMwDigitalCard(f.getActCode(), f.getExtnalId(), null, f.getIban(), f.getInstanceId(), null, f.getLogInfo(), f.getStatus());
    }

    /**
     * Copies the six preview fields in constructor order; the Date is passed on as the same
     * object.
     */
    public static SytyMwDigitalCardPreview create(SytyMwDigitalCardPreviewServ f) {

        return new SytyMwDigitalCardPreview(f.getCardDescription(), f.getCardType(), f.getCustomerName(), f.getDateOfExecution(), f.getIban(), f.getProcessStatus());
    }

}
