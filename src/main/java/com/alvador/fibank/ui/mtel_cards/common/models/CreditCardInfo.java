/*
 * Holds the card side of a request: type, name, city and branch, credit limit and currency,
 * number, mask and reference, branch id, occupied area, address, way of getting the card and
 * postal code. It passes this data through a parcel. The setters store exactly what they are
 * given, with none of the empty-to-null handling that the applicant model applies. writeToParcel
 * writes fourteen strings and one double in a fixed order, and the private constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.alvador.fibank.ui.mtel_cards.common.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CreditCardInfo implements Parcelable {
    private String type;
    private String name;
    private String city;
    private String branch;
    /**
     * Because limit is a primitive, a new instance has a limit of 0.0 rather than null, and after
     * a parcel round trip an unset limit cannot be told apart from a zero one.
     */
    private double limit;
    private String currency;
    private String number;
    private String cardTypeMaster;
    /**
     * cardRef is declared before cardMask but parcelled after it; the writer and reader both put
     * cardMask first, and swapping only one side would exchange the two values.
     */
    private String cardRef;
    private String cardMask;
    private String branchId;
    private String occupiedArea;
    private String address;
    private String wayOfGettingCard;
    /**
     * Exposed as getPostcode and setPostcode rather than by its own field name.
     */
    private String postalCode;


    /**
     * Leaves all strings null and limit at 0.0.
     */
    public CreditCardInfo() {

    }

    /**
     * The fifth read is readDouble, matching writeDouble in writeToParcel; reading a string in
     * that slot would misalign every field after it.
     */
    private CreditCardInfo(Parcel in) {
        type = in.readString();
        name = in.readString();
        city = in.readString();
        branch = in.readString();
        limit = in.readDouble();
        currency = in.readString();
        number = in.readString();
        cardTypeMaster = in.readString();
        cardMask = in.readString();
        cardRef = in.readString();
        branchId = in.readString();
        occupiedArea = in.readString();
        address = in.readString();
        wayOfGettingCard = in.readString();
        postalCode = in.readString();
    }

    /**
     * createFromParcel delegates to the private constructor; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<CreditCardInfo> CREATOR = new Creator<CreditCardInfo>() {
        @Override
        public CreditCardInfo createFromParcel(Parcel in) {
            return new CreditCardInfo(in);
        }

        @Override
        public CreditCardInfo[] newArray(int size) {
            return new CreditCardInfo[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public double getLimit() {
        return limit;
    }

    public void setLimit(double limit) {
        this.limit = limit;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCardTypeMaster() {
        return cardTypeMaster;
    }

    public void setCardTypeMaster(String cardTypeMaster) {
        this.cardTypeMaster = cardTypeMaster;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getCardRef() {
        return cardRef;
    }

    public void setCardRef(String cardRef) {
        this.cardRef = cardRef;
    }

    public String getCardMask() {
        return cardMask;
    }

    public void setCardMask(String cardMask) {
        this.cardMask = cardMask;
    }

    public String getOccupiedArea() {
        return occupiedArea;
    }

    public void setOccupiedArea(String occupiedArea) {
        this.occupiedArea = occupiedArea;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWayOfGettingCard() {
        return wayOfGettingCard;
    }

    public void setWayOfGettingCard(String wayOfGettingCard) {
        this.wayOfGettingCard = wayOfGettingCard;
    }

    public String getPostcode() {
        return postalCode;
    }

    public void setPostcode(String postcode) {
        this.postalCode = postcode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
       out.writeString(type);
       out.writeString(name);
       out.writeString(city);
       out.writeString(branch);
       // The limit is written as a raw double, so 1500.0 is read back as exactly 1500.0.
       out.writeDouble(limit);
       out.writeString(currency);
       out.writeString(number);
       out.writeString(cardTypeMaster);
       out.writeString(cardMask);
       out.writeString(cardRef);
       out.writeString(branchId);
       out.writeString(occupiedArea);
       out.writeString(address);
       out.writeString(wayOfGettingCard);
       out.writeString(postalCode);

    }


}
