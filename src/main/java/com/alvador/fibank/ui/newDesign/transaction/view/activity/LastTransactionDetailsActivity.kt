/*
 * Shows a static layout: onCreate inflates the view binding, sets its root as the content view and
 * then calls setUpToolbar, which has an empty body, so no data is loaded or bound.
 */
package com.alvador.fibank.ui.newDesign.transaction.view.activity

import android.os.Bundle
import com.alvador.fibank.databinding.LastTransactionDetailsActivityBinding
import com.alvador.fibank.ui.BaseActivity

class LastTransactionDetailsActivity : BaseActivity() {

    private lateinit var mBinding: LastTransactionDetailsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = LastTransactionDetailsActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setUpToolbar()
    }

    private fun setUpToolbar() {
    }

}
