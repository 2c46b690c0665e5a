/*
 * Binds the default gallery layout: it maps view ids to slots in a bindings array, casts those
 * views into the base class's fields, and keeps a word of dirty bits that records which inputs
 * changed. Setting either view model, or a change reported by the observed items LiveData, sets a
 * bit and asks for a rebind. executeBindings then takes and clears the bits under the lock and, if
 * the gallery model, the items or everything changed, re-registers the items LiveData and passes
 * its value to the strip. Bit 0x1 is the view model, 0x2 the items value, 0x4 the gallery model
 * and 0x8 a full refresh.
 */
package ru.bravania.app.feature.device.databinding;

import ru.bravania.app.feature.device.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of the default fragment_vision_fullscreen_gallery layout. The fragment sets up the pager and the toolbar
 * itself; the strip of small media shows the gallery's items (galleryViewModel.items).
 */
public class FragmentVisionFullscreenGalleryBindingImpl extends FragmentVisionFullscreenGalleryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 hold the id-carrying views and slot 0 is the root, which is why mapBindings
        // below asks for 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.selectedItemIcon, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentVisionFullscreenGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVisionFullscreenGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The local field count of 1 reserves observable slot 0, which updateLiveDataRegistration
        // fills with the items LiveData and onFieldChange checks for.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root so that
        // later lookups from the view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that the first binding pass covers every view once all the fields are
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside the 0xe mask that executeBindings tests, so a full refresh
                // rebinds the strip: 0x8 & 0xe = 0x8, which is nonzero.
                mDirtyFlags = 0x8L;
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
        // An id that matches neither branch returns false, which tells the caller that this layout
        // declares no such variable.
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.vision.fullscreen.FullScreenGalleryViewModel) variable);
        }
        else if (8060937 == variableId) {
            setGalleryViewModel((ru.bravania.app.feature.device.vision.gallery.VisionGalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.bravania.app.feature.device.vision.fullscreen.FullScreenGalleryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 lies outside the 0xe mask (0x1 & 0xe = 0), so a pass whose only change is the
            // view model updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    public void setGalleryViewModel(@Nullable ru.bravania.app.feature.device.vision.gallery.VisionGalleryViewModel GalleryViewModel) {
        this.mGalleryViewModel = GalleryViewModel;
        synchronized(this) {
            // 0x4 lies inside the 0xe mask, so a new gallery model makes the next pass swap the
            // observed items LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8060937);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the items LiveData, and field id 0 means the whole value changed. Returning
        // true makes the base class schedule a rebind with bit 0x2 set.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a change that arrives during
            // the pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.device.vision.fullscreen.FullScreenGalleryViewModel viewModel = mViewModel;
        ru.bravania.app.feature.device.vision.gallery.VisionGalleryViewModel galleryViewModel = mGalleryViewModel;
        // 0xe is 0x2 | 0x4 | 0x8: the items value, the gallery model or a full refresh.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.LiveData<ru.bravania.app.feature.device.vision.gallery.model.ItemsVisionGallery> galleryViewModelItems =
                galleryViewModel != null ? galleryViewModel.getItems() : null;
            // The slot is re-registered against whatever LiveData the current model returns, or
            // null when there is no model, so later item updates from that LiveData reach
            // onFieldChange.
            updateLiveDataRegistration(0, galleryViewModelItems);
            // If the LiveData or its value is null, the strip is left as it is and keeps its
            // previous contents.
            if (galleryViewModelItems != null && galleryViewModelItems.getValue() != null) {
                ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, galleryViewModelItems.getValue());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
