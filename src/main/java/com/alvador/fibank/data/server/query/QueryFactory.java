/*
 * Converts server response objects (the types ending in Serv) into the app's own model objects,
 * mostly by copying fields one by one through a family of static create overloads. A few
 * conversions also normalise values: card type letters become an enum, missing flags become "N",
 * and "Y" or "1" strings or 0/1 ints become booleans. One overload turns a user setting back into
 * its server form. The menu builder walks the server's menu tree and sorts its items into the
 * lists of MenuData, using a fixed name-to-icon map that also decides which items are shown. The
 * balance and PSD2 conversions flatten nested responses into flat arrays or lists. The class keeps
 * no instance state; its shared state is only the read-only icon map and string constants, and
 * null handling differs from method to method, so each method states its own rule.
 */
package com.alvador.fibank.data.server.query;

import android.util.Log;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.ebank.Pair;
import com.alvador.fibank.data.picklist.SytyPlList;
import com.alvador.fibank.data.pmt.Enums;
import com.alvador.fibank.data.pmt.SoftwareTokenData;
import com.alvador.fibank.data.query.AtmInfo;
import com.alvador.fibank.data.query.CardAuthData;
import com.alvador.fibank.data.query.CardAuthDateQueryParams;
import com.alvador.fibank.data.query.CardAuthLimitQueryParams;
import com.alvador.fibank.data.query.CardData;
import com.alvador.fibank.data.query.CardLevel;
import com.alvador.fibank.data.query.CardRiskLevel;
import com.alvador.fibank.data.query.City;
import com.alvador.fibank.data.query.CustCertToken;
import com.alvador.fibank.data.query.MessageOptions;
import com.alvador.fibank.data.query.OfficeInfo;
import com.alvador.fibank.data.query.OfficePhone;
import com.alvador.fibank.data.query.OfficeWorkTime;
import com.alvador.fibank.data.query.PmtDocument;
import com.alvador.fibank.data.query.RateItem;
import com.alvador.fibank.data.query.RegisterPreview;
import com.alvador.fibank.data.query.RiskChannel;
import com.alvador.fibank.data.query.RiskLevel;
import com.alvador.fibank.data.query.RiskLevelData;
import com.alvador.fibank.data.query.RiskRegion;
import com.alvador.fibank.data.query.SoftDevClient;
import com.alvador.fibank.data.query.SoftSignDev;
import com.alvador.fibank.data.query.TypIbMessage;
import com.alvador.fibank.data.query.custbal.BalCustAcc;
import com.alvador.fibank.data.query.custbal.BalCustAccMw;
import com.alvador.fibank.data.query.custbal.BalCustCategory;
import com.alvador.fibank.data.query.custbal.BalCustCcy;
import com.alvador.fibank.data.query.custbal.BalCustMain;
import com.alvador.fibank.data.query.custbal.BalCustStmt;
import com.alvador.fibank.data.save.CardSettingsData;
import com.alvador.fibank.data.save.MyTokenSaveData;
import com.alvador.fibank.data.save.TokenData;
import com.alvador.fibank.data.server.RegisterPreviewServ;
import com.alvador.fibank.data.server.picklist.SytyPlListServ;
import com.alvador.fibank.data.server.query.cardsFiltered.BankPkgCardsTbl;
import com.alvador.fibank.data.server.query.cardsFiltered.SypksCustQueryCardsFilteredServ;
import com.alvador.fibank.data.server.query.custbal.SytyBalCustAccMwServ;
import com.alvador.fibank.data.server.query.custbal.SytyBalCustAccServ;
import com.alvador.fibank.data.server.query.custbal.SytyBalCustCategoryServ;
import com.alvador.fibank.data.server.query.custbal.SytyBalCustCcyServ;
import com.alvador.fibank.data.server.query.custbal.SytyBalCustMainServ;
import com.alvador.fibank.data.server.query.custbal.SytyBalCustStmtServ;
import com.alvador.fibank.data.server.save.TokenDataServ;
import com.alvador.fibank.data.server.save.TypIbCardsInfoServ;
import com.alvador.fibank.data.userinfo.TypUserSetting;
import com.alvador.fibank.data.userinfo.UserInfo;
import com.alvador.fibank.data.userinfo.UserInfoCust;
import com.alvador.fibank.data.userinfo.UserInfoCustAcc;
import com.alvador.fibank.rest.request.ebank.CardBlockUnblock;
import com.alvador.fibank.rest.request.ebank.CardBlockUnblockServ;
import com.alvador.fibank.ui.expandablemenu.ExpandableMenuAdapter;
import com.alvador.fibank.ui.expandablemenu.MenuChild;
import com.alvador.fibank.ui.expandablemenu.MenuData;
import com.alvador.fibank.ui.expandablemenu.MenuElement;
import com.alvador.fibank.ui.expandablemenu.MenuElementButton;
import com.alvador.fibank.ui.expandablemenu.MenuElementProfile;
import com.alvador.fibank.ui.expandablemenu.MenuElementPublicHeader;
import com.alvador.fibank.ui.expandablemenu.MenuHeader;
import com.alvador.fibank.ui.expandablemenu.MenuRoot;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAccountsResponse;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAccountsResponseServ;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAspspInfoServ;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetBanksResponse;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryBalancesRequestResponseServ;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseBalancesServ;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseTransactions;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseTransactionsServ;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestSingleBalanceResponse;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestSingleTransactionResponseServ;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Holds only static conversion methods and constants, so no instance is ever needed. Java picks
 * the create overload from the compile-time type of the argument, so a call with a bare null
 * literal does not compile because it is ambiguous; pass a typed variable instead.
 */
@SuppressWarnings("WeakerAccess")
public class QueryFactory {
    /**
     * Name of the top-level menu section that the menu builder drops when it has neither a
     * customer nor user info, which is the case for the public menu built by the one-argument
     * overload.
     */
    private static final String MENU_ADDITIONAL_SECTION = "ADDITIONAL";
    private static final String PSD2_ERROR_STATUS = "ERROR";
    /**
     * Builds one CardAuthData per server item, keeping the input order, and returns null rather
     * than an empty array for a null input. Each element of the array must be non-null, because
     * its getters are called without a check.
     */
    public static CardAuthData[] create(TypIbCardAuthServ[] cardAuthServ) {
        if(cardAuthServ == null) {
            return null;
        }
        CardAuthData[] result = new CardAuthData[cardAuthServ.length];
        for(int i = 0; i < cardAuthServ.length; ++i) {
            CardAuthData model = new CardAuthData();
            TypIbCardAuthServ item = cardAuthServ[i];

            model.setActCode(item.getActCode());
            model.setApproved(item.getApproved());
            model.setCardRefH(item.getCardRefH());
            model.setChAm(item.getChAm());
            model.setChCcy(item.getChCcy());
            model.setDrCrInd(item.getDrCrInd());
            model.setErr(item.getErr());
            model.setFuncCode(item.getFuncCode());
            model.setIban(item.getIban());
            model.setMcc(item.getMcc());
            // The cast adapts the server's numeric message id to the long the model setter takes.
            model.setMsgId((long) item.getMsgId());
            model.setNote(item.getNote());
            model.setOperation(item.getOperation());
            model.setOperationDesc(item.getOperationDesc());
            model.setPanStars(item.getPanStars());
            model.setProcCode(item.getProcCode());
            model.setRestAm(item.getRestAm());
            model.setSmsRegistration(item.getSmsRegistration());
            model.setTermNameLoc(item.getTermNameLoc());
            model.setTrAm(item.getTrAm());
            model.setTrCcy(item.getTrCcy());
            model.setTrDate12(item.getTrDate12());
            model.setDateTerm(item.getDateTerm());
            model.setInsEnabled(item.getInsEnabled());
            model.setImg(item.getImg());
            model.setCategoryImg(item.getCategoryImg());
            model.setLogoImg(item.getLogoImg());
            model.setMerchantName(item.getMerchantName());
            model.setGeoTag(item.getGeoTag());

            result[i] = model;
        }
        return result;
    }

    /**
     * Passes the card reference and the date range positionally to the constructor. servObj must
     * be non-null.
     */
    public static CardAuthDateQueryParams create(CardAuthDateQueryParamsServ servObj) {
        return new CardAuthDateQueryParams(servObj.getCardRef(), servObj.getFromDate(), servObj.getToDate());
    }

    /**
     * Copies the card reference and the number of entries to fetch into the query parameter
     * object. servObj must be non-null.
     */
    public static CardAuthLimitQueryParams create(CardAuthLimitQueryParamsServ servObj) {
        return new CardAuthLimitQueryParams(servObj.getCardRef(), servObj.getCount());
    }

    /**
     * Keeps only the card status code and its description from the block/unblock response.
     */
    public static CardBlockUnblock create(CardBlockUnblockServ cardBlockUnblockServ) {
        return new CardBlockUnblock(cardBlockUnblockServ.getCardStatus(),
                cardBlockUnblockServ.getCardStatusDescr());
    }

    /**
     * Converts each server card into a CardData, keeping the order and the length. There is no
     * null check on the array or its elements. The card type letter is turned into the enum and
     * the mobile-card-active flag is given a default, so callers always get a type and a flag.
     */
    public static CardData[] create(SypksCustQueryCardsServ[] servObjects) {
        CardData[] resultArray = new CardData[servObjects.length];
        for(int i = 0; i < servObjects.length; ++i){
            // Unknown is the starting value, so any letter other than the exact strings "D" and
            // "C" stays Unknown. Because equals is case-sensitive, "d" also gives Unknown, and
            // null gives Unknown through the explicit branch.
            CardData.CardType cardType = CardData.CardType.Unknown;
            String serverCardType = servObjects[i].getCardType();
            if(serverCardType == null) {
                cardType = CardData.CardType.Unknown;
            } else if(serverCardType.equals("D")) {
                cardType = CardData.CardType.Debit;
            } else if(serverCardType.equals("C")) {
                cardType = CardData.CardType.Credit;
            }

            CardData currentItem = new CardData();
            currentItem.setAccountCcy(servObjects[i].getAccountCcy());
            currentItem.setCardAccount(servObjects[i].getCardAccount());
            currentItem.setCardDescr(servObjects[i].getCardDescr());
            currentItem.setCardMask(servObjects[i].getCardMask());
            currentItem.setCardRef(servObjects[i].getCardRef());
            currentItem.setCardStatus(servObjects[i].getCardStatus());
            currentItem.setCardType(cardType);
            currentItem.setExpDate(servObjects[i].getExpDate());
            currentItem.setFccustno(servObjects[i].getFccustno());
            currentItem.setIbanAcNo(servObjects[i].getIbanAcNo());
            // The numeric customer id is stored as text, so an id of 42 becomes "42".
            currentItem.setIbCustId(String.valueOf(servObjects[i].getIbCustId()));
            currentItem.setNameOnCard(servObjects[i].getNameOnCard());
            currentItem.setTotalInvoiced(servObjects[i].getTotalInvoiced());
            currentItem.setTotalOutstanding(servObjects[i].getTotalOutstanding());
            currentItem.setTrademark(servObjects[i].getTrademark());
            currentItem.setOpenDate(servObjects[i].getOpenDate());
            currentItem.setMinBal(servObjects[i].getMinBal());
            currentItem.setCardRate(servObjects[i].getCardRate());
            currentItem.setInsId(servObjects[i].getInsId());
            currentItem.setMobileCard(servObjects[i].getMobileCard());
            currentItem.setTotalInvoicedPer(servObjects[i].getTotalInvoicedPer());
            currentItem.setTotalOutstandingPer(servObjects[i].getTotalOutstandingPer());
            currentItem.setToDate(servObjects[i].getToDate());
            currentItem.setFromDate(servObjects[i].getFromDate());
            currentItem.setDueDate(servObjects[i].getDueDate());
            currentItem.setIsCalculating(servObjects[i].getIsCalculating());
            currentItem.setCardRiskLevel(servObjects[i].getCardRiskLevel());
            currentItem.setCardRiskLevelDesc(servObjects[i].getCardRiskLevelDesc());
            // True only for "Y" in any case. Null, "N" or any other text gives false.
            currentItem.setShowRiskLevels(servObjects[i].getShowRiskLevels() != null &&
                servObjects[i].getShowRiskLevels().equalsIgnoreCase("Y"));
            currentItem.setCardActiveState(servObjects[i].getCardActiveState());
            currentItem.setPseudonym(servObjects[i].getPseudonym());
            currentItem.setIsInstantCard(servObjects[i].getIsInstantCard());
            currentItem.setIsPinSet(servObjects[i].getIsPinSet());
            currentItem.setShowCardRedirect(servObjects[i].getShowCardRedirect());
            currentItem.setCardState(servObjects[i].getCardState());

            // A missing server flag becomes "N", so code reading mobileCardActive can compare
            // strings without checking for null.
            if(servObjects[i].getMobileCardActive() != null) {
                currentItem.setMobileCardActive(servObjects[i].getMobileCardActive());
            } else {
                currentItem.setMobileCardActive("N");
            }

            resultArray[i] = currentItem;
        }
        return resultArray;
    }

