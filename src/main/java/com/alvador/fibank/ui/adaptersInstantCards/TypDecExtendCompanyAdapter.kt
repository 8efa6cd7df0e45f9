/*
 * Shows a list of company entries as rows of three text fields (name, UIC and a third field whose
 * header depends on keyForScreen) and writes what the user types back into the shared
 * typDecExtendCompany list. Each bind caches the row's views in parallel lists by position, then
 * uses those lists to lay out add and remove buttons across rows: inner rows get a remove action
 * for their own position, the last of several rows gets remove and add, and a lone row gets only
 * add. Button clicks and validation results go to static methods on one of three declaration
 * views, chosen by comparing keyForScreen with "APPOINT_RELEASE" and "DECISIVE_INFLUENCE", with
 * any other value, null included, going to the majority-control view. Every text change reruns
 * validation over all entries, and add, last-row remove and header taps hide the soft keyboard.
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
import com.alvador.fibank.data.creditcards.TypDecExtendCompany
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel
import com.alvador.fibank.ui.virtualCard.credit.declaration.affiliation.NDThirdPartyDeclarationAppointReleaseMemberView
import com.alvador.fibank.ui.virtualCard.credit.declaration.affiliation.NDThirdPartyDeclarationDecisiveInfluenceView
import com.alvador.fibank.ui.virtualCard.credit.declaration.affiliation.NDThirdPartyDeclarationMajorityControlView
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew

/**
 * The data list is nullable and is changed in place by the text watchers, so the caller holding
 * the same list sees the edited values. context supplies the inflater and string resources, model
 * is passed along with every button action, and activity is used only to reach the window and
 * input method service when hiding the keyboard.
 */
