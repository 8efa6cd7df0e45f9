/*
 * Binds a HologramMediaStyle and a HologramNotificationMedia onto a help layout made of a
 * ConstraintLayout root, a Lottie animation view and three text views. setStyle and setData store
 * their value, set one dirty bit and request a rebind. executeBindings later takes and clears the
 * bits under the object lock and pushes only the affected values to the views. The style drives
 * colors, fonts and the root background, while the data drives the title and description text. The
 * animation view is held but receives no bound value here, and invalidateAll sets a bit that both
 * of executeBindings' masks include, so a full rebind refreshes both groups.
 */
package eu.wellevex.sdk.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.wellevex.sdk.base.BR;
import eu.wellevex.sdk.base.R;

public class NotificationMultimediaHologramHelpBindingImpl extends NotificationMultimediaHologramHelpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the animation view's id to slot 4 of the bindings array, so mapBindings keeps that
        // view even though no expression targets it; slots 0 to 3 hold the root and the three
        // bound text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hologram_animation, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The array is sized at 5, one slot for each view index from 0 to 4 that the private
     * constructor reads.
     */
    public NotificationMultimediaHologramHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotificationMultimediaHologramHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable object is tracked; the argument order
        // decides which slot becomes the animation, action, description and title field.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings relied on to locate each bound view.
        this.hologramMediaAction.setTag(null);
        this.hologramMediaDescription.setTag(null);
        this.hologramMediaTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer, replacing it with 0x4 and scheduling the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks used in executeBindings: 0x4 & 0x5 = 0x4 and 0x4 &
                // 0x6 = 0x4, both non-zero, so the next pass rewrites both style and text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the style and data ids; any other id leaves both fields untouched
        // and reports false, so the caller can tell that this layout has no such variable.
        boolean variableSet = true;
        if (BR.style == variableId) {
            setStyle((eu.wellevex.sdk.base.ui.HologramMediaStyle) variable);
        }
        else if (BR.data == variableId) {
            setData((eu.wellevex.sdk.domain.model.videoid.event.notification.HologramNotificationMedia) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStyle(@Nullable eu.wellevex.sdk.base.ui.HologramMediaStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Bit 0x1 selects only the style group: 0x1 & 0x5 = 1 but 0x1 & 0x6 = 0, so the texts
            // are left as they are on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }
    public void setData(@Nullable eu.wellevex.sdk.domain.model.videoid.event.notification.HologramNotificationMedia Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the constructor registers no observable fields, so a field change
        // can never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under the same lock. A setter running during binding
        // therefore sets a fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        eu.wellevex.sdk.base.ui.HologramMediaStyle style = mStyle;
        eu.wellevex.sdk.domain.model.videoid.event.notification.HologramNotificationMedia data = mData;
        java.lang.String dataTitle = null;
        int getBackgroundColor = 0;
        int getDescriptionColor = 0;
        int getTextFooterActionColor = 0;
        int getTitleColor = 0;
        android.graphics.Typeface getDescriptionFont = null;
        android.graphics.Typeface getTextFooterActionFont = null;
        java.lang.String dataDescription = null;
        android.graphics.Typeface getTitleFont = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null style every color stays 0 and every font stays null, so the views
                // receive transparent colors and a null typeface rather than keeping their old
                // values.
                if (style != null) {
                    // read style.getTextFooterActionFont()
                    getTextFooterActionFont = style.getTextFooterActionFont();
                    // read style.getTitleFont()
                    getTitleFont = style.getTitleFont();
                    // read style.getBackgroundColor()
                    getBackgroundColor = style.getBackgroundColor();
                    // read style.getDescriptionColor()
                    getDescriptionColor = style.getDescriptionColor();
                    // read style.getTextFooterActionColor()
                    getTextFooterActionColor = style.getTextFooterActionColor();
                    // read style.getTitleColor()
                    getTitleColor = style.getTitleColor();
                    // read style.getDescriptionFont()
                    getDescriptionFont = style.getDescriptionFont();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With null data both strings stay null and are still written below, so the title
                // and description are emptied.
                if (data != null) {
                    // read data.getTitle()
                    dataTitle = data.getTitle();
                    // read data.getDescription()
                    dataDescription = data.getDescription();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.hologramMediaAction.setTextColor(getTextFooterActionColor);
            this.hologramMediaAction.setTypeface(getTextFooterActionFont);
            this.hologramMediaDescription.setTextColor(getDescriptionColor);
            this.hologramMediaDescription.setTypeface(getDescriptionFont);
            this.hologramMediaTitle.setTextColor(getTitleColor);
            this.hologramMediaTitle.setTypeface(getTitleFont);
            // The root's background color is wrapped in a drawable by convertColorToDrawable
            // before it is set on the ConstraintLayout.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(getBackgroundColor));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hologramMediaDescription, dataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hologramMediaTitle, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
