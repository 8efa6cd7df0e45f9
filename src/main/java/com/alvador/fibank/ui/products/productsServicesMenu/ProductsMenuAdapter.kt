/*
 * Builds a two-section RecyclerView list: a services title, the service rows, a products title,
 * then the product rows. Every element row comes from productsServicesRearrangedList in display
 * order. servicesList only decides where the second title sits, and productsList only decides
 * whether a title reads "products". Each element row gets an icon and a click action picked by
 * substring match on its stringId. Clicks go to the ProductsAdapter listener, either as a new
 * fragment to open (optionally with a debit/credit tag) or as a loan request URL.
 */
package com.alvador.fibank.ui.products.productsServicesMenu

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.ui.bankPackages.ChooseBankPackageFragment
import com.alvador.fibank.ui.expandablemenu.MenuElement
import com.alvador.fibank.ui.installmentsCreditCard.InstallmentsTabHost
import com.alvador.fibank.ui.loginmenu.LoginMenuFragment
import com.alvador.fibank.ui.products.instantOverdraft.InstantOverdraftFragment
import com.alvador.fibank.ui.products.productsServicesMenu.views.ProductsServicesElementListView
import com.alvador.fibank.ui.products.productsServicesMenu.views.ProductsServicesTitleListView
import com.alvador.fibank.util.fatalError

/**
 * The first servicesList.size entries of productsServicesRearrangedList are shown under the
 * services title and the rest under the products title. canApplyOverdraft only changes which icon
 * the overdraft row shows.
 */
