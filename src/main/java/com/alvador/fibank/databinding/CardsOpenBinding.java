/*
 * Binds the cards_open layout, whose root is a ScrollView, and exposes its five sections as nested
 * binding objects rather than raw views. Both inflate overloads inflate the layout and pass the
 * root to bind, and bind can also wrap a view that was inflated elsewhere. bind finds each
 * container in a fixed order and hands it to that container's own bind, so a missing id anywhere
 * in the tree surfaces as a NullPointerException naming the absent id. An instance holds only the
 * bindings it was built with and never reassigns them.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardsOpenBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CardsOpenFirstContainerBinding firstConainer;

    @NonNull
    public final AccountsOpenGraphBinding graphContainer;

    @NonNull
    public final CardsOpenInstallmentsContainerBinding installmentsContainer;

    @NonNull
    public final CardsOpenSecondContainerBinding secondContainer;

    @NonNull
    public final CardsOpenThirdContainerBinding thirdContainer;

    /**
     * Private so that bind is the only way in, which means every field has already passed its null
     * check when a caller sees the object.
     */
    private CardsOpenBinding(@NonNull ScrollView rootView,
            @NonNull CardsOpenFirstContainerBinding firstConainer,
            @NonNull AccountsOpenGraphBinding graphContainer,
            @NonNull CardsOpenInstallmentsContainerBinding installmentsContainer,
            @NonNull CardsOpenSecondContainerBinding secondContainer,
            @NonNull CardsOpenThirdContainerBinding thirdContainer) {
        this.rootView = rootView;
        this.firstConainer = firstConainer;
        this.graphContainer = graphContainer;
        this.installmentsContainer = installmentsContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardsOpenBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the returned root is detached and the caller must add it to a view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardsOpenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the parent only supplies layout params; inflating
        // with true would return the parent instead of the layout root and hand the wrong view to
        // bind.
        View root = inflater.inflate(R.layout.cards_open, parent, false);
        // Asking to attach with a null parent fails here with a NullPointerException, so callers
        // must supply a parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardsOpenBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the absent id,
        // so the code after the block reports the first missing view in lookup order.
        missingId: {
            id = R.id.first_conainer;
            View firstConainer = ViewBindings.findChildViewById(rootView, id);
            if (firstConainer == null) {
                break missingId;
            }
            // The nested bind checks the container's own children and throws by itself if one is
            // absent, so an error can name an id inside a container rather than one of the five
            // looked up here.
            CardsOpenFirstContainerBinding binding_firstConainer = CardsOpenFirstContainerBinding.bind(firstConainer);

            id = R.id.graph_container;
            View graphContainer = ViewBindings.findChildViewById(rootView, id);
            if (graphContainer == null) {
                break missingId;
            }
            AccountsOpenGraphBinding binding_graphContainer = AccountsOpenGraphBinding.bind(graphContainer);

            id = R.id.installments_container;
            View installmentsContainer = ViewBindings.findChildViewById(rootView, id);
            if (installmentsContainer == null) {
                break missingId;
            }
            CardsOpenInstallmentsContainerBinding binding_installmentsContainer = CardsOpenInstallmentsContainerBinding.bind(installmentsContainer);

            id = R.id.second_container;
            View secondContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondContainer == null) {
                break missingId;
            }
            CardsOpenSecondContainerBinding binding_secondContainer = CardsOpenSecondContainerBinding.bind(secondContainer);

            id = R.id.third_container;
            View thirdContainer = ViewBindings.findChildViewById(rootView, id);
            if (thirdContainer == null) {
                break missingId;
            }
            CardsOpenThirdContainerBinding binding_thirdContainer = CardsOpenThirdContainerBinding.bind(thirdContainer);

            // The cast requires rootView to be a ScrollView; any other root type throws
            // ClassCastException even when all five containers were found.
            return new CardsOpenBinding((ScrollView) rootView, binding_firstConainer, binding_graphContainer,
                    binding_installmentsContainer, binding_secondContainer, binding_thirdContainer);
        }
        // For example, if graph_container is absent, first_conainer is found and bound, id is left
        // at R.id.graph_container, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