    /**
     * Copies the filtered package-card table into an array of the same size and order.
     * Objects.requireNonNull throws NullPointerException when the server sent no card table, so
     * the caller gets an exception instead of an empty array.
     */
    public static BankPkgCardsTbl[] create(SypksCustQueryCardsFilteredServ sypksCustQueryCardsFilteredServ){
        // The list is fetched once and indexed inside the loop. The loop bound is read again
        // through the server object, so the getter must return this same list for the indexes to
        // stay in range.
        ArrayList<BankPkgCardsTbl> tmpTypBankPkgCardsServs = Objects.requireNonNull(sypksCustQueryCardsFilteredServ.getTypBankPkgCards()).getBankPkgCardsTbl();
        BankPkgCardsTbl[] typeBankPkgCards = new BankPkgCardsTbl[Objects.requireNonNull(sypksCustQueryCardsFilteredServ.getTypBankPkgCards()).getBankPkgCardsTbl().size()];

        for(int i = 0; i < sypksCustQueryCardsFilteredServ.getTypBankPkgCards().getBankPkgCardsTbl().size(); i++){
            BankPkgCardsTbl mTypBankPkgCardsTbl = new BankPkgCardsTbl();
            mTypBankPkgCardsTbl.setCardRef(tmpTypBankPkgCardsServs.get(i).getCardRef());
            mTypBankPkgCardsTbl.setCardName(tmpTypBankPkgCardsServs.get(i).getCardName());
            mTypBankPkgCardsTbl.setCardDescrShort(tmpTypBankPkgCardsServs.get(i).getCardDescrShort());
            mTypBankPkgCardsTbl.setCardMask(tmpTypBankPkgCardsServs.get(i).getCardMask());
            mTypBankPkgCardsTbl.setTrademark(tmpTypBankPkgCardsServs.get(i).getTrademark());
            mTypBankPkgCardsTbl.setCardStatus(tmpTypBankPkgCardsServs.get(i).getCardStatus());
            mTypBankPkgCardsTbl.setExpiryDate(tmpTypBankPkgCardsServs.get(i).getExpiryDate());
            mTypBankPkgCardsTbl.setCustomerName(tmpTypBankPkgCardsServs.get(i).getCustomerName());
            mTypBankPkgCardsTbl.setIbanAcNo(tmpTypBankPkgCardsServs.get(i).getIbanAcNo());

            typeBankPkgCards[i] = mTypBankPkgCardsTbl;
        }
        return typeBankPkgCards;
    }

    /**
     * Converts card settings one to one in input order. There is no null check on the array or its
     * elements. The MW-active flag falls back to "N" when the server leaves it out.
     */
    public static CardSettingsData[] create(TypIbCardsInfoServ[] servObjects) {
        CardSettingsData[] resultArray = new CardSettingsData[servObjects.length];
        for(int i = 0; i < servObjects.length; ++i){

            CardSettingsData currentItem = new CardSettingsData();
            // Copies the 3-D registration date only when present. The unconditional copy further
            // down sets the same field again, so the final value always equals the server value,
            // null included.
            if(servObjects[i].getCard3dRegDate() != null) {
                currentItem.setCard3dRegDate(servObjects[i].getCard3dRegDate());
            }

            // A missing MW-active flag becomes "N", so callers always see one of the server's
            // strings or "N".
            if(servObjects[i].getMwCardActive() != null) {
                currentItem.setMwCardActive(servObjects[i].getMwCardActive());
            } else {
                currentItem.setMwCardActive("N");
            }

            currentItem.setCardCcy(servObjects[i].getCardCcy());
            currentItem.setTypeOfPreview(servObjects[i].getTypeOfPreview());
            currentItem.setCard3dStatus(servObjects[i].getCard3dStatus());
            currentItem.setStmtStatus(servObjects[i].getStmtStatus());
            currentItem.setCard3dRegDate(servObjects[i].getCard3dRegDate());
            currentItem.setCardDescr(servObjects[i].getCardDescr());
            currentItem.setCardDescrShort(servObjects[i].getCardDescrShort());
            currentItem.setCardMask(servObjects[i].getCardMask());
            currentItem.setCardRef((servObjects[i].getCardRef()));
            currentItem.setCardStatus(servObjects[i].getCardStatus());
            currentItem.setCardSysDesc(servObjects[i].getCardSysDesc());
            currentItem.setMwDefaultCard(servObjects[i].getMwDefaultCard());
            currentItem.setMwPasswordAuth(servObjects[i].getMwPasswordAuth());
            currentItem.setShowAcReports(servObjects[i].getShowAcReports());
            currentItem.setTypeOfPreview(servObjects[i].getTypeOfPreview());
            currentItem.setCardType(servObjects[i].getCardType());
            currentItem.setCurrentRiskLevel(servObjects[i].getCurrentRiskLevel());
            currentItem.setCurrentRiskLevelDesc(servObjects[i].getCurrentRiskLevelDesc());

            resultArray[i] = currentItem;
        }
        return resultArray;
    }

    /**
     * Builds one City per server city, with its ATMs and offices converted by the private helpers.
     * Unlike most array converters here, a null input returns an empty array and not null. ATM or
     * office arrays stay null for a city whose server list is null.
     */
    public static City[] create(CityServ[] servObject){
        if (servObject == null){
            City[] cityArray = {};
            return cityArray;
        }

        City[] cityArray = new City[servObject.length];

        // A separate index is needed because the enhanced for loop does not expose a position; it
        // fills cityArray in input order.
        int i = 0;
        for(CityServ mServObj: servObject){
            City mCity = new City();
            AtmInfo[] atmInfoArray = null;
            AtmInfoServ[] tmpArray = mServObj.getAtmList();
            // Converts the ATMs only when the server sent a list, so a city without ATMs keeps a
            // null array rather than an empty one.
            if(tmpArray != null) {
                atmInfoArray = new AtmInfo[tmpArray.length];
                for(int i2 = 0; i2 < tmpArray.length; i2++){
                    atmInfoArray[i2] = create(tmpArray[i2]);
                }
            }
            OfficeInfo[] officeInfoArray = null;
            OfficeInfoServ[] tmpOfficeInfoArray = mServObj.getOffices();

            // Same rule for offices: a null server list stays null in the model.
            if (tmpOfficeInfoArray != null){
                officeInfoArray = new OfficeInfo[tmpOfficeInfoArray.length];
                for(int i2 = 0; i2 < tmpOfficeInfoArray.length; i2++){
                    officeInfoArray[i2] = create(tmpOfficeInfoArray[i2]);
                }
            }

            mCity.setAtmList(atmInfoArray);
            mCity.setOffices(officeInfoArray);
            mCity.setCityId(mServObj.getCityId());
            // Takes the city name from cityName and falls back to the city field only when
            // cityName is null. For example cityName null and city "X" gives "X"; an empty
            // cityName is kept as it is.
            mCity.setCityName(mServObj.getCityName() == null ? mServObj.getCity() : mServObj.getCityName());

            cityArray[i] = mCity;
            i++;
        }
        return cityArray;
    }

    /**
     * Copies one ATM's address, coordinates, id and service flags. Called only from the city
     * converter, which has already checked that the list exists.
     */
    private static AtmInfo create(AtmInfoServ atmInfoServ){
        AtmInfo mAtmInfo = new AtmInfo();
        mAtmInfo.setAddInfo(atmInfoServ.getAddInfo());
        mAtmInfo.setAddress(atmInfoServ.getAddress());
        mAtmInfo.setChanged(atmInfoServ.getChanged());
        mAtmInfo.setLat(atmInfoServ.getLat());
        mAtmInfo.setLon(atmInfoServ.getLon());
        mAtmInfo.setNid(atmInfoServ.getNid());
        mAtmInfo.setCashIn(atmInfoServ.getCashIn());
        mAtmInfo.setUnsighted(atmInfoServ.getUnsighted());
        return mAtmInfo;
    }

    /**
     * Converts one office with its phones, faxes and working hours. The phone array is read
     * without a null check, so the server must send one, even if empty. Faxes and working hours
     * may be null and then stay null.
     */
    private static OfficeInfo create(OfficeInfoServ officeInfoServ) {
        OfficeInfo mOfficeInfo = new OfficeInfo();

        OfficePhoneServ[] tmpPhones = officeInfoServ.getPhones();
        OfficePhone[] phones = new OfficePhone[tmpPhones.length];
        for(int j = 0; j < tmpPhones.length; j++){
            phones[j] = create(tmpPhones[j]);
        }

        OfficePhoneServ[] tmpFaxes = officeInfoServ.getFaxes();
        OfficePhone[] faxes = null;
        if(tmpFaxes != null) {
            faxes = new OfficePhone[tmpFaxes.length];
            for(int j = 0; j < tmpFaxes.length; j++){
                faxes[j] = create(tmpFaxes[j]);
            }
        }

        TypIbOfficeWorkTimeServ[] tmpWorktime = officeInfoServ.getWorktime();
        OfficeWorkTime[] worktime = null;
        if(tmpWorktime != null) {
            worktime = new OfficeWorkTime[tmpWorktime.length];
            for(int i = 0; i < tmpWorktime.length; i++){
                worktime[i] = create(tmpWorktime[i]);
            }
        }
        mOfficeInfo.setFaxes(faxes);
        mOfficeInfo.setPhones(phones);
        mOfficeInfo.setWorktime(worktime);
        mOfficeInfo.setAddress(officeInfoServ.getAddress());
        // The changed field is set to null whatever the server holds; the server's value is not
        // read here.
        mOfficeInfo.setChanged(null);
        mOfficeInfo.setId(officeInfoServ.getId());
        mOfficeInfo.setLatitude(officeInfoServ.getLatitude());
        mOfficeInfo.setLongitude(officeInfoServ.getLongitude());
        mOfficeInfo.setName(officeInfoServ.getName());
        mOfficeInfo.setImgUrl(officeInfoServ.getImgUrl());
        mOfficeInfo.setStopReason(officeInfoServ.getStopreason());
        mOfficeInfo.setIsWorkingCashDesk(officeInfoServ.getIsWorkingCashDesk());
        mOfficeInfo.setIsWorking(officeInfoServ.getIsWorking());
        return mOfficeInfo;
    }

    /**
     * The OfficeWorkTime constructor takes fifteen positional strings: weekday break end, break
     * start, end, then Saturday's four values, the season and its bounds, the weekday start, and
     * Sunday's four values. Swapping two of them still compiles, so check the constructor's
     * parameter order before editing.
     */
    private static OfficeWorkTime create(TypIbOfficeWorkTimeServ typIbOfficeWorkTimeServ) {
        return new OfficeWorkTime(typIbOfficeWorkTimeServ.getBreakEnd(),
                        typIbOfficeWorkTimeServ.getBreakStart(),
                        typIbOfficeWorkTimeServ.getEndTime(),
                        typIbOfficeWorkTimeServ.getSatBreakEnd(),
                        typIbOfficeWorkTimeServ.getSatBreakStart(),
                        typIbOfficeWorkTimeServ.getSatEndTime(),
                        typIbOfficeWorkTimeServ.getSatStartTime(),
                        typIbOfficeWorkTimeServ.getSeason(),
                        typIbOfficeWorkTimeServ.getSeasonEnd(),
                        typIbOfficeWorkTimeServ.getSeasonStart(),
                        typIbOfficeWorkTimeServ.getStartTime(),
                        typIbOfficeWorkTimeServ.getSunBreakEnd(),
                        typIbOfficeWorkTimeServ.getSunBreakStart(),
                        typIbOfficeWorkTimeServ.getSunEndTime(),
                        typIbOfficeWorkTimeServ.getSunStartTime());
    }

    /**
     * Only the phone number is carried over. The same helper serves both phones and faxes.
     */
    private static OfficePhone create(OfficePhoneServ officePhoneServ){
        OfficePhone mOfficePhone = new OfficePhone();
        mOfficePhone.setPhone(officePhoneServ.getPhone());
        return mOfficePhone;
    }

    /**
     * Copies a payment document field by field. The only conversion is the authorisation rule,
     * which goes through Enums. typIbDocumentsServ must be non-null.
     */
    public static PmtDocument create(TypIbDocumentsServ typIbDocumentsServ) {
        PmtDocument pmtDoc = new PmtDocument();

        // The server's rule value is cast to int because createUserAuthRuleFromServ takes an int
        // code.
        pmtDoc.setUserAuthRule(Enums.createUserAuthRuleFromServ((int)typIbDocumentsServ.getUserAuthRule()));
        pmtDoc.setDateOfExecuting(typIbDocumentsServ.getDateOfExecuting());
        pmtDoc.setCrAcc(typIbDocumentsServ.getCrAcc());
        pmtDoc.setCrAmt(typIbDocumentsServ.getCrAmt());
        pmtDoc.setCrCcy(typIbDocumentsServ.getCrCcy());
        pmtDoc.setCrName(typIbDocumentsServ.getCrName());
        pmtDoc.setDocId(typIbDocumentsServ.getDocId());
        pmtDoc.setDrAcc(typIbDocumentsServ.getDrAcc());
        pmtDoc.setExtRefNo(typIbDocumentsServ.getExtRefNo());
        pmtDoc.setIbUserId(typIbDocumentsServ.getIbUserId());
        pmtDoc.setProcessStatus(typIbDocumentsServ.getProcessStatus());
        pmtDoc.setRemarks(typIbDocumentsServ.getRemarks());
        pmtDoc.setScreenName(typIbDocumentsServ.getScreenName());
        pmtDoc.setStatusDate(typIbDocumentsServ.getStatusDate());
        pmtDoc.setStatusDesc(typIbDocumentsServ.getStatusDesc());
        pmtDoc.setDocType(typIbDocumentsServ.getDocType());
        pmtDoc.setDocTypeDesc(typIbDocumentsServ.getDocTypeDesc());
        pmtDoc.setErrDesc(typIbDocumentsServ.getErrDesc());
        pmtDoc.setUploadType(typIbDocumentsServ.getUploadType());
        pmtDoc.setUploadTypeDesc(typIbDocumentsServ.getUploadTypeDesc());
        pmtDoc.setCanDelete(typIbDocumentsServ.getCanDelete());
        pmtDoc.setErrCode(typIbDocumentsServ.getErrCode());

        return pmtDoc;
    }

