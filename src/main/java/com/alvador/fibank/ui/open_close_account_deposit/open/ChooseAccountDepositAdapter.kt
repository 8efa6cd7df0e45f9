/*
 * Shows a list of account, deposit or investment product classes and turns a tap on a row into a
 * callback on the host's AccountDepositAdapter listener. Binding picks each row's icon and text
 * from the item's accountClass and description. A row tap routes through two levels of when: first
 * on accountDepositInvest, then on the item's accountClass. Each match passes a fixed route key to
 * the listener, except gold commodity accounts, which trigger an existence check instead. The info
 * button builds a summary text from the item's currencies, periods, interest type and
 * minimum-balance flag, and shows it in a full-screen dialog.
 */
package com.alvador.fibank.ui.open_close_account_deposit.open

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.ConfigBeans
import com.alvador.fibank.R
import com.alvador.fibank.data.accounts.OpenDepositAccountClass
import com.alvador.fibank.data.accounts.OpenDepositAccountClass.AccountClassType
import com.alvador.fibank.ui.views.NewDesign.AlertWithPreviewNewDesign.AlertWithPreviewNewDesign

/**
 * accountDepositInvest must be exactly "deposit", "account" or "invest" for row taps to do
 * anything; the first two equal CloseAccountDepositUtils.AccountOrDeposit.DEPOSIT and ACCOUNT.
 * accountOrDeposit is never inspected, only passed through to the listener.
 */
