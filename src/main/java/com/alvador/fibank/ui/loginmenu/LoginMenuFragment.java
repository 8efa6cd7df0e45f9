/*
 * Shows a list of card-request banners and turns a tapped banner into a card application flow.
 * setupScreen fetches the menu from the public or the session endpoint, depending on the host
 * activity, and RequestListener filters it by the "debitOrCredit" argument and caches it in
 * menuItems. onClick then routes by card type: from LoginActivity it always opens CardsActivity,
 * and from MainActivity it starts chained REST calls whose listeners open the next screen. The
 * listeners share the loading dialog and the debReqInfo field.
 */
package com.alvador.fibank.ui.loginmenu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.creditcards.TypCardReqMenuItem;
import com.alvador.fibank.data.debitcards.DebitCardsReqInfo;
import com.alvador.fibank.data.debitcards.IdcAvlCards;
import com.alvador.fibank.data.query.custbal.BalCustMain;
import com.alvador.fibank.data.server.debitcards.DebitCardReqInfoServ;
import com.alvador.fibank.data.server.debitcards.DebitCardsFactory;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.app.GetCreditCardMenuPublic;
import com.alvador.fibank.rest.request.app.GetDebitCardRequest;
import com.alvador.fibank.rest.request.ebank.CastBalDebitRequest;
import com.alvador.fibank.rest.request.ebank.GetCreditCardMenu;
import com.alvador.fibank.rest.request.ebank.GetIDCAvlCards;
import com.alvador.fibank.rest.request.ebank.icc.GetInstantCardLimit;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.MainActivity;
import com.alvador.fibank.ui.debitCards.common.StepHelpers.BaseDebitCardStep;
import com.alvador.fibank.ui.debitCards.step_1.CardStep1;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.fingerprint.utils.ETokenGlobals;
import com.alvador.fibank.ui.fingerprint.utils.FingerprintBranchUtils;
import com.alvador.fibank.ui.login.LoginActivity;
import com.alvador.fibank.ui.mtel_cards.CardsActivity;
import com.alvador.fibank.ui.mtel_cards.validationCode.CardsStepValidateCode;
import com.alvador.fibank.ui.virtualCard.cardLimit.VirtualCardLimitResponse;
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitView;
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.VirtualCardAndChangeLimitView;
import com.alvador.fibank.ui.virtualCard.credit.lowerLimit.NDLowerCreditLimitOfferView;
import com.alvador.fibank.ui.virtualCard.debit.application.DebitCardApplicationView;
import com.alvador.fibank.util.FibUtilities;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Also acts as the BannerListener for its own adapter: setupView registers this instance, so
 * banner taps arrive in onClick.
 */
public class LoginMenuFragment extends FibFragment implements BannerListener {

    /**
     * Placeholder that showMenu shows instead of the list when offline or when the menu request
     * fails.
     */
    private View errorView;
    private RecyclerView recyclerView;
    /**
     * Cached, already filtered menu. It stays null until the first successful response, and while
     * it is null setupScreen requests the menu again.
     */
    private ArrayList<TypCardReqMenuItem> menuItems;
    /**
     * Built up across two calls in the debit card flow: AccountRequestListener replaces it with
     * the factory result, then CardRequestListener sets its account and hands it to CardStep1.
     */
    private DebitCardsReqInfo debReqInfo = new DebitCardsReqInfo();


    /**
     * Selects the filter in RequestListener and the title in getTitle. It must match one of the
     * two values below, and any other value shows the full menu with the default title.
     */
    private String debitOrCreditCardProductsServices = "";
    String DEBIT_CARD_PRODUCTS_SERVICES = "debitCardProductServices";
    String CREDIT_CARD_PRODUCTS_SERVICES = "creditCardProductsServices";


    /**
     * Card type codes as they arrive in menu items and are passed on to the card screens. onClick
     * and RequestListener compare against them with case-sensitive equals.
     */
    public static final String CREDIT_CARD_NORMAL = "NCC";
    public static final String CREDIT_CARD_MTEL = "MCC";
    public static final String CREDIT_CARD_UPDATE = "UPDATE";
    public static final String DEBIT_CARD_NORMAL = "NDC";
    public static final String INSTANT_DEBIT_CARD = "IDC";
    public static final String INSTANT_CREDIT_CARD= "ICC";
    public static final String INSTANT_CREDIT_CARD_FOR_ALL= "ICCALL";

