/*
 * Holds the data collected for one applicant: personal details, an identity document, addresses,
 * employment, family, income, property and a few yes/no flags. It passes all of this between
 * Android components as a Parcelable. Values go in through setters and come out through getters,
 * and many string setters route through setText so that an empty string is stored as null.
 * writeToParcel flattens the fields into a fixed sequence of strings, two longs for the dates and
 * one boolean array. The private Parcel constructor, reached through CREATOR, reads that sequence
 * back in the same order, so a field added on one side must be added at the same position on the
 * other, or every later value lands in the wrong field.
 */
package com.alvador.fibank.ui.mtel_cards.common.models;

import android.media.Image;
import android.os.Parcel;
import android.os.Parcelable;

public class CreditCardApplicant implements Parcelable {
    /**
     * The name and contact fields are all set through setText, so each holds either null or a
     * non-empty string.
     */
    private String firstName;
    private String secondName;
    private String lastName;
    private String egn;
    private String mobile;
    private String email;

    // IdCard

    private String idType;
    /**
     * Unlike idType, setIdNumber stores its argument unchanged, so an empty string stays empty
     * here.
     */
    private String idNumber;
    /**
     * Both dates travel through a parcel as epoch milliseconds, with null encoded as 0.
     */
    private java.util.Date idIssueDate;
    private java.util.Date idExpiryDate;
    private String idIssuedBy;
    /**
     * This field is only held in memory: neither writeToParcel nor the Parcel constructor touches
     * it, so it is null on any instance rebuilt from a parcel.
     */
    private Image idCopy;
    /**
     * The front and back identifiers of the document copy are plain strings and, unlike idCopy,
     * they are carried through the parcel.
     */
    private String idCopyFrontId;
    private String idCopyBackId;

    private String permanentAddress;
    private String correspondenceAddress;
    /**
     * The three match flags are independent booleans: nothing in this class compares the address
     * strings or keeps the flags consistent with them.
     */
    private boolean correspondenceMatchesPermanent;
    /**
     * setCurrentAddress stores its argument as given, while the permanent and correspondence
     * setters normalise empty input to null.
     */
    private String currentAddress;
    private boolean currentMatchesPermanent;
    private boolean currentMatchesCorrespondence;
    private String numberYearsOnAddress;

    /**
     * nameToPrintOnCard, keyWord, education and employer go through setText; currentService and
     * totalService are stored exactly as passed.
     */
    private String nameToPrintOnCard;
    private String keyWord;
    private String education;
    private String employer;
    private String currentService;
    private String totalService;

    /**
     * maritalStatus is normalised by setText, but the spouse and children fields below keep
     * whatever string they are given, empty included.
     */
    private String maritalStatus;
    private String spouseName;
    private String spouseEgn;
    private String underageChildren;
    private String children;

    /**
     * incomeMontly is stored as given, while incomeSource, incomeObtainment and residence are
     * normalised to null when empty.
     */
    private String incomeMontly;
    private String incomeSource;
    private String incomeObtainment;
    private String residence;

    /**
     * The ownsRealEstate and ownsCar flags are set on their own and are not derived from the
     * counts or carYear strings.
     */
    private boolean ownsRealEstate;
    private String apartments;
    private String houses;
    private String yards;

    private boolean isPoliticalPerson;

    private boolean ownsCar;
    private String carYear;

    /**
     * The activation code goes through setText, so an empty code is stored as null.
     */
    private String activationCode;

    private String image1FieldText;
    private String image2FieldText;

    /**
     * Leaves every field at its default: strings, dates and idCopy are null, and the flags are
     * false.
     */
    public CreditCardApplicant() {

    }


