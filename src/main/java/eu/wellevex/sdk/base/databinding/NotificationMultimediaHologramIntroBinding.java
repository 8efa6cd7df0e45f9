/*
 * Declares the data binding type for the hologram intro layout. It exposes the five views as final
 * fields and holds the bindable style and data that a subclass such as
 * NotificationMultimediaHologramIntroBindingImpl applies in its setters. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with the notification_multimedia_hologram_intro layout,
 * and bind casts the base bind result for a view that is already inflated. The shorter overloads
 * fill in DataBindingUtil's default component.
 */
package eu.wellevex.sdk.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.wellevex.sdk.base.R;
import eu.wellevex.sdk.base.ui.HologramMediaStyle;
import eu.wellevex.sdk.domain.model.videoid.event.notification.HologramNotificationMedia;

public abstract class NotificationMultimediaHologramIntroBinding extends ViewDataBinding {
  @NonNull
  public final TextView hologramMediaAction;

  @NonNull
  public final TextView hologramMediaDescription;

  @NonNull
  public final ImageView hologramMediaGif;

  @NonNull
  public final TextView hologramMediaSubtitle;

  @NonNull
  public final TextView hologramMediaTitle;

  /**
   * getStyle returns this field unchanged; only the subclass setter writes it, together with its
   * dirty bit.
   */
  @Bindable
  protected HologramMediaStyle mStyle;

  @Bindable
  protected HologramNotificationMedia mData;

  /**
   * Takes views already located by the subclass; _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  protected NotificationMultimediaHologramIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView hologramMediaAction, TextView hologramMediaDescription,
      ImageView hologramMediaGif, TextView hologramMediaSubtitle, TextView hologramMediaTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hologramMediaAction = hologramMediaAction;
    this.hologramMediaDescription = hologramMediaDescription;
    this.hologramMediaGif = hologramMediaGif;
    this.hologramMediaSubtitle = hologramMediaSubtitle;
    this.hologramMediaTitle = hologramMediaTitle;
  }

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
  public static NotificationMultimediaHologramIntroBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationMultimediaHologramIntroBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationMultimediaHologramIntroBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The component argument is passed through untyped; it supplies the binding adapters that the
    // layout's expressions use.
    return ViewDataBinding.<NotificationMultimediaHologramIntroBinding>inflateInternal(inflater, R.layout.notification_multimedia_hologram_intro, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationMultimediaHologramIntroBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NotificationMultimediaHologramIntroBinding>inflateInternal(inflater, R.layout.notification_multimedia_hologram_intro, null, false, component);
  }

  public static NotificationMultimediaHologramIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationMultimediaHologramIntroBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the layout id to bind a view that was inflated elsewhere, then casts the result to this
    // type.
    return (NotificationMultimediaHologramIntroBinding)bind(component, view, R.layout.notification_multimedia_hologram_intro);
  }
}
