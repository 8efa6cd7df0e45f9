/*
 * Holds the onboarding session as process-wide mutable state and decides which registration
 * screens a prospect walks through. A flag list of name/value pairs, either passed in or one of
 * the canned lists from getFlow, goes through validateProspect, which switches the matching create
 * flags on onBoardingUser to "N". A ProspectModel built from key/value flags sums its flags into a
 * flow. prepareFlow uses that flow to remove screens from onBoardingSteps, and getNextFragment
 * walks the trimmed list to build each following screen. Call reinitFlow before a new session,
 * because prepareFlow only removes steps and validateProspect only turns create flags off.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps

import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.server.picklist.SytyPlListServ
import com.alvador.fibank.rest.request.ebank.onboarding.SaveSignupRequestModel
import com.alvador.fibank.ui.onboarding.dialogs.bottom.bankAccounts.DialogBottomBankAccountsModel
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.addInfoRes.AddInfoCardAccountsResponse
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.addInfoRes.AddInfoCardProductsResponse
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.bankPackagesSelection.BankPackageSelectionFragment
import com.alvador.fibank.ui.views.questionnare.main.QuestionnaireMainModel
import com.google.gson.Gson
import java.net.URL

/**
 * Singleton, so every screen reads and writes the same steps list, user and model until reinitFlow
 * replaces them.
 */
object OnBoardingUtils {

    /**
     * Starts with all eight screens in enum declaration order. prepareFlow removes entries from
     * this list in place, and getNextFragment finds the next screen by its position here.
     */
    var onBoardingSteps = OnBoardingScreen.values().toCollection(ArrayList())
    /**
     * Gathers the prospect's answers and the create flags that validateProspect may switch off.
     */
    var onBoardingUser = OnBoardingUser()
    /**
     * Session data shared by the screens, such as tokens, questionnaire progress and card data.
     */
    var onBoardingModel = OnBoardingModel()

    const val maxSteps = 6

    const val PERSONAL_ID_TYPE = "ID_CARD"

    /** The identity SDK's environment URL; the fibank.videoid.url setting points it elsewhere. */
    val videoIdUrl
        get() = URL(System.getProperty("fibank.videoid.url", "https://etrust-live.wellevex.eu/v2/"))



    /**
     * Written only as a side effect of reading ProspectModel.flow, and read through
     * getIsHasAccount.
     */
    private var isHasAccountLocal = false

    /**
     * Returns false until some ProspectModel.flow has been read, and afterwards holds the
     * isHasAccount of the last model read.
     */
    fun getIsHasAccount(): Boolean = isHasAccountLocal

    /**
     * Builds new step, model and user objects so that steps removed by prepareFlow and flags
     * cleared by validateProspect do not carry over. isHasAccountLocal is left as it is.
     */
    fun reinitFlow(){
        onBoardingSteps = OnBoardingScreen.values().toCollection(ArrayList())
        onBoardingModel = OnBoardingModel()
        onBoardingUser = OnBoardingUser()
    }

    /**
     * Only ever sets createMyfibank, createCard or createAccount to "N", and only for a field
     * whose fldDesc is exactly "Y". Other field names are ignored, and a "N" value leaves the flag
     * alone, so a flag set by an earlier call stays "N". Example: the CJ2 list has HAS_ACCOUNT and
     * HAS_CARD at "Y", so createAccount and createCard become "N" while createMyfibank stays "Y".
     */
    fun validateProspect(pickList: Array<SytyPlListServ>){

        pickList.forEach {
            when(it.fldName){
                "HAS_IB_USER" ->{
                    if (it.fldDesc.equals("Y"))
                        onBoardingUser.createMyfibank = "N"
                }
                "HAS_CARD" ->{
                    if (it.fldDesc.equals("Y"))
                        onBoardingUser.createCard = "N"
                }
                "HAS_ACCOUNT" ->{
                    if (it.fldDesc.equals("Y"))
                        onBoardingUser.createAccount = "N"
                }
            }
        }
    }

