package com.alvador.fibank.ui.products.productsServicesMenu.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alvador.fibank.databinding.ItemProductsElementListViewBinding

/**
 * One element row of the products, services and transport menus: icon, name and arrow. The
 * adapters fill its children by id.
 */
class ProductsServicesElementListView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Inflates a new row with parent's layout params, not attached to parent.
         */
        fun inflate(parent: ViewGroup): ProductsServicesElementListView =
            ItemProductsElementListViewBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
    }
}