class TypDecExtendCompanyAdapter(
    private val context: Context,
    private val listener: DetailTableAdapter,
    private val typDecExtendCompany: ArrayList<TypDecExtendCompany>?,
    private val model: NDVirtualCardAndChangeLimitModel,
    private val keyForScreen: String?,
    private val activity: FragmentActivity,
) :
    RecyclerView.Adapter<TypDecExtendCompanyAdapter.MajorityControlHolder>() {

    /**
     * Created once from the constructor's context and reused for every row inflated in
     * onCreateViewHolder.
     */
    private val inflater = LayoutInflater.from(context)

    /**
     * These lists are parallel. Each bind stores one entry in every list at the row's position, so
     * the same index in each refers to the same row's views. When the data list is null, the capacity of 1 matches
     * getItemCount.
     */
    private val itemThreeTextfieldsArray = ArrayList<LinearLayout>(typDecExtendCompany?.size ?: 1)
    private val btnContainersArray = ArrayList<LinearLayout>(typDecExtendCompany?.size ?: 1)
    private val buttonsArray = ArrayList<Button>(typDecExtendCompany?.size ?: 1)
    private val imageViewsArray = ArrayList<ImageView>(typDecExtendCompany?.size ?: 1)
    private val firstEditTextFieldArray = ArrayList<FloatLabelEditTextNew>(typDecExtendCompany?.size ?: 1)
    private val secondEditTextFieldArray = ArrayList<FloatLabelEditTextNew>(typDecExtendCompany?.size ?: 1)
    private val thirdEditTextFieldArray = ArrayList<FloatLabelEditTextNew>(typDecExtendCompany?.size ?: 1)
    private val btnAddContainersArray = ArrayList<LinearLayout>(typDecExtendCompany?.size ?: 1)
    private val buttonsAddArray = ArrayList<Button>(typDecExtendCompany?.size ?: 1)
    private val imageViewsAddArray = ArrayList<ImageView>(typDecExtendCompany?.size ?: 1)
    private val bothButtonContainerArray = ArrayList<LinearLayout>(typDecExtendCompany?.size ?: 1)
    /**
     * Holds each bound row's own position; the loop in onBindViewHolder compares these values with
     * this list's last index to pick the rows that are neither first nor last.
     */
    private val positionArray = ArrayList<Int>(typDecExtendCompany?.size ?: 1)

    /**
     * Caches the view lookups of the item_three_textfields layout once per holder, so binding does
     * not search the view tree again.
     */
    inner class MajorityControlHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val firstHeaderTextView: TextView = itemView.findViewById(R.id.firstHeader)
        val firstEditTextField: FloatLabelEditTextNew = itemView.findViewById(R.id.firstTextField)
        val secondHeaderTextView: TextView = itemView.findViewById(R.id.secondHeader)
        val secondEditTextField: FloatLabelEditTextNew = itemView.findViewById(R.id.secondTextField)
        val thirdHeaderTextView: TextView = itemView.findViewById(R.id.thirdHeader)
        val thirdEditTextField: FloatLabelEditTextNew = itemView.findViewById(R.id.thirdTextField)

        val detailsLinearLayout: LinearLayout = itemView.findViewById(R.id.details)
        val btnContainer: LinearLayout = itemView.findViewById(R.id.btn_container)
        val btnRemoveAdd: Button = itemView.findViewById(R.id.add_remove_btn)
        // The layout's view is an ImageButton; it is looked up with that type and kept as
        // ImageView, which is all setImageResource needs. The same holds for the add image below.
        val imageRemoveAdd: ImageView = itemView.findViewById<ImageButton>(R.id.add_remove_image)
        val btnContainerAdd: LinearLayout = itemView.findViewById(R.id.btn_container_add)
        val btnAdditionalAdd: Button = itemView.findViewById(R.id.add_remove_btn_add)
        val imageAdditionalAdd: ImageView = itemView.findViewById<ImageButton>(R.id.add_remove_image_add)
        val bothButtonContainer: LinearLayout = itemView.findViewById(R.id.button_container)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
     * only so the row's layout params are resolved.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MajorityControlHolder {

        val view = inflater.inflate(R.layout.item_three_textfields, parent, false)
        return MajorityControlHolder(view)
    }

    /**
     * Order matters: validation runs first, then headers, view caching, field values, button
     * layout, and finally text watchers and header taps. The button layout reads the cached lists
     * by index, so it has to run after this row's views are stored.
     */
    override fun onBindViewHolder(holder: MajorityControlHolder, position: Int) {
        // Reports validity from the data list alone, before this row's fields are filled.
        checkWhetherValidationPassed(position)
        holder.firstHeaderTextView
        holder.firstHeaderTextView.text = context.getText(R.string.company_name)
        holder.secondHeaderTextView.text = context.getText(R.string.pmt_liable_uic)
        // Only the DECISIVE_INFLUENCE screen uses a different third header; every other key, null
        // included, gets the grounds label.
        if(keyForScreen == "DECISIVE_INFLUENCE"){
            holder.thirdHeaderTextView.text = context.getText(R.string.third_company_way)
        } else {
            holder.thirdHeaderTextView.text = context.getText(R.string.grounds)
        }

        // Caching every view under the row's position lets later code, including click handlers
        // created while binding other rows, reach this row by index.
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

        // The fields are filled from the entry at this position; with a null list each value
        // passed is null.
        firstEditTextFieldArray[position].setText(typDecExtendCompany?.get(position)?.fullName)
        secondEditTextFieldArray[position].setText(typDecExtendCompany?.get(position)?.eik)
        thirdEditTextFieldArray[position].setText(typDecExtendCompany?.get(position)?.cause)

        // With at least two cached rows, row 1 gets the remove style and a remove-not-last action;
        // when row 1 is also the last row, the last-row setup below replaces its listeners and
        // shows its add container again.
        if (positionArray.size > 1) {
            updatePosition(1)
        }

        // Rows between the first and the last one only get a remove button
        for (integer in positionArray) {
            // Example: with four cached rows positionArray is [0, 1, 2, 3] and lastIndex is 3, so
            // rows 1 and 2 go through updatePosition while rows 0 and 3 are left to the setup
            // below.
            if (integer == 0 || integer == positionArray.lastIndex) {

            } else {
                updatePosition(integer)
            }
        }

        // Buttons are laid out only when the number of cached rows equals the number of entries.
        // With a null list the comparison of null with an Int is false, so the single row gets no
        // button setup.
        if (typDecExtendCompany?.size == itemThreeTextfieldsArray.size) {
            if (typDecExtendCompany != null) {
                // Several entries: the first row shows no buttons and the last row gets remove
                // plus add. One entry: the single row gets only an add action.
                if (typDecExtendCompany.size > 1) {
                    btnContainersArray[0].visibility = View.GONE
                    btnAddContainersArray[0].visibility = View.GONE
                    bothButtonContainerArray[0].visibility = View.GONE
                    // btnAddContainersArray.lastIndex serves as the last row's index for every
                    // parallel list.
                    btnContainersArray[btnAddContainersArray.lastIndex].visibility = View.VISIBLE
                    btnAddContainersArray[btnAddContainersArray.lastIndex].visibility = View.VISIBLE
                    bothButtonContainerArray[btnAddContainersArray.lastIndex].visibility =
                        View.VISIBLE
                    imageViewsArray[btnAddContainersArray.lastIndex].setImageResource(R.drawable.ic_remove_cell)
                    buttonsArray[btnAddContainersArray.lastIndex].text = context.getString(R.string.remove)
                    // The container and the button inside it get the same handler, so a tap on
                    // either forwards clickRemoveButton with the model alone, without a position,
                    // and then hides the keyboard.
                    btnContainersArray[btnAddContainersArray.lastIndex].setOnClickListener {
                        if (keyForScreen == "APPOINT_RELEASE") {
                            NDThirdPartyDeclarationAppointReleaseMemberView.clickRemoveButton(model)
                        } else if (keyForScreen == "DECISIVE_INFLUENCE") {
                            NDThirdPartyDeclarationDecisiveInfluenceView.clickRemoveButton(model)
                        } else {
                            NDThirdPartyDeclarationMajorityControlView.clickRemoveButton(model)
                        }

                        hideSoftKeyboard()
                    }
                    buttonsArray[btnAddContainersArray.lastIndex].setOnClickListener {
                        if (keyForScreen == "APPOINT_RELEASE") {
                            NDThirdPartyDeclarationAppointReleaseMemberView.clickRemoveButton(model)
                        } else if (keyForScreen == "DECISIVE_INFLUENCE") {
                            NDThirdPartyDeclarationDecisiveInfluenceView.clickRemoveButton(model)
                        } else {
                            NDThirdPartyDeclarationMajorityControlView.clickRemoveButton(model)
                        }
                        hideSoftKeyboard()
                    }

                    btnAddContainersArray[btnAddContainersArray.lastIndex].visibility =
                        View.VISIBLE
                    bothButtonContainerArray[btnAddContainersArray.lastIndex].visibility =
                        View.VISIBLE
                    // Tapping add makes this row's add container INVISIBLE, which keeps its space
                    // in the layout, and relabels the other button as remove before forwarding
                    // clickButtonAdd. The button inside the container repeats the same steps.
                    btnAddContainersArray[btnAddContainersArray.lastIndex].setOnClickListener {
                        btnAddContainersArray[btnAddContainersArray.lastIndex].visibility =
                            View.INVISIBLE
                        imageViewsArray[btnAddContainersArray.lastIndex].setImageResource(R.drawable.ic_remove_cell)
                        buttonsArray[btnAddContainersArray.lastIndex].text = context.getString(R.string.remove)
                        if (keyForScreen == "APPOINT_RELEASE") {
                            NDThirdPartyDeclarationAppointReleaseMemberView.clickButtonAdd(model)
                        } else if (keyForScreen == "DECISIVE_INFLUENCE") {
                            NDThirdPartyDeclarationDecisiveInfluenceView.clickButtonAdd(model)
                        } else {
                            NDThirdPartyDeclarationMajorityControlView.clickButtonAdd(model)
                        }
                        hideSoftKeyboard()
                    }
                    buttonsAddArray[btnAddContainersArray.lastIndex].setOnClickListener {
                        btnAddContainersArray[btnAddContainersArray.lastIndex].visibility =
                            View.INVISIBLE
                        imageViewsArray[btnAddContainersArray.lastIndex].setImageResource(R.drawable.ic_remove_cell)
                        buttonsArray[btnAddContainersArray.lastIndex].text = context.getString(R.string.remove)
                        if (keyForScreen == "APPOINT_RELEASE") {
                            NDThirdPartyDeclarationAppointReleaseMemberView.clickButtonAdd(model)
                        } else if (keyForScreen == "DECISIVE_INFLUENCE") {
                            NDThirdPartyDeclarationDecisiveInfluenceView.clickButtonAdd(model)
                        } else {
                            NDThirdPartyDeclarationMajorityControlView.clickButtonAdd(model)
                        }
                        hideSoftKeyboard()
                    }
                } else {
                    // Single entry: the add container stays invisible, and the main button shows
                    // the add-cell icon and the add label.
                    btnContainersArray[0].visibility = View.VISIBLE
                    bothButtonContainerArray[0].visibility = View.VISIBLE
                    btnAddContainersArray[0].visibility = View.INVISIBLE
                    imageViewsArray[0].setImageResource(R.drawable.ic_add_cell)
                    buttonsArray[0].text = context.getString(R.string.add)

                    // On tap, the row's button area is set to GONE before clickButtonAdd is
                    // forwarded, so the add button no longer shows in this row until the row is
                    // bound again.
                    btnContainersArray[0].setOnClickListener {
                        btnContainersArray[0].visibility = View.GONE
                        bothButtonContainerArray[0].visibility = View.GONE
                        if (keyForScreen == "APPOINT_RELEASE") {
                            NDThirdPartyDeclarationAppointReleaseMemberView.clickButtonAdd(model)
                        } else if (keyForScreen == "DECISIVE_INFLUENCE") {
                            NDThirdPartyDeclarationDecisiveInfluenceView.clickButtonAdd(model)
                        } else {
                            NDThirdPartyDeclarationMajorityControlView.clickButtonAdd(model)
                        }

                        hideSoftKeyboard()
                    }
                    buttonsArray[0].setOnClickListener {
                        btnContainersArray[0].visibility = View.GONE
                        bothButtonContainerArray[0].visibility = View.GONE
                        if (keyForScreen == "APPOINT_RELEASE") {
                            NDThirdPartyDeclarationAppointReleaseMemberView.clickButtonAdd(model)
                        } else if (keyForScreen == "DECISIVE_INFLUENCE") {
                            NDThirdPartyDeclarationDecisiveInfluenceView.clickButtonAdd(model)
                        } else {
                            NDThirdPartyDeclarationMajorityControlView.clickButtonAdd(model)
                        }

                        hideSoftKeyboard()
                    }
                }
            }
        }
        // The watcher reads the holder's position when the text changes rather than keeping the
        // bind-time position, so its writes follow the row if it moves in the list.
        holder.firstEditTextField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // The holder's current position is used. The text is read from the holder's
                // field and stored on the entry at that position.
                val pos = holder.adapterPosition
                // adapterPosition is NO_POSITION (-1) while the holder has no current adapter
                // position, for example during removal, and get(-1) would throw.
                if (pos != RecyclerView.NO_POSITION) {
                    typDecExtendCompany?.get(pos)
                        ?.let { it.fullName = holder.firstEditTextField.text }
                    // Validation reruns over the whole list after every change, so the declaration
                    // view gets the state that includes this edit.
                    checkWhetherValidationPassed(pos)
                }
            }
        })
        holder.secondEditTextField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    // Same pattern as the first field: the UIC field is written into eik.
                    typDecExtendCompany?.get(pos)
                        ?.let { it.eik = holder.secondEditTextField.text }
                    checkWhetherValidationPassed(pos)
                }
            }
        })
        holder.thirdEditTextField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    // The third field is always stored as cause, whichever header label this
                    // screen shows.
                    typDecExtendCompany?.get(pos)
                        ?.let { it.cause = holder.thirdEditTextField.text }
                    checkWhetherValidationPassed(pos)
                }
            }

        })
        // Tapping any header only hides the soft keyboard; it does not move focus.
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
     * Hides the keyboard only when the activity has a window with a focused view. The focused
     * view's window token tells InputMethodManager which window to act on, and flags 0 asks for no
     * special hide behaviour.
     */
    fun hideSoftKeyboard() {
        if (activity.window != null && activity.window.currentFocus != null) {
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity.window.currentFocus!!.windowToken, 0)
        }
    }

    /**
     * Styles row pos as a remove-only row. Both click handlers capture pos, so each forwards
     * clickRemoveNotLastButton with the position the row had when it was styled. Unlike the
     * last-row and add handlers, these do not hide the keyboard.
     */
    private fun updatePosition(pos: Int) {
        btnAddContainersArray[pos].visibility = View.INVISIBLE
        imageViewsArray[pos].setImageResource(R.drawable.ic_remove_cell)
        buttonsArray[pos].text = context.getString(R.string.remove)
        bothButtonContainerArray[pos].visibility = View.VISIBLE

        btnContainersArray[pos].setOnClickListener {
            if (keyForScreen == "APPOINT_RELEASE") {
                NDThirdPartyDeclarationAppointReleaseMemberView.clickRemoveNotLastButton(
                    model,
                    pos
                )
            } else if (keyForScreen == "DECISIVE_INFLUENCE") {
                NDThirdPartyDeclarationDecisiveInfluenceView.clickRemoveNotLastButton(model, pos)
            } else {
                NDThirdPartyDeclarationMajorityControlView.clickRemoveNotLastButton(
                    model,
                    pos
                )
            }

        }

        buttonsArray[pos].setOnClickListener {
            if (keyForScreen == "APPOINT_RELEASE") {
                NDThirdPartyDeclarationAppointReleaseMemberView.clickRemoveNotLastButton(
                    model,
                    pos
                )
            } else if (keyForScreen == "DECISIVE_INFLUENCE") {
                NDThirdPartyDeclarationDecisiveInfluenceView.clickRemoveNotLastButton(model, pos)
            } else {
                NDThirdPartyDeclarationMajorityControlView.clickRemoveNotLastButton(
                    model,
                    pos
                )
            }

        }
    }

    /**
     * An entry counts as complete when eik, fullName and cause are all non-null and non-empty.
     * Every checked result goes to onValidationPassed of the view picked by keyForScreen, so the
     * last call decides the state the view ends with. Example: entries [complete, missing cause,
     * complete] send true, then false, and the method returns, leaving the view on false. If every
     * entry is complete, the loop sends true once per entry and the entry at position then sends
     * true again. With a null list the loop is skipped.
     */
    private fun checkWhetherValidationPassed(position: Int) {
        var valid = true
        if (typDecExtendCompany != null) {
            // Stops at the first incomplete entry, after reporting it
            for (i in 0..typDecExtendCompany.size - 1) {
                val idEIK = typDecExtendCompany?.get(i)?.eik
                val fullName = typDecExtendCompany?.get(i)?.fullName
                val cause = typDecExtendCompany?.get(i)?.cause
                valid =
                    idEIK != null && idEIK.isNotEmpty() && fullName != null && fullName.isNotEmpty() && cause != null && cause.isNotEmpty()
                if (keyForScreen == "APPOINT_RELEASE") {
                    NDThirdPartyDeclarationAppointReleaseMemberView.onValidationPassed(valid)
                } else if (keyForScreen == "DECISIVE_INFLUENCE") {
                    NDThirdPartyDeclarationDecisiveInfluenceView.onValidationPassed(valid)
                } else {
                    NDThirdPartyDeclarationMajorityControlView.onValidationPassed(valid)
                }
                // These three returns mirror the three parts of valid, so the loop leaves exactly
                // when the value just sent was false.
                if (idEIK == null || idEIK.isEmpty()) {
                    return
                }
                if (fullName == null || fullName.isEmpty()) {
                    return
                }
                if (cause == null || cause.isEmpty()) {
                    return
                }
            }
        }
        // This point is reached only when every entry is complete or the list is null. The first
        // case sends true for the in-range position, and the second sends false because every
        // lookup gives null.
        val idEIK = typDecExtendCompany?.get(position)?.eik
        val fullName = typDecExtendCompany?.get(position)?.fullName
        val cause = typDecExtendCompany?.get(position)?.cause
        valid =
            idEIK != null && idEIK.isNotEmpty() && fullName != null && fullName.isNotEmpty() && cause != null && cause.isNotEmpty()
        if (keyForScreen == "APPOINT_RELEASE") {
            NDThirdPartyDeclarationAppointReleaseMemberView.onValidationPassed(valid)
        } else if (keyForScreen == "DECISIVE_INFLUENCE") {
            NDThirdPartyDeclarationDecisiveInfluenceView.onValidationPassed(valid)
        } else {
            NDThirdPartyDeclarationMajorityControlView.onValidationPassed(valid)
        }

    }

    /**
     * A null list still yields one row, whose fields are set to null and whose button setup is
     * skipped.
     */
    override fun getItemCount(): Int {
        return typDecExtendCompany?.size ?: 1
    }

    /**
     * Declares no members and is the type of the constructor's listener parameter.
     */
    interface DetailTableAdapter {

    }
}
