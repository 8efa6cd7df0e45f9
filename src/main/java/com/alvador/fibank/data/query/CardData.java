/*
 * Holds one payment card's details and derives display values from them. The first six characters
 * of the card mask, together with the instant flag, go through getCardBrandTypeByBin, and
 * getBrandType, getCardImage and getCardImageLogoByBin all build on that brand. Static helpers
 * work on arrays of cards: they list the distinct account currencies, filter by currency with
 * ALL_KEY meaning no filter, find a card by reference, and total available balances once per IBAN.
 * Totalling also attaches the matching account record to cards. Some of the fields travel through
 * Android parcels, written and read back in one fixed order.
 */
package com.alvador.fibank.data.query;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.alvador.fibank.R;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.query.custbal.BalCustAcc;
import com.alvador.fibank.data.query.custbal.BalCustMain;
import com.alvador.fibank.util.ParcelableUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonIgnore;

public class CardData implements Parcelable {

    public static final String G_PAY_POSITIVE = "Y";
    public static final String G_PAY_NEGATIVE = "N";
    /**
     * Currency key meaning "no filter". getCcyList puts it first. getListByCcy and
     * getTotalAvlBalance treat it as matching every card, and getTotalAvlBalance treats a null
     * filter the same way.
     */
    public static final String ALL_KEY = "all";

    /**
     * Y/N flag. Only the exact string "Y" counts as instant, so null, "y" and "N" all read as not
     * instant. It is not written to the parcel.
     */
    public String isInstantCard;
    private String insId;
    private String accountCcy;
    private String cardAccount;
    private String cardDescr;
    private String cardMask;
    private String cardRef;
    private String cardStatus;
    private CardType cardType;
    private Date expDate;
    private String fccustno;
    private String ibCustId;
    private String ibanAcNo;
    private String nameOnCard;
    private double totalInvoiced;
    private double totalOutstanding;
    private String trademark;
    private double cardRate;
    private double minBal;
    private Date openDate;
    private int id;
    private String mobileCard;
    private String mobileCardActive;
    private double totalInvoicedPer;
    private double totalOutstandingPer;
    /**
     * Account record for this card's IBAN. It is set by getTotalAvlBalance or setAccInfo, is not
     * parcelled, and is read by both available-balance getters.
     */
    private BalCustAcc accInfo;
    private Date fromDate;
    private Date toDate;
    private Date dueDate;
    private String isCalculating;
    private String cardRiskLevelDesc;
    private String cardRiskLevel;
    private boolean showRiskLevels;
    private String cardActiveState;
    private String cardFreezeStatus;
    private String cardState; // Статус на картите: активна, неактивирана, блокирана и тн
    private String isPinSet;
    private boolean shouldShowGPayButton;
    private String pseudonym;
    private String showCardRedirect;

    public String getPseudonym() {
        return pseudonym;
    }

    public void setPseudonym(String pseudonym) {
        this.pseudonym = pseudonym;
    }

    public String getShowCardRedirect() {
        return showCardRedirect;
    }

    public void setShowCardRedirect(String showCardRedirect) {
        this.showCardRedirect = showCardRedirect;
    }

    public CardData() {
    }

    public void setIsInstantCard(String isInstantCard){
        this.isInstantCard = isInstantCard;
    }

    public void setIsPinSet(String isPinSet) {
        this.isPinSet = isPinSet;
    }

    public String getIsInstantCard(){
        return  isInstantCard;
    }

    /**
     * Returns the same result as isInstantCard(). A null flag gives false because the literal is
     * the receiver of equals.
     */
    public boolean isInstant() {
        return "Y".equals(isInstantCard);
    }

    public String getIsPinSet() {
        return isPinSet;
    }

    /**
     * Same rule as isInstant: only an exact "Y" gives true, and null gives false.
     */
    public boolean isPinSet() {
        return "Y".equals(isPinSet);
    }

    /**
     * Same result as isInstant(), reached through an explicit null check. This is the variant that
     * feeds the brand and image lookups.
     */
    public boolean isInstantCard(){
        if(isInstantCard != null) {
            return isInstantCard.equals("Y");}
        return  false;
    }

