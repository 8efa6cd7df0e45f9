/*
 * Turns a filled-in debit card application form into a flat, parcelable summary that can be passed
 * between Android components. The secondary constructor copies values from the form's account,
 * contract, applicant and card info into a new DebitCardPreviewInfo. It picks the source for each
 * value by account kind, delivery method and card name. writeToParcel and Creator.createFromParcel
 * must stay in lockstep: each nullable part is written as a 0/1 presence flag followed by its
 * content, and the array also carries its length before a flag for each element.
 */
package com.alvador.fibank.data.debitcards

import android.os.Parcel
import android.os.Parcelable

import com.alvador.fibank.data.server.debitcards.DebitInfoPreview
import com.alvador.fibank.data.server.debitcards.DebitSingInfo
import com.alvador.fibank.ui.debitCards.common.Models.DebitCardForm
import kotlinx.parcelize.parcelableCreator

/**
 * All three parts are mutable and start null; the form constructor fills only debitCard, so
 * infoPreview and singingInfo stay null unless set later or read back from a parcel.
 */
data class DebitCardPreview(
    var debitCard: DebitCardPreviewInfo? = null,
    var infoPreview: DebitInfoPreview? = null,
    var singingInfo: Array<DebitSingInfo?>? = null,
): Parcelable {

    /**
     * Precondition: the form's account, debitCardApplicant and debitCardInfo must be non-null, and
     * contract too when accExistNew is not "E"; otherwise the !! assertions throw
     * NullPointerException.
     */
    constructor(debitCardForm: DebitCardForm) : this() {
        this.debitCard = DebitCardPreviewInfo()
        val account = debitCardForm.account!!
        debitCard!!.currency = account.ccy

        val applicant = debitCardForm.debitCardApplicant!!
        debitCard!!.accExistNew = applicant.accExistNew

        val ac = debitCardForm.account!!
        debitCard!!.accClass = ac.accountClass

        // "E" marks an existing account, otherwise the data comes from the new account contract
        val descr: String?
        if (this.debitCard!!.accExistNew == "E") {
            val dc = debitCardForm.account!!
            descr = dc.description
        } else {
            val dc = debitCardForm.contract!!
            descr = dc.accTypeDescription
        }
        this.debitCard!!.accTypeDescr = descr

        val iban: String?
        if (this.debitCard!!.accExistNew == "E") {
            val ac = debitCardForm.account!!
            iban = ac.iban
        } else {
            val contract = debitCardForm.contract!!
            iban = contract.iban
        }
        debitCard!!.account = iban

        val instance3 = debitCardForm.debitCardInfo!!
        debitCard!!.cardType = instance3.cardName

        val info = debitCardForm.debitCardInfo!!
        debitCard!!.cardDescription = info.cardTypesDescr

        val firstName = applicant.firstName
        val secondName = applicant.secondName
        // Concatenating nullable strings prints null as the text "null", so parts "A", null, "C"
        // give "A null C".
        this.debitCard!!.fullName = firstName + " " + secondName + " " + applicant.lastName

        debitCard!!.egn = applicant.egn
        this.debitCard!!.keyword = applicant.keyword

        debitCard!!.nameOnCard = applicant.nameHolder

        debitCard!!.peps = applicant.peps

        // courier delivery needs an address, otherwise the card is picked up at an office
        if(debitCardForm.isCourier(applicant.courierOrBranchChosen)) {
            debitCard!!.occupiedArea = applicant.occupiedArea
            debitCard!!.postalCode = applicant.postalCode
            debitCard!!.address = applicant.address
            debitCard!!.wayOfGettingCard = "C"
        } else {
            val cc = debitCardForm.debitCardInfo!!
            val city = cc.city!!
            this.debitCard!!.city = city.cityName

            val os = debitCardForm.debitCardInfo!!
            val officeInfo = os.officeInfo!!
            this.debitCard!!.office = officeInfo.address
        }

        // if has kids related info
        val cardType = debitCardForm.debitCardInfo!!
        // Matching is by substring, so a name containing "TEEN" gets both the kid block and the
        // teen block below, while one containing only "KIDS" gets only the kid block.
        if(isChild(cardType.cardName) || isTeen(cardType.cardName)) {
            debitCard!!.kidFirstName = applicant.childTeenFirstName
            debitCard!!.kidSecName = applicant.childTeenSecondName
            debitCard!!.kidLastName = applicant.childTeenLastName

            debitCard!!.kidEgn = applicant.egnChildTeen

            debitCard!!.kidDocIssuedBy = applicant.childIssuedByName
            debitCard!!.kidDocIssuedDate = applicant.childDateIssue
            debitCard!!.kidDocType = applicant.childDocName
            debitCard!!.kidIdNumber = applicant.kidIdNumber
            debitCard!!.kidCurrAddr = applicant.childPermanentAddress
            debitCard!!.microcard = cardType.microCard
            debitCard!!.microcardsType = cardType.microCardsType
        }

        // if has teen related info
        if(isTeen(cardType.cardName)) {
            debitCard!!.citizenship = applicant.teenNationalityName
            debitCard!!.doubleCitizenship = applicant.doubleNationalityName
            debitCard!!.dateOfBirth = applicant.teenDateBirth
            debitCard!!.placeOfBirth = applicant.teenPlaceBirth
            debitCard!!.teenEmail = applicant.teenEmail
            debitCard!!.teenPhone = applicant.teenPhone
        }
    }

    /**
     * The match is case-sensitive and needs a non-null name; a null cardName throws.
     */
    private fun isTeen(cardName: String?): Boolean {
        return cardName!!.contains("TEEN")
    }

    private fun isChild(cardName: String?): Boolean {
        return cardName!!.contains("KIDS")
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the parcel layout: flag and debitCard, flag and infoPreview, then flag,
     * size and per-element flags for singingInfo; createFromParcel reads in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val tmpDebitCard: DebitCardPreviewInfo? = debitCard
        if (tmpDebitCard == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tmpDebitCard.writeToParcel(out, flags)
        }
        val tmpInfoPreview: DebitInfoPreview? = infoPreview
        if (tmpInfoPreview == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tmpInfoPreview.writeToParcel(out, flags)
        }
        val tmpSinging: Array<DebitSingInfo?>? = singingInfo
        if (tmpSinging == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size comes first so the reader can allocate the array, and a null element is a
            // lone 0, which keeps later elements at their positions.
            out.writeInt(tmpSinging.size)
            for (e: DebitSingInfo? in tmpSinging) {
                if (e == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    e.writeToParcel(out, flags)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<DebitCardPreview> {
        override fun createFromParcel(parcel: Parcel): DebitCardPreview {
            var tmpDebitCard: DebitCardPreviewInfo? = null;
            if (parcel.readInt() != 0) {
                // parcelableCreator looks up the Parcelable.Creator of the given type, which
                // consumes that object's own bytes from the parcel.
                tmpDebitCard = parcelableCreator<DebitCardPreviewInfo>().createFromParcel(parcel)
            }
            var tmpInfoPreview: DebitInfoPreview? = null;
            if (parcel.readInt() != 0) {
                tmpInfoPreview = parcelableCreator<DebitInfoPreview>().createFromParcel(parcel)
            }
            var tmpSinging: Array<DebitSingInfo?>? = null;
            if (parcel.readInt() != 0) {
                // A written size of zero comes back as an empty array, not null; only a 0 presence
                // flag yields null.
                tmpSinging = arrayOfNulls<DebitSingInfo?>(parcel.readInt())
                for (i in tmpSinging.indices) {
                    tmpSinging[i] = if (parcel.readInt() != 0) {
                        DebitSingInfo.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                }
            }
            // Goes through the primary constructor, so the form mapping is not run again when
            // unparceling.
            return DebitCardPreview(
                debitCard = tmpDebitCard,
                infoPreview = tmpInfoPreview,
                singingInfo = tmpSinging,
            )
        }

        override fun newArray(size: Int): Array<DebitCardPreview?> {
            return arrayOfNulls<DebitCardPreview?>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DebitCardPreview> = Creator()
    }
}