    /**
     * Reads in exactly the order writeToParcel writes; each readString consumes the next slot, so
     * a skipped or extra read shifts every following field.
     */
    private CreditCardApplicant(Parcel in) {
        firstName = in.readString();
        secondName = in.readString();
        lastName = in.readString();
        egn = in.readString();
        mobile = in.readString();
        email = in.readString();
        idType = in.readString();
        idNumber = in.readString();
        // writeToParcel stores a null date as 0, so a 0 read here is restored as null rather than
        // as a Date at epoch 0. The same applies to idExpiryDate below.
        long issueMillis = in.readLong();
        idIssueDate = issueMillis != 0 ? new java.util.Date(issueMillis) : null;
        long expiryMillis = in.readLong();
        idExpiryDate = expiryMillis != 0 ? new java.util.Date(expiryMillis) : null;
        idIssuedBy = in.readString();
        permanentAddress = in.readString();
        correspondenceAddress = in.readString();
        currentAddress = in.readString();
        numberYearsOnAddress = in.readString();
        nameToPrintOnCard = in.readString();
        keyWord = in.readString();
        education = in.readString();
        employer = in.readString();
        currentService = in.readString();
        totalService = in.readString();
        maritalStatus = in.readString();
        spouseName = in.readString();
        spouseEgn = in.readString();
        // Here and in writeToParcel, children comes before underageChildren, the reverse of their
        // declaration order; the two must stay in step or their values swap.
        children = in.readString();
        underageChildren  = in.readString();
        incomeMontly = in.readString();
        incomeSource = in.readString();
        incomeObtainment = in.readString();
        residence = in.readString();
        apartments = in.readString();
        houses = in.readString();
        yards = in.readString();
        carYear = in.readString();
        activationCode = in.readString();
        idCopyFrontId = in.readString();
        idCopyBackId = in.readString();
        image1FieldText = in.readString();
        image2FieldText = in.readString();
       // createBooleanArray reads back the length that writeBooleanArray stored and then the
       // values, and indexes 0 to 5 follow the order of the array built in writeToParcel. For
       // example, an applicant who only owns a car is written as
       // {false,false,false,false,false,true}, giving ownsCar = boolArray[5] = true.
       boolean[] boolArray = in.createBooleanArray();
        isPoliticalPerson = boolArray[0];
        correspondenceMatchesPermanent  = boolArray[1];
        currentMatchesCorrespondence = boolArray[2];
        currentMatchesPermanent = boolArray[3];
        ownsRealEstate = boolArray[4];
        ownsCar = boolArray[5];
    }


