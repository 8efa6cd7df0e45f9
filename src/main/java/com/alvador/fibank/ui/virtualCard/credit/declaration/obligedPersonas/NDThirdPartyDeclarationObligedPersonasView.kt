/*
 * Lets the user edit the obligated-personas list held in the declaration model passed as the
 * "model" argument. onViewCreated wraps that model in a consents presenter, shows the list in a
 * one-column grid through an ObligedPersonasAdapter, and fills the header and message from the
 * text entry whose header is "ECONOMICALLY_DEPENDENT". The adapter calls back through
 * companion-object statics (recycler view, confirm button, context, activity and this fragment),
 * and their add and remove handlers change the model's list and then build a new adapter. Pressing
 * back asks for confirmation, and accepting it empties the list before the screen is popped.
 */
package com.alvador.fibank.ui.virtualCard.credit.declaration.obligedPersonas

import android.content.Context
import android.os.Bundle
import androidx.core.text.HtmlCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvador.fibank.R
import com.alvador.fibank.data.creditcards.TypDecCompanyPartner
import com.alvador.fibank.data.creditcards.TypObligatedPersonas
import com.alvador.fibank.ui.BackPressedListener
import com.alvador.fibank.ui.FibFragment
import com.alvador.fibank.ui.adaptersInstantCards.ItemRadioButtonAdapter
import com.alvador.fibank.ui.adaptersInstantCards.ObligedPersonasAdapter
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.virtualCard.credit.NDIVirtualCardConsentsContract
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitModel
import com.alvador.fibank.ui.virtualCard.credit.consent.NDVirtualCardConsentsPresenter

