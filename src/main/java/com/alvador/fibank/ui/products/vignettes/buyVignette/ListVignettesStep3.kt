/*
 * Shows the vignettes gathered so far in the purchase flow, lets the user add, edit or delete
 * entries, and moves on to payment once the terms box is ticked. The constructor's list is held in
 * the vignettes property. setupModels turns that list into a recycler model, and setupViews feeds
 * the model to the recycler once the view exists. Add and edit open
 * ChooseTypeAndVehicleVignetteStep1, and confirm opens PayVignettesStep4; each is handed the list
 * reference this fragment holds. Deleting removes the entry from that same list and re-attaches
 * the fragment so its views are rebuilt from the shorter list.
 */
package com.alvador.fibank.ui.products.vignettes.buyVignette

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.alvador.fibank.R
import com.alvador.fibank.ui.BackPressedListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.MainActivity
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign
import com.alvador.fibank.ui.news.StartFragment
import com.alvador.fibank.ui.products.vignettes.PayVignettesStep4
import com.alvador.fibank.ui.products.vignettes.models.Vignette
import com.alvador.fibank.ui.views.NewDesign.NewItemWithOptions.NewItemWithOptions
import com.alvador.fibank.ui.views.NewDesign.NewListView.NewListItemWithOptionModel
import com.alvador.fibank.ui.views.NewDesign.NewListView.NewRecyclerViewWithoutHeaderAndItemsWithOption
import com.alvador.fibank.ui.views.NewDesign.NewListView.NewRecyclerWithHeaderAndItemsWithOptionsModel
import com.google.android.material.bottomnavigation.BottomNavigationView

import java.util.ArrayList

/**
 * Acts as its own click listener for the add button and terms row, as the recycler's option
 * listener, and as the back-press handler. A null list is allowed and yields whatever the item
 * factory returns for null.
 */
class ListVignettesStep3(vignettes: ArrayList<Vignette>?) : FibFragment(), View.OnClickListener, NewRecyclerViewWithoutHeaderAndItemsWithOption.RecyclerViewWithHeaderOptionsListener, BackPressedListener {

    /**
     * Deletion in deactivateItemWith removes from this list in place, so any holder of the same
     * reference sees the removal.
     */
    var vignettes: ArrayList<Vignette>? = null
        get() = field
        set(value) {
            field = value
        }

    /**
     * Built by setupModels; setupViews dereferences it with !!, so setupModels must run before any
     * setupViews call that finds the recycler.
     */
    private var recyclerActiveModel : NewRecyclerWithHeaderAndItemsWithOptionsModel? = null

