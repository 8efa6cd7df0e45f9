/*
 * Shows one bank package in an untitled, rounded modal: its name, its price, and a bullet list
 * filled by InfoDialogAdapter. The package is kept in the fragment arguments under the key "item".
 * The primary constructor writes it in init, and onCreate reads it back, so a dialog rebuilt
 * through the no-argument constructor still finds it. onViewCreated fills the texts and list
 * first, then turns the single bottom button into a blue back button that dismisses the dialog.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps.bankPackagesSelection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.OnBoardingUtils
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.addInfoRes.AddInfoPackageInfoResponse

class BankPackageInfoDialog(var item: AddInfoPackageInfoResponse?) : DialogFragment(),
    InfoDialogAdapter.InfoDialogItemAdapter {

    /** Android recreates the dialog (a turned phone, a restored process) through this; the package comes back from the arguments. */
    constructor() : this(null)

    /**
     * init runs for both constructors, so the no-argument path stores a null package here; when
     * the framework restores the dialog, it then sets the saved arguments, which onCreate reads.
     */
    init {
        arguments = Bundle().apply { putParcelable("item", item) }
    }

    private lateinit var backButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading from the arguments, not from the constructor field, makes both creation paths
        // end with the same value; it is null if nothing was stored.
        item = requireArguments().getParcelable("item")
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppModalRoundedStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // With a null parent, the layout-params attributes on the layout's root are not applied.
        return inflater.inflate(R.layout.item_onboarding_packages_info, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setText()
        // setText has already relabelled this nested continue_button as the back button, so only
        // its look and click are set afterwards.
        backButton = view.findViewById<View>(R.id.single_bottom_button)
            .findViewById(R.id.continue_button)
        setButton()
    }

    private fun setAdapter() {
        // Without an attached context, the list gets a null adapter and stays empty.
        val adapter: InfoDialogAdapter? = if (context != null) {
            InfoDialogAdapter(item, this)
        } else {
            null
        }
        requireView().findViewById<RecyclerView>(R.id.packageBulletsRV).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.packageBulletsRV).adapter = adapter
    }

    private fun setText() {
        setAdapter()
        requireView().findViewById<View>(R.id.single_bottom_button)
            .findViewById<AppCompatButton>(R.id.continue_button).text =
            getString(R.string.reg_summ_back_btn)

        // A missing package or name shows as an empty name.
        requireView().findViewById<TextView>(R.id.packageInfoName).text = item?.pkgName ?: ""

        // A price containing a digit is shown as amount and currency separately
        if (item?.price?.matches(Regex(".*\\d.*")) == true) {
            // Example: "12.50 EUR" gives amount "12.50" and currency "EUR"; a price with a digit
            // but no space puts the whole string in both fields, because both substring calls
            // return the input when the space is missing.
            val amount = item?.price?.substringBefore(" ")
            val ccy = item?.price?.substringAfter(" ")

            requireView().findViewById<TextView>(R.id.packageInfoAmount).text = amount
            requireView().findViewById<TextView>(R.id.packageInfoCcy).text = ccy
            requireView().findViewById<TextView>(R.id.packageInfoCcy).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.packageInfoDetailsHeaderLayout).visibility =
                View.VISIBLE
        } else {
            // A null price, or one without digits, is shown as it is in the amount field, with the
            // currency and the details header hidden.
            requireView().findViewById<TextView>(R.id.packageInfoAmount).text = item?.price
            requireView().findViewById<TextView>(R.id.packageInfoCcy).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.packageInfoDetailsHeaderLayout).visibility =
                View.GONE
            setMarginEnd(R.dimen.margin_normal)
        }

        // This runs after either branch, so a user with an account never sees the details header,
        // even for a priced package.
        if (OnBoardingUtils.getIsHasAccount()) {
            requireView().findViewById<LinearLayout>(R.id.packageInfoDetailsHeaderLayout).visibility =
                View.GONE
        }

    }

    private fun setMarginEnd(margin: Int) {
        // The dimension is converted to whole pixels, and the params are assigned back so the
        // amount view is laid out again with the new end margin.
        val marginEnd = resources.getDimensionPixelSize(margin)
        val params =
            requireView().findViewById<TextView>(R.id.packageInfoAmount).layoutParams as ViewGroup.MarginLayoutParams
        params.marginEnd = marginEnd
        requireView().findViewById<TextView>(R.id.packageInfoAmount).layoutParams = params
    }

    private fun setButton() {
        backButton.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_primary_blue_rounded_8)
        backButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

        backButton.setOnClickListener {
            dismiss()
        }
    }
}