class NDThirdPartyDeclarationObligedPersonasView : FibFragment(),
    NDIVirtualCardConsentsContract.NDIVirtualCardConsentsView, BackPressedListener,
    ObligedPersonasAdapter.DetailTableAdapter {
    override fun getTitle(): String = getString(R.string.obligated_personas)

    /**
     * Always returns true, so the host treats back as handled; leaving happens only through the
     * accept callback of the dialog opened by shouldExitDeclaration.
     */
    override fun onBackPressed(): Boolean {
        hideSoftKeyboard()
        shouldExitDeclaration()
        return true
    }

    /**
     * Built in initView from the argument model; the info button, initAdapter and showInfoBtnText
     * all read the list and texts through presenter.model.
     */
    private lateinit var presenter: NDIVirtualCardConsentsContract.NDIVirtualCardConsentsPresenter
    private lateinit var model: NDVirtualCardAndChangeLimitModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.third_party_declaration_third_company_control, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a "model" argument the method returns here, so no presenter, adapter, button or
        // listener is set up.
        model = arguments?.getParcelable("model") ?: return

        initView(model)

        // Must be assigned before initAdapter, which sets the layout manager and adapter on this
        // view.
        optionsRecyclerView = requireView().findViewById(R.id.optionsTableRecyclerView)

        initAdapter()

        // Must be assigned before initData, because checkIfItIsValid ends in onValidationPassed,
        // which writes to btnConfirm.
        btnConfirm = requireView().findViewById(R.id.confirm_button)

        initData()

        // Confirm only pops the back stack; the entries were already edited in place in the
        // model's list.
        btnConfirm.setOnClickListener {
            hideSoftKeyboard()
            provideFragmentManager().popBackStack()
        }

        requireView().findViewById<LinearLayout>(R.id.header_layout).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.info_button).visibility = View.VISIBLE

        requireView().findViewById<ImageView>(R.id.info_button).setOnClickListener {
            hideSoftKeyboard()
            val fragment = NDThirdPartyDecInfoButtonView()
            val bundle = Bundle()
            bundle.putParcelable("model", presenter.model)
            fragment.arguments = bundle
            switchContentListener.switchContent(
                fragment,
                true,
                NDThirdPartyDecInfoButtonView::class.java.name
            )
        }
        // Set last, after initAdapter, so the companion add and remove handlers can only run once
        // onViewCreated has finished.
        fragmentActivity = requireActivity()
    }

    private fun initView(model: NDVirtualCardAndChangeLimitModel) {
        presenter = NDVirtualCardConsentsPresenter(model, this)
    }

    private fun initData() {
        showInfoBtnText("ECONOMICALLY_DEPENDENT")
        checkIfItIsValid()
    }


    /**
     * The dashboard opens from the dialog's callback, not straight away.
     */
    override fun onComplete(message: String) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            message,
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            {
                showDashboard()

            },
            false
        )
    }

    /**
     * The button is dimmed to half opacity and disabled when invalid, and fully opaque and enabled
     * when valid.
     */
    override fun onValidationPassed(isValid: Boolean) {
        btnConfirm.alpha = if (isValid) 1f else 0.5f
        btnConfirm.isEnabled = isValid
    }

    override fun provideFragmentManager(): FragmentManager = requireFragmentManager()

    override fun provideActivity(): FragmentActivity = requireActivity()

    /**
     * The error type is not used; every consent error shows the same terms-not-accepted message.
     */
    override fun onError(error: NDVirtualCardAndChangeLimitModel.ConsentsErrorType) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            getString(R.string.terms_not_accepted_message),
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            {}
        )
    }

    override fun onErrorFunction(message: String) {
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            message,
            ProgressDialogFragment.ProgressDialogType.UserMessage,
            {}
        )
    }

    /**
     * The confirm button is enabled only when the static ItemRadioButtonAdapter.chosen_option is
     * anything other than the empty string, and it is checked once while the view is set up.
     */
    private fun checkIfItIsValid() {
        if (ItemRadioButtonAdapter.chosen_option != "") {
            onValidationPassed(true)
        } else {
            onValidationPassed(false)
        }
    }

    /**
     * Uses the nullable fragmentManager with a safe call, so nothing is popped if it is null.
     */
    override fun onNext() {
        hideSoftKeyboard()
        (fragmentManager)?.popBackStack()
    }

    // Shared with the adapter, which calls back into the add/remove handlers below.
    companion object {
        /**
         * These statics belong to the class, not to an instance, so whichever fragment last ran
         * onViewCreated decides which views and context the handlers use.
         */
        lateinit var adapter: ObligedPersonasAdapter
        lateinit var btnConfirm: Button
        lateinit var detailTableAdapter: ObligedPersonasAdapter.DetailTableAdapter
        lateinit var optionsRecyclerView: RecyclerView
        lateinit var fragmentContext: Context
        lateinit var fragmentActivity: FragmentActivity

        /**
         * Each handler first changes the list and then builds a fresh adapter and layout manager
         * rather than updating the existing adapter.
         */
        fun clickRemoveButton(model: NDVirtualCardAndChangeLimitModel) {
            // The size check keeps at least one row: with 1 entry nothing is removed, and with 3
            // the last one is dropped, leaving 2.
            if (model.decLinkedEntities?.obligatedPersonas?.size!! > 1) {
                model.decLinkedEntities?.obligatedPersonas?.removeLast()
                adapter = ObligedPersonasAdapter(
                    fragmentContext,
                    detailTableAdapter,
                    model.decLinkedEntities?.obligatedPersonas,
                    model,
                    fragmentActivity
                )
                optionsRecyclerView.layoutManager = GridLayoutManager(fragmentContext, 1)
                optionsRecyclerView.adapter = adapter
                adapter.notifyDataSetChanged()
                model.decLinkedEntities?.obligatedPersonas?.let {
                    adapter.notifyItemInserted(it.lastIndex)
                }
            }
        }

        fun clickRemoveNotLastButton(model: NDVirtualCardAndChangeLimitModel, position: Int) {
            if (model.decLinkedEntities?.obligatedPersonas?.size!! > 1) {
                // MutableList.remove(element) removes the first element equal to the one at
                // position, which is the same element unless an equal entry comes earlier in the
                // list.
                model.decLinkedEntities?.obligatedPersonas?.remove(
                    (model.decLinkedEntities?.obligatedPersonas!!)[position]
                )
                adapter = ObligedPersonasAdapter(
                    fragmentContext,
                    detailTableAdapter,
                    model.decLinkedEntities?.obligatedPersonas,
                    model,
                    fragmentActivity
                )
                optionsRecyclerView.layoutManager = GridLayoutManager(fragmentContext, 1)
                optionsRecyclerView.adapter = adapter
                adapter.notifyDataSetChanged()
                model.decLinkedEntities?.obligatedPersonas?.let {
                    adapter.notifyItemInserted(it.lastIndex)
                }
            }
        }

        /**
         * Same dimming rule as the instance method, but it reaches the button through the static
         * reference so the adapter can call it.
         */
        fun onValidationPassed(isValid: Boolean) {
            btnConfirm.alpha = if (isValid) 1f else 0.5f
            btnConfirm.isEnabled = isValid
        }

        /**
         * Adding has no upper limit; a blank TypObligatedPersonas is appended, and the new adapter
         * shows it as the last row.
         */
        fun clickButtonAdd(model: NDVirtualCardAndChangeLimitModel) {
            TypDecCompanyPartner()
            model.decLinkedEntities?.obligatedPersonas?.add(TypObligatedPersonas())
            adapter = ObligedPersonasAdapter(
                fragmentContext,
                detailTableAdapter,
                model.decLinkedEntities?.obligatedPersonas,
                model,
                fragmentActivity
            )
            optionsRecyclerView.layoutManager = GridLayoutManager(fragmentContext, 1)
            optionsRecyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
            model.decLinkedEntities?.obligatedPersonas?.let {
                adapter.notifyItemInserted(it.lastIndex)
            }
        }
    }

    /**
     * Adds one blank entry only when the list exists and is empty, so the user always starts with
     * a row to fill in; a null list is left unchanged.
     */
    fun initAdapter() {
        var can = false
        if ((presenter.model.decLinkedEntities != null) &&
            (presenter.model.decLinkedEntities?.obligatedPersonas != null) &&
            (presenter.model.decLinkedEntities?.obligatedPersonas?.size!! == 0)
        ) {
            can = true
        }
        if (can) {
            presenter.model.decLinkedEntities?.obligatedPersonas?.add(TypObligatedPersonas())
        }
        // Stores the context and this fragment as the callback for the companion handlers, which
        // rebuild adapters from them.
        fragmentContext = requireContext()
        detailTableAdapter = this

        // If either context or activity is null, the non-null assertion throws here.
        adapter = context?.let {
            activity?.let { it1 ->
                ObligedPersonasAdapter(
                    it,
                    detailTableAdapter,
                    presenter.model.decLinkedEntities?.obligatedPersonas,
                    presenter.model,
                    it1
                )
            }
        }!!

        optionsRecyclerView.layoutManager = GridLayoutManager(context, 1)
        optionsRecyclerView.adapter = adapter
    }


    /**
     * Looks through the model's declaration texts for every entry whose header equals the
     * argument; if none matches, both text views keep their layout text.
     */
    private fun showInfoBtnText(header: String) {

        var can = false
        if (((presenter.model != null) &&
                    presenter.model.text != null) &&
            ((presenter.model!!.text?.typIccallOptDeclTbl != null) &&

                    (!presenter.model!!.text?.typIccallOptDeclTbl.isNullOrEmpty()))
        ) {
            can = true
        }
        if (can) {
            for (doc in presenter.model!!.text?.typIccallOptDeclTbl!!) {
                if (doc != null) {
                    if (doc.header == header) {
                        // Turns the list markup into line breaks with bullets
                        val textMessage = doc.text?.replace("</br>", "")
                            ?.replace("<br/>", "<br/>")
                            ?.replace("<li/>", "")
                            ?.replace("<li>", "<br/>\u2022 ")
                            ?.replace("<ul>", "")
                            ?.replace("<ul/>", "")

                        // This runs once per matching entry, so when several entries share the
                        // header the last one decides what is shown.
                        requireView().findViewById<TextView>(R.id.message_view).text =
                            textMessage?.let {
                                HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                            }
                        requireView().findViewById<TextView>(R.id.header_text).text =
                            doc.headerTranslate
                    }
                }
            }
        }
    }

    private fun shouldExitDeclaration() {
        // CancelAccept dialog: the first callback runs on accept and the second on cancel, which
        // only dismisses the dialog.
        ProgressDialogFragment.showLoadingProgress(
            fragmentManager,
            null,
            getString(R.string.exit_declaration_connectivity),
            ProgressDialogFragment.ProgressDialogType.CancelAccept,
            {
                // Replacing the list with an empty one drops all edits; the next initAdapter then
                // sees an empty list and adds a single blank entry.
                presenter.model.decLinkedEntities?.obligatedPersonas = ArrayList()
                parentFragmentManager.popBackStack()
            },
            {
                ProgressDialogFragment.dismissLoadingProgress(fragmentManager)
            },
            getString(R.string.cancel),
            false,
            true
        )
    }
}