    /**
     * Removes screens from the shared list in place. Calling it again with the same flow changes
     * nothing, because remove returns false for a screen that is already gone. LONG and null keep
     * all eight screens. Steps removed for one flow come back only through reinitFlow.
     */
    fun prepareFlow(flow: ProspectModel.OnBoardingFlows?){

        when(flow){

            // Drops both card-related screens, so getNextFragment goes from BANK_PACKAGE_SELECTION
            // straight to KYC_QUESTIONNAIRE.
            ProspectModel.OnBoardingFlows.NO_CARD ->{

                onBoardingSteps.remove(OnBoardingScreen.PRODUCT_SELECTION)
                onBoardingSteps.remove(OnBoardingScreen.COURIER_OPTIONS)

            }

            ProspectModel.OnBoardingFlows.NO_KYC ->{

                // The remaining order is COURIER_OPTIONS and then CONTRACT_AND_CONDITIONS.
                onBoardingSteps.remove(OnBoardingScreen.KYC_QUESTIONNAIRE)

            }

            else -> {}
        }


    }

    /**
     * Looks up the current screen's position in the trimmed list and returns a new fragment for
     * the entry after it. The caller must pass a screen that is in the list and is not its last
     * entry. Example: with NO_CARD applied, currentStep BANK_PACKAGE_SELECTION sits at index 3,
     * and index 4 is now KYC_QUESTIONNAIRE.
     */
    fun getNextFragment(currentStep: OnBoardingScreen): OnBoardingBaseFragment{

        val currentIndex = onBoardingSteps.indexOf(currentStep)

        // The when is used as an expression over the enum, so it must cover every OnBoardingScreen
        // entry. A new screen needs a branch here or the code will not compile.
        return when(onBoardingSteps[currentIndex+1]){

            OnBoardingScreen.EGN ->{
                EgnInputFragment()
            }

            OnBoardingScreen.INFO_AND_CONSENT ->{
                InfoAndConsentFragment()
            }

            OnBoardingScreen.PERSONAL_DATA ->{
                PersonalDataFragment()
            }
            OnBoardingScreen.BANK_PACKAGE_SELECTION ->{
                BankPackageSelectionFragment()
            }
            OnBoardingScreen.PRODUCT_SELECTION ->{
                ProductSelectionFragment()
            }
            OnBoardingScreen.COURIER_OPTIONS ->{
                CourierOptionsFragment()
            }
            OnBoardingScreen.KYC_QUESTIONNAIRE ->{
                KycQuestionnaireFragment()
            }
            OnBoardingScreen.CONTRACT_AND_CONDITIONS ->{
                ContractAndGeneralConditionsFragment()
            }
        }
    }

    private const val CJ1="CJ1"
    private const val CJ2="CJ2"
    private const val CJ3="CJ3"
    private const val CJ4="CJ4"
    private const val CJ5="CJ5"
    private const val CJ6="CJ6"
    private const val CJ7="CJ7"
    private const val CJ7A="CJ7A"
    private const val CJ8="CJ8"
    private const val CJ9="CJ9"
    private const val CJ10="CJ10"