    /**
     * Returns null for a null input and otherwise one RateItem per rate, copying the buy, mid and
     * sell rates with their trends, the currency pair, the lot and the time fields.
     */
    public static RateItem[] create(TypRatesServ[] typRatesServs) {
        if (typRatesServs == null)
            return null;

        RateItem[] array = new RateItem[typRatesServs.length];
        for(int i = 0; i < typRatesServs.length; i++) {
            RateItem item = new RateItem();

            TypRatesServ rateServ = typRatesServs[i];

            item.setBuyRate(rateServ.getBuyRate());
            item.setCcy1(rateServ.getCcy1());
            item.setCcy2(rateServ.getCcy2());
            item.setLot(rateServ.getLot());
            item.setMidRate(rateServ.getMidRate());
            item.setModified(rateServ.getModified());
            item.setRateDate(rateServ.getRateDate());
            item.setSellRate(rateServ.getSellRate());
            item.setTimeStamp(rateServ.getTimeStamp());
            item.setTrendBuyRate(rateServ.getTrendBuyRate());
            item.setTrendMidRate(rateServ.getTrendMidRate());
            item.setTrendSellRate(rateServ.getTrendSellRate());

            array[i] = item;
        }
        return array;
    }

    /**
     * Builds the logged-in user's model. Each customer is converted with the whole user response
     * passed along, so that customer's menu can list the other customers. After that the code
     * makes sure some customer is marked as main. The user settings go through the private
     * settings converter, which returns null for missing settings.
     */
    public static UserInfo create(TypIbUserInfoServ userInfoServ){
        UserInfo mUserInfo = new UserInfo();

        List<SypksCustQueryCustomerServ> tmpArr = userInfoServ.getCustomer();
        // With a null customer list the setter is not called, so the customer array keeps whatever
        // UserInfo starts with and the main-customer step below is skipped.
        if(tmpArr != null) {
            UserInfoCust[] customer = new UserInfoCust[tmpArr.size()];
            for(int i = 0; i < tmpArr.size(); i++){
                customer[i] = create(tmpArr.get(i), userInfoServ);
            }
            mUserInfo.setCustomer(customer);
        }
        // When no customer is flagged as main, the first one becomes the main customer
        if(mUserInfo.getCustomer() != null && mUserInfo.getCustomer().length > 0) {
            // Scans for any customer already flagged. If several are flagged, all keep the flag;
            // the first one only gets it when none has it. For example, two customers with
            // mainCustomer "0" and "2" end with the first marked main.
            boolean isMainCustomerExists = false;
            UserInfoCust[] customers = mUserInfo.getCustomer();
            for(UserInfoCust cus:customers) {
                if(cus.isMainCustomer()) {
                    isMainCustomerExists = true;
                    break;
                }
            }
            if(!isMainCustomerExists) {
                mUserInfo.getCustomer()[0].setMainCustomer(true);
            }
        }

        mUserInfo.setIbUserId(String.valueOf(userInfoServ.getIbUserId()));
        mUserInfo.setMessage(userInfoServ.getMessage());
        // The terms value is cast to int to match the model setter.
        mUserInfo.setTermsCond((int)userInfoServ.getTermsCond());
        mUserInfo.setSetting(create(userInfoServ.getSetting()));
        mUserInfo.setMwInfo(userInfoServ.getMwInfo());
        mUserInfo.setMwReload(userInfoServ.getMwReload());
        mUserInfo.setUtilityPaymentAccepted(userInfoServ.getUtilityPaymentsAccepted());
        mUserInfo.setAppRateEnable(userInfoServ.getAppRateEnable());
        mUserInfo.setAppUpdateModalEnbl(userInfoServ.getAppUpdateModalEnbl());
        // True only for exactly "Y" (case-sensitive). Putting the literal first makes a null value
        // give false instead of throwing. The raw string is also kept on the next line.
        mUserInfo.setMigratedNewDesign("Y".equals(userInfoServ.getUserNewMobileDesign()));
        mUserInfo.setUserNewMobileDesign(userInfoServ.getUserNewMobileDesign());

        return mUserInfo;
    }

    /**
     * Matched with equals against the server's mainCustomer string, so only exactly "1" marks a
     * customer as main.
     */
    private static final String CUST_MAIN_CUSTOMER = "1";

    /**
     * Compared without regard to case against the server's activeBanking value, both when the
     * customer flag is set and when the PAYMENT button is added to the menu.
     */
    private static final String CUST_ACTIVE_BANKING = "ACTIVE";

    /**
     * Converts server settings into the model and returns null for null. Two int fields become
     * booleans with different rules, shown on their lines; the rest are copied as they are.
     */
    private static TypUserSetting create(TypUserSettingServ typUserSettingServ) {
        if(typUserSettingServ == null) {
            return null;
        }
        TypUserSetting mTypUserSetting = new TypUserSetting();

        mTypUserSetting.setActionId(typUserSettingServ.getActionId());
        // True only when the server sends 0, so 1, 2 or any other value gives false.
        mTypUserSetting.setActivePassiveBanking(typUserSettingServ.getActivePassiveBanking() == 0);
        mTypUserSetting.setDeviceId(typUserSettingServ.getDeviceId());
        mTypUserSetting.setLanguage(typUserSettingServ.getLanguage());
        mTypUserSetting.setPasswordAuthorization(typUserSettingServ.getPasswordAuthorization());
        // True only for exactly 1, so 0 or 2 give false.
        mTypUserSetting.setSaveUsernameLogon(typUserSettingServ.getSaveUsernameLogon() == 1);
        mTypUserSetting.setSessionTimeOut(typUserSettingServ.getSessionTimeOut());
        mTypUserSetting.setShowAvlBal(typUserSettingServ.getShowAvlBal());
        mTypUserSetting.setMwDefaultCard(typUserSettingServ.getMwDefaultCard());
        mTypUserSetting.setMwPasswordAuth(typUserSettingServ.getMwPasswordAuthorization());
        mTypUserSetting.setDfltLoginType(typUserSettingServ.getDfltLoginType());
        mTypUserSetting.setAuth3dCard(typUserSettingServ.getAuth3dCard());

        return mTypUserSetting;
    }

    /**
     * Turns the model's settings back into the server form, reversing the boolean mappings. A
     * server value of 5 for active/passive banking is read as false and written back as 1, so a
     * round trip reduces both flags to 0 and 1. The MW default card and MW password fields, which
     * the forward conversion reads, are not written here.
     */
    public static TypUserSettingServ create(TypUserSetting typUserSetting){
        TypUserSettingServ mTypUserSettingServ = new TypUserSettingServ();

        mTypUserSettingServ.setActionId(typUserSetting.getActionId());
        // Reverse of the read mapping: true is written as 0 and false as 1.
        mTypUserSettingServ.setActivePassiveBanking(typUserSetting.isActivePassiveBanking() ? 0 : 1);
        mTypUserSettingServ.setAuth3dCard(typUserSetting.getAuth3dCard());
        mTypUserSettingServ.setDeviceId(typUserSetting.getDeviceId());
        mTypUserSettingServ.setLanguage(typUserSetting.getLanguage());
        mTypUserSettingServ.setPasswordAuthorization(typUserSetting.getPasswordAuthorization());
        mTypUserSettingServ.setDfltLoginType(typUserSetting.getDfltLoginType());
        mTypUserSettingServ.setSaveUsernameLogon(typUserSetting.isSaveUsernameLogon() ? 1 : 0);
        mTypUserSettingServ.setSessionTimeOut(typUserSetting.getSessionTimeOut());
        // showAvlBal is cast to int to fit the server field.
        mTypUserSettingServ.setShowAvlBal((int)typUserSetting.getShowAvlBal());

        return mTypUserSettingServ;
    }

    /**
     * Builds one customer with its accounts and its own menu. getMainCustomer is called without a
     * null check, so the server must always send it. activeBanking, by contrast, is checked for
     * null, and a missing value gives false.
     */
    private static UserInfoCust create(SypksCustQueryCustomerServ customerServ, TypIbUserInfoServ userInfoServ) {
        UserInfoCust mUserInfoCust = new UserInfoCust();

        List<SypksCustQueryAccountServ> tmpAccServ = customerServ.getAccount();
        UserInfoCustAcc[] tmpAccount = null;
        // A null account list leaves the customer with a null account array rather than an empty
        // one.
        if(tmpAccServ != null) {
            tmpAccount = new UserInfoCustAcc[tmpAccServ.size()];
            for(int i = 0; i < tmpAccServ.size(); i++){
                tmpAccount[i] =  create(tmpAccServ.get(i));
            }
        }
        mUserInfoCust.setAccount(tmpAccount);
        mUserInfoCust.setAddress(customerServ.getAddress());
        mUserInfoCust.setCustomerNo(customerServ.getCustomerNo());
        mUserInfoCust.setEgn(customerServ.getEgn());
        mUserInfoCust.setBulstat(customerServ.getBulstat());
        mUserInfoCust.setFullName(customerServ.getFullName());
        mUserInfoCust.setFullNameCyrillic(customerServ.getFullNameCyrillic());
        mUserInfoCust.setIbCustomerId(String.valueOf(customerServ.getIbCustomerId()));
        // Exact match against CUST_MAIN_CUSTOMER; any other value, including " 1", gives false.
        mUserInfoCust.setMainCustomer(customerServ.getMainCustomer().equals(CUST_MAIN_CUSTOMER));
        mUserInfoCust.setCustomerType(customerServ.getCustomerType());
        mUserInfoCust.setPhoneNum(customerServ.getPhoneNum());
        mUserInfoCust.setSystemDate(customerServ.getSystemDate());

        // Each customer gets its own MenuData, built with that customer as the profile at the top
        // and the others as its children.
        mUserInfoCust.setMenu(create(customerServ.getMenu(), customerServ, userInfoServ));

        mUserInfoCust.setEmail(customerServ.getEmail());
        mUserInfoCust.setIdentNo(customerServ.getIdentNo());
        mUserInfoCust.setIdentStartTime(customerServ.getIdentStartTime());
        mUserInfoCust.setIdentEndTime(customerServ.getIdentEndTime());
        mUserInfoCust.setIdentIssuedBy(customerServ.getIdentIssuedBy());
        mUserInfoCust.setRoleName(customerServ.getRoleName());
        mUserInfoCust.setLnc(customerServ.getLnc());
        mUserInfoCust.setResident(customerServ.getResident());
        mUserInfoCust.setCurrCustomer(customerServ.getCurrCustomer());
        // The active banking value is checked for null before comparing, so a missing value gives
        // false.
        mUserInfoCust.setActiveBanking(customerServ.getActiveBanking() != null && customerServ.getActiveBanking().equalsIgnoreCase(CUST_ACTIVE_BANKING));
        return mUserInfoCust;
    }

    /**
     * Maps a server menu item name to a pair of drawable resource ids. Besides supplying icons, it
     * acts as the list of items the main menu shows: children whose names are not keys here are
     * not added under their section. A new server menu item therefore needs an entry here before
     * it appears.
     */
    private static final Map<String, Pair<Integer, Integer>> MENU_IMG_MAP;

    static {
        // The map is filled in a local HashMap and only then wrapped read-only, so later put calls
        // on MENU_IMG_MAP throw UnsupportedOperationException. Several keys share the same pair of
        // drawables.
        Map<String, Pair<Integer, Integer>> map = new HashMap<>();
        map.put("LOGIN", new Pair<>(R.drawable.ic_drawer_1_normal, R.drawable.ic_drawer_1_active));
        map.put("LOGIN_SEC_CODE", new Pair<>(R.drawable.ic_drawer_1_normal, R.drawable.ic_drawer_1_active));
        map.put("DASHBOARD", new Pair<>(R.drawable.ic_drawer_1_normal, R.drawable.ic_drawer_1_active));
        map.put("ACC_QUERY", new Pair<>(R.drawable.ic_drawer_2_normal, R.drawable.ic_drawer_2_active));
        map.put("DEP_QUERY", new Pair<>(R.drawable.ic_drawer_3_normal, R.drawable.ic_drawer_3_active));
        map.put("CUST_QUERY", new Pair<>(R.drawable.ic_drawer_1_normal, R.drawable.ic_drawer_1_active));
        map.put("INV_QUERY", new Pair<>(R.drawable.ic_investment_icon_grey, R.drawable.ic_investment_icon_active));
        map.put("CARD_INFO", new Pair<>(R.drawable.ic_drawer_4_normal, R.drawable.ic_drawer_4_active));
        map.put("DOC_PEND", new Pair<>(R.drawable.ic_drawer_5_normal, R.drawable.ic_drawer_5_active));
        map.put("DOC_ORDER", new Pair<>(R.drawable.ic_drawer_6_normal, R.drawable.ic_drawer_6_active));
        map.put("CARD_AUTH_LIMIT", new Pair<>(R.drawable.ic_drawer_1_normal, R.drawable.ic_drawer_1_active));
        map.put("CARD_AUTH_DATE", new Pair<>(R.drawable.ic_drawer_1_normal, R.drawable.ic_drawer_1_active));
        map.put("ACC_STMT", new Pair<>(R.drawable.ic_drawer_1_normal, R.drawable.ic_drawer_1_active));
        map.put("PROXY", new Pair<>(R.drawable.ic_drawer_7_normal, R.drawable.ic_drawer_7_active));
        map.put("SAVE_BEN", new Pair<>(R.drawable.ic_drawer_8_normal, R.drawable.ic_drawer_8_active));
        map.put("MSG", new Pair<>(R.drawable.ic_drawer_9_normal, R.drawable.ic_drawer_9_active));
        map.put("OFS_QUERY", new Pair<>(R.drawable.ic_drawer_10_normal, R.drawable.ic_drawer_10_active));
        map.put("ATM_QUERY", new Pair<>(R.drawable.ic_drawer_11_normal, R.drawable.ic_drawer_11_active));
        map.put("EX_RATE", new Pair<>(R.drawable.ic_drawer_12_normal, R.drawable.ic_drawer_12_active));
        map.put("MOB_NEWS", new Pair<>(R.drawable.ic_drawer_13_normal, R.drawable.ic_drawer_13_active));
        map.put("START_QUERY", new Pair<>(R.drawable.ic_drawer_13_normal, R.drawable.ic_drawer_13_active));
        map.put("MOB_OFFERS", new Pair<>(R.drawable.ic_drawer_14_normal, R.drawable.ic_drawer_14_active));
        map.put("HELP", new Pair<>(R.drawable.ic_drawer_15_normal, R.drawable.ic_drawer_15_active));
        map.put("ACOP", new Pair<>(R.drawable.ic_drawer_1_normal, R.drawable.ic_drawer_1_active));

        map.put("PAYMENT", new Pair<>(R.drawable.ic_drawer_5_normal, R.drawable.ic_drawer_5_active));
        map.put("SETTINGS", new Pair<>(R.drawable.ic_drawer_17_normal, R.drawable.ic_drawer_17_active));
        map.put("LOGIN_TERMS", new Pair<>(R.drawable.ic_drawer_5_normal, R.drawable.ic_drawer_5_active));
        map.put("EXIT", new Pair<>(R.drawable.ic_drawer_18_normal, R.drawable.ic_drawer_18_active));

        map.put("NFC_PAYMENT", new Pair<>(R.drawable.ic_drawer_19_normal, R.drawable.ic_drawer_19_active));
        map.put("NOTIFICATIONS", new Pair<>(R.drawable.ic_drawer_20_normal, R.drawable.ic_drawer_20_active));
        map.put("UTILITY_PMNT", new Pair<>(R.drawable.ic_communal, R.drawable.ic_communal));
        map.put("MESSAGES", new Pair<>(R.drawable.ic_drawer_9_normal, R.drawable.ic_drawer_9_active));
        map.put("CONTACTS", new Pair<>(R.drawable.ic_drawer_15_normal, R.drawable.ic_drawer_15_active));
        map.put("CASH_REQ", new Pair<>(R.drawable.ic_drawer_21_active, R.drawable.ic_drawer_21_active));
        map.put("CARD_REQ", new Pair<>(R.drawable.ic_drawer_4_normal, R.drawable.ic_drawer_4_active));
        map.put("BANK_PACK_REQ", new Pair<>(R.drawable.ic_car_menu, R.drawable.ic_action_name));
        map.put("INSTANT_DB_REQ", new Pair<>(R.drawable.ic_car_menu, R.drawable.ic_action_name));
        map.put("CURRENCY_EXCHANGE", new Pair<>(R.drawable.ic_drawer_22_active, R.drawable.ic_drawer_22_active));
        map.put("RATE_NEGOTIATION", new Pair<>(R.drawable.ic_drawer_23_active, R.drawable.ic_drawer_23_active));

        map.put("MARKETPLACE2", new Pair<>(R.drawable.ic_basket_inactive_green_mark, R.drawable.ic_basket_active_green_mark));
        map.put("TRANSPORT_SERVICES", new Pair<>(R.drawable.ic_transport_services_default, R.drawable.ic_transport_services_selected));
        map.put("SCAN_QR_CODE", new Pair<>(R.drawable.qr_code_menu, R.drawable.qr_code_menu));
        map.put("OPEN_INVESTMENT", new Pair<>(R.drawable.ic_drawer_1_normal, R.drawable.ic_drawer_1_active));

        // Collections.unmodifiableMap returns a read-only view; the local map is not reachable
        // anywhere else, so the contents are fixed after class initialisation.
        MENU_IMG_MAP = Collections.unmodifiableMap(map);
    }

