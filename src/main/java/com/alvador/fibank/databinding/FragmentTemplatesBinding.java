/*
 * Binds the fragment_templates layout. inflate creates the view tree, and bind fills four child
 * references plus the root, which also serves as constraintLayoutTemplates. The toolbar child is
 * wrapped in a ToolbarMainBinding. A missing child makes bind throw with that child's resource
 * name, so a returned binding has every field set.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentTemplatesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as the private root. bind assigns it by casting, not by lookup.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutTemplates;

    @NonNull
    public final ImageView ivEmptyTemplates;

    @NonNull
    public final RecyclerView rvTemplates;

    @NonNull
    public final ToolbarMainBinding toolbarTemplates;

    @NonNull
    public final TextView tvEmptyTemplates;

    private FragmentTemplatesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayoutTemplates, @NonNull ImageView ivEmptyTemplates,
            @NonNull RecyclerView rvTemplates, @NonNull ToolbarMainBinding toolbarTemplates,
            @NonNull TextView tvEmptyTemplates) {
        this.rootView = rootView;
        this.constraintLayoutTemplates = constraintLayoutTemplates;
        this.ivEmptyTemplates = ivEmptyTemplates;
        this.rvTemplates = rvTemplates;
        this.toolbarTemplates = toolbarTemplates;
        this.tvEmptyTemplates = tvEmptyTemplates;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_templates, parent, false);
        // With attachToParent true and a null parent, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTemplatesBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that isn't a ConstraintLayout fails with
            // ClassCastException before any child is checked. It can't break to the throw, which
            // is why id need not be set yet.
            ConstraintLayout constraintLayoutTemplates = (ConstraintLayout) rootView;

            id = R.id.iv_empty_templates;
            ImageView ivEmptyTemplates = ViewBindings.findChildViewById(rootView, id);
            if (ivEmptyTemplates == null) {
                break missingId;
            }

            id = R.id.rv_templates;
            RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
            if (rvTemplates == null) {
                break missingId;
            }

            id = R.id.toolbarTemplates;
            View toolbarTemplates = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTemplates == null) {
                break missingId;
            }
            // The toolbar's own children are resolved inside ToolbarMainBinding.bind, and its
            // failures surface from there.
            ToolbarMainBinding binding_toolbarTemplates = ToolbarMainBinding.bind(toolbarTemplates);

            id = R.id.tv_empty_templates;
            TextView tvEmptyTemplates = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTemplates == null) {
                break missingId;
            }

            return new FragmentTemplatesBinding((ConstraintLayout) rootView,
                    constraintLayoutTemplates, ivEmptyTemplates, rvTemplates,
                    binding_toolbarTemplates, tvEmptyTemplates);
        }
        // id is always assigned here, because every break follows an assignment.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