    private const val CJ1_JSON = "[{\"fldName\":\"HAS_IB_USER\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_FC_CUSTOMER\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_ACCOUNT\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_CARD\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_PACKAGE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_KYC_DONE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_EID_DONE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_USER_BLOCKED\",\"fldDesc\":\"N\"}]"
    private const val CJ2_JSON = "[{\"fldName\":\"HAS_IB_USER\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_FC_CUSTOMER\",\"fldDesc\":\"Y\"},{\"fldName\":\"HAS_ACCOUNT\",\"fldDesc\":\"Y\"},{\"fldName\":\"HAS_CARD\",\"fldDesc\":\"Y\"},{\"fldName\":\"HAS_PACKAGE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_KYC_DONE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_EID_DONE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_USER_BLOCKED\",\"fldDesc\":\"N\"}]"
    private const val CJ3_JSON = "[{\"fldName\":\"HAS_IB_USER\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_FC_CUSTOMER\",\"fldDesc\":\"Y\"},{\"fldName\":\"HAS_ACCOUNT\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_CARD\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_PACKAGE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_KYC_DONE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_EID_DONE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_USER_BLOCKED\",\"fldDesc\":\"N\"}]"
    private const val CJ4_JSON = "[{\"fldName\":\"HAS_IB_USER\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_FC_CUSTOMER\",\"fldDesc\":\"Y\"},{\"fldName\":\"HAS_ACCOUNT\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_CARD\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_PACKAGE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_KYC_DONE\",\"fldDesc\":\"Y\"},{\"fldName\":\"HAS_EID_DONE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_USER_BLOCKED\",\"fldDesc\":\"N\"}]"
    private const val CJ5_JSON = "[{\"fldName\":\"HAS_IB_USER\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_FC_CUSTOMER\",\"fldDesc\":\"Y\"},{\"fldName\":\"HAS_ACCOUNT\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_CARD\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_PACKAGE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_KYC_DONE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_EID_DONE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_USER_BLOCKED\",\"fldDesc\":\"N\"}]"
    private const val CJ6_JSON = "[{\"fldName\":\"HAS_IB_USER\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_FC_CUSTOMER\",\"fldDesc\":\"Y\"},{\"fldName\":\"HAS_ACCOUNT\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_CARD\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_PACKAGE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_KYC_DONE\",\"fldDesc\":\"Y\"},{\"fldName\":\"HAS_EID_DONE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_USER_BLOCKED\",\"fldDesc\":\"N\"}]"
    private const val CJ7_JSON = "[{\"fldName\":\"HAS_IB_USER\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_FC_CUSTOMER\",\"fldDesc\":\"Y\"},{\"fldName\":\"HAS_ACCOUNT\",\"fldDesc\":\"Y\"},{\"fldName\":\"HAS_CARD\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_PACKAGE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_KYC_DONE\",\"fldDesc\":\"Y\"},{\"fldName\":\"HAS_EID_DONE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_USER_BLOCKED\",\"fldDesc\":\"N\"}]"
    private const val CJ7A_JSON = "[{\"fldName\":\"HAS_IB_USER\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_FC_CUSTOMER\",\"fldDesc\":\"Y\"},{\"fldName\":\"HAS_ACCOUNT\",\"fldDesc\":\"Y\"},{\"fldName\":\"HAS_CARD\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_PACKAGE\",\"fldDesc\":\"Y\"},{\"fldName\":\"HAS_KYC_DONE\",\"fldDesc\":\"Y\"},{\"fldName\":\"HAS_EID_DONE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_USER_BLOCKED\",\"fldDesc\":\"N\"}]"
    private const val CJ8_JSON = "[{\"fldName\":\"HAS_IB_USER\",\"fldDesc\":\"Y\"},{\"fldName\":\"HAS_FC_CUSTOMER\",\"fldDesc\":\"Y\"},{\"fldName\":\"HAS_ACCOUNT\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_CARD\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_PACKAGE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_KYC_DONE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_EID_DONE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_USER_BLOCKED\",\"fldDesc\":\"N\"}]"
    private const val CJ9_JSON = "[{\"fldName\":\"HAS_IB_USER\",\"fldDesc\":\"Y\"},{\"fldName\":\"HAS_FC_CUSTOMER\",\"fldDesc\":\"Y\"},{\"fldName\":\"HAS_ACCOUNT\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_CARD\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_PACKAGE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_KYC_DONE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_EID_DONE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_USER_BLOCKED\",\"fldDesc\":\"N\"}]"
    private const val CJ10_JSON = "[{\"fldName\":\"HAS_IB_USER\",\"fldDesc\":\"Y\"},{\"fldName\":\"HAS_FC_CUSTOMER\",\"fldDesc\":\"Y\"},{\"fldName\":\"HAS_ACCOUNT\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_CARD\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_PACKAGE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_KYC_DONE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_EID_DONE\",\"fldDesc\":\"N\"},{\"fldName\":\"HAS_USER_BLOCKED\",\"fldDesc\":\"Y\"}]"

