/*
 * Lists a user's bank documents in one of three modes chosen by the doc_type argument: pending
 * signature, processed, or payment history; when a file id argument is present it lists the rows
 * of one uploaded file instead. loadData starts the request, and its listener turns the reply into
 * rows through bindViewsWithData or bindViewsWithFileData. A tap switches on the document's type
 * code to a loader that fetches a preview and opens a matching summary screen. On the pending
 * screen a long press starts bulk mode, and signMultipleDocs signs the checked rows together after
 * fetching their charges.
 */
package com.alvador.fibank.ui.pmt.documents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.accounts.OpenAccPreview;
import com.alvador.fibank.data.bgLgPreview.BGLGPreview;
import com.alvador.fibank.data.debitcards.DebitCardPreview;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.nfc.UploadNfcData;
import com.alvador.fibank.data.p2p.P2PActivationPreviewResponse;
import com.alvador.fibank.data.picklist.SytyMwDigitalCardPreview;
import com.alvador.fibank.data.pmt.Enums;
import com.alvador.fibank.data.pmt.UploadPaymentData;
import com.alvador.fibank.data.query.CardAuthData;
import com.alvador.fibank.data.query.PmtDocument;
import com.alvador.fibank.data.query.custbal.BalCustAcc;
import com.alvador.fibank.data.query.custbal.BalCustMain;
import com.alvador.fibank.data.save.DocMulti;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.data.save.MessageStatusImpl;
import com.alvador.fibank.data.save.MigratedDocMulti;
import com.alvador.fibank.data.server.UploadPaymentDataServ;
import com.alvador.fibank.data.server.charges.ChargePickupWrp;
import com.alvador.fibank.data.server.creditcards.CorpCreditCardServ;
import com.alvador.fibank.data.server.debitcards.DebitCardPreviewServ;
import com.alvador.fibank.data.server.debitcards.DebitCardsFactory;
import com.alvador.fibank.data.server.query.DocumentQueryParamServ;
import com.alvador.fibank.data.server.query.QueryFactory;
import com.alvador.fibank.data.server.query.TypIbDocumentsServ;
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.BankPackagePreviewRequest;
import com.alvador.fibank.rest.request.ebank.CardActiveReviewSummaryRequest;
import com.alvador.fibank.rest.request.ebank.CardBlockReviewSummaryRequest;
import com.alvador.fibank.rest.request.ebank.CardRedirectionPreviewSummaryRequest;
import com.alvador.fibank.rest.request.ebank.CardSecurityReviewSummaryRequest;
import com.alvador.fibank.rest.request.ebank.CustBalRequest;
import com.alvador.fibank.rest.request.ebank.DebitCardPreviewRequest;
import com.alvador.fibank.rest.request.ebank.DocReviewSummaryRequest;
import com.alvador.fibank.rest.request.ebank.DocumentRequest;
import com.alvador.fibank.rest.request.ebank.GetAccOpenPreview;
import com.alvador.fibank.rest.request.ebank.GetBGLGReqPreview;
import com.alvador.fibank.rest.request.ebank.GetCorpCreditRequest;
import com.alvador.fibank.rest.request.ebank.GetPaymentObjectPreview;
import com.alvador.fibank.rest.request.ebank.GetPendingDocumentByFileId;
import com.alvador.fibank.rest.request.ebank.MultiChargesRequest;
import com.alvador.fibank.rest.request.ebank.MwDocInfoRequest;
import com.alvador.fibank.rest.request.ebank.PaymentTemplateRequestTrn;
import com.alvador.fibank.rest.request.ebank.compensatoryFees.GetCompensatoryFeesPreviewRequest;
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardForAllPreviewPreview;
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardPinPreview;
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardPinPreviewResponseModel;
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardPreview;
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardPreviewForAllResponseModel;
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardPreviewResponseModel;
import com.alvador.fibank.rest.request.ebank.installments.GetInstallInfo;
import com.alvador.fibank.rest.request.ebank.instantDebitCards.GetInstantDebitCardPreview;
import com.alvador.fibank.rest.request.ebank.instantDebitCards.GetInstantDebitCardPreviewResponseModel;
import com.alvador.fibank.rest.request.ebank.instantOverdraft.GetInstantOverdraftPreview;
import com.alvador.fibank.rest.request.ebank.onboarding.GetOnBoardingPreview;
import com.alvador.fibank.rest.request.ebank.onboarding.GetOnBoardingPreview.OnBoardingPreviewModel;
import com.alvador.fibank.rest.request.ebank.p2p.GetP2PActivationPreviewRequest;
import com.alvador.fibank.rest.request.ebank.vignettes.RoutePassPreviewSummaryRequest;
import com.alvador.fibank.rest.request.ebank.vignettes.VignettePreviewSummaryRequest;
import com.alvador.fibank.ui.BackPressedListener;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.UserMessage;
import com.alvador.fibank.ui.UserMessage.MessageType;
import com.alvador.fibank.ui.bankPackages.BankPackagePreviewFragment;
import com.alvador.fibank.ui.bankPackages.BankPackagePreviewModel;
import com.alvador.fibank.ui.bgLg.BgLgPreviewFragment;
import com.alvador.fibank.ui.cardActivation.cardRenewal.CardRedirectionPreviewSummaryFragment;
import com.alvador.fibank.ui.cardActivation.cardRenewal.CardRedirectionPreviewSummaryResponseModel;
import com.alvador.fibank.ui.cardActivation.summary.CardBlockReviewSummaryFragment;
import com.alvador.fibank.ui.cardActivation.summary.CardReviewSummaryFragment;
import com.alvador.fibank.ui.cardActivation.summary.CardReviewSummaryResponseModel;
import com.alvador.fibank.ui.cardsecurity.CardSecurityReviewResponseModel;
import com.alvador.fibank.ui.cashbranch.summary.CashDeskSummaryFragment;
import com.alvador.fibank.ui.cashbranch.summary.request.CashDeskSummaryRequest;
import com.alvador.fibank.ui.cashbranch.summary.response.CashDeskSummaryResponseModel;
import com.alvador.fibank.ui.debitCards.preview.DebitPreview;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment.ProgressDialogType;
import com.alvador.fibank.ui.docreview.CardSecurityReviewSummaryFragment;
import com.alvador.fibank.ui.docreview.DocReviewSummaryFragment;
import com.alvador.fibank.ui.docreview.DocReviewSummaryResponseModel;
import com.alvador.fibank.ui.installmentsCreditCard.InstallmentOrderedDocsPreview;
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign;
import com.alvador.fibank.ui.nfc.registration.NfcRegUtilities;
import com.alvador.fibank.ui.nfc.registration.NfcStep4SummaryFragment;
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.OnBoardingPreviewFragment;
import com.alvador.fibank.ui.open_close_account_deposit.close.CloseAccountDepositPreviewFragment;
import com.alvador.fibank.ui.orderedCorpCredit.CorpCreditCardOrderedDocsPreview;
import com.alvador.fibank.ui.p2p.preview.P2PActivationPreviewFragment;
import com.alvador.fibank.ui.pmt.PaymentPreviewModel;
import com.alvador.fibank.ui.pmt.PmtUtilities;
import com.alvador.fibank.ui.pmt.manual.step5.PmtStep5SummaryFragment;
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService;
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener;
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener;
import com.alvador.fibank.ui.products.compensatoryFees.CompensatoryFeesOrderedPreviewFragment;
import com.alvador.fibank.ui.products.compensatoryFees.models.CompensatoryFeesPreviewModel;
import com.alvador.fibank.ui.products.instantOverdraft.InstantOverdraftSummaryFragment;
import com.alvador.fibank.ui.products.vignettes.buyVignette.VignettePreviewSummaryFragment;
import com.alvador.fibank.ui.products.vignettes.models.RoutesStatusResponseModel;
import com.alvador.fibank.ui.products.vignettes.models.VignettePreviewSummaryResponseModel;
import com.alvador.fibank.ui.products.vignettes.routePasses.RoutePassPreviewSummaryFragment;
import com.alvador.fibank.ui.softwaretoken.registration.SoftTokenRegistrationFragment;
import com.alvador.fibank.ui.virtualCard.credit.summary.NDVirtualCardSummaryView;
import com.alvador.fibank.ui.virtualCard.credit.summary.VirtualCardSummaryView;
import com.alvador.fibank.ui.virtualCard.debit.summary.DebitCardApplicationSummaryView;
import com.alvador.fibank.ui.virtualCard.summary.InstantCardPinSummaryView;
import com.alvador.fibank.ui.widget.ListViewWithSearch;
import com.alvador.fibank.ui.widget.PVListPopupWindow;
import com.alvador.fibank.ui.widget.PeriodSelectorView;
import com.alvador.fibank.ui.widget.paginglv.PagingListView;
import com.alvador.fibank.util.FibUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The fragment is itself the period, click, long click, back press and authorization listener.
 * Each network call goes through RestManager with an inner BaseRequestListener subclass, whose
 * success callback opens the next screen, and fields carry state between these asynchronous steps.
 */
public class PmtDocmentsFragment extends FibFragment implements OnItemClickListener, PeriodSelectorView.OnPeriodSelectedListener, OnItemLongClickListener, BackPressedListener, OnDocAuthSuccessListener, OnDocAuthFailListener {

    /**
     * Type codes are compared case-insensitively against PmtDocument.getDocType(). A CR document
     * opens the NFC preview when tapped, and on the processed screen it is labelled with NFC
     * status wording.
     */
    public static final String DOCUMENTS_TYPE_NFC = "CR";
    public static final String DOCUMENTS_TYPE_IDC = "IDC";
    public static final String DOCUMENTS_TYPE_PAYMENT = "PY";
    /**
     * Argument key whose value (doc_history, doc_processed or doc_pending) selects the title, the
     * menu, the default period and whether the query asks for documents awaiting signature.
     */
    public static final String DOCUMENTS_TYPE_KEY = "doc_type";
    public static final String DOCUMENTS_TYPE_HISTORY = "doc_history";
    public static final String DOCUMENTS_TYPE_PROCESSED = "doc_processed";
    public static final String DOCUMENTS_TYPE_PENDING = "doc_pending";
    /**
     * File-payment type code. Like MP, a selection containing it can be signed only when it is the
     * only selected document, and it is signed without fetching charges.
     */
    public static final String DOCUMENTS_TYPE_FILE_PROCESSED = "FP";
    private static DocReviewSummaryResponseModel responseModel;
    public static final String DOCUMENTS_TYPE_CHANGE_PIN = "CHANGE_CARD_PIN";
    public static final String DOCUMENTS_TYPE_CARD_REDERICTION = "CARD_RED";
    /**
     * Bundle keys read by the bank package preview: the preview response goes under
     * BANK_PACKAGE_KEY and the tapped document under BANK_PACKAGE_PMT.
     */
    public static final String BANK_PACKAGE_KEY = "BANK_PACKAGE_KEY";
    public static final String BANK_PACKAGE_PMT = "BANK_PACKAGE_PMT";
    /**
     * Bundle keys for the file details screen; goToFileDetailsScreen fills all four from
     * fileDetails, the two account strings and the template reply.
     */
    public static final String FILE_DETAILS = "file_details";
    public static final String FILE_TRANSACTION_DETAILS = "file_transaction_details";
    public static final String TYPE_OF_ACCOUNT = "type_of_account";
    public static final String ACCOUNT_AMOUNT = "account_amount";
    /**
     * Both strings are filled by AccRequestListener from the account whose IBAN matches the tapped
     * file row's debit account, and are passed on to the file details screen.
     */
    private String typeOfAccount;
    private String accountAmount;
    /**
     * Full, sorted list from the last document request. Taps look documents up here by id, and
     * bulk signing indexes it by adapter position, so it stays whole even while the status filter
     * shows a subset.
     */
    private List<PmtDocument> documentList;
    /**
     * A fresh adapter replaces this one on every bind, so code that reads checked rows must go
     * through this field after binding rather than keep an earlier reference.
     */
    private PmtDocumentListAdapter listAdapter;
    /**
     * Rows of the file opened through sum_doc_last_user_choice, kept in server order and indexed
     * by itemPosition.
     */
    private List<TypIbDocumentsServ> fileDetails;
    private UploadNfcData nfcData;
    private PagingListView listView;
    private PVListPopupWindow popupWindow;
    private PeriodSelectorView periodView;
    private String docType;
    private String paymentType;
    /**
     * List position of the last tapped file row. In file mode the period header is removed, so
     * this position is also the index into fileDetails.
     */
    private int itemPosition;
    /**
     * Set only on the pending screen, where switchMenuToBulkMode uses it to show or hide the
     * sign-multiple action.
     */
    private Menu pendingDocumentsMenu;
    /**
     * Charges for the current bulk selection. Null means they have not been fetched yet;
     * signMultipleDocs resets it to null after each prompt, so the next signing attempt fetches
     * them again.
     */
    private ChargePickupWrp charges;
    /**
     * Three states: null before any charges reply, true after a failed or empty reply, false after
     * a usable one. signMultipleDocs clears it back to null once the prompt has been built.
     */
    private Boolean chargeRequestFailure;
    private String crAccount;
    private UploadPaymentData uploadPaymentData;

