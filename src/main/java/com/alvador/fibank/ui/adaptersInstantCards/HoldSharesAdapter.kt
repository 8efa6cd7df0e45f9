/*
 * Shows one editable row of three fields (company name, UIC and participation amount) for each
 * shareholding entry, and keeps those fields in sync with the hold-share rows of the shared model.
 * Each bind records the row's views in parallel lists indexed by adapter position. Once the lists
 * cover every row, the bind uses them to set the add/remove buttons on the first, middle and last
 * rows. Button taps call static methods on NDThirdPartyDeclarationHoldShareView with the model,
 * which add or remove rows. Text edits write back into the model and re-run a scan whose result is
 * passed to the same view's onValidationPassed.
 */
package com.alvador.fibank.ui.adaptersInstantCards

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.creditcards.TypCompanyShareholding
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel
import com.alvador.fibank.ui.virtualCard.credit.declaration.commercialCompany.holdShare.NDThirdPartyDeclarationHoldShareView
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew

/**
 * companyShareholding sets the row count and decides when the buttons are laid out, while model
 * supplies and receives the text of each row; both are read by the same position.
 */
class HoldSharesAdapter(private val context: Context, private val listener: DetailTableAdapter, private val companyShareholding: ArrayList<TypCompanyShareholding>?, private val model: NDVirtualCardAndChangeLimitModel, private val activity: FragmentActivity) : RecyclerView.Adapter<HoldSharesAdapter.HoldSharesHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Each list holds one kind of view per bound row, at that row's adapter position; the initial
     * capacity is the row count, or 1 when there is no list.
     */
    private val itemThreeTextfieldsArray = ArrayList<LinearLayout>(companyShareholding?.size ?: 1)
    private val btnContainersArray = ArrayList<LinearLayout>(companyShareholding?.size ?: 1)
    private val buttonsArray = ArrayList<Button>(companyShareholding?.size ?: 1)
    private val imageViewsArray = ArrayList<ImageView>(companyShareholding?.size ?: 1)
    private val firstEditTextFieldArray = ArrayList<FloatLabelEditTextNew>(companyShareholding?.size ?: 1)
    private val secondEditTextFieldArray = ArrayList<FloatLabelEditTextNew>(companyShareholding?.size ?: 1)
    private val thirdEditTextFieldArray = ArrayList<FloatLabelEditTextNew>(companyShareholding?.size ?: 1)
    private val btnAddContainersArray = ArrayList<LinearLayout>(companyShareholding?.size ?: 1)
    private val buttonsAddArray = ArrayList<Button>(companyShareholding?.size ?: 1)
    private val imageViewsAddArray = ArrayList<ImageView>(companyShareholding?.size ?: 1)
    private val bothButtonContainerArray = ArrayList<LinearLayout>(companyShareholding?.size ?: 1)
    /**
     * Records which positions have been bound; its size and last index decide which rows count as
     * middle rows and which as the last.
     */
    private val positionArray = ArrayList<Int>(companyShareholding?.size ?: 1)

    /**
     * Finds every view of an inflated row once, so rebinding a recycled row does no lookups.
     */
    inner class HoldSharesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val firstHeaderTextView: TextView = itemView.findViewById(R.id.firstHeader)
        val firstEditTextField: FloatLabelEditTextNew = itemView.findViewById(R.id.firstTextField)
        val secondHeaderTextView: TextView = itemView.findViewById(R.id.secondHeader)
        val secondEditTextField: FloatLabelEditTextNew = itemView.findViewById(R.id.secondTextField)
        val thirdHeaderTextView: TextView = itemView.findViewById(R.id.thirdHeader)
        val thirdEditTextField: FloatLabelEditTextNew = itemView.findViewById(R.id.thirdTextField)
        val detailsLinearLayout: LinearLayout = itemView.findViewById(R.id.details)
        val btnContainer: LinearLayout = itemView.findViewById(R.id.btn_container)
        val btnRemoveAdd: Button = itemView.findViewById(R.id.add_remove_btn)
        val imageRemoveAdd: ImageView = itemView.findViewById(R.id.add_remove_image)
        val btnContainerAdd: LinearLayout = itemView.findViewById(R.id.btn_container_add)
        val btnAdditionalAdd: Button = itemView.findViewById(R.id.add_remove_btn_add)
        val imageAdditionalAdd: ImageView = itemView.findViewById(R.id.add_remove_image_add)
        val bothButtonContainer: LinearLayout = itemView.findViewById(R.id.button_container)
        // Set the first time watchers are added, so a recycled holder never stacks a second set of
        // watchers on the same fields.
        var watchersAttached = false
    }

    /**
     * Declares no members; in this adapter it only serves as the type of the listener constructor
     * parameter.
     */
    interface DetailTableAdapter

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HoldSharesHolder {
        // Inflated without attaching to the parent, because RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.hold_sole_textfields, parent, false)
        return HoldSharesHolder(view)
    }

    override fun onBindViewHolder(holder: HoldSharesHolder, position: Int) {

        // Runs before the views are recorded. The scan covers the whole model from row 0, not just
        // this position.
        checkWhetherValidationPassed(position)

        // Every bind stores this holder's views at its adapter position. The lists are then read
        // by adapter position.
        itemThreeTextfieldsArray.putAt(position, holder.detailsLinearLayout)
        btnContainersArray.putAt(position, holder.btnContainer)
        buttonsArray.putAt(position, holder.btnRemoveAdd)
        imageViewsArray.putAt(position, holder.imageRemoveAdd)
        firstEditTextFieldArray.putAt(position, holder.firstEditTextField)
        secondEditTextFieldArray.putAt(position, holder.secondEditTextField)
        thirdEditTextFieldArray.putAt(position, holder.thirdEditTextField)
        btnAddContainersArray.putAt(position, holder.btnContainerAdd)
        buttonsAddArray.putAt(position, holder.btnAdditionalAdd)
        imageViewsAddArray.putAt(position, holder.imageAdditionalAdd)
        bothButtonContainerArray.putAt(position, holder.bothButtonContainer)
        positionArray.putAt(position, position)

        // Copies the model row at the same position into the three fields; any null along the
        // chain sets null text.
        firstEditTextFieldArray[position].setText(model.decLinkedEntities?.commercialCompany?.holdShares?.get(position)?.companyName)
        secondEditTextFieldArray[position].setText(model.decLinkedEntities?.commercialCompany?.holdShares?.get(position)?.companyEik)
        thirdEditTextFieldArray[position].setText(model.decLinkedEntities?.commercialCompany?.holdShares?.get(position)?.shareholdingPercentage)

        //second row gets a remove button
        if (positionArray.size > 1) updatePosition(1)
        //rows between the first and the last get remove buttons
        for (positionInt in positionArray) {
            // With three bound rows [0, 1, 2] the last index is 2, so only row 1 is treated as a
            // middle row here. It was already set by the call above, and setting it twice is
            // harmless.
            if (positionInt != 0 && (positionInt != (positionArray.lastIndex)))
                updatePosition(positionInt)
        }
        //----First row out of many ************************************************
        if ((companyShareholding != null) && (companyShareholding.size == itemThreeTextfieldsArray.size)) {
            if (companyShareholding.size > 1) {
                btnContainersArray[0].visibility = View.GONE
                btnAddContainersArray[0].visibility = View.GONE
                bothButtonContainerArray[0].visibility = View.GONE

                //last visible
                btnContainersArray[btnAddContainersArray.lastIndex].visibility = (View.VISIBLE)
                btnAddContainersArray[btnAddContainersArray.lastIndex].visibility = (View.VISIBLE)
                bothButtonContainerArray[btnAddContainersArray.lastIndex].visibility = (View.VISIBLE)

                //first buttons
                imageViewsArray[btnAddContainersArray.lastIndex].setImageResource(R.drawable.ic_remove_cell)
                buttonsArray[btnAddContainersArray.lastIndex].text = context.getString(R.string.remove)
                btnContainersArray[btnAddContainersArray.lastIndex].setOnClickListener {
                    NDThirdPartyDeclarationHoldShareView.clickRemoveButton(model)
                    hideSoftKeyboard()
                }
                buttonsArray[btnAddContainersArray.lastIndex].setOnClickListener {
                    NDThirdPartyDeclarationHoldShareView.clickRemoveButton(model)
                    hideSoftKeyboard()
                }
//                second Buttons
                btnAddContainersArray[btnAddContainersArray.lastIndex].visibility = (View.VISIBLE)
                bothButtonContainerArray[btnAddContainersArray.lastIndex].visibility = (View.VISIBLE)
                // The last index is read at click time, so the tap applies to whatever row is last
                // then. The add container is hidden and the label switches to remove before a row
                // is requested.
                btnAddContainersArray[btnAddContainersArray.lastIndex].setOnClickListener {
                    btnAddContainersArray[btnAddContainersArray.lastIndex].visibility = (View.INVISIBLE)
                    imageViewsArray[btnAddContainersArray.lastIndex].setImageResource(R.drawable.ic_remove_cell)
                    buttonsArray[btnAddContainersArray.lastIndex].text = context.getString(R.string.remove)
                    NDThirdPartyDeclarationHoldShareView.clickButtonAdd(model)
                    hideSoftKeyboard()
                }
                buttonsAddArray[btnAddContainersArray.lastIndex].setOnClickListener {
                    btnAddContainersArray[btnAddContainersArray.lastIndex].visibility = (View.INVISIBLE)
                    imageViewsArray[btnAddContainersArray.lastIndex].setImageResource(R.drawable.ic_remove_cell)
                    buttonsArray[btnAddContainersArray.lastIndex].text = context.getString(R.string.remove)
                    NDThirdPartyDeclarationHoldShareView.clickButtonAdd(model)
                    hideSoftKeyboard()
                }
                // The first of several rows shows no buttons at all, matching the containers
                // hidden above.
                if (position == 0) {
                    holder.bothButtonContainer.visibility = View.GONE
                }
            } else {
                // in case of first row of one ************************************************
                btnContainersArray[0].visibility = (View.VISIBLE)
                bothButtonContainerArray[0].visibility = (View.VISIBLE)
                btnAddContainersArray[0].visibility = (View.INVISIBLE)
                imageViewsArray[0].setImageResource(R.drawable.ic_add_cell)
                buttonsArray[0].text = context.getString(R.string.add)
                // Hides this row's buttons before asking the view to add a row, so a lone row
                // cannot request a second one twice.
                btnContainersArray[0].setOnClickListener {
                    btnContainersArray[0].visibility = (View.GONE)
                    bothButtonContainerArray[0].visibility = (View.GONE)
                    NDThirdPartyDeclarationHoldShareView.clickButtonAdd(model)
                    hideSoftKeyboard()
                }
                buttonsArray[0].setOnClickListener {
                    btnContainersArray[0].visibility = (View.GONE)
                    bothButtonContainerArray[0].visibility = (View.GONE)
                    NDThirdPartyDeclarationHoldShareView.clickButtonAdd(model)
                    hideSoftKeyboard()
                }
            }
        }
        // Headers are reset on every bind because a recycled holder may come from any row.
        holder.firstHeaderTextView.text = context.getString(R.string.company_name)
        holder.secondHeaderTextView.text = context.getString(R.string.pmt_liable_uic)
        holder.thirdHeaderTextView.text = context.getString(R.string.participation_amount)

        if (!holder.watchersAttached) {
        holder.watchersAttached = true
        holder.firstEditTextField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // The position is read when the text changes. Every edit writes the field's text into
                // that model row and re-runs validation.
                val pos = holder.adapterPosition
                if (pos == RecyclerView.NO_POSITION) return
                model.decLinkedEntities?.commercialCompany?.holdShares?.get(pos)?.companyName = holder.firstEditTextField.getText()
                checkWhetherValidationPassed(pos)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        holder.secondEditTextField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val pos = holder.adapterPosition
                if (pos == RecyclerView.NO_POSITION) return
                // Same write-back as the first field, into companyEik of the holder's current row.
                model.decLinkedEntities?.commercialCompany?.holdShares?.get(pos)?.companyEik = holder.secondEditTextField.getText()
                checkWhetherValidationPassed(pos)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        holder.thirdEditTextField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val pos = holder.adapterPosition
                if (pos == RecyclerView.NO_POSITION) return
                // Same write-back as the first field, into shareholdingPercentage of the holder's
                // current row.
                model.decLinkedEntities?.commercialCompany?.holdShares?.get(pos)?.shareholdingPercentage = holder.thirdEditTextField.getText()
                checkWhetherValidationPassed(pos)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        }

        // Tapping any header dismisses the keyboard, giving the user a way to leave a field
        // without typing.
        holder.firstHeaderTextView.setOnClickListener { hideSoftKeyboard() }
        holder.secondHeaderTextView.setOnClickListener { hideSoftKeyboard() }
        holder.thirdHeaderTextView.setOnClickListener { hideSoftKeyboard() }
    }

    /**
     * Does nothing when the window has no focused view; otherwise hides the keyboard using that
     * view's window token.
     */
    fun hideSoftKeyboard() {
        if (activity.window != null && activity.window.currentFocus != null) {
            val inputMethodManager = activity.getSystemService(android.app.Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(activity.window.currentFocus!!.windowToken, 0)

        }
    }

    /**
     * Turns a non-last row into a remove row. The clicks remove the row at the position captured
     * when this was called, not at click time, then rebind that position.
     */
    private fun updatePosition(position: Int) {
        btnAddContainersArray[position].visibility = View.INVISIBLE
        imageViewsArray[position].setImageResource(R.drawable.ic_remove_cell)
        buttonsArray[position].text = context.getString(R.string.remove)
        bothButtonContainerArray[position].visibility = (View.VISIBLE)
        btnContainersArray[position].setOnClickListener {
            NDThirdPartyDeclarationHoldShareView.clickRemoveNotLastButton(model, position)
            notifyItemChanged(position)
        }
        buttonsArray[position].setOnClickListener {
            NDThirdPartyDeclarationHoldShareView.clickRemoveNotLastButton(model, position)
            notifyItemChanged(position)
        }
    }

    /**
     * Walks the rows in order, reporting each one's completeness, and stops at the first row with
     * an empty field. For rows A complete, B missing its UIC and C complete, it reports true and
     * then false, and never checks C. If all rows are complete, the last report is true; a null
     * list reports nothing.
     */
    private fun checkWhetherValidationPassed(position: Int) {
        companyShareholding?.size?.let {
            for (i in 0 until it) {
                NDThirdPartyDeclarationHoldShareView.onValidationPassed(
                    !(model.decLinkedEntities?.commercialCompany?.holdShares?.get(i)?.companyName.isNullOrEmpty()
                            || model.decLinkedEntities?.commercialCompany?.holdShares?.get(i)?.companyEik.isNullOrEmpty()
                            || model.decLinkedEntities?.commercialCompany?.holdShares?.get(i)?.shareholdingPercentage.isNullOrEmpty())
                )
                if (model.decLinkedEntities?.commercialCompany?.holdShares?.get(i)?.companyName.isNullOrEmpty()) {
                    return
                }
                if (model.decLinkedEntities?.commercialCompany?.holdShares?.get(i)?.companyEik.isNullOrEmpty()) {
                    return
                }
                if (model.decLinkedEntities?.commercialCompany?.holdShares?.get(i)?.shareholdingPercentage.isNullOrEmpty()) {
                    return
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list still yields one row, so an empty entry row is shown. With a null list the
        // button layout in onBindViewHolder is skipped.
        return companyShareholding?.size ?:1
    }
}
