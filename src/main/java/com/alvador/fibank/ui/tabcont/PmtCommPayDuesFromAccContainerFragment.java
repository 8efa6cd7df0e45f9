/*
 * Starts its tab container with FromAccountNewFragment and hands a screen name to
 * AddAccStep3FromAcc. The screen name and a ten-digit-code screen name are static, so they are
 * shared by every instance and set from outside through the static setters.
 */
package com.alvador.fibank.ui.tabcont;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.Fragments.AddAccStep3FromAcc;
import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.Fragments.init.FromAccountNewFragment;

public class PmtCommPayDuesFromAccContainerFragment extends BaseContainerFragment {

    /**
     * Must be set through setScreenName before the container initializes; an empty value falls
     * back to the default below.
     */
    static String screenName;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    static String tenDigitsCodeSreenName;

    @Override
    protected Fragment getInitFragment() {
        if (screenName.isEmpty()) {
            screenName = "PAYMENTS_WIZARD_F";
        }

        FromAccountNewFragment fragment = new FromAccountNewFragment();
        // A fresh bundle is built, so the container's own arguments are not passed on; the child
        // receives only the no_psd flag.
        Bundle arguments = new Bundle();

        arguments.putBoolean("no_psd", true);
        fragment.setArguments(arguments);
        // The chosen name, either the one that was set or the default, is pushed to
        // AddAccStep3FromAcc each time an initial fragment is built.
        AddAccStep3FromAcc.Companion.setScreenName(screenName);
        return fragment;
    }

    public static void setScreenName(String name) {
        screenName = name;
    }

    public static String getScreenName() {
        return screenName;
    }

    public static void setTenDigitsCodeSreenName(String code){
        tenDigitsCodeSreenName = code;
    }

    public static String getTenDigitsCodeSreenName() {
        return tenDigitsCodeSreenName;
    }
}
