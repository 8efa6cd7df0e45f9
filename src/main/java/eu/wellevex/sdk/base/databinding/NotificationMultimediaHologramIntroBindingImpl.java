/*
 * Binds a HologramMediaStyle and a HologramNotificationMedia onto the intro layout: a
 * ConstraintLayout root, an image view and four text views. setStyle and setData store the value,
 * set bit 0x1 or 0x2 and request a rebind. executeBindings takes and clears the bits under the
 * object lock. It writes colors, fonts and the root background when the style bit or the
 * full-refresh bit 0x4 is set, and the title, subtitle and description text when the data bit or
 * 0x4 is set. The subtitle reuses the description's color and font, and the image view receives no
 * bound values here.
 */
package eu.wellevex.sdk.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.wellevex.sdk.base.BR;
import eu.wellevex.sdk.base.R;

public class NotificationMultimediaHologramIntroBindingImpl extends NotificationMultimediaHologramIntroBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 5 keeps the image view, which has no expression. Slots 0 to 4 are the root, title,
        // subtitle, description and action views, in the order the private constructor reads them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hologram_media_gif, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NotificationMultimediaHologramIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots match the view indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NotificationMultimediaHologramIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the superclass constructor, so slot 5 becomes
        // hologramMediaGif, placed between the description and subtitle views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings relied on to locate each bound view.
        this.hologramMediaAction.setTag(null);
        this.hologramMediaDescription.setTag(null);
        this.hologramMediaSubtitle.setTag(null);
        this.hologramMediaTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit, replacing them with 0x4 and asking
        // for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 & 0x5 and 0x4 & 0x6 both equal 0x4, so one full pass refreshes every view
                // this class binds.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until executeBindings clears the field.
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
            setStyle((eu.wellevex.sdk.base.ui.HologramMediaStyle) variable);
        }
        else if (BR.data == variableId) {
            setData((eu.wellevex.sdk.domain.model.videoid.event.notification.HologramNotificationMedia) variable);
        }
        else {
            // Unknown ids leave both fields untouched and report false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setStyle(@Nullable eu.wellevex.sdk.base.ui.HologramMediaStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for BR.style are informed before the rebind is requested.
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }
    public void setData(@Nullable eu.wellevex.sdk.domain.model.videoid.event.notification.HologramNotificationMedia Data) {
        this.mData = Data;
        synchronized(this) {
            // For example, setData alone makes dirtyFlags 0x2: 0x2 & 0x6 is non-zero but 0x2 & 0x5
            // is 0, so only the three texts are rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered (the local field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a setter that runs during binding sets a
        // fresh bit and triggers another pass rather than being lost.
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
        java.lang.String dataSubtitle = null;
        android.graphics.Typeface getDescriptionFont = null;
        android.graphics.Typeface getTextFooterActionFont = null;
        java.lang.String dataDescription = null;
        android.graphics.Typeface getTitleFont = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null style every color stays 0 and every font stays null, so the views
                // are set to transparent colors and a null typeface instead of keeping their
                // earlier values.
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



                // With null data all three strings stay null and are still written, which empties
                // the texts.
                if (data != null) {
                    // read data.getTitle()
                    dataTitle = data.getTitle();
                    // read data.getSubtitle()
                    dataSubtitle = data.getSubtitle();
                    // read data.getDescription()
                    dataDescription = data.getDescription();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.hologramMediaAction.setTextColor(getTextFooterActionColor);
            this.hologramMediaAction.setTypeface(getTextFooterActionFont);
            this.hologramMediaDescription.setTextColor(getDescriptionColor);
            this.hologramMediaDescription.setTypeface(getDescriptionFont);
            // The subtitle takes the description's color and font; no separate subtitle values are
            // read from the style.
            this.hologramMediaSubtitle.setTextColor(getDescriptionColor);
            this.hologramMediaSubtitle.setTypeface(getDescriptionFont);
            this.hologramMediaTitle.setTextColor(getTitleColor);
            this.hologramMediaTitle.setTypeface(getTitleFont);
            // The background color becomes a drawable through convertColorToDrawable before it is
            // set on the root.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(getBackgroundColor));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hologramMediaDescription, dataDescription);
            // Each setText goes through TextViewBindingAdapter, which skips the write when the
            // text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hologramMediaSubtitle, dataSubtitle);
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
