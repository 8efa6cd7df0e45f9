/*
 * Binds a notification screen layout to a style object and an event object. The style sets the
 * root background colour and the colours and typefaces of three text views, and the event supplies
 * their texts. Each setter stores its value, raises a bit in mDirtyFlags and asks for a rebind;
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. The constructor maps the inflated views once, clears their binding tags and marks
 * everything dirty, so the first pass writes every view. No observable fields are tracked, so
 * changes made inside the style or event objects are not seen until a setter runs again.
 */
package eu.wellevex.sdk.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.wellevex.sdk.base.BR;
import eu.wellevex.sdk.base.R;

public class NotificationPermissionDeniedEventBindingImpl extends NotificationPermissionDeniedEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler view has no bound expression, so it is found by its id and stored in slot 4
        // of the array that mapBindings fills; slots 0 to 3 hold the root and the three tagged
        // text views.
        sViewsWithIds.put(R.id.recycler, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NotificationPermissionDeniedEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the number of slots mapBindings allocates, and it must cover the highest index
        // used below, here 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotificationPermissionDeniedEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero passed on is the count of observable local fields, which matches onFieldChange
        // ignoring every change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views; the
        // recycler was found by id and keeps its tag.
        this.mboundView0.setTag(null);
        this.notificationMediaAction.setTag(null);
        this.textView.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty so the first executeBindings fills every view even if no setter
        // has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set, and both masks used in executeBindings (0x5
                // and 0x6) include it, so both blocks run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.style == variableId) {
            // A value of another type makes this cast throw ClassCastException; an unknown
            // variableId leaves both fields untouched and returns false.
            setStyle((eu.wellevex.sdk.base.ui.custom_notification.NotificationFullScreenStyle) variable);
        }
        else if (BR.data == variableId) {
            setData((eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationPermissionEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable eu.wellevex.sdk.base.ui.custom_notification.NotificationFullScreenStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Bit 0x1 marks the style as changed; the lock keeps this read-modify-write from
            // racing with the clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.style are told before the rebind is requested; the views themselves
        // change only when executeBindings runs.
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationPermissionEvent Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed together under the lock, so a setter that runs while
            // views are being written raises its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        eu.wellevex.sdk.base.ui.custom_notification.NotificationFullScreenStyle style = mStyle;
        eu.wellevex.sdk.domain.model.videoid.event.notification.NotificationPermissionEvent data = mData;
        java.lang.String dataActionText = null;
        android.graphics.Typeface styleTextFooterActionFont = null;
        int styleBackgroundColor = 0;
        java.lang.String dataTitle = null;
        int styleDescriptionColor = 0;
        java.lang.String dataSubtitle = null;
        int styleTitleColor = 0;
        android.graphics.Typeface styleDescriptionFont = null;
        android.graphics.Typeface styleTitleFont = null;

        // 0x5 is style (0x1) or invalidate-all (0x4). For example, after only setData the flags
        // are 0x2: 0x2 & 0x5 is 0, so the style reads and writes are skipped, while 0x2 & 0x6 is
        // 2, so the texts are refreshed.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null style the defaults stay: colour 0 for the background and text
                // colours and null typefaces, and these are still written to the views below.
                if (style != null) {
                    // read style.textFooterActionFont
                    styleTextFooterActionFont = style.getTextFooterActionFont();
                    // read style.titleFont
                    styleTitleFont = style.getTitleFont();
                    // read style.backgroundColor
                    styleBackgroundColor = style.getBackgroundColor();
                    // read style.descriptionColor
                    styleDescriptionColor = style.getDescriptionColor();
                    // read style.titleColor
                    styleTitleColor = style.getTitleColor();
                    // read style.descriptionFont
                    styleDescriptionFont = style.getDescriptionFont();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With null data all three texts stay null, and the text views are set to null
                // text.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.subtitle
                    dataSubtitle = data.getSubtitle();
                    // read data.actionText
                    dataActionText = data.getActionText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The background colour is wrapped in a drawable before it is set on the root; with a
            // null style that colour is 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(styleBackgroundColor));
            this.notificationMediaAction.setTypeface(styleTextFooterActionFont);
            this.textView.setTextColor(styleTitleColor);
            this.textView.setTypeface(styleTitleFont);
            this.textView2.setTextColor(styleDescriptionColor);
            this.textView2.setTypeface(styleDescriptionFont);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationMediaAction, dataActionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, dataSubtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): data
        flag 2 (0x4L): invalidate all
    */
}
