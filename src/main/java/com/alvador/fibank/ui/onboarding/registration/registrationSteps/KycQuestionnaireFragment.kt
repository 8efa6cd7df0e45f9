/*
 * Runs the KYC questionnaire step of onboarding, showing one questionnaire page at a time in a
 * QuestionnaireView and moving forward and back through the pages. The questionnaire is either
 * fetched over REST and opened at its first page, or taken from onBoardingModel and reopened at
 * the saved page index. The same model object is held in the questionnaireMainModel field, in
 * onBoardingModel and in OnBoardingUtils.onBoardingUser, and the answered page is written back
 * into its pages list before each validation. Answers are picked from a bottom sheet, and the
 * continue button changes colour depending on whether the page is answered.
 */
package com.alvador.fibank.ui.onboarding.registration.registrationSteps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.alvador.fibank.R
import com.alvador.fibank.rest.RestManager
import com.alvador.fibank.rest.exception.SpiceException
import com.alvador.fibank.rest.request.BaseRequestListener
import com.alvador.fibank.rest.request.ebank.GetKYCQuestionnaire
import com.alvador.fibank.ui.dlg.ProgressDialogFragment
import com.alvador.fibank.ui.onboarding.registration.OnBoardingRegistrationActivity
import com.alvador.fibank.ui.views.GroupedRecyclerViewAdapter
import com.alvador.fibank.ui.views.questionnare.bottomSheet.BottomSheetItemModel
import com.alvador.fibank.ui.views.questionnare.bottomSheet.FibBottomSheetDialog
import com.alvador.fibank.ui.views.questionnare.main.QuestionModel
import com.alvador.fibank.ui.views.questionnare.main.QuestionnaireMainModel
import com.alvador.fibank.ui.views.questionnare.main.QuestionnaireMainRecyclerViewAdapter
import com.alvador.fibank.ui.views.questionnare.main.QuestionnairePageModel
import com.alvador.fibank.ui.views.questionnare.main.QuestionnaireView
import com.alvador.fibank.util.KeyboardObserver

class KycQuestionnaireFragment : OnBoardingBaseFragment(), QuestionnaireMainRecyclerViewAdapter.QuestionnaireListener {

    /**
     * Stays null until a fetch succeeds or a saved model is restored, so the page lookups below
     * use safe calls; it is the same object stored in onBoardingModel.questionnaireMainModel.
     */
    private var questionnaireMainModel: QuestionnaireMainModel? = null
    private var keyboardObserver: KeyboardObserver? = null