    private static final String CUST_PASSIVE_BANKING = "PASSIVE";

    /**
     * Returns null for any name that is not a key. Every caller that reads a field of the result
     * without checking must already know the name is in MENU_IMG_MAP.
     */
    private static Pair<Integer, Integer> getMenuImpMap(String s) {
        return MENU_IMG_MAP.get(s);
    }

    /**
     * Builds the public menu: with no customer and no user info, the ADDITIONAL section is skipped
     * and a public header with an EXIT button is put at the top instead of a profile.
     */
    public static MenuData create(SytyPlMenuServ sytyPlMenuServ){
        return create(sytyPlMenuServ, null, null);
    }

    /**
     * Walks the top-level sections of the server menu and, for each section, collects mapped
     * children into a list that becomes either a header with flat rows or a single expandable
     * root. On the way it copies children of named sections into side lists (settings,
     * marketplace, account opening, services and others) and sets three flags. Finally it puts a
     * profile or public header at the front. Side lists are filled in server order; the MenuData
     * constructor receives all of them.
     */
    public static MenuData create(SytyPlMenuServ sytyPlMenuServ, SypksCustQueryCustomerServ customerServ, TypIbUserInfoServ userInfoServ){
        // The capacity is only a starting size for the list; headers and extra rows may exceed it
        // and the list grows as needed.
        List<MenuElement> menuList = new ArrayList<>(sytyPlMenuServ.getChild().size() + 1);
        List<MenuElement> mListSettings = new ArrayList<>();
        List<MenuElement> mListMarketplace = new ArrayList<>();
        List<MenuElement> mListAcop = new ArrayList<>();
        List<MenuElement> mListMarketplace2 = new ArrayList<>();
        List<MenuElement> mListServices = new ArrayList<>();
        List<MenuElement> mListBankProducts = new ArrayList<>();
        List<MenuElement> mListTransport = new ArrayList<>();
        List<MenuElement> mListAccounts = new ArrayList<>();
        List<MenuElement> mListCards = new ArrayList<>();
        List<MenuElement> mListUserProfile= new ArrayList<>();
        List<MenuElement> mListUserProfileTop= new ArrayList<>();
        List<MenuElement> mListPayments= new ArrayList<>();
        // These flags are set only when the matching item name is both sent by the server and
        // present in MENU_IMG_MAP.
        boolean mIsAcopMenuEnabled  = false;
        boolean mIsOpenDepositMenuEnabled  = false;

        boolean mIsOpenInvestmentMenuEnabled = false;

        for(SytyPlMenu2Serv mMenu2 : sytyPlMenuServ.getChild()) {
            // The skip needs both arguments to be null; a call with only one of them null still
            // keeps ADDITIONAL.
            if(customerServ == null && userInfoServ == null && mMenu2.getMenuName().equals(MENU_ADDITIONAL_SECTION)) {
                continue;
            }
            List<MenuElement> mMenuList2 = null;
            if(mMenu2.getChild() != null) {
                // Logs at info level the name of each section that has children.
                Log.i("menuesasdf", mMenu2.getMenuName());

                // USER_PROFILE children are copied without consulting the icon map. They still go
                // through the general loop below, so a USER_PROFILE child with a map entry also
                // appears in the section's menu.
                if (mMenu2.getMenuName().equals("USER_PROFILE")) {
                    for (SytyPlMenu3Serv mMenu3 : mMenu2.getChild()) {
                        mListUserProfile.add(new MenuChild(mMenu3.getMenuName(), 1,1,mMenu3.getMenuDesc()));
                    }

                }

                if (mMenu2.getMenuName().equals("USER_PROFILE_TOP")) {
                    for (SytyPlMenu3Serv mMenu3 : mMenu2.getChild()) {
                        mListUserProfileTop.add(new MenuChild(mMenu3.getMenuName(), 1,1,mMenu3.getMenuDesc()));
                    }

                }

                // The general pass over the section's children. The checks below are independent
                // if blocks, not an else chain, so one child can land in several lists.
                for (SytyPlMenu3Serv mMenu3 : mMenu2.getChild()) {

                        // An ACOP child adds two entries to the account opening list: ACOP itself
                        // with the server description, and ACOP_DEPOSIT_ID with the fixed label
                        // "Deposit opening". Both reuse ACOP's icons.
                        if (mMenu3 != null && mMenu3.getMenuName().equals("ACOP")) {
                            mListAcop.add(new MenuChild(mMenu3.getMenuName(), getMenuImpMap(mMenu3.getMenuName()).t, getMenuImpMap(mMenu3.getMenuName()).u, mMenu3.getMenuDesc()));
                        }

                        if (mMenu3 != null && mMenu3.getMenuName().equals("ACOP")) {
                            mListAcop.add(new MenuChild("ACOP_DEPOSIT_ID", getMenuImpMap(mMenu3.getMenuName()).t, getMenuImpMap(mMenu3.getMenuName()).u,"Deposit opening"));
                        }

                        // CARD_REQ also goes into the account opening list, with the server's
                        // description.
                        if (mMenu3 != null && mMenu3.getMenuName().equals("CARD_REQ")) {
                            mListAcop.add(new MenuChild(mMenu3.getMenuName(), getMenuImpMap(mMenu3.getMenuName()).t, getMenuImpMap(mMenu3.getMenuName()).u,mMenu3.getMenuDesc()));
                        }


                        // One BANK_PACK_REQ child expands into five fixed entries (bank packages,
                        // consumer loan, mortgage loan, overdraft and overdraft express), all with
                        // BANK_PACK_REQ's icons and fixed English labels.
                        if (mMenu3 != null && mMenu3.getMenuName().equals("BANK_PACK_REQ")) {

                            mListAcop.add(new MenuChild(mMenu3.getMenuName(), getMenuImpMap(mMenu3.getMenuName()).t, getMenuImpMap(mMenu3.getMenuName()).u,"Bank packages"));
                            mListAcop.add(new MenuChild("CONSUMER_LOAN", getMenuImpMap(mMenu3.getMenuName()).t, getMenuImpMap(mMenu3.getMenuName()).u,"Consumer loan"));
                            mListAcop.add(new MenuChild("MORTGAGE_LOAN", getMenuImpMap(mMenu3.getMenuName()).t, getMenuImpMap(mMenu3.getMenuName()).u,"Mortgage loan"));
                            mListAcop.add(new MenuChild("OVERDRAFT", getMenuImpMap(mMenu3.getMenuName()).t, getMenuImpMap(mMenu3.getMenuName()).u,"Overdraft"));
                            mListAcop.add(new MenuChild("OVERDRAFT_EXPRESS", getMenuImpMap(mMenu3.getMenuName()).t, getMenuImpMap(mMenu3.getMenuName()).u,"Overdraft Express"));
                        }

                        // From here on only children that have an icon entry are handled; others
                        // are left out of the section's own menu.
                        if (getMenuImpMap(mMenu3.getMenuName()) != null) {

                            // ACOP, CARD_REQ and OPEN_INVESTMENT only set their flags and are not
                            // added to the section list, so they do not show as rows under their
                            // section. CARD_REQ sets the open-deposit flag.
                            if(mMenu3.getMenuName().equals("ACOP")) {
                                mIsAcopMenuEnabled = true;
                            } else if(mMenu3.getMenuName().equals("CARD_REQ")) {
                                mIsOpenDepositMenuEnabled = true;
                            } else if(mMenu3.getMenuName().equals("OPEN_INVESTMENT")) {
                                mIsOpenInvestmentMenuEnabled  = true;

                            } else if(mMenu3.getMenuName().equals("NFC_PAYMENT")){
                                if(ConfigBeans.getInstance().mwSupportDevice()) {
                                    if (mMenuList2 == null) mMenuList2 = new ArrayList<>();
                                    mMenuList2.add(new MenuChild(mMenu3.getMenuName(), getMenuImpMap(mMenu3.getMenuName()).t, getMenuImpMap(mMenu3.getMenuName()).u, mMenu3.getMenuDesc()));
                                }
                            } else {
                                // The list is created on first use, so a section with no mapped
                                // children keeps null, and that null selects the single-root
                                // layout below.
                                if (mMenuList2 == null) {
                                    mMenuList2 = new ArrayList<>();
                                }
                                mMenuList2.add(new MenuChild(mMenu3.getMenuName(), getMenuImpMap(mMenu3.getMenuName()).t, getMenuImpMap(mMenu3.getMenuName()).u, mMenu3.getMenuDesc()));
                            }

                            // The fourth-level children of SETTINGS go to the settings list with
                            // SETTINGS' icons; their own names are not looked up in the map.
                            // mMenu3.getChild() must be non-null here.
                            if (mMenu3.getMenuName().equals("SETTINGS")) {
                                for (SytyPlMenu3Serv mMenuChild4 : mMenu3.getChild()) {
                                    mListSettings.add(new MenuChild(mMenuChild4.getMenuName(), getMenuImpMap(mMenu3.getMenuName()).t, getMenuImpMap(mMenu3.getMenuName()).u, mMenuChild4.getMenuDesc()));
                                }
                            }

                            // Each MARKETPLACE2 child is added to both marketplace lists with
                            // MARKETPLACE2's icons.
                            if (mMenu3.getMenuName().equals("MARKETPLACE2")) {

                                for (SytyPlMenu3Serv mMenuChild4 : mMenu3.getChild()) {
                                    mListMarketplace.add(new MenuChild(mMenuChild4.getMenuName(), getMenuImpMap(mMenu3.getMenuName()).t, getMenuImpMap(mMenu3.getMenuName()).u, mMenuChild4.getMenuDesc()));
                                    mListMarketplace2.add(new MenuChild(mMenuChild4.getMenuName(), getMenuImpMap(mMenu3.getMenuName()).t, getMenuImpMap(mMenu3.getMenuName()).u, mMenuChild4.getMenuDesc()));
                                }
                            }

                            // TRANSPORT_SERVICES children join only the first marketplace list,
                            // after or before the MARKETPLACE2 children depending on the order the
                            // server sends them.
                            if (mMenu3.getMenuName().equals("TRANSPORT_SERVICES")) {

                                for (SytyPlMenu3Serv mMenuChild4 : mMenu3.getChild()) {
                                    mListMarketplace.add(new MenuChild(mMenuChild4.getMenuName(), getMenuImpMap(mMenu3.getMenuName()).t, getMenuImpMap(mMenu3.getMenuName()).u, mMenuChild4.getMenuDesc()));

                                }
                            }

                        }
                }
            }

            // A section with mapped children that is not marked expanded "1" becomes a header
            // followed by one flat row per child; otherwise it becomes one root holding the child
            // list, which may be null. For example, with two mapped children, expanded "0" gives
            // three entries and expanded "1" gives one root with two children. getExpanded is read
            // only when the list is non-null, because && stops first.
            if(mMenuList2 != null && !mMenu2.getExpanded().equals("1")) {
                menuList.add(new MenuHeader(mMenu2.getMenuName(), -1, -1, mMenu2.getMenuDesc()));
                for(MenuElement menuElement : mMenuList2) {
                    // Rows whose names lack an icon entry are skipped; every name placed in
                    // mMenuList2 above already passed that lookup.
                    if(getMenuImpMap(menuElement.getStringId()) == null) continue;
                    // Flat rows have no children, which is why null is passed.
                    menuList.add(new MenuRoot(menuElement.getStringId(), getMenuImpMap(menuElement.getStringId()).t, getMenuImpMap(menuElement.getStringId()).u, menuElement.getName(), null));
                }

            } else {
                // The -1 values are passed where the other constructors take the icon ids from
                // MENU_IMG_MAP.
                menuList.add(new MenuRoot(mMenu2.getMenuName(), -1, -1, mMenu2.getMenuDesc(),mMenuList2));
            }


            // SERVICES children are copied in full into their list, whatever the icon map says.
            // This block and the next ones read mMenu2.getChild() without a null check, so a
            // section with one of these names must arrive with children.
            if (mMenu2.getMenuName().equals("SERVICES")) {
                for(SytyPlMenu3Serv mMenuChild : mMenu2.getChild()) {
                    mListServices.add(new MenuChild(mMenuChild.getMenuName(),1,1,mMenuChild.getMenuDesc()));
                }
            }

            // BANK_PRODUCTS children are copied in full, without consulting the icon map.
            if (mMenu2.getMenuName().equals("BANK_PRODUCTS")) {
                for(SytyPlMenu3Serv mMenuChild : mMenu2.getChild()) {
                    mListBankProducts.add(new MenuChild(mMenuChild.getMenuName(),1,1,mMenuChild.getMenuDesc()));
                }
            }

            // TRANSPORT children are copied in full, without consulting the icon map.
            if (mMenu2.getMenuName().equals("TRANSPORT")) {
                for(SytyPlMenu3Serv mMenuChild : mMenu2.getChild()) {
                    mListTransport.add(new MenuChild(mMenuChild.getMenuName(),1,1,mMenuChild.getMenuDesc()));
                }
            }

            // ACCOUNTS children are copied in full, without consulting the icon map.
            if (mMenu2.getMenuName().equals("ACCOUNTS")) {
                for(SytyPlMenu3Serv mMenuChild : mMenu2.getChild()) {
                    mListAccounts.add(new MenuChild(mMenuChild.getMenuName(),1,1,mMenuChild.getMenuDesc()));
                }
            }

            // CARDS children are copied in full, without consulting the icon map.
            if (mMenu2.getMenuName().equals("CARDS")) {
                for(SytyPlMenu3Serv mMenuChild : mMenu2.getChild()) {
                    mListCards.add(new MenuChild(mMenuChild.getMenuName(),1,1,mMenuChild.getMenuDesc()));
                }
            }

            // PAYMENTS children are copied in full, without consulting the icon map.
            if (mMenu2.getMenuName().equals("PAYMENTS")) {
                for(SytyPlMenu3Serv mMenuChild : mMenu2.getChild()) {
                    mListPayments.add(new MenuChild(mMenuChild.getMenuName(),1,1,mMenuChild.getMenuDesc()));
                }
            }

        }

        // For a customer, the first entry becomes that customer's profile, and the other customers
        // of the same user become its children so the user can switch between them. userInfoServ
        // must be non-null whenever customerServ is, because its customer list is read here.
        if(customerServ != null) {
            MenuElementProfile menuProfile = new MenuElementProfile(customerServ.getIbCustomerId(), customerServ.getFullNameLocalized(), customerServ.getSystemDate());

            List<MenuElement> profileChildren = null;
            for(SypksCustQueryCustomerServ otherCustomer : userInfoServ.getCustomer()) {
                // The current customer is recognised with equals, so if the server customer type
                // compares by identity only the same object is skipped.
                if(otherCustomer.equals(customerServ)) continue;

                if(profileChildren == null) {
                    // Created only when a second customer exists, so a user with a single customer
                    // gets null children instead of an empty list.
                    profileChildren = new ArrayList<>(userInfoServ.getCustomer().size() - 1);
                }
                // Every child profile carries the current customer's system date, not its own.
                profileChildren.add(new MenuElementProfile(otherCustomer.getIbCustomerId(), otherCustomer.getFullNameLocalized(), customerServ.getSystemDate()));
            }

            menuProfile.setChildren(profileChildren);

            menuList.add(0, menuProfile);

            // Active-banking customers get a PAYMENT button at index 1, right after the profile.
            // Unlike the customer flag, this reads getActiveBanking without a null check, so the
            // value must be present.
            if(customerServ.getActiveBanking().equalsIgnoreCase(CUST_ACTIVE_BANKING)) {
                menuList.add(1, new MenuElementButton("PAYMENT", ExpandableMenuAdapter.RowType.MENU_PAYMENT));
            }

        } else {
            // The public menu starts with an empty-titled public header and an EXIT button whose
            // row type is the public login row.
            menuList.add(0, new MenuElementPublicHeader(""));
            menuList.add(1, new MenuElementButton("EXIT", ExpandableMenuAdapter.RowType.MENU_PUBLIC_LOGIN));
        }

        // The MenuData constructor is positional: the second marketplace list is passed third and
        // the first one much later, and swapping lists of the same type still compiles.
        return new MenuData(menuList, mListSettings, mListMarketplace2, mListAcop, mIsAcopMenuEnabled, mIsOpenDepositMenuEnabled, mIsOpenInvestmentMenuEnabled
        , mListMarketplace, mListServices, mListBankProducts, mListTransport, mListUserProfile, mListUserProfileTop, mListAccounts, mListCards, mListPayments);
    }

