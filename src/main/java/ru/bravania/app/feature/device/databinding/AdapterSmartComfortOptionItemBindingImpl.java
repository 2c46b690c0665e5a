/*
 * Binds an ItemSmartComfortOptionDefault to a row made of a ConstraintLayout root, an indicator
 * image view and an icon image view. The item's enabled flag picks the enabled or disabled
 * background drawable. available sets the root's alpha, clickability and focusability. The whole
 * item goes to the indicator and icon-tint adapters, and the icon URL goes to the icon adapter.
 * setItem or invalidateAll set bits in mDirtyFlags under the lock and request a rebind.
 * executeBindings then snapshots those bits and refreshes every view when 0x1 or 0x2 is set.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public class AdapterSmartComfortOptionItemBindingImpl extends AdapterSmartComfortOptionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView2;

    public AdapterSmartComfortOptionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: bindings[0] is the root, [1] the indicator image and [2] the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterSmartComfortOptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. Because executeBindings tests the mask 0x3, this forces a
                // full refresh just as a new item would.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Accepts only the id that setItem also reports through notifyPropertyChanged and returns
        // false for every other id.
        if (8060942 == variableId) {
            setItem((ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionDefault) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionDefault Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any 0x2 already pending from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8060942);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setItem racing with this pass leaves
            // its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemEnabled = false;
        java.lang.String itemIconUrl = null;
        ru.bravania.app.feature.device.smartcomfort.main.model.ItemSmartComfortOptionDefault item = mItem;
        boolean itemAvailable = false;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableMboundView0ContextItemEnabledR = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves enabled and available false and iconUrl null. The row then
                // gets the disabled background and is neither clickable nor focusable.
                if (item != null) {
                    // read item.enabled
                    itemEnabled = item.getEnabled();
                    // read item.iconUrl
                    itemIconUrl = item.getIconUrl();
                    // read item.available
                    itemAvailable = item.getAvailable();
                }
            // Records in the local copy which side of the enabled choice was taken, 0x8 for
            // enabled and 0x4 for disabled, as the flag mapping lists. mDirtyFlags itself stays
            // cleared.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), itemEnabled ? R.drawable.smart_comfort_option_enabled : R.drawable.smart_comfort_option_disabled)
                androidxAppCompatResourcesGetDrawableMboundView0ContextItemEnabledR = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), itemEnabled ? R.drawable.smart_comfort_option_enabled : R.drawable.smart_comfort_option_disabled);
        }
        // Uses the drawable chosen from the root's context. enabled true gives
        // smart_comfort_option_enabled, while false, including a null item, gives
        // smart_comfort_option_disabled.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidxAppCompatResourcesGetDrawableMboundView0ContextItemEnabledR);
            // available drives three settings together. An unavailable row is passed to the alpha
            // adapter with false and also stops taking clicks and focus.
            ru.bravania.app.feature.device.smartcomfort.SmartComfortBindingKt.setSmartComfortOptionAlpha(this.mboundView0, itemAvailable);
            this.mboundView0.setClickable(itemAvailable);
            this.mboundView0.setFocusable(itemAvailable);
            // The indicator and tint adapters receive item itself rather than single fields, so a
            // null item reaches them as null.
            ru.bravania.app.feature.device.smartcomfort.SmartComfortBindingKt.setSmartComfortIndicator(this.mboundView1, item);
            ru.bravania.app.feature.device.smartcomfort.SmartComfortBindingKt.setSmartComfortIcon(this.mboundView2, itemIconUrl);
            ru.bravania.app.feature.device.smartcomfort.SmartComfortBindingKt.setSmartComfortIconTint(this.mboundView2, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.enabled ? 0x8L : 0x4L
        flag 3 (0x8L): item.enabled ? 0x8L : 0x4L
    flag mapping end*/
}
