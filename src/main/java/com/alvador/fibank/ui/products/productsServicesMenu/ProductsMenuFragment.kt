/*
 * Builds the marketplace menu screen by splitting the current customer's menu elements into
 * services, products and transport lists and handing them to ProductsMenuAdapter. On the first
 * start it sends GetItemsCountRequest. The listener sets three eligibility flags from the returned
 * pick-list entries, dismisses the loading dialog and builds the adapter if the layout is still
 * attached. The flags must be set before divideProductsAndServices runs, because its filtering
 * reads them and the lists are filled only once. Row taps come back through goToElementFragment or
 * goToLoanUrls.
 */
package com.alvador.fibank.ui.products.productsServicesMenu

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.picklist.SytyPlList
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetItemsCountRequest
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.expandablemenu.MenuElement
import kotlinx.android.synthetic.main.fragment_products_services_menu.*

class ProductsMenuFragment : FibFragment(), ProductsMenuAdapter.ProductsAdapter {
    // Captured from the session's current customer when the fragment is constructed.
    private var productsServicesFullList: List<MenuElement> = ConfigBeans.getInstance().sessionManager.currentCust.productsServicesMenuElementsList
    // These three flags start false and only the request listener sets them, always to true.
    private var isOverdraftApproved = false
    private var canApply = false
    private var isInstallmentPossible = false
    // Filled only by divideProductsAndServices; the rearranged list holds services and products in
    // full-list order, without transport elements.
    private val servicesList = mutableListOf<MenuElement>()
    private val productsList = mutableListOf<MenuElement>()
    private val transportList = mutableListOf<MenuElement>()
    private val productsServicesRearrangedList = mutableListOf<MenuElement>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_products_services_menu, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Non-empty lists mean the menu was already built, so a restart reuses them without a
        // network call; if filtering left both lists empty, every start sends the request again.
        if(productsList.isEmpty() && servicesList.isEmpty()) {
            getProducts()
        } else initAdapter()
    }

    private fun initAdapter() {
        productsServicesLayout.visibility = View.VISIBLE
        // This guard keeps a second call from appending the same elements twice.
        if (productsList.isEmpty() && servicesList.isEmpty()) divideProductsAndServices()
        // A new adapter is created on each call but shares the same list instances.
        val adapter = ProductsMenuAdapter(servicesList, productsList, transportList, productsServicesRearrangedList, this, canApply)
        productsServicesRecyclerView.layoutManager = LinearLayoutManager(context)
        productsServicesRecyclerView.adapter = adapter
    }

    private fun divideProductsAndServices() {
        // Elements are classified by their stringId prefix: "S" is a service, "P" is a product and
        // anything else is transport. For example, a stringId starting with "S" and containing
        // CREDIT_CARD_INSTALMENTS is dropped unless isInstallmentPossible is true.
        for (i in productsServicesFullList) {
            if (i.stringId.startsWith(SERVICES)) {
                if (i.stringId.contains(CREDIT_CARD_INSTALMENTS) && !isInstallmentPossible) continue
                servicesList.add(i)
                productsServicesRearrangedList.add(i)
            } else if (i.stringId.startsWith(PRODUCTS)) {
                if (i.stringId.contains(OVERDRAFT_EXPRESS) && !isOverdraftApproved) continue
                // Card requests depend on isAbleToRequestForCards, read from the session at the
                // moment of filtering.
                if ((i.stringId.contains(DEBIT_CARD_REQUEST) || i.stringId.contains(CREDIT_CARD_REQUEST)) && !ConfigBeans.getInstance().sessionManager.currentCust.isAbleToRequestForCards) continue
                if (i.stringId.contains(CONSUMER_LOAN_REQUEST) || i.stringId.contains(MORTGAGE_LOAN_REQUEST)) {
                    // Loan requests are not offered to customers of type "C"
                    if (ConfigBeans.getInstance().sessionManager.currentCust.customerType == "C") continue
                }
                productsList.add(i)
                productsServicesRearrangedList.add(i)
            } else {
                // Transport elements are never filtered and never enter the rearranged list.
                transportList.add(i)
            }
        }
    }

    // Uses the name of the first menu element whose stringId contains "MARKETPLACE", or the string
    // resource when there is none.
    override fun getTitle() = ConfigBeans.getInstance().sessionManager.currentCust.menu.menuElementList.firstOrNull {it.stringId.contains("MARKETPLACE")}?.name ?: getString(R.string.marketplace_services_title)

    private fun getProducts() {
        val requestListener = GetProductsRequestListener(activity)
        RestManager.execute(GetItemsCountRequest(), requestListener)
    }

    // Only a non-null, non-empty value creates a new arguments Bundle, which replaces any
    // arguments f already had.
    override fun goToElementFragment(f: Fragment, debitOrCredit: String?) {
        if (!debitOrCredit.isNullOrEmpty()) {
            f.arguments = Bundle()
            f.requireArguments().putString(DEBIT_OR_CREDIT, debitOrCredit)
        }
        switchContentListener.switchContent(f, true, f::class.java.name)
    }

    override fun goToLoanUrls(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    // Declared inner so it can set the fragment's flags and call initAdapter.
    private inner class GetProductsRequestListener(activity: FragmentActivity?) : BaseRequestListener<Array<SytyPlList?>>(activity, null) {

        override fun onRequestSuccess(result: Array<SytyPlList?>?) {
            // An entry sets its flag only when fldName matches and fldDesc equals AVAILABLE, and
            // other entries leave the flags untouched. A null array or a null entry throws
            // NullPointerException.
            result!!.forEach {
                it!!
                if (it.fldName == IOD_APPROVED && it.fldDesc == AVAILABLE) isOverdraftApproved = true
                if (it.fldName == IOD_CAN_APPLY && it.fldDesc == AVAILABLE) canApply = true
                if (it.fldName == INSTALLMENT && it.fldDesc == AVAILABLE) isInstallmentPossible = true
            }

            ProgressDialogFragment.dismissLoadingProgress(this@ProductsMenuFragment.activity?.supportFragmentManager)
            // Checking for container_products ensures the view is still inflated, since the
            // response can arrive after the view is gone.
            if (view?.findViewById<ScrollView>(R.id.container_products) != null) initAdapter()
        }

        override fun onRequestFailure(spiceException: SpiceException?) {
            super.onRequestFailure(spiceException)
            ProgressDialogFragment.dismissLoadingProgress(this@ProductsMenuFragment.activity?.supportFragmentManager)
            // On failure the menu is still built, with every flag left false, while the layout is
            // still attached.
            if (view?.findViewById<ScrollView>(R.id.container_products) != null) initAdapter()
        }
    }

    // Prefixes are matched against stringId with startsWith and the other menu keys with contains.
    // IOD_APPROVED, IOD_CAN_APPLY and INSTALLMENT are compared to fldName, and AVAILABLE is
    // compared to fldDesc.
    companion object {
        const val SERVICES = "S"
        const val PRODUCTS = "P"
        const val TRANSPORT = "T"
        const val OVERDRAFT_EXPRESS = "OVERDRAFT_EXPRESS"
        const val CONSUMER_LOAN_REQUEST = "CONSUMER_LOAN_REQUEST"
        const val MORTGAGE_LOAN_REQUEST = "MORTGAGE_LOAN_REQUEST"
        const val DEBIT_CARD_REQUEST = "DEBIT_CARD_REQUEST"
        const val CREDIT_CARD_REQUEST = "CREDIT_CARD_REQUEST"
        const val CREDIT_CARD_INSTALMENTS = "CREDIT_CARD_INSTALMENTS"
        private const val DEBIT_OR_CREDIT = "debitOrCredit"

        const val IOD_APPROVED = "IOD_APPROVED"
        const val IOD_CAN_APPLY = "IOD_CAN_APPLY"
        const val INSTALLMENT = "INSTALLMENT"
        const val CARD_AUTH_ID = "CARD_AUTH_ID"
        const val DEBIT_CARD = "DEBIT_CARD"
        const val AVAILABLE = "1"
        const val TRANSPORT_SERVICES = "TRANSPORT_SERVICES"
        const val BANK_PACKAGES = "BANK_PACKAGES"
    }
}