    /**
     * Copies one account's identifiers, currency, branch, role, category and default flag.
     */
    private static UserInfoCustAcc create(SypksCustQueryAccountServ sypksCustQueryAccountServ) {
        UserInfoCustAcc mUserInfoCustAcc = new UserInfoCustAcc();
        mUserInfoCustAcc.setAcDesc(sypksCustQueryAccountServ.getAcDesc());
        mUserInfoCustAcc.setBranchCode(sypksCustQueryAccountServ.getBranchCode());
        mUserInfoCustAcc.setBranchDesc(sypksCustQueryAccountServ.getBranchDesc());
        mUserInfoCustAcc.setCcy(sypksCustQueryAccountServ.getCcy());
        mUserInfoCustAcc.setCustAcNo(sypksCustQueryAccountServ.getCustAcNo());
        mUserInfoCustAcc.setIbanAcNo(sypksCustQueryAccountServ.getIbanAcNo());
        mUserInfoCustAcc.setIbRoleId(sypksCustQueryAccountServ.getIbRoleId());
        mUserInfoCustAcc.setAcDescUser(sypksCustQueryAccountServ.getAcDescUser());
        mUserInfoCustAcc.setIbAccId(sypksCustQueryAccountServ.getIbAccId());
        mUserInfoCustAcc.setCategory(sypksCustQueryAccountServ.getCategory());
        mUserInfoCustAcc.setDefaultAccount(sypksCustQueryAccountServ.getDefaultAccount());
        return mUserInfoCustAcc;
    }

    /**
     * Builds the MW account balance. The statement and card lists are converted first by the list
     * helpers, which turn a null server list into an empty one. The long constructor call is
     * positional, so the order of the arguments must match the BalCustAccMw constructor.
     */
    public static BalCustAccMw create(SytyBalCustAccMwServ sytyBalCustAccMwServ) {
        List<BalCustStmt> balCustStmt = create(sytyBalCustAccMwServ.getStmt());
        List<CardData> balCustAccMw = createCard(sytyBalCustAccMwServ.getCards());

        return new BalCustAccMw(sytyBalCustAccMwServ.getAcDesc(),
                                sytyBalCustAccMwServ.getAcOpenDate(),
                                sytyBalCustAccMwServ.getAccStatus(),
                                sytyBalCustAccMwServ.getAccountClass(),
                                sytyBalCustAccMwServ.getAcyAccruedCrIc(),
                                sytyBalCustAccMwServ.getAcyAccruedDrIc(),
                                sytyBalCustAccMwServ.getAcyAvlBal(),
                                sytyBalCustAccMwServ.getAcyBlockedAmount(),
                                sytyBalCustAccMwServ.getAcyBlockedAmtCms(),
                                sytyBalCustAccMwServ.getAcyCurrBalance(),
                                sytyBalCustAccMwServ.getAcyMtdToverCr(),
                                sytyBalCustAccMwServ.getAcyMtdToverDr(),
                                sytyBalCustAccMwServ.getAcyOpeningBal(),
                                sytyBalCustAccMwServ.getAcyTodayToverCr(),
                                sytyBalCustAccMwServ.getAcyTodayToverDr(),
                                sytyBalCustAccMwServ.getAcyYtdToverCr(),
                                sytyBalCustAccMwServ.getAcyYtdToverDr(),
                                sytyBalCustAccMwServ.getBlockdetails(),
                                sytyBalCustAccMwServ.getBlockedAmount(),
                                sytyBalCustAccMwServ.getBranchCode(),
                                sytyBalCustAccMwServ.getCardAccount(),
                                sytyBalCustAccMwServ.getCardType(),
                                balCustAccMw,
                                sytyBalCustAccMwServ.getCategory(),
                                sytyBalCustAccMwServ.getCcy(),
                                sytyBalCustAccMwServ.getCustAcNo(),
                                sytyBalCustAccMwServ.getDateLastCr(),
                                sytyBalCustAccMwServ.getDateLastDr(),
                                sytyBalCustAccMwServ.getDescription(),
                                sytyBalCustAccMwServ.getDrIntDue(),
                                sytyBalCustAccMwServ.getIban(),
                                sytyBalCustAccMwServ.getMaturityDate(),
                                sytyBalCustAccMwServ.getMinimumbalance(),
                                sytyBalCustAccMwServ.getNextEmi(),
                                sytyBalCustAccMwServ.getNextPaymentDate(),
                                balCustStmt,
                                sytyBalCustAccMwServ.getTodLimit(),
                                sytyBalCustAccMwServ.getTodLimitEndDate(),
                                sytyBalCustAccMwServ.getTodLimitStartDate(),
                                sytyBalCustAccMwServ.getUnusedOverdraft(),
                                sytyBalCustAccMwServ.getValueDate(),
                                sytyBalCustAccMwServ.getUsedOverdraft(),
                                sytyBalCustAccMwServ.getLcyAvlBal(),
                                sytyBalCustAccMwServ.getLcyCurrBalance()
        );
    }

    /**
     * Returns null for null. Otherwise it builds the customer balance with account, category,
     * currency and statement lists that are never null: each starts empty and is filled only when
     * the server list exists.
     */
    public static BalCustMain create(SytyBalCustMainServ sytyBalCustMainServ) {
        if (sytyBalCustMainServ == null)
            return null;

        BalCustMain sytyBalCustMain = new BalCustMain();
        sytyBalCustMain.setBal(sytyBalCustMainServ.getBal());
        sytyBalCustMain.setCcy(sytyBalCustMainServ.getCcy());
        sytyBalCustMain.setIbCustId(sytyBalCustMainServ.getIbCustId());
        sytyBalCustMain.setIbUserId(sytyBalCustMainServ.getIbUserId());
        List<SytyBalCustAccServ> sytyBalCustAccServs = sytyBalCustMainServ.getAcc();
        List<BalCustAcc> sytyBalCustAccs = new ArrayList<>();

        if(sytyBalCustAccServs != null) {
            for(SytyBalCustAccServ inServ : sytyBalCustAccServs) {
                List<BalCustStmt> sytyBalCustAccStmt = create(inServ.getStmt());
                // Each account gets its own statement list converted first, then all values go
                // positionally into BalCustAcc; the argument order must match its constructor.
                sytyBalCustAccs.add(new BalCustAcc(inServ.getAcDesc(),
                                                    inServ.getAcOpenDate(),
                                                    inServ.getAccStatus(),
                                                    inServ.getAccountClass(),
                                                    inServ.getAcyAccruedCrIc(),
                                                    inServ.getAcyAccruedDrIc(),
                                                    inServ.getAcyAvlBal(),
                                                    inServ.getAcyBlockedAmount(),
                                                    inServ.getAcyBlockedAmtCms(),
                                                    inServ.getAcyCurrBalance(),
                                                    inServ.getAcyMtdToverCr(),
                                                    inServ.getAcyMtdToverDr(),
                                                    inServ.getAcyOpeningBal(),
                                                    inServ.getAcyTodayToverCr(),
                                                    inServ.getAcyTodayToverDr(),
                                                    inServ.getAcyYtdToverCr(),
                                                    inServ.getAcyYtdToverDr(),
                                                    inServ.getBlockdetails(),
                                                    inServ.getBlockedAmount(),
                                                    inServ.getBranchCode(),
                                                    inServ.getCardAccount(),
                                                    inServ.getCardType(),
                                                    inServ.getCategory(),
                                                    inServ.getCcy(),
                                                    inServ.getCustAcNo(),
                                                    inServ.getDateLastCr(),
                                                    inServ.getDateLastDr(),
                                                    inServ.getDescription(),
                                                    inServ.getDrIntDue(),
                                                    inServ.getIban(),
                                                    inServ.getMaturityDate(),
                                                    inServ.getMinimumbalance(),
                                                    inServ.getNextEmi(),
                                                    inServ.getNextPaymentDate(),
                                                    sytyBalCustAccStmt,
                                                    inServ.getTodLimit(),
                                                    inServ.getTodLimitEndDate(),
                                                    inServ.getTodLimitStartDate(),
                                                    inServ.getUnusedOverdraft(),
                                                    inServ.getValueDate(),
                                                    inServ.getViaLinkedAcc(),
                                                    inServ.getLinkedAcc(),
                                                    inServ.getDefaultAccount()
        ));
            }
        }

        // Category balances become amount and category pairs; a missing server list leaves this
        // empty.
        List<BalCustCategory> sytyBalCustCategories = new ArrayList<>();
        List<SytyBalCustCategoryServ> sytyBalCustCategoryServs = sytyBalCustMainServ.getCategoryBal();

        if(sytyBalCustCategoryServs != null) {
            for(SytyBalCustCategoryServ inServ : sytyBalCustCategoryServs) {
                sytyBalCustCategories.add(new BalCustCategory(inServ.getBal(), inServ.getCategory()));
            }
        }

        // Currency balances become amount and currency pairs, also empty when the server list is
        // missing.
        List<BalCustCcy> sytyBalCustCcys = new ArrayList<>();
        List<SytyBalCustCcyServ> sytyBalCustCcyServs = sytyBalCustMainServ.getCcyBal();

        if(sytyBalCustCcyServs != null) {
            for(SytyBalCustCcyServ inServ : sytyBalCustCcyServs) {
                sytyBalCustCcys.add(new BalCustCcy(inServ.getBal(), inServ.getCcy()));
            }
        }

        sytyBalCustMain.setAcc(sytyBalCustAccs);
        sytyBalCustMain.setCategoryBal(sytyBalCustCategories);

        List<BalCustStmt> sytyBalCustStmt = create(sytyBalCustMainServ.getStmt());
        sytyBalCustMain.setStmt(sytyBalCustStmt);
        sytyBalCustMain.setCcyBal(sytyBalCustCcys);

        return sytyBalCustMain;
    }


