package com.alvador.fibank.ui.products.productsServicesMenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.databinding.FragmentProductsServicesMenuBinding
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.expandablemenu.MenuElement
import com.alvador.fibank.ui.products.productsServicesMenu.ProductsMenuFragment.Companion.PRODUCTS
import com.alvador.fibank.ui.products.productsServicesMenu.ProductsMenuFragment.Companion.SERVICES
import com.alvador.fibank.ui.products.productsServicesMenu.ProductsMenuFragment.Companion.TRANSPORT_SERVICES

/**
 * The transport services menu: the customer's products and services menu elements that are
 * neither services ("S") nor products ("P"), the same split ProductsMenuFragment makes. A tapped
 * row opens its screen.
 */
class TransportServicesMenuFragment : FibFragment(), TransportServicesMenuAdapter.TransportAdapter {

    private lateinit var mBinding: FragmentProductsServicesMenuBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentProductsServicesMenuBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val transportList: List<MenuElement> = ConfigBeans.getInstance().sessionManager.currentCust.productsServicesMenuElementsList
            .filter { !it.stringId.startsWith(SERVICES) && !it.stringId.startsWith(PRODUCTS) }
        mBinding.productsServicesLayout.visibility = View.VISIBLE
        mBinding.productsServicesRecyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.productsServicesRecyclerView.adapter = TransportServicesMenuAdapter(transportList, this)
    }

    // The name of the transport services menu element, as ProductsMenuFragment takes its own.
    override fun getTitle() = ConfigBeans.getInstance().sessionManager.currentCust.menu.menuElementList
        .firstOrNull { it.stringId.contains(TRANSPORT_SERVICES) }?.name ?: super.getTitle()

    override fun goToElementFragment(f: Fragment) {
        switchContentListener.switchContent(f, true, f::class.java.name)
    }
}
