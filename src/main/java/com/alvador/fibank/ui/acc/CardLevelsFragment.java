/*
 * Screen for viewing and changing a card's risk settings: a spending level, a region and a set of
 * channels. On creation it reuses saved RiskLevelData or requests it for the card reference, then
 * flattens it into the adapter's titled list. The save button reads the adapter's choices and
 * compares them with the snapshot taken at load. It then validates them and sends the save through
 * the document authorization service, whose outcome shows a message and leaves the screen.
 * Everything is skipped when the device is not authorized.
 */
package com.alvador.fibank.ui.acc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.query.BaseCardRiskLevelItem;
import com.alvador.fibank.data.query.CardData;
import com.alvador.fibank.data.query.RiskLevelData;
import com.alvador.fibank.data.save.CardRiskSave;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.GetCardRiskLevelsRequest;
import com.alvador.fibank.rest.request.ebank.SaveCardLevelRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.fingerprint.utils.ETokenGlobals;
import com.alvador.fibank.ui.pmt.service.DocAuthorizationService;
import com.alvador.fibank.ui.pmt.service.OnDocAuthFailListener;
import com.alvador.fibank.ui.pmt.service.OnDocAuthSuccessListener;
import com.alvador.fibank.ui.tutorial.TutorialActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CardLevelsFragment extends FibFragment implements View.OnClickListener, OnDocAuthFailListener,
        OnDocAuthSuccessListener {

    /**
     * Key under which the loaded RiskLevelData is parcelled, so a recreated fragment can skip the
     * request.
     */
    private static final String DATA_KEY = "data_key";
    private RiskLevelData data;
    private String cardRef;
    private RecyclerView recyclerView;
    private CardLevelsAdapter adapter;
    private boolean isActiveBanking;
    /**
     * The choices as they stood right after a fresh load, used to refuse a save that changes
     * nothing.
     */
    private CardRiskSave initialData;
    private DocAuthorizationService docAuthService;

    /**
     * Only the card reference is passed, under "card_data", which onCreate reads back.
     */
    public static CardLevelsFragment create(@NonNull CardData cardData) {
        Bundle args = new Bundle();
        args.putString("card_data", cardData.getCardRef());
        CardLevelsFragment fragment = new CardLevelsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On an unauthorized device only a message is shown, and its button leaves the screen. No
        // data is requested and no menu is set up, so data stays null and no list is built.
        if (!ETokenGlobals.IS_DEVICE_AUTHORIZED) {
            OnClickListener progressDialogListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getFragmentManager().popBackStack();
                }
            };
            ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null,
                    getString(R.string.general_auth_error), ProgressDialogFragment.ProgressDialogType.UserMessage,
                    progressDialogListener);
        } else {
            setHasOptionsMenu(true);
            // False when no customer is in the session, which hides the save button and disables
            // every row.
            isActiveBanking =
                    ConfigBeans.getInstance().getSessionManager().getCurrentCust() != null &&
                            ConfigBeans.getInstance().getSessionManager().getCurrentCust().isActiveBanking();
            cardRef = getArguments().getString("card_data");
            // Restoring the parcelled data avoids a second request after a configuration change.
            if (savedInstanceState != null && savedInstanceState.containsKey(DATA_KEY)) {
                data = savedInstanceState.getParcelable(DATA_KEY);
            }
            // The request runs when nothing was restored, including when the saved value was null
            // because an earlier request had not finished.
            if (data == null) {
                GetCardRiskLevelsRequest request = new GetCardRiskLevelsRequest(cardRef);
                RiskLevelDataListener listener = new RiskLevelDataListener(getActivity());
                listener.showProgressDialog(true);
                RestManager.execute(request, listener);
            }
        }
        // The service is created in both branches because onSaveInstanceState calls it
        // unconditionally.
        docAuthService = new DocAuthorizationService(getFragmentManager(), getActivity(), "CREDIT_CARDS");
        docAuthService.onCreate(savedInstanceState, "doc_auth_das");
        docAuthService.setAuthSuccessListener(new OnDocAuthSuccessListener() {
            @Override
            public void onAuthorizationSuccess(MessageStatus status, String reference) {
                OnClickListener progressDialogListener = new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDashboard();
                    }
                };
                ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.message_success),
                        ProgressDialogFragment.ProgressDialogType.UserMessage, progressDialogListener);
            }
        });
        docAuthService.setAuthFailListener(this);
        docAuthService.setAuthSuccessListener(this);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.help_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_help) {
            TutorialActivity.startTutorial(getActivity(), 4);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The authorization service is started only when the device is authorized, matching the
        // setup skipped in onCreate.
        if (ETokenGlobals.IS_DEVICE_AUTHORIZED) {
            setMenuVisibility(true);
            docAuthService.onStart();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionBar().show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cards_levels_screen, container, false);
        View button = rootView.findViewById(R.id.activation_button);
        recyclerView = rootView.findViewById(R.id.activateCardLevelsRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built here only for restored data. On a first load, data is still null
        // and RiskLevelDataListener builds it when the response arrives.
        if (data != null) {
            adapter = new CardLevelsAdapter(getContext(), createRecyclerViewData(data), isActiveBanking);
            recyclerView.setAdapter(adapter);
        }
        // Without active banking the save button is hidden entirely, and the adapter also disables
        // every row.
        if (isActiveBanking) {
            button.setOnClickListener(this);
        } else {
            button.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Data may be null here if the request is still running; onCreate then requests it again.
        outState.putParcelable(DATA_KEY, data);
        docAuthService.onSaveInstanceState(outState);

    }

    /**
     * Mutates the items in place so each one reports the view type the adapter uses to pick its
     * layout.
     */
    private void setItemsViewType(BaseCardRiskLevelItem[] items, int viewType) {
        for (BaseCardRiskLevelItem item : items) {
            item.setViewType(viewType);
        }
    }

    /**
     * Produces a section row followed by its items for levels, regions and channels, in that
     * order. Example: 3 levels, 2 regions and 3 channels give 11 rows, with sections at indices 0,
     * 4 and 7 and channels at 8 to 10.
     */
    private List<BaseCardRiskLevelItem> createRecyclerViewData(RiskLevelData data) {
        List<BaseCardRiskLevelItem> result = new ArrayList<>();
        result.add(new SectionItem(getString(R.string.cards_limit_section_terminal)));
        setItemsViewType(data.getRiskLevels(), CardLevelsAdapter.VIEW_TYPE_TERMINAL);
        Collections.addAll(result, data.getRiskLevels());
        result.add(new SectionItem(getString(R.string.cards_limit_section_territory)));
        setItemsViewType(data.getRiskRegions(), CardLevelsAdapter.VIEW_TYPE_TERRITORY);
        Collections.addAll(result, data.getRiskRegions());
        result.add(new SectionItem(getString(R.string.cards_limit_section_channels)));
        setItemsViewType(data.getRiskChannels(), CardLevelsAdapter.VIEW_TYPE_CHANNEL);
        Collections.addAll(result, data.getRiskChannels());
        return result;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.credit_cards_title);
    }

    @Override
    public void onClick(final View v) {
        // Before the data has arrived there is no adapter, so the click does nothing.
        if (adapter != null) {
            final CardRiskSave finalData = adapter.getSaveData();
            // initialData is only set after a fresh request, so with restored data this unchanged
            // check is skipped.
            if (initialData != null && initialData.isSame(finalData)) {
                ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null,
                        getString(R.string.cards_level_same_error),
                        ProgressDialogFragment.ProgressDialogType.UserMessage, null);
                return;
            }
            // The card reference is set before validation so that a missing reference fails the
            // check below.
            finalData.setCardRef(cardRef);
            // A limit of -1 is treated as no level chosen, and a null region as no region chosen.
            if (finalData.getLimit() == -1 || finalData.getRegion() == null || finalData.getCardRef() == null) {
                ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null,
                        getString(R.string.cards_level_fields_error),
                        ProgressDialogFragment.ProgressDialogType.UserMessage, null);
            } else if (finalData.isPos() || finalData.isAtm() || finalData.isInternet()) {
                docAuthService.saveAndAuthorizeDocument(new SaveCardLevelRequest(finalData));
            } else {
                // With every channel off, the user must confirm first. Accepting sends the same
                // save request.
                OnClickListener progressDialogListener = new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        docAuthService.saveAndAuthorizeDocument(new SaveCardLevelRequest(finalData));
                    }
                };
                ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null,
                        getString(R.string.cards_level_channel_error),
                        ProgressDialogFragment.ProgressDialogType.CancelAccept,
                        progressDialogListener, false, true);
            }
        }
    }

    /**
     * Shows the service's failure message. Its button pops the activity's back stack twice.
     */
    @Override
    public void onAuthorizationFail(MessageStatus status) {
        OnClickListener progressDialogListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().getSupportFragmentManager().popBackStack();
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        };
        ProgressDialogFragment.showLoadingProgress(
                requireActivity().getSupportFragmentManager(), null, status.getMessage(),
                getString(R.string.ok_for_bg_qa), progressDialogListener);
    }

    /**
     * Shows the success message. Its button pops the activity's back stack once, returning from
     * this screen.
     */
    @Override
    public void onAuthorizationSuccess(MessageStatus status, String auIdent) {
        OnClickListener progressDialogListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        };

        ProgressDialogFragment.showLoadingProgress(
                requireActivity().getSupportFragmentManager(), null, status.getMessage(),
                ProgressDialogFragment.ProgressDialogType.UserMessage, progressDialogListener);
    }

    /**
     * Title-only row inserted between groups. Its view type is fixed at construction rather than
     * stamped later.
     */
    class SectionItem extends BaseCardRiskLevelItem {
        private final String title;

        public SectionItem(String title) {
            super(CardLevelsAdapter.VIEW_TYPE_SECTION);
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Handles the risk-level response: it stores the data for state saving, builds the adapter,
     * and snapshots the loaded choices.
     */
    private class RiskLevelDataListener extends BaseRequestListener<RiskLevelData> {

        public RiskLevelDataListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(RiskLevelData result) {
            super.onRequestSuccess(result, true);
            // Kept so onSaveInstanceState can parcel it and a recreated fragment skips the
            // request.
            data = result;
            List<BaseCardRiskLevelItem> adapterData = createRecyclerViewData(result);
            adapter = new CardLevelsAdapter(context, adapterData, isActiveBanking);
            recyclerView.setAdapter(adapter);
            // Taken from the freshly built adapter before any user change, so it reflects the
            // active flags exactly as received.
            initialData = adapter.getSaveData();
            // Without active banking the list still appears, read-only, followed by this message.
            if (!isActiveBanking) {
                ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null,
                        getString(R.string.general_auth_error), ProgressDialogFragment.ProgressDialogType.UserMessage,
                        null);
            }
        }
    }
}