    /**
     * Maps a case code to a canned flag list, parsing the matching JSON constant with a new Gson
     * each call. Each list carries the same eight fields in the same order, and only the Y/N
     * values differ. Any string other than the eleven codes, including different letter case,
     * returns the CJ1 list, which has every flag at "N".
     */
    fun getFlow(flowString: String): Array<SytyPlListServ>{

        val list =when{
            flowString == CJ1 -> {
                Gson().fromJson(CJ1_JSON, Array<SytyPlListServ>::class.java)
            }

            flowString == CJ2 -> {
                Gson().fromJson(CJ2_JSON, Array<SytyPlListServ>::class.java)
            }
            flowString == CJ3 -> {
                Gson().fromJson(CJ3_JSON, Array<SytyPlListServ>::class.java)
            }
            flowString == CJ4 -> {
                Gson().fromJson(CJ4_JSON, Array<SytyPlListServ>::class.java)
            }
            flowString == CJ5 -> {
                Gson().fromJson(CJ5_JSON, Array<SytyPlListServ>::class.java)
            }
            flowString == CJ6 -> {
                Gson().fromJson(CJ6_JSON, Array<SytyPlListServ>::class.java)
            }

            flowString == CJ7 -> {
                Gson().fromJson(CJ7_JSON, Array<SytyPlListServ>::class.java)
            }
            flowString == CJ7A -> {
                Gson().fromJson(CJ7A_JSON, Array<SytyPlListServ>::class.java)
            }
            flowString == CJ8 -> {
                Gson().fromJson(CJ8_JSON, Array<SytyPlListServ>::class.java)
            }
            flowString == CJ9 -> {
                Gson().fromJson(CJ9_JSON, Array<SytyPlListServ>::class.java)
            }

            flowString == CJ10 -> {
                Gson().fromJson(CJ10_JSON, Array<SytyPlListServ>::class.java)
            }

            else -> {
                Gson().fromJson(CJ1_JSON, Array<SytyPlListServ>::class.java)
            }
        }

        return list
    }


    /**
     * Holds the eight prospect flags as booleans. The secondary constructor reads them from a
     * key/value array, and flowValue and flow turn them into a screen plan.
     */
    data class ProspectModel(
        var isHasIBUser: Boolean,
        var isHasCustomer: Boolean,
        var isHasAccount: Boolean,
        var isHasCard: Boolean,
        var isHasPackage: Boolean,
        var isKYCDone: Boolean,
        var isEIDDone: Boolean,
        var isUserBlocked: Boolean
    ) {

        /**
         * Each flag is true only when its key is present with value exactly "Y". HAS_CARD is the
         * exception: it uses != "N", so a missing HAS_CARD entry counts as having a card. If a key
         * appears more than once, find takes the first match.
         */
        constructor(pickList: Array<KeyValuePairImpl>)
                : this(
            isHasIBUser = pickList.find { it.key == "HAS_IB_USER" }?.value == "Y",
            isHasCustomer = pickList.find { it.key == "HAS_FC_CUSTOMER" }?.value == "Y",
            isHasAccount = pickList.find { it.key == "HAS_ACCOUNT" }?.value == "Y",
            isHasCard = pickList.find { it.key == "HAS_CARD" }?.value != "N",
            isHasPackage = pickList.find { it.key == "HAS_PACKAGE" }?.value == "Y",
            isKYCDone = pickList.find { it.key == "HAS_KYC_DONE" }?.value == "Y",
            isEIDDone = pickList.find { it.key == "HAS_EID_DONE" }?.value == "Y",
            isUserBlocked = pickList.find { it.key == "HAS_USER_BLOCKED" }?.value == "Y"
        )

        /**
         * The result of flow, which prepareFlow consumes. LONG keeps every screen.
         */
        enum class OnBoardingFlows {
            LONG,
            NO_CARD,
            NO_KYC,
        }

        // The IB user flag does not contribute to the flow value
        val flowValue get() = (if (isHasCustomer) 2 else 0) + (if (isHasAccount) 3 else 0) + (if (isHasCard) 4 else 0) + (if (isHasPackage) 5 else 0) + (if (isKYCDone) 6 else 0) + (if (isEIDDone) 7 else 0)

        /**
         * Reading this property also stores isHasAccount into the object-level isHasAccountLocal,
         * so getIsHasAccount depends on which model's flow was read last. Examples: customer only
         * gives 2 and LONG; customer plus KYC gives 2+6=8 and NO_KYC; customer, account and KYC
         * give 11 and NO_KYC; adding the package gives 16 and NO_KYC; customer, account and card
         * give 2+3+4=9 and NO_CARD. Any other sum falls back to LONG.
         */
        val flow: OnBoardingFlows
            get() {
                isHasAccountLocal = isHasAccount

                return when (flowValue) {
                    0, 2 -> {
                        OnBoardingFlows.LONG
                    }
                    11, 16, 8 ->{
                    OnBoardingFlows.NO_KYC
                }

                    9 ->{
                    OnBoardingFlows.NO_CARD
                }

                    else -> {
                        OnBoardingFlows.LONG
                    }
                }
            }

    }


