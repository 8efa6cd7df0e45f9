/*
 * Shows the customer's current bank package and a horizontally swiped list of available packages
 * to choose from. Loading is a chain. onViewCreated shows a progress dialog and requests the
 * active package. That listener stores the result in activePackage and only then requests the
 * package list, whose listener fills the header views, builds the adapter and dismisses the
 * dialog. Before the adapter is built, two package keys may be removed based on an age worked out
 * from the customer's ID number. With more than one package, a row of dots is added, and a scroll
 * listener keeps one dot filled and enlarges the text of the last fully visible card.
 */
package com.alvador.fibank.ui.bankPackages

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.bankPackages.Packages
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.BankActivePackageRequest
import com.alvador.fibank.rest.request.ebank.BankPackageRequest
import com.alvador.fibank.ui.BackPressedListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.products.productsServicesMenu.ProductsMenuFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

import java.util.Calendar

class ChooseBankPackageFragment : FibFragment(), BackPressedListener {

    /**
     * Holds the result of the first request. It stays null until that request succeeds and is
     * handed to the adapter, so it must be set before bindAdapterWithData runs.
     */
    var activePackage: BankActivePackage? = null

    override fun getTitle(): String {
        return getString(R.string.bank_packages)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bank_packages, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog stays up across both requests and is dismissed by BankPackageRequestListener
        // after the list has been bound.
        ProgressDialogFragment.showLoadingProgress(requireFragmentManager(), null, null)
        RestManager.execute(
            BankActivePackageRequest(),
            BankActivePackageRequestListener(requireContext())
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the fragment resumes, so the activity's toolbar is put back into this
        // screen's state every time.
        setUpToolBar()
    }

    private fun initBottomDots(itemCount: Int, rv: RecyclerView) {
        val ll = getBottomDotsLayout(itemCount)

        // View.setOnScrollChangeListener needs API 23. Below that no listener is set, so the dots
        // stay empty and card text is never resized.
        if (Build.VERSION.SDK_INT >= 23) {
            if (itemCount > 0) {
                // The object also extends RecyclerView.OnScrollListener, but only the
                // View.OnScrollChangeListener callback is registered. The offsets p1 to p4 are
                // ignored, and positions are read from the layout manager instead.
                rv.setOnScrollChangeListener(object : RecyclerView.OnScrollListener(),
                    View.OnScrollChangeListener {
                    override fun onScrollChange(
                        p0: View?,
                        p1: Int,
                        p2: Int,
                        p3: Int,
                        p4: Int
                    ) {
                        val layoutManager = rv.layoutManager as LinearLayoutManager
                        val firstCompletelyVisible =
                            layoutManager.findFirstCompletelyVisibleItemPosition()
                        val firstVisible = layoutManager.findFirstVisibleItemPosition()
                        // While swiping, no card may be fully on screen, so the completely-visible
                        // lookup returns -1. The first partly visible card is then used so that a
                        // dot stays highlighted.
                        if (firstCompletelyVisible < 0)
                            transmitDots(ll, firstVisible)
                        else
                            transmitDots(ll, firstCompletelyVisible)
                        changeContainerSize(layoutManager)
                    }
                })
            }
        }
    }

    /**
     * Shrinks the text of every bound card except the last completely visible one, then enlarges
     * that card. Holders are cast to BankPackagesHolder, so the adapter must create only that
     * holder type. Example: with cards 0 to 2 bound and card 1 last fully visible, cards 0 and 2
     * get the small sizes and card 1 the large ones.
     */
    fun changeContainerSize(layoutManager: LinearLayoutManager) {
        val findLastCompletelyVisibleItemPosition =
            layoutManager.findLastCompletelyVisibleItemPosition()

        var item = 0
        // Walks adapter positions from 0 up to the adapter's item count, and the body runs
        // at least once. Positions with no bound holder return null and are skipped.
        do {
            //skip last item, change all other sizes
            if (item != findLastCompletelyVisibleItemPosition) {
                val viewHolder =
                    view!!.findViewById<RecyclerView>(R.id.bankPackagesRecycleView)
                        .findViewHolderForAdapterPosition(item)

                if (viewHolder != null) {
                    val _item = viewHolder as BankPackagesHolder

                    _item.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                    _item.packageName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                    _item.packageItemSubItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                    _item.priceTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
                    _item.validityTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
                    _item.button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                    _item.price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
                    _item.validity.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
                    _item.freeOfCharge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                    _item.noFeeFor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
                }
            }
            item++
        } while (item < (view!!.findViewById<RecyclerView>(R.id.bankPackagesRecycleView).adapter?.itemCount ?: 0))
        // This runs after the loop, so the large sizes are applied last. If no holder is bound at
        // that position, no card is enlarged.
        val viewHolder =
            view!!.findViewById<RecyclerView>(R.id.bankPackagesRecycleView)
                .findViewHolderForAdapterPosition(findLastCompletelyVisibleItemPosition)
        if (viewHolder != null) {
            val _item = viewHolder as BankPackagesHolder

            _item.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            _item.packageName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21F)
            _item.packageItemSubItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            _item.priceTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            _item.validityTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            _item.button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            _item.price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            _item.validity.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            _item.freeOfCharge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            _item.noFeeFor.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        }
    }

