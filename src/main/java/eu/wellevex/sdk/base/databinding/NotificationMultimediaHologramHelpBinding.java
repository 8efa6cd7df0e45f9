/*
 * Provides a data-binding variant for the hologram help layout. It exposes four views and two
 * bindable variables, a style and a media data object. The inflate and bind methods do not
 * construct this class themselves; they ask ViewDataBinding for an instance tied to the layout ID
 * and return it typed as this class. The setters are abstract and come from that concrete
 * instance. The getters read the protected fields directly.
 */
package eu.wellevex.sdk.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import eu.wellevex.sdk.base.R;
import eu.wellevex.sdk.base.ui.HologramMediaStyle;
import eu.wellevex.sdk.domain.model.videoid.event.notification.HologramNotificationMedia;

public abstract class NotificationMultimediaHologramHelpBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView hologramAnimation;

  @NonNull
  public final TextView hologramMediaAction;

  @NonNull
  public final TextView hologramMediaDescription;

  @NonNull
  public final TextView hologramMediaTitle;

  /**
   * Both variables start as null. getStyle and getData only read these fields, so they return null
   * until something assigns them.
   */
  @Bindable
  protected HologramMediaStyle mStyle;

  @Bindable
  protected HologramNotificationMedia mData;

  /**
   * The child views arrive already resolved. This constructor passes the component, root and local
   * field count to ViewDataBinding and then only stores the four views.
   */
  protected NotificationMultimediaHologramHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView hologramAnimation, TextView hologramMediaAction,
      TextView hologramMediaDescription, TextView hologramMediaTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hologramAnimation = hologramAnimation;
    this.hologramMediaAction = hologramMediaAction;
    this.hologramMediaDescription = hologramMediaDescription;
    this.hologramMediaTitle = hologramMediaTitle;
  }

  /**
   * Has no body in this class; the instance returned by inflate or bind supplies it. null is an
   * accepted argument, per the annotation.
   */
  public abstract void setStyle(@Nullable HologramMediaStyle style);

  @Nullable
  public HologramMediaStyle getStyle() {
    return mStyle;
  }

  public abstract void setData(@Nullable HologramNotificationMedia data);

  @Nullable
  public HologramNotificationMedia getData() {
    return mData;
  }

  @NonNull
  public static NotificationMultimediaHologramHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default binding component is registered with DataBindingUtil, then delegates
    // to the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationMultimediaHologramHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its ID and returns the binding for it. The type
    // argument fixes the return type as this class.
    return ViewDataBinding.<NotificationMultimediaHologramHelpBinding>inflateInternal(inflater, R.layout.notification_multimedia_hologram_help, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationMultimediaHologramHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationMultimediaHologramHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationMultimediaHologramHelpBinding>inflateInternal(inflater, R.layout.notification_multimedia_hologram_help, null, false, component);
  }

  public static NotificationMultimediaHologramHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationMultimediaHologramHelpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding type to produce for the view, and the
    // result is cast to this class.
    return (NotificationMultimediaHologramHelpBinding)bind(component, view, R.layout.notification_multimedia_hologram_help);
  }
}