class ChooseAccountDepositAdapter(
    private val context: Context,
    private val filteredList: List<OpenDepositAccountClass?>?,
    private val accountDepositInvest: String,
    private val listener: AccountDepositAdapter,
    private val accountOrDeposit: String?,
) : RecyclerView.Adapter<ChooseAccountDepositAdapter.ChooseAccountDepositViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    // Becomes "null" when there is no session or current customer
    private val customerId =
        ConfigBeans.getInstance().sessionManager?.currentCust?.customerNo.toString()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseAccountDepositViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val view: View = inflater.inflate(R.layout.item_choose_account_deposit, parent, false)
        return ChooseAccountDepositViewHolder(view)
    }

    /**
     * Both click listeners are set again on every bind, so a recycled holder always acts on the
     * position it was last bound to.
     */
    override fun onBindViewHolder(holder: ChooseAccountDepositViewHolder, position: Int) {
        setIconImages(position, holder.iconImageView)
        // A null list or a null item leaves the text null, which TextView shows as empty.
        holder.textView.text = filteredList?.get(position)?.accountClassDesc

        holder.infoImageView.setOnClickListener {
            setInfoButtonText(position)
        }

        holder.itemView.setOnClickListener {
            when (accountDepositInvest) {
                "deposit" -> {
                    // Classes not listed here, such as an account class under "deposit", match no
                    // branch, so the tap is silently ignored.
                    when (filteredList?.get(position)?.accountClass) {
                        AccountClassType.TD_FREE_PLUS_NEW.rawValue -> {
                            // The !! cannot throw here, because matching a branch means
                            // filteredList?.get(position) already returned this item.
                            listener.goToOpenAccountOrDeposit(
                                "term",
                                accountOrDeposit,
                                filteredList!![position]?.accountClassDesc
                            )
                        }
                        AccountClassType.TD_FREE_PLUS_NEWC.rawValue -> {
                            listener.goToOpenAccountOrDeposit(
                                "term",
                                accountOrDeposit,
                                filteredList!![position]?.accountClassDesc
                            )
                        }
                        AccountClassType.TD_FREE_PLUS.rawValue -> {
                            listener.goToOpenAccountOrDeposit(
                                "freeDepositPlus",
                                accountOrDeposit,
                                filteredList!![position]?.accountClassDesc
                            )
                        }
                        // Individual and corporate variants share a route key: TD_IND and TD_CORP
                        // both send "newMediumDeposit".
                        AccountClassType.TD_IND.rawValue -> {
                            listener.goToOpenAccountOrDeposit(
                                "newMediumDeposit",
                                accountOrDeposit,
                                filteredList!![position]?.accountClassDesc
                            )
                        }
                        AccountClassType.TD_CORP.rawValue -> {
                            listener.goToOpenAccountOrDeposit(
                                "newMediumDeposit",
                                accountOrDeposit,
                                filteredList!![position]?.accountClassDesc
                            )
                        }
                    }
                }
                "account" -> {
                    when (filteredList?.get(position)?.accountClass) {
                        AccountClassType.CA_IND.rawValue -> {
                            listener.goToOpenAccountOrDeposit(
                                "standard",
                                accountOrDeposit,
                                filteredList!![position]?.accountClassDesc
                            )
                        }
                        AccountClassType.CA_CORP.rawValue -> {
                            listener.goToOpenAccountOrDeposit(
                                "standard",
                                accountOrDeposit,
                                filteredList!![position]?.accountClassDesc
                            )
                        }
                        // Gold commodity accounts do not navigate; the listener is asked with
                        // "XAU" and the cached customerId, and neither accountOrDeposit nor the
                        // description is passed on.
                        AccountClassType.CA_COMMODITY_IND.rawValue ->
                            listener.getGoldAccExist("XAU", customerId)
                        AccountClassType.CA_COMMODITY_CORP.rawValue ->
                            listener.getGoldAccExist("XAU", customerId)
                    }
                }
                "invest" -> {
                    when (filteredList?.get(position)?.accountClass) {
                        AccountClassType.IV_PFOLIO_GOLDI.rawValue -> {
                            listener.goToOpenAccountOrDeposit(
                                "ivGold",
                                accountOrDeposit,
                                filteredList!![position]?.accountClassDesc
                            )
                        }
                        AccountClassType.IV_PFOLIO_GOLDC.rawValue -> {
                            listener.goToOpenAccountOrDeposit(
                                "ivGold",
                                accountOrDeposit,
                                filteredList!![position]?.accountClassDesc
                            )
                        }
                        AccountClassType.IV_PFOLIO_ECOI.rawValue -> {
                            listener.goToOpenAccountOrDeposit(
                                "ivEco",
                                accountOrDeposit,
                                filteredList!![position]?.accountClassDesc
                            )
                        }
                        AccountClassType.IV_PFOLIO_ECOC.rawValue -> {
                            listener.goToOpenAccountOrDeposit(
                                "ivEco",
                                accountOrDeposit,
                                filteredList!![position]?.accountClassDesc
                            )
                        }
                        AccountClassType.IV_PFOLIO_OPI.rawValue -> {
                            listener.goToOpenAccountOrDeposit(
                                "ivOpi",
                                accountOrDeposit,
                                filteredList!![position]?.accountClassDesc
                            )
                        }
                        AccountClassType.IV_PFOLIO_OPC.rawValue -> {
                            listener.goToOpenAccountOrDeposit(
                                "ivOpi",
                                accountOrDeposit,
                                filteredList!![position]?.accountClassDesc
                            )
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so onBindViewHolder is never reached with a null list.
        return filteredList?.size ?: 0
    }

    /**
     * Views are looked up once per holder and reused across binds.
     */
    inner class ChooseAccountDepositViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var iconImageView: ImageView = itemView.findViewById(R.id.itemAccountDepositImage)
        var textView: TextView = itemView.findViewById(R.id.itemAccountDepositText)
        var infoImageView: ImageView = itemView.findViewById(R.id.itemAccountDepositInfoButton)
    }

    /**
     * Any class not listed, including a null item, falls through to the standard dollar icon.
     */
    private fun setIconImages(position: Int, iconImageView: ImageView) {
        when (filteredList?.get(position)?.accountClass) {
            AccountClassType.CA_COMMODITY_IND.rawValue -> {
                iconImageView.setImageResource(R.drawable.ic_gold_account_icon)
            }
            AccountClassType.CA_COMMODITY_CORP.rawValue -> {
                iconImageView.setImageResource(R.drawable.ic_gold_account_icon)
            }
            AccountClassType.TD_FREE_PLUS_NEW.rawValue -> {
                iconImageView.setImageResource(R.drawable.ic_deposit_for_me_blue_icon)
            }
            AccountClassType.TD_FREE_PLUS_NEWC.rawValue -> {
                iconImageView.setImageResource(R.drawable.ic_deposit_for_me_blue_icon)
            }
            AccountClassType.TD_FREE_PLUS.rawValue -> {
                iconImageView.setImageResource(R.drawable.ic_free_deposit_plus_icon)
            }
            AccountClassType.TD_IND.rawValue -> {
                iconImageView.setImageResource(R.drawable.ic_deposit_for_me_blue_icon)
            }
            AccountClassType.TD_CORP.rawValue -> {
                iconImageView.setImageResource(R.drawable.ic_deposit_for_me_blue_icon)
            }
            AccountClassType.IV_PFOLIO_ECOI.rawValue -> {
                iconImageView.setImageResource(R.drawable.ic_investment_icon_blue)
            }
            AccountClassType.IV_PFOLIO_ECOC.rawValue -> {
                iconImageView.setImageResource(R.drawable.ic_investment_icon_blue)
            }
            AccountClassType.IV_PFOLIO_GOLDI.rawValue -> {
                iconImageView.setImageResource(R.drawable.ic_investment_icon_blue)
            }
            AccountClassType.IV_PFOLIO_GOLDC.rawValue -> {
                iconImageView.setImageResource(R.drawable.ic_investment_icon_blue)
            }
            AccountClassType.IV_PFOLIO_OPI.rawValue -> {
                iconImageView.setImageResource(R.drawable.ic_investment_icon_blue)
            }
            AccountClassType.IV_PFOLIO_OPC.rawValue -> {
                iconImageView.setImageResource(R.drawable.ic_investment_icon_blue)
            }
            else -> iconImageView.setImageResource(R.drawable.ic_standard_account_dollar_icon)
        }
    }

    private fun setInfoButtonText(position: Int) {
        // Each currency key gets a trailing ", ", and the last two characters are cut below; keys
        // "BGN" and "EUR" give "BGN, EUR, " and then "BGN, EUR".
        val currencies =
            filteredList?.get(position)?.ccy?.joinToString(separator = "") { "${it?.key}, " }
                ?: ""
        // An empty or null currency list gives "", which is shorter than 2, so the "no available
        // currencies" text is used instead.
        val chosenCurrencies = if (currencies.length < 2) {
            context.getString(R.string.no_available_currencies)
        } else {
            currencies.substring(0, currencies.length - 2)
        }

        // Periods are joined by the same method as currencies, and an empty list gives the
        // "termless" text.
        val term = filteredList?.get(position)?.periods?.joinToString(separator = "") {
            "${it?.value}, "
        } ?: ""
        val chosenTerm = if (term.length < 2) {
            context.getString(R.string.termless)
        } else {
            term.substring(0, term.length - 2)
        }

        // A null interest type falls back to the full-interest-bulletin text.
        val interestType = filteredList?.get(position)?.intType
            ?: context.getString(R.string.full_interest_bulletin)

        // Any non-null flag value counts as requiring a minimum balance; only null gives "not
        // required".
        val minimalBal = if (filteredList?.get(position)?.minAmtCheckFlag != null) {
            context.getString(R.string.min_bal_required)
        } else {
            context.getString(R.string.not_required)
        }

        // The gold case holds only when the joined currency text equals the XAU string exactly,
        // i.e. the item's only currency is that key; it then replaces the label and interest type
        // in the last two format arguments with the closure and in-office texts.
        val chosenString = if (chosenCurrencies == context.getString(R.string.xau_currency)) {
            context.getString(
                R.string.open_payment_account_info_button,
                minimalBal,
                chosenTerm,
                chosenCurrencies,
                context.getString(R.string.closure),
                context.getString(R.string.in_office)
            )
        } else {
            context.getString(
                R.string.open_payment_account_info_button,
                minimalBal,
                chosenTerm,
                chosenCurrencies,
                if (accountDepositInvest == "invest") {
                    context.getString(R.string.profitability_title)
                } else {
                    context.getString(R.string.interest)
                },
                interestType
            )
        }

        getInfoAccountDeposit(chosenString)
    }

    /**
     * Builds a new dialog on every info tap; nothing keeps a reference to it after it is shown.
     */
    private fun getInfoAccountDeposit(chosenString: String) {
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar)
        // Window features must be requested before setContentView, so this call has to stay first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Colour 0 is fully transparent, so only the layout's own drawing shows over the
        // full-screen theme.
        val colorDrawable = ColorDrawable(0)
        dialog.window?.setBackgroundDrawable(colorDrawable)
        dialog.setContentView(R.layout.pmt_comm_alert_item_new_design)
        val alert = dialog.findViewById<AlertWithPreviewNewDesign>(R.id.alert_preview)
        // The title is null, so only the composed info text is shown, in black.
        alert.setupAlertTextColor(null, chosenString, R.color.black)
        val ok = dialog.findViewById<RelativeLayout>(R.id.ok_button)
        // The OK button only dismisses; no result is returned to the adapter or the listener.
        ok.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Implemented by the host screen: goToOpenAccountOrDeposit gets the route key, the
     * constructor's accountOrDeposit and the item description, while getGoldAccExist gets the
     * commodity code and the customer id string.
     */
    interface AccountDepositAdapter {
        fun getGoldAccExist(commodityType: String, customerId: String)
        fun goToOpenAccountOrDeposit(
            type: String,
            accountOrDeposit: String?,
            descriptionText: String?
        )
    }

}
