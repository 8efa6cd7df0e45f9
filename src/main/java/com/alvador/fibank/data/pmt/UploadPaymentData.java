/*
 * Holds one payment while it is being built, shown or reloaded: the remitter and beneficiary
 * accounts and names, amount and currency, channel, pay system, charges, execution, budget
 * details, and periodic or mass-upload data. It travels between Android components as a
 * Parcelable. The setupRemitterInfo and setupBenInfo overloads fill one side from account, PSD2,
 * saved-beneficiary or P2P contact objects, and take names and addresses from the current session
 * customer. Channel, pay system, charge and execution each resolve to the explicit code when one
 * is set, or else to a default derived from pmtDefaults and allowedPayChannelList, so those two
 * should be set before the default getters run. Changing the beneficiary account or the channel
 * clears the choices that depend on them, and the validate methods check fields in a fixed order
 * and report the first one that fails.
 */
package com.alvador.fibank.data.pmt;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.p2p.P2PContactStatus;
import com.alvador.fibank.data.picklist.SytyIbanInfo;
import com.alvador.fibank.data.picklist.SytyPlBen;
import com.alvador.fibank.data.picklist.SytyPlPayChannel;
import com.alvador.fibank.data.picklist.SytyPlPaymentMain;
import com.alvador.fibank.data.query.custbal.BalCustAcc;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.data.save.MessageStatusImpl;
import com.alvador.fibank.data.server.UploadPaymentDataServ;
import com.alvador.fibank.data.server.charges.ChargePickupWrpPartResponse;
import com.alvador.fibank.data.userinfo.UserInfoCust;
import com.alvador.fibank.data.userinfo.UserInfoCustAcc;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAccountsResponse;
import com.alvador.fibank.util.FibUtilities;
import com.alvador.fibank.util.ParcelableUtils;
import com.alvador.fibank.util.contacts.Contact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class UploadPaymentData implements Parcelable {
    /**
     * Compared with the eight characters starting at index 4 of an account number, the part of an
     * IBAN after the country code and check digits, by isInternal, isPSDInternal and the two PSD2
     * getters.
     */
    public static final String PATTERN_FIBANK = "FINV9150";
    /**
     * Rebuilds instances through the private Parcel constructor, which restores the stored id
     * instead of drawing a new random one.
     */
    public static final Creator<UploadPaymentData> CREATOR = new Creator<UploadPaymentData>() {
        @Override
        public UploadPaymentData createFromParcel(Parcel in) {
            return new UploadPaymentData(in);
        }

        @Override
        public UploadPaymentData[] newArray(int size) {
            return new UploadPaymentData[size];
        }
    };

    public String getId() {
        return id;
    }

    // random id generated for every new instance
    private final String id;

    private String remAccount;
    private boolean isRemAccWithRoleEmpty;
    private boolean  isRemAccWithRoleP;
    private String remName;
    private String remAddress1;
    private String remAddress2;
    private String benAccount;

    private String bankId = null;
    private String bankName = null;
    private int rowNumber, rowPosition = 0;
    private boolean isRowForChange;

    /**
     * Returns true only when the current session customer finds an account for the beneficiary
     * IBAN through getAccountByIban; a null beneficiary returns false before the session is
     * touched.
     */
    public boolean isBenOwnAccount() {
        if (benAccount == null) return false;

        UserInfoCust cust = ConfigBeans.getInstance().getSessionManager().getCurrentCust();

        if (cust.getAccountByIban(benAccount) != null) {
            return true;
        }

        return  false;
    }

    private String benBank1;
    private String benBank2;
    private String benBank3;
    private String benBic;
    private String benCustomer1;
    private String benCustomer1Latin;
    private String benCustomer2;

    private String benCustomer3;
    private String ccy;
    private String corespodentBank;
    private String corespodentBic;
    private Date dateOfExecution;
    private String paymentDet1;
    private String paymentDet2;
    private String paymentDet3;
    private String paymentDet4;

    private String categoryPurpose;
    private String purposeValue;

    private String isCountryInEu;
    private String viaLinkedAcc;

    private String viaLinkedAccToXau;
    private String linkedAccToXau;
    private String linkedAcc;
    private String custAcNo;

    private String rateCode;
    private String docId;
    private String chargeWhom;
    private String executionType;
    private String payChannel;
    private String paySystem;
    private double amount;

    /**
     * Starts as "PY". The values PP, BP and PPC make Bisera the default pay system, and TCP skips
     * payment-detail validation and changes the currency checks in isValidRateNegotiation.
     */
    private String paymentType="PY";
    private String budjLiablePerson;
    private String budjLiableEgn;
    private String budjLiableLnc;
    private String budjLiableBulstat;
    private String budjPaymentType;
    private TypUplPayBudjTbl []budjInfo;

    private String remAccountCcy;
    private String remAccountName;
    private String remAccountType;
    private double remAccountBalance;
    private String benAccountCcy;
    private String benAccountName;
    private String benAccountType;
    private double benAccountBalance;
    private ChargePickupWrpPartResponse chargePickupWrp;

    /**
     * Set to "B" by setPaymentMode when currency-exchange mode starts with no flag; for TCP
     * payments it must equal a negotiated rate's sell/buy value.
     */
    private String buySellFlag;
    private List<Integer> deletedDocuments;
    private Boolean isBenPsd2Acount = false;

    /**
     * Computed from benAccount on each call. The account counts as external only when it is longer
     * than 12 characters, holds no INTERNAL marker, and does not carry PATTERN_FIBANK at index 4.
     * For example, an IBAN with another bank's eight characters at indexes 4 to 11 gives true.
     */
    public Boolean getIsBenPsd2Acount() {
        if(benAccount==null || benAccount.length()<=12) return false;
        if(benAccount.contains("INTERNAL")) return false;
        return !benAccount.startsWith(PATTERN_FIBANK,4);
    }

    public void setIsBenPsd2Acount(Boolean isPsd2Acount) {
        this.isBenPsd2Acount = isPsd2Acount;
    }

    /**
     * Same test as for the beneficiary, with one extra exit before the marker check: any non-null
     * viaLinkedAcc makes the remitter non-PSD2.
     */
    public Boolean getIsRemPsd2Acount() {
        if(remAccount==null || remAccount.length()<=12) return false;
        if(getViaLinkedAcc()!=null) return false;
        if(remAccount.contains("INTERNAL")) return false;
        return  !remAccount.startsWith(PATTERN_FIBANK,4);

    }

    private final Boolean  isRemPsd2Acount=false;


    /**
     * True when both accounts are longer than 12 characters and either hold the same eight
     * characters at indexes 4 to 11, or the beneficiary carries the INTERNAL marker while the
     * remitter has PATTERN_FIBANK at index 4. setPayChannelType checks this first and forces INT
     * whenever it holds.
     */
    public boolean isPSDInternal(){
        return benAccount != null && getRemAccount() != null && benAccount.length() > 12 && remAccount.length() > 12 &&
                (benAccount.substring(4,12).equals(getRemAccount().substring(4,12)) ||
                        (benAccount.contains("INTERNAL") && remAccount.startsWith(PATTERN_FIBANK,4)));
    }

    /**
     * True only for a pair where one side carries the INTERNAL marker and the other has
     * PATTERN_FIBANK at index 4, in either direction; a null on either side gives false. There is
     * no length check, but startsWith with an offset too close to the end returns false rather
     * than throwing.
     */
    public boolean isInternal() {
        if(remAccount==null || benAccount==null) return false;
        if(remAccount.contains("INTERNAL") && benAccount.startsWith(PATTERN_FIBANK,4)) return true;
        if(remAccount.startsWith(PATTERN_FIBANK,4) && benAccount.contains("INTERNAL")) return true;
        return false;
    }

    /**
     * Returned by every validate method. NoError means the check passed; any other constant names
     * the first field that failed.
     */
    public enum ValidationError {
        NoError, DebitAccount, BenAccount, BenCustName, BenCustAddress, BenBank, BenBankBic,
        BenBankAddress, Amount, Currency, DateOfExecution, PaymentDetails,
        PaymentChannel, PaymentSystem, PaymentChannelNotAllowed, PaymentCurrencyNotAllowed
    }

    public ChargePickupWrpPartResponse getChargePickupWrp() {
        return chargePickupWrp;
    }

    public void setChargePickupWrp(ChargePickupWrpPartResponse chargePickupWrp) {
        this.chargePickupWrp = chargePickupWrp;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName(){return bankName; }

    public void setBankName(String bankName){this.bankName = bankName;}

    //************************************* Server fields *************************************//
    private String fileId;
    private Date periodicStDate;
    private Date periodicEndDate;
    private String periodicMonths;
    private String periodicDays;
    private String periodicPayType;
    private String templateName;
    private String massPhoneNo;
    private String massCheckCode;
    private int massRowsNo;
    private String userRefNo;
    private String fileName;

    /**
     * Channel codes allowed for the current beneficiary, as key/description pairs, with null
     * meaning not yet known. Setting a non-null list re-derives payChannel and paySystem, and
     * setBenAccount sets it back to null.
     */
    private List<KeyValuePairImpl> allowedPayChannelList;
    /**
     * Stores a rebuilt copy from setupCcyList rather than the passed list; a null argument leaves
     * allowedCcyList null.
     */
    public void setAllowedCcyList(List<KeyValuePairImpl> allowedCcyList) {
        if(allowedCcyList == null){
            this.allowedCcyList = null;
        }

        this.allowedCcyList = setupCcyList(allowedCcyList);
    }

    public void setAllowedCcy(KeyValuePairImpl allowedCcyObj){
        if(this.allowedCcyList == null){
            setAllowedCcyList(null);
        }else {
            KeyValuePairImpl []singleElement = {allowedCcyObj};
            setAllowedCcyList(new ArrayList<>(Arrays.asList(singleElement)));
        }
    }

    /**
     * When non-null, getAllowedCcyList returns this list as it is instead of deriving currencies
     * from the allowed channels.
     */
    private List<KeyValuePairImpl> allowedCcyList;

    /**
     * Picklist defaults that supply the pay-channel entries with their currencies, pay systems and
     * descriptions, plus the charge and execution code lists used for defaults and display names.
     */
    private SytyPlPaymentMain pmtDefaults;

    private Enums.PaymentMode paymentMode = Enums.PaymentMode.NEW_PAYMENT;

    /**
     * Returns a new LinkedList in which each pair becomes (key, key), so a currency code is shown
     * as its own label; the input values are dropped. A null input returns null.
     */
    private List<KeyValuePairImpl> setupCcyList(List<KeyValuePairImpl> allowedCcyList){
        if(allowedCcyList == null) return  null;
        List<KeyValuePairImpl> list = new LinkedList<>();
        for(KeyValuePairImpl kvp : allowedCcyList){
            list.add(new KeyValuePairImpl(kvp.getKey(),kvp.getKey()));
        }
        return  list;
    }


    /**
     * Tests only the character at index 12 of the given account; the string needs at least 13
     * characters, or charAt throws StringIndexOutOfBoundsException.
     */
    public boolean shouldShowPaymentType(String remAcc){
        return  remAcc.charAt(12) == '8';
    }




    /**
     * With no explicit list, each allowed channel key is matched against the pay-channel entries
     * of pmtDefaults, and the currencies of every matched entry are appended in the order of
     * allowedPayChannelList. For example, allowed SEPA and SWIFT entries listing EUR and then EUR,
     * USD give EUR, EUR, USD. The method returns null while either the allowed list or pmtDefaults
     * is null.
     */
    public List<KeyValuePairImpl> getAllowedCcyList() {
        if(allowedCcyList != null) return  allowedCcyList;
        if(allowedPayChannelList == null || pmtDefaults == null ) return null;


        List<SytyPlPayChannel> pchlList = new LinkedList<>();
        //keep only the allowed payment channels
        for(KeyValuePairImpl kvp : allowedPayChannelList){
            for(SytyPlPayChannel pchl : pmtDefaults.getPayChannel()){
                // Null keys are skipped, and the break keeps only the first defaults entry that
                // matches each allowed key.
                if(kvp.getKey() == null) continue;
                if(!kvp.getKey().equals(pchl.getPayChannel())) continue;
                pchlList.add(pchl);
                break;
            }
        }

        //duplicates are allowed
        List<KeyValuePairImpl> ccyList = new ArrayList<>();
        for(SytyPlPayChannel pchl : pchlList){
            List<KeyValuePairImpl> localized = setupCcyList(pchl.getCcy());
            ccyList.addAll(localized);
        }
        return ccyList;
    }

    /**
     * Starts from Swift and keeps any allowed channel whose Enums.PayChannel constant has a lower
     * ordinal, so a channel replaces Swift only if it is declared before Swift in that enum. An
     * empty allowed list yields Swift, and a null list yields Undefined after the assertion call.
     */
    public Enums.PayChannel getDefaultPayChannel(){
        FibUtilities.assertTrue("must be set before using this method", allowedPayChannelList !=null);
        if(allowedPayChannelList == null)return Enums.PayChannel.Undefined;

        Enums.PayChannel bestPayChannel = Enums.PayChannel.Swift;
        for(KeyValuePairImpl kvp : allowedPayChannelList){
            Enums.PayChannel pm = Enums.getPayChannelTypeEnum(kvp.getKey());

            if(bestPayChannel.ordinal() > pm.ordinal()){
                bestPayChannel = pm;
            }
        }

        return bestPayChannel;
    }

    /**
     * Returns Shared whenever pmtDefaults is set, whatever codes it lists; with no defaults it
     * returns Undefined after the assertion call.
     */
    public Enums.Charge getDefaultChargeWhom(){
        FibUtilities.assertTrue("must be set before using this method", pmtDefaults !=null);
        if(pmtDefaults == null)return Enums.Charge.Undefined;

        return Enums.Charge.Shared;
    }

    public String getDefaultChargeWhomString(){
        return Enums.getChargeWhom(this.getDefaultChargeWhom());
    }

    public String getDefaultExecutionString(){

        return Enums.getExecutionDate(this.getDefaultExecution());
    }

    /**
     * Uses the same lowest-ordinal rule as getDefaultPayChannel, starting from Cash and scanning
     * the execution codes in pmtDefaults. If none is declared before Cash in Enums.Execution, Cash
     * stays.
     */
    public Enums.Execution getDefaultExecution(){
        FibUtilities.assertTrue("must be set before using this method", pmtDefaults !=null);
        if(pmtDefaults == null)return Enums.Execution.Undefined;

        Enums.Execution exec = Enums.Execution.Cash;
        for(KeyValuePairImpl kvp : pmtDefaults.getExecutionType()){
            Enums.Execution pm = Enums.getExecutionTypeEnum(kvp.getKey());

            if(exec.ordinal() > pm.ordinal()) exec = pm;
        }

        return exec;
    }

    public String getDefaultPayChannelString(){
        return Enums.getPayChannelType(this.getDefaultPayChannel());
    }
    /**
     * For payment types PP, BP and PPC with no pay system chosen yet, the Bisera code is returned
     * without looking at channel or amount; every other case goes through getDefaultPaySystem. A
     * new object has paymentType "PY", so it takes the second path.
     */
    public String getDefaultPaySystemString(){
        if( this.paySystem == null && (paymentType.equalsIgnoreCase("PP") ||
                paymentType.equalsIgnoreCase("BP") ||
                (paymentType.equalsIgnoreCase("PPC")))
        ){
            return Enums.PAY_SYSTEM_BISERA;
        }
        return Enums.getPaySystemType(this.getDefaultPaySystem());
    }
    /**
     * Maps the chosen channel, or the default channel when payChannel is null, to a pay system.
     * Only LocalClearing depends on the amount.
     */
    public Enums.PaySystem getDefaultPaySystem(){
        Enums.PayChannel chan = (this.payChannel == null)?this.getDefaultPayChannel()
                :Enums.getPayChannelTypeEnum(this.payChannel);
        FibUtilities.assertTrue("Payment channel not defined", chan !=Enums.PayChannel.Undefined);

        Enums.PaySystem psys = Enums.PaySystem.Undefined;
        switch (chan){
        case Internal: psys = Enums.PaySystem.Internal; break;
        case Sepa:  psys = Enums.PaySystem.Target; break;
        case Swift: psys = Enums.PaySystem.Swift; break;
        // An explicit paySystem is kept unless the amount exceeds 99,999.99, which forces Rings.
        // For example, Blink with 150,000 becomes Rings, while Bisera with 50,000 stays Bisera.
        case LocalClearing:
            if(paySystem != null){
                if(amount > 99999.99) {
                    psys=Enums.PaySystem.Rings;
                } else {
                    psys = Enums.getPaySystemType(paySystem);
                }
                break;
            }

            // With no explicit pay system, the amount picks the default: up to 30,000 gives Blink,
            // above that up to 99,999.99 gives Bisera, and anything larger gives Rings. For
            // example, 45,000 gives Bisera.
            if(amount <= 30_000.00) {
                psys = Enums.PaySystem.Blink;
            } else if(amount > 30_000.00 && amount <= 99999.99) {
                psys = Enums.PaySystem.Bisera;
            } else {
                psys=Enums.PaySystem.Rings;
            }
            break;
        // Any other channel, Undefined included, leaves psys at Undefined, and the assertion below
        // reports it.
        default: break;
        }
        FibUtilities.assertTrue("Payment system not defined", psys !=Enums.PaySystem.Undefined);
        return psys;
    }


    /**
     * Each new instance gets its own random id from FibUtilities.getRandomString.
     */
    public UploadPaymentData() { id = FibUtilities.getRandomString(); }

    /**
     * Private constructor called from the UploadPaymentDataServ constructor. It copies each
     * argument one to one and draws a fresh random id instead of taking one from the server
     * record. Fields it does not receive, such as the account names, currencies and balances,
     * benCustomer1Latin, the allowed lists and pmtDefaults, start null or zero.
     */
    private UploadPaymentData(double amount, String benAccount, String benBank1, String benBank2, String benBank3,
                              String benBic, String benCustomer1, String benCustomer2, String benCustomer3,
                              String ccy, String chargeWhom, String corespodentBank, String corespodentBic,
                              Date dateOfExecution,
                              String periodicMonths, Date periodicStDate, Date periodicEndDate,
                              String periodicDays, String periodicPayType,
                              String massPhoneNo, String massCheckCode, int massRowNo,
                              String fileName, String fileID, String docId,
                              String executionType, String payChannel, String paySystem,
                              String paymentDet1, String paymentDet2, String paymentDet3,
                              String paymentDet4,
                              String rateCode, String remAccount, String remAddress1, String remAddress2,
                              String remName, String templateName, String userRefNo, String buySellFlag, String paymentType,
                              String budgetLiableBulstat, String budgetLiableEgn, String budgetLiableLnc, String budgetLiablePerson,
                              String budgetPaymentType, TypUplPayBudjTbl budjInfo[],
                              String categoryPurpose, String purposeValue, String isCountryInEu, String viaLinkedAcc,
                              String linkedAcc, ChargePickupWrpPartResponse chargePickupWrp){
        id = FibUtilities.getRandomString();

        this.amount = amount;
        this.remAccount = remAccount; this.remAddress1 = remAddress1; this.remAddress2 = remAddress2;
        this.remName = remName;

        this.benAccount = benAccount;
        this.benBank1 = benBank1; this.benBank2 = benBank2; this.benBank3 = benBank3;  this.benBic = benBic;
        this.benCustomer1 = benCustomer1; this.benCustomer2 = benCustomer2; this.benCustomer3 = benCustomer3;
        this.ccy = ccy;
        this.chargeWhom = chargeWhom;
        this.corespodentBank = corespodentBank; this.corespodentBic = corespodentBic;

        this.dateOfExecution = dateOfExecution;
        this.paymentDet1 = paymentDet1; this.paymentDet2 = paymentDet2;
        this.paymentDet3 = paymentDet3; this.paymentDet4 = paymentDet4;
        this.rateCode = rateCode;
        this.docId = docId;
        this.executionType = executionType;
        this.payChannel = payChannel;
        this.paySystem = paySystem;
        this.userRefNo = userRefNo;
        this.buySellFlag = buySellFlag;
        this.paymentType = paymentType;
        this.budjLiableBulstat = budgetLiableBulstat;
        this.budjLiableEgn = budgetLiableEgn;
        this.budjLiableLnc = budgetLiableLnc;
        this.budjLiablePerson = budgetLiablePerson;
        this.budjPaymentType = budgetPaymentType;
        this.budjInfo = budjInfo;

        this.categoryPurpose = categoryPurpose;
        this.purposeValue = purposeValue;
        this.isCountryInEu = isCountryInEu;
        this.viaLinkedAcc = viaLinkedAcc;
        this.linkedAcc = linkedAcc;

        this.chargePickupWrp = chargePickupWrp;

        // Server fields
        this.periodicMonths = periodicMonths; this.periodicDays = periodicDays;
        this.periodicPayType = periodicPayType;
        this.periodicStDate = periodicStDate; this.periodicEndDate = periodicEndDate;
        this.templateName = templateName;
        this.massPhoneNo = massPhoneNo; this.massCheckCode = massCheckCode; this.massRowsNo = massRowNo;
        this.fileName = fileName; this.fileId = fileID;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; if either side changes alone,
     * every later field is read into the wrong slot. The id comes from the parcel, so the copy
     * keeps the sender's id. Fields that are not parcelled, such as pmtDefaults, budjInfo,
     * benCustomer1Latin and the row fields, start at their declared values, and paymentType is
     * "PY".
     */
    private UploadPaymentData(Parcel in){
        amount = ParcelableUtils.readDouble(in);
        benAccount = ParcelableUtils.readString(in);
        benAccountCcy = ParcelableUtils.readString(in);
        benAccountName = ParcelableUtils.readString(in);
        benAccountType = ParcelableUtils.readString(in);
        benAccountBalance = ParcelableUtils.readDouble(in);
        benBank1 = ParcelableUtils.readString(in); benBank2 = ParcelableUtils.readString(in);
        benBank3 = ParcelableUtils
                .readString(in); benBic = ParcelableUtils.readString(in);
        benCustomer1 = ParcelableUtils.readString(in); benCustomer2 = ParcelableUtils.readString(in);
        benCustomer3 = ParcelableUtils.readString(in); ccy = ParcelableUtils.readString(in);
        corespodentBank = ParcelableUtils.readString(in); corespodentBic = ParcelableUtils.readString(in);
        dateOfExecution = ParcelableUtils.readDate(in);
        paymentDet1 = ParcelableUtils.readString(in); paymentDet2 = ParcelableUtils.readString(in);
        paymentDet3 = ParcelableUtils.readString(in); paymentDet4 = ParcelableUtils.readString(in);
        rateCode = ParcelableUtils.readString(in);
        remAccount = ParcelableUtils.readString(in); remAccountCcy = ParcelableUtils.readString(in); remAccountName =
                ParcelableUtils.readString(in); remAccountType = ParcelableUtils.readString(in);
        remAccountBalance = ParcelableUtils.readDouble(in);
        remName =  ParcelableUtils.readString(in);  userRefNo = ParcelableUtils.readString(in);
        remAddress1 = ParcelableUtils.readString(in); remAddress2 = ParcelableUtils.readString(in);
        templateName = ParcelableUtils.readString(in); docId = ParcelableUtils.readString(in);
        chargeWhom = ParcelableUtils.readString(in);
        executionType = ParcelableUtils.readString(in); payChannel = ParcelableUtils.readString(in); paySystem = ParcelableUtils.readString(in);
        id = ParcelableUtils.readString(in);
        paymentMode = (Enums.PaymentMode)ParcelableUtils.readSerializable(in);
        allowedPayChannelList = ParcelableUtils.readParcelableList(in,KeyValuePairImpl.class.getClassLoader());
        allowedCcyList = ParcelableUtils.readParcelableList(in,KeyValuePairImpl.class.getClassLoader());
        buySellFlag = ParcelableUtils.readString(in);

        budjLiableBulstat = ParcelableUtils.readString(in);
        budjLiableEgn = ParcelableUtils.readString(in);
        budjLiableLnc = ParcelableUtils.readString(in);
        budjLiablePerson = ParcelableUtils.readString(in);
        budjPaymentType = ParcelableUtils.readString(in);
    }

    /**
     * Throws NullPointerException until budjInfo is set by initBudjInfo or the server constructor.
     */
    public int getNumberOfBudgetRows() {
        return budjInfo.length;
    }

    public int getRowNumber() {
        return rowNumber;
    }

    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }

    public int getRowPosition() {
        return rowPosition;
    }

    public void setRowPosition(int newRowPos) {
        this.rowPosition = newRowPos;
    }
    /**
     * Maps server data into the private all-args constructor. The server's payment-type value
     * becomes paymentType, and budget rows, periodic, mass-upload, purpose and linked-account
     * fields are taken over too.
     */
    public UploadPaymentData(UploadPaymentDataServ pdserv) {
        this(pdserv.getAmount(), pdserv.getBenAccount(), pdserv.getBenBank1(), pdserv.getBenBank2(), pdserv.getBenBank3(),
                pdserv.getBenBic(), pdserv.getBenCustomer1(), pdserv.getBenCustomer2(), pdserv.getBenCustomer3(), pdserv.getCcy(),
                pdserv.getChargeWhom(),
                pdserv.getCorespodentBank(), pdserv.getCorespodentBic(), pdserv.getDateOfExecution(),
                pdserv.getPeriodicMonths(), pdserv.getPeriodicStDate(), pdserv.getPeriodicEndDate(),
                pdserv.getPeriodicDays(), pdserv.getPeriodicPayType(),
                pdserv.getMassPhoneNo(), pdserv.getMassCheckCode(), pdserv.getMassRowsNo(), pdserv.getFileName(), pdserv.getFileId(),
                pdserv.getDocId(),
                pdserv.getExecutionType(), pdserv.getPayChannel(), pdserv.getPaySystem(),
                pdserv.getPaymentDet1(), pdserv.getPaymentDet2(), pdserv.getPaymentDet3(), pdserv.getPaymentDet4(),
                pdserv.getRateCode(), pdserv.getRemAccount(), pdserv.getRemAddress1(), pdserv.getRemAddress2(),
                pdserv.getRemName(), pdserv.getTemplateName(), pdserv.getUserRefNo(), pdserv.getBuySellFlag(),
                pdserv.getTypePayment(),
                pdserv.getBudjLiableBulstat(), pdserv.getBudjLiableEgn(), pdserv.getBudjLiableLnc(),
                pdserv.getBudjLiablePerson(), pdserv.getBudjPaymentType(), pdserv.getBudjInfo(), pdserv.getCategoryPurpose(),
                pdserv.getPurposeValue(),pdserv.getIsCountryInEu(), pdserv.getViaLinkedAcc(), pdserv.getLinkedAcc(),
                pdserv.getChargePickupWrp()
        );
    }

    /**
     * Account data comes from the balance entry, while the remitter name and first address line
     * come from the current session customer. A non-null description stored as remAccountType
     * makes isCustBalForTodayLoaded return true.
     */
    public void setupRemitterInfo(BalCustAcc info) {
        UserInfoCust cust = ConfigBeans.getInstance().getSessionManager().getCurrentCust();

        this.setRemAccount(info.getIban());
        this.setRemAccountName(info.getAcDesc());
        this.setRemAccountType(info.getDescription());
        this.setRemAccountCcy(info.getCcy());
        this.setRemAccountBalance(info.getAcyAvlBal());
        this.setRemName(cust.getFullNameLocalized());
        this.setRemAddress1(cust.getAddress());
        this.setLinkedAcc(info.getLinkedAcc());
        this.setViaLinkedAcc(info.getViaLinkedAcc());
        this.setCustAcNo(info.getCustAcNo());
        this.getRemitterInfo().setAccountClass(info.getAccountClass());
    }

    /**
     * Builds a new BalCustAcc from the remitter fields on every call, with categoryPurpose as its
     * category; setting fields on the returned object does not change this payment.
     */
    public BalCustAcc getRemitterInfo() {
        BalCustAcc acc = new BalCustAcc();
        acc.setIban(this.getRemAccount());
        acc.setAcDesc(this.getRemAccountName());
        acc.setDescription(this.getRemAccountType());
        acc.setCcy(this.getRemAccountCcy());
        acc.setAcyAvlBal(this.getRemAccountBalance());
        acc.setCategory(this.categoryPurpose);
        return acc;
    }

    /**
     * PSD2 variant: the account description fills both name and type, and the bank id and name
     * come from the ASPSP fields of the response. The remitter name and address again come from
     * the session customer.
     */
    public void setupRemitterInfo(PSD2GetAccountsResponse info) {
        UserInfoCust cust = ConfigBeans.getInstance().getSessionManager().getCurrentCust();

        this.setRemAccount(info.getIban());
        this.setRemAccountName(info.getDescription());
        this.setRemAccountType(info.getDescription());
        this.setRemAccountCcy(info.getCcy());
        try {
            this.setRemAccountBalance(Double.parseDouble(info.getBalances()));
        } catch (Exception e) {
            // balance missing or not numeric, no balance is known for this account
            this.setRemAccountBalance(0);
        }
        this.setRemName(cust.getFullNameLocalized());
        this.setRemAddress1(cust.getAddress());
        this.setBankId(info.getAspspId());
        this.setBankName(info.getAspspName());
    }

    /**
     * The beneficiary is one of the customer's own accounts, so the local and Latin beneficiary
     * names and the address come from the session customer. setBenAccount also clears the allowed
     * channel and currency lists.
     */
    public void setupBenInfo(BalCustAcc info) {
        UserInfoCust cust = ConfigBeans.getInstance().getSessionManager().getCurrentCust();

        this.setBenAccount(info.getIban());
        this.setBenAccountName(info.getAcDesc());
        this.setBenAccountType(info.getDescription());
        this.setBenAccountCcy(info.getCcy());
        this.setBenAccountBalance(info.getAcyAvlBal());
        this.setBenCustomer1(cust.getFullNameLocalized());
        this.setBenCustomer1Latin(cust.getFullName());
        this.setBenCustomer2(cust.getAddress());

        this.setIsBenPsd2Acount(false);
    }


    /**Setup beneficiary from a customer account
     *
     * @param info customer account object
     */
    public void setupBenInfo(UserInfoCustAcc info) {
        // Unlike the BalCustAcc variant, this one does not touch the account type, the Latin name
        // or the PSD2 flag, which keep their previous values; the balance is reset to 0.
        UserInfoCust cust = ConfigBeans.getInstance().getSessionManager().getCurrentCust();

        this.setBenAccount(info.getIbanAcNo());
        this.setBenAccountName(info.getAcDesc());
        this.setBenAccountCcy(info.getCcy());
        this.setBenAccountBalance(0);
        this.setBenCustomer1(cust.getFullNameLocalized());
        this.setBenCustomer2(cust.getAddress());
    }


    /**Setup iban info obj
     *
     * @param info iban info object
     */
    public void setBenIbanInfo(SytyIbanInfo info) {
        // setPayChannel clears pay system, charge and execution whenever the IBAN lookup gives a
        // different channel.
        this.setPayChannel(info.getPaymentChannel());

        // Local clearing forces BGN. If the lookup gave no channel, getPayChannelTypeEnum falls
        // back to getDefaultPayChannel, which expects allowedPayChannelList to be set.
        if (getPayChannelTypeEnum() == Enums.PayChannel.LocalClearing) {
            this.setCcy("BGN");
        }
    }

    /**
     * The balance is parsed only when present and not "N/A", and otherwise the previous balance
     * stays. Any other non-numeric text makes Double.parseDouble throw NumberFormatException. The
     * account is flagged as PSD2 and takes the ASPSP id, but the bank name is not set here.
     */
    public void setupBenInfo(PSD2GetAccountsResponse info) {
        UserInfoCust cust = ConfigBeans.getInstance().getSessionManager().getCurrentCust();

        this.setBenAccount(info.getIban());
        this.setBenAccountName(info.getDescription());
        this.setBenAccountType(info.getDescription());
        this.setBenAccountCcy(info.getCcy());
        if (info.getBalances() != null && !info.getBalances().equals("N/A")) {
            this.setBenAccountBalance(Double.parseDouble(info.getBalances()));
        }
        this.setBenCustomer1(cust.getFullNameLocalized());
        this.setBenCustomer1Latin(cust.getFullName());
        this.setBenCustomer2(cust.getAddress());

        this.setIsBenPsd2Acount(true);
        this.setBankId(info.getAspspId());
    }

    /**
     * setBenAccount runs first and clears the allowed lists. setPayChannelType may then store INT
     * instead of the saved channel when isPSDInternal or isInternal holds for the new pair, and
     * setPaySystemType has to come after it because a channel change clears paySystem. The
     * customer name fills both the local and the Latin name.
     */
    public void setupBenInfo(SytyPlBen ben){
        this.setBenAccount(ben.getIban());
        this.setBenAccountCcy(ben.getCcy());
        this.setBenCustomer1(ben.getCustName());
        this.setBenCustomer1Latin(ben.getCustName());
        this.setBenCustomer2(ben.getCustAddress1());
        this.setBenCustomer3(ben.getCustAddress2());

        this.setBenBank1(ben.getBankName());
        this.setBenBank2(ben.getBankAddress1());
        this.setBenBank3(ben.getBankAddress2());
        this.setBenBic(ben.getBankBicCode());

        this.setCorespodentBank(ben.getCorresBankName());
        this.setCorespodentBic(ben.getCorresBicCode());

        this.setPayChannelType(ben.getPayChanelEnum());
        this.setPaySystemType(ben.getPaySystemEnum());

        this.setIsCountryInEu(ben.getIsCountryInEu());
        this.setViaLinkedAcc(ben.getViaLinkedAcc());
        this.setLinkedAcc(ben.getLinkedAcc());
    }

    /**
     * For a P2P beneficiary, benAccount holds the contact's proxy id, upper-cased by
     * setBenAccount, and benCustomer2 holds the contact's IBAN rather than an address. The later
     * setPaySystemType call decides the stored pay-system value, Enums.PAY_SYSTEM_P2P.
     */
    public void setupBenInfo(Contact contact) {
        this.setBenAccount(contact.getContactStatus().getProxyId());
        this.setBenCustomer1(contact.getFullName());
        this.setIsBenPsd2Acount(false);
        this.setBenCustomer2(contact.getContactStatus().getIban());
        this.setPaySystem(Enums.PaySystem.P2P.name());
        this.setPaySystemType(Enums.PaySystem.P2P);
    }

    /**
     * Same as the Contact variant, with the names, proxy id and IBAN taken straight from the
     * status object.
     */
    public void setupBenInfo(P2PContactStatus obj) {
        this.setBenAccount(obj.getProxyId());
        this.setBenCustomer1(obj.getNames());
        this.setIsBenPsd2Acount(false);
        this.setBenCustomer2(obj.getIban());
        this.setPaySystem(Enums.PaySystem.P2P.name());
        this.setPaySystemType(Enums.PaySystem.P2P);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRemAccount(){return remAccount;}

    public boolean isRemAccWithRoleEmpty() { return isRemAccWithRoleEmpty; }
    public void setRemAccWithRoleEmpty(boolean remAccWithRoleEmpty) {
        isRemAccWithRoleEmpty = remAccWithRoleEmpty;
    }

    public boolean isRemAccWithRoleP() { return isRemAccWithRoleP; }
    public void setRemAccWithRoleP(boolean remAccWithRoleP) {
        isRemAccWithRoleP = remAccWithRoleP;
    }

    public void setRemAccount(String arg) {remAccount = arg;}

    public String getRemName() {return remName;}

    public void setRemName(String arg) {remName = arg;}

    public String getRemAddress1() {return remAddress1; }

    public void setRemAddress1(String arg) {remAddress1 = arg;}

    public String getRemAddress2() {return remAddress2; }

    public void setRemAddress2(String arg) {remAddress2 = arg;}

    public String getBenAccount() {return benAccount; }
    /**
     * Upper-cases the account so that the index-based checks compare upper-case letters, then
     * clears both allowed lists. A null passed to setAllowedPayChannelList does not recompute
     * channel or pay system, so a new allowed channel list has to be supplied before the default
     * getters are used again.
     */
    public void setBenAccount(String arg)
    {
        benAccount = arg==null?null:arg.toUpperCase();
        this.setAllowedPayChannelList(null);
        this.setAllowedCcyList(null);
    }

    public String getBenBank1() {return benBank1;}

    public void setBenBank1(String arg) {benBank1 = arg;}

    public String getBenBank2() {return benBank2;}

    public void setBenBank2(String arg) { benBank2 = arg; }

    public String getBenBank3() { return benBank3; }

    public void setBenBank3(String arg) { benBank3 = arg; }

    public String getBenBic() {
        return benBic;
    }

    public void setBenBic(String arg) {benBic = arg; }

    public String getBenCustomer1() { return benCustomer1; }

    public void setBenCustomer1(String arg) {benCustomer1 = arg;}

    public String getBenCustomer1Latin() { return benCustomer1Latin; }

    public void setBenCustomer1Latin(String arg) {benCustomer1Latin = arg;}

    public String getBenCustomer2() { return benCustomer2; }

    public void setBenCustomer2(String arg) {benCustomer2 = arg;}

    public String getBenCustomer3() { return benCustomer3; }

    public void setBenCustomer3(String arg) {benCustomer3 = arg; }

    public String getCcy() { return ccy; }

    public void setCcy(String arg) { ccy = arg; }

    public String getCorespodentBank() { return corespodentBank; }

    public void setCorespodentBank(String arg) { corespodentBank = arg; }

    public String getCorespodentBic() { return corespodentBic; }

    public void setCorespodentBic(String arg) { corespodentBic = arg; }

    public String getChargeWhom() {return chargeWhom;}

    /**
     * Looks up the display name of the charge code in the charge list of pmtDefaults. Without
     * defaults, or when no entry matches, the raw code is returned.
     */
    public String getChargeWhomName(){
        if(this.pmtDefaults == null) return chargeWhom;
        return getValueFromPair(this.pmtDefaults.getChargeWhom(), chargeWhom);
    }

    /**
     * The explicit code wins; otherwise the default applies, which is Shared whenever pmtDefaults
     * is set.
     */
    public Enums.Charge getChargeWhomType(){
        if(chargeWhom != null) {
            return Enums.getChargeEnum(chargeWhom);
        }
        return this.getDefaultChargeWhom();
    }
    /**
     * Each listed constant maps to its Enums code; any other constant triggers the assertion call
     * and leaves chargeWhom null.
     */
    public void setChargeWhomType(Enums.Charge item){
        switch (item){
        case Beneficiary: chargeWhom = Enums.CHARGE_BENEFICIARY; break;
        case Shared: chargeWhom = Enums.CHARGE_SHARED; break;
        case Order: chargeWhom = Enums.CHARGE_ORDER; break;
        case SharedTypeS: chargeWhom = Enums.CHARGE_SHARED_S; break;
        default:FibUtilities.assertTrue("Invalid charge type " + item, false);
        chargeWhom = null;
        }
    }

    public void setChargeWhom(String arg) { chargeWhom = arg; }

    public String getCategoryPurpose() { return categoryPurpose; }

    public void setCategoryPurpose(String arg) { categoryPurpose = arg; }

    public String getPurposeValue() { return purposeValue; }

    public void setPurposeValue(String arg) { purposeValue = arg; }

    public String getExecutionType() {
        return executionType;
    }
    /**
     * Resolved like getChargeWhomName, but against the execution list of pmtDefaults.
     */
    public String getExecutionTypeName(){
        if(this.pmtDefaults == null) return executionType;
        return getValueFromPair(this.pmtDefaults.getExecutionType(), executionType);
    }

    /**
     * Returns the value of the first pair whose key equals axckey ignoring case, skipping null
     * keys; with no match it returns the key itself, and a null list returns null. For example, a
     * pair (sha, Shared) with key SHA gives Shared, and key X with no pair gives X.
     */
    private String getValueFromPair(List<KeyValuePairImpl> keyval,String axckey){
        if(keyval == null) return null;

        for(KeyValuePairImpl kvp : keyval){
            if(kvp.getKey() == null) continue;
            if(kvp.getKey().equalsIgnoreCase(axckey)) return kvp.getValue();
        }
        return axckey;
    }


    /**
     * The explicit code wins; otherwise the lowest-ordinal execution listed in pmtDefaults is
     * used.
     */
    public Enums.Execution getExecutionTypeEnum(){
        if(executionType !=null) {
            return Enums.getExecutionTypeEnum(executionType);
        }
        return this.getDefaultExecution();
    }
    /**
     * Only Cash and Tom map to codes; any other constant triggers the assertion call and leaves
     * executionType null.
     */
    public void setExecutionTypeEnum(Enums.Execution exe){
        switch (exe){
        case Cash: executionType = Enums.EXECUTION_CASH; break;
        case Tom: executionType = Enums.EXECUTION_TOM; break;
        default:FibUtilities.assertTrue("Invalid execution type " + exe, false);
        executionType = null;
        }
    }
    public void setExecutionType(String arg) { executionType = arg; }

    public String getPayChannel() {
        return payChannel;
    }

    /**
     * Scans every pay-channel entry of pmtDefaults and keeps the description of the last one whose
     * code equals payChannel exactly, case included; it returns "" when none matches. pmtDefaults
     * must be non-null.
     */
    public String getPayChannelDesc() {
        String payChannelDesc = "";
        for(SytyPlPayChannel pchl : pmtDefaults.getPayChannel()){
            if (pchl.getPayChannel().equals(payChannel)) {
                payChannelDesc = pchl.getPayChannelDesc();
            }
        }

        return payChannelDesc;
    }
    /**
     * The explicit code wins; the fallback getDefaultPayChannel needs allowedPayChannelList to be
     * set.
     */
    public Enums.PayChannel getPayChannelTypeEnum(){
        if(payChannel != null) {
            return Enums.getPayChannelTypeEnum(payChannel);
        }
        return this.getDefaultPayChannel();
    }
    public Enums.PayChannel getPayChannelType(){
        return getPayChannelTypeEnum();
    }
    /**
     * The internal checks override the requested channel: when isPSDInternal or isInternal holds,
     * INT is stored whatever chan is. Undefined and unlisted constants store null, which also
     * clears the dependent choices through setPayChannel.
     */
    public void setPayChannelType(Enums.PayChannel chan){
        if(this.isPSDInternal()){
            setPayChannel("INT");
            return;
        }

        if(this.isInternal()) {
            setPayChannel("INT");
            return;
        }
        switch (chan){
        case Internal: setPayChannel("INT"); break;
        case Sepa: setPayChannel("SEPA"); break;
        case Swift: setPayChannel("SWIFT"); break;
        case LocalClearing: setPayChannel("LOCAL_CL"); break;
        default: setPayChannel(null);
        }
    }

    /**
     * Setting the current channel again, ignoring case, does nothing, so the chosen pay system,
     * charge and execution survive. Any other value, null included, clears all three because they
     * are picked per channel.
     */
    public void setPayChannel(String arg) {
        if(payChannel != null && payChannel.equalsIgnoreCase(arg)) return;

        payChannel = arg;
        paySystem = null;
        chargeWhom =null;
        executionType =null;
    }

    public void setPaySystem(String arg) { paySystem = arg; }

    /**
     * The explicit code wins; otherwise the channel and amount rules of getDefaultPaySystem apply.
     */
    public Enums.PaySystem getPaySystemType(){
        if(paySystem != null) {
            return Enums.getPaySystemType(paySystem);
        }
        return this.getDefaultPaySystem();
    }
    /**
     * Looks up the name in the pay-system list of the current channel; when no pmtDefaults entry
     * matches that channel, getValueFromPair gets a null list and returns null.
     */
    public String getPaySystemName(){
        if(this.pmtDefaults == null) return paySystem;
        return getValueFromPair(this.getPaySysytemList(payChannel), paySystem);
    }
    /**
     * Undefined and any constant not listed store null.
     */
    public void setPaySystemType(Enums.PaySystem sys){
        switch (sys){
        case Bisera: paySystem = Enums.PAY_SYSTEM_BISERA; break;
        case Internal: paySystem = Enums.PAY_SYSTEM_INT; break;
        case Rings: paySystem = Enums.PAY_SYSTEM_RINGS; break;
        case Swift: paySystem = Enums.PAY_SYSTEM_SWIFT; break;
        case Target: paySystem = Enums.PAY_SYSTEM_TARGET; break;
        case Blink: paySystem = Enums.PAY_SYSTEM_BLINK; break;
        case P2P: paySystem = Enums.PAY_SYSTEM_P2P; break;
        default: paySystem = null;
        }
    }
    public String getPaySystem() {
        return paySystem;
    }

    public String getUserRefNo() { return userRefNo; }

    public String getTemplateName() {
        return templateName;
    }

    public String getDocId() { return docId; }

    /**
     * remAccountType serves as the marker that remitter balance data has been loaded; the
     * setupRemitterInfo overloads fill it.
     */
    public boolean isCustBalForTodayLoaded() { return remAccountType != null; }

    public Date getPeriodicEndDate() { return periodicEndDate; }

    public void setPeriodicEndDate(Date arg) { periodicEndDate = arg; }

    public Date getPeriodicStDate() { return periodicStDate; }

    public void setPeriodicStDate(Date arg) { periodicStDate = arg; }

    public String getPeriodicMonths() { return periodicMonths; }

    public void setPeriodicMonths(String arg) { periodicMonths = arg; }

    public String getPeriodicDays() { return periodicDays; }

    public void setPeriodicDays(String arg) { periodicDays = arg; }

    public String getPeriodicPayType() { return periodicPayType; }

    public void setPeriodicPayType(String arg) { periodicPayType = arg; }

    public String getMassPhoneNo() { return massPhoneNo; }

    public void setMassPhoneNo(String arg) { massPhoneNo = arg; }

    public String getMassCheckCode() { return massCheckCode; }

    public void setMassCheckCode(String arg) { massCheckCode = arg; }

    public int getMassRowsNo() { return massRowsNo; }

    public void setMassRowsNo(int arg) { massRowsNo = arg; }

    public String getFileName() { return fileName; }

    public void setFileName(String arg) { fileName = arg; }

    public String getFileId() { return fileId; }

    public void setFileId(String arg) { fileId = arg; }

    public double getAmount() { return amount; }

    public void setAmount(double arg) {this.amount = arg;}

    public boolean getIsRowForChange() { return isRowForChange; }

    public void setIsRowForChange(boolean arg) { isRowForChange = arg; }

    public String getPaymentDet1() {
        return paymentDet1;
    }

    public void setPaymentDet1(String arg) { paymentDet1 = arg; }

    public String getPaymentDet2() { return paymentDet2; }

    public void setPaymentDet2(String arg) { paymentDet2 = arg; }

    public String getPaymentDet3() { return paymentDet3; }

    public void setPaymentDet3(String arg) { paymentDet3 = arg; }

    public String getPaymentDet4() { return paymentDet4; }

    public void setPaymentDet4(String arg) { paymentDet4 = arg; }

    public String getCategory() {
        return categoryPurpose;
    }

    public void setCategory(String arg) {
        categoryPurpose = arg;
    }

    public String getPurpose() {
        return purposeValue;
    }

    public void setPurpose(String arg) {
        purposeValue = arg;
    }

    public String getIsCountryInEu() {
        return isCountryInEu;
    }

    public void setIsCountryInEu(String arg) {
        isCountryInEu = arg;
    }

    public String getViaLinkedAcc() {
        return viaLinkedAcc;
    }

    public void setViaLinkedAcc(String arg) {
        viaLinkedAcc = arg;
    }

    public String getViaLinkedAccToXau() { return  viaLinkedAccToXau; }
    public void setViaLinkedAccToXau(String viaLinkedAccToXau) {this.viaLinkedAccToXau = viaLinkedAccToXau;}

    public String getLinkedAccToXau() { return  linkedAccToXau; }
    public void setLinkedAccToXau(String linkedAccToXau) {this.linkedAccToXau = linkedAccToXau;}
    public String getLinkedAcc() { return linkedAcc; }

    public void setLinkedAcc(String arg) { linkedAcc = arg; }

    public String getCustAcNo() { return custAcNo; }

    public void setCustAcNo(String arg) { custAcNo = arg; }

    public String getBenAccountName() { return benAccountName; }

    public void setBenAccountName(String arg) { benAccountName = arg; }

    public String getBenAccountType() { return benAccountType; }

    public void setBenAccountType(String arg) { benAccountType = arg; }

    public String getRemAccountName() { return remAccountName; }

    public void setRemAccountName(String arg) { remAccountName = arg; }

    public String getRemAccountType() { return remAccountType; }

    public void setRemAccountType(String arg) { remAccountType = arg; }

    public String getBenAccountCcy() { return benAccountCcy; }

    public void setBenAccountCcy(String arg) { benAccountCcy = arg; }

    public String getRemAccountCcy() { return remAccountCcy; }

    public void setRemAccountCcy(String arg) { remAccountCcy = arg; }

    public double getBenAccountBalance() { return benAccountBalance; }

    public void setBenAccountBalance(double arg) { this.benAccountBalance = arg; }

    public double getRemAccountBalance() { return remAccountBalance; }

    public void setRemAccountBalance(double arg) { this.remAccountBalance = arg; }

    public Date getDateOfExecution() { return dateOfExecution; }

    public void setDateOfExecution(Date arg) {dateOfExecution=arg;}

    /**
     * Both accounts must be longer than 12 characters, either one must have '3' or '8' at index
     * 12, the remitter must start with BG or carry the INTERNAL marker, and the beneficiary must
     * start with BG. For example, a BG remitter with '1' at index 12 and a BG beneficiary with '8'
     * there give true; the same pair with a beneficiary starting DE gives false.
     */
    public boolean isBudget() {
        if (benAccount == null || remAccount == null || benAccount.length() <= 12 || remAccount.length() <= 12)
            return false;
        if(!(benAccount.charAt(12) == '3' || benAccount.charAt(12) == '8' || remAccount.charAt(12) == '3' || remAccount.charAt(12) == '8'))
            return false;
        if(!(remAccount.startsWith("BG") || remAccount.contains("INTERNAL")) || !benAccount.startsWith("BG"))
            return false;

        return true;
    }

    /**
     * Adds the rule that the beneficiary has '4' at index 13; that character is read only after
     * isBudget has passed.
     */
    public boolean isPaymentTypeMandatory(){
        return isBudget() && benAccount.charAt(13) == '4';
    }

    /**
     * Checks only the digit at index 12; unlike isBudget, it has no country-prefix rule.
     */
    public boolean isRemBudget() {
        if(remAccount == null || remAccount.length() <= 12)
            return false;
        else return (remAccount.charAt(12) == '3' || remAccount.charAt(12) == '8');
    }

    /**
     * Also requires the BG prefix, so a foreign account with '3' at index 12 does not count.
     */
    public boolean isBenBudget() {
        if(benAccount == null || benAccount.length() <= 12)
            return false;
        else return ((benAccount.charAt(12) == '3' || benAccount.charAt(12) == '8') && benAccount.startsWith("BG"));
    }

    /**
     * The beneficiary is checked first, so a pair with budget digits on both sides reports "to
     * budget". Both accounts must be non-null and at least 13 characters long.
     */
    public int fromToBudget() {
        if (benAccount.charAt(12) == '3' || benAccount.charAt(12) == '8')
            return R.string.pmt_step4_to_budget;
        else if (remAccount.charAt(12) == '3' || remAccount.charAt(12) == '8')
            return R.string.pmt_step4_from_budget;
        else
            return R.string.pmt_step4_invalid;
    }


  public String getBudjLiablePerson() { return budjLiablePerson; }
  public void setBudjLiablePerson(String arg) { budjLiablePerson = arg; }

  public String getBudjLiableEgn() { return budjLiableEgn; }
  public void setBudjLiableEgn(String arg) { budjLiableEgn = arg; }

  public String getBudjLiableLnc() {return budjLiableLnc; }
  public void setBudjLiableLnc(String arg) { budjLiableLnc = arg; }

  public String getBudjLiableBulstat() { return budjLiableBulstat; }
  public void setBudjLiableBulstat(String arg) { budjLiableBulstat = arg; }

  public String getBudjPaymentType() { return budjPaymentType; }
  public void setBudjPaymentType(String arg) { budjPaymentType = arg; }


  /**
   * Replaces budjInfo with i new empty rows and discards the earlier ones; a negative i throws
   * NegativeArraySizeException.
   */
  public void initBudjInfo(int i) {
    budjInfo = new TypUplPayBudjTbl[i];
      for (int j = 0; j < i; j++) {
          budjInfo[j]= new TypUplPayBudjTbl();
      }
  }
  /**
   * The index must lie between 0 and the current row count minus one, or
   * ArrayIndexOutOfBoundsException is thrown.
   */
  public TypUplPayBudjTbl getBudjInfo(int i) {
    return budjInfo[i];
  }
    public TypUplPayBudjTbl[] getBudjInfo() {
        return  budjInfo;
    }

  public void setBudjInfo(TypUplPayBudjTbl arg, int i) {
    budjInfo[i] = arg;
  }

    public void setDeletedDocuments(List<Integer> deletedDocuments) {
        this.deletedDocuments = deletedDocuments;
    }

    public List<Integer> getDeletedDocuments() { return deletedDocuments; }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    /**
     * Returns the pay-system pairs of the first pmtDefaults channel entry matching payChannel,
     * ignoring case. It returns null when the channel or the defaults are null, or when no entry
     * matches.
     */
    public List<KeyValuePairImpl> getPaySysytemList(String         payChannel){
        if(payChannel != null && pmtDefaults != null) {
            for(SytyPlPayChannel pchl : pmtDefaults.getPayChannel()){

                if(payChannel.equalsIgnoreCase(pchl.getPayChannel())){
                    return pchl.getPaySystem();
                }
            }
        }
        return null;
    }

    public List<KeyValuePairImpl> getExecutionTypeList() {
        if(pmtDefaults == null) return null;
        return pmtDefaults.getExecutionType();
    }

    public List<KeyValuePairImpl> getChargeWhomList() {
        if(pmtDefaults == null) return null;
        return pmtDefaults.getChargeWhom();
    }


    /**
     * The list comes back untouched when there are no defaults, when it is null or empty, or when
     * every entry already has a description.
     */
    public List<KeyValuePairImpl> getAllowedPayChannelList() {
        if(pmtDefaults == null || allowedPayChannelList == null || allowedPayChannelList.size()==0) return allowedPayChannelList;

        // only rebuild the list when a channel description is missing
        boolean hasValueMissing = false;
        for(KeyValuePairImpl kvp : allowedPayChannelList){
            if(kvp.getValue()==null || kvp.getValue().length()==0){
                hasValueMissing = true;
                break;
            }
        }
        if(!hasValueMissing) return allowedPayChannelList;


        //take the descriptions of the allowed channels from the defaults
        List<KeyValuePairImpl> localizedListPair = new LinkedList<>();
        // Allowed keys with no matching pmtDefaults entry are dropped from the rebuilt list, and
        // the order follows the allowed list.
        for(KeyValuePairImpl kvp : allowedPayChannelList){
            for(SytyPlPayChannel pchl : pmtDefaults.getPayChannel()){
                if(kvp.getKey() == null) continue;
                if(!kvp.getKey().equals(pchl.getPayChannel())) continue;

                localizedListPair.add(new KeyValuePairImpl(
                        pchl.getPayChannel(),
                        pchl.getPayChannelDesc()
                ));
                break;
            }
        }

        // The list is cleared and refilled in place, so the object passed to
        // setAllowedPayChannelList sees the described entries; that list must be mutable.
        allowedPayChannelList.clear();
        allowedPayChannelList.addAll(localizedListPair);
        return allowedPayChannelList;
    }


    /**
     * The channel is set before the pay system because setPayChannelType clears paySystem when the
     * channel changes, and getDefaultPaySystem reads the new payChannel. A null list only stores
     * null.
     */
    public void setAllowedPayChannelList(List<KeyValuePairImpl> allowedPayChannelList) {
        this.allowedPayChannelList = allowedPayChannelList;
        // reset the payment channel and payment system to the defaults
        if(allowedPayChannelList != null) {
            setPayChannelType(getDefaultPayChannel());
            setPaySystemType(getDefaultPaySystem());
        }
    }

    public SytyPlPaymentMain getPmtDefaults() {
        return pmtDefaults;
    }

    public void setPmtDefaults(SytyPlPaymentMain pmtDefaults) {
        this.pmtDefaults = pmtDefaults;
    }

    /**
     * Builds a SUCCESS status locally, with docId as the reference and the NoPass authorization
     * rule.
     */
    public MessageStatus getTemplateMessageStatus() {
        MessageStatusImpl status = new MessageStatusImpl();
        status.setRefNo(this.docId);
        status.setStatusMsg(MessageStatus.Status.SUCCESS);
        status.setUserAuthRule(Enums.UserAuthRule.NoPass);
        return status;
    }

    public Enums.PaymentMode getPaymentMode() { return paymentMode; }
    /**
     * Switching to currency exchange with no flag chosen sets buySellFlag to "B"; a flag that is
     * already set is kept.
     */
    public void setPaymentMode(Enums.PaymentMode paymentMode) {
        this.paymentMode = paymentMode;
        if(paymentMode==Enums.PaymentMode.CURRENCY_EXCHANGE && this.buySellFlag == null)
            buySellFlag = "B";
    }

    public String getBuySellFlag() {return buySellFlag; }

    public void setBuySellFlag(String buySellFlag) {
        this.buySellFlag = buySellFlag;
    }

    public String getRateCode() {
        return rateCode;
    }

    /**
     * Clears rateNegotiation when the session manager reports the user as not migrated to the new
     * design; otherwise the negotiation is kept.
     */
    public void setRateCode(String rateCode) {
        this.rateCode = rateCode;
        if (ConfigBeans.getInstance().getSessionManager().userNotMigratedToNewDesign()) {
            rateNegotiation = null;
        }
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String payType) {
        this.paymentType = payType;
    }


    /**
     * Not parcelled, so it starts null on the receiving side of a parcel.
     */
    private RateNegotiation rateNegotiation;
    public RateNegotiation getRateNegotiation() {return rateNegotiation; }

    public void setRateNegotiation(RateNegotiation rateNegotiation) {this.rateNegotiation = rateNegotiation; }

    /**
     * A candidate rate fits when its status is SP, its sell currency matches remAccountCcy, and
     * its buy currency matches ccy, or benAccountCcy for TCP, where sell/buy must also equal
     * buySellFlag; null local currencies accept anything. For example, TCP with flag B,
     * benAccountCcy EUR and remAccountCcy BGN accepts SP/B/EUR/BGN and rejects a USD buy currency.
     */
    public boolean isValidRateNegotiation(RateNegotiation cmp){
        boolean statusSp = cmp.getStatus().equalsIgnoreCase("SP");
        boolean sellBuy = (("TCP".equalsIgnoreCase(paymentType)) ? cmp.getSellBuy().equalsIgnoreCase(buySellFlag): true);
        boolean buyCcy =("TCP".equalsIgnoreCase(paymentType) ? (this.benAccountCcy == null || this.benAccountCcy.equalsIgnoreCase(cmp.getBuyCcy())) :
                (this.ccy ==null || this.ccy.equalsIgnoreCase(cmp.getBuyCcy())));
        boolean sellCcy = (this.remAccountCcy == null || this.remAccountCcy.equalsIgnoreCase(cmp.getSellCcy()));

        return statusSp && sellBuy && buyCcy && sellCcy;

    }

    /**
     * Runs remitter, beneficiary, amount/currency and then detail checks, and returns the first
     * failure; TCP payments skip the detail checks.
     */
    public ValidationError validatePaymentInfo() {
        ValidationError ve;
        ve = validateRemInfo();
        if (ve != ValidationError.NoError) return ve;

        ve = validateBenInfo();
        if (ve != ValidationError.NoError) return ve;

        ve = validateAmountCcyInfo();
        if (ve != ValidationError.NoError) return ve;

        if(!"TCP".equalsIgnoreCase(paymentType)){
            ve = validatePmtDetailsInfo();
            if (ve != ValidationError.NoError) return ve;
        }

        return ValidationError.NoError;
    }

    /**
     * The raw payChannel and paySystem fields are tested, so a channel or system that exists only
     * as a computed default still fails here.
     */
    public ValidationError validatePmtDetailsInfo() {
        if (dateOfExecution == null) return ValidationError.DateOfExecution;

        if (!FibUtilities.hasValue(paymentDet1)) return ValidationError.PaymentDetails;

        if (!FibUtilities.hasValue(payChannel)) return ValidationError.PaymentChannel;
        if (!FibUtilities.hasValue(paySystem)) return ValidationError.PaymentSystem;
        return ValidationError.NoError;
    }

    public ValidationError validateAmountCcyInfo() {
        // Written as a negation so that zero, negative amounts and NaN are all rejected.
        if (!(amount > 0.0d)) return ValidationError.Amount;

        if (!FibUtilities.hasValue(ccy)) return ValidationError.Currency;

        // BGN is accepted only for LocalClearing or Internal. For example, BGN on a SEPA payment
        // returns Currency.
        if(!(getPayChannelTypeEnum() == Enums.PayChannel.LocalClearing || getPayChannelTypeEnum() == Enums.PayChannel.Internal) && ccy.equalsIgnoreCase("BGN"))
            return ValidationError.Currency;

        return ValidationError.NoError;
    }

    public ValidationError validateRemInfo() {
        if (!FibUtilities.hasValue(remAccount)) return ValidationError.DebitAccount;
        return ValidationError.NoError;
    }

    /**
     * The bank and address fields are required only for channels other than Internal and
     * LocalClearing, and the BIC may be empty when the pay system resolves to Swift. For example,
     * a SEPA payment with no BIC returns BenBankBic.
     */
    public ValidationError validateBenInfo() {
        if (!FibUtilities.hasValue(benAccount)) return ValidationError.BenAccount;
        if (!FibUtilities.hasValue(benCustomer1)) return ValidationError.BenCustName;

        if(getPayChannelTypeEnum() != Enums.PayChannel.Internal && getPayChannelTypeEnum() != Enums.PayChannel.LocalClearing) {
            if (!FibUtilities.hasValue(benBank1)) return ValidationError.BenBank;
            if (!FibUtilities.hasValue(benBic) && getPaySystemType() != Enums.PaySystem.Swift) return
                    ValidationError.BenBankBic;
            if (!FibUtilities.hasValue(benBank2)) return ValidationError.BenBankAddress;
            if (!FibUtilities.hasValue(benCustomer2)) return ValidationError.BenCustAddress;
        }
        return ValidationError.NoError;
    }


    /**
     * Keeps the templates whose raw channel code equals the filter exactly, and an empty filter
     * keeps them all; a null input list returns null.
     */
    public static List<UploadPaymentData> getFilteredTemplateList(List<UploadPaymentData> initList, String
            payChannel) {
        if (initList == null) return null;
        List<UploadPaymentData> list = new LinkedList<>();

        for (UploadPaymentData data : initList) {
            if(payChannel.isEmpty() || data.getPayChannel().equals(payChannel)) {
                list.add(data);
            }
        }

        return list;
    }

    /**
     * Undefined returns the input array itself as soon as the first element is seen, and an empty
     * input gives an empty new array. The other listed filters keep matching entries in their
     * original order.
     */
    public static UploadPaymentData[] filterByChannel(UploadPaymentData[] list, Enums.PayChannel channelFilter) {
        if(list == null) return null;

        ArrayList<UploadPaymentData> finlist = new ArrayList<>();

        for (UploadPaymentData pdata : list) {
            // stop at the first entry without a payment channel
            if(pdata.getPayChannelTypeEnum() == null){
                return finlist.toArray(new UploadPaymentData[finlist.size()]);
            }

            switch(channelFilter) {
            case Undefined: return list;
            case Sepa:
            case Swift:
            case Internal:
            case LocalClearing:
                if(pdata.getPayChannelTypeEnum().equals(channelFilter)){
                    finlist.add(pdata);
                }
                break;
            }
        }
        return finlist.toArray(new UploadPaymentData[finlist.size()]);
    }

    /**
     * Write order must stay identical to the read order in the Parcel constructor; a field added
     * here has to be read there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags){

        ParcelableUtils.write(dest, amount);
        ParcelableUtils.write(dest, benAccount);
        ParcelableUtils.write(dest, benAccountCcy);
        ParcelableUtils.write(dest, benAccountName);
        ParcelableUtils.write(dest, benAccountType);
        ParcelableUtils.write(dest, benAccountBalance);
        ParcelableUtils.write(dest, benBank1);
        ParcelableUtils.write(dest, benBank2);
        ParcelableUtils.write(dest, benBank3);
        ParcelableUtils.write(dest, benBic);
        ParcelableUtils.write(dest, benCustomer1);
        ParcelableUtils.write(dest, benCustomer2);
        ParcelableUtils.write(dest, benCustomer3);
        ParcelableUtils.write(dest, ccy);
        ParcelableUtils.write(dest, corespodentBank);
        ParcelableUtils.write(dest, corespodentBic);
        ParcelableUtils.write(dest, dateOfExecution);
        ParcelableUtils.write(dest, paymentDet1);
        ParcelableUtils.write(dest, paymentDet2);
        ParcelableUtils.write(dest, paymentDet3);
        ParcelableUtils.write(dest, paymentDet4);
        ParcelableUtils.write(dest, rateCode);
        ParcelableUtils.write(dest, remAccount);
        ParcelableUtils.write(dest, remAccountCcy);
        ParcelableUtils.write(dest, remAccountName);
        ParcelableUtils.write(dest, remAccountType);
        ParcelableUtils.write(dest, remAccountBalance);
        ParcelableUtils.write(dest, remName);
        ParcelableUtils.write(dest, userRefNo);
        ParcelableUtils.write(dest, remAddress1);
        ParcelableUtils.write(dest, remAddress2);
        ParcelableUtils.write(dest, templateName);
        ParcelableUtils.write(dest, docId);
        ParcelableUtils.write(dest, chargeWhom);
        ParcelableUtils.write(dest, executionType);
        ParcelableUtils.write(dest, payChannel);
        ParcelableUtils.write(dest, paySystem);
        ParcelableUtils.write(dest, id);
        ParcelableUtils.writeSerializable(dest, paymentMode);
        ParcelableUtils.write(dest, allowedPayChannelList, flags);
        ParcelableUtils.write(dest, allowedCcyList, flags);
        ParcelableUtils.write(dest, this.buySellFlag);

        ParcelableUtils.write(dest, this.budjLiableBulstat);
        ParcelableUtils.write(dest, this.budjLiableEgn);
        ParcelableUtils.write(dest, this.budjLiableLnc);
        ParcelableUtils.write(dest, this.budjLiablePerson);
        ParcelableUtils.write(dest, this.budjPaymentType);
    }
}
