/*
 * Shows contract HTML from the fragment arguments in a WebView. onCreate reads the "contract" text
 * and the "isTerms" flag. The flag picks the title, and it also picks how bindView loads the HTML
 * once onViewCreated runs.
 */
package com.alvador.fibank.ui.virtualCard.debit.contract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import com.alvador.fibank.R
import com.alvador.fibank.ui.FibFragment

class ContractFragment : FibFragment() {

    private var contract:String?=null
    private var isTerms:Boolean=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must be set, or the non-null assertion throws. A missing "isTerms" key reads
        // as false.
        isTerms = arguments?.getBoolean("isTerms")!!
        contract = arguments?.getString("contract")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contract, container, false)
    }

    override fun getTitle(): String {
        return  if (isTerms) getString(R.string.second_contract_button_text) else getString(R.string.first_contract_button_text)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView()
    }

    private fun bindView(){
                // Terms text loads with JavaScript and both scrollbars enabled. Every other case
                // goes to the else branch, including a null contract with isTerms true, and there
                // contract must be non-null.
                if(contract != null && isTerms){
                    view!!.findViewById<WebView>(R.id.terms_cond_content).settings.javaScriptEnabled = true
                    view!!.findViewById<WebView>(R.id.terms_cond_content).isVerticalScrollBarEnabled = true
                    view!!.findViewById<WebView>(R.id.terms_cond_content).isHorizontalScrollBarEnabled = true
                    view!!.findViewById<WebView>(R.id.terms_cond_content).loadDataWithBaseURL(null, contract!!, null, "UTF-8", null)
            }else{
                    // Non-terms HTML has the exact text "width: 750px;" removed before loading, so
                    // <div style="width: 750px;"> becomes <div style="">.
                    val mystring: String = contract!!.replace("width: 750px;","")
                    mystring.replace(",", "")

                    view!!.findViewById<WebView>(R.id.terms_cond_content).loadDataWithBaseURL(null, mystring, null, "UTF-8", null)

                }
        }

}
