/*
 * Declares the data binding type for the permission-denied event layout. It exposes an action
 * text, a RecyclerView and two text views, and holds a bindable NotificationFullScreenStyle and
 * NotificationPermissionEvent. The setters are abstract, so applying those values to the views is
 * left to a subclass, while the getters return the stored fields. The inflate and bind overloads
 * all target the notification_permission_denied_event layout, and the shorter forms supply
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import eu.wellevex.sdk.base.R;
import eu.wellevex.sdk.base.ui.custom_notification.NotificationFullScreenStyle;
import eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationPermissionEvent;

public abstract class NotificationPermissionDeniedEventBinding extends ViewDataBinding {
  @NonNull
  public final TextView notificationMediaAction;

  /**
   * The list view is only exposed as a field; nothing in this class gives it an adapter or items.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @Bindable
  protected NotificationFullScreenStyle mStyle;

  /**
   * getData returns this field, which is null until something writes it.
   */
  @Bindable
  protected NotificationPermissionEvent mData;

  protected NotificationPermissionDeniedEventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView notificationMediaAction, RecyclerView recycler,
      TextView textView, TextView textView2) {
    // _localFieldCount sizes the base class's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationMediaAction = notificationMediaAction;
    this.recycler = recycler;
    this.textView = textView;
    this.textView2 = textView2;
  }

  public abstract void setStyle(@Nullable NotificationFullScreenStyle style);

  @Nullable
  public NotificationFullScreenStyle getStyle() {
    return mStyle;
  }

  public abstract void setData(@Nullable NotificationPermissionEvent data);

  @Nullable
  public NotificationPermissionEvent getData() {
    return mData;
  }

  @NonNull
  public static NotificationPermissionDeniedEventBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationPermissionDeniedEventBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets the inflated view take layout params from root
    // without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationPermissionDeniedEventBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationPermissionDeniedEventBinding>inflateInternal(inflater, R.layout.notification_permission_denied_event, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationPermissionDeniedEventBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NotificationPermissionDeniedEventBinding>inflateInternal(inflater, R.layout.notification_permission_denied_event, null, false, component);
  }

  public static NotificationPermissionDeniedEventBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationPermissionDeniedEventBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NotificationPermissionDeniedEventBinding)bind(component, view, R.layout.notification_permission_denied_event);
  }
}
