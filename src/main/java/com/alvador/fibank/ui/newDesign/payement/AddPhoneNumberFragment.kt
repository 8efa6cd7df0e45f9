/*
 * Runs a phone-number entry screen. onCreateView must create the view binding before onViewCreated
 * sets up the listeners, because every listener reads mBinding. Tapping the code row builds a new
 * bottom sheet that holds a vertical country-code list. The back arrow hands control to the
 * activity's back handling. Each change to the number field restyles the continue button.
 */
package com.alvador.fibank.ui.newDesign.payement

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.databinding.FragmentAddPhoneNumberBinding
import com.alvador.fibank.ui.newDesign.payement.adapter.CountryCodeAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog

class AddPhoneNumberFragment : Fragment() {

    private lateinit var mBinding : FragmentAddPhoneNumberBinding
    /**
     * If this is null when the code row is tapped, the sheet's list gets no adapter and stays
     * empty. Any other value, including this default, gives it a CountryCodeAdapter.
     */
    var connection : String? = "connection"
    /**
     * A new dialog is assigned on every tap of the code row, so this holds only the sheet opened
     * most recently.
     */
    private lateinit var dialogBottomSheetCode: BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mBinding = FragmentAddPhoneNumberBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.llCode.setOnClickListener {
            openBottomSheetCode()
        }

        mBinding.ivArrowBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // The watcher is a property set at construction, so it already exists when this line runs,
        // even though it is declared further down.
        mBinding.editTextPhoneNumber.addTextChangedListener(editTextPhoneWatcher)
    }

    // Enables the continue button only while a phone number is entered
    private val editTextPhoneWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Only a field with no characters counts as empty. For example, a single space makes
            // the condition false and enables the button.
            val condition = (s.toString() == "")
            when (condition) {
                true -> {
                    mBinding.btnContinue.setBackgroundResource(R.drawable.disable_button_background)
                    mBinding.btnContinue.isClickable = false
                    mBinding.btnContinue.setTextColor(resources.getColor(R.color.light_gray))
                }
                false -> {
                    mBinding.btnContinue.setBackgroundResource(R.drawable.blue_button_background)
                    mBinding.btnContinue.isClickable = true
                    mBinding.btnContinue.setTextColor(resources.getColor(R.color.white))
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    private fun openBottomSheetCode() {
        val layoutInflater = layoutInflater
        // This layout is inflated with no parent because the dialog becomes its container through
        // setContentView.
        val view: View = layoutInflater.inflate(R.layout.bottomsheet_country_code, null)
        dialogBottomSheetCode = BottomSheetDialog(requireActivity(),R.style.Bottomsheet)
        dialogBottomSheetCode.setContentView(view)
        // The lookup runs after setContentView, so it searches the sheet's layout. The !! throws
        // if that layout has no view with this id.
        val recyclerView = dialogBottomSheetCode.findViewById<RecyclerView>(R.id.rv_country_code)!!
        val countries = arrayListOf("Item 1", "Item 2", "Item 3", "Item 4")
        val countryAdapter = when(connection){
            null -> null
            else -> CountryCodeAdapter(requireContext(),countries)
        }
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = countryAdapter
        dialogBottomSheetCode.show()
    }
}
