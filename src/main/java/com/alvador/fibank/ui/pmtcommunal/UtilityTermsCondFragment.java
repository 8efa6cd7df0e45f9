/*
 * Shows the utility payment terms and, when the user accepts with the box ticked, asks the server
 * to activate the feature for the client. The click handler either starts an
 * ActivateForClientRequest behind a progress dialog or shows the terms message. On a SUCCESS
 * status, its listener sets the shared CommPmtUtilities.isSavedInDB flag and swaps this fragment
 * for the utility main screen in the same container. setUpToolbar reshapes the host's toolbar
 * while the view is built.
 */
package com.alvador.fibank.ui.pmtcommunal;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.alvador.fibank.R;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.ebank.ActivateForClientRequest;
import com.alvador.fibank.ui.FibFragment;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign;
import com.alvador.fibank.ui.pmtcommunal.common.CommPmtUtilities;
import com.alvador.fibank.ui.pmtcommunal.main_screen.CommPmtMainFragmentNew;

public class UtilityTermsCondFragment extends FibFragment implements View.OnClickListener{

    private CheckBox checkBox;
    private Button acceptButton;
    private Button cancelButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.utility_payment_conditions, container, false);
        bindViews(view);
        setUpToolbar();
        return view;
    }

    /**
     * Makes the terms text clickable as links and routes both buttons to onClick; the cancel
     * button is the view with id crenew_btn.
     */
    private void bindViews(View view) {
        TextView terms_link = view.findViewById(R.id.terms_link);
        terms_link.setMovementMethod(LinkMovementMethod.getInstance());
        checkBox = view.findViewById(R.id.terms_check_box);
        acceptButton = view.findViewById(R.id.accept_btn);
        cancelButton = view.findViewById(R.id.crenew_btn);
        acceptButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id. Accepting without the box ticked shows the terms
        // message in a user-message dialog instead of sending anything.
        if (v.getId() == acceptButton.getId()){
            if (checkBox.isChecked()){
                RequestListener listener = new RequestListener(getActivity());
                listener.showProgressDialog();
                RestManager.execute(new ActivateForClientRequest(), listener);
            }else{
                ProgressDialogFragment.showLoadingProgress(getFragmentManager(), null, getString(R.string.nfc_terms_msg), ProgressDialogFragment.ProgressDialogType.UserMessage);
            }
        }
        // Cancel hands the back press to the host activity.
        if (v.getId() == cancelButton.getId()){
            getActivity().onBackPressed();
        }
    }

    /**
     * Replaces the fragment in this fragment's own container (getId()). commitAllowingStateLoss
     * lets the switch happen even when the request returns after the activity has saved its state.
     */
    private void goToUtilityScreen() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment fr = new CommPmtMainFragmentNew();
        transaction.replace(getId(), fr);
        transaction.commitAllowingStateLoss();
    }

    private class RequestListener extends BaseRequestListener<MessageStatus>{

        public RequestListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(MessageStatus result) {
            super.onRequestSuccess(result);

            // Only a non-null result whose status equals SUCCESS moves on; any other status leaves
            // the user on this screen.
            if (result != null && result.getStatusMsg().equals(MessageStatus.Status.SUCCESS)){
                CommPmtUtilities.isSavedInDB = true;
                goToUtilityScreen();
            }
        }
    }

    private void setUpToolbar(){
        // This is an exact class match, so a subclass of MainActivityNewDesign or any other host
        // leaves the toolbar untouched. Here the profile button becomes a back button and the
        // title shows the utility payments label.
        if (requireActivity().getClass() == MainActivityNewDesign.class){
            requireActivity().findViewById(R.id.notification_btn).setVisibility(View.GONE);
            requireActivity().findViewById(R.id.language_btn).setVisibility(View.GONE);
            requireActivity().findViewById(R.id.menu_btn_back).setVisibility(View.VISIBLE);
            requireActivity().findViewById(R.id.notification_circle).setVisibility(View.GONE);
            requireActivity().findViewById(R.id.profile_btn).setVisibility(View.VISIBLE);
            requireActivity().findViewById(R.id.toolbar_title).setVisibility(View.VISIBLE);
            requireActivity().findViewById(R.id.toolbar_image).setVisibility(View.GONE);

            requireActivity().findViewById(R.id.profile_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requireActivity().onBackPressed();
                }
            });

            TextView title = requireActivity().findViewById(R.id.toolbar_title);
            title.setText(getString(R.string.tv_lbl_utility_payments));
        }
    }

}
