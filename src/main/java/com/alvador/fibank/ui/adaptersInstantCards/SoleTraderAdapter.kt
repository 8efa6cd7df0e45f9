/*
 * Shows a RecyclerView of sole-trader rows, each with three input fields bound to the companyName,
 * companyEik and shareholdingPercentage of the matching soleTrader entry in the shared
 * NDVirtualCardAndChangeLimitModel. onBindViewHolder records each holder's views in parallel
 * per-position lists and fills the fields from the model. Once every position has been recorded,
 * it uses those lists to set up the add and remove buttons on the first, middle and last rows.
 * Button taps call NDThirdPartyDeclarationSoleTraderView's static add and remove handlers with the
 * model, and text watchers, attached once per holder, write edits back into the model. After each
 * bind and each edit, checkWhetherValidationPassed reports row completeness to that same view.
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
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.alvador.fibank.R
import com.alvador.fibank.data.creditcards.TypCompanyShareholding
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel
import com.alvador.fibank.ui.virtualCard.credit.declaration.commercialCompany.soleTrader.NDThirdPartyDeclarationSoleTraderView
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew

/**
 * companyShareholding sets only the row count and the bound of the validation loop; every row's
 * text comes from model, looked up by the same index.
 */
class SoleTraderAdapter(
    private val context: Context,
    private val listener: DetailTableAdapter,
    private val companyShareholding: ArrayList<TypCompanyShareholding>?,
    private val model: NDVirtualCardAndChangeLimitModel,
    private val activity: FragmentActivity
) : RecyclerView.Adapter<SoleTraderAdapter.SoleTraderHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Each list holds the latest view bound at each position, and lookups use the adapter position
     * as the index. A rebind replaces the entry at its position. The capacity matches
     * getItemCount, so a null list gives one slot.
     */
    private val itemThreeTextfieldsArray =
        ArrayList<LinearLayout>(companyShareholding?.size ?: 1)
    private val btnContainersArray =
        ArrayList<LinearLayout>(companyShareholding?.size ?: 1)
    private val buttonsArray = ArrayList<Button>(companyShareholding?.size ?: 1)

    private val imageViewsArray =
        ArrayList<ImageView>(companyShareholding?.size ?: 1)
    private val firstEditTextFieldArray =
        ArrayList<FloatLabelEditTextNew>(companyShareholding?.size ?: 1)
    private val secondEditTextFieldArray =
        ArrayList<FloatLabelEditTextNew>(companyShareholding?.size ?: 1)
    private val thirdEditTextFieldArray =
        ArrayList<FloatLabelEditTextNew>(companyShareholding?.size ?: 1)
    private val btnAddContainersArray =
        ArrayList<LinearLayout>(companyShareholding?.size ?: 1)
    private val buttonsAddArray = ArrayList<Button>(companyShareholding?.size ?: 1)

    private val imageViewsAddArray =
        ArrayList<ImageView>(companyShareholding?.size ?: 1)

    private val bothButtonContainerArray =
        ArrayList<LinearLayout>(companyShareholding?.size ?: 1)
    /**
     * Stores each recorded position as its own value, so looping over it visits the index of every
     * row recorded so far.
     */
    private val positionArray = ArrayList<Int>(companyShareholding?.size ?: 1)

    /**
     * Every row inflates the same layout. Holders are recycled across positions, which is why the
     * holder tracks its current position and whether its watchers exist.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoleTraderHolder {
        val view = inflater.inflate(R.layout.hold_sole_textfields, parent, false)
        return SoleTraderHolder(view)
    }

    override fun onBindViewHolder(holder: SoleTraderHolder, position: Int) {

        // Runs before the views are touched, so validation reflects the model as it stands before
        // this bind's setText calls.
        checkWhetherValidationPassed(position)
        // Must be set before the setText calls below: on a rebind the holder's existing watchers
        // fire and write into the model at boundPosition, so a stale value would copy this row's
        // text into another row.
        holder.boundPosition = position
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

            // On a holder's first bind no watchers exist yet, so these calls only load model
            // values. On later binds they also trigger the watchers, which write the same values
            // back to this position.
            firstEditTextFieldArray[position].setText(model.decLinkedEntities?.commercialCompany?.soleTrader?.get(position)?.companyName)
            secondEditTextFieldArray[position].setText(model.decLinkedEntities?.commercialCompany?.soleTrader?.get(position)?.companyEik)
            thirdEditTextFieldArray[position].setText(model.decLinkedEntities?.commercialCompany?.soleTrader?.get(position)?.shareholdingPercentage
            )

        // Example with three rows once all are recorded: positionArray is [0, 1, 2].
        // updatePosition(1) runs here, the loop below runs it again only for 1, and row 2 is left
        // to the last-row block. With two rows, index 1 is also the last row, and the block below
        // reconfigures it.
        if (positionArray.size > 1) {
            updatePosition(1)
        }
        // Every row other than the first and the last gets a "remove" button
        for (item in positionArray) {
            if (item != 0 && item != positionArray.lastIndex) {

                updatePosition(item)
            }
        }

            // The first/last button layout is applied only when the number of recorded rows equals
            // itemCount, so binds made while fewer rows are recorded leave those buttons as they
            // were.
            if (itemCount == itemThreeTextfieldsArray.size) {
                // Several rows: the first row shows no buttons, middle rows show remove, and the
                // last row shows both remove and add.
                if (itemCount > 1) {
                    btnContainersArray[0].visibility = View.GONE
                    btnAddContainersArray[0].visibility = View.GONE
                    bothButtonContainerArray[0].visibility = View.GONE
                    // All the lists are filled together in the calls above, so
                    // btnAddContainersArray.lastIndex names the same last row in every list.
                    btnContainersArray[btnAddContainersArray.lastIndex].visibility = View.VISIBLE
                    btnAddContainersArray[btnAddContainersArray.lastIndex].visibility = View.VISIBLE
                    bothButtonContainerArray[btnAddContainersArray.lastIndex].visibility =
                        View.VISIBLE
                    imageViewsArray[btnAddContainersArray.lastIndex].setImageResource(R.drawable.ic_remove_cell)
                    buttonsArray[btnAddContainersArray.lastIndex].text =
                        context.getString(R.string.remove)
                    // Both the container and the button inside it get the same handler, so a tap
                    // on either removes the last row and closes the keyboard.
                    btnContainersArray[btnAddContainersArray.lastIndex].setOnClickListener {
                        NDThirdPartyDeclarationSoleTraderView.clickRemoveButton(model)
                        hideSoftKeyboard()
                    }
                    buttonsArray[btnAddContainersArray.lastIndex].setOnClickListener {
                        NDThirdPartyDeclarationSoleTraderView.clickRemoveButton(model)
                        hideSoftKeyboard()}

                    btnAddContainersArray[btnAddContainersArray.lastIndex].visibility =
                        View.VISIBLE
                    bothButtonContainerArray[btnAddContainersArray.lastIndex].visibility =
                        View.VISIBLE
                    // Add on the last row hides the add control at once and turns that row's
                    // button into remove before calling clickButtonAdd. How rows change afterwards
                    // depends on that handler and on later binds.
                    btnAddContainersArray[btnAddContainersArray.lastIndex].setOnClickListener {
                        btnAddContainersArray[btnAddContainersArray.lastIndex].visibility =
                            View.INVISIBLE
                        imageViewsArray[btnAddContainersArray.lastIndex].setImageResource(R.drawable.ic_remove_cell)
                        buttonsArray[btnAddContainersArray.lastIndex].text =
                            context.getString(R.string.remove)
                        NDThirdPartyDeclarationSoleTraderView.clickButtonAdd(model)
                        hideSoftKeyboard()
                    }
                    buttonsAddArray[btnAddContainersArray.lastIndex].setOnClickListener {
                        btnAddContainersArray[btnAddContainersArray.lastIndex].visibility =
                            View.INVISIBLE
                        imageViewsArray[btnAddContainersArray.lastIndex].setImageResource(R.drawable.ic_remove_cell)
                        buttonsArray[btnAddContainersArray.lastIndex].text =
                            context.getString(R.string.remove)
                        NDThirdPartyDeclarationSoleTraderView.clickButtonAdd(model)
                        hideSoftKeyboard()
                    }

                } else {
                    // A single row shows only an add button. Tapping it hides the button container
                    // before clickButtonAdd runs, so a second tap cannot reach it.
                    btnContainersArray[0].visibility = View.VISIBLE
                    bothButtonContainerArray[0].visibility = View.VISIBLE
                    btnAddContainersArray[0].visibility = View.INVISIBLE
                    imageViewsArray[0].setImageResource(R.drawable.ic_add_cell)
                    buttonsArray[0].text = context.getString(R.string.add)
                    btnContainersArray[0].setOnClickListener {
                        btnContainersArray[0].visibility = View.GONE
                        bothButtonContainerArray[0].visibility = View.GONE
                        NDThirdPartyDeclarationSoleTraderView.clickButtonAdd(model)
                        hideSoftKeyboard()
                    }
                    buttonsArray[0].setOnClickListener {
                        btnContainersArray[0].visibility = View.GONE
                        bothButtonContainerArray[0].visibility = View.GONE
                        NDThirdPartyDeclarationSoleTraderView.clickButtonAdd(model)
                        hideSoftKeyboard()
                    }
                }
            }

            // Every row shows the same three header strings, whatever its position.
            holder.firstHeaderTextView.text = context.getString(R.string.company_name)
            holder.secondHeaderTextView.text = context.getString(R.string.pmt_liable_uic)
            holder.thirdHeaderTextView.text =
                context.getString(R.string.participation_amount)

        // The watcher reads the holder's current position and writes each edit into the model
        // entry at that index. It then re-runs the completeness check for all rows.
        if (!holder.watchersAdded) {
        // The watchers capture the holder, not the position, so a recycled holder keeps writing to
        // whichever row it was last bound to.
        holder.firstEditTextField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                model.decLinkedEntities?.commercialCompany?.soleTrader?.get(holder.boundPosition)?.companyName =
                    holder.firstEditTextField.text
                // The check scans every row regardless of its argument, so the position captured
                // here does not change what it reports.
                checkWhetherValidationPassed(position)
            }

        })

        holder.secondEditTextField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                model.decLinkedEntities?.commercialCompany?.soleTrader?.get(holder.boundPosition)?.companyEik =
                   holder.secondEditTextField.text
                checkWhetherValidationPassed(position)
            }

        })

        holder.thirdEditTextField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                model.decLinkedEntities?.commercialCompany?.soleTrader?.get(holder.boundPosition)?.shareholdingPercentage =
                    holder.thirdEditTextField.text
                checkWhetherValidationPassed(position)

            }
        })
        // Marked after all three watchers are attached, so later binds of this holder skip the
        // block and do not add duplicates that would each write and validate again.
        holder.watchersAdded = true
        }

        // Tapping any header only dismisses the keyboard.
        holder.firstHeaderTextView.setOnClickListener {
            hideSoftKeyboard()
        }
        holder.secondHeaderTextView.setOnClickListener {
            hideSoftKeyboard()
        }
        holder.thirdHeaderTextView.setOnClickListener {
            hideSoftKeyboard()
        }
    }



    /**
     * Uses the window token of the view that currently has focus. If the window or focus is
     * missing, it does nothing.
     */
    fun hideSoftKeyboard() {
       if (activity.window != null && activity.window.currentFocus != null) {
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(activity.window.currentFocus!!.windowToken, 0)
        }
    }

    /**
     * Sets a middle row to remove mode. The lambdas capture the position argument, so
     * clickRemoveNotLastButton gets the index used when this ran, and unlike the other handlers
     * these taps leave the keyboard open.
     */
    private fun updatePosition(position: Int) {
        btnAddContainersArray[position].visibility = View.INVISIBLE
        imageViewsArray[position].setImageResource(R.drawable.ic_remove_cell)
        buttonsArray[position].text =
            context.getString(R.string.remove)
        bothButtonContainerArray[position].visibility = View.VISIBLE
        btnContainersArray[position].setOnClickListener {
            NDThirdPartyDeclarationSoleTraderView.clickRemoveNotLastButton(model, position)
        }
        buttonsArray[position].setOnClickListener {
            NDThirdPartyDeclarationSoleTraderView.clickRemoveNotLastButton(model, position)
        }
    }



    /**
     * A null companyShareholding still yields one row, so an empty form is shown.
     */
    override fun getItemCount(): Int {
        return companyShareholding?.size ?: 1
    }

    interface DetailTableAdapter {

    }

    // Reports each row's completeness and stops at the first incomplete row
    private fun checkWhetherValidationPassed(position: Int) {

        // With a null companyShareholding, onValidationPassed is never called.
        if (companyShareholding != null) {
            for (i in 0 until companyShareholding.size) {
                val firstText = model.decLinkedEntities?.commercialCompany?.soleTrader?.get(i)?.companyName
                val secondText = model.decLinkedEntities?.commercialCompany?.soleTrader?.get(i)?.companyEik
                val thirdText =   model.decLinkedEntities?.commercialCompany?.soleTrader?.get(i)?.shareholdingPercentage
                // One report per row until a gap is found. Example with three rows where row 1
                // lacks companyEik: true for row 0, then false for row 1, then stop. If all rows
                // are complete, true is sent three times, so the last report tells whether the
                // whole form is filled.
                NDThirdPartyDeclarationSoleTraderView.onValidationPassed(!firstText.isNullOrEmpty() && !secondText.isNullOrEmpty() && !thirdText.isNullOrEmpty())
                if (firstText.isNullOrEmpty()||secondText.isNullOrEmpty()||thirdText.isNullOrEmpty()) break}
        }

    }

    /**
     * Inner class, so each holder keeps a reference to the adapter. Views are looked up once per
     * inflated row.
     */
    inner class SoleTraderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val firstHeaderTextView: TextView = itemView.findViewById(R.id.firstHeader)
        val firstEditTextField: FloatLabelEditTextNew = itemView.findViewById(R.id.firstTextField)
        val secondHeaderTextView: TextView = itemView.findViewById(R.id.secondHeader)
        val secondEditTextField: FloatLabelEditTextNew = itemView.findViewById(R.id.secondTextField)
        val thirdHeaderTextView: TextView = itemView.findViewById(R.id.thirdHeader)
        val thirdEditTextField: FloatLabelEditTextNew = itemView.findViewById(R.id.thirdTextField)

        val detailsLinearLayout: LinearLayout = itemView.findViewById(R.id.details)
        val btnContainer: LinearLayout = itemView.findViewById(R.id.btn_container)
        val btnRemoveAdd: Button = itemView.findViewById(R.id.add_remove_btn)
        /**
         * Looked up as an ImageButton and stored as an ImageView; the same applies to
         * imageAdditionalAdd.
         */
        val imageRemoveAdd: ImageView = itemView.findViewById<ImageButton>(R.id.add_remove_image)
        val btnContainerAdd: LinearLayout = itemView.findViewById(R.id.btn_container_add)
        val btnAdditionalAdd: Button = itemView.findViewById(R.id.add_remove_btn_add)
        val imageAdditionalAdd: ImageView = itemView.findViewById<ImageButton>(R.id.add_remove_image_add)
        val bothButtonContainer: LinearLayout = itemView.findViewById(R.id.button_container)
        /**
         * Updated on every bind and read by the watchers at edit time, so each edit lands in the
         * model entry for the row now shown.
         */
        var boundPosition = 0
        /**
         * Stays true for the holder's lifetime, so watchers are attached only on its first bind.
         */
        var watchersAdded = false

    }
}
