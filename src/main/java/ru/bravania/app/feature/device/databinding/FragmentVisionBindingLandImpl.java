/*
 * Binds a smaller layout variant to the same base binding class. Only the container, the two live
 * indicator views and a progress bar are bound, and most view fields are passed as null. It
 * observes just isLoading (slot 0, bit 0x1) and isPlaying (slot 1, bit 0x2), with 0x4 marking a
 * new vision view model and 0x10 a full invalidate. As in the other binding, a change sets bits
 * and requests a rebind, and executeBindings consumes the bits and updates only the affected
 * views. The gallery view model is stored but never read, so setting it causes no rebind.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

/**
 * Does not implement the click listener interface, because nothing in this layout variant has a
 * click binding.
 */
public class FragmentVisionBindingLandImpl extends FragmentVisionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Player views located by id in slots 4 to 6. Slots 0 to 3 hold views found by binding
        // tags.
        sViewsWithIds.put(R.id.playerInfo, 4);
        sViewsWithIds.put(R.id.playerView, 5);
        sViewsWithIds.put(R.id.playerControls, 6);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentVisionBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVisionBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only 2 local observable slots are used here. Every view absent from this layout is
        // passed as null, so base class fields such as cameras, device or status are null in this
        // variant.
        super(bindingComponent, root, 2
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null
            , null
            , null
            , null
            , null
            , null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , null
            , null
            , null
            , null
            , (ru.bravania.app.ui.PlayerControlView) bindings[6]
            , (android.view.View) bindings[4]
            , (androidx.media3.ui.PlayerView) bindings[5]
            , null
            , null
            , null
            , null
            , null
            );
        // Clears the tags mapBindings used on the four views that have expressions.
        this.container.setTag(null);
        this.liveIndicator.setTag(null);
        this.liveIndicatorText.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask here (0x17, 0x15, 0x16), so it alone forces both
                // values to be recomputed.
                mDirtyFlags = 0x10L;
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
        // Same id-to-setter mapping as the other variant, only checked in a different order.
        // Unknown ids still return false.
        if (8060959 == variableId) {
            setVisionViewModel((ru.bravania.app.feature.device.vision.main.VisionViewModel) variable);
        }
        else if (8060937 == variableId) {
            setGalleryViewModel((ru.bravania.app.feature.device.vision.gallery.VisionGalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisionViewModel(@Nullable ru.bravania.app.feature.device.vision.main.VisionViewModel VisionViewModel) {
        this.mVisionViewModel = VisionViewModel;
        synchronized(this) {
            // 0x4 appears in both 0x15 and 0x16, so a new vision view model re-reads isLoading and
            // isPlaying.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8060959);
        super.requestRebind();
    }
    @Override
    public void setGalleryViewModel(@Nullable ru.bravania.app.feature.device.vision.gallery.VisionGalleryViewModel GalleryViewModel) {
        // Sets no dirty bit and fires no property change, since no expression in this layout reads
        // the gallery view model.
        this.mGalleryViewModel = GalleryViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 0x1 and slot 1 sets bit 0x2. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVisionViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVisionViewModelIsPlaying((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisionViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> VisionViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisionViewModelIsPlaying(androidx.lifecycle.LiveData<java.lang.Boolean> VisionViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so changes during the pass schedule a fresh
        // one rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> visionViewModelIsLoading = null;
        boolean visionViewModelIsLoadingGetValue = false;
        int visionViewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> visionViewModelIsPlaying = null;
        boolean visionViewModelIsPlayingGetValue = false;
        int visionViewModelIsPlayingBooleanTrueViewVISIBLEViewGONE = 0;

        ru.bravania.app.feature.device.vision.main.VisionViewModel visionViewModel = mVisionViewModel;

        // 0x17 is the union of both read masks, so the whole block is skipped when no bit is set.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {



                    if (visionViewModel != null) {
                        // read VisionViewModel.isLoading
                        visionViewModelIsLoading = visionViewModel.isLoading();
                    }
                    updateLiveDataRegistration(0, visionViewModelIsLoading);


                    // read VisionViewModel.isLoading.getValue()
                    visionViewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(visionViewModelIsLoading != null ? visionViewModelIsLoading.getValue() : null);
                // The 0x40 and 0x20 bits only record the branch taken, in the local copy.
                if((dirtyFlags & 0x15L) != 0) {
                    if(visionViewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read VisionViewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
                    visionViewModelIsLoadingViewVISIBLEViewGONE = (visionViewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // isPlaying is read from slot 1 here, while the other variant uses slot 6 for the same
            // property.
            if ((dirtyFlags & 0x16L) != 0) {



                    if (visionViewModel != null) {
                        // read VisionViewModel.isPlaying
                        visionViewModelIsPlaying = visionViewModel.isPlaying();
                    }
                    updateLiveDataRegistration(1, visionViewModelIsPlaying);


                    // read VisionViewModel.isPlaying.getValue()
                    visionViewModelIsPlayingGetValue = ViewDataBinding.safeUnbox(visionViewModelIsPlaying != null ? visionViewModelIsPlaying.getValue() : null);
                // safeUnbox maps a null value to false, which leads to GONE.
                if((dirtyFlags & 0x16L) != 0) {
                    if(visionViewModelIsPlayingGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read VisionViewModel.isPlaying.getValue() ? View.VISIBLE : View.GONE
                    visionViewModelIsPlayingBooleanTrueViewVISIBLEViewGONE = (visionViewModelIsPlayingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {

            // Both indicator views share one visibility value, so they always show and hide
            // together.
            this.liveIndicator.setVisibility(visionViewModelIsPlayingBooleanTrueViewVISIBLEViewGONE);
            this.liveIndicatorText.setVisibility(visionViewModelIsPlayingBooleanTrueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The progress bar follows isLoading and is hidden when the value is null or false.
            this.mboundView1.setVisibility(visionViewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