    /**
     * All fields are nullable with null defaults, so a new instance from reinitFlow holds no
     * session data. Equality of the generated data class compares the two array fields by
     * reference.
     */
    data class OnBoardingModel(
        var egn: String? = null,
        var videoIDToken: String? = null,
        var cardNumber: String? = null,
        var prospectModel: ProspectModel? = null,
        var requestSaveSignupRequestModel: SaveSignupRequestModel? = null,
        var accessToken: String? = null,
        var videoIDResult: String? = null,
        var questionnaireMainModel: QuestionnaireMainModel? = null,
        var questionnairePageIndex: Int? = null,
        var cardAccounts: Array<AddInfoCardAccountsResponse>? = null,
        var cardProducts: Array<AddInfoCardProductsResponse>? = null,
        var model : DialogBottomBankAccountsModel? = null
    )

    /**
     * Declaration order is the default screen order that onBoardingSteps starts from.
     */
    enum class OnBoardingScreen {

        EGN,

        INFO_AND_CONSENT,

        PERSONAL_DATA,

        BANK_PACKAGE_SELECTION,

        PRODUCT_SELECTION,

        COURIER_OPTIONS,

        KYC_QUESTIONNAIRE,

        CONTRACT_AND_CONDITIONS,



    }

    /**
     * The create flags start at "Y", and only validateProspect changes them to "N". personalIdType
     * defaults to PERSONAL_ID_TYPE.
     */
    data class OnBoardingUser(
        var egn: String? = null,
        var videoId: String? = null,
        var personalId: String? = null,
        var personalIdType: String = PERSONAL_ID_TYPE,
        var cardRequest: OnBoardingCardRequest? = OnBoardingCardRequest(),
        var questAnswers: QuestionnaireMainModel? = null,
        var createCard: String = "Y",
        var createAccount: String = "Y",
        var createMyfibank: String = "Y",
        var packageName: String? = null
    )

    /**
     * Card and delivery choices gathered during onboarding. Every field starts null except
     * accContract, which starts as a new empty contract.
     */
    data class OnBoardingCardRequest(
        var cardType: String? = null,
        var cardBrand: String? = null,
        var keyword: String? = null,
        var accountNo: String? = null,
        var accType: String? = null,
        var accCcy: String? = null,
        var nameOnCard: String? = null,
        var accClass: String? = null,
        var cardDescr: String? = null,
        var accTypeDescr: String? = null,
        var address: String? = null,
        var wayOfGettingCard: String? = null,
        var deliveryCity: String? = null,
        var deliveryAddress: String? = null,
        var deliveryPostCode: String? = null,
        var officeCity: Int? = null,
        var officeId: String? = null,
        var productCode: String? = null,
        var productCodedesc: String? = null,
        var ccRiskLevel: String? = null,
        var cardConditionSet: String? = null,
        var accContract: OnBoardingAccountContract? = OnBoardingAccountContract()
    )

    /**
     * Account contract details nested inside the card request. Every field defaults to null.
     */
    data class OnBoardingAccountContract(
        var ccy: String? = null,
        var accountClass: String? = null,
        var cardType: String? = null,
        var contractId: String? = null,
        var contractHtml: String? = null,
        var account: String? = null,
        var accountClassDescr: String? = null
    )


}