    /**
     * Shared by the balance converters: a null list gives an empty list, and each statement line
     * keeps its order. The entry serial number is cast to long for the constructor.
     */
    private static List<BalCustStmt> create(List<SytyBalCustStmtServ> sytyBalCustStmtServ) {
        List<BalCustStmt> sytyBalCustStmtList = new ArrayList<>();

        if(sytyBalCustStmtServ != null) {
            for(SytyBalCustStmtServ inServ : sytyBalCustStmtServ) {
                BalCustStmt sytyBalCustStmt;

                sytyBalCustStmt = new BalCustStmt((long) inServ.getAcEntrySrNo(),
                        inServ.getAmount(),
                        inServ.getContragent(),
                        inServ.getDateTime(),
                        inServ.getDtkt(),
                        inServ.getLcyAmount(),
                        inServ.getReference(),
                        inServ.getRemI(),
                        inServ.getRemIi(),
                        inServ.getRemIii(),
                        inServ.getTrnCode(),
                        inServ.getTrnType(),
                        inServ.getTrname(),
                        inServ.getValueDt(),
                        inServ.getAcBal(),
                        inServ.getBenOrderParty(),
                        inServ.getCcy(),
                        inServ.getTrnAccount()
                );
                sytyBalCustStmtList.add(sytyBalCustStmt);
            }
        }
        return sytyBalCustStmtList;
    }

    /**
     * List version of the card converter, used for cards inside an MW balance. It maps the type
     * letter in the same way but copies fewer fields than the array version: pseudonym, risk
     * level, per-period totals and similar fields stay at CardData's defaults. Both mobile flags
     * default to "N". A null list gives an empty list.
     */
    private static List<CardData> createCard(List<SypksCustQueryCardsServ> typIbbalCustCardServ) {
        List<CardData> cardData = new ArrayList<>();

        if(typIbbalCustCardServ != null) {
            for(SypksCustQueryCardsServ inServ : typIbbalCustCardServ) {

                CardData mCard = new CardData();

                CardData.CardType cardType = CardData.CardType.Unknown;
                String serverCardType = inServ.getCardType();
                if(serverCardType == null) {
                    cardType = CardData.CardType.Unknown;
                }
                else if(serverCardType.equals("D")) {
                    cardType = CardData.CardType.Debit;
                } else if(serverCardType.equals("C")) {
                    cardType = CardData.CardType.Credit;
                }

                mCard.setAccountCcy(inServ.getAccountCcy());
                mCard.setCardAccount(inServ.getCardAccount());
                mCard.setCardDescr(inServ.getCardDescr());
                mCard.setCardMask(inServ.getCardMask());
                mCard.setCardRef(inServ.getCardRef());
                mCard.setCardStatus(inServ.getCardStatus());
                mCard.setCardType(cardType);
                mCard.setExpDate(inServ.getExpDate());
                mCard.setFccustno(inServ.getFccustno());
                mCard.setIbanAcNo(inServ.getIbanAcNo());
                // The id is cast to int before turning it into text, so the string is the int
                // value, e.g. 123 gives "123".
                mCard.setIbCustId(String.valueOf((int) inServ.getIbCustId()));
                mCard.setNameOnCard(inServ.getNameOnCard());
                mCard.setTotalInvoiced(inServ.getTotalInvoiced());
                mCard.setTotalOutstanding(inServ.getTotalOutstanding());
                mCard.setTrademark(inServ.getTrademark());
                mCard.setOpenDate(inServ.getOpenDate());
                mCard.setMinBal(inServ.getMinBal());
                mCard.setCardRate(inServ.getCardRate());
                mCard.setInsId(inServ.getInsId());
                mCard.setFromDate(inServ.getFromDate());
                mCard.setToDate(inServ.getToDate());
                mCard.setDueDate(inServ.getDueDate());
                // The literal comes first, so null gives false; "y" and "Y" give true.
                mCard.setShowRiskLevels("Y".equalsIgnoreCase(inServ.getShowRiskLevels()));
                mCard.setCardActiveState(inServ.getCardActiveState());
                if (inServ.getMobileCardActive() != null) {
                    mCard.setMobileCardActive(inServ.getMobileCardActive());
                } else {
                    mCard.setMobileCardActive("N");
                }

                // Unlike the array converter, this one also defaults the mobile card flag to "N"
                // when it is missing.
                if (inServ.getMobileCard() != null) {
                    mCard.setMobileCard(inServ.getMobileCard());
                } else {
                    mCard.setMobileCard("N");
                }

                cardData.add(mCard);
            }
        }
        return cardData;
    }

    /**
     * Returns null for null and otherwise one message per server message in the same order, with
     * read state, topic, parent id, sender, recipient and redirect URL.
     */
    public static TypIbMessage[] create(TypIbMessagesServ[] inputArray) {
        if(inputArray == null) {
            return null;
        }
        TypIbMessage[] array = new TypIbMessage[inputArray.length];

        for(int i = 0; i < inputArray.length; i++) {
            TypIbMessage currentItem = new TypIbMessage();

            TypIbMessagesServ incoming = inputArray[i];

            currentItem.setDateCreated(incoming.getDateCreated());
            currentItem.setIsReaded(incoming.getIsReaded());
            currentItem.setNotifType(incoming.getNotifType());
            currentItem.setMessage(incoming.getMessage());
            currentItem.setMessageId(incoming.getMessageId());
            currentItem.setMessageTopic(incoming.getMessageTopic());
            currentItem.setParentMsgId(incoming.getParentMsgId());
            currentItem.setUserIdFrom(incoming.getUserIdFrom());
            currentItem.setUserIdTo(incoming.getUserIdTo());
            currentItem.setUrlRedirectTo(incoming.getUrlRedirectTo());

            array[i] = currentItem;
        }

        return array;
    }

    /**
     * Converts a pick list of name and description pairs, returning null for null. Elements must
     * be non-null because their getters are called directly.
     */
    public static SytyPlList[] create(SytyPlListServ[] inputArray) {
        if(inputArray == null) {
            return null;
        }
        SytyPlList[] array = new SytyPlList[inputArray.length];

        for(int i = 0; i < inputArray.length; i++) {
            SytyPlList currentItem = new SytyPlList();

            SytyPlListServ incoming = inputArray[i];
            currentItem.setFldDesc(incoming.getFldDesc());
            currentItem.setFldName(incoming.getFldName());

            array[i] = currentItem;
        }

        return array;
    }


    /**
     * Single-item form that maps null to null; the software token converter relies on this to keep
     * null detail entries as null.
     */
    public static SytyPlList create(SytyPlListServ inputObj) {
        if(inputObj == null) {
            return null;
        }
        SytyPlList item = new SytyPlList();

        item.setFldDesc(inputObj.getFldDesc());
        item.setFldName(inputObj.getFldName());

        return item;
    }

    /**
     * Copies one card risk level's limits, frequency and descriptions; inputObj must be non-null.
     */
    public static CardRiskLevel create(CardRiskLevelServ inputObj) {
        CardRiskLevel item = new CardRiskLevel();
        item.setBuy(inputObj.getBuy());
        item.setCardProdDesc(inputObj.getCardProdDesc());
        item.setCardType(inputObj.getCardType());
        item.setCash(inputObj.getCash());
        item.setLimitFrequency(inputObj.getLimitFrequency());
        item.setRiskLevel(inputObj.getRiskLevel());
        item.setRiskLevelDesc(inputObj.getRiskLevelDesc());
        item.setTotal(inputObj.getTotal());
        return item;
    }

    /**
     * No null check on the array, unlike several other array converters here; each element goes
     * through the single-item overload.
     */
    public static CardRiskLevel[] create(CardRiskLevelServ[] inputArray) {
        CardRiskLevel[] result = new CardRiskLevel[inputArray.length];
        for(int i = 0; i < inputArray.length; i++) {
            result[i] = create(inputArray[i]);
        }
        return result;
    }

    /**
     * Keeps only the level code and its description.
     */
    public static CardLevel create(CardLevelServ inputObj){
        CardLevel mCardLevel = new CardLevel();
        mCardLevel.setRiskLevel(inputObj.getRiskLevel());
        mCardLevel.setRiskLevelDesc(inputObj.getRiskLevelDesc());
        return mCardLevel;
    }

    /**
     * Same one-to-one rule as the risk-level array: same length and order, and null input is not
     * handled.
     */
    public static CardLevel[] create(CardLevelServ[] inputArray){
        CardLevel[] mArray = new CardLevel[inputArray.length];
        for(int i = 0; i < inputArray.length; i++){
            mArray[i] = create(inputArray[i]);
        }
        return mArray;
    }

    /**
     * Converts regions, channels and levels into arrays of the same lengths. Regions may be null
     * and then give an empty array; channels and levels are read without a check and must be
     * present. Each getActive value must be non-null because equalsIgnoreCase is called on it.
     */
    public static RiskLevelData create(RiskLevelDataServ inputObj){
        RiskLevelData mRiskLevelData = new RiskLevelData();

        int regionCount = inputObj.getRiskRegions() != null ? inputObj.getRiskRegions().length : 0;
        RiskRegion[] mRiskRegions = new RiskRegion[regionCount];
        RiskChannel[] mRiskChannel = new RiskChannel[inputObj.getRiskChannels().length];
        RiskLevel[] mRiskLevel = new RiskLevel[inputObj.getRiskLevels().length];

        for(int i = 0; i < regionCount; i++){
            mRiskRegions[i] = new RiskRegion();
            mRiskRegions[i].setRegionDesc(inputObj.getRiskRegions()[i].getRegionDesc());
            mRiskRegions[i].setRegionVal(inputObj.getRiskRegions()[i].getRegionVal());
            // Active only for "Y" in any case.
            mRiskRegions[i].setActive(inputObj.getRiskRegions()[i].getActive().equalsIgnoreCase("Y") ? true : false);
        }

        for(int i = 0; i < inputObj.getRiskChannels().length; i++){
            mRiskChannel[i] = new RiskChannel();
            mRiskChannel[i].setChannelDesc(inputObj.getRiskChannels()[i].getChannelDesc());
            mRiskChannel[i].setChannelVal(inputObj.getRiskChannels()[i].getChannelVal());
            // Active for "Y" in any case; enabled unless the value is "D". So "Y" gives active and
            // enabled, "N" gives inactive but enabled, and "D" gives neither.
            mRiskChannel[i].setActive(inputObj.getRiskChannels()[i].getActive().equalsIgnoreCase("Y") ? true : false);
            mRiskChannel[i].setEnabled(!inputObj.getRiskChannels()[i].getActive().equalsIgnoreCase("D") ? true : false);
        }

        for(int i = 0; i < inputObj.getRiskLevels().length; i++){
            mRiskLevel[i] = new RiskLevel();
            mRiskLevel[i].setRiskLevel(inputObj.getRiskLevels()[i].getRiskLevel());
            mRiskLevel[i].setAtmDesc(inputObj.getRiskLevels()[i].getAtmDesc());
            mRiskLevel[i].setPosDesc(inputObj.getRiskLevels()[i].getPosDesc());
            mRiskLevel[i].setAtmDay(inputObj.getRiskLevels()[i].getAtmDay());
            mRiskLevel[i].setAtmWeek(inputObj.getRiskLevels()[i].getAtmWeek());
            mRiskLevel[i].setPosDay(inputObj.getRiskLevels()[i].getPosDay());
            mRiskLevel[i].setPosWeek(inputObj.getRiskLevels()[i].getPosWeek());
            mRiskLevel[i].setCardType(inputObj.getRiskLevels()[i].getCardType());
            // Risk levels use the same "Y" rule as regions.
            mRiskLevel[i].setActive(inputObj.getRiskLevels()[i].getActive().equalsIgnoreCase("Y") ? true : false);
        }

        mRiskLevelData.setRiskChannels(mRiskChannel);
        mRiskLevelData.setRiskLevels(mRiskLevel);
        mRiskLevelData.setRiskRegions(mRiskRegions);

        return mRiskLevelData;
    }

