/*
 * Collects a child's details for a debit card request and writes the values picked from lists into
 * the card form passed in the arguments. onViewCreated reads the arguments, builds three lookup
 * arrays from the request info, prefills name and EGN for a logged-in customer, then wires the
 * click handlers; onStart sets each widget's hint and type. Each list field opens a bottom sheet
 * whose adapter reports the picked pair to SelectedBandColor. That callback dismisses the last
 * opened dialog and uses the shared arrays to tell which list the pair came from.
 */
package com.alvador.fibank.ui.newDesign.req_new_debit_card.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.debitcards.DebitCardsReqInfo
import com.alvador.fibank.data.ebank.KeyValuePairImpl
import com.alvador.fibank.data.userinfo.UserInfoCust
import com.alvador.fibank.databinding.FragmentKidsInfoBinding
import com.alvador.fibank.ui.debitCards.common.Models.DebitCardForm
import com.alvador.fibank.ui.newDesign.commonutils.CommonFile
import com.alvador.fibank.ui.newDesign.req_new_debit_card.adapter.BandColorAdapter
import com.alvador.fibank.ui.newDesign.req_new_debit_card.debit_card_interfaces.BandColorInterface
import com.alvador.fibank.ui.newDesign.widgets.EditTextWidget
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownButtonDataModel
import com.alvador.fibank.ui.widget.FloatLabelEditText
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Implements BandColorInterface so the adapters built in setListeners can hand the picked pair
 * back to this fragment.
 */
class KidsInfoFragment : Fragment(), BandColorInterface {
    /**
     * bindData must set these lookup lists before any sheet opens or the callback runs, or reading
     * them throws UninitializedPropertyAccessException.
     */
    private lateinit var mvrCities: List<KeyValuePairImpl>
    private lateinit var cstIdTypes: List<KeyValuePairImpl>
    private lateinit var nationalities: List<KeyValuePairImpl>
    /**
     * Stays null when the arguments lack the "deb_card_req_info_key" entry, and bindData then
     * fails on its first !!.
     */
    protected var debReqInfo: DebitCardsReqInfo? = null
    private lateinit var mBinding: FragmentKidsInfoBinding
    /**
     * getExtras replaces this with the parceled form from the arguments, and the selection
     * callback writes the child's fields into its applicant.
     */
    var debitData: DebitCardForm = DebitCardForm()
    private var idIssuedByDropDownModel: DropDownButtonDataModel? = null
    private var idTypeDropDownModel: DropDownButtonDataModel? = null
    private var nationalityDropDownModel: DropDownButtonDataModel? = null
    /**
     * Starts non-null, so every sheet gets an adapter; with null the sheets would open with no
     * adapter and show no rows.
     */
    var connection: String? = "connection"
    /**
     * Built from the lists in bindData; these arrays back the sheet adapters and are the sets
     * SelectedBandColor checks a picked pair against.
     */
    private lateinit var nationalitiesArray: Array<KeyValuePairImpl>
    private lateinit var idIssuedByArray: Array<KeyValuePairImpl>
    private lateinit var idTypeArray: Array<KeyValuePairImpl>
    /**
     * Reassigned by every sheet that opens, so it refers to the most recently created dialog, the
     * one SelectedBandColor dismisses.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var bottomSheetView: View
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs after onViewCreated in the fragment lifecycle, so mBinding is set by then; the hints
     * and types are applied again on every restart.
     */
    override fun onStart() {
        super.onStart()
        setWidgetEditText()
    }

    /**
     * The three LIST fields are the ones that open bottom sheets in setListeners.
     */
    private fun setWidgetEditText() {
        mBinding.etWdFullName.hintText = getString(R.string.hint_full_name)
        mBinding.etWdFullName.state = EditTextWidget.EdittextType.EDITTEXT
        mBinding.etWdEgn.hintText = getString(R.string.hint_kids_egn)
        mBinding.etWdEgn.state = EditTextWidget.EdittextType.EDITTEXT
        mBinding.etWdIdType.hintText = getString(R.string.hint_id_type)
        mBinding.etWdIdType.state = EditTextWidget.EdittextType.LIST
        mBinding.etWdDocumentNumber.hintText = getString(R.string.pmt_doc_number)
        mBinding.etWdDocumentNumber.state = EditTextWidget.EdittextType.EDITTEXT
        mBinding.etWdDocumentIssuedBy.hintText = getString(R.string.hint_document_issued_by)
        mBinding.etWdDocumentIssuedBy.state = EditTextWidget.EdittextType.LIST
        mBinding.etWdCitizenship.hintText = getString(R.string.dopk_declaration_nation)
        mBinding.etWdCitizenship.state = EditTextWidget.EdittextType.LIST
        mBinding.etWdAddress.hintText = getString(R.string.office_detail_address)
        mBinding.etWdAddress.state = EditTextWidget.EdittextType.EDITTEXT
        mBinding.etWdEmail.hintText = getString(R.string.reg_email)
        mBinding.etWdEmail.state = EditTextWidget.EdittextType.EDITTEXT
        mBinding.etWdPhoneNo.hintText = getString(R.string.contents_phone)
        mBinding.etWdPhoneNo.state = EditTextWidget.EdittextType.EDITTEXT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentKidsInfoBinding.inflate(layoutInflater)

        return mBinding.root
    }

