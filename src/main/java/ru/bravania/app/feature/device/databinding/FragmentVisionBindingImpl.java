/*
 * Keeps a device screen's views in step with two view models, one for the live vision view and one
 * for a gallery. It maps their LiveData values onto visibility, list contents, text and one click
 * handler. A setter or a LiveData change ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock, and re-reads and re-registers
 * only the LiveData whose bits are set. After all reads are done it pushes the results to the
 * views. Bits 0x1 to 0x100 stand for the nine observed LiveData slots, 0x200 and 0x400 for the two
 * view model variables, and 0x800 for a full invalidate.
 */
package ru.bravania.app.feature.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import ru.bravania.app.feature.device.R;
import ru.bravania.app.feature.device.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the click callback built in the constructor with
 * source id 1 calls back into _internalCallbackOnClick on this object.
 */
public class FragmentVisionBindingImpl extends FragmentVisionBinding implements OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression are found by id and land in slots 13 to 24.
     * Views with expressions are found by their layout tags and take slots 0 to 12.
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
    private final ConstraintLayout mboundView3;
    @NonNull
    private final ConstraintLayout mboundView8;
    /**
     * Progress bar whose visibility follows VisionViewModel.isLoading.
     */
    @NonNull
    private final ProgressBar mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    /**
     * mapBindings walks the view tree under root and fills an array of 25 slots, which is the
     * highest slot used (24) plus one. Each view is put at the index given by its tag or by
     * sViewsWithIds.
     */
    public FragmentVisionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentVisionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local field slots, 0 to 8, that onFieldChange
        // dispatches on. The casts must follow the base class constructor's parameter order
        // exactly, or a view lands in the wrong field or a ClassCastException is thrown.
        super(bindingComponent, root, 9
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (ru.bravania.app.ui.PlayerControlView) bindings[22]
            , (android.view.View) bindings[13]
            , (androidx.media3.ui.PlayerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            );
        // Clears the binding tags that mapBindings used to locate each view, so the views are left
        // with no tag set by this binding.
        this.cameras.setTag(null);
        this.container.setTag(null);
        this.device.setTag(null);
        this.dropArrow.setTag(null);
        this.indicators.setTag(null);
        this.liveIndicator.setTag(null);
        this.liveIndicatorText.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.noData.setTag(null);
        this.recyclerView.setTag(null);
        this.status.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Schedules the first full bind, since none of the views has been filled yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because every guard mask in executeBindings contains
                // 0x800. For example, 0xc01 is 0x800 | 0x400 | 0x1, so this one bit makes every
                // block run.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true whenever any bit is still set, meaning a change has been recorded but
        // executeBindings has not yet consumed it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known id routes to its typed setter. An unknown id returns false so the caller can
        // tell that this layout declares no such variable. A value of the wrong type fails at the
        // cast.
        boolean variableSet = true;
        if (8060937 == variableId) {
            setGalleryViewModel((ru.bravania.app.feature.device.vision.gallery.VisionGalleryViewModel) variable);
        }
        else if (8060959 == variableId) {
            setVisionViewModel((ru.bravania.app.feature.device.vision.main.VisionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGalleryViewModel(@Nullable ru.bravania.app.feature.device.vision.gallery.VisionGalleryViewModel GalleryViewModel) {
        // 0x200 appears only in the gallery mask 0xa02. So a new gallery view model re-reads only
        // gallery items and leaves every vision view untouched.
        this.mGalleryViewModel = GalleryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(8060937);
        super.requestRebind();
    }
    @Override
    public void setVisionViewModel(@Nullable ru.bravania.app.feature.device.vision.main.VisionViewModel VisionViewModel) {
        // 0x400 is part of every vision mask, from 0xc01 to 0xd00 and the union 0xdfd. So swapping
        // the vision view model re-reads all eight of its LiveData.
        this.mVisionViewModel = VisionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(8060959);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // slot n sets bit 1 << n. For example, slot 4 (visionStatus) sets 0x10. Returning true
        // tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVisionViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeGalleryViewModelItems((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.vision.gallery.model.ItemsVisionGallery>) object, fieldId);
            case 2 :
                return onChangeVisionViewModelCameraItems((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.vision.model.ItemCamera>>) object, fieldId);
            case 3 :
                return onChangeVisionViewModelCameraItemsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVisionViewModelVisionStatus((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.vision.model.ItemVisionStatus>) object, fieldId);
            case 5 :
                return onChangeVisionViewModelIndicators((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.control.item.ItemTelemetry>>) object, fieldId);
            case 6 :
                return onChangeVisionViewModelIsPlaying((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVisionViewModelName((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.vision.main.model.ItemVisionName>) object, fieldId);
            case 8 :
                return onChangeVisionViewModelVisionMode((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.vision.model.ItemVisionMode>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisionViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> VisionViewModelIsLoading, int fieldId) {
        // A LiveData change arrives with fieldId 0, so any other id is ignored and reported as
        // needing no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGalleryViewModelItems(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.vision.gallery.model.ItemsVisionGallery> GalleryViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisionViewModelCameraItems(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.vision.model.ItemCamera>> VisionViewModelCameraItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisionViewModelCameraItemsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> VisionViewModelCameraItemsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisionViewModelVisionStatus(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.vision.model.ItemVisionStatus> VisionViewModelVisionStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisionViewModelIndicators(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.control.item.ItemTelemetry>> VisionViewModelIndicators, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisionViewModelIsPlaying(androidx.lifecycle.LiveData<java.lang.Boolean> VisionViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisionViewModelName(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.vision.main.model.ItemVisionName> VisionViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisionViewModelVisionMode(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.vision.model.ItemVisionMode> VisionViewModelVisionMode, int fieldId) {
        // Slot 8 maps to 0x100, the highest per-LiveData bit, which only the visionMode mask 0xd00
        // checks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock. A change that arrives during this pass then
        // sets a fresh bit and causes another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, false, 0) are what the views receive when a view model or its
        // value is null. A 0 for a visibility value is View.VISIBLE, but each such value is
        // recomputed before use whenever its block runs.
        androidx.lifecycle.LiveData<java.lang.Boolean> visionViewModelIsLoading = null;
        boolean visionViewModelIsLoadingGetValue = false;
        int visionViewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.vision.model.ItemCamera>> visionViewModelCameraItems = null;
        java.util.List<ru.bravania.app.feature.device.vision.model.ItemCamera> visionViewModelsCameraItemsOpt = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> visionViewModelCameraItemsVisible = null;
        java.lang.Boolean visionViewModelCameraItemsVisibleGetValue = null;
        boolean visionViewModelCameraItemsVisibleBooleanTrue = false;
        int visionViewModelCameraItemsVisibleBooleanTrueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.vision.model.ItemVisionStatus> visionViewModelVisionStatus = null;
        ru.bravania.app.feature.device.vision.model.ItemVisionStatus visionViewModelVisionStatusGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.control.item.ItemTelemetry>> visionViewModelIndicators = null;
        java.util.List<ru.bravania.app.feature.device.control.item.ItemTelemetry> visionViewModelIndicatorsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> visionViewModelIsPlaying = null;
        boolean visionViewModelIsPlayingGetValue = false;
        int visionViewModelIsPlayingBooleanTrueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.vision.main.model.ItemVisionName> visionViewModelName = null;
        ru.bravania.app.feature.device.vision.main.model.ItemVisionName visionViewModelNameGetValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.vision.model.ItemVisionMode> visionViewModelVisionMode = null;
        ru.bravania.app.feature.device.vision.model.ItemVisionMode visionViewModelVisionModeGetValue = null;
        boolean inVisionViewModelMVisionModeGetValueItemVisionModeSTANDALONE = false;
        int inVisionViewModelMVisionModeGetValueItemVisionModeSTANDALONEViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.vision.gallery.model.ItemsVisionGallery> galleryViewModelItems = null;
        ru.bravania.app.feature.device.vision.gallery.model.ItemsVisionGallery galleryViewModelItemsOpt = null;
        java.util.List<ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGallery> galleryViewModelItemsOptItems = null;
        boolean galleryViewModelItemsOptItemsIsEmpty = false;
        int galleryViewModelItemsOptItemsIsEmptyViewVISIBLEViewGONE = 0;

        // Reads both view model fields once, so a setter running on another thread cannot swap a
        // view model halfway through this pass.
        ru.bravania.app.feature.device.vision.gallery.VisionGalleryViewModel galleryViewModel = mGalleryViewModel;
        ru.bravania.app.feature.device.vision.main.VisionViewModel visionViewModel = mVisionViewModel;

        // Runs when the gallery items changed (0x2), the gallery view model was replaced (0x200),
        // or everything was invalidated (0x800).
        if ((dirtyFlags & 0xa02L) != 0) {



                if (galleryViewModel != null) {
                    // read GalleryViewModel.items
                    galleryViewModelItems = galleryViewModel.getItems();
                }
                // Moves the slot 1 observer onto the current items LiveData, or drops it when that
                // is null. It has to come before the read so later changes reach onFieldChange.
                updateLiveDataRegistration(1, galleryViewModelItems);


                if (galleryViewModelItems != null) {
                    // read GalleryViewModel.items.getValue()
                    galleryViewModelItemsOpt = galleryViewModelItems.getValue();
                }


                // Any null along the chain leaves isEmpty false. For example, if the LiveData
                // holds null, noData becomes GONE rather than VISIBLE.
                if (galleryViewModelItemsOpt != null) {
                    // read GalleryViewModel.items.getValue().getItems()
                    galleryViewModelItemsOptItems = galleryViewModelItemsOpt.getItems();
                }


                if (galleryViewModelItemsOptItems != null) {
                    // read GalleryViewModel.items.getValue().getItems().isEmpty()
                    galleryViewModelItemsOptItemsIsEmpty = galleryViewModelItemsOptItems.isEmpty();
                }
            // Records which branch of the condition was taken, only in the local copy. mDirtyFlags
            // is not changed here.
            if((dirtyFlags & 0xa02L) != 0) {
                if(galleryViewModelItemsOptItemsIsEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read GalleryViewModel.items.getValue().getItems().isEmpty() ? View.VISIBLE : View.GONE
                galleryViewModelItemsOptItemsIsEmptyViewVISIBLEViewGONE = ((galleryViewModelItemsOptItemsIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xdfd is the union of all vision masks, so the whole vision block is skipped when only
        // gallery bits are set. For example, 0x2 & 0xdfd is 0.
        if ((dirtyFlags & 0xdfdL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {



                    if (visionViewModel != null) {
                        // read VisionViewModel.isLoading
                        visionViewModelIsLoading = visionViewModel.isLoading();
                    }
                    // Slot 0 follows isLoading. A null LiveData unregisters the slot and leaves
                    // the value unboxed as false.
                    updateLiveDataRegistration(0, visionViewModelIsLoading);


                    // read VisionViewModel.isLoading.getValue()
                    visionViewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(visionViewModelIsLoading != null ? visionViewModelIsLoading.getValue() : null);
                // safeUnbox turns a null Boolean into false. So a missing view model, or a
                // LiveData with no value yet, hides the progress bar.
                if((dirtyFlags & 0xc01L) != 0) {
                    if(visionViewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read VisionViewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
                    visionViewModelIsLoadingViewVISIBLEViewGONE = (visionViewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // The camera list is passed to the adapter as read, and it may be null when the view
            // model or value is missing.
            if ((dirtyFlags & 0xc04L) != 0) {



                if (visionViewModel != null) {
                    // read VisionViewModel.cameraItems
                    visionViewModelCameraItems = visionViewModel.getCameraItems();
                }
                updateLiveDataRegistration(2, visionViewModelCameraItems);


                if (visionViewModelCameraItems != null) {
                    // read VisionViewModel.cameraItems.getValue()
                    visionViewModelsCameraItemsOpt = visionViewModelCameraItems.getValue();
                }
            }
            // A null cameraItemsVisible value unboxes to false, which hides the cameras list with
            // GONE.
            if ((dirtyFlags & 0xc08L) != 0) {



                if (visionViewModel != null) {
                    // read VisionViewModel.cameraItemsVisible
                    visionViewModelCameraItemsVisible = visionViewModel.getCameraItemsVisible();
                }
                updateLiveDataRegistration(3, visionViewModelCameraItemsVisible);


                if (visionViewModelCameraItemsVisible != null) {
                    // read VisionViewModel.cameraItemsVisible.getValue()
                    visionViewModelCameraItemsVisibleGetValue = visionViewModelCameraItemsVisible.getValue();
                }
                // read safeUnbox(VisionViewModel.cameraItemsVisible.getValue())
                visionViewModelCameraItemsVisibleBooleanTrue = ViewDataBinding.safeUnbox(visionViewModelCameraItemsVisibleGetValue);
            if((dirtyFlags & 0xc08L) != 0) {
                if(visionViewModelCameraItemsVisibleBooleanTrue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read safeUnbox(VisionViewModel.cameraItemsVisible.getValue()) ? View.VISIBLE : View.GONE
                visionViewModelCameraItemsVisibleBooleanTrueViewVISIBLEViewGONE = (visionViewModelCameraItemsVisibleBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // Slot 4 for the status value. It is read here and applied to the status view only
            // after all reads finish.
            if ((dirtyFlags & 0xc10L) != 0) {



                if (visionViewModel != null) {
                    // read VisionViewModel.visionStatus
                    visionViewModelVisionStatus = visionViewModel.getVisionStatus();
                }
                updateLiveDataRegistration(4, visionViewModelVisionStatus);


                if (visionViewModelVisionStatus != null) {
                    // read VisionViewModel.visionStatus.getValue()
                    visionViewModelVisionStatusGetValue = visionViewModelVisionStatus.getValue();
                }
            }
            // Indicators list in slot 5, passed unchanged to the indicators RecyclerView.
            if ((dirtyFlags & 0xc20L) != 0) {



                    if (visionViewModel != null) {
                        // read VisionViewModel.indicators
                        visionViewModelIndicators = visionViewModel.getIndicators();
                    }
                    updateLiveDataRegistration(5, visionViewModelIndicators);


                    if (visionViewModelIndicators != null) {
                        // read VisionViewModel.indicators.getValue()
                        visionViewModelIndicatorsGetValue = visionViewModelIndicators.getValue();
                    }
            }
            // One isPlaying value drives both live indicator views. A null or false value hides
            // both of them.
            if ((dirtyFlags & 0xc40L) != 0) {



                    if (visionViewModel != null) {
                        // read VisionViewModel.isPlaying
                        visionViewModelIsPlaying = visionViewModel.isPlaying();
                    }
                    updateLiveDataRegistration(6, visionViewModelIsPlaying);


                    // read VisionViewModel.isPlaying.getValue()
                    visionViewModelIsPlayingGetValue = ViewDataBinding.safeUnbox(visionViewModelIsPlaying != null ? visionViewModelIsPlaying.getValue() : null);
                if((dirtyFlags & 0xc40L) != 0) {
                    if(visionViewModelIsPlayingGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read VisionViewModel.isPlaying.getValue() ? View.VISIBLE : View.GONE
                    visionViewModelIsPlayingBooleanTrueViewVISIBLEViewGONE = (visionViewModelIsPlayingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // The name value may be null and is handed as is to setVisionName for the device view.
            if ((dirtyFlags & 0xc80L) != 0) {



                if (visionViewModel != null) {
                    // read VisionViewModel.name
                    visionViewModelName = visionViewModel.getName();
                }
                updateLiveDataRegistration(7, visionViewModelName);


                if (visionViewModelName != null) {
                    // read VisionViewModel.name.getValue()
                    visionViewModelNameGetValue = visionViewModelName.getValue();
                }
            }
            // The STANDALONE test is an enum identity comparison. A null mode gives false, which
            // hides the arrow and makes mboundView3 neither focusable nor clickable.
            if ((dirtyFlags & 0xd00L) != 0) {



                if (visionViewModel != null) {
                    // read VisionViewModel.visionMode
                    visionViewModelVisionMode = visionViewModel.getVisionMode();
                }
                updateLiveDataRegistration(8, visionViewModelVisionMode);


                if (visionViewModelVisionMode != null) {
                    // read VisionViewModel.visionMode.getValue()
                    visionViewModelVisionModeGetValue = visionViewModelVisionMode.getValue();
                }


                // read VisionViewModel.visionMode.getValue() == ItemVisionMode.STANDALONE
                inVisionViewModelMVisionModeGetValueItemVisionModeSTANDALONE = (visionViewModelVisionModeGetValue) == (ru.bravania.app.feature.device.vision.model.ItemVisionMode.STANDALONE);
            if((dirtyFlags & 0xd00L) != 0) {
                if(inVisionViewModelMVisionModeGetValueItemVisionModeSTANDALONE) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read VisionViewModel.visionMode.getValue() == ItemVisionMode.STANDALONE ? View.VISIBLE : View.GONE
                inVisionViewModelMVisionModeGetValueItemVisionModeSTANDALONEViewVISIBLEViewGONE = ((inVisionViewModelMVisionModeGetValueItemVisionModeSTANDALONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc04L) != 0) {

            // Views are written only after every value has been read and every observer
            // re-registered. Each write uses the same mask as its read block, so values that did
            // not change are not pushed again.
            ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.cameras, visionViewModelsCameraItemsOpt);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.cameras.setVisibility(visionViewModelCameraItemsVisibleBooleanTrueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            ru.bravania.app.feature.device.vision.main.VisionBindingKt.setVisionName(this.device, visionViewModelNameGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // One STANDALONE result drives three things: the arrow's visibility, focusability, and
            // whether mboundView3 is clickable. setOnClick still installs mCallback but sets
            // clickable to match the flag.
            this.dropArrow.setVisibility(inVisionViewModelMVisionModeGetValueItemVisionModeSTANDALONEViewVISIBLEViewGONE);
            this.mboundView3.setFocusable(inVisionViewModelMVisionModeGetValueItemVisionModeSTANDALONE);
            ViewBindingAdapter.setOnClick(this.mboundView3, mCallback, inVisionViewModelMVisionModeGetValueItemVisionModeSTANDALONE);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.indicators, visionViewModelIndicatorsGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.liveIndicator.setVisibility(visionViewModelIsPlayingBooleanTrueViewVISIBLEViewGONE);
            this.liveIndicatorText.setVisibility(visionViewModelIsPlayingBooleanTrueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Uses the visibility computed from isLoading. A full invalidate with no view model
            // sets it to GONE.
            this.mboundView9.setVisibility(visionViewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            // noData shows only when a gallery value exists and its inner list is present and
            // empty. The RecyclerView is given the whole gallery object, not the inner list.
            this.noData.setVisibility(galleryViewModelItemsOptItemsIsEmptyViewVISIBLEViewGONE);
            ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.recyclerView, galleryViewModelItemsOpt);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // The status value may be null and is handed as is to setVisionStatus.
            ru.bravania.app.feature.device.vision.main.VisionBindingKt.setVisionStatus(this.status, visionViewModelVisionStatusGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // VisionViewModel
        ru.bravania.app.feature.device.vision.main.VisionViewModel visionViewModel = mVisionViewModel;
        // VisionViewModel != null
        boolean visionViewModelJavaLangObjectNull = false;



        // Only one callback id, 1, is ever created, so sourceId is not checked. The click does
        // nothing while no vision view model is set.
        visionViewModelJavaLangObjectNull = (visionViewModel) != (null);
        if (visionViewModelJavaLangObjectNull) {


            visionViewModel.onDeviceSelectClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