    /**
     * Coarse card type, set only through setCardType. Unknown is also the fallback of
     * getCardTypeByTrademark and getCardTypeString.
     */
    public enum CardType {
        Visa, Credit, Debit, Unknown
    }

    /**
     * Brands produced by getCardBrandTypeByBin. MasterCard itself is never returned there.
     * getCardImage gives MasterCard and MasterCardDebit its default image.
     */
    public enum CardBrandType {
        MasterCard, Maestro,
        MasterCardDebit,
        MasterCardBusiness, MasterCardGold, MasterCardPlatinum, MasterCardStandart, MasterCardWorldElite,
        MasterCardBusinessDebit, MastercardPlatinumDebit,
        VPay, VisaElectron, VisaBusiness, VisaClassic, VisaPaywave, VisaGold,
        VisaPlatinum, VisaBusinessDebit, VisaElectronPaywave, VisaEmag, VisaClassicInstant, MasterCardInstant,
        VisaDebitInstant, MasterCardDebitInstant
    }

    /**
     * Categories derived by getCardStateCategory from the short cardState codes.
     */
    public enum CardStateCategory {
        Active,
        BlockedByUser,
        BlockedByBank,
        AwaitingActivation,
        NotActive
    }

    public CardType getCardType() {
        return cardType;
    }

    /**
     * Compares trademark, case-sensitively, with the toString of three nfc CardType constants and
     * returns the matching local type, or Unknown for anything else. trademark must be non-null,
     * because it is the receiver of equals.
     */
    public CardType getCardTypeByTrademark() {
        if (trademark.equals(com.alvador.fibank.data.nfc.CardType.VISA.toString())) {
            return CardType.Visa;
        } else if (trademark.equals(com.alvador.fibank.data.nfc.CardType.DEBIT.toString())) {
            return CardType.Debit;
        } else if (trademark.equals(com.alvador.fibank.data.nfc.CardType.CREDIT.toString())) {
            return CardType.Credit;
        } else {
            return CardType.Unknown;
        }
    }

    /**
     * A null cardType is switched as Unknown. Both Visa and Unknown fall to the empty string, so
     * only Credit and Debit produce text.
     */
    public String getCardTypeString() {
        switch (cardType == null ? CardType.Unknown : cardType) {
            case Credit: return "Credit";
            case Debit: return "Debit";
            default: return "";
        }
    }

    public boolean shouldShowGPayButton() {
        return shouldShowGPayButton;
    }

    public void setShouldShowGPayButton(boolean shouldShowGPayButton) {
        this.shouldShowGPayButton = shouldShowGPayButton;
    }


    public String getInsId() {
        return insId;
    }

    public void setInsId(String insId) {
        this.insId = insId;
    }

    public String getAccountCcy() {
        return accountCcy;
    }

    public void setAccountCcy(String accountCcy) {
        this.accountCcy = accountCcy;
    }

    public String getCardAccount() {
        return cardAccount;
    }

    public void setCardAccount(String cardAccount) {
        this.cardAccount = cardAccount;
    }

    public String getCardDescr() {
        return cardDescr;
    }

    public void setCardDescr(String cardDescr) {
        this.cardDescr = cardDescr;
    }

    public String getCardMask() {
        return cardMask;
    }

    /**
     * Takes the first eight characters of the mask. cardMask must be non-null and at least eight
     * characters long, or substring throws.
     */
    public String getCardMaskWithSubString() {
        return cardMask.substring(0, 8);
    }

    public void setCardMask(String cardMask) {
        this.cardMask = cardMask;
    }

    public String getCardRef() {
        return cardRef;
    }

