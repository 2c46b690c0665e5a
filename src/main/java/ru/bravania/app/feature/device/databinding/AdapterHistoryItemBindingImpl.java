/*
 * Binds one ItemHistory onto the history row. The public constructor maps seven slots: index 0 is
 * the historyBg root, 1 to 5 are the tagged views, and 6 is the actions view found by id; it then
 * requests a first full pass. executeBindings reads time, deeplink and visionUrl from the item. It
 * hides infoImage when the deeplink is an ItemHistoryDeeplinkEmpty and hides video when visionUrl
 * is an ItemVisionUrlEmpty. It also sets the time text and passes the whole item to
 * HistoryBindingKt helpers for filterBg and the description. Bit 0x1 (item set) and bit 0x2 (full
 * refresh) both trigger this pass.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.device.R;

public class AdapterHistoryItemBindingImpl extends AdapterHistoryItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // actions is found by id only and lands in slot 6, the last of the 7 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.actions, 6);
    }

    public AdapterHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // Tags are cleared on every view the constructor received from tagged slots; actions is
        // left alone because it was located by id.
        this.filterBg.setTag(null);
        this.historyBg.setTag(null);
        this.historyDescription.setTag(null);
        this.historyTime.setTag(null);
        this.infoImage.setTag(null);
        this.video.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Raising only the refresh bit is enough, since every branch of executeBindings
                // tests the mask 0x3.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false so the caller knows this binding holds no such variable.
        if (8060942 == variableId) {
            setItem((ru.bravania.app.feature.device.history.ItemHistory) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ru.bravania.app.feature.device.history.ItemHistory Item) {
        // Stored before the flag is raised, so the scheduled pass sees the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8060942);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear under the lock: a setItem that lands after this point raises
            // bit 0x1 again and triggers a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when item is null: null time, deeplink and visionUrl, and visibility 0.
        java.lang.String itemTime = null;
        ru.bravania.app.feature.device.history.ItemHistoryDeeplink itemDeeplink = null;
        ru.bravania.app.feature.device.history.ItemVisionUrl itemVisionUrl = null;
        int itemDeeplinkVisibility = 0;
        ru.bravania.app.feature.device.history.ItemHistory item = mItem;
        boolean itemDeeplinkInfoInstanceOfItemHistoryDeeplinkEmpty = false;
        int itemVisionUrlVisibility = 0;
        boolean itemVisionVideoIsItemVisionUrlEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item these reads are skipped; the instanceof tests below then see null
            // and yield false, so both images end up visible.
            if (item != null) {
                // read item.time
                itemTime = item.getTime();
                // read item.deeplink
                itemDeeplink = item.getDeeplink();
                // read item.visionUrl
                itemVisionUrl = item.getVisionUrl();
            }


            // read item.deeplink instanceof ItemHistoryDeeplinkEmpty
            itemDeeplinkInfoInstanceOfItemHistoryDeeplinkEmpty = (itemDeeplink) instanceof ru.bravania.app.feature.device.history.ItemHistoryDeeplinkEmpty;
            // read item.visionUrl is ItemVisionUrlEmpty
            itemVisionVideoIsItemVisionUrlEmpty = (itemVisionUrl) instanceof ru.bravania.app.feature.device.history.ItemVisionUrlEmpty;
            if((dirtyFlags & 0x3L) != 0) {
                // Example: an ItemHistoryDeeplinkEmpty deeplink sets 0x8 in the local copy of the
                // flags; any other deeplink, including null, sets 0x4.
                if(itemDeeplinkInfoInstanceOfItemHistoryDeeplinkEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // An ItemVisionUrlEmpty sets 0x20 in the local copy; any other value, including
                // null, sets 0x10.
                if(itemVisionVideoIsItemVisionUrlEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read item.deeplink instanceof ItemHistoryDeeplinkEmpty ? View.GONE : View.VISIBLE
            itemDeeplinkVisibility = ((itemDeeplinkInfoInstanceOfItemHistoryDeeplinkEmpty) ? (8) : (0));
            // read item.visionUrl is ItemVisionUrlEmpty ? View.GONE : View.VISIBLE
            itemVisionUrlVisibility = ((itemVisionVideoIsItemVisionUrlEmpty) ? (8) : (0));
        }
        // All five views are refreshed together whenever bit 0x1 or 0x2 was set; there is no
        // per-field update.
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the whole item, which is null when none was set.
            ru.bravania.app.feature.device.history.HistoryBindingKt.setHistoryItemType(this.filterBg, item);
            ru.bravania.app.feature.device.history.HistoryBindingKt.setEventDescription(this.historyDescription, item);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, avoiding
            // a needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.historyTime, itemTime);
            // Visibility is written on every pass, so values left by a previously bound item are
            // overwritten.
            this.infoImage.setVisibility(itemDeeplinkVisibility);
            this.video.setVisibility(itemVisionUrlVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
}
