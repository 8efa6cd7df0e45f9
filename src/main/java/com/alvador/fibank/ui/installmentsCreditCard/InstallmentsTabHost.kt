/*
 * Hosts three installment tabs, new, active and history, in a FragmentTabHostCustom that becomes
 * this fragment's view, with each tab a third of screenWidth wide. The new and history tabs
 * receive this fragment's arguments. The active tab receives a bundle that also carries a
 * stmt_type of AccountStmt.
 */
package com.alvador.fibank.ui.installmentsCreditCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alvador.fibank.R
import com.alvador.fibank.ui.BackPressedListener
import com.alvador.fibank.ui.acc.StmtListBaseFragment
import com.alvador.fibank.ui.tabcont.ActiveInstallmentsContainerFragment
import com.alvador.fibank.ui.tabcont.BaseTabhostFragment
import com.alvador.fibank.ui.tabcont.HistoryInstallmentsContainerFragment
import com.alvador.fibank.ui.tabcont.NewInstallmentsContainerFragment
import com.alvador.fibank.ui.widget.FragmentTabHostCustom

class InstallmentsTabHost : BaseTabhostFragment(), BackPressedListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        tabHost = FragmentTabHostCustom(activity!!)
        tabHost.setup(requireActivity(), childFragmentManager, 1)
        val tabItemWidth = (screenWidth / 3).toFloat()

        // When arguments exist, this is the same Bundle object, so the stmt_type put below also
        // shows up in the arguments passed to the new and history tabs. Only without arguments
        // does the active tab get a bundle of its own.
        var argsForActive = this.arguments
        if (argsForActive == null) {
            argsForActive = Bundle()
        }
        argsForActive.putSerializable("stmt_type", StmtListBaseFragment.StatementType.AccountStmt)

        tabHost.addTab(
            tabHost.newTabSpec(NEW_TAG),
            NewInstallmentsContainerFragment::class.java,
            this.arguments,
            getString(R.string.installments_tab_new),
            tabItemWidth
        )
        tabHost.addTab(
            tabHost.newTabSpec(ACTIVE_TAG),
            ActiveInstallmentsContainerFragment::class.java,
            argsForActive,
            getString(R.string.installments_tab_active),
            tabItemWidth
        )
        tabHost.addTab(
            tabHost.newTabSpec(HISTORY_TAG),
            HistoryInstallmentsContainerFragment::class.java,
            this.arguments,
            getString(R.string.installments_tab_history),
            tabItemWidth
        )
        tabHost.setCurrentTab(3)

        return tabHost
    }

    /**
     * Each tab needs a distinct tag for newTabSpec.
     */
    companion object {
        private const val ACTIVE_TAG = "ACTIVE_TAG"
        private const val HISTORY_TAG = "HISTORY_TAG"
        private const val NEW_TAG = "NEW_TAG"
    }
}
