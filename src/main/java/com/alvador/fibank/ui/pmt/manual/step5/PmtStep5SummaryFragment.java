package com.alvador.fibank.ui.pmt.manual.step5;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.ebank.KeyValuePairImpl;
import com.alvador.fibank.data.picklist.SytyIbanInfo;
import com.alvador.fibank.data.picklist.SytyPlBen;
import com.alvador.fibank.data.picklist.SytyPlPayChannel;
import com.alvador.fibank.data.picklist.SytyPlPaymentMain;
import com.alvador.fibank.data.pmt.Enums;
import com.alvador.fibank.data.pmt.RateNegotiation;
import com.alvador.fibank.data.pmt.TypUplPayBudjTbl;
import com.alvador.fibank.data.pmt.UploadPaymentData;
import com.alvador.fibank.data.processws.AuthorizationData;
import com.alvador.fibank.data.query.PmtDocument;
import com.alvador.fibank.data.query.custbal.BalCustAcc;
import com.alvador.fibank.data.query.custbal.BalCustMain;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.data.save.MessageStatusImpl;
import com.alvador.fibank.data.server.charges.ChargePickupWrp;
import com.alvador.fibank.data.server.charges.ChargePickupWrpPartResponse;
import com.alvador.fibank.data.server.query.custbal.CustBalQueryParamsServ;
import com.alvador.fibank.data.userinfo.UserInfoCustAcc;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.GetAccountsForScreen;
import com.alvador.fibank.rest.request.ebank.GetBankInfoRequest;
import com.alvador.fibank.rest.request.ebank.IbanInfoRequest;
import com.alvador.fibank.rest.request.ebank.PSD2PostUploadPaymentRequest;
import com.alvador.fibank.rest.request.ebank.PayChannelAmountRequest;
import com.alvador.fibank.rest.request.ebank.PayChannelsAfterAmount;
import com.alvador.fibank.rest.request.ebank.PaymentMainLoadRequest;
import com.alvador.fibank.rest.request.ebank.RateNegotiationsRequest;
import com.alvador.fibank.rest.request.ebank.SavePaymentTmplRequest;
import com.alvador.fibank.rest.request.ebank.TypUploadPaymentRequest;
import com.alvador.fibank.rest.request.ebank.UploadPaymentRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.dlg.AlertDialogFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.dlg.SingleButtonAlertDialogFragment;
import com.alvador.fibank.ui.expandablemenu.MenuFragment;
import com.alvador.fibank.ui.login.AuthorizationDlgFragment;
import com.alvador.fibank.ui.pmt.IPmtFragment;
import com.alvador.fibank.ui.pmt.PaymentPreviewModel;
import com.alvador.fibank.ui.pmt.PmtUtilities;
import com.alvador.fibank.ui.pmt.documents.PmtDocmentsFragment;
import com.alvador.fibank.ui.pmt.manual.step1.PmtStep1AccountFragment;
import com.alvador.fibank.ui.pmt.manual.step1.PmtStep1TabhostFragment;
import com.alvador.fibank.ui.pmt.manual.step2.PmtStep2ContainerFragment;
import com.alvador.fibank.ui.pmt.manual.step2.PmtStep2TabhostFragment;
import com.alvador.fibank.ui.pmt.manual.step2.p2p.PmtStep2P2PFragment;
import com.alvador.fibank.ui.pmt.manual.step3.PmtStep3AmountFragment;
import com.alvador.fibank.ui.pmt.manual.step3.PmtStep3BudgetFragment;
import com.alvador.fibank.ui.pmt.manual.step4.PmtStep4BudgetDetailsFragment;
import com.alvador.fibank.ui.pmt.manual.step4.PmtStep4DetailsFragment;
import com.alvador.fibank.ui.pmt.paymentOrdersDocuments.PmtOrderedUploadedFilesView;
import com.alvador.fibank.ui.pmt.paymentOrdersDocuments.PmtUploadedFilesAdapter;
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService;
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener;
import com.alvador.fibank.ui.pmt.service.OnDocAuthFinishedListener;
import com.alvador.fibank.ui.pmt.service.OnDocAuthSaveFailListener;
import com.alvador.fibank.ui.pmt.service.OnPsd2RedirectListener;
import com.alvador.fibank.ui.pmt.service.SaveTemplateService;
import com.alvador.fibank.ui.psd2.PSD2Global;
import com.alvador.fibank.ui.psd2.PSD2QueryListener;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetAccountsResponse;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2GetQueryRequestResponseTransactions;
import com.alvador.fibank.ui.psd2.requestResponse.PSD2PostPaymentRequestResponse;
import com.alvador.fibank.ui.widget.PmtSummaryView;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;
import com.alvador.fibank.ui.widget.RefreshLayout;
import com.alvador.fibank.util.FibUtilities;
import com.alvador.fibank.util.PaymentPdfDownloader;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements IPmtFragment so the wizard can read and validate paymentData, and OnClickListener for
 * both the action buttons and the summary rows. The refresh listener starts all loading, and
 * OnDocAuthFailListener receives failures reported by docAuthService. PmtAdapter lets the
 * attached-documents list hand file-open requests to saveFile.
 */
public class PmtStep5SummaryFragment extends FibFragment implements IPmtFragment, OnClickListener, SwipeRefreshLayout.OnRefreshListener, OnDocAuthFailListener, PmtUploadedFilesAdapter.PmtAdapter {

    /**
     * Argument key for the BalCustAcc kept in info.
     */
    public static final String INFO_KEY = "info";
    private static final String MENU_FRAGMENT_TAG = "MENU_TAG";
    /**
     * Argument key for one of the SUMMARY_TYPE_ values below. When the key is absent summaryType
     * stays null, which the code treats as a payment being created now: the normal title is used,
     * draft and load_new are hidden, and a past execution date is moved up to the server date.
     */
    public static final String SUMMARY_TYPE_KEY = "sum_type";
    public static final String PMT_DOCUMENT_KEY = "pmt_doc";
    /**
     * Summary types, compared mostly with equalsIgnoreCase. CARD_DUE is checked only in
     * navigateToEditScreen, where editing the debit account then opens PmtStep1AccountFragment.
     * DOC_SIGNING keeps the delete menu item and hides send, save_auth and load_new. TEMPLATE
     * shows delete_template and hides save_template. DOC_PROCESSED hides amounts, shows the
     * reference number and can show load_new.
     */
    public static final String SUMMARY_TYPE_CARD_DUE = "sum_card_due";
    public static final String SUMMARY_TYPE_DOC_SIGNING = "sum_doc_sign";
    public static final String SUMMARY_TYPE_TEMPLATE =  "sum_template";
    public static final String SUMMARY_TYPE_DOC_PROCESSED = "sum_doc_processed";

    public static final String DOCUMENTS_TYPE_PAYMENT = "PY";




    /**
     * Set to true by the matching response listener on success and on failure, and never cleared
     * here. This way isDataLoaded treats a finished request as done even when it returned nothing,
     * and the summary can still be drawn.
     */
    private boolean flagGetBenBicCalled;
    private boolean flagGetCustBalCalled;
    private boolean flagGetBankInfoCalled;
    /**
     * Cached in bindViews so bindBenView can hide the execution-date and pay-system rows when the
     * channel is SWIFT.
     */
    private PmtSummaryView executionDateLayout;
    private PmtSummaryView paySystemLayout;
    private boolean flagGetRateNegotiationCalled;
    public static boolean isSelected;
    /**
     * Static, so shared by all instances. It is cleared in onStart, and set when a charges
     * response has a non-zero total debit or when the charges request fails. While it is set, the
     * action buttons open the charges dialog from the cached charges instead of requesting them
     * again.
     */
    public static boolean isChargeLoaded;
    /**
     * Read from the arguments in onCreate; null means a new payment (see SUMMARY_TYPE_KEY).
     */
    private String summaryType;
    /**
     * Saved document passed in when an existing payment is opened. It supplies the saved message
     * status used to authorize or delete it, plus the status text, user id, external reference and
     * screen name shown or used here. It is null for a new payment.
     */
    private PmtDocument pmtDocument;
    /**
     * Accounts returned by the PSD2 account query. The balance callback fills in their balances by
     * IBAN and copies the remitter's entry into paymentData.
     */
    private PSD2GetAccountsResponse[] psd2ExternalAccounts;
    private PSD2Global psd2Global;
    /**
     * Derived in onCreate from paymentData's pay system. It narrows isDataLoaded, changes the auth
     * screen name and the edit destinations, and changes several rows and buttons.
     */
    private boolean isP2PPayment;
    /**
     * Its spinner signals that data is still loading. Pulling it calls onRefresh, and the
     * listeners stop it once the summary is drawn or a request fails.
     */
    private RefreshLayout refreshLayout;
    /**
     * Root view inflated in onCreateView; methods use it in place of getView() whenever getView()
     * returns null.
     */
    private View pmtView;
    /**
     * Holds the old budget row array while paymentData.initBudjInfo replaces it with one of a new
     * size, so the kept rows can be copied back by index.
     */
    private TypUplPayBudjTbl[] budjInfoCopy;
    private BalCustAcc info;
    /**
     * Optional preview from the arguments. When present it adds the negotiated rate and amount to
     * the rate row and supplies the list of attached files.
     */
    private PaymentPreviewModel paymentPreviewModel;

    /**
     * The payment being summarised. It comes from the arguments, and the same object is passed to
     * edit screens, new summary fragments and every save request. Changes made here to pay
     * channel, execution date, budget rows or amount therefore travel with it.
     */
    private UploadPaymentData paymentData;
    /**
     * View whose Integer tag selects the edit destination. It must be set before
     * navigateToEditScreen runs, which onClick does for P2P and redirectToPaymetnScreen does
     * otherwise.
     */
    private View callView;
    /**
     * Opens the save-template dialog; that dialog's listener from getSaveTemplateDlgistener then
     * saves the template through authorizeTemplateService.
     */
    private SaveTemplateService templateService;
    /**
     * A separate DocAuthorizationService for each flow: saving templates, deleting (event CANCEL,
     * or DELETE for PSD2 documents), the main save and authorize of the payment, and cancelling an
     * already saved document when its authorization is abandoned. Each one saves and restores its
     * state under its own key.
     */
    private DocAuthorizationService authorizeTemplateService;
    private DocAuthorizationService docDeleteService;
    private DocAuthorizationService docAuthService;
    private DocAuthorizationService docCancelSaveService;

    public static final String ALERT_DIALOG_TAG = "alert_dlg";
    /**
     * Last charges response. It is null until loaded, and stays null after a failed first load;
     * showAlertCharges then shows the load-failure text instead of amounts.
     */
    private ChargePickupWrpPartResponse charges;
    /**
     * Missing-debit-account dialog from checkMissingRemAcc, kept so onStop can dismiss it.
     */
    private AlertDialogFragment alertFragment;
    private String fileName;
    private String fileId;
    /**
     * Set by onClick before charges are shown, and saved and restored under LAST_USER_CHOICE_KEY.
     * showAlertCharges reads it to pick the confirmation dialog, and the auth-cancel listener
     * reads it to detect save_auth.
     */
    private int lastUserChoice = -1; // holds the user choice on which button he has clicked Auth. / Save on Payment Tab.
    public static final String LAST_USER_CHOICE_KEY = "sum_doc_last_user_choice";
    /**
     * Assigned by handlePdfClick or by saveFile from the attached-documents list.
     */
    private PaymentPdfDownloader pdfDownloader = null;
    public static final String FILE_ID_KEY = "sum_doc_last_user_choice";
    public static final String IS_FROM_DOCUMENTS_KEY = "sum_doc_last_user_choice";