    public void setCardRef(String cardRef) {
        this.cardRef = cardRef;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    public Date getExpDate() {
        return expDate;
    }

    public void setExpDate(Date expDate) {
        this.expDate = expDate;
    }

    public String getFccustno() {
        return fccustno;
    }

    public void setFccustno(String fccustno) {
        this.fccustno = fccustno;
    }

    public String getIbCustId() {
        return ibCustId;
    }

    public void setIbCustId(String ibCustId) {
        this.ibCustId = ibCustId;
    }

    public String getIbanAcNo() {
        return ibanAcNo;
    }

    public void setIbanAcNo(String ibanAcNo) {
        this.ibanAcNo = ibanAcNo;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    /**
     * Derives the brand on every call from the current mask and instant flag; nothing is cached.
     * It needs the same six-character mask as getBin.
     */
    public CardBrandType getBrandType() {
        return getCardBrandTypeByBin(getBin(), isInstantCard());
    }

    public double getTotalInvoiced() {
        return totalInvoiced;
    }

    public void setTotalInvoiced(double totalInvoiced) {
        this.totalInvoiced = totalInvoiced;
    }

    public double getTotalOutstanding() {
        return totalOutstanding;
    }

    public void setTotalOutstanding(double totalOutstanding) {
        this.totalOutstanding = totalOutstanding;
    }

    public String getTrademark() {
        return trademark;
    }

    /**
     * The first six mask characters serve as the lookup key for getCardBrandTypeByBin. The mask
     * must hold at least six characters.
     */
    public String getBin() {
        return cardMask.substring(0, 6);
    }

    public void setTrademark(String trademark) {
        this.trademark = trademark;
    }

    public double getCardRate() {
        return cardRate;
    }

    public void setCardRate(double cardRate) {
        this.cardRate = cardRate;
    }

    public double getMinBal() {
        return minBal;
    }

    public void setMinBal(double minBal) {
        this.minBal = minBal;
    }

    public Date getOpenDate() {
        return openDate;
    }

    public void setOpenDate(Date openDate) {
        this.openDate = openDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobileCard() {
        return mobileCard;
    }

    public void setMobileCard(String mobileCard) {
        this.mobileCard = mobileCard;
    }

    public void setAccInfo(BalCustAcc accInfo){
        this.accInfo = accInfo;
    }

    public BalCustAcc getAccInfo(){
        return accInfo;
    }

    public String getMobileCardActive() {
        return mobileCardActive;
    }

    public void setMobileCardActive(String mobileCardActive) {
        this.mobileCardActive = mobileCardActive;
    }

    public double getTotalInvoicedPer() {
        return totalInvoicedPer;
    }

    public void setTotalInvoicedPer(double totalInvoicedPer) {
        this.totalInvoicedPer = totalInvoicedPer;
    }

    public void setTotalOutstandingPer(double totalOutstandingPer) {
        this.totalOutstandingPer = totalOutstandingPer;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String getIsCalculating() {
        return isCalculating;
    }

    public void setIsCalculating(String isCalculating) {
        this.isCalculating = isCalculating;
    }

    public String getCardRiskLevelDesc() {
        return cardRiskLevelDesc;
    }


    public double getTotalOutstandingPer() {
        return totalOutstandingPer;
    }

    public void setCardRiskLevelDesc(String cardRiskLevelDesc) {
        this.cardRiskLevelDesc = cardRiskLevelDesc;
    }

    public String getCardRiskLevel() {
        return cardRiskLevel;
    }

    public void setCardRiskLevel(String cardRiskLevel) {
        this.cardRiskLevel = cardRiskLevel;
    }

    public boolean isShowRiskLevels() {
        return showRiskLevels;
    }

    public void setShowRiskLevels(boolean showRiskLevels) {
        this.showRiskLevels = showRiskLevels;
    }

    public String getCardActiveState() {
        return cardActiveState;
    }

    public void setCardActiveState(String cardActiveState) {
        this.cardActiveState = cardActiveState;
    }

    public String getCardFreezeStatus() {
        return cardFreezeStatus;
    }

    public void setCardFreezeStatus(String cardFreezeStatus) {
        this.cardFreezeStatus = cardFreezeStatus;
    }

    public String getCardState() {
        return cardState;
    }

    public void setCardState(String cardState) {
        this.cardState = cardState;
    }

    /**
     * Returns null when no account record is attached. When the attached account's category is
     * CreditCard it returns minBal instead of the account's available balance. Example: accInfo
     * with category CreditCard and minBal 250.0 gives 250.0 whatever the account reports.
     */
    public Double getAcyAvlBalance() {
        if (this.accInfo == null) {
            return null;
        } else if (this.accInfo.getCategoryType() == BalCustAcc.CategoryType.CreditCard) {
            return minBal;
        }
        return this.accInfo.getAcyAvlBal();
    }
    /**
     * Decides by the card's own cardType rather than the account category. A Credit card returns
     * minBal even without accInfo. Any other card returns the account's available balance, or 0
     * when no account record is attached, never null.
     */
    public Double getAcyAvlBalanceNew() {
        if (this.getCardType() == CardType.Credit) {
            return minBal;
        }
        return accInfo != null ? accInfo.getAcyAvlBal() : 0d;
    }
    /**
     * Sums available balances across cards, counting each IBAN once, so two cards on the same
     * account are not added twice. balInfo must be non-null whenever the list has entries.
     * Example: cards A and B share one IBAN holding 100, and card C's IBAN holds 40. With filter
     * "all", each of the two amounts is converted through RateItem.getAmountInLocalCcy and added
     * once.
     */
    @JsonIgnore
    public static double getTotalAvlBalance(CardData[] list, BalCustMain balInfo, String filteredCcy) {

        // A null array yields 0 without touching balInfo.
        if (list == null) {
            return 0;
        }

        // Used as a seen-set keyed by IBAN. The value duplicates the key so that put's return
        // value signals a repeat.
        Map<String, String> map = new HashMap<>();

        double sumAmount = 0;

        for (CardData item : list) {

            // put returns the previous value, which is null only for an IBAN not yet seen. For a
            // null IBAN the stored value is also null, so every card with a null IBAN is treated
            // as new and counted again.
            String res = map.put(item.getIbanAcNo(), item.getIbanAcNo());

            if (res == null) { // new map elem

                // Only the first card for each IBAN gets its accInfo set here. Later cards sharing
                // that IBAN keep whatever accInfo they already had.
                BalCustAcc accInfo = balInfo.getAccByIban(item.getIbanAcNo());
                item.setAccInfo(accInfo);

                // Without a currency filter, amounts in different currencies are made comparable
                // by passing each through RateItem.getAmountInLocalCcy with the card's account
                // currency. A missing account record contributes 0.
                if ((filteredCcy == null) || (filteredCcy.equals(ALL_KEY))) {
                    sumAmount += RateItem.getAmountInLocalCcy(accInfo == null ? 0 : accInfo.getAcyAvlBal(), item.getAccountCcy());
                } else {
                    // With a filter, only cards whose account currency matches, ignoring case, are
                    // added, and they are added unconverted. accountCcy must be non-null here.
                    if (item.getAccountCcy().equalsIgnoreCase(filteredCcy)) {
                        sumAmount += accInfo == null ? 0 : accInfo.getAcyAvlBal();
                    }
                }
            }
        }

        return sumAmount;
    }

    /**
     * Builds the currency filter choices. The first entry is always ALL_KEY with the localized
     * "all" label, followed by one entry per distinct account currency in order of first
     * appearance. Example: cards in EUR, BGN, EUR give all, EUR, BGN. list must be non-null.
     */
    @JsonIgnore
    public static List<KeyValuePairImpl> getCcyList(CardData[] list, Context ctx) {

        List<KeyValuePairImpl> result = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        String allString = ctx.getString(R.string.action_filter_all);
        result.add(new KeyValuePairImpl(ALL_KEY, allString));

        for (CardData item : list) {

            String ccy = item.getAccountCcy();
            // A repeated currency makes put return the earlier value, so no second entry is added.
            String res = map.put(ccy, ccy);

            if (res == null) { // new map elem
                String newElem = ctx.getString(R.string.action_filter_card, ccy);
                result.add(new KeyValuePairImpl(ccy, newElem));
            }
        }

        return result;
    }

    /**
     * Maps a six-character BIN to a brand by exact string comparison, checked top to bottom. For
     * most BINs the instant flag picks an instant variant; for example "552966" gives
     * MasterCardInstant when instant and MasterCardBusiness otherwise. instantCard is unboxed in
     * those branches, so it must be non-null there.
     */
    public static CardBrandType getCardBrandTypeByBin(String bin, Boolean instantCard) {

        // These first three branches return before the instant flag is read, so their result is
        // the same whether or not the card is instant.
        if ("606269".equals(bin) || "670590".equals(bin) || "677101".equals(bin)) {
            return CardBrandType.Maestro;
        }
        else if ("417648".equals(bin)) {
            return CardBrandType.VisaElectron;
        }
        else if ("488003".equals(bin)) {
            return CardBrandType.VPay;
        }
        else if ("516975".equals(bin) || "535502".equals(bin)) {
            // From here on every branch reads instantCard as a primitive, so a null Boolean throws
            // NullPointerException.
            if(instantCard) {
                return CardBrandType.MasterCardDebitInstant;
            }
            else {
                return CardBrandType.MasterCardDebit;
            }
        }
        else if ("552966".equals(bin)) {
            if(instantCard) {
                return CardBrandType.MasterCardInstant;
            }
            else {
                return CardBrandType.MasterCardBusiness;
            }
        }
        else if ("520992".equals(bin)) {
            if(instantCard) {
                return CardBrandType.MasterCardInstant;
            }
            else {
                return CardBrandType.MasterCardGold;
            }
        }
        else if ("515586".equals(bin)) {
            if(instantCard) {
                return CardBrandType.MasterCardInstant;
            }
            else {
                return CardBrandType.MasterCardPlatinum;
            }
        }
        else if ("530436".equals(bin) || "534807".equals(bin)) {
            if(instantCard) {
                return CardBrandType.MasterCardInstant;
            }
            else {
                return CardBrandType.MasterCardStandart;
            }
        }
        else if ("531530".equals(bin)) {
            if(instantCard) {
                return CardBrandType.MasterCardInstant;
            }
            else {
                return CardBrandType.MasterCardWorldElite;
            }
        }
        else if ("535494".equals(bin)) {
            if(instantCard) {
                return CardBrandType.MasterCardDebitInstant;
            }
            else {
                return CardBrandType.MasterCardBusinessDebit;
            }
        }
        else if ("407509".equals(bin)) {
            if(instantCard) {
                return CardBrandType.VisaClassicInstant;
            }
            else {
                return CardBrandType.VisaBusiness;
            }
        }
        else if ("421874".equals(bin)) {
            if(instantCard) {
                return CardBrandType.VisaClassicInstant;
            }
            else {
                return CardBrandType.VisaClassic;
            }
        }
        else if ("437850".equals(bin)) {
            if(instantCard) {
                return CardBrandType.VisaClassicInstant;
            }
            else {
                return CardBrandType.VisaPaywave;
            }
        }
        else if ("421875".equals(bin)) {
            if(instantCard) {
                return CardBrandType.VisaClassicInstant;
            }
            else {
                return CardBrandType.VisaGold;
            }
        }
        else if ("421876".equals(bin)) {
            if(instantCard) {
                return CardBrandType.VisaClassicInstant;
            }
            else {
                return CardBrandType.VisaPlatinum;
            }
        }
        else if ("437851".equals(bin)) {
            if(instantCard) {
                return CardBrandType.VisaDebitInstant;
            }
            else {
                return CardBrandType.VisaElectronPaywave;
            }
        }
        else if ("439787".equals(bin)) {
            if(instantCard) {
                return CardBrandType.VisaClassicInstant;
            }
            else {
                return CardBrandType.VisaEmag;
            }
        }
        else if ("534832".equals(bin)) {
            if(instantCard) {
                return CardBrandType.MasterCardDebitInstant;
            }
            else {
                return CardBrandType.MastercardPlatinumDebit;
            }
        }
        else {
            //Debitna viza
            if(instantCard) {
                // Every BIN not matched above ends in this branch, including a null bin, since
                // each comparison calls equals on the literal.
                return CardBrandType.VisaDebitInstant;
            }
            else {
                return CardBrandType.VisaBusinessDebit;
            }
        }

    }

    /**
     * Returns the drawable id for the full card artwork of this card's brand, using the same BIN
     * and instant flag as getBrandType.
     */
    public int getCardImage() {

        switch (getCardBrandTypeByBin(getBin(), isInstantCard())) { //Switch by enum
            case MasterCardBusiness:
                return R.drawable.mc_business_2023;
            case MasterCardGold:
                return R.drawable.mc_gold_2023;
            case MasterCardPlatinum:
                return R.drawable.mc_platinum_2023;
            case MasterCardStandart:
                return R.drawable.mastercard_credit_new_2023;
            case MasterCardWorldElite:
                return R.drawable.mc_worldelite_531530_;
            case MasterCardBusinessDebit:
                return R.drawable.mc_business_debit_2023;
            case MastercardPlatinumDebit:
                return R.drawable.mc_platinum_debit_;
            case MasterCardInstant:
                return R.drawable.virtual_mastercard_;
            case MasterCardDebitInstant:
                return R.drawable.instant_debit_mastercard_;
            case Maestro:
                return R.drawable.maestro_;
            case VPay:
                return R.drawable.vpay_;
            case VisaElectronPaywave:
                return R.drawable.visa_debit_2023;
            case VisaElectron:
                return R.drawable.visa_electron_;
            case VisaBusiness:
                return R.drawable.visa_business_2023;
            case VisaClassic:
                return R.drawable.visa_classic_;
            case VisaGold:
                return R.drawable.visa_gold_2023;
            case VisaPlatinum:
                return R.drawable.visa_platinum_2023;
            case VisaBusinessDebit:
                return R.drawable.visa_business_debit_2023;
            case VisaPaywave:
                return R.drawable.visa_paywave_437850__new_2023;
            case VisaEmag:
                return  R.drawable.visa_emag_card_;
            case VisaClassicInstant:
                return R.drawable.virtual_visa_;
            case VisaDebitInstant:
                return R.drawable.instant_debit_visa_;
            // Reached for MasterCard and MasterCardDebit, the two brands without a case of their
            // own.
            default:
                return R.drawable.mastercard_debit_2023;
        }
    }

    /**
     * Returns the small network logo for a BIN. It goes through the same brand lookup, so the
     * instant argument must be non-null for BINs that read it.
     */
    public static int getCardImageLogoByBin(String bin, Boolean instant) {

        switch (getCardBrandTypeByBin(bin, instant)) {
            case MasterCard:
            case MasterCardDebit:
            case MasterCardBusiness:
            case MasterCardGold:
            case MasterCardPlatinum:
            case MasterCardStandart:
            case MasterCardWorldElite:
            case MasterCardBusinessDebit:
            case MastercardPlatinumDebit:
            case MasterCardInstant:
            case MasterCardDebitInstant:
                return R.drawable.img_logo_mastercard;

            case Maestro:
                return R.drawable.img_logo_maestro;

            case VPay:
                return R.drawable.img_logo_vpay;

            case VisaElectronPaywave:
            case VisaElectron:
                return R.drawable.img_logo_visa_e;

            case VisaBusiness:
            case VisaClassic:
            case VisaGold:
            case VisaPlatinum:
            case VisaBusinessDebit:
            case VisaPaywave:
            case VisaEmag:
            case VisaClassicInstant:
            case VisaDebitInstant:
                return R.drawable.img_logo_visa;

            // Every current CardBrandType value has a case above, so -1 is reached only by a brand
            // value without a case here.
            default:
                return -1;
        }
    }

    /**
     * With ALL_KEY, the same array instance is returned, so changes to it show in the caller's
     * array. Otherwise a new array of matching cards is returned. accCcy must be non-null.
     */
    @JsonIgnore
    public static CardData[] getListByCcy(CardData[] list, String accCcy) {

        if (accCcy.equals(ALL_KEY)) {
            return list;
        }

        List<CardData> cards = new ArrayList<>();
        for (CardData item : list) {
            // This match is case-sensitive, unlike the case-insensitive one in getTotalAvlBalance.
            // Each card's accountCcy must be non-null.
            if (item.getAccountCcy().equals(accCcy)) {
                cards.add(item);
            }
        }
        return cards.toArray(new CardData[cards.size()]);
    }

    /**
     * Linear search that returns the first card whose reference equals cardRef, or null when the
     * array is null or nothing matches.
     */
    @JsonIgnore
    public static CardData getCard(CardData[] list, String cardRef) {

        if (list == null) {
            return null;
        }

        for (CardData item : list) {
            // Each card's own cardRef is the receiver of equals, so it must be non-null. A null
            // cardRef argument simply matches nothing.
            if (item.getCardRef().equals(cardRef)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any reordering, insertion or
     * removal must be made in both places, or values land in the wrong fields. Fields not listed
     * come back with Java defaults.
     */
    private CardData(final Parcel in) {
        accountCcy = ParcelableUtils.readString(in);
        cardAccount = ParcelableUtils.readString(in);
        cardDescr = ParcelableUtils.readString(in);
        cardMask = ParcelableUtils.readString(in);
        cardRef = ParcelableUtils.readString(in);
        cardStatus = ParcelableUtils.readString(in);
        expDate = ParcelableUtils.readDate(in);
        fccustno = ParcelableUtils.readString(in);
        ibCustId = ParcelableUtils.readString(in);
        ibanAcNo = ParcelableUtils.readString(in);
        nameOnCard = ParcelableUtils.readString(in);
        totalInvoiced = ParcelableUtils.readDouble(in);
        totalOutstanding = ParcelableUtils.readDouble(in);
        trademark = ParcelableUtils.readString(in);
        cardRate = ParcelableUtils.readDouble(in);
        minBal = ParcelableUtils.readDouble(in);
        openDate = ParcelableUtils.readDate(in);
        mobileCard = ParcelableUtils.readString(in);
        insId = ParcelableUtils.readString(in);
        mobileCardActive = ParcelableUtils.readString(in);
        cardState = ParcelableUtils.readString(in);
    }

    /**
     * The write order here is the read order of the Parcel constructor. Instant flag, PIN flag,
     * id, accInfo, the period dates and the risk and G Pay fields are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtils.write(dest, accountCcy);
        ParcelableUtils.write(dest, cardAccount);
        ParcelableUtils.write(dest, cardDescr);
        ParcelableUtils.write(dest, cardMask);
        ParcelableUtils.write(dest, cardRef);
        ParcelableUtils.write(dest, cardStatus);
        ParcelableUtils.write(dest, expDate);
        ParcelableUtils.write(dest, fccustno);
        ParcelableUtils.write(dest, ibCustId);
        ParcelableUtils.write(dest, ibanAcNo);
        ParcelableUtils.write(dest, nameOnCard);
        ParcelableUtils.write(dest, totalInvoiced);
        ParcelableUtils.write(dest, totalOutstanding);
        ParcelableUtils.write(dest, trademark);
        ParcelableUtils.write(dest, cardRate);
        ParcelableUtils.write(dest, minBal);
        ParcelableUtils.write(dest, openDate);
        ParcelableUtils.write(dest, mobileCard);
        ParcelableUtils.write(dest, insId);
        ParcelableUtils.write(dest, mobileCardActive);
        ParcelableUtils.write(dest, cardState);
    }

    /**
     * Required by Android to rebuild cards, and arrays of cards, from a Parcel through the private
     * constructor.
     */
    public static final Creator<CardData> CREATOR = new Creator<CardData>() {
        @Override
        public CardData createFromParcel(final Parcel in) {
            return new CardData(in);
        }

        @Override
        public CardData[] newArray(final int size) {
            return new CardData[size];
        }
    };

    /**
     * Maps short state codes to categories, exact and case-sensitive. Example: "ABU" gives
     * BlockedByUser and "NIC" gives AwaitingActivation.
     */
    public CardStateCategory getCardStateCategory() {
        // A missing state is treated as Active.
        if (getCardState() == null) {
            return CardStateCategory.Active;
        }
        switch (getCardState()) {
            case "A":
                return CardStateCategory.Active;
            case "ABU":
                return CardStateCategory.BlockedByUser;
            case "ABB":
                return CardStateCategory.BlockedByBank;
            case "NIC":
                return CardStateCategory.AwaitingActivation;
            case "NA":
                return CardStateCategory.NotActive;
            // Any unrecognised code is also treated as Active.
            default:
                return CardStateCategory.Active;
        }
    }
}