    /**
     * Inner class, so the request callbacks can reach this fragment's initMainModel, getString and
     * fragmentManager.
     */
    inner class OnBoardingKYCQuestionnaireListener(activity: FragmentActivity?) : BaseRequestListener<QuestionnaireMainModel>(activity, null) {
        override fun onRequestSuccess(data: QuestionnaireMainModel) {
            super.onRequestSuccess(data)
            // A freshly fetched questionnaire always opens at index 0, the first page.
            initMainModel(data, 0)
        }

        override fun onRequestFailure(e: SpiceException?) {
            super.onRequestFailure(e)
            // After a failure the QuestionnaireView has no answerModel, so the continue button
            // does nothing and runValidations returns false.
            ProgressDialogFragment.showLoadingProgress(fragmentManager, getString(R.string.error), e?.message, ProgressDialogFragment.ProgressDialogType.UserMessage)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_kyc_questionnaire, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentStep = OnBoardingUtils.OnBoardingScreen.KYC_QUESTIONNAIRE

        if (onBoardingModel.questionnaireMainModel == null) {
            fetchData()
        } else {
            // Restores the model kept in onBoardingModel at its saved page index, falling back to
            // the first page when no index was stored.
            initMainModel(onBoardingModel.questionnaireMainModel!!, onBoardingModel.questionnairePageIndex ?: 0)
        }

        (requireActivity() as OnBoardingRegistrationActivity).apply {
            findViewById<View>(R.id.nav_bar_instance).findViewById<TextView>(R.id.header).text =
                getString(R.string.onb_additional_questions)
        }

        // This step is shown as step 4 of 6 in the progress indicator.
        requireView().findViewById<ProgressIndicatorView>(R.id.progress_bar_info).maxSteps = 6
        requireView().findViewById<ProgressIndicatorView>(R.id.progress_bar_info).currentStep = 4

        setupAdvanceButton()
        setupKeyboardObserver(view)

        // The callback is tied to viewLifecycleOwner, so it is dropped when this view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                hideSoftKeyboard()
                if (requireView().findViewById<QuestionnaireView>(R.id.questionnaireView).answerModel
                        ?.isFirstPage == "Y") {
                    // The callback is removed first, because it is still enabled and the
                    // activity's back press would otherwise be dispatched straight back into it
                    // instead of leaving the step.
                    this.remove()
                    requireActivity().onBackPressed()
                } else {
                    // Page numbers are 1-based, so subtracting 2 gives the index of the previous page
                    val previousPage =
                        (requireView().findViewById<QuestionnaireView>(R.id.questionnaireView).answerModel?.pageNumber
                            ?: 1) - 2
                    // From page 3, previousPage is 1, so pages[1] (page 2) is shown and 1 is saved
                    // as the page index for a later restore.
                    requireView().findViewById<QuestionnaireView>(R.id.questionnaireView)
                        .answerModel = questionnaireMainModel?.pages?.get(previousPage)
                    onBoardingModel.questionnairePageIndex = previousPage
                }
            }
        })

        // The button is enabled no matter what the answers are; onPageAnswered only changes its
        // colours, and an incomplete page is handled in the click listener by showing errors.
        requireView().findViewById<View>(R.id.bottom_button)
            .findViewById<AppCompatButton>(R.id.continue_button).isEnabled = true
    }

    /**
     * Offers the tapped question's options in a bottom sheet; the picked item's itemIndex is
     * paired with the tapped question's groupIndex, so the answer lands in that question's group.
     */
    override fun onAnswerClick(groupPosition: GroupedRecyclerViewAdapter.GroupPosition, answer: QuestionModel) {
        val bottomSheetDialogModel = QuestionModel.getBottomSheetOptions(getString(R.string.onb_answer), answer)

        val function =
            { bsdPos: GroupedRecyclerViewAdapter.GroupPosition, bsdItemModel: BottomSheetItemModel ->
                requireView().findViewById<QuestionnaireView>(R.id.questionnaireView).selectAnswer(
                    GroupedRecyclerViewAdapter.GroupPosition(groupPosition.groupIndex, bsdPos.itemIndex), bsdItemModel.text)
            }

        FibBottomSheetDialog(bottomSheetDialogModel, function).show(childFragmentManager, "QUEST_BOTTOM_DLG")

    }

    /**
     * Gives the button a blue background with white text when the page is answered and grey with
     * light grey text when it is not; clicks are handled the same either way.
     */
    override fun onPageAnswered(isAnswered: Boolean) {
        if (isAnswered) {
            requireView().findViewById<View>(R.id.bottom_button)
                .findViewById<AppCompatButton>(R.id.continue_button).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_primary_blue_rounded_8)
            requireView().findViewById<View>(R.id.bottom_button)
                .findViewById<AppCompatButton>(R.id.continue_button)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            requireView().findViewById<View>(R.id.bottom_button)
                .findViewById<AppCompatButton>(R.id.continue_button).background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_elegant_grey_rounded_8)
            requireView().findViewById<View>(R.id.bottom_button)
                .findViewById<AppCompatButton>(R.id.continue_button)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.light_gray))
        }
    }