    /**
     * Despite its name, this is the extras and arguments key for a boolean login flag. Its value
     * "not_logged" is also written as a literal in the instant card listeners.
     */
    public static final String IS_USER_LOGGED = "not_logged";


    public static final String CREDIT_CARD_TYPE_KEY = "credit_card_type_key";
    public static final String DEBIT_CARD_TYPE_KEY = "debit_card_type_key";
    public static final String CREDIT_CARD_REQ_TYPE_KEY = "credit_card_req_type_key";

    @Override
    public void onStart() {

        // The argument is read before super.onStart, so the field already holds it when the base
        // class's start logic runs.
        if(getArguments() != null)
        {
            debitOrCreditCardProductsServices = getArguments().getString("debitOrCredit");
        }

        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any loading dialog left open from before the fragment was paused, because a
        // reload may follow.
        ProgressDialogFragment.dismissLoadingProgress(getChildFragmentManager());
        // Runs on every resume, so the menu is shown again from the cache, or fetched if nothing
        // is cached yet.
        setupScreen();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.menu_expandable_login, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        errorView = view.findViewById(R.id.no_internet_view);

        recyclerView = view.findViewById(R.id.recycler_view);
        // Each banner becomes one vertical row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // That improves performance
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void onClick(String cardType, String uri) {
        // Checked first and case-insensitively, so an "ADD1" item, in any letter case, only opens
        // its uri in a viewer and skips both activity branches.
        if (cardType.equalsIgnoreCase("ADD1")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            startActivity(intent);
        } else {
            // From the login screen the user is not logged in, so every recognized card type goes
            // to CardsActivity with the login flag set to false. Any other type only closes the
            // drawer.
            if (getActivity() instanceof LoginActivity) {
                ((LoginActivity) getActivity()).closeDrawer();
                if (cardType.equals(CREDIT_CARD_NORMAL) ||
                        cardType.equals(CREDIT_CARD_MTEL) ||
                        cardType.equals(CREDIT_CARD_UPDATE) ||
                        cardType.equals(DEBIT_CARD_NORMAL) ||
                        cardType.equals(INSTANT_CREDIT_CARD) ||
                        cardType.equals(INSTANT_DEBIT_CARD) ||
                        cardType.equals(INSTANT_CREDIT_CARD_FOR_ALL)
                ) {
                    Intent intent = new Intent(getContext(), CardsActivity.class);
                    intent.putExtra(CREDIT_CARD_TYPE_KEY, cardType);
                    // The same code is sent under both the type key and the request type key.
                    intent.putExtra(CREDIT_CARD_REQ_TYPE_KEY, cardType);
                    intent.putExtra(IS_USER_LOGGED, false);
                    startActivity(intent);
                }
            }

            // Inside the logged-in activity each card type starts its own path. More than one if
            // block can run, because these are separate ifs and not an else-if chain.
            if (getActivity() instanceof MainActivity) {
                // Normal and update credit card requests are not handled in the app here; they
                // open an external web page.
                if (cardType.equals(CREDIT_CARD_NORMAL) || cardType.equals(CREDIT_CARD_UPDATE)) {
                    Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cards.bank.example"));
                    startActivity(browser);
                }


                if (cardType.equals(DEBIT_CARD_NORMAL)) {

                    // The debit card order is blocked unless the device is authorized, and also
                    // for a customer who has an LNC value but no resident value. Each block shows
                    // an info dialog and returns before any request starts.
                    if(!ETokenGlobals.IS_DEVICE_AUTHORIZED) {
                        FingerprintBranchUtils.showInfoDialog(getString(R.string.not_authorized_device_message), null,
                                getFragmentManager(), null, true, null, true);
                        return;
                    }
                    else if(ConfigBeans.getInstance().getSessionManager().getCurrentCust().getLnc()!= null
                            && ConfigBeans.getInstance().getSessionManager().getCurrentCust().getResident()== null)
                    {
                        FingerprintBranchUtils.showInfoDialog(getString(R.string.person_without_bulgarian_citizenship), null,
                                getFragmentManager(), null, true, null, true);
                        return;
                    }
                    else {
                        //Get account for selection for debit card order
                        ProgressDialogFragment.showLoadingProgress(getChildFragmentManager(), null, null);
                        // Starts the two-call chain: GetDebitCardRequest goes to
                        // AccountRequestListener, which then runs CastBalDebitRequest and passes
                        // the result to CardRequestListener.
                        AccountRequestListener accountDebitRequestListener = new AccountRequestListener(getActivity());
                        RestManager.execute(new GetDebitCardRequest(), accountDebitRequestListener);
                    }
                }
                if(cardType.equals(INSTANT_CREDIT_CARD)){
                    ProgressDialogFragment.showLoadingProgress(getChildFragmentManager(), null, null);
                    GetInstantCardLimitRequestListener registerRequestListener = new GetInstantCardLimitRequestListener(getActivity());
                    // The instant credit card limit is requested with a fixed
                    // "GET_SENSITIVE_CARD_DATA" argument, while the for-all variant below passes
                    // its own type code.
                    RestManager.execute(new GetInstantCardLimit("GET_SENSITIVE_CARD_DATA"), registerRequestListener);
                }
                if(cardType.equals(INSTANT_CREDIT_CARD_FOR_ALL)){
                    ProgressDialogFragment.showLoadingProgress(getChildFragmentManager(), null, null);
                    GetInstantCardLimitRequestForAllListener registerRequestListener = new GetInstantCardLimitRequestForAllListener(getActivity());
                    RestManager.execute(new GetInstantCardLimit(INSTANT_CREDIT_CARD_FOR_ALL), registerRequestListener);
                }
                // The instant debit card path first asks the server which cards are available,
                // through goToIDC.
                if (cardType.equals(INSTANT_DEBIT_CARD)) {
                    //idc not logged user
                    goToIDC();
                }

                // Only the MCC type sets a fragment to open directly. For every other type this
                // stays null and the block below is skipped.
                Fragment nextFragment = null;
                if (cardType.equals(CREDIT_CARD_MTEL)) {
                    nextFragment = new CardsStepValidateCode();
                }

                if (nextFragment != null) {
                    int stepCount;
                    // For MCC this gives a stepCount of 4. The argument bundle then tells
                    // CardsStepValidateCode the total number of steps and that it starts at step
                    // 0.
                    switch (cardType)
                    {
                        case INSTANT_CREDIT_CARD_FOR_ALL:
                        case CREDIT_CARD_UPDATE:
                            stepCount = 5;
                            break;
                        case CREDIT_CARD_NORMAL:
                        case CREDIT_CARD_MTEL:
                        case INSTANT_CREDIT_CARD:
                            stepCount = 4;
                            break;
                        case DEBIT_CARD_NORMAL:
                            stepCount = BaseDebitCardStep.DEBIT_CARD_NORMAL_STEP_COUNT;
                            break;
                        default:
                            stepCount = 0;
                            break;
                    }
                    if(cardType.equals(CREDIT_CARD_UPDATE)
                            && getActivity() instanceof MainActivity)
                    {
                        stepCount--;
                    }

                    Bundle args = new Bundle();

                    args.putString(CREDIT_CARD_TYPE_KEY, cardType);
                    args.putString(DEBIT_CARD_TYPE_KEY, cardType);
                    args.putInt("step_count_key", stepCount);
                    args.putInt("current_step_key", 0);
                    args.putBoolean("should_show_doc_step_key", true);
                    // Unlike the LoginActivity path, the login flag here is true.
                    args.putBoolean(IS_USER_LOGGED, true);
                    nextFragment.setArguments(args);

                    ((MainActivity) getActivity()).switchContent(nextFragment, true, nextFragment.getClass().getName());
                }
            }
        }
    }

    /**
     * Toggles between the menu list and the error view, so exactly one of the two is visible.
     */
    private void showMenu(boolean isVisible) {
        if (isVisible) {
            recyclerView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A change in connectivity reruns the same logic as onResume. When the device is online again
     * and nothing is cached, the menu is fetched.
     */
    @Override
    public void onConnectivityChanged() {
        setupScreen();
    }

    @Override
    protected String getTitle() {

        // The title follows the argument read in onStart: debit card request, credit card request,
        // or the base class title.
        if(debitOrCreditCardProductsServices.equals(DEBIT_CARD_PRODUCTS_SERVICES))
            return getString(R.string.debit_card_req);
        else if(debitOrCreditCardProductsServices.equals(CREDIT_CARD_PRODUCTS_SERVICES))
            return getString(R.string.credit_card_request);
        else
            return super.getTitle();
    }

    private void setupScreen() {

        // When offline, only the error view is shown and no request is sent, even if a cached menu
        // exists.
        if (FibUtilities.isOnline()) {
            // The endpoint depends on the host: the public menu request under LoginActivity, the
            // session menu request under MainActivity. Under any other activity nothing is
            // fetched.
            if (menuItems == null) {
                if (getActivity() instanceof LoginActivity)
                    RestManager.execute(new GetCreditCardMenuPublic(), new RequestListener(getActivity()));
                if (getActivity() instanceof MainActivity)
                    RestManager.execute(new GetCreditCardMenu(), new RequestListener(getActivity()));
            } else {
                setupView(menuItems);
                showMenu(true);
            }
        } else {
            showMenu(false);
        }
    }

    /**
     * A new adapter is created on each call, so each render replaces the list contents entirely.
     */
    private void setupView(ArrayList<TypCardReqMenuItem> menuList) {
        BannerAdapter mAdapter = new BannerAdapter(menuList);
        mAdapter.setListener(this);
        recyclerView.setAdapter(mAdapter);
    }


    /**
     * Handles the menu response. The list is shown before it is filtered, and the filtered result
     * is stored in menuItems so that later resumes skip the request.
     */
    private class RequestListener extends BaseRequestListener<TypCardReqMenuItem[]> {

        public RequestListener(Context context) {
            super(context, RequestListener.class.getName());
        }

        @Override
        public void onRequestSuccess(TypCardReqMenuItem[] cardsArray) {
            super.onRequestSuccess(cardsArray);
            dismissLoader();

            showMenu(true);

            if(debitOrCreditCardProductsServices.equals(DEBIT_CARD_PRODUCTS_SERVICES)) {

                ArrayList<TypCardReqMenuItem> debitCardList = new ArrayList<>();

                for (TypCardReqMenuItem card: cardsArray)
                {
                    // Debit mode keeps only NDC and IDC items. For example, a response with NDC,
                    // NCC and IDC keeps NDC and IDC, in their original order.
                    if(card.getCardType().equals(DEBIT_CARD_NORMAL) || card.getCardType().equals(INSTANT_DEBIT_CARD))
                    {
                        debitCardList.add(card);
                    }
                }

                menuItems = debitCardList;
                setupView(debitCardList);
            }
            else if(debitOrCreditCardProductsServices.equals(CREDIT_CARD_PRODUCTS_SERVICES)){
                ArrayList<TypCardReqMenuItem> creditCardList = new ArrayList<>();

                for (TypCardReqMenuItem card: cardsArray)
                {
                    // Credit mode keeps NCC, ICC and ICCALL items. MCC and UPDATE items are
                    // dropped here even though onClick handles them.
                    if(card.getCardType().equals(CREDIT_CARD_NORMAL) ||
                            card.getCardType().equals(INSTANT_CREDIT_CARD) ||
                            card.getCardType().equals(INSTANT_CREDIT_CARD_FOR_ALL))
                    {
                        creditCardList.add(card);
                    }
                }
                menuItems = creditCardList;
                setupView(creditCardList);
            }
            else {
                // With no recognized mode, the whole response is kept. The cache and the adapter
                // each get their own list built from the array.
                menuItems = new ArrayList<>(Arrays.asList(cardsArray));
                setupView(new ArrayList<>(Arrays.asList(cardsArray)));
            }
        }

        @Override
        public void onRequestFailure(SpiceException ex) {
            // On failure nothing is cached, so the next resume or connectivity change requests the
            // menu again.
            super.onRequestFailure(ex);
            dismissLoader();
            showMenu(false);
        }
    }

    /**
     * Second step of the debit card chain. It receives the balance result and opens the first
     * debit card step.
     */
    private class CardRequestListener extends BaseRequestListener<BalCustMain> {

        public CardRequestListener(Context context) {
            super(context, CardRequestListener.class.getName());
        }

        @Override
        public void onRequestSuccess(BalCustMain result) {
            super.onRequestSuccess(result);
            dismissLoader();
            // The account from the balance response completes the request info that
            // AccountRequestListener built.
            debReqInfo.setAccount(result.getAcc());
            Fragment nextFragment = new CardStep1(debReqInfo);

            // The step fragment is only opened under MainActivity. Elsewhere the built request
            // info is not shown.
            if (getActivity() instanceof MainActivity) {
                int stepCount = BaseDebitCardStep.DEBIT_CARD_NORMAL_STEP_COUNT;

                Bundle args = new Bundle();
                // A literal key and value are used here, but they equal DEBIT_CARD_TYPE_KEY and
                // DEBIT_CARD_NORMAL.
                args.putString("debit_card_type_key", "NDC");
                args.putInt("step_count_key", stepCount);
                args.putInt("current_step_key", 0);
                args.putBoolean("should_show_doc_step_key", true);
                args.putBoolean(IS_USER_LOGGED, true);
                nextFragment.setArguments(args);

                // Closes the loading dialog opened in onClick before the first request of the
                // chain.
                ProgressDialogFragment.dismissLoadingProgress(getChildFragmentManager());
                ((MainActivity) getActivity()).switchContent(nextFragment, true, "step_1");
            }
        }
    }

    /**
     * First step of the debit card chain. It converts the server's debit card info into
     * debReqInfo, then requests the customer balance.
     */
    private class AccountRequestListener extends BaseRequestListener<DebitCardReqInfoServ> {

        public AccountRequestListener(Context context) {
            super(context, AccountRequestListener.class.getName());
        }

        @Override
        public void onRequestSuccess(DebitCardReqInfoServ result) {
            super.onRequestSuccess(result);
            dismissLoader();
            // Replaces the request info object for each new order, so data from an earlier attempt
            // is not carried over.
            debReqInfo = DebitCardsFactory.INSTANCE.create(result);
            CardRequestListener cardRequestListener = new CardRequestListener(getActivity());
            RestManager.execute(new CastBalDebitRequest(), cardRequestListener);
        }

    }

    /**
     * Receives the card list for the instant debit card path and records which of the two
     * recognized card names appear in it.
     */
    private class IsVisaVisibleRequestListener extends BaseRequestListener<IdcAvlCards> {

        public IsVisaVisibleRequestListener(@NonNull Context context) {
            super(context, IsVisaVisibleRequestListener.class.getName());
        }

        @Override
        public void onRequestSuccess(@NonNull IdcAvlCards result) {
            super.onRequestSuccess(result);
            dismissLoader();
            boolean hasMc = false;
            boolean hasVisa = false;

            // Each flag becomes true if at least one entry has the exact matching name, and
            // entries with other names are ignored. An empty list leaves both flags false, and the
            // application screen still opens.
            for(int i = 0; i< result.getCards().length; i++)
            {
                if(result.getCards()[i].getCard().equals("MASTERCARD"))
                    hasMc = true;
                else if(result.getCards()[i].getCard().equals("VISA"))
                    hasVisa = true;
            }


            // The application screen reads the two flags from its arguments.
            Fragment fragment = new DebitCardApplicationView();
            Bundle args = new Bundle();
            args.putBoolean("hasMastercard", hasMc);
            args.putBoolean("hasVisa", hasVisa);
            fragment.setArguments(args);
            ((MainActivity) requireActivity()).switchContent(fragment, true, fragment.getClass().getName());
        }

        @Override
        public void onRequestFailure(@NonNull SpiceException ex)
        {
            super.onRequestFailure(ex);
            // Failure logs and dismisses the loader; no screen change follows.
            ProgressDialogFragment.dismissLoadingProgress(getChildFragmentManager());
            Log.e("Error","Couldn't get available cards for IDC");
        }
    }

    /**
     * Handles the instant credit card limit response. The message "Y" opens the limit screen; any
     * other message is shown to the user as text.
     */
    private class GetInstantCardLimitRequestListener extends BaseRequestListener<VirtualCardLimitResponse>{

        public GetInstantCardLimitRequestListener(Context context){
            super(context,GetInstantCardLimitRequestListener.class.getName());
        }

        @Override
        public void onRequestSuccess(VirtualCardLimitResponse response){
            super.onRequestSuccess(response);
            dismissLoader();
            Fragment nextFragment = new VirtualCardAndChangeLimitView();
            // The response is stored through the companion before any check, so the limit screen
            // can read it when it is opened.
            VirtualCardAndChangeLimitView.Companion.setVirtualCardLimit(response);
            // The response message must not be null, because equals is called on it directly.
            if(response.getMessage().equals("Y")){
                if(getActivity() instanceof MainActivity){
                    Bundle args = new Bundle();
                    args.putBoolean("not_logged", true);
                    nextFragment.setArguments(args);

                    ProgressDialogFragment.dismissLoadingProgress(getChildFragmentManager());
                    ((MainActivity) getActivity()).switchContent(nextFragment, true, nextFragment.getClass().getName());
                }
            }else {
                // A non-"Y" message is shown as the info dialog text, with no screen change.
                ProgressDialogFragment.dismissLoadingProgress(getChildFragmentManager());
                FingerprintBranchUtils.showInfoDialog(response.getMessage(), null,
                        getFragmentManager(), null, true, null, true);

            }
        }
    }

    /**
     * Handles the ICCALL limit response with three outcomes: a lower-limit offer, the limit
     * screen, or a user message dialog.
     */
    private class GetInstantCardLimitRequestForAllListener extends BaseRequestListener<VirtualCardLimitResponse>{

        public GetInstantCardLimitRequestForAllListener(Context context){
            super(context,GetInstantCardLimitRequestListener.class.getName());
        }

        @Override
        public void onRequestSuccess(VirtualCardLimitResponse response){
            super.onRequestSuccess(response);
            Fragment nextFragment = new NDVirtualCardAndChangeLimitView();
            NDVirtualCardAndChangeLimitView.Companion.setVirtualCardLimit(response);
            // The lower-limit result is checked before the message, so an ICCALL_LOWER_LIMIT
            // response opens the offer screen even when the message is "Y".
            if(response.getApprovedFor().equals("ICCALL_LOWER_LIMIT"))
            {
                Fragment nextFragment2 = new NDLowerCreditLimitOfferView();
                // The offer screen's options are cleared before it opens, so values from an
                // earlier offer are not shown.
                NDLowerCreditLimitOfferView.Companion.setIccallOptionsResponse(null);
                if (getActivity() instanceof MainActivity) {
                    dismissLoader();
                    Bundle args = new Bundle();
                    args.putBoolean("not_logged", true);
                    nextFragment2.setArguments(args);

                    ProgressDialogFragment.dismissLoadingProgress(getChildFragmentManager());
                    ((MainActivity) getActivity()).switchContent(nextFragment2, true, nextFragment2.getClass().getName());
                }
            }
            else if(response.getMessage().equals("Y")){
                // A "Y" message opens the limit screen. The response was already stored through
                // the companion before the checks.
                if(getActivity() instanceof MainActivity){
                    dismissLoader();
                    Bundle args = new Bundle();
                    args.putBoolean("not_logged", true);
                    nextFragment.setArguments(args);

                    ProgressDialogFragment.dismissLoadingProgress(getChildFragmentManager());
                    ((MainActivity) getActivity()).switchContent(nextFragment, true, nextFragment.getClass().getName());
                }
            }else {
                // Any other message is shown in a user-message dialog, and its click handler does
                // nothing.
                ProgressDialogFragment.dismissLoadingProgress(getChildFragmentManager());
                ProgressDialogFragment.showLoadingProgress(getFragmentManager() ,null,response.getMessage(),
                        ProgressDialogFragment.ProgressDialogType.UserMessage, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });

            }
        }
    }


    /**
     * Shows the loading dialog and then requests the available instant debit cards;
     * IsVisaVisibleRequestListener closes the dialog on success or failure.
     */
    private void goToIDC() {
        IsVisaVisibleRequestListener requestListener = new IsVisaVisibleRequestListener(getContext());
        ProgressDialogFragment.showLoadingProgress(getChildFragmentManager(), null, null);
        RestManager.execute(new GetIDCAvlCards(), requestListener);
    }

}
