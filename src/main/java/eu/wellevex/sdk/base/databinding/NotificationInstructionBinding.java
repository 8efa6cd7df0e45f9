/*
 * Binds the instruction notification layout, whose RelativeLayout root contains a ViewPager and a
 * CircleIndicator from the me.relex library. inflate builds the layout and passes it to bind. bind
 * finds both children once and throws, naming the ID, if either is absent. Nothing in this class
 * connects the indicator to the pager or gives the pager content, so callers must set both up
 * after binding.
 */
package eu.wellevex.sdk.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import eu.wellevex.sdk.base.R;

import me.relex.circleindicator.CircleIndicator;

public final class NotificationInstructionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleIndicator indicator;

  /**
   * The pager and the indicator are bound independently, and no adapter is attached here.
   */
  @NonNull
  public final ViewPager viewPager;

  private NotificationInstructionBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleIndicator indicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationInstructionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // indicator is looked up before view_pager. If both are missing, the exception names indicator
    // only.
    missingId: {
      id = R.id.indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new NotificationInstructionBinding((RelativeLayout) rootView, indicator, viewPager);
    }
    // The resource name makes the message read as the missing view's full ID name rather than its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
