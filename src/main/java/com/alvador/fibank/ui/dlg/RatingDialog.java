package com.alvador.fibank.ui.dlg;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.alvador.fibank.databinding.DialogRatingBinding;

/**
 * Asks the user to rate the app with stars. A rating at or above the threshold (4 stars) counts as
 * cleared: the cleared listener runs, or else the store page opens. A lower rating runs the failed
 * listener, or else shows a feedback form whose text goes to the form listener. The rating
 * listener hears every rating. Both buttons close the dialog.
 */
public class RatingDialog extends AppCompatDialog {

    private static final float THRESHOLD = 4f;

    private final Builder builder;
    private DialogRatingBinding binding;

    private RatingDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogRatingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Context c = getContext();
        binding.dialogRatingTitle.setText(builder.title);
        binding.dialogRatingText.setText(builder.text);
        binding.dialogRatingButtonPositive.setText(builder.positiveText);
        binding.dialogRatingButtonNegative.setText(builder.negativeText);
        if (builder.titleTextColor != 0) binding.dialogRatingTitle.setTextColor(ContextCompat.getColor(c, builder.titleTextColor));
        if (builder.positiveTextColor != 0) binding.dialogRatingButtonPositive.setTextColor(ContextCompat.getColor(c, builder.positiveTextColor));
        if (builder.negativeTextColor != 0) binding.dialogRatingButtonNegative.setTextColor(ContextCompat.getColor(c, builder.negativeTextColor));
        if (builder.ratingBarColor != 0) {
            binding.dialogRatingRatingBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(c, builder.ratingBarColor)));
        }
        binding.dialogRatingFeedbackTitle.setVisibility(View.GONE);
        binding.dialogRatingFeedback.setVisibility(View.GONE);
        binding.dialogRatingFeedbackButtons.setVisibility(View.GONE);

        binding.dialogRatingButtonPositive.setOnClickListener(v -> dismiss());
        binding.dialogRatingButtonNegative.setOnClickListener(v -> dismiss());
        binding.dialogRatingButtonFeedbackCancel.setOnClickListener(v -> dismiss());
        binding.dialogRatingButtonFeedbackSubmit.setOnClickListener(v -> {
            if (builder.formListener != null) {
                builder.formListener.onFormSubmitted(binding.dialogRatingFeedback.getText().toString().trim());
            }
            dismiss();
        });
        binding.dialogRatingRatingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> onRated(rating));
    }

    private void onRated(float rating) {
        boolean cleared = rating >= THRESHOLD;
        if (builder.ratingListener != null) builder.ratingListener.onRatingSelected(rating, cleared);
        if (cleared) {
            if (builder.clearedListener != null) {
                builder.clearedListener.onThresholdCleared(this, rating, true);
            } else {
                Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse(builder.playstoreUrl));
                store.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(store);
                dismiss();
            }
        } else if (builder.failedListener != null) {
            builder.failedListener.onThresholdFailed(this, rating, false);
        } else {
            binding.dialogRatingButtons.setVisibility(View.GONE);
            binding.dialogRatingFeedbackTitle.setVisibility(View.VISIBLE);
            binding.dialogRatingFeedback.setVisibility(View.VISIBLE);
            binding.dialogRatingFeedbackButtons.setVisibility(View.VISIBLE);
        }
    }

    public static class Builder {

        public interface RatingThresholdClearedListener {
            void onThresholdCleared(RatingDialog ratingDialog, float rating, boolean thresholdCleared);
        }

        public interface RatingThresholdFailedListener {
            void onThresholdFailed(RatingDialog ratingDialog, float rating, boolean thresholdCleared);
        }

        public interface RatingDialogListener {
            void onRatingSelected(float rating, boolean thresholdCleared);
        }

        public interface RatingDialogFormListener {
            void onFormSubmitted(String feedback);
        }

        private final Context context;
        private String title, text, positiveText, negativeText, playstoreUrl;
        private int titleTextColor, positiveTextColor, negativeTextColor, ratingBarColor;
        private RatingThresholdClearedListener clearedListener;
        private RatingThresholdFailedListener failedListener;
        private RatingDialogListener ratingListener;
        private RatingDialogFormListener formListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder titleTextColor(int colorRes) {
            this.titleTextColor = colorRes;
            return this;
        }

        public Builder positiveButtonText(String text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeButtonText(String text) {
            this.negativeText = text;
            return this;
        }

        public Builder positiveButtonTextColor(int colorRes) {
            this.positiveTextColor = colorRes;
            return this;
        }

        public Builder negativeButtonTextColor(int colorRes) {
            this.negativeTextColor = colorRes;
            return this;
        }

        public Builder ratingBarColor(int colorRes) {
            this.ratingBarColor = colorRes;
            return this;
        }

        public Builder playstoreUrl(String url) {
            this.playstoreUrl = url;
            return this;
        }

        public Builder onThresholdCleared(RatingThresholdClearedListener listener) {
            this.clearedListener = listener;
            return this;
        }

        public Builder onThresholdFailed(RatingThresholdFailedListener listener) {
            this.failedListener = listener;
            return this;
        }

        public Builder onRatingChanged(RatingDialogListener listener) {
            this.ratingListener = listener;
            return this;
        }

        public Builder onRatingBarFormSumbit(RatingDialogFormListener listener) {
            this.formListener = listener;
            return this;
        }

        public RatingDialog build() {
            return new RatingDialog(context, this);
        }
    }
}