    /**
     * Ids of the currently selected documents, rebuilt on every signMultipleDocs pass and sent as
     * the body of the charges request in loadCharges.
     */
    private List<String> docsIds = new ArrayList<>();
    /**
     * True while rows can be checked on the pending list. Taps then toggle a row's check box
     * instead of opening its preview.
     */
    private boolean isInBulkMode = false;
    private DocAuthorizationService authService;
    /**
     * Static, so every instance shares it. loadData sets it to false for a file's rows and to true
     * for the normal query, and onItemClick reads it to choose what a tap does.
     */
    public static Boolean isNotFromFile = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Created before the arguments are read so that bindViews has an adapter to attach;
        // bindViewsWithData replaces it each time data arrives.
        listAdapter = new PmtDocumentListAdapter(getActivity());
        if (getArguments() != null) {
            docType = getArguments().getString(DOCUMENTS_TYPE_KEY);
            paymentType = getArguments().getString("payment_type");
        }

        // Only the processed and pending screens have an action menu; onCreateOptionsMenu inflates
        // the one that matches.
        if (docType != null && docType.equalsIgnoreCase(DOCUMENTS_TYPE_PROCESSED)) {
            setHasOptionsMenu(true);
        }

        if (docType != null && docType.equalsIgnoreCase(DOCUMENTS_TYPE_PENDING)) {
            setHasOptionsMenu(true);
        }

        // Despite its name, dTo is the start of the default period, counted back from the server
        // date. A server date D gives D minus one year to D on the pending screen, D minus one
        // month to D on the history screen, and D to D otherwise.
        Date dToday = ConfigBeans.getInstance().getSessionManager().getServerDate();
        Date dTo = dToday;

        if (DOCUMENTS_TYPE_PENDING.equalsIgnoreCase(docType)) {
            dTo = FibUtilities.getTimeOnYearAgo(dToday);
        } else if (DOCUMENTS_TYPE_HISTORY.equalsIgnoreCase(docType)) {
            dTo = FibUtilities.getTimeOneMonthAgo(dToday);
        }

        // Built here, before any view exists, because loadData in onStart reads its dates and
        // bindViews adds it as the list header.
        periodView = new PeriodSelectorView(getActivity(), dTo, dToday, 4);