    /**
     * Copies the token ids, QR bytes and error fields, then builds a text form of the detail pairs
     * and converts the details and both label lists. getDtls, getBgLabels and getEnLabels must
     * each be non-null.
     */
    public static SoftwareTokenData create(SoftwareTokenDataServ input){
        SoftwareTokenData data = new SoftwareTokenData();
        data.setDocId(input.getDocId());
        data.setTokenId(input.getTokenId());
        data.setQrBytes(input.getQrBytes());
        data.setErrCode(input.getErrCode());
        data.setErrMessage(input.getErrMessage());

        StringBuilder sb = new StringBuilder();
        sb.append("{");

        for(int i = 0; i < input.getDtls().length; i++){
            if(input.getDtls()[i] == null){
                continue;
            }
            // Whether to add a comma is decided by the builder's length, not by the index, so
            // skipped null entries never leave a stray comma. For example, details [null, (a, x),
            // (b, y)] give {"a":"x","b":"y"}.
            if(sb.length() > 1){
                sb.append(",");
            }
            // Each pair is written as "name":"value"; the name and description are appended as
            // they are, with no escaping.
            sb.append("\"")
                    .append(input.getDtls()[i].getFldName())
                    .append("\"");
            sb.append(":")
                    .append("\"")
                    .append(input.getDtls()[i].getFldDesc())
                    .append("\"");
        }

        sb.append("}");

        data.setRawDetails(sb.toString());

        // Keeps the same length as the server details, and null entries stay null through the
        // single-item overload.
        SytyPlList[] dtls = new SytyPlList[input.getDtls().length];
        for(int i = 0; i < input.getDtls().length; i++){
            dtls[i] = create(input.getDtls()[i]);
        }
        data.setDtls(dtls);

        // The label arrays follow the same rule: same length, null entries stay null.
        SytyPlList[] bgLabels = new SytyPlList[input.getBgLabels().length];
        for(int i = 0; i < input.getBgLabels().length; i++){
            bgLabels[i] = create(input.getBgLabels()[i]);
        }
        data.setBgLabels(bgLabels);

        SytyPlList[] enLabels = new SytyPlList[input.getEnLabels().length];
        for(int i = 0; i < input.getEnLabels().length; i++){
            enLabels[i] = create(input.getEnLabels()[i]);
        }
        data.setEnLabels(enLabels);

        return data;
    }

    /**
     * One certificate token per input item with id, customer name, registration date, status and
     * customer id. There is no null check on the array.
     */
    public static CustCertToken[] create(CustCertTokenServ[] input){
        CustCertToken[] data = new CustCertToken[input.length];

        for(int i = 0; i < input.length; i++){
            data[i] = new CustCertToken();
            data[i].setSoftTokenId(input[i].getSoftTokenId());
            data[i].setCustomerName(input[i].getCustomerName());
            data[i].setRegDate(input[i].getRegDate());
            data[i].setTokenStatus(input[i].getTokenStatus());
            data[i].setCustId(input[i].getCustId());
        }
        return data;
    }

    /**
     * One bank entry per item in the response body. The server's implemented flag becomes the
     * model's active flag. The response body and its list must be non-null.
     */
    public static PSD2GetBanksResponse[] create(PSD2GetAspspInfoServ input){
        PSD2GetBanksResponse[] data = new PSD2GetBanksResponse[input.getResponseBody().getAspspInfo().length];
        for(int i = 0; i < input.getResponseBody().getAspspInfo().length; i++){
            data[i] = new PSD2GetBanksResponse();
            data[i].setAspspId(input.getResponseBody().getAspspInfo()[i].getAspspId());
            data[i].setConsentFlowType(input.getResponseBody().getAspspInfo()[i].getConsentFlowType());
            data[i].setCountry(input.getResponseBody().getAspspInfo()[i].getCountry());
            data[i].setActive(input.getResponseBody().getAspspInfo()[i].getImplemented());
            data[i].setName(input.getResponseBody().getAspspInfo()[i].getName());
        }
        return data;
    }

    /**
     * Flattens every consent's account list into one array and returns null when the body or its
     * consents are missing. A first pass adds up the sizes and a second fills the array with a
     * running index. For example, consents with 2 and 3 accounts give 5 entries, slots 0 to 1 from
     * the first and 2 to 4 from the second.
     */
    public static PSD2GetAccountsResponse[] create(PSD2GetAccountsResponseServ input){
        if(input.getResponseBody() != null) {
            if (input.getResponseBody().getConsents() != null) {
                int l = 0;
                for (int i = 0; i < input.getResponseBody().getConsents().length; i++) {
                    l += input.getResponseBody().getConsents()[i].getAccountAccess().length;
                }
                PSD2GetAccountsResponse[] data = new PSD2GetAccountsResponse[l];
                int s = 0;
                for (int i = 0; i < input.getResponseBody().getConsents().length; i++) {
                    for (int k = 0; k < input.getResponseBody().getConsents()[i].getAccountAccess().length; k++) {
                        data[s] = new PSD2GetAccountsResponse();
                        data[s].setAccount(input.getResponseBody().getConsents()[i].getAccountAccess()[k].getAccount());
                        data[s].setDescription(input.getResponseBody().getConsents()[i].getAccountAccess()[k].getAccountDescription());
                        data[s].setIban(input.getResponseBody().getConsents()[i].getAccountAccess()[k].getAccountIdentifier());
                        data[s].setAccountReferenceType(input.getResponseBody().getConsents()[i].getAccountAccess()[k].getAccountReferenceType());
                        data[s].setAspspName(input.getResponseBody().getConsents()[i].getAspspName());
                        data[s].setAspspId(input.getResponseBody().getConsents()[i].getAspspId());
                        data[s].setBalancesInfo(input.getResponseBody().getConsents()[i].getAccountAccess()[k].getBalances());
                        data[s].setCcy(input.getResponseBody().getConsents()[i].getAccountAccess()[k].getCurrency());
                        data[s].setPayment(input.getResponseBody().getConsents()[i].getAccountAccess()[k].getPayment());
                        data[s].setTransactions(input.getResponseBody().getConsents()[i].getAccountAccess()[k].getTransactions());
                        data[s].setPaymentsAvailable(input.getResponseBody().getConsents()[i].getAccountAccess()[k].getPaymentsAvailable());
                        // Every flattened account carries the HTTP status of the whole response,
                        // not one per consent.
                        data[s].setHttpStatusCode(input.getHttpStatusCode());
                        data[s].setHttpStatusValue(input.getHttpStatusValue());
                        s++;
                    }
                }
                return data;
            }
        }
        return null;
    }

    /**
     * One balance entry per query reference, with the request-level ids and status copied into
     * each. Any exception while reading the nested response, such as a missing body, makes the
     * method return null instead of a partly filled array.
     */
    public static PSD2GetQueryRequestSingleBalanceResponse[] create(PSD2GetQueryRequestResponseBalancesServ input){
        try {
            PSD2GetQueryRequestSingleBalanceResponse[] data = new PSD2GetQueryRequestSingleBalanceResponse[input.getResponseBody().getQueryRefs().length];
            for (int i = 0; i < input.getResponseBody().getQueryRefs().length; i++) {
                data[i] = new PSD2GetQueryRequestSingleBalanceResponse();
                data[i].setHttpStatusCode(input.getHttpStatusCode());
                data[i].setSuccess(input.getSuccess());
                data[i].setHttpStatusValue(input.getHttpStatusValue());
                data[i].setAspspId(input.getResponseBody().getQueryRefs()[i].getAspspId());
                data[i].setAspspName(input.getResponseBody().getQueryRefs()[i].getAspspName());
                data[i].setQueryId(input.getResponseBody().getQueryRefs()[i].getQueryId());
                data[i].setRequestType(input.getResponseBody().getQueryRefs()[i].getRequestType());
                data[i].setStatus(input.getResponseBody().getQueryRefs()[i].getStatus());
                data[i].setIbCustomerId(input.getResponseBody().getIbCustomerId());
                data[i].setIbUserId(input.getResponseBody().getIbUserId());
                data[i].setQueryRequestId(input.getResponseBody().getQueryRequestId());
                data[i].setTimestamp(input.getResponseBody().getTimestamp());
                data[i].setRequestStatus(input.getStatus());
                // A reference without a payload keeps its ids and status but no IBAN or amounts.
                if (input.getResponseBody().getQueryRefs()[i].getPayload() != null) {
                    data[i].setIban(input.getResponseBody().getQueryRefs()[i].getPayload().getAccount().getIban());
                    for (int a = 0; a < input.getResponseBody().getQueryRefs()[i].getPayload().getBalances().length; a++) {
                        // The matching balance type fills amount, currency and type. Every other
                        // type overwrites the authorised amount, so the last non-matching entry
                        // wins. For example, balances [closingBooked 10, interimAvailable 8,
                        // expected 9] give amount 8 and authorised amount 9.
                        if (input.getResponseBody().getQueryRefs()[i].getPayload().getBalances()[a].getBalanceType().equals(availableBalance)) {
                            data[i].setAmount(input.getResponseBody().getQueryRefs()[i].getPayload().getBalances()[a].getBalanceAmount().getAmount());
                            data[i].setCurrency(input.getResponseBody().getQueryRefs()[i].getPayload().getBalances()[a].getBalanceAmount().getCurrency());
                            data[i].setBalanceType(input.getResponseBody().getQueryRefs()[i].getPayload().getBalances()[a].getBalanceType());
                        } else {
                            data[i].setAuthorisedAmount(input.getResponseBody().getQueryRefs()[i].getPayload().getBalances()[a].getBalanceAmount().getAmount());
                        }

                    }
                }
            }
            return data;
        }catch (Exception ex){
            return null;
        }
    }

    /**
     * Balance type compared with equals, so the match is exact and case-sensitive. Being a
     * compile-time constant, it can be used by the methods above its declaration.
     */
    private static final String availableBalance = "interimAvailable";

    /**
     * Single-query balances always give an array of length one, or null if an exception is thrown.
     * When the payload is null the one entry stays a bare object with no status or ids copied.
     */
    public static PSD2GetQueryRequestSingleBalanceResponse[] create(PSD2GetQueryBalancesRequestResponseServ input){
        try {
            PSD2GetQueryRequestSingleBalanceResponse[] data = new PSD2GetQueryRequestSingleBalanceResponse[1];
            data[0] = new PSD2GetQueryRequestSingleBalanceResponse();
            if (input.getResponseBody().getPayload() != null) {
                // Same rule as the multi-query version: the matching type sets amount, currency
                // and type, and each other type overwrites the authorised amount.
                for (int a = 0; a < input.getResponseBody().getPayload().getBalances().length; a++) {
                    if (input.getResponseBody().getPayload().getBalances()[a].getBalanceType().equals(availableBalance)) {
                        data[0].setAmount(input.getResponseBody().getPayload().getBalances()[a].getBalanceAmount().getAmount());
                        data[0].setCurrency(input.getResponseBody().getPayload().getBalances()[a].getBalanceAmount().getCurrency());
                        data[0].setBalanceType(input.getResponseBody().getPayload().getBalances()[a].getBalanceType());
                    } else {
                        data[0].setAuthorisedAmount(input.getResponseBody().getPayload().getBalances()[a].getBalanceAmount().getAmount());
                    }
                }
                data[0].setIban(input.getResponseBody().getPayload().getAccount().getIban());
                data[0].setHttpStatusCode(input.getHttpStatusCode());
                data[0].setSuccess(input.getSuccess());
                data[0].setHttpStatusValue(input.getHttpStatusValue());
                data[0].setAspspId(input.getResponseBody().getAspspId());
                data[0].setAspspName(input.getResponseBody().getAspspName());
                data[0].setQueryId(input.getResponseBody().getQueryId());
                data[0].setRequestType(input.getResponseBody().getRequestType());
                data[0].setStatus(input.getResponseBody().getStatus());
                // This response form carries no query request id, so the field is set to null
                // explicitly.
                data[0].setQueryRequestId(null);
                data[0].setRequestStatus(input.getStatus());
            }
            return data;
        } catch (Exception i){
            return null;
        }
    }


