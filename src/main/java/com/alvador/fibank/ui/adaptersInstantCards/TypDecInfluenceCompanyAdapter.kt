/*
 * Shows a list of company entries, each as one row with three editable fields (fullName, eik,
 * way), and manages the add and remove buttons under each row. onBindViewHolder records every
 * bound row's views in parallel arrays indexed by position, fills the fields from the list, and
 * then redraws the buttons across all recorded rows. Middle rows get remove handlers that carry
 * their index, the last row gets remove and add, and a lone row gets only add. Button taps, and
 * validation results after each edit, go to static methods on one of two declaration views, chosen
 * by keyForScreen, with the shared model passed along. Text edits write straight back into the
 * list's items.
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
import com.alvador.fibank.data.creditcards.TypDecInfluenceCompany
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel
import com.alvador.fibank.ui.virtualCard.credit.declaration.affiliation.NDThirdPartyDeclarationKeyTransactionsView
import com.alvador.fibank.ui.virtualCard.credit.declaration.affiliation.NDThirdPartyDeclarationStrategyAuthorityView
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew

/**
 * keyForScreen equal to "STRATEGY_AUTHORITY" routes every call to
 * NDThirdPartyDeclarationStrategyAuthorityView; any other value, null included, routes to
 * NDThirdPartyDeclarationKeyTransactionsView. A null typDecInfluenceCompany still yields one row,
 * with empty fields and no button layout beyond updatePosition.
 */
