/*
 * Drives a RecyclerView of rows, one per management-board entry in the model's declaration data,
 * each row holding three labelled text fields and add/remove buttons. onBindViewHolder fills a row
 * from the model and records that row's views in parallel per-position lists. It then uses those
 * lists to restyle other rows: middle rows get a remove action for their own index, the last row
 * gets remove and add actions, and a lone row gets only an add action. Text watchers write edits
 * back into the model and rerun checkWhetherValidationPassed, which reports to
 * NDThirdPartyDeclarationMembersView. Button taps delegate row changes to that same view and hide
 * the keyboard.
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
import com.alvador.fibank.data.creditcards.TypDecCompany
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel
import com.alvador.fibank.ui.virtualCard.credit.declaration.affiliation.NDThirdPartyDeclarationMembersView
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew

class MemberAdapter (private val context: Context, private val listener: DetailTableAdapter, private val members: ArrayList<TypDecCompany>?, private val model: NDVirtualCardAndChangeLimitModel, private val activity: FragmentActivity) :
    RecyclerView.Adapter<MemberAdapter.MemberHolder>() {
    private val inflater = LayoutInflater.from(context)
    /**
     * The twelve lists below are parallel: index i holds the views last bound at adapter position
     * i, or, for positionArray, i itself. The constructor argument is only an initial capacity, so
     * every list starts empty and fills as rows are bound.
     */
    private val itemThreeTextfieldsArray: ArrayList<LinearLayout> = ArrayList(members?.size ?: 1)
    private val btnContainersArray: ArrayList<LinearLayout> = ArrayList(members?.size ?: 1)
    private val buttonsArray: ArrayList<Button> = ArrayList(members?.size ?: 1)
    private val imageViewsArray: ArrayList<ImageView> = ArrayList(members?.size ?: 1)
    private val firstEditTextFieldArray: ArrayList<FloatLabelEditTextNew> = ArrayList(members?.size?:1)
    private val secondEditTextFieldArray: ArrayList<FloatLabelEditTextNew> = ArrayList(members?.size?:1)
    private val thirdEditTextFieldArray: ArrayList<FloatLabelEditTextNew> = ArrayList(members?.size?:1)
    private val btnAddContainersArray: ArrayList<LinearLayout> = ArrayList(members?.size ?: 1)
    private val buttonsAddArray: ArrayList<Button> = ArrayList(members?.size ?: 1)
    private val imageViewsAddArray: ArrayList<ImageView> = ArrayList(members?.size ?: 1)
    private val bothButtonContainerArray: ArrayList<LinearLayout> = ArrayList(members?.size ?: 1)
    private val positionArray: ArrayList<Int> = ArrayList(members?.size?:1)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberHolder {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = inflater.inflate(R.layout.item_three_textfields, parent, false)
        return MemberHolder(view)
    }


    override fun onBindViewHolder(holder: MemberHolder, position: Int) {

        // Runs before this row's views are stored, and scans every model entry whatever position
        // is passed.
        checkWhetherValidationPassed(position)

        holder.firstHeaderTextView.text = context.getText(R.string.company_name)
        holder.secondHeaderTextView.text = context.getText(R.string.pmt_liable_uic)
        holder.thirdHeaderTextView.text = context.getText(R.string.i_participate_as)

        // Every bind stores this holder's views and its position at the row's index, so each
        // position keeps a single entry.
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
        holder.boundPosition = position

        // Each field is filled from the model entry at this position; a null anywhere in the chain
        // yields null for setText.
        holder.firstEditTextField.setText(model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard?.get(position)?.fullName)

        holder.secondEditTextField.setText(model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard?.get(position)?.eik)
        holder.thirdEditTextField.setText(model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard?.get(position)?.position)

        // With two or more stored positions, row 1 gets middle-row styling with a remove action
        // for index 1.
        if(positionArray.size > 1)
        {
            updatePosition(1)
        }

        // positionArray holds each index as its own value, so this restyles every stored row
        // except index 0 and the last index. Example: with stored positions 0..3, rows 1 and 2
        // each get a remove action bound to their own index.
        positionArray.forEach { pos ->
            if (pos != 0 && pos != positionArray.lastIndex) {
                updatePosition(pos)
            }
        }

        // The first/last/lone-row setup runs only when the number of stored row layouts equals the
        // member count, e.g. once three layouts are stored for three members.
        if (members != null && members.size == itemThreeTextfieldsArray.size) {
            if (members.size > 1) {
                // The add-container list's last index matches the other lists, since every bind
                // fills all of them at the same index.
                val lastIndex = btnAddContainersArray.lastIndex
                // With several members, row 0 shows neither button area.
                btnContainersArray[0].visibility = View.GONE
                btnAddContainersArray[0].visibility = View.GONE
                bothButtonContainerArray[0].visibility = View.GONE

                //показване на бутон,лейбъли и добиваните полета за последния само
                btnContainersArray[lastIndex].visibility = View.VISIBLE
                btnAddContainersArray[lastIndex].visibility = View.VISIBLE
                bothButtonContainerArray[lastIndex].visibility = View.VISIBLE
                imageViewsArray[lastIndex].setImageResource(R.drawable.ic_remove_cell)
                buttonsArray[lastIndex].text = context.getString(R.string.remove)

                // Container and button share the action, so a tap on either removes through
                // clickRemoveButton.
                btnContainersArray[lastIndex].setOnClickListener {
                    NDThirdPartyDeclarationMembersView.clickRemoveButton(model)
                    hideSoftKeyboard()
                }
                buttonsArray[lastIndex].setOnClickListener {
                    NDThirdPartyDeclarationMembersView.clickRemoveButton(model)
                    hideSoftKeyboard()
                }

                btnAddContainersArray[lastIndex].visibility = View.VISIBLE
                bothButtonContainerArray[lastIndex].visibility = View.VISIBLE
                // Tapping add turns the last row into a plain remove row (add area hidden, remove
                // icon and label) before calling clickButtonAdd. The index is read from
                // btnAddContainersArray at click time, not taken from the captured lastIndex.
                btnAddContainersArray[lastIndex].setOnClickListener {
                    btnAddContainersArray[btnAddContainersArray.lastIndex].visibility = View.INVISIBLE
                    imageViewsArray[btnAddContainersArray.lastIndex].setImageResource(R.drawable.ic_remove_cell)
                    buttonsArray[btnAddContainersArray.lastIndex].text = context.getString(R.string.remove)
                    NDThirdPartyDeclarationMembersView.clickButtonAdd(model)
                    hideSoftKeyboard()
                }

                buttonsAddArray[lastIndex].setOnClickListener {
                    btnAddContainersArray[btnAddContainersArray.lastIndex].visibility = View.INVISIBLE
                    imageViewsArray[btnAddContainersArray.lastIndex].setImageResource(R.drawable.ic_remove_cell)
                    buttonsArray[btnAddContainersArray.lastIndex].text = context.getString(R.string.remove)
                    NDThirdPartyDeclarationMembersView.clickButtonAdd(model)
                    hideSoftKeyboard()
                }
            }
            else {
                // A single member shows the add icon and label on row 0 and keeps the separate add
                // area invisible.
                btnContainersArray[0].visibility = View.VISIBLE
                bothButtonContainerArray[0].visibility = View.VISIBLE
                btnAddContainersArray[0].visibility = View.INVISIBLE
                imageViewsArray[0].setImageResource(R.drawable.ic_add_cell)
                buttonsArray[0].text = context.getString(R.string.add)

                // Tapping add on the lone row hides its button areas before clickButtonAdd runs.
                btnContainersArray[0].setOnClickListener {
                    btnContainersArray[0].visibility = View.GONE
                    bothButtonContainerArray[0].visibility = View.GONE
                    NDThirdPartyDeclarationMembersView.clickButtonAdd(model)
                    hideSoftKeyboard()
                }
                buttonsArray[0].setOnClickListener {
                    btnContainersArray[0].visibility = View.GONE
                    bothButtonContainerArray[0].visibility = View.GONE
                    NDThirdPartyDeclarationMembersView.clickButtonAdd(model)
                    hideSoftKeyboard()
                }
            }
        }

        // The watchers are added once per holder and write into the model entry of the position
        // the holder is currently bound to.
        if (!holder.watchersAdded) holder.firstEditTextField.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // holder.boundPosition is read at edit time, so the entry written is the one for
                // the row's current position, not the one at the first bind.
                model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard?.get(holder.boundPosition)?.fullName = holder.firstEditTextField.text
                // Every edit revalidates all entries, not just this one.
                checkWhetherValidationPassed(holder.boundPosition)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        if (!holder.watchersAdded) holder.secondEditTextField.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard?.get(holder.boundPosition)?.eik = holder.secondEditTextField.text
                checkWhetherValidationPassed(holder.boundPosition)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        if (!holder.watchersAdded) holder.thirdEditTextField.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard?.get(holder.boundPosition)?.position = holder.thirdEditTextField.text
                checkWhetherValidationPassed(holder.boundPosition)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Set only after all three checks, so each field gets exactly one watcher however often
        // the holder is rebound.
        holder.watchersAdded = true

        // Tapping any header label dismisses the keyboard.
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

    fun hideSoftKeyboard() {
        // Both checks are needed because the window token comes from the focused view; with no
        // focus, nothing happens.
        if(activity.window != null && activity.window.currentFocus != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flags 0 asks for the keyboard to be hidden with no extra conditions.
            imm.hideSoftInputFromWindow(activity.window.currentFocus!!.windowToken, 0)
        }
    }

    /**
     * Styles a row between the first and the last: add area invisible, remove icon and label,
     * button area shown. The listeners capture the position argument, so a tap passes the index
     * the row had when this ran to clickRemoveNotLastButton.
     */
    private fun updatePosition(position: Int)
    {
        //скриване на бутон,лейбъл и добиваните полета за всички без първия и последния
        btnAddContainersArray[position].visibility = View.INVISIBLE
        imageViewsArray[position].setImageResource(R.drawable.ic_remove_cell)
        buttonsArray[position].text = context.getString(R.string.remove)
        bothButtonContainerArray[position].visibility = View.VISIBLE
        btnContainersArray[position].setOnClickListener {
            NDThirdPartyDeclarationMembersView.clickRemoveNotLastButton(model, position)
        }
        buttonsArray[position].setOnClickListener {
            NDThirdPartyDeclarationMembersView.clickRemoveNotLastButton(model, position)
        }
    }

    /**
     * Walks the entries in order. It reports true for each complete entry (all three of eik,
     * fullName and position non-empty), and at the first incomplete entry it reports false and
     * stops. Example: entries [complete, missing eik, complete] give onValidationPassed(true),
     * then onValidationPassed(false), then return. With every entry complete, true is reported
     * once per member; with an empty list, nothing is reported.
     */
    private fun checkWhetherValidationPassed(position: Int)
    {
        // With no member list there is nothing to check and nothing is reported.
        if (members == null)
        {
            return
        }

        for (i in 0 until members.size)
        {
            if(model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard?.get(i)?.eik.isNullOrEmpty() || model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard?.get(i)?.fullName.isNullOrEmpty() || model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard?.get(i)?.position.isNullOrEmpty())
            {
                NDThirdPartyDeclarationMembersView.onValidationPassed(false)

                // Whichever field is empty, each branch returns, so the false report is always the
                // last one made.
                if(model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard?.get(i)?.eik.isNullOrEmpty())
                {
                    return
                }
                else if (model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard?.get(i)?.fullName.isNullOrEmpty())
                {
                    return
                }
                else if (model.decLinkedEntities?.companyConnectivity?.memberOfManegementBoard?.get(i)?.position.isNullOrEmpty())
                {
                    return
                }
            }
            else
            {
                NDThirdPartyDeclarationMembersView.onValidationPassed(true)
            }
        }
    }

    override fun getItemCount(): Int {
        // With a null member list, one row is still shown; its bind skips validation and all
        // button setup, since both require members.
        return members?.size ?: 1
    }

    interface DetailTableAdapter

    /**
     * Holds the view lookups for one row, done once per inflated view, plus the per-holder state
     * the watchers depend on.
     */
    inner class MemberHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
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
         * Looked up as ImageButton but held as ImageView, the type the image lists store.
         */
        val imageRemoveAdd: ImageView = itemView.findViewById<ImageButton>(R.id.add_remove_image)
        val btnContainerAdd: LinearLayout = itemView.findViewById(R.id.btn_container_add)
        val btnAdditionalAdd: Button = itemView.findViewById(R.id.add_remove_btn_add)
        val imageAdditionalAdd: ImageView = itemView.findViewById<ImageButton>(R.id.add_remove_image_add)
        val bothButtonContainer: LinearLayout = itemView.findViewById(R.id.button_container)
        /**
         * Refreshed on every bind; it stays 0 until the first bind.
         */
        var boundPosition = 0
        /**
         * Guards the watcher registration in onBindViewHolder, so watchers never stack up when a
         * holder is reused.
         */
        var watchersAdded = false
    }
}
