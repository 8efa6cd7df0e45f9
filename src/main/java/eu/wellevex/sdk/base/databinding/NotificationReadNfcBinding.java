/*
 * Holds references to the views of the NFC reading layout. These are a Lottie animation, a title,
 * and four steps named start_reading, chip_detect, reading_data and checking_validity, each with a
 * label, a status image and a progress bar. inflate creates the layout and passes it to bind,
 * which resolves fourteen child ids one by one and throws if any is absent. Callers reach the
 * views through the public fields, and the class keeps no state beyond these references.
 */
package eu.wellevex.sdk.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import eu.wellevex.sdk.base.R;

public final class NotificationReadNfcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView checkingValidity;

  @NonNull
  public final TextView chipDetect;

  @NonNull
  public final TextView readingData;

  @NonNull
  public final TextView startReading;

  @NonNull
  public final ImageView statusCheckingValidity;

  /**
   * Each step has an ImageView and a ProgressBar sharing an id stem, and the progress bar's id
   * ends in _do.
   */
  @NonNull
  public final ProgressBar statusCheckingValidityDo;

  @NonNull
  public final ImageView statusChipDetect;

  @NonNull
  public final ProgressBar statusChipDetectDo;

  @NonNull
  public final ImageView statusReadingData;

  @NonNull
  public final ProgressBar statusReadingDataDo;

  @NonNull
  public final ImageView statusStartReading;

  @NonNull
  public final ProgressBar statusStartReadingDo;

  @NonNull
  public final TextView title;

  /**
   * This is the same object as rootView, so the layout's root also serves as the view field.
   */
  @NonNull
  public final RelativeLayout view;

  private NotificationReadNfcBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull TextView checkingValidity,
      @NonNull TextView chipDetect, @NonNull TextView readingData, @NonNull TextView startReading,
      @NonNull ImageView statusCheckingValidity, @NonNull ProgressBar statusCheckingValidityDo,
      @NonNull ImageView statusChipDetect, @NonNull ProgressBar statusChipDetectDo,
      @NonNull ImageView statusReadingData, @NonNull ProgressBar statusReadingDataDo,
      @NonNull ImageView statusStartReading, @NonNull ProgressBar statusStartReadingDo,
      @NonNull TextView title, @NonNull RelativeLayout view) {
    this.rootView = rootView;
    this.animation = animation;
    this.checkingValidity = checkingValidity;
    this.chipDetect = chipDetect;
    this.readingData = readingData;
    this.startReading = startReading;
    this.statusCheckingValidity = statusCheckingValidity;
    this.statusCheckingValidityDo = statusCheckingValidityDo;
    this.statusChipDetect = statusChipDetect;
    this.statusChipDetectDo = statusChipDetectDo;
    this.statusReadingData = statusReadingData;
    this.statusReadingDataDo = statusReadingDataDo;
    this.statusStartReading = statusStartReading;
    this.statusStartReadingDo = statusStartReadingDo;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationReadNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationReadNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent supplies layout params without attaching; attachment happens
    // only when attachToParent is true, and then a null parent causes NullPointerException.
    View root = inflater.inflate(R.layout.notification_read_nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationReadNfcBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip the constructor call and jump to the error
    // path, with id still holding the id that failed.
    missingId: {
      id = R.id.animation;
      // The lookups run in this order, so when several ids are absent the exception names the
      // earliest one, for example animation before title.
      LottieAnimationView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.checking_validity;
      TextView checkingValidity = rootView.findViewById(id);
      if (checkingValidity == null) {
        break missingId;
      }

      id = R.id.chip_detect;
      TextView chipDetect = rootView.findViewById(id);
      if (chipDetect == null) {
        break missingId;
      }

      id = R.id.reading_data;
      TextView readingData = rootView.findViewById(id);
      if (readingData == null) {
        break missingId;
      }

      id = R.id.start_reading;
      TextView startReading = rootView.findViewById(id);
      if (startReading == null) {
        break missingId;
      }

      id = R.id.status_checking_validity;
      ImageView statusCheckingValidity = rootView.findViewById(id);
      if (statusCheckingValidity == null) {
        break missingId;
      }

      id = R.id.status_checking_validity_do;
      ProgressBar statusCheckingValidityDo = rootView.findViewById(id);
      if (statusCheckingValidityDo == null) {
        break missingId;
      }

      id = R.id.status_chip_detect;
      ImageView statusChipDetect = rootView.findViewById(id);
      if (statusChipDetect == null) {
        break missingId;
      }

      id = R.id.status_chip_detect_do;
      ProgressBar statusChipDetectDo = rootView.findViewById(id);
      if (statusChipDetectDo == null) {
        break missingId;
      }

      id = R.id.status_reading_data;
      ImageView statusReadingData = rootView.findViewById(id);
      if (statusReadingData == null) {
        break missingId;
      }

      id = R.id.status_reading_data_do;
      ProgressBar statusReadingDataDo = rootView.findViewById(id);
      if (statusReadingDataDo == null) {
        break missingId;
      }

      id = R.id.status_start_reading;
      ImageView statusStartReading = rootView.findViewById(id);
      if (statusStartReading == null) {
        break missingId;
      }

      id = R.id.status_start_reading_do;
      ProgressBar statusStartReadingDo = rootView.findViewById(id);
      if (statusStartReadingDo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException after all
      // fourteen lookups succeed.
      RelativeLayout view = (RelativeLayout) rootView;

      return new NotificationReadNfcBinding((RelativeLayout) rootView, animation, checkingValidity,
          chipDetect, readingData, startReading, statusCheckingValidity, statusCheckingValidityDo,
          statusChipDetect, statusChipDetectDo, statusReadingData, statusReadingDataDo,
          statusStartReading, statusStartReadingDo, title, view);
    }
    // getResourceName turns the numeric id into its resource name for the message; the result is a
    // NullPointerException, never a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