class ProductsMenuAdapter(private val servicesList: List<MenuElement>, private val productsList: List<MenuElement>,
                          private val transportList: List<MenuElement>,
                          private val productsServicesRearrangedList: List<MenuElement>, private val listener: ProductsAdapter,
                          private val canApplyOverdraft: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Implemented by the host screen. goToElementFragment gets a new fragment instance on each
     * click, and goToLoanUrls gets one of the two loan request URLs below.
     */
    interface ProductsAdapter {
        fun goToElementFragment(fragment: Fragment, debitOrCredit: String? = null)
        fun goToLoanUrls(url: String)
    }

    companion object {
        /**
         * Returned by getItemViewType and switched on in both onCreateViewHolder and
         * onBindViewHolder, so a new row type needs a case in all three.
         */
        private const val TITLE_VIEW_TYPE = 0x00
        private const val ELEMENT_VIEW_TYPE = 0x01

        /**
         * Passed as debitOrCredit alongside the fragment. The overdraft row sends the credit value
         * too, not only the credit card request row.
         */
        private const val CREDIT_CARD_PRODUCTS_SERVICES = "creditCardProductsServices"
        private const val DEBIT_CARD_PRODUCTS_SERVICES = "debitCardProductServices"

        private const val CONSUMER_LOAN_REQUEST_URL = "https://bank.example/EBank/public/pub-credit-req-form"
        private const val MORTGAGE_LOAN_REQUEST_URL = "https://bank.example/EBank/public/pub-credit-mtgl-req"
    }

    /**
     * Any view type other than the two constants ends in fatalError instead of returning a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            TITLE_VIEW_TYPE -> {
                val view = ProductsServicesTitleListView.inflate(parent)
                TitleViewHolder(view)
            }
            ELEMENT_VIEW_TYPE -> {
                val view = ProductsServicesElementListView.inflate(parent)
                ElementViewHolder(view)
            }
            else -> fatalError("Not valid view type")
        }

        return viewHolder
    }

    /**
     * Only views are touched here, and each row's click target is chosen again on every bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TITLE_VIEW_TYPE -> {
                val view: ProductsServicesTitleListView = (holder as TitleViewHolder).titleListView

                // Row 0 reads "services" only when services exist. Any other title row, or row 0
                // when servicesList is empty, reads "products" if productsList is non-empty. With
                // empty servicesList, rows 0 and 1 are both titles and both read "products". If
                // neither condition holds, the text is not set, so a recycled holder keeps its
                // previous title.
                if (position == 0 && servicesList.isNotEmpty()) {
                    view.findViewById<TextView>(R.id.titleText).text = view.context.getString(R.string.services)
                } else if (productsList.isNotEmpty()) {
                    view.findViewById<TextView>(R.id.titleText).text = view.context.getString(R.string.products)
                }

            }
            ELEMENT_VIEW_TYPE -> {
                val view: ProductsServicesElementListView = (holder as ElementViewHolder).elementListView
                // One title row precedes the services, a second one precedes the products
                val currentListPosition = if (position <= servicesList.size) position - 1 else position - 2

                // With 3 services, row 2 maps to index 1 and row 5 maps to index 3. The first
                // branch whose substring matches wins, so a more specific id must be tested before
                // a broader one that it contains. An id matching no branch clears the icon and
                // click listener a recycled holder may still have.
                when {
                    // Each branch sets both the icon and the click listener. This replaces
                    // whatever a recycled holder showed for a different element.
                    productsServicesRearrangedList[currentListPosition].stringId.contains("CREDIT_CARD_INSTALMENTS") -> {
                        view.findViewById<ImageView>(R.id.itemProductElementImage).setImageResource(R.drawable.installment_yellow_item)
                        view.findViewById<RelativeLayout>(R.id.itemElementLayout).setOnClickListener {
                            listener.goToElementFragment(InstallmentsTabHost())
                        }
                    }
                    productsServicesRearrangedList[currentListPosition].stringId.contains("BANK_PACKAGES") -> {
                        view.findViewById<ImageView>(R.id.itemProductElementImage).setImageResource(R.drawable.bank_packages)
                        view.findViewById<RelativeLayout>(R.id.itemElementLayout).setOnClickListener {
                            listener.goToElementFragment(ChooseBankPackageFragment())
                        }
                    }
                    productsServicesRearrangedList[currentListPosition].stringId.contains("TRANSPORT_SERVICES") -> {
                        view.findViewById<ImageView>(R.id.itemProductElementImage).setImageResource(R.drawable.ic_e_vignette)
                        view.findViewById<RelativeLayout>(R.id.itemElementLayout).setOnClickListener {
                            listener.goToElementFragment(TransportServicesMenuFragment())
                        }
                    }
                    productsServicesRearrangedList[currentListPosition].stringId.contains("DEBIT_CARD") -> {
                        view.findViewById<ImageView>(R.id.itemProductElementImage).setImageResource(R.drawable.ic_debit_card_req)
                        view.findViewById<RelativeLayout>(R.id.itemElementLayout).setOnClickListener {
                            listener.goToElementFragment(LoginMenuFragment(), DEBIT_CARD_PRODUCTS_SERVICES)
                        }
                    }
                    productsServicesRearrangedList[currentListPosition].stringId.contains("CREDIT_CARD_REQUEST") -> {
                        view.findViewById<ImageView>(R.id.itemProductElementImage).setImageResource(R.drawable.ic_credit_card_req)
                        view.findViewById<RelativeLayout>(R.id.itemElementLayout).setOnClickListener {
                            listener.goToElementFragment(LoginMenuFragment(), CREDIT_CARD_PRODUCTS_SERVICES)
                        }
                    }
                    productsServicesRearrangedList[currentListPosition].stringId.contains("OVERDRAFT_EXPRESS") -> {
                        // Only the icon depends on canApplyOverdraft. The row opens
                        // InstantOverdraftFragment either way.
                        if (canApplyOverdraft) {
                            view.findViewById<ImageView>(R.id.itemProductElementImage).setImageResource(R.drawable.ic_money_bag_checked)
                        } else {
                            view.findViewById<ImageView>(R.id.itemProductElementImage).setImageResource(R.drawable.ic_money_bag)
                        }
                        view.findViewById<RelativeLayout>(R.id.itemElementLayout).setOnClickListener {
                            listener.goToElementFragment(InstantOverdraftFragment(), CREDIT_CARD_PRODUCTS_SERVICES)
                        }
                    }
                    productsServicesRearrangedList[currentListPosition].stringId.contains("CONSUMER_LOAN_REQUEST") -> {
                        // The image is looked up inside itemElementLayout first. It is the same id
                        // the other branches find directly on the row view.
                        view.findViewById<RelativeLayout>(R.id.itemElementLayout).findViewById<ImageView>(R.id.itemProductElementImage).
                        setImageResource(R.drawable.ic_consumer_loan)
                        view.findViewById<RelativeLayout>(R.id.itemElementLayout).setOnClickListener {
                            // Loan rows hand a URL to the listener instead of a fragment, and send
                            // no debit/credit tag.
                            listener.goToLoanUrls(CONSUMER_LOAN_REQUEST_URL)
                        }
                    }
                    productsServicesRearrangedList[currentListPosition].stringId.contains("MORTGAGE_LOAN_REQUEST") -> {
                        view.findViewById<RelativeLayout>(R.id.itemElementLayout).findViewById<ImageView>(R.id.itemProductElementImage).
                        setImageResource(R.drawable.house_loan_icon)
                        view.findViewById<RelativeLayout>(R.id.itemElementLayout).setOnClickListener {
                            listener.goToLoanUrls(MORTGAGE_LOAN_REQUEST_URL)
                        }
                    }
                    else -> {
                        view.findViewById<ImageView>(R.id.itemProductElementImage).setImageDrawable(null)
                        view.findViewById<RelativeLayout>(R.id.itemElementLayout).setOnClickListener(null)
                    }
                }

                // A null name becomes an empty string, so a recycled row never keeps the previous
                // element's text.
                view.findViewById<TextView>(R.id.itemProductElementText).text = productsServicesRearrangedList[currentListPosition].name ?: ""
            }
        }
    }

    /**
     * Two title rows are always counted, even when a section is empty. For example, 3 services and
     * 2 products give 5 elements plus 2 titles, or 7 rows.
     */
    override fun getItemCount() = productsServicesRearrangedList.size + 2

    /**
     * With 3 services, the titles sit at rows 0 and 4. Rows 1–3 are services and rows 5 onward are
     * products, which matches the index shift in onBindViewHolder.
     */
    override fun getItemViewType(position: Int) = when (position) {
        0, servicesList.size+1 -> TITLE_VIEW_TYPE
        else -> ELEMENT_VIEW_TYPE
    }

    /**
     * The holders keep their custom view typed, so onBindViewHolder can read it after a single
     * cast of the holder.
     */
    inner class TitleViewHolder(val titleListView: ProductsServicesTitleListView) : RecyclerView.ViewHolder(titleListView)
    inner class ElementViewHolder(val elementListView: ProductsServicesElementListView) : RecyclerView.ViewHolder(elementListView)
}