class TypDecInfluenceCompanyAdapter(
        private val context: Context,
        private val listener: DetailTableAdapter,
        private val typDecInfluenceCompany: ArrayList<TypDecInfluenceCompany>?,
        private val model: NDVirtualCardAndChangeLimitModel,
        private val keyForScreen: String?,
        private val activity: FragmentActivity
) : RecyclerView.Adapter<TypDecInfluenceCompanyAdapter.TypDecInfluenceCompanyHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The list size only sets the initial capacity; every array starts empty and grows through
     * putAt during binding.
     */
    private val itemThreeTextfieldsArray: ArrayList<LinearLayout> =
            ArrayList(typDecInfluenceCompany?.size ?: 1)

    private val btnContainersArray = ArrayList<LinearLayout>(typDecInfluenceCompany?.size ?: 1)
    private val buttonsArray = ArrayList<Button>(typDecInfluenceCompany?.size ?: 1)
    private val imageViewsArray = ArrayList<ImageView>(typDecInfluenceCompany?.size
            ?: 1)

    private val firstEditTextFieldArray = ArrayList<FloatLabelEditTextNew>(typDecInfluenceCompany?.size
            ?: 1)

    private val secondEditTextFieldArray = ArrayList<FloatLabelEditTextNew>(typDecInfluenceCompany?.size
            ?: 1)

    private val thirdEditTextFieldArray = ArrayList<FloatLabelEditTextNew>(typDecInfluenceCompany?.size
            ?: 1)

    private val btnAddContainersArray = ArrayList<LinearLayout>(typDecInfluenceCompany?.size ?: 1)
    private val buttonsAddArray = ArrayList<Button>(typDecInfluenceCompany?.size ?: 1)
    private val imageViewsAddArray = ArrayList<ImageView>(typDecInfluenceCompany?.size
            ?: 1)

    private val bothButtonContainerArray = ArrayList<LinearLayout>(typDecInfluenceCompany?.size ?: 1)

    /**
     * Holds each bound position at its own index, so with rows 0 to 2 bound it reads [0, 1, 2];
     * the loop in onBindViewHolder walks it to find the middle rows.
     */
    private val positionArray = ArrayList<Int>(typDecInfluenceCompany?.size ?: 1)

    interface DetailTableAdapter

    /**
     * Looks up every child view of item_three_textfields once, when the holder is created, so
     * later binds reuse the same references.
     */
    inner class TypDecInfluenceCompanyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val firstHeaderTextView = itemView.findViewById<TextView>(R.id.firstHeader)
        val firstEditTextField: FloatLabelEditTextNew = itemView.findViewById(R.id.firstTextField)

        val secondHeaderTextView = itemView.findViewById<TextView>(R.id.secondHeader)
        val secondEditTextField: FloatLabelEditTextNew = itemView.findViewById(R.id.secondTextField)

        val thirdHeaderTextView = itemView.findViewById<TextView>(R.id.thirdHeader)
        val thirdEditTextField: FloatLabelEditTextNew = itemView.findViewById(R.id.thirdTextField)

        val detailsLinearLayout: LinearLayout = itemView.findViewById(R.id.details)
        val btnContainer: LinearLayout = itemView.findViewById(R.id.btn_container)
        val btnRemoveAdd: Button = itemView.findViewById(R.id.add_remove_btn)
        val imageRemoveAdd: ImageView = itemView.findViewById(R.id.add_remove_image)

        val btnContainerAdd: LinearLayout = itemView.findViewById(R.id.btn_container_add)
        val btnAdditionalAdd: Button = itemView.findViewById(R.id.add_remove_btn_add)
        val imageAdditionalAdd: ImageView = itemView.findViewById(R.id.add_remove_image_add)

        val bothButtonContainer: LinearLayout = itemView.findViewById(R.id.button_container)
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): TypDecInfluenceCompanyHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here as
        // well would add the view twice.
        val view: View = inflater.inflate(R.layout.item_three_textfields, parent, false)
        return TypDecInfluenceCompanyHolder(view)
    }

    override fun onBindViewHolder(
            holder: TypDecInfluenceCompanyHolder,
            position: Int
    ) {
        // Runs before the fields are filled, so the result reflects the list data as it stands,
        // not the views.
        checkWhetherValidationPassed(position)
        holder.firstHeaderTextView.text = context.getText(R.string.company_name)
        holder.secondHeaderTextView.text = context.getText(R.string.pmt_liable_uic)
        holder.thirdHeaderTextView.text = context.getText(R.string.third_company_way)

        // All parallel arrays store this bind's views at the position's index, appending only for
        // a position not seen before, so they always share the same size and lastIndex. An array
        // index equals the adapter position only while positions are first bound in order 0, 1,
        // 2, and so on. The position lookups below rely on that.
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

        // With a null list each field is set to null; otherwise getItemCount keeps position inside
        // the list's bounds.
        firstEditTextFieldArray[position].text =
                typDecInfluenceCompany?.get(position)?.fullName
        secondEditTextFieldArray[position].text =
                typDecInfluenceCompany?.get(position)?.eik
        thirdEditTextFieldArray[position].text =
                typDecInfluenceCompany?.get(position)?.way

        // Once two positions are recorded, index 1 is set up as a non-last row. With [0, 1] that
        // is also the last row; the block below then replaces its handlers once the list size
        // matches.
        if (positionArray.size > 1) {
            updatePosition(1)
        }

        // Index 0 and the last index are skipped. With [0, 1, 2, 3], only 1 and 2 are
        // reconfigured, and 1 twice, counting the call above.
        positionArray.forEach { posIndex ->
            if (posIndex != 0 && posIndex != (positionArray.lastIndex)) {
                updatePosition(posIndex)
            }
        }

        // The final layout is applied only once as many rows are recorded as the list holds, so
        // every position has been bound at least once. An empty list never binds, so it never gets
        // here.
        if (typDecInfluenceCompany != null
                && typDecInfluenceCompany.size == itemThreeTextfieldsArray.size
        ) {

            // With several entries, the first row loses its buttons and the last row shows both
            // remove and add. lastIndex of btnAddContainersArray is the same as that of every
            // parallel array.
            if (typDecInfluenceCompany.size > 1) {
                btnContainersArray[0].visibility = View.GONE
                btnAddContainersArray[0].visibility = View.GONE
                bothButtonContainerArray[0].visibility = View.GONE

                btnContainersArray[btnAddContainersArray.lastIndex].visibility = View.VISIBLE

                btnAddContainersArray[btnAddContainersArray.lastIndex].visibility = View.VISIBLE
                bothButtonContainerArray[btnAddContainersArray.lastIndex].visibility = View.VISIBLE

                imageViewsArray[btnAddContainersArray.lastIndex].setImageResource(R.drawable.ic_remove_cell)
                buttonsArray[btnAddContainersArray.lastIndex].text = context.getString(R.string.remove)

                // Removing the last row calls clickRemoveButton with no index, unlike the middle
                // rows. The container and the button get the same handler, so a tap on either
                // works.
                btnContainersArray[btnAddContainersArray.lastIndex].setOnClickListener {
                    if (keyForScreen == "STRATEGY_AUTHORITY") {
                        NDThirdPartyDeclarationStrategyAuthorityView.clickRemoveButton(model)
                    } else {
                        NDThirdPartyDeclarationKeyTransactionsView.clickRemoveButton(model)
                    }
                    hideSoftKeyboard()
                }

                buttonsArray[btnAddContainersArray.lastIndex].setOnClickListener {
                    if (keyForScreen == "STRATEGY_AUTHORITY") {
                        NDThirdPartyDeclarationStrategyAuthorityView.clickRemoveButton(model)
                    } else {
                        NDThirdPartyDeclarationKeyTransactionsView.clickRemoveButton(model)
                    }
                    hideSoftKeyboard()
                }

                btnAddContainersArray[btnAddContainersArray.lastIndex].visibility = View.VISIBLE
                bothButtonContainerArray[btnAddContainersArray.lastIndex].visibility = View.VISIBLE

                // lastIndex is read when the tap happens, not at bind time, so the handler acts on
                // whichever row is last then. It hides the add area with INVISIBLE, which keeps
                // its space, and turns the remove control into remove before asking the view to
                // add an entry.
                btnAddContainersArray[btnAddContainersArray.lastIndex].setOnClickListener {

                    btnAddContainersArray[btnAddContainersArray.lastIndex].visibility = View.INVISIBLE
                    imageViewsArray[btnAddContainersArray.lastIndex].setImageResource(R.drawable.ic_remove_cell)
                    buttonsArray[btnAddContainersArray.lastIndex].text = context.getString(R.string.remove)

                    if (keyForScreen == "STRATEGY_AUTHORITY") {
                        NDThirdPartyDeclarationStrategyAuthorityView.clickButtonAdd(model)
                    } else {
                        NDThirdPartyDeclarationKeyTransactionsView.clickButtonAdd(model)
                    }
                    hideSoftKeyboard()
                }

                // Same add sequence as the container above, for taps that land on the inner add
                // button.
                buttonsAddArray[btnAddContainersArray.lastIndex].setOnClickListener {

                    btnAddContainersArray[btnAddContainersArray.lastIndex].visibility = View.INVISIBLE
                    imageViewsArray[btnAddContainersArray.lastIndex].setImageResource(R.drawable.ic_remove_cell)
                    buttonsArray[btnAddContainersArray.lastIndex].text = context.getString(R.string.remove)

                    if (keyForScreen == "STRATEGY_AUTHORITY") {
                        NDThirdPartyDeclarationStrategyAuthorityView.clickButtonAdd(model)
                    } else {
                        NDThirdPartyDeclarationKeyTransactionsView.clickButtonAdd(model)
                    }
                    hideSoftKeyboard()
                }

            } else {
                // Reached only when exactly one entry is present. Its single control shows
                // ic_add_cell and the add text, while the separate add area stays invisible.
                btnContainersArray[0].visibility = View.VISIBLE
                bothButtonContainerArray[0].visibility = View.VISIBLE
                btnAddContainersArray[0].visibility = View.INVISIBLE

                imageViewsArray[0].setImageResource(R.drawable.ic_add_cell)
                buttonsArray[0].text = context.getString(R.string.add)

                // A tap hides all of row 0's buttons and then asks the view to add an entry. The
                // buttons come back on a later bind, through the several-entries branch.
                btnContainersArray[0].setOnClickListener {
                    btnContainersArray[0].visibility = View.GONE
                    bothButtonContainerArray[0].visibility = View.GONE
                    if (keyForScreen == "STRATEGY_AUTHORITY") {
                        NDThirdPartyDeclarationStrategyAuthorityView.clickButtonAdd(model)
                    } else {
                        NDThirdPartyDeclarationKeyTransactionsView.clickButtonAdd(model)
                    }
                    hideSoftKeyboard()
                }

                buttonsArray[0].setOnClickListener {
                    btnContainersArray[0].visibility = View.GONE
                    bothButtonContainerArray[0].visibility = View.GONE
                    if (keyForScreen == "STRATEGY_AUTHORITY") {
                        NDThirdPartyDeclarationStrategyAuthorityView.clickButtonAdd(model)
                    } else {
                        NDThirdPartyDeclarationKeyTransactionsView.clickButtonAdd(model)
                    }
                    hideSoftKeyboard()
                }
            }
        }

        // The watcher looks up the holder's current position. Each edit writes the field text
        // back into that item and then re-runs validation over the whole list.
        holder.firstEditTextField.addTextChangedListener(object : TextWatcher {
            // adapterPosition is RecyclerView.NO_POSITION (-1) while the holder has no position,
            // so getOrNull returns null and the write is skipped instead of throwing.
            override fun afterTextChanged(p0: Editable?) {
                typDecInfluenceCompany?.getOrNull(holder.adapterPosition)?.fullName =
                        holder.firstEditTextField.text
                checkWhetherValidationPassed(position)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // ignore
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // ignore
            }
        })

        holder.secondEditTextField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Same write-back as the first field, into eik.
                typDecInfluenceCompany?.getOrNull(holder.adapterPosition)?.eik =
                        holder.secondEditTextField.text
                checkWhetherValidationPassed(position)

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // ignore
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // ignore
            }
        })

        holder.thirdEditTextField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Same write-back as the first field, into way.
                typDecInfluenceCompany?.getOrNull(holder.adapterPosition)?.way =
                        holder.thirdEditTextField.text
                checkWhetherValidationPassed(position)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // ignore
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // ignore
            }
        })

        // Tapping any header only dismisses the keyboard; it does not move focus.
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
     * Marks row pos as a non-last row: the add area is hidden but keeps its space, the control
     * reads remove, and the button area stays visible. Both handlers capture pos as it is now, so
     * after updatePosition(2), a tap on either sends 2 to clickRemoveNotLastButton.
     */
    private fun updatePosition(pos: Int) {
        btnAddContainersArray[pos].visibility = View.INVISIBLE
        imageViewsArray[pos].setImageResource(R.drawable.ic_remove_cell)
        buttonsArray[pos].text = context.getString(R.string.remove)
        bothButtonContainerArray[pos].visibility = View.VISIBLE
        btnContainersArray[pos].setOnClickListener {
            if (keyForScreen == "STRATEGY_AUTHORITY") {
                NDThirdPartyDeclarationStrategyAuthorityView.clickRemoveNotLastButton(model, pos)
            } else {
                NDThirdPartyDeclarationKeyTransactionsView.clickRemoveNotLastButton(model, pos)
            }
        }
        buttonsArray[pos].setOnClickListener {
            if (keyForScreen == "STRATEGY_AUTHORITY") {
                NDThirdPartyDeclarationStrategyAuthorityView.clickRemoveNotLastButton(model, pos)
            } else {
                NDThirdPartyDeclarationKeyTransactionsView.clickRemoveNotLastButton(model, pos)
            }
        }
    }

    // Reports each entry's completeness in turn and stops at the first incomplete one.
    private fun checkWhetherValidationPassed(position: Int) {
        // With a null list, neither view hears any result.
        if (typDecInfluenceCompany == null) return
        for (bIndex in typDecInfluenceCompany.indices) {
            // A null item counts as incomplete, since isNullOrEmpty is true for null. With entries
            // [complete, missing way], index 0 reports true, then index 1 reports false and stops,
            // so the last report is false. An empty list reports nothing.
            if (typDecInfluenceCompany[bIndex]?.eik.isNullOrEmpty()
                    || typDecInfluenceCompany[bIndex]?.fullName.isNullOrEmpty()
                    || typDecInfluenceCompany[bIndex]?.way.isNullOrEmpty()) {
                if (keyForScreen == "STRATEGY_AUTHORITY") {
                    NDThirdPartyDeclarationStrategyAuthorityView.onValidationPassed(false)
                } else {
                    NDThirdPartyDeclarationKeyTransactionsView.onValidationPassed(false)
                }
                break
            }
            if (keyForScreen == "STRATEGY_AUTHORITY") {
                NDThirdPartyDeclarationStrategyAuthorityView.onValidationPassed(true)
            } else {
                NDThirdPartyDeclarationKeyTransactionsView.onValidationPassed(true)
            }
        }
    }

    /**
     * Falls back to one row when the list is null, matching the single-row case in
     * onBindViewHolder.
     */
    override fun getItemCount(): Int {
        return typDecInfluenceCompany?.size ?: 1
    }

    /**
     * Needs a focused view to get a window token; with nothing focused, it does nothing.
     */
    fun hideSoftKeyboard() {
        if (activity.window != null && activity.window.currentFocus != null) {
            val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // currentFocus was checked just above; flag 0 passes no extra hide options.
            imm.hideSoftInputFromWindow(activity.window.currentFocus!!.windowToken, 0)
        }
    }
}
