/*
 * Holds the state of one virtual credit card application or card limit change, as a mutable
 * parcelable model. Screens fill its fields, and derived getters turn the consent booleans into
 * "Y"/"N" flags and check whether the terms are accepted. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, including the presence
 * flags written ahead of nullable values. The class-body fields are written last and restored
 * after construction. showCancelMessage is a UI helper that uses none of the model's state.
 */
package com.alvador.fibank.ui.virtualCard.credit.cardLimit

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.creditcards.TypDecLinkedEntities
import com.alvador.fibank.data.creditcards.TypLinkedEntities
import com.alvador.fibank.rest.request.ebank.icc.IccallOptionsDeclrResponse
import com.alvador.fibank.rest.request.ebank.icc.SypksCustQueryCards
import com.alvador.fibank.ui.MainActivity
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.news.StartFragment

/**
 * The defaults set a 500 to 5000 range for both the card limit and the limit type value, start as
 * NEW_CARD, preset linkedEntitiesCheckbox to "Y", and create fresh linked-entity objects; nothing
 * in this class keeps a value inside its min and max.
 */
data class NDVirtualCardAndChangeLimitModel(
    var operationType: OperationType = OperationType.NEW_CARD,
    var cardType: CardType? = null,
    var minCardLimit: Int = 500,
    var cardLimit: Int = 500,
    var maxCardLimit: Int = 5000,
    var minLimitTypeValue: Int = 500,
    var limitTypeValue: Int = 500,
    var maxLimitTypeValue: Int = 5000,
    var card: SypksCustQueryCards? = null,
    var currency: Currency? = null,
    var keyword: String? = null,
    var terms1: Boolean = false,
    var terms2: Boolean = false,
    var terms3: Boolean = false,
    var terms4: Boolean = false,
    var terms5: Boolean = false,
    var incomesNetAmount: Double? = null,
    var incomesPayMethod: String? = null,
    var linkedEntitiesCheckbox: String? = "Y",
    var declarationConsent: Boolean = false,
    var isLinkedEntities: Boolean = false,
    var declarationCheckBox: Boolean = false,
    var approvedFor: String? = null,
    var decLinkedEntities: TypDecLinkedEntities? = TypDecLinkedEntities(),
    var text: IccallOptionsDeclrResponse? = null,
    var typLinkedEntities: TypLinkedEntities = TypLinkedEntities()
) : Parcelable {

    /**
     * Properties declared in the class body are written to the parcel after the constructor fields
     * and restored after construction. Being outside the primary constructor, they are ignored by
     * equals, hashCode, copy and toString.
     */
    var payTerms1: Boolean = false
    var payTerms2: Boolean = false
    var payTerms3: Boolean = false
    var payTerms4: Boolean = false
    var payTerms5: Boolean = false
    var payTerms6: Boolean = false
    var informPhysicalFaces: Boolean = false
    /**
     * Written with writeStringList and read back with createStringArrayList; a null read falls
     * back to an empty list, so this field is never null after restoring.
     */
    var incomesPayMethodArray: ArrayList<String> = ArrayList()

    /**
     * Only switches to LIMIT; passing false leaves the current value, so a model already set to
     * LIMIT stays LIMIT.
     */
    fun setOperationType(isLimit: Boolean) {
        if (isLimit) {
            operationType = OperationType.LIMIT
        }
    }
    /**
     * Null for NEW_CARD operations, and also in LIMIT mode when no card has been set.
     */
    val cardMask: String?
        get() = if (operationType == OperationType.LIMIT) this.card?.cardMask else null

    /**
     * All five terms must be true, and at least one of the six payment terms. For example, terms1
     * to terms5 true with every payTerms false gives false, and setting payTerms4 alone turns it
     * true; declarationConsent and informPhysicalFaces play no part.
     */
    val termsAccepted: Boolean
        get() {
            return (terms1
                    && terms2
                    && terms3
                    && terms4
                    && terms5
                    && (payTerms1 || payTerms2 ||
                    payTerms3 || payTerms4 ||
                    payTerms5 || payTerms6))
        }

    /**
     * Each getter from here through declaration maps one boolean to "Y" or "N": terms1 to terms5
     * in order, then declarationConsent.
     */
    val personalDataCheckbox: String
        get() = if (terms1) "Y" else "N"

    val declarationApplicationCheckbox: String
        get() = if (terms2) "Y" else "N"

    val pepsCheckbox: String
        get() = if (terms3) "Y" else "N"

    val bulgarianCitizenship: String
        get() = if (terms4) "Y" else "N"

    val bulgarianTaxes: String
        get() = if (terms5) "Y" else "N"

    val declaration: String
        get() = if (declarationConsent) "Y" else "N"

    /**
     * Reads its parameter, not the field of the same name, and returns a string resource id; only
     * the exact value "Y" gives the yes text, so "y" or "N" both give no.
     */
    fun connections(linkedEntitiesCheckbox: String) = if (linkedEntitiesCheckbox == "Y")
        R.string.yes_btn else R.string.no_btn

    fun showCancelMessage(
        fragmentManager: FragmentManager,
        message: String,
        cancelMsg: String,
        activity: FragmentActivity
    ) {
        // The accept callback navigates away according to the session: users not migrated to the
        // new design get StartFragment in MainActivity with the action bar shown, others get
        // HomeFragment in MainActivityNewDesign. The activity passed in must therefore be the
        // matching type for the cast to succeed. The cancel callback only dismisses the dialog.
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            message,
            ProgressDialogFragment.ProgressDialogType.CancelAccept,
            { _ ->
                if (ConfigBeans.getInstance().sessionManager.userNotMigratedToNewDesign()) {
                    (activity as MainActivity).switchContent(
                        StartFragment()
                    )
                    (activity as Activity).actionBar!!.show()
                } else
                    (activity as MainActivityNewDesign).switchContent(HomeFragment())
            },
            { _ -> ProgressDialogFragment.dismissLoadingProgress(fragmentManager) },
            cancelMsg,
            false,
            true
        )
    }

    enum class OperationType {
        NEW_CARD, LIMIT;

        /**
         * The when covers every constant with no else branch, so adding an OperationType requires
         * adding its code here.
         */
        fun stringRepresentation(): String = when (this) {
            NEW_CARD -> "N"
            LIMIT -> "C"
        }
    }

    enum class Currency {
        BGN, EUR, USD
    }

    enum class CardType {
        MASTERCARD, VISA
    }

    enum class ErrorType {
        CURRENCY, KEYWORD, CARD_TYPE, MISSING_CARD_MASK
    }

    enum class ConsentsErrorType {
        MONTLY_SALARY, INCOMES_METHOD
    }

    // Nullable values are preceded by a presence flag; the value itself is written only when present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enum values travel by name and are rebuilt with valueOf, which needs the exact constant
        // name.
        parcel.writeString(operationType.name)
        parcel.writeInt(cardType?.let { 1 } ?: 0)
        cardType?.let { parcel.writeString(it.name) }
        parcel.writeInt(minCardLimit)
        parcel.writeInt(cardLimit)
        parcel.writeInt(maxCardLimit)
        parcel.writeInt(minLimitTypeValue)
        parcel.writeInt(limitTypeValue)
        parcel.writeInt(maxLimitTypeValue)
        parcel.writeInt(card?.let { 1 } ?: 0)
        // The card writes its own fields inline, and they are read back by
        // SypksCustQueryCards.CREATOR right after the flag; both sides must stay in step.
        card?.writeToParcel(parcel, flags)
        parcel.writeInt(currency?.let { 1 } ?: 0)
        currency?.let { parcel.writeString(it.name) }
        // writeString can carry null itself, so the nullable String fields need no presence flag.
        parcel.writeString(keyword)
        parcel.writeInt(if (terms1) 1 else 0)
        parcel.writeInt(if (terms2) 1 else 0)
        parcel.writeInt(if (terms3) 1 else 0)
        parcel.writeInt(if (terms4) 1 else 0)
        parcel.writeInt(if (terms5) 1 else 0)
        parcel.writeInt(incomesNetAmount?.let { 1 } ?: 0)
        incomesNetAmount?.let { parcel.writeDouble(it) }
        parcel.writeString(incomesPayMethod)
        parcel.writeString(linkedEntitiesCheckbox)
        parcel.writeInt(if (declarationConsent) 1 else 0)
        parcel.writeInt(if (isLinkedEntities) 1 else 0)
        parcel.writeInt(if (declarationCheckBox) 1 else 0)
        parcel.writeString(approvedFor)
        parcel.writeInt(decLinkedEntities?.let { 1 } ?: 0)
        decLinkedEntities?.writeToParcel(parcel, flags)
        parcel.writeInt(text?.let { 1 } ?: 0)
        text?.writeToParcel(parcel, flags)
        // Non-nullable, so it is written without a flag and the reader always calls
        // TypLinkedEntities.CREATOR.
        typLinkedEntities.writeToParcel(parcel, flags)
        // The class-body properties follow all constructor fields and must stay in the same order
        // as the apply block in createFromParcel.
        parcel.writeInt(if (payTerms1) 1 else 0)
        parcel.writeInt(if (payTerms2) 1 else 0)
        parcel.writeInt(if (payTerms3) 1 else 0)
        parcel.writeInt(if (payTerms4) 1 else 0)
        parcel.writeInt(if (payTerms5) 1 else 0)
        parcel.writeInt(if (payTerms6) 1 else 0)
        parcel.writeInt(if (informPhysicalFaces) 1 else 0)
        parcel.writeStringList(incomesPayMethodArray)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NDVirtualCardAndChangeLimitModel> {
        /**
         * Kotlin evaluates the constructor arguments left to right, so these reads consume the
         * parcel in the positional order of the constructor, which must match writeToParcel. Each
         * flag read decides whether the value after it is consumed: a null cardType writes 0, the
         * reader sees 0 and skips the string, and the next readInt is minCardLimit.
         */
        override fun createFromParcel(parcel: Parcel): NDVirtualCardAndChangeLimitModel = NDVirtualCardAndChangeLimitModel(
            OperationType.valueOf(parcel.readString()!!),
            parcel.readInt().let { if (it == 0) null else CardType.valueOf(parcel.readString()!!) },
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt().let { if (it == 0) null else SypksCustQueryCards.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { if (it == 0) null else Currency.valueOf(parcel.readString()!!) },
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else TypDecLinkedEntities.CREATOR.createFromParcel(parcel) },
            parcel.readInt().let { if (it != 0) IccallOptionsDeclrResponse.CREATOR.createFromParcel(parcel) else null },
            TypLinkedEntities.CREATOR.createFromParcel(parcel)
        ).apply {
            // apply runs after the constructor, so these reads come after every constructor field,
            // exactly where writeToParcel placed them.
            payTerms1 = parcel.readInt() != 0
            payTerms2 = parcel.readInt() != 0
            payTerms3 = parcel.readInt() != 0
            payTerms4 = parcel.readInt() != 0
            payTerms5 = parcel.readInt() != 0
            payTerms6 = parcel.readInt() != 0
            informPhysicalFaces = parcel.readInt() != 0
            incomesPayMethodArray = parcel.createStringArrayList() ?: ArrayList()
        }
        /**
         * Required by Parcelable.Creator; it returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<NDVirtualCardAndChangeLimitModel?> = arrayOfNulls(size)
    }
}
