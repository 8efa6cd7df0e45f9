/*
 * Wraps the fragment_bank_package_sms_notification layout and exposes typed references to its root
 * LinearLayout and fourteen child views. These are three CheckBoxes, two Buttons, an EditText,
 * four LinearLayouts, three TextViews and a ProgressBar. Either inflate overload inflates the
 * layout and hands its root to bind. bind finds each child by id in declaration order and returns
 * a binding only when all fourteen were found; otherwise it throws, naming the first missing id.
 * One id, the one for container, is taken from a library's R class instead of the app's own R.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentBankPackageSmsNotificationBinding implements ViewBinding {
    /**
     * This is the view given to bind, cast to LinearLayout, and getRoot returns it unchanged. A
     * top element of another type makes bind throw a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox accCostsCB;

    @NonNull
    public final CheckBox accRevenueCB;

    @NonNull
    public final Button backButtonBankPackageSms;

    @NonNull
    public final LinearLayout bankPackagesStep4Container;

    @NonNull
    public final CheckBox cardPermissionCB;

    @NonNull
    public final Button confirmButtonBankPackageSms;

    /**
     * This view is located with the id constant from com.github.quatatia.multiswipe.R rather than
     * an app id; see bind.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final EditText mobilePhoneSms;

    @NonNull
    public final LinearLayout navigationsButtonsBankPackageStep3;

    @NonNull
    public final TextView progressInfoSmsBankPackage;

    @NonNull
    public final ProgressBar progressbarSmsBankPackage;

    @NonNull
    public final TextView textView17;

    @NonNull
    public final TextView textView22;

    /**
     * Only bind calls this constructor, and only once all fourteen lookups have succeeded. Several
     * parameters share a type, such as three CheckBoxes, four LinearLayouts and three TextViews,
     * so the argument order in bind must match this list exactly or views land in the wrong fields
     * without any compile error.
     */
    private FragmentBankPackageSmsNotificationBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox accCostsCB, @NonNull CheckBox accRevenueCB,
            @NonNull Button backButtonBankPackageSms,
            @NonNull LinearLayout bankPackagesStep4Container, @NonNull CheckBox cardPermissionCB,
            @NonNull Button confirmButtonBankPackageSms, @NonNull LinearLayout container,
            @NonNull LinearLayout linearLayout, @NonNull EditText mobilePhoneSms,
            @NonNull LinearLayout navigationsButtonsBankPackageStep3,
            @NonNull TextView progressInfoSmsBankPackage,
            @NonNull ProgressBar progressbarSmsBankPackage, @NonNull TextView textView17,
            @NonNull TextView textView22) {
        this.rootView = rootView;
        this.accCostsCB = accCostsCB;
        this.accRevenueCB = accRevenueCB;
        this.backButtonBankPackageSms = backButtonBankPackageSms;
        this.bankPackagesStep4Container = bankPackagesStep4Container;
        this.cardPermissionCB = cardPermissionCB;
        this.confirmButtonBankPackageSms = confirmButtonBankPackageSms;
        this.container = container;
        this.linearLayout = linearLayout;
        this.mobilePhoneSms = mobilePhoneSms;
        this.navigationsButtonsBankPackageStep3 = navigationsButtonsBankPackageStep3;
        this.progressInfoSmsBankPackage = progressInfoSmsBankPackage;
        this.progressbarSmsBankPackage = progressbarSmsBankPackage;
        this.textView17 = textView17;
        this.textView22 = textView22;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root gets no container layout params and stays detached until the
     * caller adds getRoot().
     */
    @NonNull
    public static FragmentBankPackageSmsNotificationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBankPackageSmsNotificationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false, so parent only shapes the root's layout params. Manual
        // attaching below keeps the inflated root, not the parent, as the value passed to bind.
        View root = inflater.inflate(R.layout.fragment_bank_package_sms_notification, parent, false);
        // If attachToParent is true while parent is null, addView throws a NullPointerException,
        // so callers that attach must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBankPackageSmsNotificationBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so when a lookup returns null and breaks out, id
        // still holds the id of that missing view. The checks follow the order below, and only the
        // first missing view is reported.
        int id;
        missingId: {
            id = R.id.accCostsCB;
            CheckBox accCostsCB = ViewBindings.findChildViewById(rootView, id);
            if (accCostsCB == null) {
                break missingId;
            }

            id = R.id.accRevenueCB;
            CheckBox accRevenueCB = ViewBindings.findChildViewById(rootView, id);
            if (accRevenueCB == null) {
                break missingId;
            }

            id = R.id.backButtonBankPackageSms;
            Button backButtonBankPackageSms = ViewBindings.findChildViewById(rootView, id);
            if (backButtonBankPackageSms == null) {
                break missingId;
            }

            id = R.id.bank_packages_step4_container;
            LinearLayout bankPackagesStep4Container = ViewBindings.findChildViewById(rootView, id);
            if (bankPackagesStep4Container == null) {
                break missingId;
            }

            id = R.id.cardPermissionCB;
            CheckBox cardPermissionCB = ViewBindings.findChildViewById(rootView, id);
            if (cardPermissionCB == null) {
                break missingId;
            }

            id = R.id.confirmButtonBankPackageSms;
            Button confirmButtonBankPackageSms = ViewBindings.findChildViewById(rootView, id);
            if (confirmButtonBankPackageSms == null) {
                break missingId;
            }

            // This uses the library's R.id.container constant. The lookup matches whichever view
            // in this layout carries that int value, and if none does, the resource name reported
            // below is the one the resources hold for that int.
            id = com.github.quatatia.multiswipe.R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.mobilePhoneSms;
            EditText mobilePhoneSms = ViewBindings.findChildViewById(rootView, id);
            if (mobilePhoneSms == null) {
                break missingId;
            }

            id = R.id.navigations_buttons_bank_package_step3;
            LinearLayout navigationsButtonsBankPackageStep3 = ViewBindings.findChildViewById(rootView, id);
            if (navigationsButtonsBankPackageStep3 == null) {
                break missingId;
            }

            id = R.id.progress_info_sms_bank_package;
            TextView progressInfoSmsBankPackage = ViewBindings.findChildViewById(rootView, id);
            if (progressInfoSmsBankPackage == null) {
                break missingId;
            }

            id = R.id.progressbar_sms_bank_package;
            ProgressBar progressbarSmsBankPackage = ViewBindings.findChildViewById(rootView, id);
            if (progressbarSmsBankPackage == null) {
                break missingId;
            }

            id = R.id.textView17;
            TextView textView17 = ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }

            id = R.id.textView22;
            TextView textView22 = ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) {
                break missingId;
            }

            // This is reached only when every lookup returned non-null. The cast is the point
            // where a root that is not a LinearLayout would fail.
            return new FragmentBankPackageSmsNotificationBinding((LinearLayout) rootView, accCostsCB,
                    accRevenueCB, backButtonBankPackageSms, bankPackagesStep4Container,
                    cardPermissionCB, confirmButtonBankPackageSms, container, linearLayout,
                    mobilePhoneSms, navigationsButtonsBankPackageStep3, progressInfoSmsBankPackage,
                    progressbarSmsBankPackage, textView17, textView22);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message uses the resource name, for example "com.alvador.fibank:id/mobilePhoneSms",
        // rather than the numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