        // Authorization helper for bulk signing. Its success listener shows the success message;
        // the message's button leaves bulk mode and reloads the period currently chosen.
        authService = new DocAuthorizationService(getFragmentManager(), getActivity(), "DOC_PEND");
        authService.setAuthSuccessListener(new OnDocAuthSuccessListener() {
            @Override
            public void onAuthorizationSuccess(MessageStatus response, String docReference) {

                String successMessage = getString(R.string.message_success);

                OnClickListener retryClickListener = new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        switchMenuToBulkMode(false);
                        loadData(periodView.getFromDate(), periodView.getToDate());
                    }
                };

                ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null,
                        successMessage, ProgressDialogType.UserMessage, retryClickListener, false, true);
            }
        });

        // Unlike loadData, this assumes the arguments bundle exists. A file id under
        // sum_doc_last_user_choice puts the screen in file mode, where the period selector is
        // hidden.
        String lastUserChoice = getArguments().containsKey("sum_doc_last_user_choice")
                ? getArguments().getString("sum_doc_last_user_choice") : null;

        if (lastUserChoice != null) {
            periodView.setVisibility(View.GONE);
        }

        // setAuthSuccessListener is called a second time here, now with the fragment itself, and
        // the fragment is also registered for failures; both of its callbacks lead to the
        // dashboard.
        authService.setAuthSuccessListener(this);
        authService.setAuthFailListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pmt_documents, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUpToolbar changes the toolbar only when the host is MainActivityNewDesign; other
        // hosts keep their own bar.
        setUpToolbar();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the period selector's state before the list is bound, and makes period changes
        // arrive in onPeriodSelected.
        periodView.onCreate(savedInstanceState, getChildFragmentManager());
        periodView.setPeriodSelectedListener(this);
        // bindViews needs both getView() and the period header, so it runs here rather than in
        // onCreate.
        bindViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the authorization service save its own state so a signing flow can survive
        // recreation of the fragment.
        authService.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        authService.onStart();
        // The menu stays hidden until a bind method has rows to act on. Data is reloaded on every
        // start, so coming back from a preview screen refreshes the list for the current period.
        setMenuVisibility(false);
        loadData(periodView.getFromDate(), periodView.getToDate());

    }

    @Override
    public void onStop() {
        // Hides the actions again while stopped; onStart keeps them hidden until the reload has
        // bound its rows.
        setMenuVisibility(false);
        periodView.onStop();
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (notMigratedToNewDesign())
            getActionBar().show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // The processed screen gets the filter action. The pending screen gets the sign-multiple
        // menu, whose action starts hidden until a long press enters bulk mode.
        if (docType != null && docType.equalsIgnoreCase(DOCUMENTS_TYPE_PROCESSED)) {
            inflater.inflate(R.menu.pmt_doc_list_actions, menu);
        }

        if (docType != null && docType.equalsIgnoreCase(DOCUMENTS_TYPE_PENDING)) {
            inflater.inflate(R.menu.pmt_doc_pending_actions, menu);
            // Must be stored before switchMenuToBulkMode runs, because that method returns at once
            // while this field is null.
            pendingDocumentsMenu = menu;
            switchMenuToBulkMode(false);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        hideSoftKeyboard();

        int itemId = item.getItemId();
        // The filter popup is anchored to the menu item's view, which openFilter looks up in the
        // activity.
        if (itemId == R.id.action_fitler) {
            openFilter(R.id.action_fitler);
            return true;
        } else if (itemId == R.id.action_sign_multiple) {
            // Does anything only on the pending screen, where signMultipleDocs reads the checked
            // rows.
            signMultipleDocs();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Null-safe form of docType, so the equalsIgnoreCase chains cannot throw; a missing argument
     * behaves like an unknown mode.
     */
    private String getDocType() {
        return docType == null ? "" : docType;
    }

    /**
     * Builds popup choices from the process statuses of the loaded documents. Picking one rebinds
     * the list with only the matching documents, while documentList itself is left whole. A null
     * list of choices means no popup is shown.
     */
    protected void openFilter(int pickerId) {

        View parent = getActivity().findViewById(pickerId);
        List<KeyValuePairImpl> pairs = PmtDocument.getProcessStatusList(documentList, getResources());

        if (pairs == null) {
            return;
        }

        android.widget.AdapterView.OnItemClickListener clickListener = new android.widget.AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                KeyValuePairImpl key = (KeyValuePairImpl) adapter.getItemAtPosition(position);
                updateListAdapter(key.getKey());

            }
        };

        PVListPopupWindow.showPopupWindow(getActivity(), pairs, parent, clickListener);
    }

    /**
     * Filters the full list every time, so choosing a second status replaces the first filter
     * rather than narrowing it further.
     */
    private void updateListAdapter(String filter) {
        List<PmtDocument> filteredDocuments = PmtDocument.getFilteredDocumentList(documentList, filter);
        bindViewsWithData(filteredDocuments);
    }

    /**
     * Wires the paging list inside the search wrapper: single choice, the shared adapter, the
     * period header and both click listeners. In file mode the search box and the header are
     * removed, which keeps list positions equal to fileDetails indexes.
     */
    protected void bindViews() {

        View v = getView();

        hideSoftKeyboard();
        ListViewWithSearch listViewWithSearch = (ListViewWithSearch) v.findViewById(R.id.ben_list_serch);

        String lastUserChoice = getArguments().containsKey("sum_doc_last_user_choice")
                ? getArguments().getString("sum_doc_last_user_choice") : null;

        if (lastUserChoice != null) {
            listViewWithSearch.showSearchView(false);
        }

        listView = (PagingListView) listViewWithSearch.getListView();

        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(listAdapter);

        // Only the pending screen has its own empty text; the processed and history screens share
        // the processed text.
        String emptyText = getDocType().equalsIgnoreCase(DOCUMENTS_TYPE_PENDING)
                ? getString(R.string.pmt_documents_pending_no_data)
                : getString(R.string.pmt_documents_processed_no_data);
        listView.setEmptyText(emptyText);
        // With the header added, position 0 is the period selector and document rows start at
        // position 1; onItemLongClick subtracts one for that reason.
        listView.addHeaderView(periodView);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        if (lastUserChoice != null) {
            listView.removeHeaderView(periodView);
        }

        // The list never asks for further pages. loadData sets the flag to true only while a
        // request is running, and the bind paths set it back to false.
        listView.setHasMoreItems(false);

    }

    /**
     * Clears the rows at once so old data is not shown while the reply is pending. With a file id
     * in the arguments it requests that file's documents; otherwise it runs the document query for
     * the given range. The static isNotFromFile records which path was taken, for onItemClick.
     */
    private void loadData(Date fromDate, Date toDate) {
        listAdapter.clear();
        listAdapter.notifyDataSetChanged();
        listView.setHasMoreItems(true);

        // Here a missing arguments bundle is tolerated and leads to the normal query path.
        String lastUserChoice = getArguments() != null && getArguments().containsKey("sum_doc_last_user_choice")
                ? getArguments().getString("sum_doc_last_user_choice") : null;

        if (lastUserChoice != null) {
            isNotFromFile = false;
            GetPendingDocumentRequestListener listener = new GetPendingDocumentRequestListener();
            RestManager.execute(new GetPendingDocumentByFileId(lastUserChoice), listener);

        } else {

            isNotFromFile = true;
            DocumentRequest request = new DocumentRequest(buildQueryParams(fromDate, toDate));
            RestManager.execute(request, new DocumentRequestListener());

        }
    }

    private DocumentQueryParamServ buildQueryParams(Date fromDate, Date toDate) {
        // Only the pending screen asks for documents awaiting signature. The processed and history
        // screens both send false and differ only in later filtering and labels. paymentType is
        // passed through unchanged and may be null.
        boolean isDocForSignatureScreen = docType != null && docType.equalsIgnoreCase(DOCUMENTS_TYPE_PENDING);
        return new DocumentQueryParamServ(fromDate, toDate, isDocForSignatureScreen, paymentType);
    }

    /**
     * Turns documents into list rows whose labels depend on the screen and the document type. On
     * the processed screen the description comes from status text. For several request types the
     * user id is copied into the account or name field that the row displays.
     */
    private void bindViewsWithData(List<PmtDocument> documents) {

        // Even with no data the adapter is replaced, so any earlier rows disappear from the list.
        if (documents == null) {
            synchronized (listAdapter) {
                listAdapter = new PmtDocumentListAdapter(getActivity());
                listView.setAdapter(listAdapter);
                listAdapter.clear();
                listAdapter.notifyDataSetChanged();
            }
            return;
        }

        List<PmtDocumentListItem> itemsList = new ArrayList<>(documents.size());

        for (PmtDocument doc : documents) {
            // Null entries are skipped, so the adapter can hold fewer rows than documentList.
            if (doc == null) {
                continue;
            }

            String description = null;
            // Remarks are the default second line; the branches below replace them for particular
            // types.
            String statusDescription = doc.getRemarks();

            if (docType != null && docType.equalsIgnoreCase(DOCUMENTS_TYPE_PROCESSED)) {
                // For NFC requests, a closed (CL) document shows the server's status text. Other
                // statuses go through getStatusDesc: WP gives the nfc_status_SG text, UP gives
                // nfc_status_UP, and anything else gives an empty label. The document type
                // description replaces the remarks.
                if (doc.getDocType().equalsIgnoreCase("CR")) {
                    description = doc.getProcessStatus().equals("CL") ? doc.getStatusDesc() : getStatusDesc(doc.getProcessStatus());
                    statusDescription = doc.getDocTypeDesc();

                } else if ("ST_REQ".equalsIgnoreCase(doc.getDocType())) {
                    description = doc.getStatusDesc();
                    statusDescription = getString(R.string.software_token_doc_order_title);
                    doc.setDrAcc(doc.getIbUserId());
                } else if ("DB_CARD_REQ".equalsIgnoreCase(doc.getDocType())) {
                    description = doc.getStatusDesc();
                    statusDescription = getString(R.string.debit_card_req);
                    doc.setDrAcc(doc.getIbUserId());
                } else {
                    description = doc.getStatusDesc();
                }
            }

            // Document-review rows show the bank name as the account and the upload type as the
            // second line, on any screen.
            if ("RS_DOC".equalsIgnoreCase(doc.getDocType()) || "RS_DOC_BPM".equalsIgnoreCase(doc.getDocType())) {
                doc.setDrAcc(getString(R.string.bank_name));
                statusDescription = doc.getUploadTypeDesc();
                description = doc.getStatusDesc();
            }

            // These request types, on any screen, show the status text and put the user id in
            // place of the beneficiary name.
            if ("CREDITS_REQ_IOD".equalsIgnoreCase(doc.getDocType())) {
                description = doc.getStatusDesc();
                doc.setCrName(doc.getIbUserId());
            }
            if ("IDC".equalsIgnoreCase(doc.getDocType())) {
                description = doc.getStatusDesc();
                doc.setCrName(doc.getIbUserId());
            }
            if ("CARD_RED".equalsIgnoreCase(doc.getDocType())) {
                description = doc.getStatusDesc();
                doc.setCrName(doc.getIbUserId());
            }
            if ("CHANGE_CARD_PIN".equalsIgnoreCase(doc.getDocType())) {
                description = doc.getStatusDesc();
                doc.setCrName(doc.getIbUserId());
            }

            // Card activation, block and unblock get the same treatment on every screen; the
            // docType check only rules out a missing mode argument.
            if (docType != null && ("CARD_ACTIVE".equalsIgnoreCase(doc.getDocType())
                    || "CARD_BLOCK".equalsIgnoreCase(doc.getDocType())
                    || "CARD_UNBLOCK".equalsIgnoreCase(doc.getDocType()))) {
                statusDescription = doc.getUploadTypeDesc();
                description = doc.getStatusDesc();
                doc.setCrName(doc.getIbUserId());
            }

            // The first argument is the row id that onItemClick matches back against documentList
            // to find the tapped document.
            PmtDocumentListItem item = new PmtDocumentListItem(doc.getDocId(), doc.getStatusDate(), statusDescription, doc.getCrAmt(), doc.getCrCcy(), doc.getCrName(), doc.getCrAcc(), description, doc.getProcessStatus(), doc.getDocId(), doc.getErrDesc(), doc.getErrCode(), doc.getScreenName());
            itemsList.add(item);
        }

        // A new adapter is created for every bind, so reloading or filtering always starts from
        // unchecked rows, and the listAdapter field now points at it.
        synchronized (listAdapter) {
            listAdapter = new PmtDocumentListAdapter(getActivity());
            listView.setAdapter(listAdapter);
            listAdapter.clear();
            listAdapter.addAll(itemsList);
            listAdapter.notifyDataSetChanged();
        }
        // Rows now exist, so the action menu can be shown.
        setMenuVisibility(true);
    }

    /**
     * Three behaviours. In file mode, account balances are loaded before the tapped row opens. In
     * normal mode, the tapped document's preview opens. In bulk mode, the row's check box is
     * toggled.
     */
    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int pos, long id) {

        if(isNotFromFile) {
            // getItemAtPosition already accounts for the period header, so no offset is needed
            // here.
            PmtDocumentListItem selected = (PmtDocumentListItem) adapter.getItemAtPosition(pos);

            hideSoftKeyboard();

            if (!isInBulkMode) {

                // Matches on document id, ignoring case, and stops at the first hit; if no
                // document matches, the tap does nothing.
                for (PmtDocument doc : documentList) {
                    if (doc == null) {
                        continue;
                    }
                    if (doc.getDocId().equalsIgnoreCase(selected.getId())) {

                        // Each branch only starts a request; the preview screen opens from that
                        // request's listener once the reply arrives.
                        if (doc.getDocType().equalsIgnoreCase(DOCUMENTS_TYPE_NFC)) {
                            loadNfcUploadData(doc);
                        } else if (doc.getDocType().equalsIgnoreCase("ST_REQ")) {
                            switchSoftTokenRegisterScreen(doc);
                            // Go to the next steps of software token registration
                        } else if (doc.getDocType().equalsIgnoreCase("DB_CARD_REQ")) {
                            loadDebitUploadData(doc);
                            // Go to Debit card upload steps
                        } else if (doc.getDocType().equalsIgnoreCase("BRN_TRN")) {
                            loadCashDeskSummaryScreen(doc);
                        } else if (doc.getDocType().equalsIgnoreCase("RS_DOC") || doc.getDocType().equalsIgnoreCase("RS_DOC_BPM")) {
                            loadDocReviewSummaryScreen(doc);
                        } else if (doc.getDocType().equalsIgnoreCase("DIGITOLL_ROUTE_PASS")) {
                            loadRoutePassSummaryScreen(doc);
                        } else if (doc.getDocType().equalsIgnoreCase("CARD_ACTIVE")) {
                            loadCardActiveReviewSummaryScreen(doc);
                        } else if (doc.getDocType().equalsIgnoreCase("CARD_BLOCK")) {
                            loadCardBlockReviewSummaryScreen(doc);
                        } else if (doc.getDocType().equalsIgnoreCase("ACS")) {
                            load3DCardSecuritySummaryScreen(doc);
                        } else if (doc.getDocType().equalsIgnoreCase("DIGITOLL")) {
                            loadVignetteSummaryScreen(doc);
                        } else if (doc.getDocType().equalsIgnoreCase("ICC")) {
                            loadVirtualCardSummaryScreen(doc);
                        } else if (doc.getDocType().equalsIgnoreCase("CARD_RED")) {
                            loadCardRedirectionSummaryScreen(doc);
                        } else if (doc.getDocType().equalsIgnoreCase("CHANGE_CARD_PIN")) {
                            loadInstantCardPinSummaryScreen(doc);
                        } else if (doc.getDocType().equalsIgnoreCase("IDC")) {
                            loadInstantDebitCardSummaryScreen(doc);
                        } else if ("BANK_PKG".equalsIgnoreCase(doc.getDocType())) {
                            loadBankPackageSummaryScreen(doc);
                        } else if (doc.getDocType().equalsIgnoreCase("ST")) {
                            loadOpenAccDepositPreview(doc);
                        } else if (doc.getDocType().equalsIgnoreCase("CREDITS_REQ_IOD")) {
                            loadInstantOverdraftSummaryScreen(doc);
                        } else if (doc.getDocType().equalsIgnoreCase("ICCA")) {
                            loadInstallmentScreen(doc);
                        } else if (doc.getDocType().equalsIgnoreCase("CORP_CARD_REQ")) {
                            loadCorpCreditCardScreen(doc);
                        } else if (doc.getDocType().equalsIgnoreCase("P2P_REG")) {
                            loadP2PActivationSummaryScreen(doc);
                        } else if (doc.getDocType().equalsIgnoreCase("BG_LC_REQUEST")) {
                            loadBGLGPreview(doc);
                        } else if (doc.getDocType().equalsIgnoreCase("DIGITOLL_DELICT")) {
                            loadCompensatoryFeesPreview(doc);
                        } else if (doc.getDocType().equalsIgnoreCase("ICCALL")) {
                            loadVirtualCardForAllSummaryScreen(doc);
                        } else if (doc.getDocType().equalsIgnoreCase("EID_CUST")) {
                            loadOnBoardingPreview(doc);
                        } else {
                            // Any other type, including ordinary payments, loads the payment
                            // template and then the payment preview; see TemplateRequestListener.
                            loadPmtUploadData(doc);
                        }
                        return;
                    }
                }
            } else {
                // Bulk documents signing logic
                selected.setChecked(!selected.isChecked());
                // The list is redrawn before the scan, so the toggled check box is shown even when
                // this tap ends bulk mode.
                listAdapter.notifyDataSetChanged();

                // Unchecking the last checked row ends bulk mode and hides the sign action.
                boolean isListEmpty = true;

                for (int i = 0; i < listAdapter.getCount(); i++) {
                    PmtDocumentListItem item = (PmtDocumentListItem) listAdapter.getItem(i);
                    if (item != null && item.isChecked()) {
                        isListEmpty = false;
                        break;
                    }
                }

                if (isListEmpty) {
                    switchMenuToBulkMode(false);
                }
            }
        }else {
            // AccRequestListener and goToFileDetailsScreen read this later. The balances are
            // needed so the file details screen can show the debit account's available amount.
            itemPosition = pos;
            AccRequestListener registrationRequestListener = new AccRequestListener(getActivity(), null);
            registrationRequestListener.showProgressDialog();
            // Asks for the customer's account balances using the Transaction statement type.
            CustBalRequest request = new CustBalRequest(new CustBalQueryParamsServ(CustBalQueryParamsServ.StmtType.Transaction));
            RestManager.execute(request, registrationRequestListener);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        // Only the pending screen has a bulk mode; on the other screens the long press is consumed
        // and nothing else changes. Returning true stops the same press from also reaching
        // onItemClick.
        isInBulkMode = docType != null && docType.equalsIgnoreCase(DOCUMENTS_TYPE_PENDING) ? true : false;

        switchMenuToBulkMode(isInBulkMode);

        hideSoftKeyboard();

        if (isInBulkMode) {

            // The adapter index is the list position minus one, because the period header occupies
            // position 0.
            PmtDocumentListItem selected = (PmtDocumentListItem) listAdapter.getItem(position - 1);

            if (selected != null) {
                selected.setChecked(true);
                listAdapter.notifyDataSetChanged();
            }
        }

        return true;
    }

    /**
     * Passes the whole document so the registration screen can continue from it.
     */
    private void switchSoftTokenRegisterScreen(PmtDocument doc) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("doc_ref_no_key", doc);
        hideSoftKeyboard();
        SoftTokenRegistrationFragment softTokenFragment = new SoftTokenRegistrationFragment();
        softTokenFragment.setArguments(bundle);
        getSwitchContentListener().switchContent(softTokenFragment, true, getClass().getName());
    }

    /**
     * The listener keeps the document, so openBankPackageSummaryScreen gets both the preview and
     * the document.
     */
    private void loadBankPackageSummaryScreen(PmtDocument pmtDocument) {

        GetBanckPackagePreviewListener requestListener = new GetBanckPackagePreviewListener(pmtDocument);
        requestListener.showProgressDialog(false);

        RestManager.execute(new BankPackagePreviewRequest(pmtDocument.getDocId()), requestListener);
    }

    /**
     * This listener does not keep the document, so only the preview response reaches the summary
     * screen.
     */
    private void loadVirtualCardSummaryScreen(PmtDocument pmtDocument) {

        GetInstantCardPreviewListener requestListener = new GetInstantCardPreviewListener();
        requestListener.showProgressDialog(false);

        RestManager.execute(new GetInstantCardPreview(pmtDocument.getDocId()), requestListener);
    }

    /**
     * ICCALL documents use the for-all preview; unlike ICC, the document travels along with the
     * response.
     */
    private void loadVirtualCardForAllSummaryScreen(PmtDocument pmtDocument) {

        GetInstantCardPreviewForAllListener requestListener = new GetInstantCardPreviewForAllListener(pmtDocument);
        requestListener.showProgressDialog(false);

        RestManager.execute(new GetInstantCardForAllPreviewPreview(pmtDocument.getDocId()), requestListener);
    }

    /**
     * The preview response goes both to the constructor and into the bundle under
     * BANK_PACKAGE_KEY, with the document under BANK_PACKAGE_PMT.
     */
    private void openBankPackageSummaryScreen(BankPackagePreviewModel resp, PmtDocument pmtDocument) {

        Bundle bundle = new Bundle();
        bundle.putParcelable(BANK_PACKAGE_PMT, pmtDocument);
        bundle.putParcelable(BANK_PACKAGE_KEY, resp);
        BankPackagePreviewFragment bankPackagePreviewFragment = new BankPackagePreviewFragment(resp);
        bankPackagePreviewFragment.setArguments(bundle);
        getSwitchContentListener().switchContent(bankPackagePreviewFragment, true, getClass().getName());
    }

    /**
     * Puts the preview response, not the document, under the pmt_doc key.
     */
    private void openVirtualCardSummaryScreen(GetInstantCardPreviewResponseModel resp) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("pmt_doc", resp);
        VirtualCardSummaryView virtualCardFragment = new VirtualCardSummaryView();
        virtualCardFragment.setArguments(bundle);
        getSwitchContentListener().switchContent(virtualCardFragment, true, getClass().getName());
    }

    /**
     * The response and the document go under separate keys, iccall_summary_response_model and
     * pmt_doc.
     */
    private void openVirtualCardForAllSummaryScreen(GetInstantCardPreviewForAllResponseModel resp, PmtDocument pmtDocument) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("iccall_summary_response_model", resp);
        bundle.putParcelable("pmt_doc", pmtDocument);

        NDVirtualCardSummaryView virtualCardFragment = new NDVirtualCardSummaryView();
        virtualCardFragment.setArguments(bundle);
        getSwitchContentListener().switchContent(virtualCardFragment, true, getClass().getName());
    }

    /**
     * PIN change previews are fetched by document id; as with ICC, only the response reaches the
     * screen.
     */
    private void loadInstantCardPinSummaryScreen(PmtDocument pmtDocument) {

        GetInstantCardPinPreviewListener requestListener = new GetInstantCardPinPreviewListener();
        requestListener.showProgressDialog(false);

        RestManager.execute(new GetInstantCardPinPreview(pmtDocument.getDocId()), requestListener);
    }

    /**
     * Instant overdraft previews likewise pass only the response on.
     */
    private void loadInstantOverdraftSummaryScreen(PmtDocument pmtDocument) {

        GetInstantOverdraftPreviewListener requestListener = new GetInstantOverdraftPreviewListener();
        requestListener.showProgressDialog(false);

        RestManager.execute(new GetInstantOverdraftPreview(pmtDocument.getDocId()), requestListener);
    }

    /**
     * The P2P listener keeps the document, which goes to the preview under p2p_activation_doc_key.
     */
    private void loadP2PActivationSummaryScreen(PmtDocument pmtDocument) {
        GetP2PActivationPreviewListener requestListener = new GetP2PActivationPreviewListener(pmtDocument);
        requestListener.showProgressDialog(false);

        RestManager.execute(new GetP2PActivationPreviewRequest(pmtDocument.getDocId()), requestListener);
    }

    /**
     * The PIN preview response is passed under the pmt_doc key.
     */
    private void openInstantCardPinSummaryScreen(GetInstantCardPinPreviewResponseModel resp) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("pmt_doc", resp);
        InstantCardPinSummaryView instantCardPinSummaryFragment = new InstantCardPinSummaryView();
        instantCardPinSummaryFragment.setArguments(bundle);
        getSwitchContentListener().switchContent(instantCardPinSummaryFragment, true, getClass().getName());
    }

    /**
     * The overdraft response is also passed under pmt_doc.
     */
    private void openInstantOverdraftSummaryScreen(GetInstantOverdraftPreview.GetInstantOverdraftResponce response) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("pmt_doc", response);
        InstantOverdraftSummaryFragment instantOverdraftSummaryFragment = new InstantOverdraftSummaryFragment();
        instantOverdraftSummaryFragment.setArguments(bundle);
        getSwitchContentListener().switchContent(instantOverdraftSummaryFragment, true, getClass().getName());
    }

    /**
     * NFC documents load a digital card preview; MwDocRequestListener turns the reply into the NFC
     * summary screen.
     */
    private void loadNfcUploadData(PmtDocument doc) {

        MwDocRequestListener listener = new MwDocRequestListener();
        listener.showProgressDialog(false);
        RestManager.execute(new MwDocInfoRequest(doc.getDocId()), listener);
    }

    /**
     * Debit card requests go through DebitCardsFactory, which turns the reply into a
     * DebitCardPreview before the preview opens.
     */
    private void loadDebitUploadData(PmtDocument doc) {

        DebitDocRequestListener listener = new DebitDocRequestListener();
        listener.showProgressDialog(false);
        RestManager.execute(new DebitCardPreviewRequest(doc.getDocId()), listener);
    }

    /**
     * First step of the generic payment path: fetch the template by document id.
     * TemplateRequestListener stores it in uploadPaymentData and calls loadPaymentObjectPreview.
     */
    private void loadPmtUploadData(PmtDocument doc) {
        TemplateRequestListener listener = new TemplateRequestListener(doc);
        listener.showProgressDialog();
        PaymentTemplateRequestTrn request = new PaymentTemplateRequestTrn(doc.getDocId());
        RestManager.execute(request, listener);
    }

    /**
     * Brach cash desk documents (BRN_TRN). As with the loaders below, the listener keeps the
     * document and hands it, with the response, to the matching switchTo method.
     */
    private void loadCashDeskSummaryScreen(PmtDocument doc) {
        CashDeskSummaryListener requestListener = new CashDeskSummaryListener(doc);
        requestListener.showProgressDialog();
        RestManager.execute(new CashDeskSummaryRequest(doc.getDocId()), requestListener);
    }

    /**
     * RS_DOC and RS_DOC_BPM documents share this review request.
     */
    private void loadDocReviewSummaryScreen(PmtDocument doc) {
        DocReviewSummaryListener requestListener = new DocReviewSummaryListener(doc);
        requestListener.showProgressDialog();
        RestManager.execute(new DocReviewSummaryRequest(doc.getDocId()), requestListener);
    }

    /**
     * Card activation and card block use separate requests, but both answer with a
     * CardReviewSummaryResponseModel.
     */
    private void loadCardActiveReviewSummaryScreen(PmtDocument doc) {
        CardActiveReviewSummaryListener requestListener = new CardActiveReviewSummaryListener(doc);
        requestListener.showProgressDialog();
        RestManager.execute(new CardActiveReviewSummaryRequest(doc.getDocId()), requestListener);
    }

    private void loadCardBlockReviewSummaryScreen(PmtDocument doc) {
        CardBlockReviewSummaryListener requestListener = new CardBlockReviewSummaryListener(doc);
        requestListener.showProgressDialog();
        RestManager.execute(new CardBlockReviewSummaryRequest(doc.getDocId()), requestListener);
    }

    /**
     * ACS documents open the card security review.
     */
    private void load3DCardSecuritySummaryScreen(PmtDocument doc) {
        CardSecurityReviewSummaryListener requestListener = new CardSecurityReviewSummaryListener(doc);
        requestListener.showProgressDialog();
        RestManager.execute(new CardSecurityReviewSummaryRequest(doc.getDocId()), requestListener);
    }

    /**
     * DIGITOLL documents load the vignette preview; DIGITOLL_ROUTE_PASS uses the route pass
     * request below.
     */
    private void loadVignetteSummaryScreen(PmtDocument doc) {
        VignettePreviewSummaryListener requestListener = new VignettePreviewSummaryListener(doc);
        requestListener.showProgressDialog();
        RestManager.execute(new VignettePreviewSummaryRequest(doc.getDocId()), requestListener);
    }

    private void loadRoutePassSummaryScreen(PmtDocument doc) {
        RoutePassPreviewSummaryListener requestListener = new RoutePassPreviewSummaryListener(doc);
        requestListener.showProgressDialog();
        RestManager.execute(new RoutePassPreviewSummaryRequest(doc.getDocId()), requestListener);
    }

    /**
     * CARD_RED documents load the card redirection preview.
     */
    private void loadCardRedirectionSummaryScreen(PmtDocument doc) {
        CardRedirectionPreviewSummaryListener requestListener = new CardRedirectionPreviewSummaryListener(doc);
        requestListener.showProgressDialog();
        RestManager.execute(new CardRedirectionPreviewSummaryRequest(doc.getDocId()), requestListener);
    }

    /**
     * IDC documents load the instant debit card preview; only the response is passed on.
     */
    private void loadInstantDebitCardSummaryScreen(PmtDocument pmtDocument) {

        GetInstantDebitCardPreviewListener requestListener = new GetInstantDebitCardPreviewListener();
        requestListener.showProgressDialog(false);

        RestManager.execute(new GetInstantDebitCardPreview(pmtDocument.getDocId()), requestListener);
    }

    /**
     * Clears the static isPreview flag on DebitCardApplicationSummaryView before the screen opens,
     * so it runs in its non-preview mode.
     */
    private void openInstantDebitCardSummaryScreen(GetInstantDebitCardPreviewResponseModel resp) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("pmt_doc", resp);
        DebitCardApplicationSummaryView debitCardApplicationSummaryFragment = new DebitCardApplicationSummaryView();
        DebitCardApplicationSummaryView.isPreview = false;
        debitCardApplicationSummaryFragment.setArguments(bundle);
        getSwitchContentListener().switchContent(debitCardApplicationSummaryFragment, true, getClass().getName());
    }

    /**
     * ST documents load the account opening preview, which opens in
     * CloseAccountDepositPreviewFragment.
     */
    private void loadOpenAccDepositPreview(PmtDocument doc) {
        OpenAccPreviewListener listener = new OpenAccPreviewListener(doc);
        listener.showProgressDialog();
        GetAccOpenPreview request = new GetAccOpenPreview(doc.getDocId());
        RestManager.execute(request, listener);
    }

    /**
     * ICCA documents fetch installment data as CardAuthData for the installment preview.
     */
    private void loadInstallmentScreen(PmtDocument doc) {
        StatusListener listener = new StatusListener(doc);
        listener.showProgressDialog(false);
        GetInstallInfo request = new GetInstallInfo(doc.getDocId());
        RestManager.execute(request, listener);
    }

    /**
     * CORP_CARD_REQ documents fetch the corporate credit card data.
     */
    private void loadCorpCreditCardScreen(PmtDocument doc) {

        CorpCreditCardPrevListener listener = new CorpCreditCardPrevListener(doc);
        listener.showProgressDialog(false);
        GetCorpCreditRequest request = new GetCorpCreditRequest(doc.getDocId());
        RestManager.execute(request, listener);
    }

    /**
     * BG_LC_REQUEST documents load the BG/LG preview.
     */
    private void loadBGLGPreview(PmtDocument doc) {
        BGLGListener requestListener = new BGLGListener(doc);
        requestListener.showProgressDialog(false);

        GetBGLGReqPreview requestBGLGReqPrev = new GetBGLGReqPreview(doc.getDocId());
        RestManager.execute(requestBGLGReqPrev, requestListener);
    }

    /**
     * DIGITOLL_DELICT documents load the compensatory fees preview.
     */
    private void loadCompensatoryFeesPreview(PmtDocument doc) {
        CompensatoryFeesPreviewListener requestListener = new CompensatoryFeesPreviewListener(doc);
        requestListener.showProgressDialog();

        GetCompensatoryFeesPreviewRequest requestDebtsCollectionPrev = new GetCompensatoryFeesPreviewRequest(doc.getDocId());

        RestManager.execute(requestDebtsCollectionPrev, requestListener);
    }

    /**
     * Second step of the generic payment path. The object type sent is the literal PAYMENT, and
     * the reply goes to openPmtSummary together with the stored uploadPaymentData.
     */
    private void loadPaymentObjectPreview(PmtDocument doc) {
        PmtPreviewRequestListener requestListener = new PmtPreviewRequestListener(doc);
        requestListener.showProgressDialog(false);
        String pmtObjType = "PAYMENT";

        GetPaymentObjectPreview requestBGLGReqPrev = new GetPaymentObjectPreview(doc.getDocId(), pmtObjType);
        RestManager.execute(requestBGLGReqPrev, requestListener);
    }

    /**
     * EID_CUST documents use the same preview style, with the object type ONBOARDING_DOCS.
     */
    private void loadOnBoardingPreview(PmtDocument doc) {
        OnBoardingPreviewListener requestListener = new OnBoardingPreviewListener(doc);
        requestListener.showProgressDialog(false);
        String pmtObjType = "ONBOARDING_DOCS";

        GetOnBoardingPreview requestBGLGReqPrev = new GetOnBoardingPreview(doc.getDocId(), pmtObjType);
        RestManager.execute(requestBGLGReqPrev, requestListener);
    }


    /**
     * Builds an UploadNfcData from the preview, with empty strings in the slots the preview does
     * not supply. The button text comes from the process status, so only WP and UP produce a
     * label.
     */
    private void openNfcSummary(SytyMwDigitalCardPreview response) {

        Bundle bundle = new Bundle();

        String buttonText = getStatusDesc(response.getProcessStatus());

        UploadNfcData responseNfcPmtData = new UploadNfcData(
                response.getIban(), "", "",
                response.getCustomerName(),
                response.getCardDescription(),
                response.getCardType(), response.getDateOfExecution(),
                "", buttonText, response.getBin());

        bundle.putParcelable(NfcRegUtilities.NFC_PMT_OBJECT_KEY, responseNfcPmtData);

        hideSoftKeyboard();
        NfcStep4SummaryFragment nfcStep4SummaryFragment = new NfcStep4SummaryFragment();
        nfcStep4SummaryFragment.setArguments(bundle);
        getSwitchContentListener().switchContent(nfcStep4SummaryFragment, true, getClass().getName());
    }

    /**
     * The summary screen's mode comes from sum_type: sum_doc_sign on the pending screen and
     * sum_doc_processed on the processed screen. The history screen passes neither sum_type nor
     * the document, only the template and the preview model.
     */
    private void openPmtSummary(UploadPaymentData pmt, PmtDocument pmtDocument, PaymentPreviewModel previewModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(PmtUtilities.PMT_OBJECT_KEY, pmt);
        bundle.putParcelable(PmtUtilities.PMT_PREVIEW_MODEL, previewModel);

        if (docType != null && docType.equalsIgnoreCase(DOCUMENTS_TYPE_PENDING)) {
            bundle.putParcelable("pmt_doc", pmtDocument);
            bundle.putString("sum_type", "sum_doc_sign");
        }

        if (docType != null && docType.equalsIgnoreCase(DOCUMENTS_TYPE_PROCESSED)) {
            bundle.putParcelable("pmt_doc", pmtDocument);
            bundle.putString("sum_type", "sum_doc_processed");
        }

        hideSoftKeyboard();
        PmtStep5SummaryFragment pricesFragment = new PmtStep5SummaryFragment();
        pricesFragment.setArguments(bundle);
        getSwitchContentListener().switchContent(pricesFragment, true, getClass().getName());
    }

    /**
     * Passes the factory-built preview under debit_card_data_key; no document goes with it.
     */
    private void openDebitSummary(DebitCardPreview pmt) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("debit_card_data_key", pmt);

        DebitPreview preview = new DebitPreview();
        preview.setArguments(bundle);
        getSwitchContentListener().switchContent(preview, true, getClass().getName());
    }

    /**
     * Passes the preview and the document under their own p2p keys.
     */
    private void openP2PActivationSummaryScreen(P2PActivationPreviewResponse response, PmtDocument pmtDocument) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("p2p_activation_preview_key", response);
        bundle.putParcelable("p2p_activation_doc_key", pmtDocument);

        Fragment fragment = new P2PActivationPreviewFragment();
        fragment.setArguments(bundle);
        getSwitchContentListener().switchContent(fragment, true, getClass().getName());
    }

    /**
     * Any new range from the selector reloads the list, and the rows are rebuilt unchecked.
     */
    @Override
    public void onPeriodSelected(PeriodSelectorView view, Date fromDate, Date tooDate) {
        loadData(fromDate, tooDate);
    }

    /**
     * The history screen uses the currency exchange title when paymentType is TCP, and the payment
     * title otherwise. A missing or unknown mode gives null.
     */
    @Override
    protected String getTitle() {

        if (getDocType().equalsIgnoreCase(DOCUMENTS_TYPE_PENDING)) {
            return getString(R.string.pmt_doc_for_sign_tittle);
        } else if (getDocType().equalsIgnoreCase(DOCUMENTS_TYPE_PROCESSED)) {
            return getString(R.string.pmt_doc_processed_tittle);
        } else if (getDocType().equalsIgnoreCase(DOCUMENTS_TYPE_HISTORY)) {

            if ("TCP".equalsIgnoreCase(paymentType)) {

                return getString(R.string.title_currency_exchange);
            } else {
                return getString(R.string.pmt_title);
            }
        }
        return null;
    }

    /**
     * Consumes back only in bulk mode: it leaves bulk mode, unchecks every row and returns true.
     * Otherwise it returns false so the host handles back.
     */
    @Override
    public boolean onBackPressed() {

        if (isInBulkMode) {
            isInBulkMode = false;
            switchMenuToBulkMode(false);
            for (int i = 0; i < listAdapter.getCount(); i++) {

                PmtDocumentListItem selected = (PmtDocumentListItem) listAdapter.getItem(i);
                if (selected != null) {
                    selected.setChecked(false);
                }
            }

            listAdapter.notifyDataSetChanged();
            return true;
        }

        return false;
    }

    /**
     * Does nothing until the pending menu exists, and nothing on other screens, so in those cases
     * isInBulkMode keeps its previous value.
     */
    private void switchMenuToBulkMode(boolean isBulk) {

        if (pendingDocumentsMenu == null) {
            return;
        }
        if (docType != null && docType.equalsIgnoreCase(DOCUMENTS_TYPE_PENDING)) {
            isInBulkMode = isBulk;

            for (int i = 0; i < pendingDocumentsMenu.size(); i++) {
                MenuItem item = pendingDocumentsMenu.getItem(i);

                if (item.getItemId() == R.id.action_sign_multiple) {
                    item.setVisible(isBulk);
                }
            }
        }
    }

    /**
     * A null reply leaves the screen as it was. Otherwise the array becomes documentList; the
     * history screen narrows it to UP status, and then it is sorted and bound. Bulk signing relies
     * on this sorted order when it indexes documentList by adapter position.
     */
    private void prepareResponseWithDocumetns(PmtDocument[] response) {

        if (response == null) {
            return;
        }
        documentList = new LinkedList<>();
        Collections.addAll(documentList, response);

        // Applies the same status filter the popup uses, with the key UP.
        if (getDocType().equalsIgnoreCase(DOCUMENTS_TYPE_HISTORY)) {
            documentList = PmtDocument.getFilteredDocumentList(documentList, "UP");
        }

        PmtDocument.sortDocuments(documentList);
        bindViewsWithData(documentList);
        listView.setHasMoreItems(false);
    }

    /**
     * File mode binding: each server row becomes a PmtFileDetailsListItem shown through its own
     * adapter, while listAdapter and documentList are left as they were. fileDetails keeps the
     * server order, so a tapped position indexes straight into it.
     */
    private void bindViewsWithFileData(TypIbDocumentsServ[] response) {

        if (response == null) {
            return;
        }
        fileDetails = new LinkedList<>();
        Collections.addAll(fileDetails, response);

        List<PmtFileDetailsListItem> itemsList = new ArrayList<>(fileDetails.size());

        for (int i = 0; i < fileDetails.size(); i++) {


            // The auth rule value is converted with Double.valueOf for the item; every other field
            // is copied as it is.
            PmtFileDetailsListItem item = new PmtFileDetailsListItem(fileDetails.get(i).getExtRefNo(), fileDetails.get(i).getDocId(), fileDetails.get(i).getStatusDate(), fileDetails.get(i).getDrAcc(), fileDetails.get(i).getCrName(), fileDetails.get(i).getCrAcc(), fileDetails.get(i).getCrAmt(), fileDetails.get(i).getCrCcy(), fileDetails.get(i).getDocTypeDesc(),
                    fileDetails.get(i).getUploadType(), fileDetails.get(i).getCanDelete(), fileDetails.get(i).getErrDesc(), fileDetails.get(i).getProcessStatus(), fileDetails.get(i).getStatusDesc(), Double.valueOf(fileDetails.get(i).getUserAuthRule()), fileDetails.get(i).getIbUserId(), fileDetails.get(i).getPaymentDet1(), fileDetails.get(i).getScreenName(), fileDetails.get(i).getDocType(), fileDetails.get(i).getDateOfExecuting(), fileDetails.get(i).getRemarks());
            itemsList.add(item);
        }

        synchronized (listAdapter) {
            PmtFileDetailsAdapter fileDetailsAdapter = new PmtFileDetailsAdapter(getActivity());
            listView.setAdapter(fileDetailsAdapter);
            fileDetailsAdapter.clear();
            fileDetailsAdapter.addAll(itemsList);
            fileDetailsAdapter.notifyDataSetChanged();
        }
        setMenuVisibility(true);
        listView.setHasMoreItems(false);
    }


    // Bulk documents signing logic

    private void signMultipleDocs() {

        // Runs in up to two passes. The first pass, with no charges yet, stops in loadCharges.
        // ChargesRequestListener stores the reply or the failure and calls back in, and the second
        // pass builds the confirmation prompt. Selections containing MP or FP documents skip
        // charges entirely.
        if (docType != null && docType.equalsIgnoreCase(DOCUMENTS_TYPE_PENDING)) {

            // Checked rows are read by adapter index, and the same indexes are used on
            // documentList. This relies on the adapter holding one row per documentList entry, in
            // the same order.
            List<Integer> selectedPositions = new ArrayList<>();
            for (int i = 0; i < listAdapter.getCount(); i++) {

                PmtDocumentListItem selectedItem = (PmtDocumentListItem) listAdapter.getItem(i);

                if (selectedItem != null && selectedItem.isChecked()) {
                    selectedPositions.add(i);
                }
            }

            List<PmtDocument> documents = new ArrayList<>();
            // Credit amounts are summed per currency. For example, selected rows of 100 EUR, 50
            // EUR and 20 USD give EUR 150 and USD 20, shown later as two bullet lines.
            Map<String, Double> amountByCcy = new HashMap<>();
            docsIds = new ArrayList<>();

            for (int i = 0; i < selectedPositions.size(); i++) {
                documents.add(documentList.get(selectedPositions.get(i)));

                if (!amountByCcy.containsKey(documentList.get(selectedPositions.get(i)).getCrCcy())) {

                    amountByCcy.put(documentList.get(selectedPositions.get(i)).getCrCcy(), documentList.get(selectedPositions.get(i)).getCrAmt());

                } else {
                    amountByCcy.put(documentList.get(selectedPositions.get(i)).getCrCcy()
                            , amountByCcy.get(documentList.get(selectedPositions.get(i)).getCrCcy())
                                    + documentList.get(selectedPositions.get(i)).getCrAmt());
                }

                // After the loop this holds the credit account of the last selected document.
                crAccount = documentList.get(selectedPositions.get(i)).getCrAcc();
                docsIds.add(documentList.get(selectedPositions.get(i)).getDocId());
            }

            // Keeps the rule that ranks highest in Enums.UserAuthRule declaration order, starting
            // from NoAuthNeeded, so every selected document is authorized under the highest rule
            // found among them.
            Enums.UserAuthRule rule = Enums.UserAuthRule.NoAuthNeeded;

            for (int i = 0; i < documents.size(); i++) {
                if (documents.get(i).getUserAuthRule().compareTo(rule) > 0) {
                    rule = documents.get(i).getUserAuthRule();
                }
            }

            // Strictest authorization rule among the selected documents
            final Enums.UserAuthRule authRule = rule;

            // If no row is checked, the method ends without showing anything.
            if (selectedPositions.size() > 0) {

                final DocMulti[] objectArr = new DocMulti[documents.size()];
                for (int i = 0; i < documents.size(); i++) {
                    objectArr[i] = new DocMulti(documents.get(i).getDocId());
                }

                // Each selected id is wrapped for the authorization service; every confirm handler
                // below passes this array to it.
                final MigratedDocMulti[] objectsArrToDoc = new MigratedDocMulti[documents.size()];
                for (int i = 0; i < documents.size(); i++) {
                    objectsArrToDoc[i] = new MigratedDocMulti(documents.get(i).getDocId());
                }

                StringBuilder usrMsg = new StringBuilder();

                // Because this is a HashMap, currencies can appear in any order. A null currency
                // key is left out of the text. Bullets are added only when several documents are
                // selected; a single document gives just the amount and the currency.
                for (String key : amountByCcy.keySet()) {

                    if (key != null) {
                        if (documents.size() > 1) {
                            usrMsg.append("<br/>• ");
                        }
                        usrMsg.append(FibUtilities.getAccountingFormat(amountByCcy.get(key)));
                        usrMsg.append(" ").append(key);
                    }
                }

                // The types decide the file-payment rules: an MP or FP document may be signed only
                // on its own.
                Set<String> docTypes = new HashSet<>();
                for (int i = 0; i < documents.size(); i++) {
                    docTypes.add(documents.get(i).getDocType());
                }

                // MP together with other documents is refused with a message, and nothing is
                // signed.
                if (docTypes.contains("MP") && documents.size() > 1) {

                    String multiSigningFileNotAvailable = getString(R.string.pmt_sign_multi_docs_file_not_allowed);

                    ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null,
                            multiSigningFileNotAvailable, ProgressDialogType.UserMessage);
                    return;
                }
                // A single MP document gets a confirm dialog that authorizes it directly, without
                // fetching charges.
                if (docTypes.contains("MP") && documents.size() == 1) {

                    String multiSigningFileNotAvailable = String.format(getString(R.string.multi_signing_promt_for_file_payment), documents.size());
                    OnClickListener onOKclk = new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            authService.setMigratedDocsToAuthorize(objectsArrToDoc);
                            authService.authorizeDocument(new MessageStatusImpl(authRule));
                        }
                    };

                    OnClickListener onCancelclk = new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //Nothing to do...
                        }
                    };

                    ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null,
                            multiSigningFileNotAvailable, ProgressDialogType.CancelAccept, onOKclk, onCancelclk, null, false, true);
                    return;
                }

                // The same two rules apply to FP documents: refused in a group, and confirmed
                // directly when alone.
                if (docTypes.contains(DOCUMENTS_TYPE_FILE_PROCESSED) && documents.size() > 1) {

                    String multiSigningFileNotAvailable = getString(R.string.pmt_sign_multi_docs_file_not_allowed);

                    ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null,
                            multiSigningFileNotAvailable, ProgressDialogType.UserMessage);
                    return;
                }
                if (docTypes.contains(DOCUMENTS_TYPE_FILE_PROCESSED) && documents.size() == 1) {

                    String multiSigningFileNotAvailable = String.format(getString(R.string.multi_signing_promt_for_file_payment), documents.size());
                    OnClickListener onOKclk = new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            authService.setMigratedDocsToAuthorize(objectsArrToDoc);
                            authService.authorizeDocument(new MessageStatusImpl(authRule));
                        }
                    };

                    OnClickListener onCancelclk = new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //Nothing to do...
                        }
                    };

                    ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null,
                            multiSigningFileNotAvailable, ProgressDialogType.CancelAccept, onOKclk, onCancelclk, null, false, true);
                    return;
                }

                // Ordinary documents need their charges before the prompt is shown.
                if (!docTypes.contains(DOCUMENTS_TYPE_FILE_PROCESSED) && !docTypes.contains("MP")) {

                    //CHARGES
                    StringBuilder chargesMessage = new StringBuilder();

                    // chargesMessage is filled only when a charge wrapper has rule rows and a
                    // non-null, non-zero total debit charge. For one document, each rule row
                    // becomes a bullet: with several rows each shows its own amount and currency,
                    // and with a single row it shows the total and the debit currency. Several
                    // documents show only the bold total and the debit currency.
                    if (charges != null) {
                        if (charges.getChargePickupWrp() != null &&
                                (charges.getChargePickupWrp().getRuleWiseChargeTbl().length != 0)
                                && charges.getChargePickupWrp().getTotalChargeDrCcy() != null
                                && charges.getChargePickupWrp().getTotalChargeDrCcy() != 0) {

                            if (charges.getChargePickupWrp().getRuleWiseChargeTbl().length > 0 && documents.size() == 1) {
                                for (int i = 0; i < charges.getChargePickupWrp().getRuleWiseChargeTbl().length; i++) {

                                    chargesMessage.append("• ").append(charges.getChargePickupWrp().getRuleWiseChargeTbl()[i].getChgDesc()).append(" ").append("<b>").append(charges.getChargePickupWrp().getRuleWiseChargeTbl().length > 1 ?
                                            FibUtilities.getAccountingFormat(charges.getChargePickupWrp().getRuleWiseChargeTbl()[i].getChgAmount()) :
                                            FibUtilities.getAccountingFormat(charges.getChargePickupWrp().getTotalChargeDrCcy()))
                                            .append("</b>").append(" ").append("<b>").append(charges.getChargePickupWrp().getRuleWiseChargeTbl().length > 1 ?
                                            charges.getChargePickupWrp().getRuleWiseChargeTbl()[i].getChgCcy() :
                                            charges.getChargePickupWrp().getDrCcy()).append("</b>").append("<br/>");
                                }
                            } else {
                                chargesMessage.append("<b>").append(FibUtilities.getAccountingFormat(charges.getChargePickupWrp().getTotalChargeDrCcy())).append("</b>").append(" ").append("<b>").append(charges.getChargePickupWrp().getDrCcy()).append("</b>");
                            }
                        }
                    } else {
                        // First pass: there are no charges and no recorded failure, so fetch them
                        // and stop here; the listener calls this method again. After a failure,
                        // charges stay null and the prompt is built without them.
                        if (chargeRequestFailure == null || chargeRequestFailure == false) {
                            loadCharges();
                            return;
                        }
                    }

                    // Clears the failure flag so the next signing attempt fetches charges again.
                    if (chargeRequestFailure != null) {
                        chargeRequestFailure = null;
                    }

                    //SIGNING QUESTION

                    String multiSigningPromtTxtQuestion;
                    // Prompt choice with a charge wrapper. No amount text gives the plain count
                    // prompt. Missing totals or real charges lead to the charge prompts. Otherwise
                    // the no-charges prompt lists the amount, the credit-side charge total and the
                    // grand total, all in the debit currency.
                    if (charges != null && charges.getChargePickupWrp() != null) {
                        if (usrMsg.length() == 0) {
                            multiSigningPromtTxtQuestion = String.format(getString(R.string.multi_signing_promt_without_charges_and_amount), documents.size());
                        } else if ((charges.getChargePickupWrp().getRuleWiseChargeTbl().length != 0
                                && (charges.getChargePickupWrp().getTotalChargeDrCcy() == null || charges.getChargePickupWrp().getTotalChargeDrCcy() != 0))
                                || charges.getChargePickupWrp().getTotalChargeCrCcy() == null
                                || charges.getChargePickupWrp().getDrAccAmount() == null
                                || charges.getChargePickupWrp().getDrAccAmountTotal() == null) {
                            // Several documents with rule rows show usrMsg amounts with
                            // chargesMessage. Otherwise the wrapper's debit amount and total are
                            // used, and if either is missing the prompt text is empty.
                            if (documents.size() > 1 && charges.getChargePickupWrp().getRuleWiseChargeTbl().length > 0) {
                                multiSigningPromtTxtQuestion = String.format(
                                        getString(R.string.multi_signing_promt_multi_charges), documents.size(),
                                        usrMsg, chargesMessage);
                            } else {
                                if (charges.getChargePickupWrp().getDrAccAmount() == null
                                        || charges.getChargePickupWrp().getDrAccAmountTotal() == null) {
                                    multiSigningPromtTxtQuestion = "";
                                } else {
                                    multiSigningPromtTxtQuestion = String.format(getString(R.string.multi_signing_promt),
                                            documents.size(), FibUtilities.getAccountingFormat(charges.getChargePickupWrp().getDrAccAmount()) + " "
                                                    + charges.getChargePickupWrp().getDrCcy(),
                                            chargesMessage, FibUtilities.getAccountingFormat(charges.getChargePickupWrp().getDrAccAmountTotal()) + " "
                                                    + charges.getChargePickupWrp().getDrCcy());
                                }
                            }
                        } else {
                            multiSigningPromtTxtQuestion = String.format(
                                    getString(R.string.multi_signing_promt_no_charges), documents.size(),
                                    FibUtilities.getAccountingFormat(charges.getChargePickupWrp().getDrAccAmount())
                                            + " " + charges.getChargePickupWrp().getDrCcy(),
                                    FibUtilities.getAccountingFormat(charges.getChargePickupWrp().getTotalChargeCrCcy())
                                            + " " + charges.getChargePickupWrp().getDrCcy(),
                                    FibUtilities.getAccountingFormat(charges.getChargePickupWrp().getDrAccAmountTotal())
                                            + " " + charges.getChargePickupWrp().getDrCcy());
                        }
                    } else {

                        // This path is reached when the charges request failed or the response
                        // had no charge wrapper.
                        if (usrMsg.length() == 0) {
                            // Without usable charges, a selection whose currencies are all null
                            // gets the plain count prompt.
                            multiSigningPromtTxtQuestion = String.format(getString(R.string.multi_signing_promt_without_charges_and_amount), documents.size());
                        } else {
                            // Otherwise the amounts appear with a charges-not-loaded prompt,
                            // followed by two breaks and the charges_load_fail text.
                            if (charges != null && charges.getChargePickupWrp() != null && charges.getChargePickupWrp().getTotalChargeCrCcy() != null) {
                                multiSigningPromtTxtQuestion = String.format(getString(R.string.multi_signing_promt_no_charges),
                                        documents.size(), usrMsg, FibUtilities.getAccountingFormat(charges.getChargePickupWrp().getTotalChargeCrCcy())
                                                + " " + charges.getChargePickupWrp().getDrCcy(), FibUtilities.getAccountingFormat(charges.getChargePickupWrp().getDrAccAmountTotal())
                                                + " " + charges.getChargePickupWrp().getDrCcy());
                            } else {
                                String temp = String.format(getString(R.string.multi_signing_promt_charges_not_loaded),
                                        documents.size(), usrMsg)
                                        + String.format("<br/>");
                                temp += String.format("<br/>");
                                temp += String.format(getString(R.string.charges_load_fail));
                                multiSigningPromtTxtQuestion = temp;
                            }
                        }
                    }

                    // The header title is shown only when a charges reply was stored.
                    String multiSigningPromtTxtFTittle = charges != null ? getString(R.string.pmt_info_charges) : "";

                    // Confirming hands the selection and the combined rule to the authorization
                    // service; its result arrives in onAuthorizationSuccess or
                    // onAuthorizationFail.
                    OnClickListener onOKclk = new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            authService.setMigratedDocsToAuthorize(objectsArrToDoc);
                            authService.authorizeDocument(new MessageStatusImpl(authRule));
                        }
                    };

                    OnClickListener onCancelclk = new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //Nothing to do...
                        }
                    };

                    ProgressDialogFragment.showLoadingProgressWithHeader(getFragmentManager(), multiSigningPromtTxtQuestion, multiSigningPromtTxtFTittle,
                            getString(R.string.pmt_doc_for_sign_tittle), getString(R.string.action_sign_multiple), ProgressDialogType.LeftGravitySigning, onOKclk, onCancelclk, null, false, true);
                    // Reset so that the next press fetches charges for whatever is selected then.
                    charges = null;
                }
            }
            return;
        }
    }

    /**
     * Maps an NFC process status to button text: WP gives nfc_status_SG, UP gives nfc_status_UP,
     * and any other status gives an empty string. The status must not be null.
     */
    private String getStatusDesc(String processStatus) {
        String buttonText = "";

        if (processStatus.equals("WP"))
            buttonText = getString(R.string.nfc_status_SG);
        else if (processStatus.equals("UP"))
            buttonText = getString(R.string.nfc_status_UP);

        return buttonText;
    }


    /**
     * Opens the cash desk summary with the response and the document under their own keys.
     */
    private void switchToSummaryFragment(CashDeskSummaryResponseModel cashDeskSummaryResponseModel, PmtDocument pmtDocument) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("cash_desk_summary_response_model", cashDeskSummaryResponseModel);
        bundle.putParcelable("pmt_doc", pmtDocument);
        hideSoftKeyboard();
        CashDeskSummaryFragment cashDeskSummaryFragment = new CashDeskSummaryFragment();
        cashDeskSummaryFragment.setArguments(bundle);
        getSwitchContentListener().switchContent(cashDeskSummaryFragment, true, getClass().getName());
    }

    /**
     * sum_type is set only on the processed screen; on other screens the review gets just the
     * response and the document.
     */
    private void switchToDocReviewFragment(DocReviewSummaryResponseModel docReviewSummaryResponseModel, PmtDocument pmtDocument) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("doc_review_summary_response_model", docReviewSummaryResponseModel);
        bundle.putParcelable("pmt_doc", pmtDocument);

        if (docType != null && docType.equalsIgnoreCase(DOCUMENTS_TYPE_PROCESSED)) {
            bundle.putString("sum_type", "sum_doc_processed");
        }


        DocReviewSummaryFragment docReviewSummaryFragment = new DocReviewSummaryFragment();
        docReviewSummaryFragment.setArguments(bundle);
        getSwitchContentListener().switchContent(docReviewSummaryFragment, true, getClass().getName());
    }

    /**
     * Same bundle pattern as the document review, with the card review response; the block review
     * below uses the same key.
     */
    private void switchToCardActiveReviewFragment(CardReviewSummaryResponseModel cardReviewSummaryResponseModel, PmtDocument pmtDocument) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("card_review_summary_response_model", cardReviewSummaryResponseModel);
        bundle.putParcelable("pmt_doc", pmtDocument);
        if (docType != null && docType.equalsIgnoreCase(DOCUMENTS_TYPE_PROCESSED)) {
            bundle.putString("sum_type", "sum_doc_processed");
        }
        CardReviewSummaryFragment cardReviewSummaryFragment = new CardReviewSummaryFragment();
        cardReviewSummaryFragment.setArguments(bundle);
        getSwitchContentListener().switchContent(cardReviewSummaryFragment, true, getClass().getName());
    }

    private void switchToCardBlockReviewFragment(CardReviewSummaryResponseModel cardReviewSummaryResponseModel, PmtDocument pmtDocument) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("card_review_summary_response_model", cardReviewSummaryResponseModel);
        bundle.putParcelable("pmt_doc", pmtDocument);

        if (docType != null && docType.equalsIgnoreCase(DOCUMENTS_TYPE_PROCESSED)) {
            bundle.putString("sum_type", "sum_doc_processed");
        }
        CardBlockReviewSummaryFragment cardBlockReviewSummaryFragment = new CardBlockReviewSummaryFragment();
        cardBlockReviewSummaryFragment.setArguments(bundle);
        getSwitchContentListener().switchContent(cardBlockReviewSummaryFragment, true, getClass().getName());
    }

    /**
     * Uses its own response key, with sum_type again only on the processed screen.
     */
    private void switchToCardSecurityReviewFragment(CardSecurityReviewResponseModel cardReviewSummaryResponseModel, PmtDocument pmtDocument) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("card_security_review_summary_response_model", cardReviewSummaryResponseModel);
        bundle.putParcelable("pmt_doc", pmtDocument);

        if (docType != null && docType.equalsIgnoreCase(DOCUMENTS_TYPE_PROCESSED)) {
            bundle.putString("sum_type", "sum_doc_processed");
        }

        CardSecurityReviewSummaryFragment cardSecurityReviewSummaryFragment = new CardSecurityReviewSummaryFragment();
        cardSecurityReviewSummaryFragment.setArguments(bundle);
        getSwitchContentListener().switchContent(cardSecurityReviewSummaryFragment, true, getClass().getName());
    }

    /**
     * Vignette and route pass previews follow the same pattern with their own response keys.
     */
    private void switchToVignettePreviewFragment(VignettePreviewSummaryResponseModel vignetteSummaryResponseModel, PmtDocument pmtDocument) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("vignettes_preview_summary_response_model", vignetteSummaryResponseModel);
        bundle.putParcelable("pmt_doc", pmtDocument);

        if (docType != null && docType.equalsIgnoreCase(DOCUMENTS_TYPE_PROCESSED)) {
            bundle.putString("sum_type", "sum_doc_processed");
        }

        VignettePreviewSummaryFragment vignettePreviewSummaryFragment = new VignettePreviewSummaryFragment();
        vignettePreviewSummaryFragment.setArguments(bundle);
        getSwitchContentListener().switchContent(vignettePreviewSummaryFragment, true, getClass().getName());
    }

    private void switchToRoutePassPreviewFragment(RoutesStatusResponseModel vignetteSummaryResponseModel, PmtDocument pmtDocument) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("route_pass_preview_summary_response_model", vignetteSummaryResponseModel);
        bundle.putParcelable("pmt_doc", pmtDocument);

        if (docType != null && docType.equalsIgnoreCase(DOCUMENTS_TYPE_PROCESSED)) {
            bundle.putString("sum_type", "sum_doc_processed");
        }

        RoutePassPreviewSummaryFragment vignettePreviewSummaryFragment = new RoutePassPreviewSummaryFragment();
        vignettePreviewSummaryFragment.setArguments(bundle);
        getSwitchContentListener().switchContent(vignettePreviewSummaryFragment, true, getClass().getName());
    }

    /**
     * The onboarding, installment, corporate card, compensatory fees and BG/LG screens receive
     * their data through constructors rather than a bundle.
     */
    private void switchToOnBoardingPreviewFragment(OnBoardingPreviewModel model, PmtDocument pmtDocument) {

        OnBoardingPreviewFragment onBoardingPreviewFragment = new OnBoardingPreviewFragment(model, pmtDocument);
        getSwitchContentListener().switchContent(onBoardingPreviewFragment, true, getClass().getName());

    }

    /**
     * The failure message's button goes to the dashboard rather than reloading the list.
     */
    @Override
    public void onAuthorizationFail(MessageStatus response) {

        OnClickListener retryClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDashboard();
            }
        };

        ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null,
                response.getMessage(), ProgressDialogType.UserMessage, retryClickListener, false, true);
    }

    /**
     * The success message also leads to the dashboard, with the server's message as the text.
     */
    @Override
    public void onAuthorizationSuccess(MessageStatus response, String docReference) {
        OnClickListener retryClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDashboard();
            }
        };

        ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, response.getMessage(),
                ProgressDialogType.UserMessage, retryClickListener, false, true);
    }

    /**
     * The ST preview goes to the close account deposit fragment under open_close_account_preview.
     */
    private void switchToOpenAccPreviewFragment(OpenAccPreview openAccPreview, PmtDocument pmtDocument) {
        Bundle bundle = new Bundle();

        bundle.putParcelable("open_close_account_preview", openAccPreview);
        bundle.putParcelable("pmt_doc", pmtDocument);

        CloseAccountDepositPreviewFragment openAccountDepositPreviewFragment = new CloseAccountDepositPreviewFragment();

        openAccountDepositPreviewFragment.setArguments(bundle);
        getSwitchContentListener().switchContent(openAccountDepositPreviewFragment, true, getClass().getName());
    }

    /**
     * Card redirection uses its own response key, with sum_type again only on the processed
     * screen.
     */
    private void switchToCardRedirectionPreviewFragment(CardRedirectionPreviewSummaryResponseModel cardRedirectionSummaryResponseModel, PmtDocument pmtDocument) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("card_redirection_preview_summary_response_model", cardRedirectionSummaryResponseModel);
        bundle.putParcelable("pmt_doc", pmtDocument);

        if (docType != null && docType.equalsIgnoreCase(DOCUMENTS_TYPE_PROCESSED)) {
            bundle.putString("sum_type", "sum_doc_processed");
        }

        CardRedirectionPreviewSummaryFragment cardRedirecionPreviewSummaryFragment = new CardRedirectionPreviewSummaryFragment();
        cardRedirecionPreviewSummaryFragment.setArguments(bundle);
        getSwitchContentListener().switchContent(cardRedirecionPreviewSummaryFragment, true, getClass().getName());

    }

    private void switchToInstallmentOrderedDocsPreview(CardAuthData cardAuthData, PmtDocument pmtDocument) {

        InstallmentOrderedDocsPreview instOrdDocsPreview = new InstallmentOrderedDocsPreview(cardAuthData, pmtDocument);
        getSwitchContentListener().switchContent(instOrdDocsPreview, true, getClass().getName());
    }

    private void switchToCorpCardOrderedDocsPreview(CorpCreditCardServ CorpCreditCard, PmtDocument pmtDocument) {
        CorpCreditCardOrderedDocsPreview corpCreditCardServ = new CorpCreditCardOrderedDocsPreview(CorpCreditCard, pmtDocument);
        getSwitchContentListener().switchContent(corpCreditCardServ, true, getClass().getName());
    }

    private void switchToCompensatoryFeesOrderedPreviewFragment(CompensatoryFeesPreviewModel response, PmtDocument pmtDocument) {
        CompensatoryFeesOrderedPreviewFragment compensatoryFeesOrderedPreviewFragment = new CompensatoryFeesOrderedPreviewFragment(response, pmtDocument);
        getSwitchContentListener().switchContent(compensatoryFeesOrderedPreviewFragment, true, getClass().getName());
    }

    private void switchToBgLgPreview(BGLGPreview bgLgPreview, PmtDocument pmtDocument) {

        BgLgPreviewFragment bgLgPreviewFragment = new BgLgPreviewFragment(bgLgPreview, pmtDocument);
        getSwitchContentListener().switchContent(bgLgPreviewFragment, true, getClass().getName());
    }

    /**
     * Depends on AccRequestListener having set itemPosition, accountAmount and typeOfAccount. It
     * passes null as the last switchContent argument, where the other screens pass this class's
     * name.
     */
    private void goToFileDetailsScreen(UploadPaymentDataServ response) {

        Bundle bundle = new Bundle();

        FileTransactionDetails fileTransactionDetails = new FileTransactionDetails();

        bundle.putParcelable(FILE_DETAILS, fileDetails.get(itemPosition));
        bundle.putString(ACCOUNT_AMOUNT, accountAmount);
        bundle.putString(TYPE_OF_ACCOUNT, typeOfAccount);
        bundle.putParcelable(FILE_TRANSACTION_DETAILS, response);

        fileTransactionDetails.setArguments(bundle);
        getSwitchContentListener().switchContent(fileTransactionDetails, true, null);
    }

    /**
     * docsIds must already hold the current selection. ChargesRequestListener dismisses this
     * loader on success.
     */
    private void loadCharges() {
        ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.loader_dflt_message));
        RestManager.execute(new MultiChargesRequest(docsIds), new ChargesRequestListener());
    }

    /**
     * Final step of the generic payment path. It receives the preview model and opens the summary
     * together with the template stored by TemplateRequestListener.
     */
    private class PmtPreviewRequestListener extends BaseRequestListener<PaymentPreviewModel> {

        private final PmtDocument pmtDocument;

        public PmtPreviewRequestListener(PmtDocument pmtDocument) {
            super(PmtDocmentsFragment.this.getActivity(), null);
            this.pmtDocument = pmtDocument;
        }

        @Override
        public void onRequestSuccess(PaymentPreviewModel response) {
            super.onRequestSuccess(response);
            // Reads the fragment field that TemplateRequestListener set just before starting this
            // request.
            openPmtSummary(uploadPaymentData, pmtDocument, response);
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
        }
    }

    /**
     * A null preview shows the cannot-load error instead of opening the NFC summary.
     */
    private class MwDocRequestListener extends BaseRequestListener<SytyMwDigitalCardPreview> {

        public MwDocRequestListener() {
            super(PmtDocmentsFragment.this.getActivity(), null);
        }

        @Override
        public void onRequestSuccess(SytyMwDigitalCardPreview response) {
            super.onRequestSuccess(response);
            if (response == null) {
                String message = getString(R.string.pmt_document_cannot_load_data);
                UserMessage.makeText(getActivity(), message, MessageType.MessageTypeError);
            } else {
                openNfcSummary(response);
            }
        }
    }

    /**
     * A null reply shows the same error; otherwise the factory builds the preview model.
     */
    private class DebitDocRequestListener extends BaseRequestListener<DebitCardPreviewServ> {

        public DebitDocRequestListener() {
            super(PmtDocmentsFragment.this.getActivity(), null);
        }

        @Override
        public void onRequestSuccess(DebitCardPreviewServ response) {
            super.onRequestSuccess(response);
            if (response == null) {
                String message = getString(R.string.pmt_document_cannot_load_data);
                UserMessage.makeText(getActivity(), message, MessageType.MessageTypeError);
            } else {
                DebitCardsFactory factory = DebitCardsFactory.INSTANCE;
                DebitCardPreview pmt = factory.create(response);
                openDebitSummary(pmt);
            }
        }
    }

    /**
     * Accepts only a one-element reply; zero or several templates show the cannot-load message.
     */
    private class TemplateRequestListener extends BaseRequestListener<UploadPaymentDataServ[]> {

        private final PmtDocument doc;

        public TemplateRequestListener(PmtDocument doc) {
            super(PmtDocmentsFragment.this.getActivity(), null);
            this.doc = doc;
        }

        @Override
        public void onRequestSuccess(UploadPaymentDataServ[] uploadPaymentData) {
            super.onRequestSuccess(uploadPaymentData);

            if (uploadPaymentData != null && uploadPaymentData.length == 1) {
                UploadPaymentData[] responsePmtData = new UploadPaymentData[uploadPaymentData.length];

                for (int i = 0; i < uploadPaymentData.length; i++) {
                    responsePmtData[i] = new UploadPaymentData(uploadPaymentData[i]);
                }

                // Kept on the fragment because the next listener receives only the preview model.
                PmtDocmentsFragment.this.uploadPaymentData = responsePmtData[0];
                loadPaymentObjectPreview(doc);

            } else {
                String message = getString(R.string.pmt_document_cannot_load_data);
                UserMessage.makeText(getActivity(), message, MessageType.MessageTypeError);
            }
        }

    }

    /**
     * Like most listeners below, it holds the tapped document so the switchTo method gets both the
     * response and the document; failure handling is left to BaseRequestListener.
     */
    private class DocReviewSummaryListener extends BaseRequestListener<DocReviewSummaryResponseModel> {

        private final PmtDocument pmtDocument;

        public DocReviewSummaryListener(PmtDocument pmtDocument) {
            super(PmtDocmentsFragment.this.getActivity(), null);
            this.pmtDocument = pmtDocument;
        }

        @Override
        public void onRequestSuccess(DocReviewSummaryResponseModel resp) {
            super.onRequestSuccess(resp);
            switchToDocReviewFragment(resp, pmtDocument);
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
        }
    }

    private class CashDeskSummaryListener extends BaseRequestListener<CashDeskSummaryResponseModel> {

        private final PmtDocument pmtDocument;

        public CashDeskSummaryListener(PmtDocument pmtDocument) {
            super(PmtDocmentsFragment.this.getActivity(), null);
            this.pmtDocument = pmtDocument;
        }

        @Override
        public void onRequestSuccess(CashDeskSummaryResponseModel response) {
            super.onRequestSuccess(response);
            switchToSummaryFragment(response, pmtDocument);
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
        }
    }

    private class CardBlockReviewSummaryListener extends BaseRequestListener<CardReviewSummaryResponseModel> {

        private final PmtDocument pmtDocument;

        public CardBlockReviewSummaryListener(PmtDocument pmtDocument) {
            super(PmtDocmentsFragment.this.getActivity(), null);
            this.pmtDocument = pmtDocument;
        }

        @Override
        public void onRequestSuccess(CardReviewSummaryResponseModel resp) {
            super.onRequestSuccess(resp);
            switchToCardBlockReviewFragment(resp, pmtDocument);
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
        }
    }

    private class CardSecurityReviewSummaryListener extends BaseRequestListener<CardSecurityReviewResponseModel> {

        private final PmtDocument pmtDocument;

        public CardSecurityReviewSummaryListener(PmtDocument pmtDocument) {
            super(PmtDocmentsFragment.this.getActivity(), null);
            this.pmtDocument = pmtDocument;
        }

        @Override
        public void onRequestSuccess(CardSecurityReviewResponseModel resp) {
            super.onRequestSuccess(resp);
            switchToCardSecurityReviewFragment(resp, pmtDocument);
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
        }
    }

    private class CardActiveReviewSummaryListener extends BaseRequestListener<CardReviewSummaryResponseModel> {

        private final PmtDocument pmtDocument;

        public CardActiveReviewSummaryListener(PmtDocument pmtDocument) {
            super(PmtDocmentsFragment.this.getActivity(), null);
            this.pmtDocument = pmtDocument;
        }

        @Override
        public void onRequestSuccess(CardReviewSummaryResponseModel resp) {
            super.onRequestSuccess(resp);
            switchToCardActiveReviewFragment(resp, pmtDocument);
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
        }
    }

    private class VignettePreviewSummaryListener extends BaseRequestListener<VignettePreviewSummaryResponseModel> {

        private final PmtDocument pmtDocument;

        public VignettePreviewSummaryListener(PmtDocument pmtDocument) {
            super(PmtDocmentsFragment.this.getActivity(), null);
            this.pmtDocument = pmtDocument;
        }

        @Override
        public void onRequestSuccess(VignettePreviewSummaryResponseModel resp) {
            super.onRequestSuccess(resp);
            switchToVignettePreviewFragment(resp, pmtDocument);
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
        }
    }

    private class RoutePassPreviewSummaryListener extends BaseRequestListener<RoutesStatusResponseModel> {

        private final PmtDocument pmtDocument;

        public RoutePassPreviewSummaryListener(PmtDocument pmtDocument) {
            super(PmtDocmentsFragment.this.getActivity(), null);
            this.pmtDocument = pmtDocument;
        }

        @Override
        public void onRequestSuccess(RoutesStatusResponseModel resp) {
            super.onRequestSuccess(resp);
            switchToRoutePassPreviewFragment(resp, pmtDocument);
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
        }
    }

    /**
     * Calls dismissLoader explicitly after the base callbacks, on both success and failure, as
     * CompensatoryFeesPreviewListener does.
     */
    private class OnBoardingPreviewListener extends BaseRequestListener<OnBoardingPreviewModel> {
        private final PmtDocument pmtDocument;

        public OnBoardingPreviewListener(PmtDocument pmtDocument) {
            super(PmtDocmentsFragment.this.getActivity(), null);
            this.pmtDocument = pmtDocument;
        }

        @Override
        public void onRequestSuccess(OnBoardingPreviewModel response) {
            super.onRequestSuccess(response);
            dismissLoader();
            switchToOnBoardingPreviewFragment(response, pmtDocument);
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
            dismissLoader();
        }
    }

    private class OpenAccPreviewListener extends BaseRequestListener<OpenAccPreview> {

        private final PmtDocument pmtDocument;

        public OpenAccPreviewListener(PmtDocument pmtDocument) {
            super(PmtDocmentsFragment.this.getActivity(), null);
            this.pmtDocument = pmtDocument;
        }

        @Override
        public void onRequestSuccess(OpenAccPreview resp) {
            super.onRequestSuccess(resp);
            switchToOpenAccPreviewFragment(resp, pmtDocument);
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
        }
    }

    private class CardRedirectionPreviewSummaryListener extends BaseRequestListener<CardRedirectionPreviewSummaryResponseModel> {

        private final PmtDocument pmtDocument;

        public CardRedirectionPreviewSummaryListener(PmtDocument pmtDocument) {
            super(PmtDocmentsFragment.this.getActivity(), null);
            this.pmtDocument = pmtDocument;
        }

        @Override
        public void onRequestSuccess(CardRedirectionPreviewSummaryResponseModel resp) {
            super.onRequestSuccess(resp);
            switchToCardRedirectionPreviewFragment(resp, pmtDocument);
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
        }
    }

    /**
     * Receives installment data for ICCA documents and opens the installment preview.
     */
    private class StatusListener extends BaseRequestListener<CardAuthData> {

        private final PmtDocument pmtDocument;

        public StatusListener(PmtDocument pmtDocument) {
            super(PmtDocmentsFragment.this.getActivity(), null);
            this.pmtDocument = pmtDocument;
        }

        @Override
        public void onRequestSuccess(CardAuthData Service) {
            super.onRequestSuccess(Service);
            switchToInstallmentOrderedDocsPreview(Service, pmtDocument);
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
        }
    }

    private class CorpCreditCardPrevListener extends BaseRequestListener<CorpCreditCardServ> {
        private final PmtDocument pmtDocument;

        public CorpCreditCardPrevListener(PmtDocument pmtDocument) {
            super(PmtDocmentsFragment.this.getActivity(), null);
            this.pmtDocument = pmtDocument;
        }

        @Override
        public void onRequestSuccess(CorpCreditCardServ CorpCreditCard) {
            super.onRequestSuccess(CorpCreditCard);
            switchToCorpCardOrderedDocsPreview(CorpCreditCard, pmtDocument);
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
        }
    }

    private class GetBanckPackagePreviewListener extends BaseRequestListener<BankPackagePreviewModel> {

        private final PmtDocument pmtDocument;

        public GetBanckPackagePreviewListener(PmtDocument pmtDocument) {
            super(PmtDocmentsFragment.this.getActivity(), null);
            this.pmtDocument = pmtDocument;
        }

        @Override
        public void onRequestSuccess(BankPackagePreviewModel resp) {
            super.onRequestSuccess(resp);
            openBankPackageSummaryScreen(resp, pmtDocument);
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
        }
    }

    /**
     * Keeps no document; ICC and the other instant card listeners below pass only the response.
     */
    private class GetInstantCardPreviewListener extends BaseRequestListener<GetInstantCardPreviewResponseModel> {

        public GetInstantCardPreviewListener() {
            super(PmtDocmentsFragment.this.getActivity(), null);
        }

        @Override
        public void onRequestSuccess(GetInstantCardPreviewResponseModel resp) {
            super.onRequestSuccess(resp);
            openVirtualCardSummaryScreen(resp);
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
        }
    }

    private class GetInstantCardPreviewForAllListener extends BaseRequestListener<GetInstantCardPreviewForAllResponseModel> {

        private final PmtDocument pmtDocument;

        public GetInstantCardPreviewForAllListener(PmtDocument pmtDocument) {
            super(PmtDocmentsFragment.this.getActivity(), null);
            this.pmtDocument = pmtDocument;
        }

        @Override
        public void onRequestSuccess(GetInstantCardPreviewForAllResponseModel resp) {
            super.onRequestSuccess(resp);
            openVirtualCardForAllSummaryScreen(resp, pmtDocument);
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
        }
    }

    private class GetInstantCardPinPreviewListener extends BaseRequestListener<GetInstantCardPinPreviewResponseModel> {

        public GetInstantCardPinPreviewListener() {
            super(PmtDocmentsFragment.this.getActivity(), null);
        }

        @Override
        public void onRequestSuccess(GetInstantCardPinPreviewResponseModel resp) {
            super.onRequestSuccess(resp);
            openInstantCardPinSummaryScreen(resp);
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
        }
    }

    private class GetInstantOverdraftPreviewListener extends BaseRequestListener<GetInstantOverdraftPreview.GetInstantOverdraftResponce> {

        public GetInstantOverdraftPreviewListener() {
            super(PmtDocmentsFragment.this.getActivity(), null);
        }

        @Override
        public void onRequestSuccess(GetInstantOverdraftPreview.GetInstantOverdraftResponce resp) {
            super.onRequestSuccess(resp);
            openInstantOverdraftSummaryScreen(resp);
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
        }
    }

    private class GetInstantDebitCardPreviewListener extends BaseRequestListener<GetInstantDebitCardPreviewResponseModel> {

        public GetInstantDebitCardPreviewListener() {
            super(PmtDocmentsFragment.this.getActivity(), null);
        }

        @Override
        public void onRequestSuccess(GetInstantDebitCardPreviewResponseModel resp) {
            super.onRequestSuccess(resp);
            openInstantDebitCardSummaryScreen(resp);
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
        }
    }

    private class BGLGListener extends BaseRequestListener<BGLGPreview> {

        private final PmtDocument pmtDocument;

        public BGLGListener(PmtDocument pmtDocument) {
            super(PmtDocmentsFragment.this.getActivity(), null);
            this.pmtDocument = pmtDocument;
        }

        @Override
        public void onRequestSuccess(BGLGPreview resp) {
            super.onRequestSuccess(resp);
            switchToBgLgPreview(resp, pmtDocument);
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
        }
    }

    private class CompensatoryFeesPreviewListener extends BaseRequestListener<CompensatoryFeesPreviewModel> {

        private final PmtDocument pmtDocument;

        public CompensatoryFeesPreviewListener(PmtDocument pmtDocument) {
            super(PmtDocmentsFragment.this.getActivity(), null);
            this.pmtDocument = pmtDocument;
        }

        @Override
        public void onRequestSuccess(CompensatoryFeesPreviewModel resp) {
            super.onRequestSuccess(resp);
            dismissLoader();
            switchToCompensatoryFeesOrderedPreviewFragment(resp, pmtDocument);
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
            dismissLoader();
        }
    }

    private class GetP2PActivationPreviewListener extends BaseRequestListener<P2PActivationPreviewResponse> {

        private final PmtDocument pmtDocument;

        public GetP2PActivationPreviewListener(PmtDocument pmtDocument) {
            super(PmtDocmentsFragment.this.getActivity(), null);
            this.pmtDocument = pmtDocument;
        }

        @Override
        public void onRequestSuccess(P2PActivationPreviewResponse response) {
            super.onRequestSuccess(response);
            openP2PActivationSummaryScreen(response, pmtDocument);
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            super.onRequestFailure(exception);
        }
    }

    /**
     * Does not call the base success handler; it hands the file rows straight to
     * bindViewsWithFileData.
     */
    private class GetPendingDocumentRequestListener extends BaseRequestListener<TypIbDocumentsServ[]> {

        public GetPendingDocumentRequestListener() {
            super(PmtDocmentsFragment.this.getActivity(), null);
        }


        @Override
        public void onRequestSuccess(TypIbDocumentsServ[] response) {
            bindViewsWithFileData(response);
        }

    }

    /**
     * Looks for the account whose IBAN equals the tapped file row's debit account. It keeps that
     * account's available balance as text and its description, then requests the row's payment
     * template. Each matching account starts its own request, and if no account matches nothing
     * opens.
     */
    private class AccRequestListener extends BaseRequestListener<BalCustMain> {

        public AccRequestListener(FragmentActivity activity, String requestContentKey) {
            super(activity, requestContentKey);
        }

        @Override
        public void onRequestSuccess(BalCustMain restResponse) {

            // Closes the dialog that onItemClick opened with showProgressDialog.
            dismissLoadingDialog();

            if (restResponse == null) {
                return;
            }

            for (int i = 0; i < restResponse.getAcc().size(); i++) {
                if (((BalCustAcc) restResponse.getAcc().get(i)).getIban().equals(fileDetails.get(itemPosition).getDrAcc())) {
                    // Concatenating with an empty string turns the balance into its string form
                    // for the bundle.
                    accountAmount = ((BalCustAcc) restResponse.getAcc().get(i)).getAcyAvlBal() + "";
                    typeOfAccount = ((BalCustAcc) restResponse.getAcc().get(i)).getDescription();
                    FileDetailsListener listener = new FileDetailsListener();
                    listener.showProgressDialog();
                    PaymentTemplateRequestTrn request = new PaymentTemplateRequestTrn(fileDetails.get(itemPosition).getDocId());
                    RestManager.execute(request, listener);
                }
            }
        }
    }

    /**
     * Exactly one template opens the file details; any other count shows the cannot-load message.
     */
    private class FileDetailsListener extends BaseRequestListener<UploadPaymentDataServ[]> {


        public FileDetailsListener() {
            super(PmtDocmentsFragment.this.getActivity(), null);
        }

        @Override
        public void onRequestSuccess(UploadPaymentDataServ[] response) {
            super.onRequestSuccess(response);

            if (response == null || response.length != 1) {
                String message = getString(R.string.pmt_document_cannot_load_data);
                UserMessage.makeText(getActivity(), message, MessageType.MessageTypeError);
            } else {
                goToFileDetailsScreen(response[0]);
            }
        }
    }

    /**
     * Converts each server row to a PmtDocument through QueryFactory before sorting and binding.
     * Unlike the other listeners, it passes the fragment's class name as the second constructor
     * argument.
     */
    private class DocumentRequestListener extends BaseRequestListener<TypIbDocumentsServ[]> {

        public DocumentRequestListener() {
            super(PmtDocmentsFragment.this.getActivity(), PmtDocmentsFragment.class.getName());
        }

        @Override
        public void onRequestSuccess(TypIbDocumentsServ[] servs) {

            if (servs == null) {
                prepareResponseWithDocumetns(null);
                return;
            }
            PmtDocument[] documents = new PmtDocument[servs.length];

            for (int i = 0; i < servs.length; i++) {
                documents[i] = QueryFactory.create(servs[i]);
            }

            prepareResponseWithDocumetns(documents);
        }
    }

    /**
     * Completes the first pass of signMultipleDocs. A null reply is recorded like a failure, and
     * both paths call signMultipleDocs again; there, a non-null charges field or a true failure
     * flag prevents another fetch.
     */
    private class ChargesRequestListener extends BaseRequestListener<ChargePickupWrp> {

        public ChargesRequestListener() {
            super(PmtDocmentsFragment.this.getActivity(), null);
        }

        @Override
        public void onRequestSuccess(ChargePickupWrp response) {

            charges = response;
            chargeRequestFailure = response == null;
            dismissLoader();
            signMultipleDocs();
        }

        @Override
        public void onRequestFailure(SpiceException exception) {
            chargeRequestFailure = true;
            signMultipleDocs();
        }
    }

    /**
     * Applies only to MainActivityNewDesign hosts: it hides the menu, filter, search error and ll
     * views, shows search, back and title, routes back to the activity's back press, and sets the
     * title from getTitle.
     */
    private void setUpToolbar() {

        if (requireActivity().getClass() == MainActivityNewDesign.class) {
            requireActivity().findViewById(R.id.imgMenu).setVisibility(View.GONE);
            requireActivity().findViewById(R.id.imgFilterResult).setVisibility(View.GONE);
            requireActivity().findViewById(R.id.imgSearch).setVisibility(View.VISIBLE);
            requireActivity().findViewById(R.id.imgSearchError).setVisibility(View.GONE);
            requireActivity().findViewById(R.id.imgBack).setVisibility(View.VISIBLE);
            requireActivity().findViewById(R.id.toolbarTitle).setVisibility(View.VISIBLE);
            requireActivity().findViewById(R.id.ll).setVisibility(View.GONE);
            requireActivity().findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requireActivity().onBackPressed();
                }
            });
            TextView label = ((TextView) requireActivity().findViewById(R.id.toolbarTitle));
            label.setText(getTitle());
        }
    }
}