    /**
     * Fills the dot at firstIndex and empties all the others. An index outside 0 until childCount,
     * such as -1, matches no child, so every dot is left empty.
     */
    fun transmitDots(ll: LinearLayout, firstIndex: Int) {
        for (i in ll.childCount - 1 downTo 0)
            if (i == firstIndex) {
                ll.getChildAt(firstIndex).background = context?.getDrawable(
                    R.drawable.circle_filled_dark_blue
                )
            } else {
                ll.getChildAt(i).background = context?.getDrawable(
                    R.drawable.circle_empty
                )
            }
    }

    /**
     * Builds one dot per item and appends the row to bankRVLayout. It therefore needs the
     * fragment's view to exist, and each call adds a new row. Sizes and margins are raw pixels,
     * not dp. With count 0 the range 0..-1 is empty, and an empty row is added.
     */
    private fun getBottomDotsLayout(count: Int): LinearLayout {
        val l = LinearLayout(context!!).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }

        for (i in 0..count - 1) {
            TextView(context!!).apply {
                layoutParams = LinearLayout.LayoutParams(30, 30).apply {
                    setMargins(3, 2, 3, 2)
                }
                background = context?.getDrawable(
                    R.drawable.circle_empty
                )
            }.also {
                l.addView(it)
            }
        }
        view!!.findViewById<ConstraintLayout>(R.id.bankRVLayout).addView(l)
        return l
    }


    /**
     * Fills the header for the active package. The name comes from the package list, while
     * validity and price come from the active package itself.
     */
    private fun bindViewsWithData(
        bankActivePackage: BankActivePackage,
        bankPackageInfoTbl: MutableList<Packages.PackagesList.BankPackageInfoTbl>
    ) {
        bankPackageInfoTbl.forEach {
            // A when with one branch acts as an if. Only the entry whose packageKey equals the
            // active pkgName sets the header name; with no match, the name text is left as it was.
            when (it.packageKey) {
                bankActivePackage.activepackage?.pkgName -> {
                    (view!!.findViewById<TextView>(R.id.bank_package_name)).text =
                        it.packageName
                }
            }
        }

        // Both branches use INVISIBLE rather than GONE, so the header keeps its size whichever set
        // of views is shown.
        if (bankActivePackage.activepackage?.pkgName != null) {
            (view!!.findViewById<TextView>(R.id.active_TV)).visibility = View.VISIBLE
            (view!!.findViewById<TextView>(R.id.empty_bank_package_name)).visibility =
                View.INVISIBLE
            (view!!.findViewById<TextView>(R.id.empty_bank_package_desc)).visibility =
                View.INVISIBLE
            (view!!.findViewById<ImageView>(R.id.bank_package_Icon)).visibility = View.VISIBLE
            (view!!.findViewById<TextView>(R.id.bank_package_subtitle)).visibility = View.VISIBLE
            (view!!.findViewById<TextView>(R.id.bank_package_name)).visibility = View.VISIBLE
            (view!!.findViewById<TextView>(R.id.bank_package_validity)).visibility = View.VISIBLE
            (view!!.findViewById<TextView>(R.id.bank_package_price)).visibility = View.VISIBLE
            (view!!.findViewById<TextView>(R.id.bank_package_price_lable)).visibility = View.VISIBLE
            (view!!.findViewById<TextView>(R.id.bank_package_validity_lable)).visibility =
                View.VISIBLE

            // Without an end date, the validity reads as unlimited. The price text is built the
            // same way in both branches.
            if (bankActivePackage.activepackage?.endDate != null) {
                // The first ten characters are read as YYYY-MM-DD and reordered, so
                // YYYY-MM-DDThh:mm shows as DD/MM/YYYY. The string needs at least ten characters.
                val date = bankActivePackage.activepackage?.endDate!!.substring(0, 10)
                val day = date.substring(8, 10)
                val month = date.substring(5, 7)
                val year = date.substring(0, 4)

                (view!!.findViewById<TextView>(R.id.bank_package_validity)).text =
                    "$day/$month/$year"
                (view!!.findViewById<TextView>(R.id.bank_package_price)).text =
                    bankActivePackage.activepackage?.pkgPrice?.toDouble()
                        .toString() + " " + getString(R.string.price_on_month)
            } else {
                (view!!.findViewById<TextView>(R.id.bank_package_price)).text =
                    bankActivePackage.activepackage?.pkgPrice?.toDouble()
                        .toString() + " " + getString(R.string.price_on_month)
                (view!!.findViewById<TextView>(R.id.bank_package_validity)).text =
                    getString(R.string.unlimited)
            }
        } else {
            (view!!.findViewById<TextView>(R.id.active_TV)).visibility = View.INVISIBLE
            (view!!.findViewById<TextView>(R.id.empty_bank_package_name)).visibility = View.VISIBLE
            (view!!.findViewById<TextView>(R.id.empty_bank_package_desc)).visibility = View.VISIBLE
            (view!!.findViewById<ImageView>(R.id.bank_package_Icon)).visibility = View.INVISIBLE
            (view!!.findViewById<TextView>(R.id.bank_package_subtitle)).visibility = View.INVISIBLE
            (view!!.findViewById<TextView>(R.id.bank_package_name)).visibility = View.INVISIBLE
            (view!!.findViewById<TextView>(R.id.bank_package_validity)).visibility = View.INVISIBLE
            (view!!.findViewById<TextView>(R.id.bank_package_price)).visibility = View.INVISIBLE
            (view!!.findViewById<TextView>(R.id.bank_package_price_lable)).visibility =
                View.INVISIBLE
            (view!!.findViewById<TextView>(R.id.bank_package_validity_lable)).visibility =
                View.INVISIBLE
        }
        (view!!.findViewById<ScrollView>(R.id.bank_packages_layout)).visibility = View.VISIBLE
    }


    /**
     * Sets up the horizontal list, removes age-limited packages and attaches the adapter. The
     * removal edits the list passed in, which is the response's own table.
     */
    private fun bindAdapterWithData(bankPackageInfoTbl: MutableList<Packages.PackagesList.BankPackageInfoTbl>) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        (view!!.findViewById<RecyclerView>(R.id.bankPackagesRecycleView)).layoutManager = layoutManager

        // getAgeFromIDNumber returns 0 when no ID number is known, so neither check passes and
        // nothing is removed.
        val moreThan30yo = getAgeFromIDNumber()>= 31
        val moreThan24yo =getAgeFromIDNumber()>= 24

        // Matches are collected first and removed after the loop. Removing from a MutableList
        // while iterating over it with a for loop throws ConcurrentModificationException.
        val toRemove = mutableListOf<Packages.PackagesList.BankPackageInfoTbl>()

        for (pkg in bankPackageInfoTbl)
            // Example: at age 27 only DIGITAL_ME is removed; at 31 or more, both keys are removed.
            if((pkg.packageKey == "DIGITAL_ME+") && moreThan30yo) toRemove.add(pkg)
            else if((pkg.packageKey == "DIGITAL_ME") && moreThan24yo) toRemove.add(pkg)

        bankPackageInfoTbl.removeAll(toRemove)

        view!!.findViewById<RecyclerView>(R.id.bankPackagesRecycleView).adapter =
            BankPackagesAdapter(requireContext(), bankPackageInfoTbl, activePackage)
        // A single remaining package gets no dots and no scroll listener.
        if (bankPackageInfoTbl.size > 1)
            initBottomDots(
                bankPackageInfoTbl.size,
                view!!.findViewById<RecyclerView>(R.id.bankPackagesRecycleView)
            )
    }


    // Age from the birth date in the EGN (YYMMDD, month raised by 40 for births from 2000)
    private fun getAgeFromIDNumber(): Int {

        val customer = ConfigBeans.getInstance().sessionManager.userInfo.customer
        // The ID number is read from the first customer in the session. With no customer list or a
        // null first entry, the age comes out as 0.
        val egn = if(customer!= null && customer[0] !=null){
            customer[0].egn
        }else{
            null
        }

        if(egn == null) return 0

        val today  = Calendar.getInstance()
        val currentYear = today.get(Calendar.YEAR)
        val currentMonth = today.get(Calendar.MONTH)+1
        val currentDay = today.get(Calendar.DAY_OF_MONTH)

        // The first two digits give the year within a century. The third digit then picks the
        // century: 4 or more means the 2000s, and 0 or 1 means the 1900s.
        var eightyThirdCounter = ("" + egn!![0] + egn!![1]).toInt()

        val eightyThirdDigit = egn[2].toString().toInt()

        // Example: digits 05 with a third digit of 4 give a counter of 5, whose text has one
        // character, so the year becomes 2005. Digits 12 with a third digit of 5 give 2012.
        if(eightyThirdDigit >= 4){
            if(eightyThirdCounter == 0)
                    eightyThirdCounter = ("200"+eightyThirdCounter).toInt()
            else{
                val eightyThirdCounterText = eightyThirdCounter.toString().toCharArray()
                    if(eightyThirdCounterText.size < 2)
                        eightyThirdCounter = ("200"+eightyThirdCounter).toInt()
                    else eightyThirdCounter = ("20"+eightyThirdCounter).toInt()
                }
            }
        else if(eightyThirdDigit <= 1){
            // Digits 85 give 1985, and 00 gives 1900.
            if(eightyThirdCounter == 0)
                eightyThirdCounter = ("190"+eightyThirdCounter).toInt()
            else{
                eightyThirdCounter = ("19"+eightyThirdCounter).toInt()
            }
        }
 
        var eightyThirdSubtractionMonth = 0
        if(eightyThirdDigit >= 4){
            // The result is the birth month minus the current month. It is positive when the
            // birthday month is still ahead this year; for example, month digits 45 read as month
            // 5, and in month 3 the result is 2.
            eightyThirdSubtractionMonth = ("" + (egn!![2].toString().toInt() -4) + egn!![3]).toInt()
            eightyThirdSubtractionMonth = eightyThirdSubtractionMonth - currentMonth
        }
        else if(eightyThirdDigit <= 1){
            eightyThirdSubtractionMonth = ("" + egn[2] + egn[3]).toInt()
            eightyThirdSubtractionMonth = eightyThirdSubtractionMonth-currentMonth
        }

        var eightySixSubtractionDay = 0
        // Days only matter when the birth month is the current month; otherwise
        // eightySixSubtractionDay stays 0.
        if(eightyThirdSubtractionMonth == 0){
            eightySixSubtractionDay = ("" +  egn[4] + egn[5]).toInt()
            eightySixSubtractionDay -= currentDay
        }

        val basicAge = currentYear - eightyThirdCounter

        var finalAge = 0
        // One year is taken off when the birthday has not yet come this year. Example: born in
        // month 5 with the current month 3 gives 2 > 0, so the age is currentYear minus birth year
        // minus 1. On the birthday itself both differences are 0, and the plain difference is
        // returned.
        if((eightyThirdSubtractionMonth > 0) ||
            ((eightyThirdSubtractionMonth == 0)
                    && (eightySixSubtractionDay > 0))
        ){
            finalAge = basicAge - 1
        } else {
            finalAge = basicAge
        }

        return finalAge
    }


    /**
     * Handles the active-package response. The second request starts only if the fragment is still
     * added, and only after activePackage is set, so the adapter receives it.
     */
    inner class BankActivePackageRequestListener(context: Context) :
        BaseRequestListener<BankActivePackage>(
            context,
            BankActivePackage::class.java.name
        ) {
        override fun onRequestSuccess(result: BankActivePackage?) {
            super.onRequestSuccess(result)
            checkIfFragmentAttached {
                activePackage = result
                RestManager.execute(BankPackageRequest(), BankPackageRequestListener(requireContext()))
            }
        }
    }

    /**
     * Binds the package-list response. It returns early once the fragment's view is gone, since
     * every binding step dereferences view with !!.
     */
    inner class BankPackageRequestListener(context: Context) :
        BaseRequestListener<Packages>(context, ChooseBankPackageFragment::class.java.name) {
        override fun onRequestSuccess(result: Packages?) {
            super.onRequestSuccess(result)
            if (view == null) return
            (view!!.findViewById<ScrollView>(R.id.bank_packages_layout)).setVisibility(View.VISIBLE)
            // The header is bound only when both responses are present. With no active package
            // stored, only the list is bound.
            if (activePackage != null && result != null) {
                bindViewsWithData(activePackage!!, result.packagesList!!.bankPackageInfoTbl!!)
            }

            if (result != null){
                bindAdapterWithData(result.packagesList!!.bankPackageInfoTbl!!)
            }
            ProgressDialogFragment.dismissLoadingProgress(activity?.supportFragmentManager)
        }
    }

    override fun onBackPressed(): Boolean {
        // Back swaps in the products menu through switchContentListener and reports the press as
        // handled.
        switchContentListener.switchContent(ProductsMenuFragment(), false, javaClass.name)
        return true
    }

    /**
     * Runs operation only while the fragment is added and has a context, so callbacks arriving
     * after detach do nothing. The Context it passes is not used by the shown caller.
     */
    private fun checkIfFragmentAttached(operation: (Context) -> Unit) {
        if (isAdded && context != null) {
            operation(requireContext())
        }
    }

    /**
     * Takes effect only when the host is MainActivityNewDesign. It hides the upper layout, the
     * bottom navigation and the plain title, shows the top toolbar with this screen's title, and
     * makes buttonDrawer act as back.
     */
    private fun setUpToolBar() {
        (activity as? MainActivityNewDesign)?.let {
            requireActivity().findViewById<ConstraintLayout>(R.id.layoutUpper).visibility =View.GONE
            requireActivity().findViewById<ConstraintLayout>(R.id.constraintToolbarTop).visibility =View.VISIBLE
            requireActivity().findViewById<BottomNavigationView>(R.id.navigation).visibility = View.GONE
            requireActivity().findViewById<ImageView>(R.id.buttonDrawer).visibility = View.VISIBLE

            requireActivity().findViewById<ImageView>(R.id.buttonDrawer).setOnClickListener {
                requireActivity().onBackPressed()
            }

            requireActivity().findViewById<TextView>(R.id.toolbarTitle).visibility = View.GONE
            requireActivity().findViewById<TextView>(R.id.toolbarTitleTop).visibility = View.VISIBLE
            requireActivity().findViewById<TextView>(R.id.toolbarTitleTop).text = getString(R.string.package_activation_request)
        }
    }
}
