/*
 * First payment step screen hosting tabs for manual entry, an optional P2P tab, history and
 * templates. onCreateView copies the fragment arguments into one extras bundle and supplies a
 * fresh UploadPaymentData when none was passed. It also records the payment type and hands the
 * same extras bundle to every tab. The P2P tab is added only for an active individual main
 * customer outside currency exchange, and the screen width is split over three or four tabs. The
 * starting tab follows the P2P argument flags, and the toolbar is adjusted on resume when the host
 * is MainActivityNewDesign.
 */
package com.alvador.fibank.ui.pmt.manual.step1;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.pmt.UploadPaymentData;
import com.alvador.fibank.data.userinfo.UserInfoCust;
import com.alvador.fibank.ui.BackPressedListener;
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign;
import com.alvador.fibank.ui.pmt.PmtUtilities;
import com.alvador.fibank.ui.pmt.manual.step1.p2p.P2PPmtStep1ContactsContainer;
import com.alvador.fibank.ui.tabcont.BaseTabhostFragment;
import com.alvador.fibank.ui.tabcont.PmtStep1AccountContainerFragment;
import com.alvador.fibank.ui.tabcont.PmtStep1HistoryContainerFragment;
import com.alvador.fibank.ui.tabcont.PmtStep1TemplatesContainerFragment;
import com.alvador.fibank.ui.widget.FragmentTabHostCustom;
import com.alvador.fibank.util.P2PManager;

/**
 * Main tabhost container for payment first step
 * <p/>
 */
