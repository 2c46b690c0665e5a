/*
 * Binds the sw600dp variant of the vision screen layout to a gallery view model and a vision view
 * model. It places the inflated views into the fields of FragmentVisionBinding, observes nine
 * LiveData values through numbered registration slots, and turns their values into visibility,
 * list contents, a name, a status view and a click handler. Each setter or LiveData change ORs a
 * bit into mDirtyFlags and requests a rebind; executeBindings later takes and clears those bits
 * and recomputes only the views whose masks overlap them. Bits 0x1 to 0x100 stand for LiveData
 * slots 0 to 8, 0x200 for the gallery model, 0x400 for the vision model and 0x800 for a full
 * invalidation, which every mask includes.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.control.item.ItemTelemetry;
import ru.bravania.app.feature.device.generated.callback.OnClickListener;
import ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt;
import ru.bravania.app.feature.device.vision.gallery.VisionGalleryViewModel;
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGallery;
import ru.bravania.app.feature.device.vision.gallery.model.ItemsVisionGallery;
import ru.bravania.app.feature.device.vision.main.VisionBindingKt;
import ru.bravania.app.feature.device.vision.main.VisionViewModel;
import ru.bravania.app.feature.device.vision.main.model.ItemVisionName;
import ru.bravania.app.feature.device.vision.model.ItemCamera;
import ru.bravania.app.feature.device.vision.model.ItemVisionMode;
import ru.bravania.app.feature.device.vision.model.ItemVisionStatus;
import ru.bravania.app.ui.PlayerControlView;

/**
 * Implements OnClickListener.Listener so the listener created for mCallback98 can route clicks
 * back into _internalCallbackOnClick with its source id.
 */
public class FragmentVisionBindingSw600dpImpl extends FragmentVisionBinding implements ru.bravania.app.feature.device.generated.callback.OnClickListener.Listener {
    
    /**
     * There are no included layouts, so mapBindings has no nested bindings to create for this
     * screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached only by id get fixed slots 13 to 24 in the array of 25 that mapBindings fills;
     * slots 0 to 12 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.playerInfo, 13);
        sViewsWithIds.put(R.id.noDataIcon, 14);
        sViewsWithIds.put(R.id.noDataText, 15);
        sViewsWithIds.put(R.id.coordinator, 16);
        sViewsWithIds.put(R.id.scrollingContainer, 17);
        sViewsWithIds.put(R.id.scrollingContent, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.playerContainer, 20);
        sViewsWithIds.put(R.id.playerView, 21);
        sViewsWithIds.put(R.id.playerControls, 22);
        sViewsWithIds.put(R.id.galleryToolbar, 23);
        sViewsWithIds.put(R.id.itemsContainer, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;

    /**
     * Progress bar whose visibility follows the vision model's isLoading value.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView9;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback98;
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x800, which
     * still matches every mask in executeBindings.
     */
    private long mDirtyFlags = -1;

