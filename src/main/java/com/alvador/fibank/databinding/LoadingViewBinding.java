/*
 * Wraps the `loading_view` layout's `LinearLayout` root; this binding references no child views,
 * so `bind` only checks and casts the root.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvador.fibank.R;

public final class LoadingViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LoadingViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; `attachToParent` true requires a non-null parent for `addView`.
        View root = inflater.inflate(R.layout.loading_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingViewBinding bind(@NonNull View rootView) {
        // With no child lookups, this check is what rejects a null root. It fails here with the
        // message `rootView` rather than producing a binding whose `getRoot` returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // `ClassCastException` if the root is not a `LinearLayout`.
        return new LoadingViewBinding((LinearLayout) rootView);
    }
}
