/*
 * Shows one row of three text fields for each entry of controlThirdCompany, and copies each
 * field's text into the matching entry of model.decLinkedEntities.controlThirdCompany.
 * onBindViewHolder stores each holder's views in parallel lists indexed by adapter position. Those
 * lists then drive the add and remove buttons. Rows between the first and the last get a remove
 * action tied to their index. Once every row is stored, the last row gets remove and add actions.
 * Each bind and each text edit reruns checkWhetherValidationPassed, which reports through
 * onValidationPassed, and each button click calls a companion function with the model and then
 * hides the keyboard.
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
import com.alvador.fibank.data.creditcards.TypDecCompanyPartner
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel
import com.alvador.fibank.ui.virtualCard.credit.declaration.NDThirdPartyDeclarationThirdCompanyControlView.Companion.clickButtonAdd
import com.alvador.fibank.ui.virtualCard.credit.declaration.NDThirdPartyDeclarationThirdCompanyControlView.Companion.clickRemoveButton
import com.alvador.fibank.ui.virtualCard.credit.declaration.NDThirdPartyDeclarationThirdCompanyControlView.Companion.clickRemoveNotLastButton
import com.alvador.fibank.ui.virtualCard.credit.declaration.NDThirdPartyDeclarationThirdCompanyControlView.Companion.onValidationPassed
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew

//ItemThreeTextfieldsAdapter is adapter for RecyclerView
class ItemThreeTextfieldsAdapter(
    private val context: Context, private val listener: DetailTableAdapter,
    private val controlThirdCompany: ArrayList<TypDecCompanyPartner>?,
    private val model: NDVirtualCardAndChangeLimitModel, private val activity: FragmentActivity
) : RecyclerView.Adapter<ItemThreeTextfieldsAdapter.ItemThreeTextfieldsHolder>() {

    private val inflater: LayoutInflater
    /**
     * Parallel lists: index i in each one holds the view from the holder bound at adapter position
     * i, so all of them must grow and be read in step.
     */
    private var itemThreeTextfieldsArray: ArrayList<LinearLayout> = arrayListOf()
    private var btnContainersArray: ArrayList<LinearLayout> = arrayListOf()
    private var buttonsArray: ArrayList<Button> = arrayListOf()
    private var imageViewsArray: ArrayList<ImageView> = arrayListOf()
    private var firstEditTextFieldArray: ArrayList<FloatLabelEditTextNew> = arrayListOf()
    private var secondEditTextFieldArray: ArrayList<FloatLabelEditTextNew> = arrayListOf()
    private var thirdEditTextFieldArray: ArrayList<FloatLabelEditTextNew> = arrayListOf()
    private var btnAddContainersArray: ArrayList<LinearLayout> = arrayListOf()
    private var buttonsAddArray: ArrayList<Button> = arrayListOf()
    private var imageViewsAddArray: ArrayList<ImageView> = arrayListOf()
    private var bothButtonContainerArray: ArrayList<LinearLayout> = arrayListOf()
    /**
     * Holds each bound position at its own index. Its lastIndex is taken as the last row when
     * choosing which rows get the middle-row remove setup.
     */
    private var positionArray: ArrayList<Int>

    init {
        inflater = LayoutInflater.from(context)
        // Sets only the starting capacity, from the row count or 1 when controlThirdCompany is
        // null, as getItemCount does. Each list still starts empty.
        itemThreeTextfieldsArray = ArrayList(controlThirdCompany?.size ?: 1)
        btnContainersArray = ArrayList(controlThirdCompany?.size ?: 1)
        buttonsArray = ArrayList(controlThirdCompany?.size ?: 1)
        imageViewsArray = ArrayList(controlThirdCompany?.size ?: 1)
        firstEditTextFieldArray = ArrayList(controlThirdCompany?.size ?: 1)
        secondEditTextFieldArray = ArrayList(controlThirdCompany?.size ?: 1)
        thirdEditTextFieldArray = ArrayList(controlThirdCompany?.size ?: 1)
        btnAddContainersArray = ArrayList(controlThirdCompany?.size ?: 1)
        buttonsAddArray = ArrayList(controlThirdCompany?.size ?: 1)
        imageViewsAddArray = ArrayList(controlThirdCompany?.size ?: 1)
        bothButtonContainerArray = ArrayList(controlThirdCompany?.size ?: 1)
        positionArray = ArrayList(controlThirdCompany?.size ?: 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemThreeTextfieldsHolder {
        val view: View = inflater.inflate(R.layout.item_three_textfields, parent, false)
        return ItemThreeTextfieldsHolder(view)
    }

    override fun onBindViewHolder(holder: ItemThreeTextfieldsHolder, position: Int) {
        // Runs before this row's fields are refilled, so the check sees the model as it stood
        // before this bind.
        checkWhetherValidationPassed(position)
        // A first bind appends to each list and a later bind replaces the entry at its position.
        // Reading them with [position] relies on the first binds arriving in position order 0, 1, 2 and so on.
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

        // Fills the three fields from the model entry at this position. A null model list or entry
        // passes null to setText.
        firstEditTextFieldArray[position].setText(model.decLinkedEntities?.controlThirdCompany?.get(position)?.fullName)
        secondEditTextFieldArray[position].setText(model.decLinkedEntities?.controlThirdCompany?.get(position)?.document)
        thirdEditTextFieldArray[position].setText(model.decLinkedEntities?.controlThirdCompany?.get(position)?.thirdCompany)

        // With two or more stored positions, index 1 always gets the remove-only setup. For
        // example, after binds 0 and 1, row 1 shows Remove before the code below decides which row
        // is last.
        if (positionArray.size > 1)
            updatePosition(1)

        // For stored positions 0, 1, 2, 3 (lastIndex 3), rows 1 and 2 get updatePosition. Rows 0
        // and 3 keep the layout set by the block below.
        positionArray.forEach {
            if (it != 0 && it != positionArray.lastIndex) {
                updatePosition(it)
            }
        }

        // The first and last rows get their layout only when the stored row count equals
        // controlThirdCompany.size, so binds before the final row skip this block. A null list
        // always skips it.
        if (controlThirdCompany != null && controlThirdCompany.size == itemThreeTextfieldsArray.size) {
            if (controlThirdCompany.size > 1) {
                // With several rows, the first row shows no buttons. The last row shows both
                // containers, with Remove on its main button and an add button beside it.
                btnContainersArray[0].visibility = View.GONE
                btnAddContainersArray[0].visibility = View.GONE
                bothButtonContainerArray[0].visibility = View.GONE
                btnContainersArray[btnAddContainersArray.lastIndex].visibility = View.VISIBLE
                btnAddContainersArray[btnAddContainersArray.lastIndex].visibility = View.VISIBLE
                bothButtonContainerArray[btnAddContainersArray.lastIndex].visibility = View.VISIBLE
                imageViewsArray[btnAddContainersArray.lastIndex].setImageResource(R.drawable.ic_remove_cell)
                buttonsArray[btnAddContainersArray.lastIndex].text = context.getString(R.string.remove)
                // The container and the button inside it get the same action, so a tap on either
                // one calls clickRemoveButton.
                btnContainersArray[btnAddContainersArray.lastIndex].setOnClickListener {
                    clickRemoveButton(model)
                    hideSoftKeyboard()
                }
                buttonsArray[btnAddContainersArray.lastIndex].setOnClickListener {
                    clickRemoveButton(model)
                    hideSoftKeyboard()
                }
                btnAddContainersArray[btnAddContainersArray.lastIndex].visibility = View.VISIBLE
                bothButtonContainerArray[btnAddContainersArray.lastIndex].visibility = View.VISIBLE
                // Before calling clickButtonAdd, this hides the add container and switches the
                // main button to Remove. The current last row then stays a remove row after a new
                // row is appended.
                btnAddContainersArray[btnAddContainersArray.lastIndex].setOnClickListener {
                    btnAddContainersArray[btnAddContainersArray.lastIndex].visibility = View.INVISIBLE
                    imageViewsArray[btnAddContainersArray.lastIndex].setImageResource(R.drawable.ic_remove_cell)
                    buttonsArray[btnAddContainersArray.lastIndex].text = context.getString(R.string.remove)
                    clickButtonAdd(model)
                    hideSoftKeyboard()
                }
                buttonsAddArray[btnAddContainersArray.lastIndex].setOnClickListener {
                    btnAddContainersArray[btnAddContainersArray.lastIndex].visibility = View.INVISIBLE
                    imageViewsArray[btnAddContainersArray.lastIndex].setImageResource(R.drawable.ic_remove_cell)
                    buttonsArray[btnAddContainersArray.lastIndex].text = context.getString(R.string.remove)
                    clickButtonAdd(model)
                    hideSoftKeyboard()
                }
            } else {
                // Single-row case: the main button becomes Add. The extra add container is
                // INVISIBLE, so it keeps its space in the layout without being shown.
                btnContainersArray[0].visibility = View.VISIBLE
                bothButtonContainerArray[0].visibility = View.VISIBLE
                btnAddContainersArray[0].visibility = View.INVISIBLE
                imageViewsArray[0].setImageResource(R.drawable.ic_add_cell)
                buttonsArray[0].text = context.getString(R.string.add)
                // Hides this row's buttons before clickButtonAdd(model) runs, so the same row
                // cannot start a second add.
                btnContainersArray[0].setOnClickListener {
                    btnContainersArray[0].visibility = View.GONE
                    bothButtonContainerArray[0].visibility = View.GONE
                    clickButtonAdd(model)
                    hideSoftKeyboard()
                }
                buttonsArray[0].setOnClickListener {
                    btnContainersArray[0].visibility = View.GONE
                    bothButtonContainerArray[0].visibility = View.GONE
                    clickButtonAdd(model)
                    hideSoftKeyboard()
                }
            }
        }

        // The watcher reads the holder's current position and writes into the model entry at that
        // index. A holder bound again gets an additional watcher, because addTextChangedListener
        // adds to the existing ones rather than replacing them.
        holder.firstEditTextField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // NO_POSITION means the holder has no data position at that moment, for example
                // after its item was removed. In that case the write is skipped instead of
                // indexing with -1.
                val current = holder.adapterPosition
                if (current == RecyclerView.NO_POSITION) return
                // Stores the field's text in the model entry. The list and the entry are
                // null-checked, but get(current) still needs the model list to have an entry at
                // current.
                model.decLinkedEntities?.controlThirdCompany?.get(current)?.fullName =
                    holder.firstEditTextField.text
                // Revalidates after every keystroke, so the reported state follows each edit.
                checkWhetherValidationPassed(current)
            }
        })

        holder.secondEditTextField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val current = holder.adapterPosition
                if (current == RecyclerView.NO_POSITION) return
                // Same flow as the first field, but this one writes the document value.
                model.decLinkedEntities?.controlThirdCompany?.get(current)?.document =
                    holder.secondEditTextField.text
                checkWhetherValidationPassed(current)
            }
        })

        holder.thirdEditTextField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val current = holder.adapterPosition
                if (current == RecyclerView.NO_POSITION) return
                // Same flow again, writing the thirdCompany value.
                model.decLinkedEntities?.controlThirdCompany?.get(current)?.thirdCompany =
                    holder.thirdEditTextField.text
                checkWhetherValidationPassed(current)
            }
        })

        // A tap on a header only closes the keyboard; it does not move focus.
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
     * Hides the soft keyboard through the window token of the focused view. With no window or no
     * focused view, it does nothing.
     */
    fun hideSoftKeyboard() {
        if (activity.window != null && activity.window.currentFocus != null) {
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(activity.window.currentFocus!!.windowToken, 0)
        }
    }

    /**
     * Sets a row to remove-only: its add container becomes INVISIBLE, and both click targets call
     * clickRemoveNotLastButton with the index captured here, not with the holder's later position.
     */
    private fun updatePosition(position: Int) {
        btnAddContainersArray[position].visibility = View.INVISIBLE
        imageViewsArray[position].setImageResource(R.drawable.ic_remove_cell)
        buttonsArray[position].text = context.getString(R.string.remove)
        bothButtonContainerArray[position].visibility = View.VISIBLE
        btnContainersArray[position].setOnClickListener {
            clickRemoveNotLastButton(model, position)
        }
        buttonsArray[position].setOnClickListener {
            clickRemoveNotLastButton(model, position)
        }
    }

    /**
     * Checks entries in order and calls onValidationPassed once for each, passing whether
     * document, fullName and thirdCompany are all non-empty. It stops after the first incomplete
     * entry. For example, with three entries where entry 1 has no document, it reports true, then
     * false, and never checks entry 2. A null model list reports false once, at index 0.
     */
    private fun checkWhetherValidationPassed(position: Int) {
        if (controlThirdCompany == null) return
        for (index in 0 until controlThirdCompany.size) {
            onValidationPassed(
                !model.decLinkedEntities?.controlThirdCompany?.get(index)?.document.isNullOrEmpty()
                        && !model.decLinkedEntities?.controlThirdCompany?.get(index)?.fullName.isNullOrEmpty()
                        && !model.decLinkedEntities?.controlThirdCompany?.get(index)?.thirdCompany.isNullOrEmpty()
            )
            if (model.decLinkedEntities?.controlThirdCompany?.get(index)?.document.isNullOrEmpty() ||
                model.decLinkedEntities?.controlThirdCompany?.get(index)?.fullName.isNullOrEmpty() ||
                model.decLinkedEntities?.controlThirdCompany?.get(index)?.thirdCompany.isNullOrEmpty()
            ) {
                return
            }
        }
    }

    override fun getItemCount(): Int {
        // The row count comes from the constructor list, not from the model's list; it falls back
        // to one row when that list is null.
        return controlThirdCompany?.size ?: 1
    }

    interface DetailTableAdapter {
    }

    inner class ItemThreeTextfieldsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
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
         * The two image views are looked up as ImageButton and held by their ImageView type, so
         * only ImageView members are used on them.
         */
        val imageRemoveAdd: ImageView = itemView.findViewById<ImageButton>(R.id.add_remove_image)
        val btnContainerAdd: LinearLayout = itemView.findViewById(R.id.btn_container_add)
        val btnAdditionalAdd: Button = itemView.findViewById(R.id.add_remove_btn_add)
        val imageAdditionalAdd: ImageView = itemView.findViewById<ImageButton>(R.id.add_remove_image_add)
        val bothButtonContainer: LinearLayout = itemView.findViewById(R.id.button_container)
    }
}