    /**
     * Reads the arguments, restores lastUserChoice, starts the PSD2 account query when needed and
     * configures the DocAuthorizationService instances with messages and listeners. isP2PPayment
     * must be set before getAuthScreenName is called, because every service's screen name depends
     * on it. Each service's onCreate gets a distinct key so all of them can restore from the same
     * savedInstanceState.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info = (BalCustAcc) getArguments().get(INFO_KEY);
        if(getArguments() != null) {
            summaryType = getArguments().getString(SUMMARY_TYPE_KEY);
            pmtDocument = getArguments().getParcelable(PMT_DOCUMENT_KEY);
            paymentPreviewModel = getArguments().getParcelable(PmtUtilities.PMT_PREVIEW_MODEL);
        }

        // After recreation, the charges dialog and the auth-cancel listener still need to know
        // which button was pressed.
        if(savedInstanceState != null){
            lastUserChoice = savedInstanceState.getInt(LAST_USER_CHOICE_KEY);
        }

        // Without this the framework does not call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);

        paymentData = getArguments().getParcelable(PmtUtilities.PMT_OBJECT_KEY);

        // Only non-null payment data sets the P2P flag; otherwise it keeps its default false.
        if(paymentData != null){
            isP2PPayment = Enums.getPaySystemType(paymentData.getPaySystem()) == Enums.PaySystem.P2P;
        }

        // Created here because onActivityCreated restores its state and onOptionsItemSelected
        // opens its dialog.
        templateService = new SaveTemplateService(getChildFragmentManager(), getSaveTemplateDlgistener());

        // A PSD2 remitter outside currency XAU gets its balances and remitter details from the
        // query chain below. For XAU, saveDataFromCustForToday reads them from the bank balance
        // response instead.
        if(paymentData.getIsRemPsd2Acount() && (paymentData.getCcy() != null && !paymentData.getCcy().equals("XAU"))) {
            psd2Global = new PSD2Global(getActivity(), new PSD2QueryListener() {
                @Override
                public void addPSD2CustAccounts(PSD2GetAccountsResponse[] PSD2GetAccountsResponse) {
                    // Keeps the accounts and asks for their balances; addPSD2Balances relies on
                    // this array being set first.
                    psd2ExternalAccounts = new PSD2GetAccountsResponse[PSD2GetAccountsResponse.length];
                    psd2ExternalAccounts = PSD2GetAccountsResponse;
                    psd2Global.postQueryRequestBalances();
                }

                @Override
                public void addPSD2Balances(PSD2GetAccountsResponse[] psd2ExternalAccountsBal) {
                    // Copies each returned balance onto the account with the same IBAN. The first
                    // account that is null or has no IBAN ends the callback, so the remitter is
                    // not set up and the summary is not drawn from here.
                    for (PSD2GetAccountsResponse acc : psd2ExternalAccounts) {
                        if (acc != null && acc.getIban() != null) {
                            for (PSD2GetAccountsResponse accBal : psd2ExternalAccountsBal) {
                                if (acc.getIban().equals(accBal.getIban())) {
                                    acc.setBalances(accBal.getBalances());
                                }
                            }
                        } else {
                            return;
                        }
                    }

                    // The account whose IBAN equals the remitter account is passed to
                    // setupRemitterInfo on paymentData.
                    for (int i = 0; i < psd2ExternalAccounts.length; i++) {
                        if (psd2ExternalAccounts[i].getIban().equals(getPaymentData().getRemAccount())) {
                            getPaymentData().setupRemitterInfo(psd2ExternalAccounts[i]);
                        }
                    }
                    // The PSD2 result is one of the inputs for the summary, so it is drawn here if
                    // every other load has already finished.
                    if (isDataLoaded()) {
                        dataIsLoaded();
                        refreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void addPSD2Transactions(PSD2GetQueryRequestResponseTransactions[] PSD2GetQueryRequestResponseTransactions) {

                }

                @Override
                public void addPSD2Payment(PSD2PostPaymentRequestResponse PSD2GetQueryRequestPayment) {

                }
            });

            // Starts the chain: accounts first, then balances from inside the accounts callback.
            psd2Global.getPSD2CustAccounts();
        }

        // Its success message is set in the save-template listener, right after the request is
        // started.
        authorizeTemplateService = new DocAuthorizationService(getChildFragmentManager(), getActivity(), getAuthScreenName());
        // Each service restores from its own key in the shared bundle.
        authorizeTemplateService.onCreate(savedInstanceState, "doc_tmpl_das");

        docDeleteService = new DocAuthorizationService(getChildFragmentManager(), getActivity(), getAuthScreenName());
        // CANCEL is the default delete event; the delete menu handler switches it to DELETE for
        // documents saved under the PSD2 rule.
        docDeleteService.setAuthEvent(AuthorizationData.Event.CANCEL);
        docDeleteService.setAuthSuccessMsg(getString(R.string.pmt_step5_pmt_deleted_successful));
        // After the user dismisses the success message, the screen is left through
        // startNewPaymentProcess.
        docDeleteService.setDocAuthFinishedListener(new OnDocAuthFinishedListener() {
            @Override
            public void onDismissSuccMsg(DocAuthorizationService.AuthType authType) {
                startNewPaymentProcess();
            }
        });
        docDeleteService.onCreate(savedInstanceState, "doc_del_das");
        // Replaces the message set above with one chosen by summaryType: the pending-document text
        // for DOC_SIGNING, the template text for TEMPLATE, and an empty string for any other or
        // null type.
        docDeleteService.setAuthSuccessMsg(getDeleteServiceSuccMessage());

        docAuthService = new DocAuthorizationService(getChildFragmentManager(), getActivity(), getAuthScreenName());
        docAuthService.setAuthSuccessMsg(getString(R.string.pmt_step5_pmt_auth_successful));
        docAuthService.setSaveSuccessMsg(getString(R.string.pmt_step5_pmt_saved_successful));
        // A failed save shows the server's message in a single-button alert on the child fragment
        // manager.
        docAuthService.setSaveFailListener(new OnDocAuthSaveFailListener() {
            @Override
            public void onSaveFail(MessageStatus saveMsgStatus) {
                SingleButtonAlertDialogFragment dlg = new SingleButtonAlertDialogFragment(
                        saveMsgStatus.getMessage(), null, null);
                dlg.show(getChildFragmentManager(), ALERT_DIALOG_TAG);
            }
        });
        docAuthService.setDocAuthFinishedListener(new OnDocAuthFinishedListener() {
            @Override
            public void onDismissSuccMsg(DocAuthorizationService.AuthType authType) {
                startNewPaymentProcess();
            }
        });

        // For PSD2 payments the service reports a redirect URL, which loadPsd2RedirectUrl offers
        // to open.
        docAuthService.setPsd2RedirectListener(new OnPsd2RedirectListener() {
            @Override
            public void onRedirect(String redirectUrl) {
                loadPsd2RedirectUrl(redirectUrl);
            }
        });

        // Only cancelling the authorization dialog does anything here; the authorize callback is
        // empty.
        docAuthService.setAuthFragmentListener(new AuthorizationDlgFragment.AuthorizationFragmentListener() {
            @Override
            public void onAuthorizeClick(DialogFragment dialogFragment, String password, String signature, String confirmationText, Enums.UserAuthRule rule) {

            }

            @Override
            public void onCancelAuthorizeClick(DialogFragment dialogFragment) {

                // When save_auth was chosen and the payment is already saved, cancelling
                // authorization sends CANCEL_SAVE for that document. It uses the NoPass rule and
                // reuses the saved refNo and external reference, then clears the stored status so
                // a second cancel sends nothing. docCancelSaveService is assigned further down in
                // onCreate, but this callback runs only on a later user action.
                if(lastUserChoice == R.id.save_auth){
                    if(docAuthService.getSaveMessageStatus() != null){
                        MessageStatusImpl msgStatus = new MessageStatusImpl();
                        msgStatus.setRefNo(docAuthService.getSaveMessageStatus().getRefNo());
                        msgStatus.setExternalRef(docAuthService.getSaveMessageStatus().getExternalRef());
                        msgStatus.setUserAuthRole(Enums.UserAuthRule.NoPass);
                        docCancelSaveService.authorizeDocument(msgStatus);
                        docAuthService.setSaveMessageStatus(null);
                    }
                }
            }
        });

        // Called after all listeners are attached.
        docAuthService.onCreate(savedInstanceState, "doc_auth_das");

        docCancelSaveService = new DocAuthorizationService(getChildFragmentManager(), getActivity(), getAuthScreenName());
        docCancelSaveService.setAuthEvent(AuthorizationData.Event.CANCEL_SAVE);
        docCancelSaveService.onCreate(savedInstanceState, "doc_save_calce_das");



        // Authorization failures from docAuthService go to onAuthorizationFail.
        docAuthService.setAuthFailListener(this);

    }

    /**
     * Picks the layout from the budget flag and payment type, with case-insensitive codes. Budget
     * payments use pmt_periodic_summary for PP or PPC and pmt_step5_budget_summary otherwise.
     * Other payments use pmt_periodic_summary for PP or PPC, pmt_mass_summary for MP,
     * pmt_from_file_summary for FP and pmt_step5_summary for everything else. Example: a
     * non-budget "pp" payment gets the periodic layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {


        if(paymentData.isBudget()) {
            if ("PP".equalsIgnoreCase(paymentData.getPaymentType()) || "PPC".equalsIgnoreCase(paymentData.getPaymentType())) {
                pmtView = inflater.inflate(R.layout.pmt_periodic_summary, container, false);
            } else {
                pmtView = inflater.inflate(R.layout.pmt_step5_budget_summary, container, false);
            }
        }
        else if("PP".equalsIgnoreCase(paymentData.getPaymentType()) || "PPC".equalsIgnoreCase(paymentData.getPaymentType())){
            pmtView = inflater.inflate(R.layout.pmt_periodic_summary, container, false);
        }
        else if ("MP".equalsIgnoreCase(paymentData.getPaymentType())) {
            pmtView = inflater.inflate(R.layout.pmt_mass_summary, container, false);
        }
        else if ("FP".equalsIgnoreCase(paymentData.getPaymentType())) {
            pmtView = inflater.inflate(R.layout.pmt_from_file_summary, container, false);
        }
        else {
            pmtView = inflater.inflate(R.layout.pmt_step5_summary, container, false);
            return inflater.inflate(R.layout.pmt_step5_summary, container, false);
        }
        return pmtView;
    }

    /**
     * bindViews needs the inflated view and must run before onStart, which uses refreshLayout;
     * templateService restores its saved state here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        templateService.onActivityCreated(savedInstanceState);
        bindViews();
    }

    /**
     * Starts each DocAuthorizationService, then either shows the spinner while data is missing or
     * draws the summary from what paymentData already holds. isChargeLoaded is cleared each time,
     * so the first action button after a restart reloads charges.
     */
    @Override
    public void onStart() {
        super.onStart();
        authorizeTemplateService.onStart();
        docAuthService.onStart();
        docDeleteService.onStart();
        docCancelSaveService.onStart();
        setMenuVisibility(true);
        if(!isDataLoaded()) {
            refreshLayout.setRefreshing(true);
        } else {
            dataIsLoaded();
        }
        isChargeLoaded = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Dismissed allowing state loss because onStop can run after the fragment's state has been
     * saved.
     */
    @Override
    public void onStop() {
        setMenuVisibility(false);
        if(alertFragment != null){
            alertFragment.dismissAllowingStateLoss();
        }
        super.onStop();

    }


    @Override
    public void onResume() {
        super.onResume();
        if (notMigratedToNewDesign()) {
            getActionBar().show();
        }
    }

    /**
     * The rules run in order and later rules can undo earlier ones. Example: take a DOC_PROCESSED
     * document with getCanDelete "Y" and PmtDocmentsFragment.isNotFromFile false. The first rule
     * hides delete_pending_doc because the type is not DOC_SIGNING, and the third rule shows it
     * again.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.pmt_summary_menu, menu);

        if (summaryType == null || !summaryType.equalsIgnoreCase(SUMMARY_TYPE_DOC_SIGNING)) {
            MenuItem item = menu.findItem(R.id.delete_pending_doc);
            item.setVisible(false);
        }
        if(summaryType!=null){
            if(!summaryType.equalsIgnoreCase(SUMMARY_TYPE_TEMPLATE)) {
                // For non-template types, a document marked "N" loses the delete item;
                // getCanDelete is expected to be non-null here.
                if(pmtDocument!=null && pmtDocument.getCanDelete().equalsIgnoreCase("N")) {
                    MenuItem item = menu.findItem(R.id.delete_pending_doc);
                    item.setVisible(false);
                }
            }
        }


        // Shows delete_pending_doc for any non-template document marked "Y" while isNotFromFile is
        // false, whatever the summary type.
        if((summaryType == null || !summaryType.equalsIgnoreCase(SUMMARY_TYPE_TEMPLATE)) && pmtDocument != null && !PmtDocmentsFragment.isNotFromFile &&
                pmtDocument.getCanDelete().equalsIgnoreCase("Y")){
            MenuItem item = menu.findItem(R.id.delete_pending_doc);
            item.setVisible(true);
        }

        if(summaryType == null || !summaryType.equalsIgnoreCase(SUMMARY_TYPE_TEMPLATE)) {
            MenuItem item = menu.findItem(R.id.delete_template);
            item.setVisible(false);
        }

        // && binds tighter than ||, so a P2P payment hides save_template even when summaryType is
        // null.
        if(summaryType != null && summaryType.equalsIgnoreCase(SUMMARY_TYPE_TEMPLATE) || isP2PPayment){
            MenuItem item = menu.findItem(R.id.save_template);
            item.setVisible(false);
        }

        // Save-template is also hidden for FP and MP documents opened for signing or as processed.
        // The null check on summaryType comes first because typeIsProcessedOrSigning dereferences
        // it.
        if(summaryType != null && typeIsProcessedOrSigning() && pmtDocument != null && typeIsFileOrMassive() || isP2PPayment){
            MenuItem item = menu.findItem(R.id.save_template);
            item.setVisible(false);
        }
    }

    private boolean typeIsFileOrMassive() {
        return  "FP".equalsIgnoreCase(paymentData.getPaymentType()) ||
                "MP".equalsIgnoreCase(paymentData.getPaymentType());
    }

    /**
     * Expects a non-null summaryType; its only caller checks that first.
     */
    private boolean typeIsProcessedOrSigning() {
        return summaryType.equalsIgnoreCase(SUMMARY_TYPE_DOC_SIGNING) || summaryType.equalsIgnoreCase(SUMMARY_TYPE_DOC_PROCESSED);
    }

    /**
     * Handles the three menu items; every path ends in the superclass call, so the return value
     * comes from there.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete_pending_doc:

                AlertDialogFragment alertDlg = new AlertDialogFragment();
                alertDlg.setMessage(getString(R.string.pmt_summary_delete_doc_alert));
                alertDlg.setListener(new AlertDialogFragment.AlertDialogFragmentListener() {
                    @Override
                    public void onDialogPositiveClick(AlertDialogFragment dlgFragment, Bundle extraData) {

                        // The asserts state the precondition that deletion is for a pending
                        // document opened for signing.
                        FibUtilities.assertTrue("data for authorization is missing", summaryType != null && summaryType.equalsIgnoreCase(SUMMARY_TYPE_DOC_SIGNING));
                        FibUtilities.assertTrue("data for authorization is missing", pmtDocument != null);
                        // Documents saved under the PSD2 rule are deleted with event DELETE
                        // instead of CANCEL. The change stays on docDeleteService for any later
                        // call.
                        if (pmtDocument.getSavedMessageStatus() != null && pmtDocument.getSavedMessageStatus().getUserAuthRule() != null) {
                            if (pmtDocument.getSavedMessageStatus().getUserAuthRule().equals(Enums.UserAuthRule.PSD2)) {
                                docDeleteService.setAuthEvent(AuthorizationData.Event.DELETE);
                            }
                        }
                        docDeleteService.authorizeDocument(pmtDocument.getSavedMessageStatus());
                    }

                    @Override
                    public void onDialogCancelClick(AlertDialogFragment dlgFragment, Bundle extraData) {

                    }
                });
                alertDlg.show(getChildFragmentManager(), ALERT_DIALOG_TAG);
                break;
            case R.id.delete_template:
                alertDlg = new AlertDialogFragment();
                alertDlg.setMessage(getString(R.string.pmt_summary_delete_tmpl_alert));
                alertDlg.setListener(new AlertDialogFragment.AlertDialogFragmentListener() {
                    @Override
                    public void onDialogPositiveClick(AlertDialogFragment dlgFragment, Bundle extraData) {
                        // Templates are deleted through the same service, using the template's
                        // message status from paymentData.
                        docDeleteService.authorizeDocument(getPaymentData().getTemplateMessageStatus());
                    }

                    @Override
                    public void onDialogCancelClick(AlertDialogFragment dlgFragment, Bundle extraData) {

                    }
                });
                alertDlg.show(getChildFragmentManager(), ALERT_DIALOG_TAG);
                break;

            case R.id.save_template:
                // For types other than PP, the template dialog opens only for budget payments or
                // when isDataValid passes; a failed validation shows its own error dialog. PP
                // payments open the dialog without validation.
                if (!"PP".equalsIgnoreCase(paymentData.getPaymentType())) {
                    if (paymentData.isBudget() || isDataValid() || "PP".equalsIgnoreCase(paymentData.getPaymentType())) {
                        templateService.showDialog();
                    }
                }
                if ("PP".equalsIgnoreCase(paymentData.getPaymentType())) {
                    templateService.showDialog();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each service writes its state under its own key before the superclass saves the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        authorizeTemplateService.onSaveInstanceState(outState);
        docAuthService.onSaveInstanceState(outState);
        docDeleteService.onSaveInstanceState(outState);
        docCancelSaveService.onSaveInstanceState(outState);
        outState.putInt(LAST_USER_CHOICE_KEY, lastUserChoice);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected String getTitle() {
        if (summaryType == null) {
            return getString(R.string.pmt_step5_pmt_title_normal);
        }
        if (summaryType.equalsIgnoreCase(SUMMARY_TYPE_DOC_SIGNING)) {
            return getString(R.string.pmt_step5_pmt_title_auth_doc);
        }

        return getString(R.string.pmt_step5_pmt_title_normal);
    }

    /**
     * Success text for docDeleteService, chosen per summary type.
     */
    private String getDeleteServiceSuccMessage(){
        String res = "";
        if (summaryType == null) {
            return res;
        }
        if (summaryType.equalsIgnoreCase(SUMMARY_TYPE_DOC_SIGNING)) {
            res = getString(R.string.pmt_step5_pmt_deleted_successful);
        }
        else if (summaryType.equalsIgnoreCase(SUMMARY_TYPE_TEMPLATE)) {
            res = getString(R.string.pmt_step5_tmpl_deleted_successful);
        }
        return res;
    }

    /**
     * Screen name passed to every DocAuthorizationService. P2P takes precedence, signing uses the
     * document's own screen name (so pmtDocument must be set), and every other case uses PAYMENT.
     */
    private String getAuthScreenName() {
        if(isP2PPayment){
            return "P2P_REG";
        }

        if (summaryType == null) {
            return "PAYMENT";
        }
        if (summaryType.equalsIgnoreCase(SUMMARY_TYPE_DOC_SIGNING)) {
            return pmtDocument.getScreenName();
        }
        return "PAYMENT";
    }

    // loading data methods
    private void loadPmtDefaults() {
        // Requested only when paymentData has no defaults yet. isDataLoaded requires them, and
        // their listener keeps no flag for failure.
        if (paymentData.getPmtDefaults() == null) {
            RestManager.execute(new PaymentMainLoadRequest(), new PmtDefaultsRequestListener());
        }
    }

    private void loadCustBal() {

        // Skipped without a remitter account or when today's balances are already in paymentData;
        // isDataLoaded accepts both cases as loaded.
        if(getPaymentData().getRemAccount() != null && !getPaymentData().isCustBalForTodayLoaded()) {
            String screenName = "PAYMENTS_WIZARD_F";
            // Currency exchange and TCP payments query accounts for screen TRADE_CURRENCY,
            // everything else for PAYMENTS_WIZARD_F.
            if (paymentData.getPaymentMode() == Enums.PaymentMode.CURRENCY_EXCHANGE || "TCP".equalsIgnoreCase(paymentData.getPaymentType())) {
                screenName = "TRADE_CURRENCY";
            }

            RestManager.execute(new GetAccountsForScreen(new CustBalQueryParamsServ(CustBalQueryParamsServ.StmtType.Transaction), screenName),
                    new CustBalRequestListener());
        }
    }

    /**
     * Copies today's balance data for remitter and beneficiary out of the response, looked up by
     * IBAN. A null response, or a remitter not found in it, returns early, and the beneficiary is
     * then not updated either.
     */
    private void saveDataFromCustForToday(BalCustMain receivedBalCustMain) {
        if (receivedBalCustMain == null) {
            return;
        }
        BalCustAcc balanceInfoRemiter = receivedBalCustMain.getAccByIban(getPaymentData().getRemAccount());

        // PSD2 remitters get their data from the PSD2 query in onCreate, so for them only the XAU
        // case reads this response.
        if (getPaymentData().getIsRemPsd2Acount()) {
            if (getPaymentData().getCcy() != null && getPaymentData().getCcy().equals("XAU")) {
                if(balanceInfoRemiter == null){
                    return;
                }
                getPaymentData().setupRemitterInfo(balanceInfoRemiter);
            }
        } else {
            if(balanceInfoRemiter == null){
                return;
            }
            getPaymentData().setupRemitterInfo(balanceInfoRemiter);
        }


        // ben info
        BalCustAcc balanceInfoBen = receivedBalCustMain.getAccByIban(getPaymentData().getBenAccount());
        if (balanceInfoBen != null) {
            getPaymentData().setupBenInfo(balanceInfoBen);
        }
    }

    /**
     * The name entered in the dialog becomes the template name. The whole paymentData is then sent
     * in a SavePaymentTmplRequest that is saved and authorized in one call.
     */
    private AuthorizationDlgFragment.AuthorizationFragmentListener getSaveTemplateDlgistener() {
        return new AuthorizationDlgFragment.AuthorizationFragmentListener() {
            @Override
            public void onAuthorizeClick(DialogFragment dialogFragment, String templateName, String signature, String confirmationText, Enums.UserAuthRule authRule) {
                paymentData.setTemplateName(templateName);
                SavePaymentTmplRequest req = new SavePaymentTmplRequest(getPaymentData());
                authorizeTemplateService.saveAndAuthorizeDocument(req);
                authorizeTemplateService.setAuthSuccessMsg(getString(R.string.pmt_step5_tmpl_saved_successful));
            }

            @Override
            public void onCancelAuthorizeClick(DialogFragment dialogFragment) {

            }
        };
    }

    /**
     * Only direct children of pmt_sum_containter are visited; PmtSummaryView rows nested deeper
     * keep their edit buttons. dataIsLoaded calls it for processed and signing summaries.
     */
    private void hideEditButtons() {
        ViewGroup containerView = (ViewGroup) getView().findViewById(R.id.pmt_sum_containter);
        for (int i = 0; i < containerView.getChildCount(); i++) {
            View currentView = containerView.getChildAt(i);
            if (currentView instanceof PmtSummaryView) {
                ((PmtSummaryView) currentView).hideEditButton();
            }
        }
    }

    private void setLogo(String ibankey) {
        ViewGroup containerView = (ViewGroup) getView().findViewById(R.id.pmt_sum_containter);
        View currentView = containerView.findViewById(R.id.from_acc);
        if (currentView instanceof PmtSummaryView) {
            ((PmtSummaryView) currentView).showBankLogo(new PSD2Global().getLogo(ibankey));
        }
    }

    /**
     * The same direct-children walk as hideEditButtons; dataIsLoaded calls it for processed
     * documents.
     */
    private void hideAmount() {
        ViewGroup containerView = (ViewGroup) getView().findViewById(R.id.pmt_sum_containter);
        for (int i = 0; i < containerView.getChildCount(); i++) {
            View currentView = containerView.getChildAt(i);
            if (currentView instanceof PmtSummaryView) {
                ((PmtSummaryView) currentView).hideAmount();
            }
        }
    }


    /**
     * Only documents with process status "UP" get a visible status row with a PDF icon that calls
     * handlePdfClick. Error code "SY-UP-CE" removes the icon again. Without a document nothing
     * changes, and getProcessStatus is expected to be non-null otherwise.
     */
    private void paymentHasPdf() {
        View pmtFragmentView = (this.getView() != null) ? this.getView() : pmtView;

        if (pmtDocument == null) {
            return;
        }
        if(pmtDocument.getProcessStatus().equalsIgnoreCase("UP")){

            PmtSummaryView docStatus = (PmtSummaryView) pmtFragmentView.findViewById(R.id.pmt_summary_doc_status);
            docStatus.setVisibility(View.VISIBLE);
            docStatus.setup(getString(R.string.pmt_summary_doc_status), new String[]{pmtDocument.getStatusDesc()}, null);
            docStatus.setHeaderWithImageClickListener(R.drawable.pdf_icon, new OnClickListener() {
                @Override
                public void onClick(View v) {handlePdfClick();
                }
            });


            if(pmtDocument.getErrCode() != null) {
                if (pmtDocument.getErrCode().equals("SY-UP-CE")) {
                    docStatus.hideHeaderImageView();
                }
            }



        }
    }


    /**
     * Fills the periodic layout for PP and PPC payments: pay system, amount, the periodic schedule
     * and pay-type specific rows. For DOC_SIGNING it also hides the status, remitter and reference
     * rows. Called from dataIsLoaded.
     */
    private void paymentIsPeriodic() {
        // if payment is periodic
        View pmtFragmentView = (this.getView() != null) ? this.getView() : pmtView;

        // The pay system row appears for channel LOCAL_CL or when no channel is set. When the
        // payment has no pay system name, the row shows the name Enums gives for a fixed
        // pay-system constant instead.
        if("LOCAL_CL".equals(paymentData.getPayChannel()) || paymentData.getPayChannel() == null){
            PmtSummaryView paySystemSummary = (PmtSummaryView) pmtFragmentView.findViewById(R.id.pmt_system);
            paySystemSummary.setVisibility(View.VISIBLE);
            paySystemSummary.setup(getString(R.string.pmt_summary_pmt_system),
                    new String[]{
                            paymentData.getPaySystemName()
                    }, null);
            paySystemSummary.setOnEditListener(this, R.id.pmt_system);

            if(paymentData.getPaySystemName() == null){
                paySystemSummary.setup(getString(R.string.pmt_summary_pmt_system),
                        new String[]{Enums.getPaySystemType(Enums.PaySystem.Blink)}, null);
                paySystemSummary.setOnEditListener(this, R.id.pmt_system);
            }
        }

        PmtSummaryView amountSummary = (PmtSummaryView) pmtFragmentView.findViewById(R.id.pmt_amount);
        String amountTitle;
        List<String> amountValues = new ArrayList<>();
        // TCP amounts name both currencies. With buy/sell flag "B", the payment currency is bought
        // and the remitter account's currency sold. Any other flag buys in the beneficiary
        // account's currency and sells the payment currency. Other types show only amount and
        // payment currency.
        if ("TCP".equalsIgnoreCase(paymentData.getPaymentType())) {
            if ("B".equalsIgnoreCase(paymentData.getBuySellFlag())) {
                amountTitle = getString(R.string.pmt_summary_sum_fx_buy);
                amountValues.add(FibUtilities.getAccountingFormat(paymentData.getAmount()));
                amountValues.add(getString(R.string.pmt_summary_ccy_fx_buy, paymentData.getCcy()));
                amountValues.add(getString(R.string.pmt_summary_ccy_fx_sell, paymentData.getRemAccountCcy()));
            }
            else {
                amountTitle = getString(R.string.pmt_summary_sum_fx_sell);
                amountValues.add(FibUtilities.getAccountingFormat(paymentData.getAmount()));
                amountValues.add(getString(R.string.pmt_summary_ccy_fx_buy, paymentData.getBenAccountCcy()));
                amountValues.add(getString(R.string.pmt_summary_ccy_fx_sell, paymentData.getCcy()));
            }
        } else {
            amountTitle = getString(R.string.pmt_summary_sum_ccy);
            amountValues.add(FibUtilities.getAccountingFormat(paymentData.getAmount()));
            amountValues.add(getString(R.string.pmt_summary_trn_ccy, paymentData.getCcy()));
        }
        amountSummary.setup(amountTitle, amountValues.toArray(new String[0]), null);
        amountSummary.setOnEditListener(this, R.id.pmt_amount);

        PmtSummaryView periodicInfo = (PmtSummaryView) pmtFragmentView.findViewById(R.id.pp_info);
        periodicInfo.setVisibility(View.VISIBLE);
        List<String> data = new ArrayList<>();
        String periodicInfoTitle = getString(R.string.pmt_summary_periodic_info);
        // The schedule needs both start and end dates; then the channel row is hidden and the
        // period is given in months if set, else in days. Without both dates the row shows only
        // its title.
        if (paymentData.getPeriodicStDate() != null && paymentData.getPeriodicEndDate() != null) {
            PmtSummaryView channelInfoView = (PmtSummaryView) pmtFragmentView.findViewById(R.id.pmt_info);
            channelInfoView.setVisibility(View.GONE);
            data.add(getString(R.string.pmt_summary_periodic_periodic_start_date, FibUtilities.dateToShortDate(paymentData.getPeriodicStDate())));
            data.add(getString(R.string.pmt_summary_periodic_periodic_end_date, FibUtilities.dateToShortDate(paymentData.getPeriodicEndDate())));
            if(paymentData.getPeriodicMonths() != null){
                data.add(getString(R.string.pmt_summary_periodic_period_in_months, paymentData.getPeriodicMonths()));
            }else if(paymentData.getPeriodicDays() != null){
                data.add(getString(R.string.pmt_summary_periodic_period_in_days, paymentData.getPeriodicDays()));
            }

        }
        periodicInfo.setup(periodicInfoTitle, data.toArray(new String[0]), null);
        periodicInfo.hideEditButton();

        // Pay type BUDGET adds the budget rows. INTERNAL and CREDIT hide the budget amount and
        // liable-person rows, and each writes its own label into periodic_pay_type.
        if ("BUDGET".equalsIgnoreCase(paymentData.getPeriodicPayType())) {

            paymentIsPeriodicBudget();

            if(paymentData.getPeriodicPayType() != null ){
                PmtSummaryView payType = (PmtSummaryView) pmtFragmentView.findViewById(R.id.periodic_pay_type);
                payType.setVisibility(View.VISIBLE);
                payType.setup(getString(R.string.pmt_summary_periodic_periodic_pay_type),
                        new String[]{
                                getString(R.string.pmt_summary_periodic_pay_type_budget)
                        }, null);
            }

        } else if("INTERNAL".equalsIgnoreCase(paymentData.getPeriodicPayType())){

            if(paymentData.getPeriodicPayType() != null ){
                PmtSummaryView payType = (PmtSummaryView) pmtFragmentView.findViewById(R.id.periodic_pay_type);
                payType.setVisibility(View.VISIBLE);
                payType.setup(getString(R.string.pmt_summary_periodic_periodic_pay_type),
                        new String[]{
                                getString(R.string.pmt_summary_periodic_pay_type_internal)
                        }, null);
            }

            PmtSummaryView budgetSum = (PmtSummaryView) pmtFragmentView.findViewById(R.id.liable_person_summary);
            budgetSum.setVisibility(View.GONE);

            PmtSummaryView budgetAmount = (PmtSummaryView) pmtFragmentView.findViewById(R.id.budget_amount_ccy);
            budgetAmount.setVisibility(View.GONE);

        }else if("CREDIT".equalsIgnoreCase(paymentData.getPeriodicPayType()) && (paymentData.getPeriodicPayType() != null )){

            PmtSummaryView payType = (PmtSummaryView) pmtFragmentView.findViewById(R.id.periodic_pay_type);
            payType.setVisibility(View.VISIBLE);
            payType.setup(getString(R.string.pmt_summary_periodic_periodic_pay_type),
                    new String[]{
                            getString(R.string.pmt_summary_periodic_pay_type_credit)
                    }, null);

            PmtSummaryView budgetAmount = (PmtSummaryView) pmtFragmentView.findViewById(R.id.budget_amount_ccy);
            budgetAmount.setVisibility(View.GONE);

            PmtSummaryView budgetSum = (PmtSummaryView) pmtFragmentView.findViewById(R.id.liable_person_summary);
            budgetSum.setVisibility(View.GONE);

        }
        // Read again from the same arguments key as the summaryType field, so it holds the same
        // value.
        String summaryType = getArguments().getString(PmtStep5SummaryFragment.SUMMARY_TYPE_KEY);

        if (summaryType != null) {
            if (summaryType.equalsIgnoreCase(PmtStep5SummaryFragment.SUMMARY_TYPE_DOC_SIGNING)) {
                PmtSummaryView docStatus = (PmtSummaryView) pmtFragmentView.findViewById(R.id.pmt_summary_doc_status);
                docStatus.setVisibility(View.GONE);

                PmtSummaryView remitterView = (PmtSummaryView) pmtFragmentView.findViewById(R.id.remitter_name);
                remitterView.setVisibility(View.GONE);

                PmtSummaryView seretnityView = (PmtSummaryView) pmtFragmentView.findViewById(R.id.pmt_external_ref_number);
                seretnityView.setVisibility(View.GONE);

            }
        }







    }

    //Budget Payment

    private void paymentIsPeriodicBudget(){
        // Periodic budget rows. The reference number is read from pmtDocument and is shown only
        // when a document is present.
        View pmtFragmentView = (this.getView() != null) ? this.getView() : pmtView;

        // The budget amount row is hidden here; amounts are summed into paymentData and listed per
        // budget row instead.
        PmtSummaryView budgetAmountView = (PmtSummaryView) pmtFragmentView.findViewById(R.id.budget_amount_ccy);
        budgetAmountView.setVisibility(View.GONE);


        // TCP payments get no details row; other types list each non-null detail line.
        if(!"TCP".equalsIgnoreCase(paymentData.getPaymentType())){

            PmtSummaryView budgetDetails = (PmtSummaryView) pmtFragmentView.findViewById(R.id.payment_details);
            budgetDetails.setVisibility(View.VISIBLE);
            List<String> detailsList = new ArrayList<>();
            if(paymentData.getPaymentDet1() != null){
                detailsList.add(paymentData.getPaymentDet1());
            }
            if(paymentData.getPaymentDet2() != null){
                detailsList.add(paymentData.getPaymentDet2());
            }
            if(paymentData.getPaymentDet3() != null){
                detailsList.add(paymentData.getPaymentDet3());
            }
            if(paymentData.getPaymentDet4() != null){
                detailsList.add(paymentData.getPaymentDet4());
            }
            budgetDetails.setup(getString(R.string.pmt_summary_trn_detail), detailsList.toArray(new String[0]), null);
            budgetDetails.setOnEditListener(this, R.id.payment_details);
        }
        PmtSummaryView channelInfoView = (PmtSummaryView) pmtFragmentView.findViewById(R.id.pmt_info);
        channelInfoView.setup(getString(R.string.pmt_channel_info_title),
                new String[]{
                        paymentData.getPayChannelDesc()
                }, null);
        channelInfoView.hideEditButton();

        Date serverDate = ConfigBeans.getInstance().getSessionManager().getServerDate();
        // A missing execution date, or one earlier than the server date, is replaced by the server
        // date. Example: a date one day before the server date becomes the server date, while a
        // later date is kept.
        if(paymentData.getDateOfExecution() == null || paymentData.getDateOfExecution().before(serverDate) ){
            paymentData.setDateOfExecution(serverDate);
        }

        PmtSummaryView executionTypeView = (PmtSummaryView) pmtFragmentView.findViewById(R.id.pmt_execution_date);
        executionTypeView.setup(getString(R.string.pmt_summary_execution_date),
                new String[]{
                        FibUtilities.dateToShortDate(paymentData.getDateOfExecution())
                }, null);
        executionTypeView.setOnEditListener(this, R.id.pmt_execution_date);

        PmtSummaryView seretnityView = (PmtSummaryView) pmtFragmentView.findViewById(R.id.pmt_external_ref_number);
        seretnityView.hideEditButton();
        if (pmtDocument != null) {
            seretnityView.setVisibility(View.VISIBLE);
            seretnityView.setup(getString(R.string.pmt_reference_number),
                    new String[]{
                            pmtDocument.getExtRefNo()
                    }, null);
        }

        PmtSummaryView budgetSum = (PmtSummaryView) pmtFragmentView.findViewById(R.id.liable_person_summary);
        budgetSum.setVisibility(View.GONE);


        // getRowNumber is the zero-based index of the last budget row. When it is 0 but a second
        // row already has an amount, it is recomputed as getNumberOfBudgetRows() minus one.
        if(paymentData.getRowNumber() == 0 && paymentData.getBudjInfo().length >1){
            if(paymentData.getBudjInfo(1).getAmount() != null){
                paymentData.setRowNumber(paymentData.getNumberOfBudgetRows()-1);
            }
        }

        // Resizes the budget array to rowNumber + 1 entries, copies the kept rows back and sums
        // their non-null amounts into the payment amount. Example: rowNumber 1 with row amounts
        // 10.00 and 5.50 gives a two-entry array and an amount of 15.50. If every amount is null,
        // the payment amount is left as it was.
        budjInfoCopy = paymentData.getBudjInfo();
        paymentData.initBudjInfo(paymentData.getRowNumber() + 1);
        double totalAmount = 0;

        for(int i = 0; i <= paymentData.getRowNumber(); i++){
            paymentData.setBudjInfo(budjInfoCopy[i], i);
            if(paymentData.getBudjInfo(i).getAmount() != null ){
                totalAmount = totalAmount +  paymentData.getBudjInfo(i).getAmount();
                paymentData.setAmount(totalAmount);
            }
        }


        // Rows 2 to 4 are shown for two to four kept rows. With more than four, the method returns
        // before the first row and the liable-person lines are drawn.
        switch (paymentData.getRowNumber() + 1){

            case 1:
                break;
            case 2:
                ShowRow(1, R.string.pmt_budget_pmt_row2, R.id.summary_budget_row2, pmtFragmentView, budgetSum, new ArrayList<>());
                break;
            case 3:
                ShowRow(1, R.string.pmt_budget_pmt_row2, R.id.summary_budget_row2, pmtFragmentView, budgetSum, new ArrayList<>());
                ShowRow(2, R.string.pmt_budget_pmt_row3, R.id.summary_budget_row3, pmtFragmentView, budgetSum,  new ArrayList<>());
                break;
            case 4:
                ShowRow(1, R.string.pmt_budget_pmt_row2, R.id.summary_budget_row2, pmtFragmentView, budgetSum, new ArrayList<>());
                ShowRow(2, R.string.pmt_budget_pmt_row3, R.id.summary_budget_row3, pmtFragmentView, budgetSum,  new ArrayList<>());
                ShowRow(3, R.string.pmt_budget_pmt_row4, R.id.summary_budget_row4, pmtFragmentView, budgetSum,  new ArrayList<>());
                break;

            default:
                return;

        }
        List<String> budgetInfoData = new ArrayList<>();

        // Liable-person lines lead the first row: the name, then only the first non-empty
        // identifier in the order Egn, Lnc, Bulstat.
        if((paymentData.getBudjLiablePerson() != null) && (!paymentData.getBudjLiablePerson().isEmpty() )){
            budgetInfoData.add(getString(R.string.pmt_summary_periodic_person, paymentData.getBudjLiablePerson()));
        }


        if((paymentData.getBudjLiableEgn() != null && !paymentData.getBudjLiableEgn().isEmpty() && !FibUtilities.isEmpty(paymentData.getBudjLiableEgn()))){
            budgetInfoData.add(getString(R.string.pmt_liable_egn_summary, paymentData.getBudjLiableEgn()));
        }else {
            if ((paymentData.getBudjLiableLnc() != null && !paymentData.getBudjLiableLnc().isEmpty() && !FibUtilities.isEmpty(paymentData.getBudjLiableLnc()))){
                budgetInfoData.add(getString(R.string.pmt_liable_pif_summary, paymentData.getBudjLiableLnc()));
            }else {
                if ((paymentData.getBudjLiableBulstat() != null && !paymentData.getBudjLiableBulstat().isEmpty() && !FibUtilities.isEmpty(paymentData.getBudjLiableBulstat()))) {
                    budgetInfoData.add(getString(R.string.pmt_liable_uic_summary, paymentData.getBudjLiableBulstat()));
                }
            }
        }

        // ShowRow appends the first budget row's own lines after the liable-person lines.
        ShowRow(0, R.string.pmt_summary_periodic_budget_info_title, R.id.summary_budget_row1, pmtFragmentView, budgetSum, budgetInfoData);

    }


    // Mass Payment
    private void paymentIsMass() {
        // Fills the mass-payment layout: PDF status row, document number, execution date, phone
        // number, file name and file info, with the details row hidden.
        paymentHasPdf();
        // if payment is mass
        View pmtFragmentView = (this.getView() != null) ? this.getView() : pmtView;

        PmtSummaryView docNumberSummary = (PmtSummaryView) pmtFragmentView.findViewById(R.id.pmt_doc_number);
        docNumberSummary.setVisibility(View.VISIBLE);
        docNumberSummary.setup(getString(R.string.pmt_doc_number),
                new String[]{
                        paymentData.getDocId()
                }, null);

        PmtSummaryView detailsSummary = (PmtSummaryView) pmtFragmentView.findViewById(R.id.payment_details);
        detailsSummary.setVisibility(View.GONE);

        // Processed mass documents keep their stored execution date; otherwise a missing or past
        // date becomes the server date.
        if (summaryType == null || !summaryType.equalsIgnoreCase(SUMMARY_TYPE_DOC_PROCESSED)) {
            Date serverDate = ConfigBeans.getInstance().getSessionManager().getServerDate();
            if(paymentData.getDateOfExecution() == null || paymentData.getDateOfExecution().before(serverDate) ){
                paymentData.setDateOfExecution(serverDate);
            }
        }

        PmtSummaryView executionTypeView = (PmtSummaryView) pmtFragmentView.findViewById(R.id.pmt_execution_date);
        executionTypeView.setup(getString(R.string.pmt_summary_execution_date),
                new String[]{
                        FibUtilities.dateToShortDate(paymentData.getDateOfExecution())
                }, null);
        executionTypeView.setOnEditListener(this, R.id.pmt_execution_date);

        PmtSummaryView seretnityView = (PmtSummaryView) pmtFragmentView.findViewById(R.id.mass_phone_no);
        seretnityView.setup(getString(R.string.pmt_summary_mass_phone_num),
                new String[]{
                        paymentData.getMassPhoneNo()
                }, null);

        PmtSummaryView massFile = (PmtSummaryView) pmtFragmentView.findViewById(R.id.mass_file);
        massFile.setup(getString(R.string.pmt_summary_mass_file),
                new String[]{
                        paymentData.getFileName()
                }, null);


        PmtSummaryView massInfoSummary = (PmtSummaryView) pmtFragmentView.findViewById(R.id.mass_file_info);
        List<String> data = new ArrayList<>();
        String periodicInfoTitle = getString(R.string.pmt_summary_mass_file_info);

        // File info lists the row count in integer format and the check code.
        data.add(getString(R.string.pmt_summary_mass_rows, FibUtilities.getIntegerFormat(paymentData.getMassRowsNo())));
        data.add(getString(R.string.pmt_summary_mass_check_code, paymentData.getMassCheckCode()));
        massInfoSummary.setup(periodicInfoTitle, data.toArray(new String[0]), null);

    }

    // Pmt From File
    private void paymentIsFromFile() {

        // Fills the from-file layout: document number, hidden details row, and btn_details wired
        // to onClick, which opens goToDocuments.
        View pmtFragmentView = (this.getView() != null) ? this.getView() : pmtView;

        PmtSummaryView docNumberSummary = (PmtSummaryView) pmtFragmentView.findViewById(R.id.pmt_doc_number);
        docNumberSummary.setVisibility(View.VISIBLE);
        docNumberSummary.setup(getString(R.string.pmt_doc_number),
                new String[]{
                        paymentData.getDocId()
                }, null);

        PmtSummaryView detailsSummary = (PmtSummaryView) pmtFragmentView.findViewById(R.id.payment_details);
        detailsSummary.setVisibility(View.GONE);

        Button details = (Button) pmtFragmentView.findViewById(R.id.btn_details);
        details.setOnClickListener(this);

    }

    /**
     * Opens PmtDocmentsFragment for this file's documents. It passes the document, paymentData,
     * the file id and the from-documents flag, and adds the fragment through switchContent under
     * this class name.
     */
    private void goToDocuments() {

        Bundle args;
        Fragment documentsFragment = new PmtDocmentsFragment();
        args = new Bundle();
        args.putParcelable("pmt_doc", pmtDocument);
        args.putParcelable("pmt_doc", pmtDocument);
        args.putString("doc_type", "doc_processed");
        args.putString("doc_type", "doc_pending");

        args.putParcelable("payment_type", pmtDocument);
        args.putBoolean(IS_FROM_DOCUMENTS_KEY, true);
        args.putString(FILE_ID_KEY, paymentData.getFileId());
        args.putParcelable(PmtUtilities.PMT_OBJECT_KEY, getPaymentData());

        documentsFragment.setArguments(args);


        getSwitchContentListener().switchContent(documentsFragment, true, getClass().getName());


    }

    /**
     * Draws the whole summary from paymentData and relies on isDataLoaded having passed; for
     * example, getPmtDefaults() is iterated below without a null check. It is called from onStart
     * and from response listeners, so it can run more than once. Type-specific rows come first,
     * then status rows, remitter and beneficiary. The non-budget or budget branch follows, then
     * the button rules, and finally the missing-debit-account check.
     */
    private void dataIsLoaded() {
        View pmtFragmentView = (this.getView() != null) ? this.getView() : pmtView;

        PmtSummaryView executionTypeView = (PmtSummaryView) pmtFragmentView.findViewById(R.id.pmt_execution_date);
        executionTypeView.setVisibility(View.VISIBLE);
        executionTypeView.setup(getString(R.string.pmt_summary_execution_date),
                new String[]{
                        FibUtilities.dateToShortDate(paymentData.getDateOfExecution())
                }, null);


        paymentHasPdf();

        if ("PP".equalsIgnoreCase(paymentData.getPaymentType()) || "PPC".equalsIgnoreCase(paymentData.getPaymentType())) {
            paymentIsPeriodic();
        }

        if ("MP".equalsIgnoreCase(paymentData.getPaymentType())) {
            paymentIsMass();
        }

        if ("FP".equalsIgnoreCase(paymentData.getPaymentType())) {
            paymentIsFromFile();
            pmtFragmentView.findViewById(R.id.btn_details).setOnClickListener(this);
        }

        // Processed and signing documents fill the status and remitter rows from pmtDocument, hide
        // the progress bar and hide edit buttons; both types expect pmtDocument to be set. Other
        // types hide the two rows.
        String summaryType = getArguments().getString(PmtStep5SummaryFragment.SUMMARY_TYPE_KEY);
        if (summaryType != null &&
                (summaryType.equalsIgnoreCase(PmtStep5SummaryFragment.SUMMARY_TYPE_DOC_PROCESSED) ||
                        summaryType.equalsIgnoreCase(PmtStep5SummaryFragment.SUMMARY_TYPE_DOC_SIGNING))) {

            PmtSummaryView docStatus = (PmtSummaryView) pmtFragmentView.findViewById(R.id.pmt_summary_doc_status);
            docStatus.setup(getString(R.string.pmt_summary_doc_status), new String[]{pmtDocument.getStatusDesc()}, null);

            PmtSummaryView remitterView = (PmtSummaryView) pmtFragmentView.findViewById(R.id.remitter_name);
            remitterView.setup(getString(R.string.pmt_summary_doc_rem_name), new String[]{pmtDocument.getIbUserId()}, null);

            pmtFragmentView.findViewById(R.id.pmt_top_progress).setVisibility(View.GONE);
            hideEditButtons();
        } else {
            pmtFragmentView.findViewById(R.id.pmt_summary_doc_status).setVisibility(View.GONE);
            pmtFragmentView.findViewById(R.id.remitter_name).setVisibility(View.GONE);
        }

        // Processed documents hide the amount in every direct child row.
        if(summaryType != null && summaryType.equalsIgnoreCase(SUMMARY_TYPE_DOC_PROCESSED)){
            hideAmount();
        }

        PmtSummaryView remitterSummary = (PmtSummaryView) pmtFragmentView.findViewById(R.id.from_acc);


        // The balance line appears only when the remitter currency is known; otherwise it is
        // passed as null.
        remitterSummary.setup(getString(R.string.pmt_summary_from_acc),
                paymentData.getRemAccountCcy() == null ? null : getString(R.string.amount_ccy, FibUtilities.getAccountingFormat(paymentData.getRemAccountBalance()), paymentData.getRemAccountCcy()),
                new String[]{
                        paymentData.getRemAccountName()
                },
                new String[]{
                        paymentData.getRemAccountType(),
                        paymentData.getRemAccount()
                });
        remitterSummary.setOnEditListener(this, R.id.from_acc);


        // A payment via a linked account to a non-PSD2 beneficiary is switched to channel INT
        // before bindBenView, which uses INT to choose the own-account layout.
        if(paymentData.getViaLinkedAcc() != null && paymentData.getViaLinkedAcc().equals("Y") && !paymentData.getIsBenPsd2Acount()){
            paymentData.setPayChannel("INT");
        }

        PmtSummaryView beneficiarySummary = (PmtSummaryView) pmtFragmentView.findViewById(R.id.to_acc);
        bindBenView(beneficiarySummary);
        beneficiarySummary.setOnEditListener(this, R.id.to_acc);



        // Non-budget payments get amount, rate, attachments, category and purpose, details,
        // channel, pay system, SWIFT rows and execution date.
        if(!paymentData.isBudget()) {
            PmtSummaryView amountSummary = (PmtSummaryView) pmtFragmentView.findViewById(R.id.pmt_amount);
            String amountTitle;
            List<String> amountValues = new ArrayList<>();
            if ("TCP".equalsIgnoreCase(paymentData.getPaymentType())) {
                if ("B".equalsIgnoreCase(paymentData.getBuySellFlag())) {
                    amountTitle = getString(R.string.pmt_summary_sum_fx_buy);
                    amountValues.add(FibUtilities.getAccountingFormat(paymentData.getAmount()));
                    amountValues.add(getString(R.string.pmt_summary_ccy_fx_buy, paymentData.getCcy()));
                    amountValues.add(getString(R.string.pmt_summary_ccy_fx_sell, paymentData.getRemAccountCcy()));
                } else {
                    amountTitle = getString(R.string.pmt_summary_sum_fx_sell);
                    amountValues.add(FibUtilities.getAccountingFormat(paymentData.getAmount()));
                    amountValues.add(getString(R.string.pmt_summary_ccy_fx_buy, paymentData.getBenAccountCcy()));
                    amountValues.add(getString(R.string.pmt_summary_ccy_fx_sell, paymentData.getCcy()));
                }
            } else {
                amountTitle = getString(R.string.pmt_summary_sum_ccy);
                amountValues.add(FibUtilities.getAccountingFormat(paymentData.getAmount()));
                amountValues.add(getString(R.string.pmt_summary_trn_ccy, paymentData.getCcy()));
            }
            amountSummary.setup(amountTitle, amountValues.toArray(new String[0]), null);
            amountSummary.setOnEditListener(this, R.id.pmt_amount);

            // Rate row for payments with a rate code, except P2P. When the preview is present it
            // adds the negotiated rate and its amount, and edit taps go to the amount screen.
            if (paymentData.getRateCode() != null && !paymentData.getPaySystemType().equals(Enums.PaySystem.P2P)  ) {
                PmtSummaryView rx_rate_view = (PmtSummaryView) pmtFragmentView.findViewById(R.id.rx_rate);
                rx_rate_view.setVisibility(View.VISIBLE);
                List<String> rateData = new ArrayList<>();
                rateData.add(getString(R.string.pmt_summary_rate_ref, paymentData.getRateCode()));
                if (paymentPreviewModel != null) {
                    rateData.add(getString(R.string.pmt_summary_rate, paymentPreviewModel.getInfoPreview().getNegRate()));
                    rateData.add(getString(R.string.pmt_summary_rate_amount, FibUtilities.getAccountingFormat(paymentPreviewModel.getInfoPreview().getAmount())));
                }
                rx_rate_view.setup(getString(R.string.pmt_summary_rate_detail), rateData.toArray(new String[0]), null);
                rx_rate_view.setOnEditListener(this, R.id.pmt_amount);
            }
            /*Set Attached documents*/
            if (paymentPreviewModel != null) {
                // This fragment is the adapter's listener, so opening an attached file ends in
                // saveFile.
                if (paymentPreviewModel.getFileCollection() != null && paymentPreviewModel.getFileCollection().size() > 0) {
                    PmtOrderedUploadedFilesView documents = (PmtOrderedUploadedFilesView) pmtFragmentView.findViewById(R.id.fileCollection);
                    documents.setVisibility(View.VISIBLE);
                    documents.setListener(this);
                    documents.setPmtOrderedFilesAdapter(requireContext(), paymentPreviewModel.getFileCollection());
                }
            }

            /*set category an purpose*/

            if(paymentData.getCategory() != null || paymentData.getPurpose() != null){
                // Shown when category or purpose is set, each on its own line after its label.
                PmtSummaryView categoryAndPurpose = (PmtSummaryView) pmtFragmentView.findViewById(R.id.additional_info);
                categoryAndPurpose.setVisibility(View.VISIBLE);
                List<String> values = new ArrayList<>();
                if(paymentData.getCategory() != null){
                    values.add(getResources().getString(R.string.sepa_pmt_category_preview)+ " " + paymentData.getCategory());
                }
                if(paymentData.getPurpose() != null){
                    values.add(getResources().getString(R.string.sepa_pmt_purpose_preview) + " " + paymentData.getPurpose());
                }

                categoryAndPurpose.setup(getString(R.string.sepa_pmt_additional_info), values.toArray(new String[0]), null);
                categoryAndPurpose.setOnEditListener(this, R.id.additional_info);
            }



            // Types other than TCP, MP and FP list every non-null detail line, from Det1 to Det4
            // in order.
            if(!"TCP".equalsIgnoreCase(paymentData.getPaymentType()) && !"MP".equalsIgnoreCase(paymentData.getPaymentType())
                    && !"FP".equalsIgnoreCase(paymentData.getPaymentType())) {
                PmtSummaryView paymentDetails = (PmtSummaryView) pmtFragmentView.findViewById(R.id.payment_details);
                paymentDetails.setVisibility(View.VISIBLE);
                List<String> detailsList = new ArrayList<>();
                if (paymentData.getPaymentDet1() != null || (paymentData.getPaymentDet1() != null && !FibUtilities.isEmpty(paymentData.getPaymentDet1()))){
                    detailsList.add(paymentData.getPaymentDet1());
                }
                if (paymentData.getPaymentDet2() != null|| (paymentData.getPaymentDet2() != null && !FibUtilities.isEmpty(paymentData.getPaymentDet2()))){
                    detailsList.add(paymentData.getPaymentDet2());
                }
                if (paymentData.getPaymentDet3() != null|| (paymentData.getPaymentDet3() != null && !FibUtilities.isEmpty(paymentData.getPaymentDet3()))
                   ){
                    detailsList.add(paymentData.getPaymentDet3());
                }
                if (paymentData.getPaymentDet4() != null|| (paymentData.getPaymentDet4() != null && !FibUtilities.isEmpty(paymentData.getPaymentDet4()))){
                    detailsList.add(paymentData.getPaymentDet4());
                }
                paymentDetails.setup(getString(R.string.pmt_summary_trn_detail), detailsList.toArray(new String[0]), null);
                paymentDetails.setOnEditListener(this, R.id.payment_details);
            }

            PmtSummaryView channelInfoView = (PmtSummaryView) pmtFragmentView.findViewById(R.id.pmt_info);

            // XAU payments without a channel get the Internal channel type before the channel
            // description is read.
            if (paymentData.getPayChannel() == null && paymentData.getCcy() != null) {
                if(paymentData.getCcy().equals("XAU")){
                    paymentData.setPayChannelType(Enums.PayChannel.Internal);
                }
            }
            String payChannelDesc = paymentData.getPayChannelDesc();
            // true when the selected channel is not among the default pay channels
            boolean isMixLocalCh = true;

            // Needs the defaults loaded, and matches the payment's channel by exact equals. A
            // channel found among the defaults gets the channel-type title, any other gets the
            // channel-info title.
            for(SytyPlPayChannel payChannel :  paymentData.getPmtDefaults().getPayChannel()){
                if(payChannel.getPayChannel().equals(paymentData.getPayChannel())){
                    isMixLocalCh =false;
                    break;
                }
            }

            String channelTitle;
            if (isMixLocalCh) {
                channelTitle = getString(R.string.pmt_channel_info_title);
            } else {
                channelTitle = getString(R.string.pmt_channel_type_title);
            }



            // P2P shows a fixed transfer-by-phone label instead of the channel description.
            if(isP2PPayment) {
                channelInfoView.setup(channelTitle, new String[]{getString(R.string.transfer_by_phone_p2p)}, null);
            }else {
                channelInfoView.setup(channelTitle, new String[]{payChannelDesc}, null);
            }
            channelInfoView.hideEditButton();

            // Only LOCAL_CL shows the pay system row here, and PSD2 remitters cannot edit it. PP,
            // BP, and PPC without a pay system name show the default pay system string instead.
            if("LOCAL_CL".equals(paymentData.getPayChannel())){
                PmtSummaryView paySystemSummary = (PmtSummaryView) pmtFragmentView.findViewById(R.id.pmt_system);
                paySystemSummary.setVisibility(View.VISIBLE);
                paySystemSummary.setup(getString(R.string.pmt_summary_pmt_system),
                        new String[]{
                                paymentData.getPaySystemName()
                        }, null);
                paySystemSummary.setOnEditListener(this, R.id.pmt_system);
                if (paymentData.getIsRemPsd2Acount()){
                    paySystemSummary.hideEditButton();
                }
                if("PP".equalsIgnoreCase(paymentData.getPaymentType()) || "BP".equalsIgnoreCase(paymentData.getPaymentType()) || ("PPC".equalsIgnoreCase(paymentData.getPaymentType()) && paymentData.getPaySystemName() == null)){


                    paySystemSummary.setup(getString(R.string.pmt_summary_pmt_system),
                            new String[]{
                                    paymentData.getDefaultPaySystemString()
                            }, null);
                    paySystemSummary.setOnEditListener(this, R.id.pmt_system);

                }
            }
            // P2P shows a fixed pay-system label that cannot be edited.
            if (isP2PPayment) {
                PmtSummaryView p2pPaySystemInfoData = (PmtSummaryView) pmtFragmentView.findViewById(R.id.pmt_system);
                p2pPaySystemInfoData.setVisibility(View.VISIBLE);
                p2pPaySystemInfoData.setup(getString(R.string.pmt_summary_pmt_system), new String[]{getString(R.string.pmt_system_blink)}, null);
                p2pPaySystemInfoData.hideEditButton();
            }

            // SWIFT payments show the value date and who pays charges. Codes B and O map to the
            // beneficiary and ordering-party labels, and S and U both map to shared. Any other
            // code falls back to getChargeWhomName. PSD2 remitters cannot edit either row.
            if ("SWIFT".equals(paymentData.getPayChannel())) {
                PmtSummaryView swiftValueDateSummary = (PmtSummaryView) pmtFragmentView.findViewById(R.id.swift_value_date);
                swiftValueDateSummary.setVisibility(View.VISIBLE);
                swiftValueDateSummary.setup(this.getString(R.string.pmt_step4_value_date),
                        new String[]{
                                paymentData.getExecutionTypeName()
                        }, null);
                if(paymentData.getIsRemPsd2Acount()){
                    swiftValueDateSummary.hideEditButton();
                }
                PmtSummaryView swiftChargeWhomSummary = (PmtSummaryView) pmtFragmentView.findViewById(R.id.swift_charge_whom);
                swiftChargeWhomSummary.setVisibility(View.VISIBLE);
                String chargeWhomName = paymentData.getChargeWhom();
                switch (chargeWhomName){
                    case "B":
                        chargeWhomName = getString(R.string.benef_expense);
                        break;
                    case "O":
                        chargeWhomName = getString(R.string.ordering_party_expense);
                        break;
                    case "S":
                    case "U":
                        chargeWhomName = getString(R.string.shared);
                        break;
                    default:
                        chargeWhomName = null;
                        break;
                }
                if(chargeWhomName == null){
                    chargeWhomName = paymentData.getChargeWhomName();
                }
                swiftChargeWhomSummary.setup(this.getString(R.string.pmt_step4_charge_whom),
                        new String[]{
                                chargeWhomName
                        }, null);
                if(paymentData.getIsRemPsd2Acount()){
                    swiftChargeWhomSummary.hideEditButton();
                }
            }

            // New payments move a past or missing execution date to the server date before the row
            // is redrawn.
            if (summaryType == null) {
                setServerDateAsDateOfExecution();
            }

            executionTypeView = (PmtSummaryView) pmtFragmentView.findViewById(R.id.pmt_execution_date);
            executionTypeView.setup(getString(R.string.pmt_summary_execution_date),
                    new String[]{
                            FibUtilities.dateToShortDate(paymentData.getDateOfExecution())
                    }, null);
            executionTypeView.setOnEditListener(this, R.id.pmt_execution_date);

            // PSD2 remitters, TCP and P2P payments cannot edit the execution date.
            if (paymentData.getIsRemPsd2Acount() || "TCP".equalsIgnoreCase(paymentData.getPaymentType()) || isP2PPayment){
                executionTypeView.hideEditButton();
            }

            if (summaryType != null && summaryType.equals(SUMMARY_TYPE_DOC_PROCESSED)) {
                PmtSummaryView seretnityView = (PmtSummaryView) pmtFragmentView.findViewById(R.id.pmt_external_ref_number);
                seretnityView.hideEditButton();
                seretnityView.setVisibility(View.VISIBLE);
                seretnityView.setup(getString(R.string.pmt_reference_number),
                        new String[]{
                                pmtDocument.getExtRefNo()
                        }, null);
            }

        }else if(paymentData.isBudget() && !"PP".equalsIgnoreCase(paymentData.getPaymentType())){
        //budget payment
            if(paymentData.isBudget() && "PP".equalsIgnoreCase(paymentData.getPaymentType())){
                paymentIsPeriodic();
            }

            // Budget payments other than PP get the execution date, the reference for processed
            // documents, budget rows summed into the amount, the total amount row, row details and
            // the liable-person row.
            executionTypeView = (PmtSummaryView) pmtFragmentView.findViewById(R.id.pmt_execution_date);
            executionTypeView.setup(getString(R.string.pmt_summary_execution_date),
                    new String[]{
                            FibUtilities.dateToShortDate(paymentData.getDateOfExecution())
                    }, null);
            executionTypeView.setOnEditListener(this, R.id.pmt_execution_date);

            if (summaryType != null && summaryType.equals(SUMMARY_TYPE_DOC_PROCESSED)) {
                PmtSummaryView seretnityView = (PmtSummaryView) pmtFragmentView.findViewById(R.id.pmt_external_ref_number);
                seretnityView.hideEditButton();
                seretnityView.setVisibility(View.VISIBLE);
                seretnityView.setup(getString(R.string.pmt_reference_number),
                        new String[]{
                                pmtDocument.getExtRefNo()
                        }, null);
            }

            // The same row-count normalisation as in paymentIsPeriodicBudget.
            if(paymentData.getRowNumber() == 0 && paymentData.getBudjInfo().length >1){
                if(paymentData.getBudjInfo(1).getAmount() != null){

                    paymentData.setRowNumber(paymentData.getNumberOfBudgetRows()-1);

                }
            }

            // Here the amount is written on every pass, so with all amounts null it ends as 0.
            // Example: row amounts null and 20.00 give 20.00.
            budjInfoCopy = paymentData.getBudjInfo();
            paymentData.initBudjInfo(paymentData.getRowNumber() + 1);
            double totalAmount = 0;

            for(int i = 0; i <= paymentData.getRowNumber(); i++){
                paymentData.setBudjInfo(budjInfoCopy[i], i);
                Double amount = paymentData.getBudjInfo(i).getAmount();
                if(amount != null ){
                    totalAmount = totalAmount +  amount;
                }
                paymentData.setAmount(totalAmount);

            }



            PmtSummaryView budgetAmountSummary = (PmtSummaryView) pmtFragmentView.findViewById(R.id.budget_amount_ccy);
            List<String> amountsList = new ArrayList<>();

            String budgetTypeTitle = getString(R.string.pmt_summary_total_sum_ccy);
            amountsList.add(FibUtilities.getAccountingFormat(paymentData.getAmount()));
            amountsList.add(getString(R.string.pmt_summary_trn_ccy, paymentData.getCcy()));
            budgetAmountSummary.setup(budgetTypeTitle, amountsList.toArray(new String[0]), null);
            budgetAmountSummary.setOnEditListener(this, R.id.budget_amount_ccy);


            // Taken when the customer's isNewBudgetPaymentScreen flag is set and the budget array
            // is empty or its first row has no document type. The first row then shows a reason
            // block built from payment code and detail lines instead of the ShowRow listing.
            if(ConfigBeans.getInstance().getSessionManager().getCurrentCust().isNewBudgetPaymentScreen() && (!ConfigBeans.getInstance().getSessionManager().getCurrentCust().isNewBudgetPaymentScreen() || paymentData.getBudjInfo().length <=0 || paymentData.getBudjInfo(0).getDocType() == null)) {


                PmtSummaryView rowOneSummary = (PmtSummaryView) pmtFragmentView.findViewById(R.id.summary_budget_row1);

                // The payment code line appears only when a code is set, and the details line only
                // when Det2 is non-empty.
                if(paymentData.getBudjInfo(0).getPaymentCode() == null) {
                    if ( paymentData.getBudjInfo(0).getPaymentDet2() != null && !paymentData.getBudjInfo(0).getPaymentDet2().isEmpty()) {

                        rowOneSummary.setup(getString(R.string.pmt_reason), new String[]{
                                getString(R.string.pmt_reason_summary, paymentData.getBudjInfo(0).getPaymentDet1()),
                                getString(R.string.pmt_reason_details_summary, paymentData.getBudjInfo(0).getPaymentDet2())
                        }, null);
                    } else {
                        rowOneSummary.setup(getString(R.string.pmt_reason), new String[]{
                                getString(R.string.pmt_reason_summary, paymentData.getBudjInfo(0).getPaymentDet1())
                        }, null);
                    }
                }else {
                    if ( paymentData.getBudjInfo(0).getPaymentDet2() != null && !paymentData.getBudjInfo(0).getPaymentDet2().isEmpty()) {

                        rowOneSummary.setup(getString(R.string.pmt_reason), new String[]{
                                getString(R.string.pmt_pmt_type_summary, paymentData.getBudjInfo(0).getPaymentCode()),
                                getString(R.string.pmt_reason_summary, paymentData.getBudjInfo(0).getPaymentDet1()),
                                getString(R.string.pmt_reason_details_summary, paymentData.getBudjInfo(0).getPaymentDet2())
                        }, null);
                    } else {
                        rowOneSummary.setup(getString(R.string.pmt_reason), new String[]{
                                getString(R.string.pmt_pmt_type_summary, paymentData.getBudjInfo(0).getPaymentCode()),
                                getString(R.string.pmt_reason_summary, paymentData.getBudjInfo(0).getPaymentDet1())
                        }, null);
                    }
                }
                rowOneSummary.setOnEditListener(this, R.id.summary_budget_row1);
            }else {

                // the first row is shown only for a supported number of budget rows
                boolean showFirstRow = true;
                // Example: rowNumber 2 shows rows 2 and 3 here and the first row below.
                switch (paymentData.getRowNumber() + 1) {

                    case 1:
                        break;
                    case 2:
                        ShowRow(1, R.string.pmt_budget_pmt_row2, R.id.summary_budget_row2, pmtFragmentView, budgetAmountSummary, new ArrayList<>());
                        break;
                    case 3:
                        ShowRow(1, R.string.pmt_budget_pmt_row2, R.id.summary_budget_row2, pmtFragmentView, budgetAmountSummary, new ArrayList<>());
                        ShowRow(2, R.string.pmt_budget_pmt_row3, R.id.summary_budget_row3, pmtFragmentView, budgetAmountSummary, new ArrayList<>());
                        break;
                    case 4:
                        ShowRow(1, R.string.pmt_budget_pmt_row2, R.id.summary_budget_row2, pmtFragmentView, budgetAmountSummary, new ArrayList<>());
                        ShowRow(2, R.string.pmt_budget_pmt_row3, R.id.summary_budget_row3, pmtFragmentView, budgetAmountSummary, new ArrayList<>());
                        ShowRow(3, R.string.pmt_budget_pmt_row4, R.id.summary_budget_row4, pmtFragmentView, budgetAmountSummary, new ArrayList<>());
                        break;

                    default:
                        showFirstRow = false;
                        break;


                }

                if (showFirstRow) {
                    List<String> data = new ArrayList<>();

                    // The first row's title depends on whether the periodic pay type is BUDGET.
                    if(paymentData.getPeriodicPayType() != null && paymentData.getPeriodicPayType().equalsIgnoreCase("BUDGET")){

                        ShowRow(0, R.string.pmt_summary_periodic_budget_info_title, R.id.summary_budget_row1, pmtFragmentView, budgetAmountSummary, data);

                    }else {
                        ShowRow(0, R.string.pmt_budget_pmt_row1, R.id.summary_budget_row1, pmtFragmentView, budgetAmountSummary, data);
                    }
                }
            }

            PmtSummaryView budgetSum = (PmtSummaryView) pmtFragmentView.findViewById(R.id.liable_person_summary);

            List<String>budgetInfoData = new ArrayList<>();
            String budgetInfoTitle = getString(R.string.pmt_liable_person);



            // Liable name, then the first non-empty identifier in the order Egn, Lnc, Bulstat.
            // These are followed by the text from fromToBudget, the pay system and the execution
            // date.
            if((paymentData.getBudjLiablePerson() != null) && (!paymentData.getBudjLiablePerson().isEmpty() )){
                budgetInfoData.add(getString(R.string.pmt_liable_name_summary, paymentData.getBudjLiablePerson()));
            }


            if((paymentData.getBudjLiableEgn() != null && !paymentData.getBudjLiableEgn().isEmpty() && !FibUtilities.isEmpty(paymentData.getBudjLiableEgn()))){
                budgetInfoData.add(getString(R.string.pmt_liable_egn_summary, paymentData.getBudjLiableEgn()));
            }else {
                if ((paymentData.getBudjLiableLnc() != null && !paymentData.getBudjLiableLnc().isEmpty() && !FibUtilities.isEmpty(paymentData.getBudjLiableLnc()))){
                    budgetInfoData.add(getString(R.string.pmt_liable_pif_summary, paymentData.getBudjLiableLnc()));
                }else {
                    if ((paymentData.getBudjLiableBulstat() != null && !paymentData.getBudjLiableBulstat().isEmpty() && !FibUtilities.isEmpty(paymentData.getBudjLiableBulstat()))) {
                        budgetInfoData.add(getString(R.string.pmt_liable_uic_summary, paymentData.getBudjLiableBulstat()));
                    }
                }
            }



            budgetInfoData.add(getString(paymentData.fromToBudget()));
            budgetInfoData.add(getString(R.string.pmt_step4_pmt_system_type_pick_list, paymentData.getPaySystem()));
            budgetInfoData.add(getString(R.string.pmt_execution_date_summary, FibUtilities.dateToShortDate(paymentData.getDateOfExecution())));


            budgetSum.setup(budgetInfoTitle, budgetInfoData.toArray(new String[0]), null);
            budgetSum.setOnEditListener(this, R.id.liable_person_summary);

            // For new payments the date is moved up to the server date and the execution row is
            // drawn again.
            if (summaryType == null) {
                setServerDateAsDateOfExecution();
            }

            PmtSummaryView budget_info = (PmtSummaryView) pmtFragmentView.findViewById(R.id.pmt_execution_date);
            budget_info.setup(getString(R.string.pmt_summary_execution_date),
                    new String[]{
                            FibUtilities.dateToShortDate(paymentData.getDateOfExecution())
                    }, null);
            budget_info.setOnEditListener(this, R.id.pmt_execution_date);

        }

        // All four action buttons report to onClick; the rules below only change visibility and
        // enabled state.
        View sendBtn = pmtFragmentView.findViewById(R.id.send);
        sendBtn.setOnClickListener(this);

        View sendAuthBtn = pmtFragmentView.findViewById(R.id.save_auth);
        sendAuthBtn.setOnClickListener(this);

        View draftBtn = pmtFragmentView.findViewById(R.id.draft);
        draftBtn.setOnClickListener(this);

        View newBtn = pmtFragmentView.findViewById(R.id.load_new);
        newBtn.setOnClickListener(this);

        // Existing documents not opened from a file and not of type FP lose draft and save_auth.
        if (pmtDocument != null && !PmtDocmentsFragment.isNotFromFile && !"FP".equalsIgnoreCase(paymentData.getPaymentType())) {
            draftBtn.setVisibility(View.GONE);
            sendAuthBtn.setVisibility(View.GONE);
        }
        // PPC never offers load_new; processed PPC documents also lose draft, send and save_auth.
        if("PPC".equalsIgnoreCase(paymentData.getPaymentType())){
            if(summaryType != null && summaryType.equalsIgnoreCase(SUMMARY_TYPE_DOC_PROCESSED)){
                draftBtn.setVisibility(View.GONE);
                sendBtn.setVisibility(View.GONE);
                sendAuthBtn.setVisibility(View.GONE);

            }
            newBtn.setVisibility(View.GONE);

        }

        isIbRoleIdNull();

        // For new, signing and template summaries, save_auth is disabled and drawn at alpha 100
        // when the remitter account has no IB role.
        if ((summaryType == null || summaryType.equalsIgnoreCase(SUMMARY_TYPE_DOC_SIGNING) ||
                summaryType.equalsIgnoreCase(SUMMARY_TYPE_TEMPLATE)) && isIbRoleIdNull()) {
            sendAuthBtn.setEnabled(false);
            sendAuthBtn.getBackground().setAlpha(100);
        }

        // New payment: draft and load_new go, and P2P also loses send.
        if (summaryType == null) {
            draftBtn.setVisibility(View.GONE);
            newBtn.setVisibility(View.GONE);

            if(isP2PPayment){
                sendBtn.setVisibility(View.GONE);
            }
        } else {
            // Signing: send, save_auth and load_new go; draft is disabled when the remitter has no
            // IB role.
            if (summaryType.equalsIgnoreCase(SUMMARY_TYPE_DOC_SIGNING)) {
                if (isIbRoleIdNull()) {
                    draftBtn.setEnabled(false);
                    draftBtn.getBackground().setAlpha(100);
                }
                sendBtn.setVisibility(View.GONE);
                sendAuthBtn.setVisibility(View.GONE);
                newBtn.setVisibility(View.GONE);
            } else if (summaryType.equalsIgnoreCase(SUMMARY_TYPE_DOC_PROCESSED) && !"PPC".equalsIgnoreCase(paymentData.getPaymentType())) {

                // Processed, non-PPC documents lose draft, send and save_auth. load_new ends
                // visible unless the payment is both MP and P2P, and P2P also loses send.
                draftBtn.setVisibility(View.GONE);
                sendBtn.setVisibility(View.GONE);
                sendAuthBtn.setVisibility(View.GONE);
                newBtn.setVisibility(View.VISIBLE);

                if("MP".equalsIgnoreCase(paymentData.getPaymentType())){
                    newBtn.setVisibility(View.GONE);
                }

                if(!isP2PPayment){
                    newBtn.setVisibility(View.VISIBLE);
                }else{
                    sendBtn.setVisibility(View.GONE);
                }

            } else {
                // Template, card-due and processed PPC summaries hide draft and load_new.
                draftBtn.setVisibility(View.GONE);
                newBtn.setVisibility(View.GONE);
            }
        }

        // Templates and FP payments skip the missing-debit-account dialog.
        if (summaryType == null ||(!summaryType.equalsIgnoreCase(SUMMARY_TYPE_TEMPLATE) && !"FP".equalsIgnoreCase(paymentData.getPaymentType()))) {
            checkMissingRemAcc();
        }
    }

    /**
     * Example: a stored date earlier than the server date, or none at all, becomes the server
     * date, while a later date is kept.
     */
    private void setServerDateAsDateOfExecution(){
        Date serverDate = ConfigBeans.getInstance().getSessionManager().getServerDate();
        if(paymentData.getDateOfExecution() == null || paymentData.getDateOfExecution().before(serverDate) ){
            paymentData.setDateOfExecution(serverDate);
        }
    }
    /**
     * True when any of the current customer's accounts matches the remitter IBAN, ignoring case,
     * and has no IB role. No matching account gives false.
     */
    private boolean isIbRoleIdNull() {
        for (UserInfoCustAcc acc : ConfigBeans.getInstance().getSessionManager().getCurrentCust().getAccount()) {
            if (acc.getIbRoleId() == null && acc.getIbanAcNo().equalsIgnoreCase(paymentData.getRemAccount())) {
                return true;
            }
        }

        return false;
    }

    /**
     * With no remitter account, shows a non-cancelable alert on the activity's fragment manager.
     * The positive button opens the account step in edit mode, and cancel pops the activity's back
     * stack.
     */
    private void checkMissingRemAcc(){

        if(paymentData.getRemAccount() == null){
            alertFragment = new AlertDialogFragment();
            alertFragment.setMessage(getString(R.string.pmt_summary_error_no_debit_acc));
            alertFragment.setCancelable(false);
            alertFragment.setFragmentListener(new AlertDialogFragment.AlertDialogFragmentListener() {
                @Override
                public void onDialogPositiveClick(AlertDialogFragment dlgFragment, Bundle extraData) {

                    PmtStep1TabhostFragment tabHost = new PmtStep1TabhostFragment();
                    navigateEdit(tabHost);

                }

                @Override
                public void onDialogCancelClick(AlertDialogFragment dlgFragment, Bundle extraData) {

                    getActivity().getSupportFragmentManager().popBackStack();
                }
            });
            if(getActivity().getSupportFragmentManager() != null){
                alertFragment.show(getActivity().getSupportFragmentManager(), "TAG");
            }

        }

    }

    /**
     * Caches the rows bindBenView needs, sets the top progress bar rate to 1.0F and wires the
     * refresh listener; it must run before onStart and dataIsLoaded.
     */
    private void bindViews() {
        View pmtFragmentView = (this.getView() != null) ? this.getView() : pmtView;
        ProgressHorizontalBar pmtPorgressBar = (ProgressHorizontalBar) pmtFragmentView.findViewById(R.id.pmt_top_progress);
        pmtPorgressBar.setRate(1.0F);
        executionDateLayout = (PmtSummaryView) pmtFragmentView.findViewById(R.id.pmt_execution_date);
        paySystemLayout= (PmtSummaryView) pmtFragmentView.findViewById(R.id.pmt_system);
        refreshLayout = (RefreshLayout) pmtFragmentView.findViewById(R.id.pmt_layout_refresh);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Appends the lines of budget row i of paymentData to data, after anything the caller already
     * added, then shows the row titled rowTitle. The row's id is set as its edit tag, so
     * navigateToEditScreen knows which budget row to edit.
     */
    private void ShowRow(int i, int rowTitle, int row, View pmtFragmentView, PmtSummaryView budgetAmountSummary, List<String> data) {

        PmtSummaryView rowSummary = (PmtSummaryView) pmtFragmentView.findViewById(row);
        rowSummary.setVisibility(View.VISIBLE);

        String rowTitle1 = getString(rowTitle);

        if(paymentData.getBudjInfo(i).getPaymentCode() != null){
            data.add(getString(R.string.pmt_pmt_type_summary, paymentData.getBudjInfo(i).getPaymentCode()));
        }

        // The amount line needs both the row amount and the payment currency.
        if(paymentData.getBudjInfo(i).getAmount() != null && paymentData.getCcy() != null ) {
            data.add(getString(R.string.pmt_amnt_curr_summary, FibUtilities.getAccountingFormat(paymentData.getBudjInfo(i).getAmount().doubleValue()), paymentData.getCcy()));
        }
        if(paymentData.getBudjInfo(i).getPaymentDet1() != null){
            data.add(getString(R.string.pmt_reason_summary, paymentData.getBudjInfo(i).getPaymentDet1()));
        }
        // Det2 is listed whenever it is non-null.
        if (paymentData.getBudjInfo(i).getPaymentDet2() != null || (paymentData.getBudjInfo(i).getPaymentDet2() != null && !FibUtilities.isEmpty(paymentData.getBudjInfo(i).getPaymentDet2()))) {
            data.add(getString(R.string.pmt_reason_details_summary, paymentData.getBudjInfo(i).getPaymentDet2()));
        }
        if(paymentData.getBudjInfo(i).getDocType() != null && !paymentData.getBudjInfo(i).getDocType().isEmpty()){
            data.add(getString(R.string.pmt_transfer_type_summary, paymentData.getBudjInfo(i).getDocType()));
        }
        if(paymentData.getBudjInfo(i).getDocNumber() !=null && !paymentData.getBudjInfo(i).getDocNumber().isEmpty()){
            data.add(getString(R.string.soft_token_doc_order_doc_no, paymentData.getBudjInfo(i).getDocNumber()));
        }
        if(paymentData.getBudjInfo(i).getDocDate() != null){
            data.add(getString(R.string.pmt_step3_doc_date_pick_list_summary, FibUtilities.dateToShortDate(paymentData.getBudjInfo(i).getDocDate())));
        }
        if(paymentData.getBudjInfo(i).getFromDate() != null){
            data.add(getString(R.string.pmt_step3_period_from_date_pick_list_summary, FibUtilities.dateToShortDate(paymentData.getBudjInfo(i).getFromDate())));
        }
        if(paymentData.getBudjInfo(i).getToDate() != null){
            data.add(getString(R.string.pmt_step3_period_to_date_pick_list_summary, FibUtilities.dateToShortDate(paymentData.getBudjInfo(i).getToDate())));
        }



        rowSummary.setup(rowTitle1, data.toArray(new String[0]), null);
        rowSummary.setOnEditListener(this, row);


    }

    /**
     * Own accounts reached through INT, or from a PSD2 remitter, show balance, name, type and IBAN
     * like the remitter row. Any other beneficiary shows its name with a list of detail lines.
     */
    private void bindBenView(PmtSummaryView beneficiarySummary) {

        if (("INT".equals(paymentData.getPayChannel()) || paymentData.getIsRemPsd2Acount()) &&  paymentData.isBenOwnAccount()) {
            beneficiarySummary.setup(getString(R.string.pmt_summary_to_acc),
                    getString(R.string.amount_ccy, FibUtilities.getAccountingFormat(paymentData.getBenAccountBalance()), paymentData.getBenAccountCcy()),
                    new String[]{
                            paymentData.getBenAccountName()
                    },
                    new String[]{
                            paymentData.getBenAccountType(),
                            paymentData.getBenAccount()
                    });
        } else {
            List<String> details = new LinkedList<>();

            if (isP2PPayment) {
                details.add(paymentData.getBenAccount());
            } else {

                if (paymentData.getBenCustomer2() != null && !FibUtilities.isEmpty(paymentData.getBenCustomer2())) {
                    details.add(paymentData.getBenCustomer2() + " " + (paymentData.getBenCustomer3() != null ? paymentData.getBenCustomer3() : ""));
                }
                details.add(paymentData.getBenAccount());
            }

            details.add(paymentData.getBenBank1());

            details.add(paymentData.getBenBic());

            if (paymentData.getBenBank2() != null && !FibUtilities.isEmpty(paymentData.getBenBank2())) {
                details.add(paymentData.getBenBank2() + " " + (paymentData.getBenBank3() != null ? paymentData.getBenBank3() : ""));
            }

            if (paymentData.getCorespodentBank() != null && !FibUtilities.isEmpty(paymentData.getCorespodentBank())) {
                // Correspondent bank and BIC are joined without a separator.
                details.add(paymentData.getCorespodentBank() + (paymentData.getCorespodentBic() != null ? paymentData.getCorespodentBic() : ""));
            }


            // SWIFT hides the execution-date and pay-system rows cached by bindViews.
            if ("SWIFT".equals(paymentData.getPayChannel())) {
                executionDateLayout.setVisibility(View.GONE);
                paySystemLayout.setVisibility(View.GONE);
            }

            String[] payerInfoArr = new String[details.size()];
            details.toArray(payerInfoArr);

            beneficiarySummary.setup(getString(R.string.pmt_summary_to_acc), new String[]{paymentData.getBenCustomer1()}, payerInfoArr);
        }
    }


    /**
     * Each part is true when its data is present, not needed, or its request has already answered.
     * Example: a SWIFT payment with a BIC but no bank address stays false until
     * BankInfoRequestListener sets flagGetBankInfoCalled. P2P payments wait only for defaults, BIC
     * and balances.
     */
    private boolean isDataLoaded() {
        UploadPaymentData paymentData = getPaymentData();
        // Defaults have no flag, so after a failed defaults request this stays false until a later
        // refresh succeeds.
        boolean isDefaultsLoaded = (paymentData != null) && (getPaymentData().getPmtDefaults() != null);
        boolean isCustBalLoaded = flagGetCustBalCalled || getPaymentData().getRemAccount() == null
                || getPaymentData().isCustBalForTodayLoaded();
        boolean isBenBicLoaded = getPaymentData().getBenBic() != null || flagGetBenBicCalled;
        boolean isBankInfoLoaded = (!"SWIFT".equals(paymentData.getPayChannel()) || getPaymentData().getBenBank2() != null || flagGetBankInfoCalled);
        boolean isNegotiationInfoLoaded = (!"TCP".equalsIgnoreCase(paymentData.getPaymentType()) || paymentData.getRateCode() == null || paymentData.getRateNegotiation() != null || flagGetRateNegotiationCalled);

        return isP2PPayment
                ?
                (isDefaultsLoaded && isBenBicLoaded && isCustBalLoaded)
                :
                (isDefaultsLoaded && isCustBalLoaded && isBenBicLoaded && isBankInfoLoaded && isNegotiationInfoLoaded);
    }

    /**
     * FP and MP payments return the result without any message. Other types map the error to a
     * message and show it in a user-message dialog before returning false.
     */
    @Override
    public boolean isDataValid() {
        UploadPaymentData.ValidationError error = getPaymentData().validatePaymentInfo();
        String errorMessage = null;
        if ("FP".equalsIgnoreCase(paymentData.getPaymentType()) || "MP".equalsIgnoreCase(paymentData.getPaymentType())) {
            return error == UploadPaymentData.ValidationError.NoError;

        }
        switch (error) {
            case DebitAccount:
                errorMessage = getString(R.string.pmt_summary_error_no_debit_acc);
                break;
            case BenAccount:
                errorMessage = getString(R.string.pmt_summary_error_no_ben_account);
                break;
            case BenCustName:
                errorMessage = getString(R.string.pmt_summary_error_no_ben_name);
                break;
            case BenCustAddress:
                errorMessage = getString(R.string.pmt_summary_error_no_ben_address);
                break;
            case BenBank:
                errorMessage = getString(R.string.pmt_summary_error_no_ben_bank);
                break;
            case BenBankBic:
                errorMessage = getString(R.string.pmt_summary_error_no_ben_bank_bic);
                break;
            case BenBankAddress:
                errorMessage = getString(R.string.pmt_summary_error_no_ben_bank_address);
                break;
            case Amount:
                errorMessage = getString(R.string.pmt_summary_error_no_amount);
                break;
            case Currency:
                errorMessage = getString(R.string.pmt_summary_error_no_ccy);
                break;
            case DateOfExecution:
                errorMessage = getString(R.string.pmt_summary_error_no_date_of_exec);
                break;
            case PaymentDetails:
                errorMessage = getString(R.string.pmt_summary_error_no_pmt_details);
                break;
            case PaymentChannel:
                errorMessage = getString(R.string.pmt_summary_error_no_pmt_channel);
                break;
            case PaymentSystem:
                errorMessage = getString(R.string.pmt_summary_error_no_pmt_system);
                break;
            case PaymentChannelNotAllowed:
                errorMessage = getString(R.string.pmt_summary_error_pmt_channel_not_allowed);
                break;
            case PaymentCurrencyNotAllowed:
                errorMessage = getString(R.string.pmt_summary_error_ccy_not_allowed);
                break;

        }
        if(error != UploadPaymentData.ValidationError.NoError){
            ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, errorMessage, ProgressDialogFragment.ProgressDialogType.UserMessage);
        }
        return error == UploadPaymentData.ValidationError.NoError;

    }



    @Override
    public UploadPaymentData getPaymentData() {
        return paymentData;
    }


    @Override
    public void collectData() {
    }


    /**
     * Handles the action buttons first; every click then continues to the edit routing, which acts
     * only on views with a non-null tag.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.draft:
                lastUserChoice = R.id.draft;

                // Draft passes for PP, FP, MP and budget payments, and otherwise only when
                // isDataValid passes. FP, MP, PP and PPC then authorize the saved document at
                // once. Other types assert a signing document and go through the charges dialog,
                // whose positive button authorizes it.
                if (("PP".equalsIgnoreCase(paymentData.getPaymentType()) || "FP".equalsIgnoreCase(paymentData.getPaymentType()) || "MP".equalsIgnoreCase(paymentData.getPaymentType()))||  paymentData.isBudget() || isDataValid()) {
                    if (!"FP".equalsIgnoreCase(paymentData.getPaymentType()) && !"MP".equalsIgnoreCase(paymentData.getPaymentType()) && !"PP".equalsIgnoreCase(paymentData.getPaymentType()) && !"PPC".equalsIgnoreCase(paymentData.getPaymentType())) {
                        FibUtilities.assertTrue("data for authriation is missing", summaryType.equalsIgnoreCase(SUMMARY_TYPE_DOC_SIGNING));
                        FibUtilities.assertTrue("data for authriation is missing", pmtDocument != null);
                        if(isChargeLoaded){
                            showAlertCharges();

                        }else {
                           ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.loader_dflt_message));
                           shouldLoadCharges();
                        }

                    } else {
                        docAuthService.authorizeDocument(pmtDocument.getSavedMessageStatus());
                        return;
                    }
                } else {
                    return;
                }
                break;
            case R.id.btn_details:
                goToDocuments();
                break;
            case R.id.load_new:
                lastUserChoice = R.id.load_new;
                loadNewPayment();
                break;
            // Charges are shown or loaded first. For PP, PPC, MP and FP, shouldLoadCharges only
            // closes the loader, so the save starts here: PSD2 remitters without a linked account
            // use the PSD2 request, others uploadAndValidatePaymentSave.
            case R.id.send:
                lastUserChoice = R.id.send;
                if(isChargeLoaded){
                    showAlertCharges();

                }else {
                   ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.loader_dflt_message));
                    shouldLoadCharges();
                }
                if ("PP".equalsIgnoreCase(paymentData.getPaymentType()) || "PPC".equalsIgnoreCase(paymentData.getPaymentType()) || "MP".equalsIgnoreCase(paymentData.getPaymentType()) || "FP".equalsIgnoreCase(paymentData.getPaymentType())) {
                    if (paymentData.getIsRemPsd2Acount() && paymentData.getViaLinkedAcc() == null) {
                        docAuthService.saveDocument(new PSD2PostUploadPaymentRequest(getPaymentData()));
                    } else {
                        uploadAndValidatePaymentSave();
                    }
                }
                break;
            // Like send, but saves and authorizes. A PSD2 internal payment not in BGN is switched
            // to SWIFT channel and pay system before the PSD2 save and redirect.
            case R.id.save_auth:
                lastUserChoice = R.id.save_auth;
                if(isChargeLoaded){
                    showAlertCharges();

                }else {
                    ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.loader_dflt_message));
                    shouldLoadCharges();
                }
                if ("PP".equalsIgnoreCase(paymentData.getPaymentType()) || "PPC".equalsIgnoreCase(paymentData.getPaymentType()) || "MP".equalsIgnoreCase(paymentData.getPaymentType()) || "FP".equalsIgnoreCase(paymentData.getPaymentType())) {
                    if(paymentData.getIsRemPsd2Acount() && paymentData.getViaLinkedAcc() == null){
                        if(paymentData.isPSDInternal() && !paymentData.getCcy().equals("BGN")){
                            paymentData.setPaySystem("SWIFT");
                            paymentData.setPayChannel("SWIFT");
                        }
                        docAuthService.saveAndRedirectPsd2(new PSD2PostUploadPaymentRequest(getPaymentData()));
                        break;
                    }
                    uploadAndValidatePaymentSaveAndAuth();
                }

                break;
        }

        // A P2P click with a tag goes straight to its edit screen. Other clicks go through
        // redirectToPaymetnScreen, which first loads the allowed pay channels.
        if (isP2PPayment) {
            if (v.getTag() == null) {
                return;
            }
            callView = v;
            navigateToEditScreen();
            return;
        }

        redirectToPaymetnScreen(v);
    }

    /**
     * Acts only for processed documents and reuses the same paymentData. For types other than
     * budget, PP, PPC and MP, the pay system is reset to the default or "INT"; then execution type
     * goes to the default and rate code and file id to null. The new summary gets no summary type,
     * so it behaves as a new payment.
     */
    private void loadNewPayment() {

        String summaryType = getArguments().getString(PmtStep5SummaryFragment.SUMMARY_TYPE_KEY);
        if (summaryType != null && summaryType.equals(SUMMARY_TYPE_DOC_PROCESSED)) {
            Bundle args = new Bundle();
            UploadPaymentData newPaymentData = getPaymentData();
            if (!paymentData.isBudget() && !"PP".equalsIgnoreCase(paymentData.getPaymentType()) && !"PPC".equalsIgnoreCase(paymentData.getPaymentType()) && !"MP".equalsIgnoreCase(paymentData.getPaymentType())) {

                if (newPaymentData.getDefaultPaySystemString() != null) {
                    newPaymentData.setPaySystem(newPaymentData.getDefaultPaySystemString());
                } else {
                    newPaymentData.setPaySystem("INT");
                }


            }

            newPaymentData.setExecutionType(newPaymentData.getDefaultExecutionString());

            newPaymentData.setRateCode(null);
            newPaymentData.setFileId(null);
            args.putParcelable(PmtUtilities.PMT_OBJECT_KEY, getPaymentData());
            args.putParcelable(PMT_DOCUMENT_KEY, pmtDocument);

            Fragment paymentSum = new PmtStep5SummaryFragment();
            paymentSum.setArguments(args);
            getSwitchContentListener().switchContent(paymentSum, true, getClass().getName());
        }
    }

    /**
     * At most one case matches a payment. PP with a channel, and every type except PP and MP,
     * saves after the budget check or validation. PP without a channel and MP save without
     * validation.
     */
    private void uploadAndValidatePaymentSave() {

        if ((!"PP".equalsIgnoreCase(paymentData.getPaymentType()) || paymentData.getPayChannel() != null)
                && !"MP".equalsIgnoreCase(paymentData.getPaymentType()) && (paymentData.isBudget() || isDataValid())) {
            docAuthService.saveDocument(new UploadPaymentRequest(getPaymentData()));
        }
        if ("PP".equalsIgnoreCase(paymentData.getPaymentType()) && paymentData.getPayChannel() == null) {
            docAuthService.saveDocument(new UploadPaymentRequest(getPaymentData()));
        }

        if("MP".equalsIgnoreCase(paymentData.getPaymentType())){
            docAuthService.saveDocument(new UploadPaymentRequest(getPaymentData()));
        }

    }

    /**
     * The same case split as uploadAndValidatePaymentSave, but each case saves and authorizes in
     * one step.
     */
    private void uploadAndValidatePaymentSaveAndAuth() {

        if ((!"PP".equalsIgnoreCase(paymentData.getPaymentType()) || paymentData.getPayChannel() != null)
                && !"MP".equalsIgnoreCase(paymentData.getPaymentType()) && (paymentData.isBudget() || isDataValid())) {
            docAuthService.saveAndAuthorizeDocument(new UploadPaymentRequest(getPaymentData()));
        }
        if ("PP".equalsIgnoreCase(paymentData.getPaymentType()) && paymentData.getPayChannel() == null) {
            docAuthService.saveAndAuthorizeDocument(new UploadPaymentRequest(getPaymentData()));
        }

        if("MP".equalsIgnoreCase(paymentData.getPaymentType())){
            docAuthService.saveAndAuthorizeDocument(new UploadPaymentRequest(getPaymentData()));
        }

    }

    /**
     * Tells the user the payment continues at the named bank. OK dismisses the dialog, and a
     * non-null URL is opened through an ACTION_VIEW intent before going to the dashboard.
     */
    private void loadPsd2RedirectUrl(String url) {

        AlertDialog alertDialog = new AlertDialog.Builder(getView().getContext()).create();
        alertDialog.setMessage(getString(R.string.psd2_redirect, getPaymentData().getBankName()));
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                if (url != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    showDashboard();
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Response to the pay-channel query made before editing; on success and on failure the user is
     * sent on to navigateToEditScreen.
     */
    private class PayChannelAmountRequestListener extends BaseRequestListener<PayChannelsAfterAmount> {

        public PayChannelAmountRequestListener() {
            super(getActivity(), null);
        }

        @Override
        public void onRequestSuccess(final PayChannelsAfterAmount paychannelAfterAmount) {
            synchronized (this) {
                List<KeyValuePairImpl> paySystemList = new LinkedList<>();
                // Only the first returned channel is used. For LOCAL_CL, its pay systems replace
                // those of the matching default channel, and a single system is selected outright.
                // When the current pay system maps to the constant tested below and fewer than
                // three systems came back, the first one is selected, so two returned systems pick
                // the first.
                if (paychannelAfterAmount.getPayChannels()[0] != null) {

                    for (PayChannelsAfterAmount.PaySystemArray temp : paychannelAfterAmount.getPayChannels()[0].getPaySystem()) {
                        paySystemList.add(new KeyValuePairImpl(temp.getFldName(), temp.getFldDesc()));
                    }
                    if (paychannelAfterAmount.getPayChannels()[0].getPayChannel().equals("LOCAL_CL")) {
                        if (getPaymentData().getPmtDefaults() != null) {
                            for (SytyPlPayChannel sytyPlPayChannel : getPaymentData().getPmtDefaults().getPayChannel()) {
                                if (paychannelAfterAmount.getPayChannels()[0].getPayChannel().equalsIgnoreCase(sytyPlPayChannel.getPayChannel())) {
                                    sytyPlPayChannel.setPaySystem(paySystemList);
                                }
                            }
                        }
                        if(paychannelAfterAmount.getPayChannels()[0].getPaySystem().length == 1){
                            paymentData.setPaySystem(paychannelAfterAmount.getPayChannels()[0].getPaySystem()[0].getFldName());
                        }

                        if(Enums.getPaySystemType(paymentData.getPaySystem()) ==  Enums.PaySystem.Blink){

                            if(paychannelAfterAmount.getPayChannels()[0].getPaySystem().length < 3){
                                paymentData.setPaySystem(paychannelAfterAmount.getPayChannels()[0].getPaySystem()[0].getFldName());
                            }
                        }

                    }


                }
                navigateToEditScreen();
            }
        }

        /**
         * A failure still navigates, with paymentData unchanged.
         */
        @Override
        public void onRequestFailure(SpiceException spiceException) {
            super.onRequestFailure(spiceException);
            refreshLayout.setRefreshing(false);
            navigateToEditScreen();
        }
    }


    private void loadAllowedPmtChannelsAfterAmount() {
        RestManager.execute(new PayChannelAmountRequest(String.valueOf(getPaymentData().getAmount()) ,getPaymentData().getBenAccount(), getPaymentData().getRemAccount()),
                new PayChannelAmountRequestListener());
    }

    /**
     * Views without a tag are not edit targets.
     */
    private void redirectToPaymetnScreen(View v) {
        if (v.getTag() == null) {
            return;
        }
        callView = v;

        loadAllowedPmtChannelsAfterAmount();
    }


    /**
     * Maps callView's tag to the wizard fragment that edits that part. Budget rows record the
     * edited row index, then widen the budget array to four entries, copying back rows 0 to
     * rowNumber. Card-due summaries edit the debit account in PmtStep1AccountFragment.
     */
    private void navigateToEditScreen() {
        Fragment navigateFrag = null;

        Integer tag = ((Integer) (callView.getTag()));
        switch (tag) {
            case R.id.from_acc:
                if (isP2PPayment) {
                    navigateFrag = new PmtStep1AccountFragment();
                } else {
                    navigateFrag = new PmtStep1TabhostFragment();
                }
                break;
            case R.id.to_acc:
                if (isP2PPayment) {
                    navigateFrag = new PmtStep1TabhostFragment();
                    Bundle dataBundle = new Bundle();
                    dataBundle.putParcelable(PmtUtilities.PMT_OBJECT_KEY, getPaymentData());
                    navigateFrag.setArguments(dataBundle);
                } else {
                    navigateFrag = new PmtStep2TabhostFragment();

                    if ("TCP".equalsIgnoreCase(paymentData.getPaymentType())) {
                        navigateFrag = new PmtStep2ContainerFragment();
                    }
                }
                break;
            case R.id.pmt_amount:
                if (isP2PPayment) {
                    navigateFrag = new PmtStep2P2PFragment();
                } else {
                    navigateFrag = new PmtStep3AmountFragment();
                }
                break;
            case R.id.summary_budget_row1:
            case R.id.budget_amount_ccy:
                paymentData.setRowPosition(0);
                budjInfoCopy = paymentData.getBudjInfo();
                paymentData.initBudjInfo(4);
                for(int i =0; i <= paymentData.getRowNumber(); i++ ){
                    paymentData.setBudjInfo(budjInfoCopy[i], i);
                }
                navigateFrag= new PmtStep3BudgetFragment();
                break;
            case R.id.summary_budget_row2:
                paymentData.setRowPosition(1);
                budjInfoCopy = paymentData.getBudjInfo();
                paymentData.initBudjInfo(4);
                for(int i =0; i <= paymentData.getRowNumber(); i++ ) {
                    paymentData.setBudjInfo(budjInfoCopy[i], i);
                }
                navigateFrag= new PmtStep3BudgetFragment();
                break;
            case R.id.summary_budget_row3:
                paymentData.setRowPosition(2);
                budjInfoCopy = paymentData.getBudjInfo();
                paymentData.initBudjInfo(4);
                for(int i =0; i <= paymentData.getRowNumber(); i++ ) {
                    paymentData.setBudjInfo(budjInfoCopy[i], i);
                }
                navigateFrag= new PmtStep3BudgetFragment();
                break;
            case R.id.summary_budget_row4:
                paymentData.setRowPosition(3);
                budjInfoCopy = paymentData.getBudjInfo();
                paymentData.initBudjInfo(4);
                for(int i =0; i <= paymentData.getRowNumber(); i++ ) {
                    paymentData.setBudjInfo(budjInfoCopy[i], i);
                }
                navigateFrag= new PmtStep3BudgetFragment();
                break;
            case R.id.liable_person_summary:
                navigateFrag = new PmtStep4BudgetDetailsFragment();
                break;
            case R.id.additional_info:
            case R.id.payment_details:
            case R.id.pmt_execution_date:
            case R.id.pmt_system:
                if (isP2PPayment) {
                    navigateFrag = new PmtStep2P2PFragment();
                } else {
                    navigateFrag = new PmtStep4DetailsFragment();
                }
                break;
        }

        String summaryType = getArguments().getString(PmtStep5SummaryFragment.SUMMARY_TYPE_KEY);
        if (summaryType != null && summaryType.equalsIgnoreCase(SUMMARY_TYPE_CARD_DUE) && tag == R.id.from_acc) {
            navigateFrag = new PmtStep1AccountFragment();
        }
        navigateEdit(navigateFrag);
    }

    /**
     * Any buy/sell flag switches the payment to currency-exchange mode and type TCP. The fragment
     * then receives paymentData with the edit navigation flag and the P2P flag.
     */
    private void navigateEdit(Fragment navigateEdit) {
        Bundle bundle = new Bundle();

        if(paymentData.getBuySellFlag() != null){
            paymentData.setPaymentMode(Enums.PaymentMode.CURRENCY_EXCHANGE);
            paymentData.setPaymentType("TCP");
        }

        bundle.putParcelable(PmtUtilities.PMT_OBJECT_KEY, paymentData);
        bundle.putString(PmtUtilities.PMT_NAVIGTION, PmtUtilities.PMT_NAVIGTION_EDIT);
        bundle.putBoolean(PmtUtilities.PMT_P2P, isP2PPayment);
        navigateEdit.setArguments(bundle);
        getSwitchContentListener().switchContent(navigateEdit, true, null);
    }

    /**
     * Runs after a delete or auth success message is dismissed. Existing documents and templates
     * return to the previous screen. New payments go to the first menu item for customers of type
     * "C" and to the dashboard for others.
     */
    private void startNewPaymentProcess() {

        if (summaryType != null) {
            getFragmentManager().popBackStack();
        } else {
            UploadPaymentData paymentData = new UploadPaymentData();
            paymentData.setPaymentType(this.paymentData.getPaymentType());

            Boolean isCorporateUser = ConfigBeans.getInstance().getSessionManager().getCurrentCust().getCustomerType().equalsIgnoreCase("C");
            if(isCorporateUser){
                if(getActivity() != null){
                    MenuFragment menuFragment = (MenuFragment) getActivity().getSupportFragmentManager().findFragmentByTag(MENU_FRAGMENT_TAG);
                    if(menuFragment != null ){
                        menuFragment.redirectToFirstFragmentForCorpCust();
                    }
                }
            }else {
                showDashboard();
            }
        }
    }

    /**
     * Starts every loader; each one skips its request when the data is present or not needed, and
     * the responses can arrive in any order.
     */
    @Override
    public void onRefresh() {
        loadPmtDefaults();
        loadCustBal();
        loadBankBic();
        loadBankInfo();
        loadRateNegotiation();
    }

    /**
     * Charge query for the current paymentData; the response opens the charges dialog.
     */
    private void loadCharges(){
        RestManager.execute(new TypUploadPaymentRequest(paymentData), new ChargesRequestListener());
    }

    private class ChargesRequestListener extends BaseRequestListener<ChargePickupWrp> {

        public ChargesRequestListener() {
            super(getActivity(), null);
        }

        /**
         * Stores charges in the field and in paymentData, draws the summary if ready and opens the
         * charges dialog. isChargeLoaded is set only for a non-zero total debit, so a zero or
         * missing total loads charges again on the next tap.
         */
        @Override
        public void onRequestSuccess(ChargePickupWrp result) {
            super.onRequestSuccess(result);
            charges = result.getChargePickupWrp();
            paymentData.setChargePickupWrp(result.getChargePickupWrp());
            if (isDataLoaded()) {
                dataIsLoaded();
                refreshLayout.setRefreshing(false);
            }
            refreshLayout.setVisibility(View.VISIBLE);

            showAlertCharges();
            if(charges.getDrAccAmountTotal() != null && charges.getDrAccAmountTotal() != 0) {
                isChargeLoaded = true;
            }

        }

        /**
         * A failure sets isChargeLoaded, so the next tap reuses whatever charges holds. The dialog
         * opened afterwards shows the load-failure text while charges is still null.
         */
        @Override
        public void onRequestFailure(SpiceException spiceException) {
            isChargeLoaded =true;
            ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, context.getString(R.string.charges_load_fail),ProgressDialogFragment.ProgressDialogType.UserMessage, new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            } , false);
            refreshLayout.setVisibility(View.VISIBLE);

            View pmtFragmentView = (PmtStep5SummaryFragment.this.getView() != null) ? PmtStep5SummaryFragment.this.getView() : pmtView;

            showAlertCharges();

        }
    }

    /**
     * TCP payments with a rate code but no negotiation fetch it.
     */
    private void loadRateNegotiation(){
        if ("TCP".equalsIgnoreCase(paymentData.getPaymentType()) && paymentData.getRateCode() != null && paymentData.getRateNegotiation() == null) {
            RestManager.execute(new RateNegotiationsRequest(paymentData.getRateCode()), new RateNegotiationListener());
        }
    }

    /**
     * P2P queries with BenCustomer2, other payments with the beneficiary account.
     */
    private void loadBankBic(){
        if (getPaymentData().getBenBic() == null) {
            String textForRequestAccount = isP2PPayment ? getPaymentData().getBenCustomer2() : getPaymentData().getBenAccount();
            RestManager.execute(new IbanInfoRequest(textForRequestAccount), new BankBicRequestListener());
        }
    }

    /**
     * The bank address is needed only for SWIFT and requires the BIC. Without a BIC yet,
     * BankBicRequestListener calls this again once it has set one.
     */
    private void loadBankInfo(){
        if ("SWIFT".equals(paymentData.getPayChannel()) && getPaymentData().getBenBank2() == null && getPaymentData().getBenBic() != null) {
            RestManager.execute(new GetBankInfoRequest(getPaymentData().getBenBic()), new BankInfoRequestListener());
        }
    }

    private class RateNegotiationListener extends BaseRequestListener<RateNegotiation[]>{

        public RateNegotiationListener() {
            super(getActivity(), null);
        }

        /**
         * The first negotiation replaces rate code and negotiation; an empty or null result only
         * sets the flag.
         */
        @Override
        public void onRequestSuccess(RateNegotiation[] result) {
            flagGetRateNegotiationCalled = true;
            if (result != null && result.length > 0) {
                RateNegotiation negotiation = result[0];
                paymentData.setRateCode(negotiation.getRateCode());
                paymentData.setRateNegotiation(negotiation);
            }
            if (isDataLoaded()) {
                dataIsLoaded();
                refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            super.onRequestFailure(spiceException);
            flagGetRateNegotiationCalled = true;
            if (isDataLoaded()) {
                dataIsLoaded();
                refreshLayout.setRefreshing(false);
            }
        }
    }

    private class PmtDefaultsRequestListener extends BaseRequestListener<SytyPlPaymentMain> {

        public PmtDefaultsRequestListener() {
            super(getActivity(), PmtStep5SummaryFragment.class.getName());
        }

        @Override
        public void onRequestSuccess(SytyPlPaymentMain defaultsInfo) {
            synchronized (this) {
                if (defaultsInfo != null) {
                    getPaymentData().setPmtDefaults(defaultsInfo);
                }
                if (isDataLoaded()) {
                    dataIsLoaded();
                    refreshLayout.setRefreshing(false);
                }
            }
        }

        /**
         * A failed defaults request only stops the spinner; defaults stay null and the summary is
         * not drawn.
         */
        @Override
        public void onRequestFailure(SpiceException spiceException) {
            super.onRequestFailure(spiceException);
            refreshLayout.setRefreshing(false);
        }
    }

    private class CustBalRequestListener extends BaseRequestListener<BalCustMain> {

        public CustBalRequestListener() {
            super(getActivity(), PmtStep5SummaryFragment.class.getName());
        }

        /**
         * The flag is set before balances are copied, so isDataLoaded sees the request as answered
         * even when no account matched.
         */
        @Override
        public void onRequestSuccess(BalCustMain result) {
            flagGetCustBalCalled = true;
            saveDataFromCustForToday(result);
            if (isDataLoaded()) {
                dataIsLoaded();
                refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            // A failed balance request also counts as done, so the summary can still be drawn.
            flagGetCustBalCalled = true;
            super.onRequestFailure(spiceException);
            if (isDataLoaded()) {
                dataIsLoaded();
            }
            refreshLayout.setRefreshing(false);
        }
    }

    private class BankBicRequestListener extends BaseRequestListener<SytyIbanInfo> {

        public BankBicRequestListener() {
            super(getActivity(), null);
        }

        /**
         * Takes BIC and bank name when present, then asks for the SWIFT bank address, which can
         * now use the BIC.
         */
        @Override
        public void onRequestSuccess(SytyIbanInfo ibanInfo) {
            flagGetBenBicCalled = true;
            if (ibanInfo.getBicCode() != null) {
                getPaymentData().setBenBic(ibanInfo.getBicCode());
            }
            if (ibanInfo.getBankName() != null) {
                getPaymentData().setBenBank1(ibanInfo.getBankName());
            }
            //if we need Swift - get the bank address
            loadBankInfo();

            if (isDataLoaded()) {
                dataIsLoaded();
                refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            flagGetBenBicCalled = true;
            if (isDataLoaded()) {
                dataIsLoaded();
                refreshLayout.setRefreshing(false);
            }
        }
    }

    private class BankInfoRequestListener extends BaseRequestListener<SytyPlBen> {

        public BankInfoRequestListener() {
            super(getActivity(), PmtStep4DetailsFragment.class.getName());
        }

        /**
         * Bank name goes into BenBank1 and the two address lines into BenBank2 and BenBank3;
         * isDataLoaded checks BenBank2 for SWIFT payments.
         */
        @Override
        public void onRequestSuccess(SytyPlBen benInfo) {
            flagGetBankInfoCalled = true;
            if (benInfo != null) {
                if (benInfo.getBankName() != null) {
                    getPaymentData().setBenBank1(benInfo.getBankName());
                }
                if (benInfo.getBankAddress1() != null) {
                    getPaymentData().setBenBank2(benInfo.getBankAddress1());
                }
                if (benInfo.getBankAddress2() != null) {
                    getPaymentData().setBenBank3(benInfo.getBankAddress2());
                }
            }
            if (isDataLoaded()) {
                dataIsLoaded();
                refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            flagGetBankInfoCalled = true;
            if (isDataLoaded()) {
                dataIsLoaded();
                refreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Opens the PDF using the payment's document id for both arguments.
     */
    private void handlePdfClick() {
        pdfDownloader = new PaymentPdfDownloader(getActivity());
        pdfDownloader.openPdf(paymentData.getDocId(), paymentData.getDocId());
    }

    /**
     * Shows the failure message. OK goes to the dashboard unless the message code contains
     * "SY-USER-", in which case the user stays here.
     */
    @Override
    public void onAuthorizationFail(final MessageStatus msgStatus) {
        ProgressDialogFragment.showLoadingProgress(requireActivity().getSupportFragmentManager(), null, msgStatus.getMessage(), getString(R.string.ok_for_bg_qa), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(msgStatus.getMessageCode() == null || !msgStatus.getMessageCode().contains("SY-USER-")){
                    showDashboard();
                }
            }
        });
    }

    /**
     * Keeps the downloader and the file identity from the attachments list, then opens the file.
     */
    @Override
    public void saveFile(String name, String id, PaymentPdfDownloader pdfDownloader) {
        this.pdfDownloader = pdfDownloader;
        fileName = name;
        fileId = id;
        pdfDownloader.openNewFile(name, id);
    }

    /**
     * Builds an HTML message from charges and opens the dialog matching lastUserChoice: save_auth,
     * send or draft; any other choice shows nothing. With no charges, the message is the
     * load-failure text and the header is empty.
     */
    private void showAlertCharges() {

        String msg = "";
        String header = "";
        String amountText = "";
        String extraDetailsText = "";

        if(charges != null) {
            if (charges.getDrAccAmount() != null) {
                amountText = "<b>" + FibUtilities.getAccountingFormat(charges.getDrAccAmount()) + " " + charges.getDrCcy() + "</b>";
            }

            // Example: a total credit-currency charge of 0 with no rule rows uses the no-charges
            // template. It fills in the debit amount, 0 and the total debit, each bold with the
            // debit currency.
            if(charges.getTotalChargeCrCcy() != null && charges.getTotalChargeCrCcy() == 0 && charges.getRuleWiseChargeTbl().length == 0){
                msg = msg + String.format ( getString(R.string.new_pmt_signing_promt_multi_no_charges) , amountText, "<b>" + FibUtilities.getAccountingFormat(charges.getTotalChargeCrCcy()) + " " + charges.getDrCcy() + "</b>", "<b>" + FibUtilities.getAccountingFormat(charges.getDrAccAmountTotal()) + " " + charges.getDrCcy() + "</b>" );

            }else if(charges.getRuleWiseChargeTbl().length > 0){
                if(charges != null && charges.getRuleWiseChargeTbl().length != 0){
                    for(int i = 0; i < charges.getRuleWiseChargeTbl().length; i++){
                        // A single rule shows the total charge in debit currency when that is set.
                        // Otherwise each rule becomes one bullet with its own amount and currency.
                        if(charges.getRuleWiseChargeTbl().length == 1 && charges.getTotalChargeDrCcy() != null) {
                            extraDetailsText = extraDetailsText + "<br/>• " + charges.getRuleWiseChargeTbl()[i].getChgDesc() + " <b>" + FibUtilities.getAccountingFormat(charges.getTotalChargeDrCcy()) + " " + charges.getDrCcy() + "</b>";
                        }else {
                            extraDetailsText = extraDetailsText + "<br/>• " + charges.getRuleWiseChargeTbl()[i].getChgDesc() + " <b>" + FibUtilities.getAccountingFormat(charges.getRuleWiseChargeTbl()[i].getChgAmount())  + " " + charges.getRuleWiseChargeTbl()[i].getChgCcy() + "</b>";
                        }
                    }
                }

                // The multi-charges template is used only when a total debit amount exists;
                // otherwise msg stays empty.
                if(charges.getDrAccAmountTotal() != null){
                    msg = msg + String.format ( getString(R.string.new_pmt_signing_promt_multi_charges) , amountText + extraDetailsText, "<b>" + FibUtilities.getAccountingFormat(charges.getDrAccAmountTotal()) + " " + charges.getDrCcy() + "</b>" );
                }
            }else if(charges.getTotalChargeDrCcy() != null || charges.getDrAccAmount() != null){
                // Without rule rows, the total debit-currency charge, or else the debit amount, is
                // shown as the total.
                Double amount  = charges.getTotalChargeDrCcy()  != null ? charges.getTotalChargeDrCcy() : charges.getDrAccAmount();
                msg = msg + String.format ( getString(R.string.new_pmt_signing_promt_multi_charges) , amountText + extraDetailsText, "<b>" + FibUtilities.getAccountingFormat(amount) + " " + charges.getDrCcy() + "</b>" );
            }
        }

        if(charges == null){
            msg = msg + getString(R.string.charges_load_fail);
            header = "";
        }else {
            header = getString(R.string.pmt_info_charges);
        }
        String btnText = getString(R.string.pmt_summary_save);
        if(lastUserChoice == R.id.save_auth){
            showAlertWithChargesSaveAuth(msg, header);
        }else if(lastUserChoice == R.id.send){
            showAlertWithChargesSave(msg, btnText, header);
        }else if(lastUserChoice == R.id.draft){
            showAlertWithAuth(msg, header);
        }

    }


    /**
     * The positive button handles a PSD2 remitter without a linked account through the PSD2 save
     * and redirect, switching internal non-BGN payments to SWIFT first. Otherwise it saves and
     * authorizes. The negative button does nothing.
     */
    private void showAlertWithChargesSaveAuth(String msg, String header){
        ProgressDialogFragment.showLoadingProgressWithHeader(getFragmentManager(),
                msg,
                header,
                getString(R.string.new_pmt_for_sign_info_sign),
                getString(R.string.action_sign_multiple),
                ProgressDialogFragment.ProgressDialogType.LeftGravitySigning,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(paymentData.getIsRemPsd2Acount() && paymentData.getViaLinkedAcc() == null){

                            if (paymentData.isPSDInternal() && !paymentData.getCcy().equals("BGN")) {
                                paymentData.setPaySystem("SWIFT");
                                paymentData.setPayChannel("SWIFT");
                            }
                            docAuthService.saveAndRedirectPsd2(new PSD2PostUploadPaymentRequest(getPaymentData()));
                        }else {
                            uploadAndValidatePaymentSaveAndAuth();
                        }


                    }
                },
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, null, false, true);
    }

    /**
     * The positive button saves only, through the PSD2 request or uploadAndValidatePaymentSave.
     */
    private void showAlertWithChargesSave(String msg, String btnText, String header){
        ProgressDialogFragment.showLoadingProgressWithHeader(getFragmentManager(),
                msg,
                header,
                getString(R.string.new_pmt_for_sign_info_sign),
                btnText,
                ProgressDialogFragment.ProgressDialogType.LeftGravitySigning,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(paymentData.getIsRemPsd2Acount() && paymentData.getViaLinkedAcc() == null){
                            docAuthService.saveDocument(new PSD2PostUploadPaymentRequest(getPaymentData()));
                        }else {
                            uploadAndValidatePaymentSave();
                        }

                    }
                },
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, null, false, true);
    }

    /**
     * The positive button authorizes the saved document held in pmtDocument.
     */
    private void showAlertWithAuth(String msg, String header){
        ProgressDialogFragment.showLoadingProgressWithHeader(getFragmentManager(),
                msg,
                header,
                getString(R.string.new_pmt_for_sign_info_sign),
                getString(R.string.action_sign_multiple),
                ProgressDialogFragment.ProgressDialogType.LeftGravitySigning,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                            docAuthService.authorizeDocument(pmtDocument.getSavedMessageStatus());

                    }
                },
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, null, false, true);
    }

    /**
     * PP, PPC, MP and FP payments skip the charges request and only close the loading dialog.
     * Other types request charges, and the dialog opens from the response listener.
     */
    private void shouldLoadCharges() {
        if ("PP".equalsIgnoreCase(paymentData.getPaymentType()) ||
                "PPC".equalsIgnoreCase(paymentData.getPaymentType()) ||
                "MP".equalsIgnoreCase(paymentData.getPaymentType()) ||
                "FP".equalsIgnoreCase(paymentData.getPaymentType())) {
            ProgressDialogFragment.dismissLoadingProgress(getParentFragmentManager());
        } else {
            loadCharges();
        }
    }
}