public class PmtStep1TabhostFragment extends BaseTabhostFragment implements
        BackPressedListener{

    private static final String MANUALLY_TAG = "manually";
    private static final String P2P_TAG = "p2p";
    private static final String HISTORY_TAG = "history";
    private static final String TEMPLATES_TAG = "templates";

    UserInfoCust userInfoCust = new UserInfoCust();


    /**
     * Stores paymentData under PMT_OBJECT_KEY, the key onCreateView reads back.
     */
    public static PmtStep1TabhostFragment create(UploadPaymentData paymentData) {
        Bundle args = new Bundle();
        args.putParcelable(PmtUtilities.PMT_OBJECT_KEY, paymentData);
        PmtStep1TabhostFragment fragment = new PmtStep1TabhostFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses an exact class match, so a subclass of MainActivityNewDesign does not get the
        // toolbar changes.
        if (requireActivity().getClass() == MainActivityNewDesign.class) {
            setUpToolbar();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        hideSoftKeyboard();

        View view = inflater.inflate(R.layout.pmt_first_from_acc, container, false);

        tabHost = view.findViewById(android.R.id.tabhost);
        tabHost.setup(getActivity(), getChildFragmentManager(),
                android.R.id.tabcontent);

        tabHost.setup(getActivity(), getChildFragmentManager(), 1);

        UserInfoCust userCreated = ConfigBeans.getInstance().getSessionManager().getCurrentCust();

        // The extras start as a copy of all arguments, so every tab receives them together with
        // the entries added below.
        Bundle extras = new Bundle();
        Object pmtObject = null;
        if(getArguments() != null) {
            extras.putAll(getArguments());
            pmtObject = getArguments().getParcelable(PmtUtilities.PMT_OBJECT_KEY);
        }

        // Without a passed payment object, the tabs get a new empty UploadPaymentData.
        if (pmtObject == null) {
            extras.putParcelable(PmtUtilities.PMT_OBJECT_KEY, new UploadPaymentData());
        }

        boolean isCurrencyExchange = false;
        // payment_type becomes "TCP" for an UploadPaymentData of that type, and "PY" when no
        // payment object was passed. An UploadPaymentData of any other type adds no payment_type
        // entry.
        if (pmtObject instanceof UploadPaymentData) {
            if ("TCP".equalsIgnoreCase(((UploadPaymentData) pmtObject).getPaymentType())) {
                extras.putString("payment_type", "TCP");
                isCurrencyExchange = true;
            }
        } else {
            extras.putString("payment_type", "PY");
        }

        // The P2P tab is only for active individual main customers and not for currency exchange
        boolean setupFragAddP2P = false;
        // The customer must be present, be the main customer, have type "I" and role
        // "MOBILE_ACTIVE"; getCustomerType and getRoleName must be non-null for these equals
        // calls.
        if(userCreated != null && userCreated.isMainCustomer()){
            if(userCreated.getCustomerType().equals("I")) {
                if(userCreated.getRoleName().equals("MOBILE_ACTIVE") && !isCurrencyExchange) {
                    setupFragAddP2P = true;
                }
            }
        }

        float tabWidth;
        if(setupFragAddP2P) {
            // For example, a screen width of 1080 gives 270 per tab with the P2P tab and 360
            // without it.
            tabWidth = getScreenWidth() / 4.0f;
        } else {
            tabWidth = getScreenWidth() / 3.0f;
        }

        tabHost.addTab(tabHost.newTabSpec(MANUALLY_TAG), PmtStep1AccountContainerFragment.class, extras,
                getString(R.string.pmt_step1_from_acc_man_title), tabWidth);

        if(setupFragAddP2P) {
            tabHost.addTab(tabHost.newTabSpec(P2P_TAG), P2PPmtStep1ContactsContainer.class, extras,
                    getString(R.string.p2p_title), tabWidth);
        }

        extras.putString("doc_type", "doc_history");
        tabHost.addTab(tabHost.newTabSpec(HISTORY_TAG), PmtStep1HistoryContainerFragment.class, extras,
                getString(R.string.pmt_step1_from_history_title), tabWidth);

        tabHost.addTab(tabHost.newTabSpec(TEMPLATES_TAG), PmtStep1TemplatesContainerFragment.class, extras,
                getString(R.string.pmt_step1_from_tmpl_title), tabWidth);

        // Set manual payment as active
        tabHost.setCurrentTabByTag(MANUALLY_TAG);

        // Child tab 1 is the P2P tab when it was added, and the history tab otherwise.
        tabHost.getTabWidget().getChildTabViewAt(1).setEnabled(true);
        tabHost.getTabWidget().getChildTabViewAt(0).setEnabled(true);

        // pmtObject is only set when arguments exist, so getArguments() is non-null in this block.
        if (pmtObject != null) {

            // When a payment object was passed, the PMT_P2P argument chooses between the P2P tab
            // and the manual tab as the start.
            if (getArguments().getBoolean(PmtUtilities.PMT_P2P)){
                tabHost.setCurrentTabByTag(P2P_TAG);
            } else {
                tabHost.setCurrentTabByTag(MANUALLY_TAG);
            }
        }

        if(getArguments() != null) {
            // P2P_REG is applied after PMT_P2P, so it wins. It is then reset in the arguments, so
            // a later onCreateView of this fragment does not jump to P2P again.
            if (getArguments().getBoolean(PmtUtilities.P2P_REG)){
                tabHost.setCurrentTabByTag(P2P_TAG);
                getArguments().putBoolean(PmtUtilities.P2P_REG, false);
            }
        }

        // The bulk P2P lookup runs only when the user is registered on this device. getInstance is
        // called with null both times.
        if(P2PManager.Companion.getInstance(null).isUserLocalRegistered()){
            P2PManager.Companion.getInstance(null).getP2PLookUpBulk(getActivity()); // Run only if registered on this device
        }

        return view;
    }

    /**
     * Hides the bottom menu, calendar icon, toolbar button and title, and shows the base toolbar,
     * back button and name. The name is set to the currency exchange title whatever the payment
     * type is.
     */
    private void setUpToolbar() {

        if(requireActivity().getClass() == MainActivityNewDesign.class){
            requireActivity().findViewById(R.id.bottom_menu).setVisibility(View.GONE);
            requireActivity().findViewById(R.id.list_icon_cal).setVisibility(View.GONE);
            requireActivity().findViewById(R.id.fragment_base_toolbar).setVisibility(View.VISIBLE);
            requireActivity().findViewById(R.id.toolbar_button).setVisibility(View.GONE);
            requireActivity().findViewById(R.id.toolbar_title).setVisibility(View.GONE);
            requireActivity().findViewById(R.id.base_fragment_back_to_menu_button).setVisibility(View.VISIBLE);
            requireActivity().findViewById(R.id.toolbar_name).setVisibility(View.VISIBLE);


            // The back button forwards to the activity's back handling.
            requireActivity().findViewById(R.id.base_fragment_back_to_menu_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requireActivity().onBackPressed();
                }
            });
            TextView title = requireActivity().findViewById(R.id.toolbar_name);
            title.setText(R.string.title_currency_exchange);
        }
    }
}
