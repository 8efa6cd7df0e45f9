/*
 * Final card-application step: it asks a yes/no question and, on the no path, submits the
 * application. The two ID image files arrive as arguments from CardsStep5. When shouldShowDocStep
 * is set, both are uploaded in parallel; each listener stores the returned external reference on
 * the applicant, and whichever upload succeeds second calls uploadUserData. uploadUserData
 * converts pick-list keys to display values once and builds a save request chosen by login state.
 * On success it clears the cache directory and shows a message whose button sends the user back
 * depending on the host activity.
 */
package com.alvador.fibank.ui.mtel_cards.step6;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import com.alvador.fibank.ConfigBeans;
import com.alvador.fibank.R;
import com.alvador.fibank.data.creditcards.TypCreditCardReq;
import com.alvador.fibank.data.save.MessageStatus;
import com.alvador.fibank.rest.RestManager;
import com.alvador.fibank.rest.exception.SpiceException;
import com.alvador.fibank.rest.request.BaseRequestListener;
import com.alvador.fibank.rest.request.FibankSpiceRequest;
import com.alvador.fibank.rest.request.app.SaveCreditCardRequest;
import com.alvador.fibank.rest.request.app.UploadIdRequest;
import com.alvador.fibank.rest.request.ebank.SaveCreditCardRequestUser;
import com.alvador.fibank.ui.MainActivity;
import com.alvador.fibank.ui.dlg.ProgressDialogFragment;
import com.alvador.fibank.ui.mtel_cards.CardsActivity;
import com.alvador.fibank.ui.mtel_cards.common.BaseCardStep;
import com.alvador.fibank.ui.mtel_cards.step5.CardsStep5;
import com.alvador.fibank.ui.newDesign.dashboard.home.view.fragment.HomeFragment;
import com.alvador.fibank.ui.newDesign.loginRegistration.MainActivityNewDesign;
import com.alvador.fibank.ui.news.StartFragment;

import java.io.File;

public class CardsStep6 extends BaseCardStep {

    private RadioButton yesButton, noButton;

    private File image1, image2;

    /**
     * Completion flags shared by the two upload listeners; both are reset before a new pair of
     * uploads and each is cleared on its own failure, so one success alone never triggers the
     * save.
     */
    private boolean image1Uploaded, image2Uploaded;

