/*
 * Gives typed access to the instruction layout: a Lottie animation view and two text views under a
 * RelativeLayout root. The one-argument inflate uses no parent and does not attach, and both
 * overloads pass the new layout to bind. bind looks up lottie, skip and text_string in that order
 * and throws NullPointerException naming the first id it cannot find, so the constructor only
 * receives non-null views.
 */
package eu.wellevex.sdk.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import eu.wellevex.sdk.base.R;

public final class InstructionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView lottie;

    @NonNull
    public final TextView skip;

    @NonNull
    public final TextView textString;

    private InstructionBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView lottie, @NonNull TextView skip, @NonNull TextView textString) {
        this.rootView = rootView;
        this.lottie = lottie;
        this.skip = skip;
        this.textString = textString;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the call returns the inflated layout itself instead of the parent.
        // attachToParent is carried out by the addView call below, so a true flag requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InstructionBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; on a miss, id holds the one not found.
        int id;
        missingId: {
            id = R.id.lottie;
            LottieAnimationView lottie = rootView.findViewById(id);
            if (lottie == null) {
                break missingId;
            }

            id = R.id.skip;
            TextView skip = rootView.findViewById(id);
            if (skip == null) {
                break missingId;
            }

            id = R.id.text_string;
            TextView textString = rootView.findViewById(id);
            if (textString == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root of another type fails with
            // ClassCastException rather than the missing-view message.
            return new InstructionBinding((RelativeLayout) rootView, lottie, skip, textString);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
