/*
 * Declares the binding for the notification_permission_denied_item layout. It exposes the layout's
 * two text views and holds the style and step data that a concrete subclass turns into view state.
 * It also provides static factories that inflate or bind that layout. Subclasses must implement
 * setStyle and setData, and the getters only return the last stored values. The factories go
 * through ViewDataBinding with this layout's resource id, so the returned object is the binding
 * registered for that layout.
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

import eu.wellevex.sdk.base.ui.custom_notification.NotificationFullScreenStyle;
import eu.wellevex.sdk.domain.model.videoid.event.notification.StepPermission;

public abstract class NotificationPermissionDeniedItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView step1;
    @NonNull
    public final TextView textView3;
    /**
     * Marked bindable so property-change notifications can be raised for it; it is written only by
     * a subclass setter.
     */
    @Bindable
    protected NotificationFullScreenStyle mStyle;
    @Bindable
    protected StepPermission mData;
    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * two views must already be resolved from the inflated layout.
     */
    protected NotificationPermissionDeniedItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView step1, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.step1 = step1;
        this.textView3 = textView3;
    }
    public abstract void setStyle(@Nullable NotificationFullScreenStyle Style);
    @Nullable
    public NotificationFullScreenStyle getStyle() {
        return mStyle;
    }
    public abstract void setData(@Nullable StepPermission Data);
    @Nullable
    public StepPermission getData() {
        return mData;
    }
    @NonNull
    public static NotificationPermissionDeniedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, which is null unless one was installed
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationPermissionDeniedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NotificationPermissionDeniedItemBinding>inflateInternal(inflater, eu.wellevex.sdk.base.R.layout.notification_permission_denied_item, root, attachToRoot, component);
    }
    @NonNull
    public static NotificationPermissionDeniedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationPermissionDeniedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return ViewDataBinding.<NotificationPermissionDeniedItemBinding>inflateInternal(inflater, eu.wellevex.sdk.base.R.layout.notification_permission_denied_item, null, false, component);
    }
    public static NotificationPermissionDeniedItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NotificationPermissionDeniedItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout and casts the result to this type.
        return (NotificationPermissionDeniedItemBinding)bind(component, view, eu.wellevex.sdk.base.R.layout.notification_permission_denied_item);
    }
}