    /**
     * Android rebuilds instances through this static factory; createFromParcel delegates to the
     * private constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<CreditCardApplicant> CREATOR = new Creator<CreditCardApplicant>() {
        @Override
        public CreditCardApplicant createFromParcel(Parcel in) {
            return new CreditCardApplicant(in);
        }

        @Override
        public CreditCardApplicant[] newArray(int size) {
            return new CreditCardApplicant[size];
        }
    };

    public String getImage1FieldText() {
        return image1FieldText;
    }

    public void setImage1FieldText(String image1FieldText) {
        this.image1FieldText = image1FieldText;
    }

    public String getImage2FieldText() {
        return image2FieldText;
    }

    public void setImage2FieldText(String image2FieldText) {
        this.image2FieldText = image2FieldText;
    }

    public String getIdCopyFrontId() {
        return idCopyFrontId;
    }

    public void setIdCopyFrontId(String idCopyFrontId) {
        this.idCopyFrontId = idCopyFrontId;
    }

    public String getIdCopyBackId() {
        return idCopyBackId;
    }

    public void setIdCopyBackId(String idCopyBackId) {
        this.idCopyBackId = idCopyBackId;
    }

    public boolean isPoliticalPerson() {
        return isPoliticalPerson;
    }

    public void setPoliticalPerson(boolean politicalPerson) {
        isPoliticalPerson = politicalPerson;
    }
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        // Goes through setText, so "" is stored as null; a string of spaces is kept, since only
        // isEmpty is checked.
        this.firstName = setText(firstName);
    }

    public String getSecondName() {
        return secondName;
    }

    public void setSecondName(String secondName) {
        this.secondName = setText(secondName);
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = setText(lastName);
    }

    public String getEgn() {
        return egn;
    }

    public void setEgn(String egn) {
        this.egn = setText(egn);
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = setText(mobile);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = setText(email);
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = setText(idType);
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        // Stored unchanged, so getIdNumber can return "" where getIdType would return null for the
        // same input.
        this.idNumber = idNumber;
    }

    public java.util.Date getIdIssueDate() {
        return idIssueDate;
    }

    public void setIdIssueDate(java.util.Date idIssueDate) {
        // The caller's Date reference itself is kept, so a later setTime on that object changes
        // the value seen here.
        this.idIssueDate = idIssueDate;
    }

    public java.util.Date getIdExpiryDate() {
        return idExpiryDate;
    }

    public void setIdExpiryDate(java.util.Date idExpiryDate) {
        this.idExpiryDate = idExpiryDate;
    }

    public String getIdIssuedBy() {
        return idIssuedBy;
    }

    public void setIdIssuedBy(String idIssuedBy) {
        this.idIssuedBy = setText(idIssuedBy) ;
    }

    public String getPermanentAddress() {
        return permanentAddress;
    }

    public void setPermanentAddress(String permanentAddress) {
        this.permanentAddress = setText(permanentAddress);
    }

    public String getCorrespondenceAddress() {
        return correspondenceAddress;
    }

    public void setCorrespondenceAddress(String correspondenceAddress) {
        this.correspondenceAddress = setText(correspondenceAddress);
    }

    public String getNameToPrintOnCard() {
        return nameToPrintOnCard;
    }

    public void setNameToPrintOnCard(String nameToPrintOnCard) {
        this.nameToPrintOnCard = setText(nameToPrintOnCard);
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = setText(keyWord);
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = setText(education);
    }

    public String getEmployer() {
        return employer;
    }

    public void setEmployer(String employer) {
        this.employer = setText(employer);
    }

    public String getCurrentService() {
        return currentService;
    }

    public void setCurrentService(String currentService) {
        this.currentService = currentService;
    }

    public String getTotalService() {
        return totalService;
    }

    public void setTotalService(String totalService) {
        this.totalService = totalService;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = setText(maritalStatus);
    }

    public String getSpouseName() {
        return spouseName;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public String getSpouseEgn() {
        return spouseEgn;
    }

    public void setSpouseEgn(String spouseEgn) {
        this.spouseEgn = spouseEgn;
    }


    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public String getUnderageChildren() {
        return underageChildren;
    }

    public void setUnderageChildren(String underageChildren) {
        this.underageChildren = underageChildren;
    }

    public String getIncomeMontly() {
        return incomeMontly;
    }

    public void setIncomeMontly(String incomeMontly) {
        this.incomeMontly = incomeMontly;
    }

    public String getIncomeSource() {
        return incomeSource;
    }

    public void setIncomeSource(String incomeSource) {
        this.incomeSource = setText(incomeSource);
    }

    public String getIncomeObtainment() {
        return incomeObtainment;
    }

    public void setIncomeObtainment(String incomeObtainment) {
        this.incomeObtainment = setText(incomeObtainment);
    }

    public String getResidence() {
        return residence;
    }

    public void setResidence(String residence) {
        this.residence = setText(residence);
    }

    public String getApartments() {
        return apartments;
    }

    public void setApartments(String apartments) {
        this.apartments = apartments;
    }

    public String getHouses() {
        return houses;
    }

    public void setHouses(String houses) {
        this.houses = houses;
    }

    public String getYards() {
        return yards;
    }

    public void setYards(String yards) {
        this.yards = yards;
    }



    public String getCarYear() {
        return carYear;
    }

    public void setCarYear(String carYear) {
        this.carYear = carYear;
    }

    public Image getIdCopy() {
        return idCopy;
    }

    public void setIdCopy(Image idCopy) {
        this.idCopy = idCopy;
    }


    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = setText(activationCode);
    }

    public boolean isCorrespondenceMatchesPermanent() {
        return correspondenceMatchesPermanent;
    }

    public void setCorrespondenceMatchesPermanent(boolean correspondenceMatchesPermanent) {
        this.correspondenceMatchesPermanent = correspondenceMatchesPermanent;
    }

    public String getCurrentAddress() {
        return currentAddress;
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }

    public boolean isCurrentMatchesPermanent() {
        return currentMatchesPermanent;
    }

    public void setCurrentMatchesPermanent(boolean currentMatchesPermanent) {
        this.currentMatchesPermanent = currentMatchesPermanent;
    }

    public boolean isCurrentMatchesCorrespondence() {
        return currentMatchesCorrespondence;
    }

    public void setCurrentMatchesCorrespondence(boolean currentMatchesCorrespondence) {
        this.currentMatchesCorrespondence = currentMatchesCorrespondence;
    }

    public String getNumberYearsOnAddress() {
        return numberYearsOnAddress;
    }

    public void setNumberYearsOnAddress(String numberYearsOnAddress) {
        this.numberYearsOnAddress = numberYearsOnAddress;
    }

    public boolean isOwnsRealEstate() {
        return ownsRealEstate;
    }

    public void setOwnsRealEstate(boolean ownsRealEstate) {
        this.ownsRealEstate = ownsRealEstate;
    }

    public boolean isOwnsCar() {
        return ownsCar;
    }

    public void setOwnsCar(boolean ownsCar) {
        this.ownsCar = ownsCar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(firstName);
        out.writeString(secondName);
        out.writeString(lastName);
        out.writeString(egn);
        out.writeString(mobile);
        out.writeString(email);
        out.writeString(idType);
        out.writeString(idNumber);
        // A null date becomes 0 so the slot always holds one long. A Date of 1000000 ms is written
        // as 1000000 and rebuilt as the same instant.
        out.writeLong(idIssueDate != null ? idIssueDate.getTime() : 0);
        out.writeLong(idExpiryDate != null ? idExpiryDate.getTime() : 0);
        out.writeString(idIssuedBy);
        out.writeString(permanentAddress);
        out.writeString(correspondenceAddress);
        out.writeString(currentAddress);
        out.writeString(numberYearsOnAddress);
        out.writeString(nameToPrintOnCard);
        out.writeString(keyWord);
        out.writeString(education);
        out.writeString(employer);
        out.writeString(currentService);
        out.writeString(totalService);
        out.writeString(maritalStatus);
        out.writeString(spouseName);
        out.writeString(spouseEgn);
        out.writeString(children);
        out.writeString(underageChildren);
        out.writeString(incomeMontly);
        out.writeString(incomeSource);
        out.writeString(incomeObtainment);
        out.writeString(residence);
        out.writeString(apartments);
        out.writeString(houses);
        out.writeString(yards);
        out.writeString(carYear);
        out.writeString(activationCode);
        out.writeString(idCopyFrontId);
        out.writeString(idCopyBackId);
        out.writeString(image1FieldText);
        out.writeString(image2FieldText);
        // Packs the six flags into one array; the position of each flag is the index the Parcel
        // constructor reads, so reordering this list needs the same change there.
        boolean[] boolArray = {isPoliticalPerson, correspondenceMatchesPermanent,
                currentMatchesCorrespondence, currentMatchesPermanent, ownsRealEstate, ownsCar };
        out.writeBooleanArray(boolArray);





    }

    /**
     * Turns empty input into null: null and "" both give null, and any other string, including "
     * ", is returned unchanged. Only the setters that call it get this; the fields set directly
     * can still hold an empty string.
     */
    private String setText(String strParam) {
        if (strParam == null || strParam.isEmpty()) {
            return null;

        } else {
            return strParam;
        }
    }
}
