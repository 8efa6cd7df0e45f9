/*
 * Fills one row of a step list. The step text goes into step1, the step number is formatted into
 * textView3 through the numeration_format string, and the style sets step1's colour and typeface.
 * It uses the same dirty-flag scheme as the event binding: setters raise a bit and request a
 * rebind, and executeBindings takes and clears the bits and updates only the views whose inputs
 * changed. Only the root and two tagged text views are mapped, with no id lookups and no included
 * layouts.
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

public class NotificationPermissionDeniedItemBindingImpl extends NotificationPermissionDeniedItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so the map is null and every mapped view comes from its
        // binding tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NotificationPermissionDeniedItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root at 0, step1 at 1 and textView3 at 2, matching the casts below
        // and the order of the base constructor's parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NotificationPermissionDeniedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.step1.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // Starts with only the invalidate-all bit set, so the first pass writes both text views
        // and step1's style.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings runs; the field starts as all ones, and the
            // constructor replaces that value with 0x4.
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
            setStyle((eu.wellevex.sdk.base.ui.custom_notification.NotificationFullScreenStyle) variable);
        }
        else if (BR.data == variableId) {
            // The cast throws ClassCastException for a value of another type; an unknown id
            // returns false and changes nothing.
            setData((eu.wellevex.sdk.domain.model.videoid.event.notification.StepPermission) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable eu.wellevex.sdk.domain.model.videoid.event.notification.StepPermission Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks the step data as changed; the lock guards against a concurrent clear
            // in executeBindings.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setter called during
            // binding schedules another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingTextViewTextViewResourcesGetStringTextViewResourceNumerationFormatDataNumber = null;
        java.lang.String dataNumber = null;
        eu.wellevex.sdk.base.ui.custom_notification.NotificationFullScreenStyle style = mStyle;
        eu.wellevex.sdk.domain.model.videoid.event.notification.StepPermission data = mData;
        int styleDescriptionColor = 0;
        java.lang.String dataText = null;
        android.graphics.Typeface styleDescriptionFont = null;

        // Runs for style (0x1) or invalidate-all (0x4); a null style leaves colour 0 and a null
        // typeface, and these are still applied to step1.
        if ((dirtyFlags & 0x5L) != 0) {



                if (style != null) {
                    // read style.descriptionColor
                    styleDescriptionColor = style.getDescriptionColor();
                    // read style.descriptionFont
                    styleDescriptionFont = style.getDescriptionFont();
                }
        }
        // Runs for data (0x2) or invalidate-all (0x4). The number is formatted even when data is
        // null, and then null is passed as the format argument.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.text
                    dataText = data.getText();
                    // read data.number
                    dataNumber = data.getNumber();
                }


                // read textView3.getResources().getString(R.string.numeration_format, data.number)
                androidDatabindingTextViewTextViewResourcesGetStringTextViewResourceNumerationFormatDataNumber = textView3.getResources().getString(R.string.numeration_format, dataNumber);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only step1 takes the style; textView3 keeps the colour and typeface set by the
            // layout.
            this.step1.setTextColor(styleDescriptionColor);
            this.step1.setTypeface(styleDescriptionFont);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // For example, after setStyle alone the flags are 0x1; 0x1 & 0x6 is 0, so neither the
            // text nor the formatted number is recomputed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.step1, dataText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, androidDatabindingTextViewTextViewResourcesGetStringTextViewResourceNumerationFormatDataNumber);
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
