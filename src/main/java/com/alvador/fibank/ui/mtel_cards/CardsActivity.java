/*
 * Hosts a card application flow in one container. onCreate reads the card type from the launching
 * intent and picks the first step fragment for it, or opens a web page for some types. Every step
 * is placed by the private switchContent, which replaces the container content under FRAGMENT_TAG,
 * so the back handler can find the visible step by that tag. Steps move forward through the
 * SwitchContentListener overloads, which either push onto the back stack or clear it first.
 */
package com.alvador.fibank.ui.mtel_cards;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alvador.fibank.R;
import com.alvador.fibank.data.debitcards.DebitCardsReqInfo;
import com.alvador.fibank.ui.BackPressedListener;
import com.alvador.fibank.ui.BaseActivity;
import com.alvador.fibank.ui.SwitchContentListener;
import com.alvador.fibank.ui.debitCards.common.StepHelpers.BaseDebitCardStep;
import com.alvador.fibank.ui.debitCards.step_1.CardStep1;
import com.alvador.fibank.ui.mtel_cards.common.BaseCardStep;
import com.alvador.fibank.ui.mtel_cards.validationCode.CardsStepValidateCode;
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.NDVirtualCardAndChangeLimitView;
import com.alvador.fibank.ui.virtualCard.credit.cardLimit.VirtualCardAndChangeLimitView;

public class CardsActivity extends BaseActivity implements SwitchContentListener {