    /**
     * Keeps the key-to-value conversion in uploadUserData to one run per fragment instance, so a
     * retry after a failed save does not convert already converted values or prefix the issuer a
     * second time.
     */
    private boolean userDataPrepared;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read under the same keys CardsStep5 passes to switchStep; these are the cache files it
        // wrote.
        image1 = (File) getArguments().getSerializable(CardsStep5.IMAGE_1_KEY);
        image2 = (File) getArguments().getSerializable(CardsStep5.IMAGE_2_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cards_step6, container, false);
        yesButton = (RadioButton) v.findViewById(R.id.radio_btn_yes);
        noButton = (RadioButton) v.findViewById(R.id.radio_btn_no);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        bindViews(getView());
    }

    @Override
    public void bindViews(View v) {
        super.bindViews(v);
        setupProgressBar(R.string.card_req_progr_bar_progress);
    }

    @Override
    public String validateStep() {
        if (!yesButton.isChecked() && !noButton.isChecked()) {
            return getString(R.string.please_choose_option);
        }
        return null;
    }

    @Override
    public void onNextStep() {

        // A yes answer ends in shouldVisitOffice and sends nothing; in the else branch yesButton
        // is unchecked, so the political-person flag stored is always false.
        if (yesButton.isChecked()) {
            shouldVisitOffice();
        } else {
            data.getCreditCardApplicant().setPoliticalPerson(yesButton.isChecked());
            // Both uploads start at once and their completion order is not fixed, which is why
            // each listener checks the other's flag before saving.
            if (shouldShowDocStep) {
                // user data is sent once both image uploads have succeeded
                image1Uploaded = false;
                image2Uploaded = false;
                ImageRequestListener1 listener = new ImageRequestListener1(getActivity());
                listener.showProgressDialog(true);
                RestManager.execute(new UploadIdRequest(image1), listener);
                ImageRequestListener2 listener2 = new ImageRequestListener2(getActivity());
                listener2.showProgressDialog(true);
                RestManager.execute(new UploadIdRequest(image2), listener2);
            } else {
                uploadUserData();
            }
        }
    }

    private void clearCacheDir(File dir) {
        // Deletes each direct entry of the cache directory, including the id1.jpg and id2.jpg
        // copies, so a later application has to pick its documents again.
        for (File file : dir.listFiles()) {
            file.delete(); //assume no subdirs
        }
    }

    private class ImageRequestListener1 extends BaseRequestListener<MessageStatus> {

        ImageRequestListener1(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(MessageStatus messageStatus) {
            super.onRequestSuccess(messageStatus);

            // The front image's external reference is put on data before the save request is built
            // from it in uploadUserData.
            CardsStep6.this.data.getCreditCardApplicant().setIdCopyFrontId(messageStatus.getExternalRef());
            image1Uploaded = true;

            if (image2Uploaded) {
                uploadUserData();
            }
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            super.onRequestFailure(spiceException);

            // With the flag cleared, a later success of the back image does not trigger the save;
            // pressing next again resends both images.
            image1Uploaded = false;
        }
    }

    private class ImageRequestListener2 extends BaseRequestListener<MessageStatus> {

        ImageRequestListener2(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(MessageStatus messageStatus) {
            super.onRequestSuccess(messageStatus);

            CardsStep6.this.data.getCreditCardApplicant().setIdCopyBackId(messageStatus.getExternalRef());

            image2Uploaded = true;

            if(image1Uploaded) {
                uploadUserData();
            }
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            super.onRequestFailure(spiceException);

            // Same rule as for the front image: a later front-image success will not trigger the
            // save.
            image2Uploaded = false;
        }
    }

    private void uploadUserData() {
        // On the first call, replaces the stored pick-list keys in data with their values and prefixes the issuer
        // with the R.string.mvr text; the request below is built from this changed data.
        if (!userDataPrepared) {
            // Each stored pick-list key is replaced by its value from the list built out of
            // reqInfo; a second pass would look up a value as if it were a key, hence the
            // userDataPrepared guard.
            data.getCreditCardApplicant().setEducation(getPickListValueByKey(getPickList(data.reqInfo.getEducation()), data.getCreditCardApplicant().getEducation()));
            data.getCreditCardApplicant().setMaritalStatus(getPickListValueByKey(getPickList(data.reqInfo.getMaritalStatus()), data.getCreditCardApplicant().getMaritalStatus()));
            data.getCreditCardApplicant().setIncomeSource(getPickListValueByKey(getPickList(data.reqInfo.getIncomeSource()), data.getCreditCardApplicant().getIncomeSource()));
            data.getCreditCardApplicant().setIncomeObtainment(getPickListValueByKey(getPickList(data.reqInfo.getIncomeType()), data.getCreditCardApplicant().getIncomeObtainment()));
            data.getCreditCardApplicant().setResidence(getPickListValueByKey(getPickList(data.reqInfo.getLivingPlace()), data.getCreditCardApplicant().getResidence()));
            data.getCreditCardApplicant().setIdType(getPickListValueByKey(getPickList(data.reqInfo.getIdentity()), data.getCreditCardApplicant().getIdType()));
            data.getCreditCardApplicant().setIdIssuedBy(String.format("%s %s", getString(R.string.mvr), data.getCreditCardApplicant().getIdIssuedBy()));

            // Order matters: the current type is copied to cardTypeMaster before type is
            // overwritten with the card name.
            data.getCreditCardInfo().setCardTypeMaster(data.getCreditCardInfo().getType());
            data.getCreditCardInfo().setType(data.getCreditCardInfo().getName());
            userDataPrepared = true;
        }

        // if logged in - get logged in object
        FibankSpiceRequest request = (ConfigBeans.getInstance().getSessionManager().isLoggedIn())?
                new SaveCreditCardRequestUser(new TypCreditCardReq(data)):
                new SaveCreditCardRequest(new TypCreditCardReq(data));

        // Each save gets its own listener, which shows a progress dialog while the request runs.
        SaveCreditCardListener listener = new SaveCreditCardListener(getActivity());
        listener.showProgressDialog(true);
        RestManager.execute(request, listener);
    }

    private class SaveCreditCardListener extends BaseRequestListener<MessageStatus> {

        SaveCreditCardListener(FragmentActivity activity) {
            super(activity, null);
        }

        @Override
        public void onRequestSuccess(MessageStatus messageStatus) {
            super.onRequestSuccess(messageStatus);
            // Runs only after a successful save; after a failed save the cached images stay in
            // place for a retry from this step.
            clearCacheDir(CardsStep6.this.getActivity().getCacheDir());
            ProgressDialogFragment.showLoadingProgress(CardsStep6.this.getFragmentManager(),
                    null,
                    CardsStep6.this.getString(R.string.message_success),
                    ProgressDialogFragment.ProgressDialogType.UserMessage,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The button's target depends on the host read at click time:
                            // CardsActivity is closed, while the two main activities swap in their
                            // home or start fragment.
                            if (CardsStep6.this.getActivity() instanceof CardsActivity) {
                                CardsStep6.this.getActivity().finish();
                            }
                            if (CardsStep6.this.getActivity() instanceof MainActivityNewDesign) {
                                ((MainActivityNewDesign) CardsStep6.this.getActivity()).switchContent(new HomeFragment());
                            }

                            if (CardsStep6.this.getActivity() instanceof MainActivity) {
                                ((MainActivity) CardsStep6.this.getActivity()).switchContent(new StartFragment());
                            }

                        }
                    },
                    false,
                    true);

            // The success message is shown first and the loader is dismissed afterwards.
            dismissLoader();

        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            // Only the base handling runs; flags and userDataPrepared are left unchanged, so
            // pressing next again re-uploads both images and resends the already converted data.
            super.onRequestFailure(spiceException);
        }
    }
}
