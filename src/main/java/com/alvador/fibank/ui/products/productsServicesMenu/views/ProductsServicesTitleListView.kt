package com.alvador.fibank.ui.products.productsServicesMenu.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alvador.fibank.databinding.ItemTitleLayoutBinding

/**
 * A section title row of the products and services menu.
 */
class ProductsServicesTitleListView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Inflates a new row with parent's layout params, not attached to parent.
         */
        fun inflate(parent: ViewGroup): ProductsServicesTitleListView =
            ItemTitleLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
    }
}