//region Local Methods

    private fun fetchData() {
        // The progress dialog is shown before the request starts; success and failure are then
        // handled by OnBoardingKYCQuestionnaireListener.
        val listener = OnBoardingKYCQuestionnaireListener(activity)
        listener.showProgressDialog()
        RestManager.execute(GetKYCQuestionnaire(onBoardingModel.accessToken ?: "", "KYC"), listener)
    }

    private fun setupAdvanceButton() {
        requireView().findViewById<View>(R.id.bottom_button)
            .findViewById<AppCompatButton>(R.id.continue_button).setOnClickListener {
                // With no page shown (the fetch failed) there is nothing to collect or submit.
                if (requireView().findViewById<QuestionnaireView>(R.id.questionnaireView).answerModel == null) return@setOnClickListener
                // Collecting comes before validation, so typed answers are saved to the model and
                // onBoardingModel even when the page turns out to be invalid.
                collectData()
                hideSoftKeyboard()
                if (runValidations()) {
                    // Saves the current page's zero-based index; on the last page it stays,
                    // otherwise the index is overwritten below with the next page's index.
                    onBoardingModel.questionnairePageIndex =
                        requireView().findViewById<QuestionnaireView>(R.id.questionnaireView).answerModel
                            ?.pageNumber?.minus(1)
                    if (requireView().findViewById<QuestionnaireView>(R.id.questionnaireView)
                            .answerModel!!.isLastPage == "Y") {
                        // On the last page, the data is collected and validated once more before
                        // shouldUpdateSignUpData is called.
                        runValidationsAndAdvance()
                    } else {
                        // The 1-based pageNumber equals the index of the next page: from page 2
                        // (index 1), pages[2] is page 3 and 2 is saved as the index.
                        requireView().findViewById<QuestionnaireView>(R.id.questionnaireView)
                            .answerModel =
                                questionnaireMainModel?.pages?.get(
                                    requireView().findViewById<QuestionnaireView>(R.id.questionnaireView)
                                        .answerModel?.pageNumber ?: 0
                                )
                        onBoardingModel.questionnairePageIndex =
                            requireView().findViewById<QuestionnaireView>(R.id.questionnaireView).answerModel
                                ?.pageNumber?.minus(1)
                    }
                } else {
                    // An invalid page stays on screen and the view marks what is missing.
                    requireView().findViewById<QuestionnaireView>(R.id.questionnaireView)
                        .checkDataAndDisplayErrors()
                }
            }
    }

    private fun runValidationsAndAdvance() {
        collectData()
        if (!runValidations()) {
            return
        }

        shouldUpdateSignUpData()
    }

    private fun collectData() {
        val filledQuestionnaireMainModel =
            requireView().findViewById<QuestionnaireView>(R.id.questionnaireView).filledModel
        // The filled page replaces its entry at pageNumber - 1 (page 1 goes to index 0); nothing
        // is stored while the model is null.
        questionnaireMainModel?.pages?.set(filledQuestionnaireMainModel.pageNumber - 1, filledQuestionnaireMainModel)
        onBoardingModel.questionnaireMainModel = questionnaireMainModel
        OnBoardingUtils.onBoardingUser.questAnswers = questionnaireMainModel
    }

    private fun runValidations(): Boolean {
        val currentPage = requireView().findViewById<QuestionnaireView>(R.id.questionnaireView).answerModel
        if (currentPage != null) {
            // Only the page currently shown is validated, using
            // QuestionnairePageModel.validatePage.
            return QuestionnairePageModel.validatePage(currentPage)
        }
        // With no page shown there is nothing to submit, so validation fails.
        return false
    }

    /**
     * Needs the view to exist (requireView) and pageIndex to be within pages; it also registers
     * this fragment as the view's QuestionnaireListener so answer clicks and answered-state
     * changes reach it.
     */
    private fun initMainModel(questionnaireMainModel: QuestionnaireMainModel, pageIndex: Int) {
        this.questionnaireMainModel = questionnaireMainModel

        requireView().findViewById<QuestionnaireView>(R.id.questionnaireView).listenerQuestionnaireListener = this

        requireView().findViewById<QuestionnaireView>(R.id.questionnaireView)
            .answerModel = this.questionnaireMainModel!!.pages[pageIndex]

        // Keeps onBoardingModel in step, so that onViewCreated can reopen this model at this page
        // when the view is created again.
        onBoardingModel.questionnaireMainModel = questionnaireMainModel
        onBoardingModel.questionnairePageIndex = pageIndex
    }

    private fun setupKeyboardObserver(view: View) {
        setupUI(view)
        // The observer is kept in a field for the fragment's lifetime.
        keyboardObserver = KeyboardObserver(view)
        // The bottom button is hidden while the observer reports the keyboard as open and shown
        // again when it closes.
        keyboardObserver?.subscribe { if (it) requireView().findViewById<View>(R.id.bottom_button).visibility = View.GONE else requireView().findViewById<View>(R.id.bottom_button).visibility = View.VISIBLE }
    }

//endregion
}
