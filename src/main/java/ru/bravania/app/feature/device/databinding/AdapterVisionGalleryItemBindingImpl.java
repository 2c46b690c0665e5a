/*
 * Concrete binding for adapter_vision_gallery_item: it maps the root FrameLayout, the card, the
 * image and the video mark, and keeps the gallery item set through setItem or setVariable. During
 * a rebind it shows or hides the video mark by the item's runtime type. Changes set bits in
 * mDirtyFlags under the instance lock and request a rebind, and executeBindings takes and clears
 * those bits before it writes the view.
 */
package ru.bravania.app.feature.device.databinding;

import ru.bravania.app.feature.device.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The video mark is visible only for video items.
 */
public class AdapterVisionGalleryItemBindingImpl extends AdapterVisionGalleryItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // image and card are looked up by id into slots 1 and 3; slot 2 holds the video mark, the
        // only child that a binding expression writes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.card, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AdapterVisionGalleryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four slots: 0 is the root FrameLayout, 1 the image, 2 the video mark and 3 the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterVisionGalleryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.video.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass hides the video mark even before any item
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only this id is handled; any other id is ignored and false is returned.
        if (8060942 == variableId) {
            setItem((ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryImpl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryImpl Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Same id that setVariable routes here, so listeners on the item property learn of the
        // change.
        notifyPropertyChanged(8060942);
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
            // Reading and clearing in one locked block lets a setItem made during the pass set its
            // bit again rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryImpl item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: an ItemVisionGalleryVideo gives VISIBLE, while any other subtype, or a null
            // item, gives GONE, because instanceof is false for null.
            this.video.setVisibility(item instanceof ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryVideo ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