    /**
     * Every fragment shown in the container is tagged with this value, so findFragmentByTag
     * returns the one currently visible.
     */
    public static final String FRAGMENT_TAG = "cards_tag";
    protected DebitCardsReqInfo debReqInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cards_activity_container);


        // The credit card key is preferred; the debit card key is read only when the credit extra
        // is absent.
        String creditCardType = getIntent().getStringExtra("credit_card_type_key");
        Boolean not_logged = getIntent().getBooleanExtra("not_logged", false);

        if(creditCardType == null){
            creditCardType = getIntent().getStringExtra("debit_card_type_key");
        }
        // After recreation the fragment manager restores the shown step itself, so the flow is
        // only started on a fresh launch.
        if (savedInstanceState == null) {
            startCardRegistration(creditCardType,not_logged);
        }
    }

    @Override
    public void onBackPressed() {
        // The current step is told first so it can react, but its return value is ignored and the
        // default back handling always runs afterwards.
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (currentFragment instanceof BackPressedListener) {
            ((BackPressedListener) currentFragment).onBackPressed();
        }
        super.onBackPressed();
    }

    /**
     * Switches the existing content of the fragment
     */
    @Override
    public void switchContent(final Fragment fragment) {
        // Clears the entire back stack before showing the fragment, so the new content becomes the
        // only entry.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        switchContent(fragment, false, null);
    }

    /**
     * Switches the existing content of the fragment
     */
    @Override
    public void switchContent(final Fragment fragment, boolean addToBackStack, String backStackTag) {
        // Always passes true as the menu flag to the private overload.
        switchContent(fragment, true, addToBackStack, backStackTag);
    }

    @Override
    public void switchContent(String where){

    }

    @Override
    public void switchContent(Fragment to, boolean shouldBeAddedToBack, String whereTo, Bundle args) {

    }

    @Override
    public void switchContent(String where, Fragment to, boolean shouldBeAddedToBack, String whereTo) {

    }

    @Override
    public void switchContentAndSetMenuPos(String where, Bundle args) {

    }

    @Override
    public void switchContent(boolean menu_on) {

    }

    @Override
    public boolean popBackStackImmediate(String where){
        return false;
    }

    @Override
    public void switchContent(Fragment to, boolean menu_on, boolean shouldBeAddedToBack) {
        // Passing null as the fourth argument resolves to the private overload, since no other
        // four-argument version accepts a boolean third argument.
        switchContent(to, menu_on, shouldBeAddedToBack, null);
    }

    @Override
    public void switchContent(final Fragment fragment, int titleResId, String switchIdentifier) {

    }

    @Override
    public void showMenu() {

    }

    /**
     * Maps the type code to its first step, fills that step's arguments and shows it; unknown
     * codes load nothing. UPDATE and NCC open a web page instead and set no fragment, so the block
     * below only runs for NDC, ICC, ICCALL and MCC.
     */
    private void startCardRegistration(String creditCardType, Boolean not_logged) {

        Fragment fragmentToLoad = null;

        if (creditCardType.equals("NDC")) {
            fragmentToLoad = new CardStep1(debReqInfo);
        }
        if (creditCardType.equals("ICC")) {
            fragmentToLoad = new VirtualCardAndChangeLimitView();

        }
        if (creditCardType.equals("ICCALL")) {
            fragmentToLoad = new NDVirtualCardAndChangeLimitView();

        }
        if (creditCardType.equals("MCC")) {
            fragmentToLoad = new CardsStepValidateCode();
        }
        if (creditCardType.equals("UPDATE") || creditCardType.equals("NCC")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://cards.example")));
        }

        if (fragmentToLoad != null) {
            int stepCount = 0;
            switch (creditCardType) {
                case "NCC":
                    stepCount = BaseCardStep.CREDIT_CARD_NORMAL_STEP_COUNT;
                    break;
                case "UPDATE":
                    stepCount = BaseCardStep.CREDIT_CARD_UPDATE_STEP_COUNT;
                    break;
                case "MCC":
                    stepCount = BaseCardStep.CREDIT_CARD_MTEL_STEP_COUNT;
                    break;
                case "NDC":
                    stepCount = BaseDebitCardStep.DEBIT_CARD_NORMAL_STEP_COUNT;
                    break;
                case "ICC":
                    stepCount = BaseCardStep.CREDIT_CARD_NORMAL_STEP_COUNT;
                    break;
            }

            // Every type that reaches here gets the document step added. Example: MCC starts at
            // CREDIT_CARD_MTEL_STEP_COUNT 4 and ends at 5; ICCALL has no case above, so it stays 0
            // and ends at 1.
            boolean shouldShowDocStep = !creditCardType.equals("NCC") && !creditCardType.equalsIgnoreCase("UPDATE");
            if (shouldShowDocStep) {
                stepCount++;
            }

            Bundle args = new Bundle();
            // Both keys carry the same code, so a step reading either one gets it; the flow always
            // starts at step 0.
            args.putString("credit_card_type_key", creditCardType);
            args.putString("debit_card_type_key", creditCardType);
            args.putInt(BaseCardStep.STEP_COUNT_KEY, stepCount);
            args.putInt(BaseCardStep.CURRENT_STEP_KEY, 0);
            args.putBoolean(BaseCardStep.SHOULD_SHOW_DOC_STEP_KEY, shouldShowDocStep);
            args.putBoolean("not_logged", not_logged);
            fragmentToLoad.setArguments(args);

            // The first debit card step goes on the back stack as "step_1"
            if (fragmentToLoad instanceof CardStep1){
                switchContent(fragmentToLoad, true, "step_1");
            } else {
                // Steps other than CardStep1 are not added to the back stack, which also clears
                // any existing entries, so the tag passed here is not used.
                switchContent(fragmentToLoad, false, fragmentToLoad.getClass().getName());
            }

        }
    }

    /**
     * Replaces the container content with the animated fragment under FRAGMENT_TAG. When
     * addToBackStack is false, the back stack is popped first, so the new fragment is the only
     * content left.
     */
    private void switchContent(final Fragment fragment, Boolean showMenuButton, Boolean addToBackStack, String backStackTag) {

        // While the activity reports being stopped, the switch is dropped without any transaction,
        // which keeps commit() from running after state may have been saved.
        if (getIsStopped()) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.container, fragment, FRAGMENT_TAG);

        if (addToBackStack) {
            transaction.addToBackStack(backStackTag);
        } else {
            // The pop is queued before commit() below, so it runs ahead of the replace.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        transaction.commit();

        // The Boolean is unboxed and forwarded to the menu overload switchContent(boolean).
        switchContent(showMenuButton);

    }

}