    /**
     * With arguments present but no form under "debit_card_data_key", the !! throws. With no
     * arguments at all, debitData keeps its empty default and debReqInfo stays null.
     */
    private fun getExtras() {
        if (arguments != null) {
            debitData = requireArguments().getParcelable("debit_card_data_key")!!
            if (requireArguments().containsKey("deb_card_req_info_key")) debReqInfo =
                requireArguments().getParcelable("deb_card_req_info_key")
        }
    }

    /**
     * Order matters: bindData needs debReqInfo from getExtras, and the listeners use the arrays
     * that bindData fills.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getExtras()
        bindData()
        setListeners()

    }

    private fun bindData() {
        // Each !! throws a NullPointerException when debReqInfo or the list is null;
        // customerIdType must also hold at least one entry, since only the vals of its first
        // element are used.
        mvrCities = debReqInfo?.getMvrCities_2()!!
        cstIdTypes = debReqInfo?.customerIdType?.get(0)!!.vals
        nationalities = debReqInfo?.getNationalities()!!
        // Arrays match what the adapters take and let the callback test membership with in, which
        // compares by equals.
        idIssuedByArray = mvrCities.toTypedArray()
        idTypeArray = cstIdTypes.toTypedArray()
        nationalitiesArray = nationalities.toTypedArray()
        try {
            // Prefill happens only for a logged-in session, and any exception thrown in this block
            // is swallowed.
            if (CommonFile.isLogged) {
                val curCust: UserInfoCust = ConfigBeans.getInstance().sessionManager.currentCust
                val nameCryl = curCust.fullNameCyrillic
                val egn = curCust.egn
                // A field is filled only while the applicant has no value for it; a null applicant
                // also counts as empty. These lookups go through findViewById on the view, not
                // mBinding.
                if (debitData.debitCardApplicant?.firstName == null) {
                    requireView().findViewById<FloatLabelEditText>(R.id.name).text = nameCryl
                }
                if (debitData.debitCardApplicant?.egn == null) {
                    requireView().findViewById<FloatLabelEditText>(R.id.et_egn).text = egn
                }
            }
        } catch (e: java.lang.Exception) {
            // prefilling the logged-in customer's data is optional
        }
    }


       /**
        * Six handlers open a bottom sheet: three arrow buttons and three list widgets, paired per
        * list (ID type, issuer, citizenship). Each click inflates a fresh sheet and dialog instead
        * of reusing one.
        */
       private fun setListeners() {


            mBinding.arrowIdType.setOnClickListener {
                bottomSheetView =
                    layoutInflater.inflate(R.layout.bottomsheet_sesstion_time_out, null)
                bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.Bottomsheet)
                bottomSheetDialog.setContentView(bottomSheetView)
                val rvSessionBottomsheet = bottomSheetView.findViewById<RecyclerView>(R.id.rv_session_time)
                // connection is non-null as initialised, so this yields an adapter over
                // idTypeArray that reports picks to this fragment.
                val sessionTimeBottomSheetAdapter: BandColorAdapter? = if (connection != null) {
                    BandColorAdapter(requireActivity(), idTypeArray, this)
                } else null
                rvSessionBottomsheet.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                rvSessionBottomsheet.adapter = sessionTimeBottomSheetAdapter
                bottomSheetDialog.show()
            }
            mBinding.arrowDocIssuedBy.setOnClickListener{
                bottomSheetView =
                    layoutInflater.inflate(R.layout.bottomsheet_sesstion_time_out, null)
                bottomSheetDialog = BottomSheetDialog(requireContext(),R.style.Bottomsheet)
                bottomSheetDialog.setContentView(bottomSheetView)

                val rvSessionBottomsheet = bottomSheetView.findViewById<RecyclerView>(R.id.rv_session_time)
                val sessionTimeBottomSheetAdapter: BandColorAdapter? = if (connection != null) {
                    BandColorAdapter(requireActivity(), idIssuedByArray, this)
                } else null
                rvSessionBottomsheet.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                rvSessionBottomsheet.adapter = sessionTimeBottomSheetAdapter
                bottomSheetDialog.show()
            }
            mBinding.arrowCitizenship.setOnClickListener {
                bottomSheetView =
                    layoutInflater.inflate(R.layout.bottomsheet_sesstion_time_out, null)
                bottomSheetDialog = BottomSheetDialog(requireContext(),R.style.Bottomsheet)
                bottomSheetDialog.setContentView(bottomSheetView)

                val rvSessionBottomsheet = bottomSheetView.findViewById<RecyclerView>(R.id.rv_session_time)
                val sessionTimeBottomSheetAdapter: BandColorAdapter? = if (connection != null) {
                    BandColorAdapter(requireActivity(), nationalitiesArray, this)

                } else null
                rvSessionBottomsheet.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                rvSessionBottomsheet.adapter = sessionTimeBottomSheetAdapter
                bottomSheetDialog.show()
            }
            mBinding.etWdIdType.setOnClickListener {
                bottomSheetView =
                    layoutInflater.inflate(R.layout.bottomsheet_sesstion_time_out, null)
                bottomSheetDialog = BottomSheetDialog(requireContext(),R.style.Bottomsheet)
                // Unlike the arrow buttons, tapping the widget itself also gives the field the
                // blue border background; nothing in this file sets it back.
                mBinding.etWdIdType.setBackgroundOfField(resources.getDrawable(R.drawable.edittext_blue_border_background,null))
                bottomSheetDialog.setContentView(bottomSheetView)

                val rvSessionBottomsheet = bottomSheetView.findViewById<RecyclerView>(R.id.rv_session_time)
                val sessionTimeBottomSheetAdapter: BandColorAdapter? = if (connection != null) {
                    BandColorAdapter(requireActivity(), idTypeArray, this)
                } else null
                rvSessionBottomsheet.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                rvSessionBottomsheet.adapter = sessionTimeBottomSheetAdapter
                bottomSheetDialog.show()
            }
            mBinding.etWdDocumentIssuedBy.setOnClickListener{
                bottomSheetView =
                    layoutInflater.inflate(R.layout.bottomsheet_sesstion_time_out, null)
                bottomSheetDialog = BottomSheetDialog(requireContext(),R.style.Bottomsheet)
                mBinding.etWdDocumentIssuedBy.setBackgroundOfField(resources.getDrawable(R.drawable.edittext_blue_border_background,null))
                bottomSheetDialog.setContentView(bottomSheetView)

                val rvSessionBottomsheet = bottomSheetView.findViewById<RecyclerView>(R.id.rv_session_time)
                val sessionTimeBottomSheetAdapter: BandColorAdapter? = if (connection != null) {
                    BandColorAdapter(requireActivity(), idIssuedByArray, this)
                } else null
                rvSessionBottomsheet.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                rvSessionBottomsheet.adapter = sessionTimeBottomSheetAdapter
                bottomSheetDialog.show()
            }
            mBinding.etWdCitizenship.setOnClickListener {
                bottomSheetView =
                    layoutInflater.inflate(R.layout.bottomsheet_sesstion_time_out, null)
                bottomSheetDialog = BottomSheetDialog(requireContext(),R.style.Bottomsheet)
                bottomSheetDialog.setContentView(bottomSheetView)
                mBinding.etWdCitizenship.setBackgroundOfField(resources.getDrawable(R.drawable.edittext_blue_border_background,null))

                val rvSessionBottomsheet = bottomSheetView.findViewById<RecyclerView>(R.id.rv_session_time)
                val sessionTimeBottomSheetAdapter: BandColorAdapter? = if (connection != null) {
                    BandColorAdapter(requireActivity(), nationalitiesArray, this)

                } else null
                rvSessionBottomsheet.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                rvSessionBottomsheet.adapter = sessionTimeBottomSheetAdapter
                bottomSheetDialog.show()
            }
        }

    /**
     * The adapter calls this when a row is picked. It closes whichever dialog was created last; if
     * no sheet has been opened yet, bottomSheetDialog is uninitialised and this throws.
     */
    override fun SelectedBandColor(keyValuePairImpl: KeyValuePairImpl) {
        bottomSheetDialog.dismiss()
        // The picked value is shown as a toast, then put in the field and the applicant of the
        // list it came from (the same pair object, so the lists are told apart by it).
        Toast.makeText(requireContext(),keyValuePairImpl.value,Toast.LENGTH_LONG).show()
        // Branches are tested in order, so a pair equal to entries in more than one array goes to
        // the first match (ID type, then issuer, then citizenship); a pair found in none is only
        // toasted.
        when (keyValuePairImpl) {
            in idTypeArray -> {
                mBinding.etWdIdType.setSelectedItem(keyValuePairImpl.value)
                // With a null applicant the key and name are not stored, though the widget still
                // shows the chosen value.
                debitData.debitCardApplicant?.childDocId = keyValuePairImpl.key
                debitData.debitCardApplicant?.childDocName = keyValuePairImpl.value
            }
            in idIssuedByArray -> {
                mBinding.etWdDocumentIssuedBy.setSelectedItem(keyValuePairImpl.value)
                debitData.debitCardApplicant?.childIssuedBy = keyValuePairImpl.key
                debitData.debitCardApplicant?.childIssuedByName = keyValuePairImpl.value
            }
            in nationalitiesArray -> {
                mBinding.etWdCitizenship.setSelectedItem(keyValuePairImpl.value)
                // Citizenship is stored under the teen nationality fields, while the other two
                // lists use the child fields.
                debitData.debitCardApplicant?.teenNationalityId = keyValuePairImpl.key
                debitData.debitCardApplicant?.teenNationalityName = keyValuePairImpl.value
            }
        }
    }
}