    private lateinit var addButton: Button
    /**
     * First filled by init from the constructor argument, then replaced by setupModels whenever
     * the view is bound.
     */
    private var listActive = arrayOf<NewListItemWithOptionModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.vignettes_step3, container, false)
        // bindView runs before the view is returned, so getView() is still null inside it and its
        // own setupViews call finds no recycler.
        bindView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This second call runs with the view attached, so the recycler is actually set up here.
        setupViews()
    }

    var listener: NewItemWithOptions.ItemClickListener? = null
    var numberOfVignettes = 5
    var data: Boolean = false
    val ACTIVE = "true"

    init {
        // Runs at construction, before any view exists, so only data is prepared here.
        this.listActive = NewListItemWithOptionModel.getArrayVignettesFor(vignettes)
        this.vignettes = vignettes
    }

    override fun onBackPressed(): Boolean {
        hideSoftKeyboard()
        // Returning true marks the back press as handled, so leaving goes through the exit
        // confirmation instead of a plain pop.
        shouldExitVignettes()
        return true
    }

    override fun getTitle(): String {
        return getString(R.string.e_vignette)
    }

    override fun onClick(v: View) {
        val id = v.id

        if (id == R.id.add_vignette_btn) {
            hideSoftKeyboard()
            addNewVignette()
        } else if (id == requireView().findViewById<TextView>(R.id.terms_and_conditions_tv)?.id || id == requireView().findViewById<LinearLayout>(R.id.terms_and_conditions)?.id) {
            val termsAndConditionsCB = requireView().findViewById<CheckBox>(R.id.terms_and_conditions_cb)
            val confirmButton = requireView().findViewById<Button>(R.id.confirm_button)
            val termsAndConditionsIV = requireView().findViewById<ImageView>(R.id.terms_and_conditions_iv)

            termsAndConditionsCB.isChecked = !termsAndConditionsCB.isChecked
            // Confirm follows the checkbox, but an empty non-null list forces it off: ticked with
            // 0 vignettes gives a disabled button. A null list does not trigger the override.
            confirmButton.isEnabled = termsAndConditionsCB.isChecked
            if (vignettes != null && vignettes!!.isEmpty()) {
                confirmButton.isEnabled = false
            }

            if (termsAndConditionsCB.isChecked) {
                termsAndConditionsIV.setImageResource(R.drawable.cash_desk_checkbox_checked)
            } else {
                termsAndConditionsIV.setImageResource(R.drawable.cash_desk_checkbox_unchecked)
            }

            // Text color mirrors the enabled state, black for enabled and gray for disabled.
            if (confirmButton.isEnabled) {
                confirmButton.setTextColor(resources.getColor(R.color.black))
            } else {
                confirmButton.setTextColor(resources.getColor(R.color.gray))
            }
        }
    }

    override fun editClicked(id: String, position: Int) {
        editItemWith(position)
    }

    override fun activateClicked(id: String, position: Int) {
    }

    override fun deleteClicked(id: String, position: Int) {
        // The delete option asks for confirmation before anything is removed.
        deactivateItemWith(position)
    }

    override fun optionOpened(id: String, position: Int) {
    }

    override fun refreshClicked(id: String, position: Int) {
    }

    private fun bindView(view: View) {
        val step_progress = view.findViewById<ProgressBar>(R.id.step_progress_bar)
        // The drawable is loaded only when both activity and context are present; otherwise the
        // progress bar receives null.
        step_progress.progressDrawable = activity?.let { context?.let { it1 -> ContextCompat.getDrawable(it1, R.drawable.progress_bar_gradient_75) } }

        val cashDeskProgress = view.findViewById<TextView>(R.id.completion_progress_tv)
        val string = getString(R.string.completion)
        // Inserts 75 into the completion format string for the progress label.
        val format = String.format(string, 75)
        cashDeskProgress.text = format

        // Order matters: the model must exist before setupViews dereferences it.
        setupModels(vignettes)
        setupViews()

        val cancel_button = view.findViewById<Button>(R.id.cancel_button)
        cancel_button.setOnClickListener {
            hideSoftKeyboard()
            shouldExitVignettes()
        }

        val confirm_button = view.findViewById<Button>(R.id.confirm_button)
        confirm_button.setOnClickListener{
           goToVignetteStep4()
        }

        addButton = view.findViewById(R.id.add_vignette_btn)
        addButton.setOnClickListener(this)

        val termsAndConditionsLL = view.findViewById<LinearLayout>(R.id.terms_and_conditions)
        val termsAndConditionsCheckTV = view.findViewById<TextView>(R.id.terms_and_conditions_tv)
        val termsAndConditionsCB = view.findViewById<CheckBox>(R.id.terms_and_conditions_cb)

        termsAndConditionsLL.setOnClickListener(this)
        termsAndConditionsCheckTV.setOnClickListener(this)

        termsAndConditionsCheckTV.movementMethod = LinkMovementMethod.getInstance()

        // Same enablement rule as in onClick, applied to the checkbox's initial state.
        confirm_button.isEnabled = termsAndConditionsCB.isChecked
        if (vignettes != null && vignettes!!.isEmpty()) {
            confirm_button.isEnabled = false
        }

        if (confirm_button.isEnabled) {
            confirm_button.setTextColor(resources.getColor(R.color.black))
        } else {
            confirm_button.setTextColor(resources.getColor(R.color.gray))
        }

    }

    private fun goToVignetteStep4() {
        switchContentListener.switchContent(PayVignettesStep4(vignettes), true, PayVignettesStep4::class.java.name)
    }

    private fun addNewVignette() {
        val bundle = Bundle()
        // Passes a fresh Vignette alongside the shared list, with an empty Bundle as arguments.
        val chooseTypeAndVehicleVignetteStep1 = ChooseTypeAndVehicleVignetteStep1(vignettes, Vignette())
        chooseTypeAndVehicleVignetteStep1.arguments = bundle
        switchContentListener.switchContent(chooseTypeAndVehicleVignetteStep1, true, ChooseTypeAndVehicleVignetteStep1::class.java.name)
    }

    private fun setupViews() {
        // The view is not attached yet while called from onCreateView
        val recyclerActive = view?.findViewById<NewRecyclerViewWithoutHeaderAndItemsWithOption>(R.id.vignettes_recycler)
        // Throws if recyclerActiveModel is still null while the recycler is found.
        recyclerActive?.setup(recyclerActiveModel!!)
        recyclerActive?.listener = this
    }

    private fun setupModels(vignettes1: ArrayList<Vignette>? = null) {
        // With no argument, vignettes1 defaults to null, not to the vignettes property.
        val listActiveArray = NewListItemWithOptionModel.getArrayVignettesFor(vignettes1)

        listActive = listActiveArray
        // Wraps the items with an empty header string and a false flag.
        recyclerActiveModel = NewRecyclerWithHeaderAndItemsWithOptionsModel(
            "",
            false,
            listActive
        )
    }

    private fun editItemWith(position: Int) {
        // get(position) throws if position is outside the list; with a null list the next step
        // receives null.
        val chooseTypeAndVehicleVignetteStep1 = ChooseTypeAndVehicleVignetteStep1( vignettes, vignettes?.get(position))
        // The index is stored on the same vignette object already handed to the next step, so that
        // object carries it.
        vignettes?.get(position)?.position = position
        val bundle = Bundle()
        chooseTypeAndVehicleVignetteStep1.arguments = bundle
        switchContentListener.switchContent(chooseTypeAndVehicleVignetteStep1, true, chooseTypeAndVehicleVignetteStep1.javaClass.name)
    }

    private fun shouldExitVignettes() {
        // Accept replaces the content with the home screen that matches the hosting activity type;
        // cancel only closes the dialog.
        ProgressDialogFragment.showLoadingProgress(fragmentManager, null, getString(R.string.exit_vignettes_operation), ProgressDialogFragment.ProgressDialogType.CancelAccept, {
            if (activity is MainActivityNewDesign) {
                (activity as MainActivityNewDesign).switchContent(HomeFragment())
            }

            if (activity is MainActivity) {
                (activity as MainActivity).switchContent(StartFragment())
            }
        }, {
            ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
        },
            null, false, true)
    }

    private fun deactivateItemWith(position: Int) {
        val alertDialog: AlertDialog?
        alertDialog = AlertDialog.Builder(view!!.context).create()
        alertDialog.setMessage(getString(R.string.delete_vignette))
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no)
        ) { _: DialogInterface, _: Int ->
            alertDialog.dismiss()
        }
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes)
        ) { _: DialogInterface?, _: Int ->
            if (vignettes?.get(position) != null) {
                vignettes!!.removeAt(position)
                // Re-attach the fragment so the list is rebuilt
                fragmentManager?.beginTransaction()?.detach(this)?.attach(this)?.commitNow()
                if (vignettes!!.size == 0) {
                    // Looks up the recycler in the freshly rebuilt view and hides it once the last
                    // vignette is gone.
                    val recyclerActive = view!!.findViewById<NewRecyclerViewWithoutHeaderAndItemsWithOption>(R.id.vignettes_recycler)
                    recyclerActive.visibility = View.GONE
                }
            }
        }
        alertDialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume, because other screens may have changed the shared toolbar.
        setUpToolbar()
    }

    private fun setUpToolbar() {
        // Only the new-design activity's toolbar is adjusted; any other host is left unchanged.
        if (activity is MainActivityNewDesign) {
            val toolbar_container = requireActivity().findViewById<ConstraintLayout>(R.id.toolbar_container)
            toolbar_container.visibility = View.GONE

            val toolbar = requireActivity().findViewById<ConstraintLayout>(R.id.toolbar)
            toolbar.visibility = View.VISIBLE

            val bottomNavigationView = requireActivity().findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
            bottomNavigationView.visibility = View.GONE

            val back = requireActivity().findViewById<ImageView>(R.id.back)
            back.visibility = View.VISIBLE
            back.setOnClickListener {
                // Delegates to the activity's back handling instead of navigating directly.
                requireActivity().onBackPressed()
            }

            val back_title = requireActivity().findViewById<TextView>(R.id.back_title)
            back_title.visibility = View.GONE

            val title = requireActivity().findViewById<TextView>(R.id.title)
            title.visibility = View.VISIBLE
            title.text = getString(R.string.e_vignette)
        }
    }
}