    /**
     * Turns a single query's transactions into one entry per booked or pending transaction, booked
     * first. Each entry repeats the request-level fields and a reference to the full transactions
     * object. Returns null only when the response body is missing.
     */
    public static PSD2GetQueryRequestResponseTransactions[] create(PSD2GetQueryRequestSingleTransactionResponseServ input){
        if(input.getResponseBody() != null){
            // l is the total entry count and k the number of booked entries, which is where the
            // pending ones begin.
            int l = 0;
            int k = 0;
            if(input.getResponseBody().getPayload() != null && input.getResponseBody().getPayload().getTransactions() != null) {
                if (input.getResponseBody().getPayload().getTransactions().getBooked() != null) {
                    l += input.getResponseBody().getPayload().getTransactions().getBooked().length;
                }
                if (input.getResponseBody().getPayload().getTransactions().getPending() != null) {
                    l += input.getResponseBody().getPayload().getTransactions().getPending().length;
                }
            }
            // Without any transactions a single entry still carries the request status
            boolean check = false;
            // For example, a payload with no booked and no pending transactions, or no payload at
            // all, gives l = 1 and a single status entry.
            if(l == 0) {
                l = 1;
                check = true;
            }

            PSD2GetQueryRequestResponseTransactions[] data = new PSD2GetQueryRequestResponseTransactions[l];
            if(check){
                // Runs once, because l was just set to 1.
                for(int i = 0; i < l; i++) {
                    data[i] = new PSD2GetQueryRequestResponseTransactions();
                    data[i].setHttpStatusCode(input.getHttpStatusCode());
                    data[i].setSuccess(input.getSuccess());
                    data[i].setHttpStatusValue(input.getHttpStatusValue());
                    if(input.getResponseBody().getPayload() != null && input.getResponseBody().getPayload().getAccount() != null) {
                        data[i].setIban(input.getResponseBody().getPayload().getAccount().getIban());
                    }
                    data[i].setAspspId(input.getResponseBody().getAspspId());
                    data[i].setAspspName(input.getResponseBody().getAspspName());
                    data[i].setQueryId(input.getResponseBody().getQueryId());
                    data[i].setRequestType(input.getResponseBody().getRequestType());
                    data[i].setStatus(input.getStatus());
                    // This response has no request id, customer, user or timestamp, so empty
                    // strings are stored rather than null.
                    data[i].setQueryRequestId("");
                    data[i].setIbCustomerId("");
                    data[i].setIbUserId("");
                    data[i].setTimestamp("");
                    data[i].setTransactionStatus(input.getResponseBody().getStatus());
                    if(input.getResponseBody().getPayload() != null && input.getResponseBody().getPayload().getTransactions() != null)
                        data[i].setTransactions(input.getResponseBody().getPayload().getTransactions());
                    if(input.getResponseBody().getPayload() != null && input.getResponseBody().getPayload().getTransactions() != null)
                        data[i].setTransactions(input.getResponseBody().getPayload().getTransactions());
                }
            } else {
                if (input.getResponseBody().getPayload() != null && input.getResponseBody().getPayload().getTransactions() != null) {

                    // Booked entries take slots 0 to k-1. For example, 2 booked and 1 pending give
                    // k = 2, so the pending one goes into slot 2.
                    if (input.getResponseBody().getPayload().getTransactions().getBooked() != null) {
                        k+= input.getResponseBody().getPayload().getTransactions().getBooked().length;
                        for (int i = 0; i < input.getResponseBody().getPayload().getTransactions().getBooked().length; i++) {
                            data[i] = new PSD2GetQueryRequestResponseTransactions();
                            data[i].setBookingDate(input.getResponseBody().getPayload().getTransactions().getBooked()[i].getBookingDate());
                            if(input.getResponseBody().getPayload().getTransactions().getBooked()[i].getCreditorAccount() != null) {
                                data[i].setCreditorAccount(input.getResponseBody().getPayload().getTransactions().getBooked()[i].getCreditorAccount().getIban());
                            }
                            data[i].setCreditorName(input.getResponseBody().getPayload().getTransactions().getBooked()[i].getCreditorName());
                            if(input.getResponseBody().getPayload().getTransactions().getBooked()[i].getDebtorAccount() != null) {
                                data[i].setDebtorAccount(input.getResponseBody().getPayload().getTransactions().getBooked()[i].getDebtorAccount().getIban());
                            }
                            data[i].setDebtorName(input.getResponseBody().getPayload().getTransactions().getBooked()[i].getDebtorName());
                            data[i].setRemittanceInformationUnstructured(input.getResponseBody().getPayload().getTransactions().getBooked()[i].getRemittanceInformationUnstructured());
                            data[i].setValueDate(input.getResponseBody().getPayload().getTransactions().getBooked()[i].getValueDate());
                            // The booked transaction amount is read without a null check, unlike
                            // the pending branch below.
                            data[i].setAmount(input.getResponseBody().getPayload().getTransactions().getBooked()[i].getTransactionAmount().getAmount());
                            data[i].setCcy(input.getResponseBody().getPayload().getTransactions().getBooked()[i].getTransactionAmount().getCurrency());
                            data[i].setHttpStatusCode(input.getHttpStatusCode());
                            data[i].setSuccess(input.getSuccess());
                            data[i].setHttpStatusValue(input.getHttpStatusValue());
                            if(input.getResponseBody().getPayload() != null && input.getResponseBody().getPayload().getAccount() != null) {
                                data[i].setIban(input.getResponseBody().getPayload().getAccount().getIban());
                            }
                            data[i].setAspspId(input.getResponseBody().getAspspId());
                            data[i].setAspspName(input.getResponseBody().getAspspName());
                            data[i].setQueryId(input.getResponseBody().getQueryId());
                            data[i].setRequestType(input.getResponseBody().getRequestType());
                            data[i].setStatus(input.getStatus());
                            data[i].setQueryRequestId("");
                            data[i].setIbCustomerId("");
                            data[i].setIbUserId("");
                            data[i].setTimestamp("");
                            data[i].setTransactionStatus(input.getResponseBody().getStatus());
                            if(input.getResponseBody().getPayload() != null && input.getResponseBody().getPayload().getTransactions() != null)
                                data[i].setTransactions(input.getResponseBody().getPayload().getTransactions());
                        }
                    }

                    if (input.getResponseBody().getPayload().getTransactions().getPending() != null) {
                        for (int i = 0; i < input.getResponseBody().getPayload().getTransactions().getPending().length; i++) {
                            // Pending entries start after the booked ones; if booked is null, k
                            // stays 0 and they start at slot 0.
                            data[i + k] = new PSD2GetQueryRequestResponseTransactions();
                            // Pending transactions get an empty booking date rather than null.
                            data[i + k].setBookingDate("");
                            if(input.getResponseBody().getPayload().getTransactions().getPending()[i].getCreditorAccount() != null) {
                                data[i + k].setCreditorAccount(input.getResponseBody().getPayload().getTransactions().getPending()[i].getCreditorAccount().getIban());
                            }
                            data[i + k].setCreditorName(input.getResponseBody().getPayload().getTransactions().getPending()[i].getCreditorName());
                            if(input.getResponseBody().getPayload().getTransactions().getPending()[i].getDebtorAccount() != null) {
                                data[i + k].setDebtorAccount(input.getResponseBody().getPayload().getTransactions().getPending()[i].getDebtorAccount().getIban());
                            }
                            data[i + k].setDebtorName(input.getResponseBody().getPayload().getTransactions().getPending()[i].getDebtorName());
                            data[i + k].setRemittanceInformationUnstructured(input.getResponseBody().getPayload().getTransactions().getPending()[i].getRemittanceInformationUnstructured());
                            data[i + k].setValueDate(input.getResponseBody().getPayload().getTransactions().getPending()[i].getValueDate());
                            // The amount and currency of a pending transaction are copied only
                            // when the server sent a transaction amount.
                            if(input.getResponseBody().getPayload().getTransactions().getPending()[i].getTransactionAmount() != null) {
                                data[i + k].setAmount(input.getResponseBody().getPayload().getTransactions().getPending()[i].getTransactionAmount().getAmount());
                            }
                            if(input.getResponseBody().getPayload().getTransactions().getPending()[i].getTransactionAmount() != null) {
                                data[i + k].setCcy(input.getResponseBody().getPayload().getTransactions().getPending()[i].getTransactionAmount().getCurrency());
                            }
                            data[i + k].setHttpStatusCode(input.getHttpStatusCode());
                            data[i + k].setSuccess(input.getSuccess());
                            data[i + k].setHttpStatusValue(input.getHttpStatusValue());
                            if(input.getResponseBody().getPayload() != null && input.getResponseBody().getPayload().getAccount() != null) {
                                data[i + k].setIban(input.getResponseBody().getPayload().getAccount().getIban());
                            }
                            data[i + k].setAspspId(input.getResponseBody().getAspspId());
                            data[i + k].setAspspName(input.getResponseBody().getAspspName());
                            data[i + k].setQueryId(input.getResponseBody().getQueryId());
                            data[i + k].setRequestType(input.getResponseBody().getRequestType());
                            data[i + k].setStatus(input.getStatus());
                            data[i + k].setQueryRequestId("");
                            data[i + k].setIbCustomerId("");
                            data[i + k].setIbUserId("");
                            data[i + k].setTimestamp("");
                            data[i + k].setTransactionStatus(input.getResponseBody().getStatus());
                            if(input.getResponseBody().getPayload() != null && input.getResponseBody().getPayload().getTransactions() != null)
                                data[i + k].setTransactions(input.getResponseBody().getPayload().getTransactions());
                        }
                    }
                }
            }

            return data;

        }
        return null;
    }

    /**
     * One entry per query reference, with the request-level status, ids and timestamp copied into
     * each, and each reference's own status stored as the transaction status. No references give
     * an empty array, and a missing body gives null.
     */
    public static PSD2GetQueryRequestResponseTransactions[] create(PSD2GetQueryRequestResponseTransactionsServ input){
        if(input.getResponseBody() != null){
            int l = 0;

            l = input.getResponseBody().getQueryRefs() != null ? input.getResponseBody().getQueryRefs().length : 0;

            PSD2GetQueryRequestResponseTransactions[] data = new PSD2GetQueryRequestResponseTransactions[l];
            // z stays 0, so reference i fills slot i.
            int z = 0;
            if (input.getResponseBody().getQueryRefs() != null) {
                for (int i = 0; i < input.getResponseBody().getQueryRefs().length; i++) {
                    data[i + z] = new PSD2GetQueryRequestResponseTransactions();
                    data[i + z].setHttpStatusCode(input.getHttpStatusCode());
                    data[i + z].setSuccess(input.getSuccess());
                    data[i + z].setHttpStatusValue(input.getHttpStatusValue());
                    if(input.getResponseBody().getQueryRefs()[i].getPayload() != null && input.getResponseBody().getQueryRefs()[i].getPayload().getAccount() != null) {
                        data[i + z].setIban(input.getResponseBody().getQueryRefs()[i].getPayload().getAccount().getIban());
                    }
                    data[i + z].setAspspId(input.getResponseBody().getQueryRefs()[i].getAspspId());
                    data[i + z].setAspspName(input.getResponseBody().getQueryRefs()[i].getAspspName());
                    data[i + z].setQueryId(input.getResponseBody().getQueryRefs()[i].getQueryId());
                    data[i + z].setRequestType(input.getResponseBody().getQueryRefs()[i].getRequestType());
                    data[i + z].setStatus(input.getStatus());
                    data[i + z].setQueryRequestId(input.getResponseBody().getQueryRequestId());
                    data[i + z].setIbCustomerId(input.getResponseBody().getIbCustomerId());
                    data[i + z].setIbUserId(input.getResponseBody().getIbUserId());
                    data[i + z].setTimestamp(input.getResponseBody().getTimestamp());
                    // The per-reference status goes into transactionStatus, while status holds the
                    // outer request status.
                    data[i + z].setTransactionStatus(input.getResponseBody().getQueryRefs()[i].getStatus());
                    if(input.getResponseBody().getQueryRefs()[i].getPayload() != null && input.getResponseBody().getQueryRefs()[i].getPayload().getTransactions() != null)
                        data[i + z].setTransactions(input.getResponseBody().getQueryRefs()[i].getPayload().getTransactions());
                }
            }

            return data;

        }
        return null;
    }

    /**
     * Copies the message type, action, token id, base64 QR image and QR payload.
     */
    public static TokenData create(TokenDataServ input){
        TokenData mTokenData = new TokenData();
        mTokenData.setMessageType(input.getMessageType());
        mTokenData.setAction(input.getAction());
        mTokenData.setTokenId(input.getTokenId());
        mTokenData.setBase64QrImg(input.getBase64QrImg());
        mTokenData.setQrPayload(input.getQrPayload());

        return mTokenData;
    }

    /**
     * Copies the certificate, error and terms fields and one client entry per server client.
     * getClients must be non-null.
     */
    public static SoftSignDev create(SoftSignDevServ input){
        SoftSignDev mSoftSignDev = new SoftSignDev();
        mSoftSignDev.setCertId(input.getCertId());
        mSoftSignDev.setError(input.getError());
        mSoftSignDev.setTermsAndConditions(input.getTermsAndConditions());
        mSoftSignDev.setTokenId(input.getTokenId());
        mSoftSignDev.setErrCode(input.getErrCode());

        SoftDevClient[] mSoftDevClient = new SoftDevClient[input.getClients().length];

        for(int i = 0; i < input.getClients().length; i++){
            mSoftDevClient[i] = new SoftDevClient();
            mSoftDevClient[i].setBulstat(input.getClients()[i].getBulstat());
            mSoftDevClient[i].setEgn(input.getClients()[i].getEgn());
            mSoftDevClient[i].setFullName(input.getClients()[i].getFullName());
        }

        mSoftSignDev.setClients(mSoftDevClient);

        return mSoftSignDev;
    }

    /**
     * Wraps the registration info in a RegisterPreview. The nested soft token and client list are
     * converted by their matching create overloads. input.getRegisterInfo() must be non-null.
     */
    public static RegisterPreview create(RegisterPreviewServ input){
        RegisterPreview mRegisterPreview = new RegisterPreview();
        MyTokenSaveData data = new MyTokenSaveData();
        data.setActivationCode(input.getRegisterInfo().getActivationCode());
        data.setActivationCodeRef(input.getRegisterInfo().getActivationCodeRef());
        data.setAddress(input.getRegisterInfo().getAddress());
        data.setEgn(input.getRegisterInfo().getEgn());
        data.setFullName(input.getRegisterInfo().getFullName());
        data.setIdentNo(input.getRegisterInfo().getIdentNo());
        data.setIdentStartTime(input.getRegisterInfo().getIdentStartTime());
        data.setMobPhoneNum(input.getRegisterInfo().getMobPhoneNum());
        data.setSoftToken(create(input.getRegisterInfo().getSoftToken()));
        data.setIdentIssuedBy(input.getRegisterInfo().getIdentIssuedBy());
        data.setEmail(input.getRegisterInfo().getEmail());
        data.setClients(create(input.getRegisterInfo().getClients()));
        data.setTermsAndConditions(input.getRegisterInfo().getTermsAndConditions());

        mRegisterPreview.setRegisterInfo(data);

        return mRegisterPreview;
    }

    /**
     * Keeps each client's full name, EGN and bulstat. The array must be non-null.
     */
    private static SoftDevClient[] create(SoftDevClientServ[] clients) {
        SoftDevClient[] mSoftDevClient = new SoftDevClient[clients.length];

        for(int i = 0; i < clients.length; i++){
            mSoftDevClient[i] = new SoftDevClient();
            mSoftDevClient[i].setFullName(clients[i].getFullName());
            mSoftDevClient[i].setEgn(clients[i].getEgn());
            mSoftDevClient[i].setBulstat(clients[i].getBulstat());
        }

        return mSoftDevClient;
    }

    /**
     * Copies the mail, phone and push options.
     */
    public static MessageOptions create(MessageOptionsServ type){
        MessageOptions mMessageOpt = new MessageOptions();
        mMessageOpt.setMail(type.getMail());
        mMessageOpt.setPhone(type.getPhone());
        mMessageOpt.setPush(type.getPush());

        return mMessageOpt;
    }
}