    public FragmentVisionBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        // 25 is the total number of view slots; sIncludes and sViewsWithIds tell mapBindings where
        // to put each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentVisionBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed to the base class is the number of LiveData registration slots, matching
        // cases 0 to 8 in onFieldChange; each cast takes a view from its slot, so these slot
        // numbers and those in sViewsWithIds must agree.
        super(bindingComponent, root, 9, (RecyclerView) bindings[7], (ConstraintLayout) bindings[0], (CoordinatorLayout) bindings[16], (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[5], (Toolbar) bindings[23], (RecyclerView) bindings[6], (ConstraintLayout) bindings[24], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[11], (LinearLayout) bindings[1], (AppCompatImageView) bindings[14], (AppCompatTextView) bindings[15], (CardView) bindings[20], (PlayerControlView) bindings[22], (View) bindings[13], (PlayerView) bindings[21], (RecyclerView) bindings[12], (AppBarLayout) bindings[17], (ConstraintLayout) bindings[18], (AppCompatImageButton) bindings[2], (Toolbar) bindings[19]);
        // Clears the binding tags that mapBindings used to find these views, before setRootTag
        // marks the root with this binding.
        this.cameras.setTag(null);
        this.container.setTag(null);
        this.device.setTag(null);
        this.dropArrow.setTag(null);
        this.indicators.setTag(null);
        this.liveIndicator.setTag(null);
        this.liveIndicatorText.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.noData.setTag(null);
        this.recyclerView.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback98 = new OnClickListener(this, 1);
        // Schedules the first full pass, so the views show view-model state, or their defaults
        // when no model is set, once the rebind runs.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x800 alone is enough, because every mask tested in
        // executeBindings contains it.
        synchronized(this) {
                mDirtyFlags = 0x800;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left since the last executeBindings means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not know; each id matches the one its setter
        // passes to notifyPropertyChanged.
        boolean variableSet = true;
        // galleryViewModel
        if (8060937 == variableId) {
            setGalleryViewModel((VisionGalleryViewModel) variable);
        }
        // visionViewModel
        else if (8060959 == variableId) {
            setVisionViewModel((VisionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setGalleryViewModel(@Nullable VisionGalleryViewModel GalleryViewModel) {
        // The field is written before the lock; bit 0x200 makes the gallery block of
        // executeBindings read items from the new model and move registration slot 1 to its
        // LiveData.
        this.mGalleryViewModel = GalleryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200;
        }
        notifyPropertyChanged(8060937);
        super.requestRebind();
    }
    @Override
    public void setVisionViewModel(@Nullable VisionViewModel VisionViewModel) {
        // Bit 0x400 is in every vision-model mask, so all eight vision LiveData slots are read and
        // registered again, while the gallery block is not run.
        this.mVisionViewModel = VisionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400;
        }
        notifyPropertyChanged(8060959);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // so each case must stay aligned with those calls; returning true tells the base class the
        // change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVisionViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeGalleryViewModelItems((LiveData<ItemsVisionGallery>) object, fieldId);
            case 2 :
                return onChangeVisionViewModelCameraItems((LiveData<List<ItemCamera>>) object, fieldId);
            case 3 :
                return onChangeVisionViewModelCameraItemsVisible((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeVisionViewModelVisionStatus((LiveData<ItemVisionStatus>) object, fieldId);
            case 5 :
                return onChangeVisionViewModelIndicators((LiveData<List<ItemTelemetry>>) object, fieldId);
            case 6 :
                return onChangeVisionViewModelIsPlaying((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeVisionViewModelName((LiveData<ItemVisionName>) object, fieldId);
            case 8 :
                return onChangeVisionViewModelVisionMode((LiveData<ItemVisionMode>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that all properties changed
    private boolean onChangeVisionViewModelIsLoading(LiveData<Boolean> VisionViewModelIsLoading, int fieldId) {
        // Only fieldId 0, a change of the whole value, dirties bit 0x1 for the loading block; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGalleryViewModelItems(LiveData<ItemsVisionGallery> GalleryViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisionViewModelCameraItems(LiveData<List<ItemCamera>> VisionViewModelCameraItems, int fieldId) {
        // Bit 0x4 refreshes only the contents of the cameras list, not its visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisionViewModelCameraItemsVisible(LiveData<Boolean> VisionViewModelCameraItemsVisible, int fieldId) {
        // Bit 0x8 refreshes only the visibility of the cameras list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisionViewModelVisionStatus(LiveData<ItemVisionStatus> VisionViewModelVisionStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisionViewModelIndicators(LiveData<List<ItemTelemetry>> VisionViewModelIndicators, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisionViewModelIsPlaying(LiveData<Boolean> VisionViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisionViewModelName(LiveData<ItemVisionName> VisionViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisionViewModelVisionMode(LiveData<ItemVisionMode> VisionViewModelVisionMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Snapshots and clears under the lock, so a change arriving during this pass sets fresh
        // bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one model instance for the whole pass even if a setter runs at the
        // same time.
        final VisionGalleryViewModel galleryViewModel = mGalleryViewModel;
        final VisionViewModel visionViewModel = mVisionViewModel;
        ItemsVisionGallery galleryItemsValue = null;
        // These defaults are only applied when the block with the same mask has run and replaced
        // them, so a skipped block never changes its views.
        int noDataVisible = 0;
        ItemVisionStatus visionStatusValue = null;
        List<ItemTelemetry> indicatorsValue = null;
        int dropArrowVisible = 0;
        List<ItemCamera> cameraItemsValue = null;
        int liveIndicatorVisible = 0;
        int cameraItemsVisibleVisible = 0;
        ItemVisionName nameValue = null;
        int loadingVisible = 0;
        boolean standaloneMode = false;

        // Runs when the gallery model is replaced (0x200), its items LiveData fires (0x2) or on a
        // full invalidation (0x800); a new vision model alone does not reach it.
        if ((dirtyFlags & 0xa02L) != 0) {
            LiveData<ItemsVisionGallery> galleryItems = null;
            if (galleryViewModel != null) {
                // read galleryViewModel.items
                galleryItems = galleryViewModel.getItems();
            }
            // Moves slot 1 to the current items LiveData, so later changes of that source arrive
            // as case 1 in onFieldChange.
            updateLiveDataRegistration(1, galleryItems);

            if (galleryItems != null) {
                // read galleryViewModel.items.getValue()
                galleryItemsValue = galleryItems.getValue();
            }
            List<ItemVisionGallery> itemsContent = null;
            if (galleryItemsValue != null) {
                // read galleryViewModel.items.getValue().getItems()
                itemsContent = galleryItemsValue.getItems();
            }
            // itemsEmpty stays false when the model, its value or the list is null, so the no-data
            // view shows only for a present but empty list: an empty list gives 0 (VISIBLE), three
            // items or a null value give 8 (GONE).
            boolean itemsEmpty = false;
            if (itemsContent != null) {
                itemsEmpty = itemsContent.isEmpty();
            }
            if ((dirtyFlags & 0xa02L) != 0) {
                if (itemsEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // items empty ? 0 : 8
            noDataVisible = ((itemsEmpty) ? (0) : (8));
        }
        // 0xdfd is the union of all vision-model masks below, so this block is skipped when only
        // gallery bits are set.
        if ((dirtyFlags & 0xdfdL) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                LiveData<Boolean> isLoading = null;
                if (visionViewModel != null) {
                    // read viewModel.isLoading
                    isLoading = visionViewModel.isLoading();
                }
                updateLiveDataRegistration(0, isLoading);

                // safeUnbox turns a missing model, LiveData or value into false, so the progress
                // bar stays GONE (8) until isLoading holds true.
                boolean isLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
                if ((dirtyFlags & 0xc01L) != 0) {
                    if (isLoadingBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // isLoading ? 0 : 8
                loadingVisible = ((isLoadingBoolean) ? (0) : (8));
            }
            // cameraItemsValue stays null when there is no model or value, and that null is still
            // passed to the adapter call below.
            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData<List<ItemCamera>> cameraItems = null;
                if (visionViewModel != null) {
                    // read viewModel.cameraItems
                    cameraItems = visionViewModel.getCameraItems();
                }
                updateLiveDataRegistration(2, cameraItems);

                if (cameraItems != null) {
                    // read viewModel.cameraItems.getValue()
                    cameraItemsValue = cameraItems.getValue();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                LiveData<Boolean> cameraItemsVisible = null;
                if (visionViewModel != null) {
                    // read viewModel.cameraItemsVisible
                    cameraItemsVisible = visionViewModel.getCameraItemsVisible();
                }
                updateLiveDataRegistration(3, cameraItemsVisible);

                // With no model or value this is false, so the cameras list is GONE until
                // cameraItemsVisible holds true.
                boolean cameraItemsVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(cameraItemsVisible != null ? cameraItemsVisible.getValue() : null);
                if ((dirtyFlags & 0xc08L) != 0) {
                    if (cameraItemsVisibleBoolean) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // cameraItemsVisible ? 0 : 8
                cameraItemsVisibleVisible = ((cameraItemsVisibleBoolean) ? (0) : (8));
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData<ItemVisionStatus> visionStatus = null;
                if (visionViewModel != null) {
                    // read viewModel.visionStatus
                    visionStatus = visionViewModel.getVisionStatus();
                }
                updateLiveDataRegistration(4, visionStatus);

                if (visionStatus != null) {
                    // read viewModel.visionStatus.getValue()
                    visionStatusValue = visionStatus.getValue();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData<List<ItemTelemetry>> indicators = null;
                if (visionViewModel != null) {
                    // read viewModel.indicators
                    indicators = visionViewModel.getIndicators();
                }
                updateLiveDataRegistration(5, indicators);

                if (indicators != null) {
                    // read viewModel.indicators.getValue()
                    indicatorsValue = indicators.getValue();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                LiveData<Boolean> isPlaying = null;
                if (visionViewModel != null) {
                    // read viewModel.isPlaying
                    isPlaying = visionViewModel.isPlaying();
                }
                updateLiveDataRegistration(6, isPlaying);

                // One isPlaying value drives both liveIndicator and liveIndicatorText: true gives
                // 0 for both, while false or a missing value gives 8.
                boolean isPlayingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying != null ? isPlaying.getValue() : null);
                if ((dirtyFlags & 0xc40L) != 0) {
                    if (isPlayingBoolean) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // isPlaying ? 0 : 8
                liveIndicatorVisible = ((isPlayingBoolean) ? (0) : (8));
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData<ItemVisionName> name = null;
                if (visionViewModel != null) {
                    // read viewModel.name
                    name = visionViewModel.getName();
                }
                updateLiveDataRegistration(7, name);

                if (name != null) {
                    // read viewModel.name.getValue()
                    nameValue = name.getValue();
                }
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                LiveData<ItemVisionMode> visionMode = null;
                if (visionViewModel != null) {
                    // read viewModel.visionMode
                    visionMode = visionViewModel.getVisionMode();
                }
                updateLiveDataRegistration(8, visionMode);

                // read viewModel.visionMode.getValue() == ItemVisionMode.STANDALONE
                standaloneMode = (visionMode != null ? visionMode.getValue() : null) == ItemVisionMode.STANDALONE;
                if ((dirtyFlags & 0xd00L) != 0) {
                    if (standaloneMode) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // standalone ? 0 : 8
                dropArrowVisible = ((standaloneMode) ? (0) : (8));
            }
        }
        // Each view is updated only when its own mask matched, with the value computed under the
        // same mask above.
        if ((dirtyFlags & 0xc04L) != 0) {
            BindableAdapterKt.setRecyclerViewProperties(this.cameras, cameraItemsValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.cameras.setVisibility(cameraItemsVisibleVisible);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // The device view receives the raw name value, which may be null.
            VisionBindingKt.setVisionName(this.device, nameValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            this.dropArrow.setVisibility(dropArrowVisible);
            // The container at slot 3 is made focusable and clickable only when standalone;
            // setOnClick attaches mCallback98 in both cases and sets clickability from the same
            // flag.
            this.mboundView3.setFocusable(standaloneMode);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView3, mCallback98, standaloneMode);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            BindableAdapterKt.setRecyclerViewProperties(this.indicators, indicatorsValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.liveIndicator.setVisibility(liveIndicatorVisible);
            this.liveIndicatorText.setVisibility(liveIndicatorVisible);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.mboundView9.setVisibility(loadingVisible);
        }
        // noData and the gallery list share the 0xa02 mask; the whole ItemsVisionGallery value,
        // not its inner list, is handed to the adapter.
        if ((dirtyFlags & 0xa02L) != 0) {
            this.noData.setVisibility(noDataVisible);
            BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, galleryItemsValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // The status view receives the raw ItemVisionStatus value, which may be null.
            VisionBindingKt.setVisionStatus(this.status, visionStatusValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        VisionViewModel visionViewModel = mVisionViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads mVisionViewModel once into a local so the null check and the call use the same
        // instance; with no model set the click does nothing, and sourceId is not checked since
        // mCallback98 is the only callback created here.
        viewModelJavaLangObjectNull = (visionViewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            visionViewModel.onDeviceSelectClick();
        }
    }
}
