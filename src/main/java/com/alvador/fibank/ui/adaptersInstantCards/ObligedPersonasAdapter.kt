/*
 * Shows a list of obliged persons as RecyclerView rows, each with a names field and an
 * identity-number field whose values are read from and written back to the shared model's
 * decLinkedEntities.obligatedPersonas list. Every bind stores the holder's views in lists indexed
 * by position, so later binds can reach another row's views, such as the last row's, and rearrange
 * its buttons and click handlers. Add and remove clicks pass the model to static methods on
 * NDThirdPartyDeclarationObligedPersonasView and then hide the keyboard. Every text edit updates
 * the model and repeats the completeness check, which reports its result to the same view.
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
import com.alvador.fibank.data.creditcards.TypObligatedPersonas
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel
import com.alvador.fibank.ui.virtualCard.credit.declaration.obligedPersonas.NDThirdPartyDeclarationObligedPersonasView
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew
import com.alvador.fibank.util.InputValidator
import com.alvador.fibank.util.ValidationUtils

/**
 * obligedPersonasCompany sets the row count and decides when the button layout is applied, model
 * holds the edited values, and activity supplies the window used to hide the keyboard.
 */
class ObligedPersonasAdapter(
    private val context: Context,
    private val listener: DetailTableAdapter,
    private val obligedPersonasCompany: ArrayList<TypObligatedPersonas>?,
    private val model: NDVirtualCardAndChangeLimitModel,
    private val activity: FragmentActivity
) : RecyclerView.Adapter<ObligedPersonasAdapter.ObligedPersonasHolder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * The size given here only sets initial capacity. Each list holds one entry per bound
     * position; a later bind replaces the entry at its position.
     */
    private val itemTwoTextfieldsArray =
        ArrayList<LinearLayout>(obligedPersonasCompany?.size ?: 1)
    /**
     * Per-row containers for the add/remove button, which onBindViewHolder and updatePosition
     * show, hide or rewire depending on whether the row is the first, a middle or the last one.
     */
    private val btnContainersArray = ArrayList<LinearLayout>(obligedPersonasCompany?.size ?: 1)
    private val buttonsArray = ArrayList<Button>(obligedPersonasCompany?.size ?: 1)
    private val imageViewsArray = ArrayList<ImageView>(obligedPersonasCompany?.size ?: 1)
    private val firstEditTextFieldArray =
        ArrayList<FloatLabelEditTextNew>(obligedPersonasCompany?.size ?: 1)
    private val secondEditTextFieldArray =
        ArrayList<FloatLabelEditTextNew>(obligedPersonasCompany?.size ?: 1)
    private val thirdEditTextFieldArray =
        ArrayList<FloatLabelEditTextNew>(obligedPersonasCompany?.size ?: 1)

    /**
     * The holders' second add-button views, which stay visible only on the last row of a multi-row
     * list; updatePosition makes them invisible on middle rows.
     */
    private val btnAddContainersArray = ArrayList<LinearLayout>(obligedPersonasCompany?.size ?: 1)
    private val buttonsAddArray = ArrayList<Button>(obligedPersonasCompany?.size ?: 1)
    private val imageViewsAddArray = ArrayList<ImageView>(obligedPersonasCompany?.size ?: 1)

    private val bothButtonContainerArray =
        ArrayList<LinearLayout>(obligedPersonasCompany?.size ?: 1)

    /**
     * Records each bound position at its own index. The loop below compares these values against
     * the last adapter position.
     */
    private val positionArray = ArrayList<Int>(obligedPersonasCompany?.size ?: 1)

    /**
     * Every row inflates the same items_two_textfields layout, since viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ObligedPersonasHolder {
        val inflater = inflater.inflate(R.layout.items_two_textfields, parent, false)
        return ObligedPersonasHolder(inflater)
    }

    /**
     * A null list still gives one row, while an empty list gives none.
     */
    override fun getItemCount(): Int {
        return obligedPersonasCompany?.size ?: 1
    }

    /**
     * The steps run in a fixed order: a completeness check, storing this holder's views, filling
     * the fields from the model, rewiring buttons across all recorded rows, and finally attaching
     * the text listeners.
     */
    override fun onBindViewHolder(holder: ObligedPersonasHolder, position: Int) {
        // This check reads only the model, so it works even before this row's views are stored.
        checkWhetherValidationPassed(position)
        itemTwoTextfieldsArray.putAt(position, holder.detailsLinearLayout)
        btnContainersArray.putAt(position, holder.btnContainer)
        buttonsArray.putAt(position, holder.btnRemoveAdd)
        imageViewsArray.putAt(position, holder.imageRemoveAdd)
        firstEditTextFieldArray.putAt(position, holder.firstEditTextField)
        secondEditTextFieldArray.putAt(position, holder.secondEditTextField)
        bothButtonContainerArray.putAt(position, holder.bothButtonContainer)

        // Each entry holds its own index, and the loop below iterates over these recorded indices.
        positionArray.putAt(position, position)

        btnAddContainersArray.putAt(position, holder.btnContainerAdd)
        buttonsAddArray.putAt(position, holder.btnAdditionalAdd)
        imageViewsAddArray.putAt(position, holder.imageAdditionalAdd)

        // Indexing the lists by position relies on the first binds arriving in position order 0,
        // 1, 2 and so on. A non-null model list needs at least position + 1 entries.
        holder.firstEditTextField.setText(
            model.decLinkedEntities?.obligatedPersonas?.get(
                position
            )?.personNames
        )
        holder.secondEditTextField.setText(
            model.decLinkedEntities?.obligatedPersonas?.get(
                position
            )?.personEgn
        )

        // Row 1 is set up as a middle row once two positions are recorded; when there are exactly
        // two rows it is also the last row, and the last-row block below can then change its
        // buttons again.
        if (positionArray.size > 1) {
            updatePosition(1)
        }

        // With itemCount 4 and recorded positions 0, 1, 2 and 3, updatePosition runs for 1 and 2
        // only, so the first and last rows keep their own setup.
        for (list in positionArray) {
            if (list == 0 || list == itemCount - 1) {
                // if first or last row in listView, do nothing
            } else {
                updatePosition(list)
            }
        }

        // The button layout is applied only once every row has been stored. With three rows, for
        // example, the first two binds skip this block and the third bind sets the buttons for the
        // whole list.
        if (obligedPersonasCompany != null) {
            if (obligedPersonasCompany.size == itemTwoTextfieldsArray.size) {
                // With a single row, only an add button is shown. The extra add container is
                // INVISIBLE rather than GONE, so it keeps its space in the layout.
                if (obligedPersonasCompany.size == 1) {
                    btnContainersArray[0].visibility = View.VISIBLE
                    bothButtonContainerArray[0].visibility = View.VISIBLE
                    btnAddContainersArray[0].visibility = View.INVISIBLE
                    imageViewsArray[0].setImageResource(R.drawable.ic_add_cell)
                    buttonsArray[0].text = context.getString(R.string.add)
                    // The container and the button inside it get the same handler, so a tap on
                    // either counts. Both hide the row's buttons before asking the view to add a
                    // row.
                    btnContainersArray[0].setOnClickListener {
                        btnContainersArray[0].visibility = View.GONE
                        bothButtonContainerArray[0].visibility = View.GONE
                        NDThirdPartyDeclarationObligedPersonasView.clickButtonAdd(model)
                        hideSoftKeyboard()
                    }
                    buttonsArray[0].setOnClickListener {
                        btnContainersArray[0].visibility = View.GONE
                        bothButtonContainerArray[0].visibility = View.GONE
                        NDThirdPartyDeclarationObligedPersonasView.clickButtonAdd(model)
                        hideSoftKeyboard()
                    }
                } else {
                    // With several rows, row 0 loses its buttons completely.
                    // btnAddContainersArray.lastIndex is the last row here because every row has
                    // been stored.
                    btnContainersArray[0].visibility = View.GONE
                    btnAddContainersArray[0].visibility = View.GONE
                    bothButtonContainerArray[0].visibility = View.GONE
                    btnContainersArray[btnAddContainersArray.lastIndex].visibility = View.VISIBLE
                    btnAddContainersArray[btnAddContainersArray.lastIndex].visibility =
                        View.VISIBLE
                    bothButtonContainerArray[btnAddContainersArray.lastIndex].visibility =
                        View.VISIBLE
                    imageViewsArray[btnAddContainersArray.lastIndex].setImageResource(R.drawable.ic_remove_cell)
                    buttonsArray[btnAddContainersArray.lastIndex].text =
                        context.getString(R.string.remove)
                    // Remove on the last row calls clickRemoveButton, which takes no index, unlike
                    // the middle-row handlers.
                    btnContainersArray[btnAddContainersArray.lastIndex].setOnClickListener {
                        NDThirdPartyDeclarationObligedPersonasView.clickRemoveButton(model)
                        hideSoftKeyboard()
                    }
                    buttonsArray[btnAddContainersArray.lastIndex].setOnClickListener {
                        NDThirdPartyDeclarationObligedPersonasView.clickRemoveButton(model)
                        hideSoftKeyboard()
                    }
                    btnAddContainersArray[btnAddContainersArray.lastIndex].visibility = View.VISIBLE
                    bothButtonContainerArray[btnAddContainersArray.lastIndex].visibility =
                        View.VISIBLE
                    // Tapping add on the last row first turns it into a remove-only row and then
                    // asks the view to add a new row after it.
                    btnAddContainersArray[btnAddContainersArray.lastIndex].setOnClickListener {
                        btnAddContainersArray[btnAddContainersArray.lastIndex].visibility =
                            View.INVISIBLE
                        imageViewsArray[btnAddContainersArray.lastIndex].setImageResource(R.drawable.ic_remove_cell)
                        buttonsArray[btnAddContainersArray.lastIndex].text =
                            context.getString(R.string.remove)
                        NDThirdPartyDeclarationObligedPersonasView.clickButtonAdd(model)
                        hideSoftKeyboard()
                    }
                    buttonsAddArray[btnAddContainersArray.lastIndex].setOnClickListener {
                        btnAddContainersArray[btnAddContainersArray.lastIndex].visibility =
                            View.INVISIBLE
                        imageViewsArray[btnAddContainersArray.lastIndex].setImageResource(R.drawable.ic_remove_cell)
                        buttonsArray[btnAddContainersArray.lastIndex].text =
                            context.getString(R.string.remove)
                        NDThirdPartyDeclarationObligedPersonasView.clickButtonAdd(model)
                        hideSoftKeyboard()
                    }
                }
            }
        }

        // The names field is checked by the Cyrillic validator defined below.
        firstEditTextFieldArray[position].addTextChangedListener(KeywordValidator(
            firstEditTextFieldArray[position]
        ))

        holder.firstEditTextField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // The position is read when the edit happens, not captured at bind time, so the text
            // goes to the row's current model entry. Detached holders report NO_POSITION and are
            // skipped.
            override fun afterTextChanged(editable: Editable?) {
                val current = holder.adapterPosition
                if (current == RecyclerView.NO_POSITION) return
                model.decLinkedEntities?.obligatedPersonas?.get(current)?.personNames =
                    holder.firstEditTextField.text
                checkWhetherValidationPassed(current)
            }
        })

        holder.secondEditTextField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Works like the names listener, but stores the identity-number field into personEgn.
            override fun afterTextChanged(editable: Editable?) {
                val current = holder.adapterPosition
                if (current == RecyclerView.NO_POSITION) return
                model.decLinkedEntities?.obligatedPersonas?.get(current)?.personEgn =
                    holder.secondEditTextField.text
                checkWhetherValidationPassed(current)
            }
        })

        if (obligedPersonasCompany != null) {
            if (obligedPersonasCompany.size == itemTwoTextfieldsArray.size) {
                for (i in obligedPersonasCompany.indices) {
                    if (i != 0) {
                        obligedPersonasCompany.lastIndex
                    }
                }
            }
        }

        // Tapping either header only closes the keyboard.
        holder.firstHeaderTextView.setOnClickListener {
            hideSoftKeyboard()
        }

        holder.secondHeaderTextView.setOnClickListener {
            hideSoftKeyboard()
        }
    }

    /**
     * These two fields belong to the adapter, so every KeywordValidator instance reads and writes
     * the same values.
     */
    private var backSpace = false
    private var previousLength = 0

    /**
     * validateInput returns null when ValidationUtils.isCyrillicReg accepts the text or when the
     * last change deleted characters, and returns the cyrillic_is_allowed message otherwise.
     */
    private inner class KeywordValidator(
        val editText: FloatLabelEditTextNew
    ) : InputValidator(editText) {
        override fun validateInput(text: String?): String? {
            return if (ValidationUtils.isCyrillicReg(text) || backSpace) {
                null
            } else {
                context.getString(R.string.cyrillic_is_allowed)
            }
        }

        /**
         * Saves the length before the change, so onTextChanged can tell whether characters were
         * removed.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
            if (s != null) {
                previousLength = s.length
            }
        }

        /**
         * Changing "abc" (length 3) to "ab" (length 2) sets backSpace to true, which lets
         * validateInput accept the text while the user deletes characters.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            backSpace = false
            if (s != null) {
                backSpace = previousLength > s.length
            }

            // A single space typed into an empty field is cleared right away, so the field never
            // consists of just a leading space.
            if (start == 0 && count == 1 && s?.toString() == " ") {
                editText.editText.setText("")
            }
        }
    }

    /**
     * Does nothing unless the window has a focused view, because that view's window token is
     * needed to close the input method.
     */
    fun hideSoftKeyboard() {
        if (activity.window != null && activity.window.currentFocus != null) {
            val inputMethodManager = activity.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(activity.window.currentFocus!!.windowToken, 0)
        }
    }

    /**
     * Makes a row a middle row: its add container is hidden, its button shows the remove icon and
     * text, and both the container and the button call clickRemoveNotLastButton with the index
     * given to this call.
     */
    private fun updatePosition(update: Int) {
        btnAddContainersArray[update].visibility = View.INVISIBLE
        imageViewsArray[update].setImageResource(R.drawable.ic_remove_cell)
        buttonsArray[update].text = context.getString(R.string.remove)
        bothButtonContainerArray[update].visibility = View.VISIBLE
        btnContainersArray[update].setOnClickListener {
            NDThirdPartyDeclarationObligedPersonasView.clickRemoveNotLastButton(
                model,
                update
            )
        }
        buttonsArray[update].setOnClickListener {
            NDThirdPartyDeclarationObligedPersonasView.clickRemoveNotLastButton(
                model,
                update
            )
        }
    }

    /**
     * Goes through the rows in order and reports for each one whether both personEgn and
     * personNames are non-empty, stopping after the first incomplete row. For rows filled,
     * missing-name, filled, it reports true and then false, then returns. It does nothing when
     * obligedPersonasCompany is null.
     */
    private fun checkWhetherValidationPassed(position: Int) {
        obligedPersonasCompany?.let {
            for (i in it.indices) {
                NDThirdPartyDeclarationObligedPersonasView.onValidationPassed(
                    !model.decLinkedEntities?.obligatedPersonas?.get(
                        i
                    )?.personEgn.isNullOrEmpty() && !model.decLinkedEntities?.obligatedPersonas?.get(
                        i
                    )?.personNames.isNullOrEmpty()
                )
                // stop at the first row that is not fully filled in
                if (model.decLinkedEntities?.obligatedPersonas?.get(i)?.personEgn.isNullOrEmpty()) {
                    return
                }
                if (model.decLinkedEntities?.obligatedPersonas?.get(i)?.personNames.isNullOrEmpty()) {
                    return
                }
            }
        }
    }

    /**
     * Each inflated row looks up all its views once, and onBindViewHolder then stores them by
     * position.
     */
    inner class ObligedPersonasHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val firstHeaderTextView: TextView = itemView.findViewById(R.id.firstHeader)
        val firstEditTextField: FloatLabelEditTextNew = itemView.findViewById(R.id.firstTextField)
        val secondHeaderTextView: TextView = itemView.findViewById(R.id.secondHeader)
        val secondEditTextField: FloatLabelEditTextNew = itemView.findViewById(R.id.secondTextField)
        val detailsLinearLayout: LinearLayout = itemView.findViewById(R.id.details)
        val btnContainer: LinearLayout = itemView.findViewById(R.id.btn_container)
        val btnRemoveAdd: Button = itemView.findViewById(R.id.add_remove_btn)
        val imageRemoveAdd: ImageView = itemView.findViewById(R.id.add_remove_image)
        val btnContainerAdd: LinearLayout = itemView.findViewById(R.id.btn_container_add)
        val btnAdditionalAdd: Button = itemView.findViewById(R.id.add_remove_btn_add)
        val imageAdditionalAdd: ImageView = itemView.findViewById(R.id.add_remove_image_add)
        val bothButtonContainer: LinearLayout = itemView.findViewById(R.id.button_container)
    }

    interface DetailTableAdapter {
    }
}
