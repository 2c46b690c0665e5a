/*
 * Binds the geofence colour editing screen to its view model. It keeps the colour list, the radius
 * text, the save button and the toolbar title in step with the view model's LiveData and its
 * editing flag, and it sends save-button clicks back to the model. Changes arrive through
 * setViewModel or through observed LiveData. Each sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock on this instance, then
 * refreshes only the views whose bits are set. That lock is the only state shared between the
 * callers that mark work and the pass that consumes it.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.bravania.app.feature.device.R;

public class FragmentEditGeofenceColorBindingImpl extends FragmentEditGeofenceColorBinding implements ru.bravania.app.feature.device.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so this stays null and is only passed through to
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by resource id, and each entry maps an id to
        // its slot in the bindings array. These slot numbers must match the indexes read in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wrapper, 5);
        sViewsWithIds.put(R.id.mapPreview, 6);
        sViewsWithIds.put(R.id.crosshair, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The only click wrapper in this binding, built with source id 1, forwarding to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback104;

    /**
     * Collects 8 views from the inflated tree into an array and hands it to the private
     * constructor. Tagged views go into slots 0 to 4, and the id-mapped wrapper, map preview and
     * crosshair go into slots 5 to 7.
     */
    public FragmentEditGeofenceColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEditGeofenceColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here is the number of LiveData observation slots, matching localFieldId 0
        // to 2 in onFieldChange. The array indexes must line up with the slot numbers mapBindings
        // used.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (org.maplibre.android.maps.MapView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ScrollView) bindings[5]
            );
        // Once the view references are held in fields, the lookup tags are cleared and the fields
        // are used from here on.
        this.colorsRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radiusText.setTag(null);
        this.saveButton.setTag(null);
        this.toolbar.setTag(null);
        // Attaches this binding to the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback104 = new ru.bravania.app.feature.device.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass sets every bound view, including the click
        // listener that only a full invalidation installs.
        invalidateAll();
    }

    /**
     * Sets exactly bit 0x10, which every read and apply mask in executeBindings includes, so one
     * pass refreshes all views. It replaces rather than ORs because the full pass already covers
     * any bits that were pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit remains. executeBindings resets the bits to 0,
     * after which this returns false until the next change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the variable id that setViewModel also announces. Any other id leaves the
     * binding untouched and returns false, so the caller knows it was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8060958 == variableId) {
            setViewModel((ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceColorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x8, which is in every read mask, so the next pass re-reads
     * all LiveData from the new model and moves the observers onto it. A null model makes the
     * views show a null list, radius 0, the new-geofence title and a disabled save button.
     */
    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceColorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8060958);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits. localFieldId is the slot given to
     * updateLiveDataRegistration: 0 is colours, 1 is the save-enabled flag and 2 is the new
     * geofence. The return value says whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelColors((androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.settings.geofences.models.ItemColor>>) object, fieldId);
            case 1 :
                return onChangeViewModelSaveButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNewGeofence((androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets bit 0x1 and reports a change; any other
     * field id is ignored. The two handlers below follow the same rule with bits 0x2 and 0x4.
     */
    private boolean onChangeViewModelColors(androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.settings.geofences.models.ItemColor>> ViewModelColors, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSaveButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewGeofence(androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence> ViewModelNewGeofence, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the dirty bits under the lock. A change marked while this pass runs
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetGeofenceText = null;
        androidx.lifecycle.LiveData<java.util.List<ru.bravania.app.feature.device.settings.geofences.models.ItemColor>> viewModelColors = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSaveButtonEnabled = false;
        java.lang.Boolean viewModelSaveButtonEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSaveButtonEnabled = null;
        ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceColorViewModel viewModel = mViewModel;
        ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence viewModelNewGeofenceGetValue = null;
        int viewModelNewGeofenceGetRadius = 0;
        boolean viewModelGetGeofence = false;
        java.util.List<ru.bravania.app.feature.device.settings.geofences.models.ItemColor> viewModelColorsGetValue = null;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence> viewModelNewGeofence = null;
        android.content.res.Resources viewModelGetGeofenceToolbarRes1 = null;

        // 0x1f is the union of the five bits that callers set. Bits 0x20 and 0x40 are only ever
        // set on the local copy further down.
        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x19 combines the colours bit with the view-model and full-refresh bits. For
                // example, when only the save-enabled LiveData emits, dirtyFlags is 0x2, this test
                // gives 0, and the colour list is neither re-read nor re-applied.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.colors
                            viewModelColors = viewModel.getColors();
                        }
                        // Runs even when viewModel is null. It re-points slot 0 at the current
                        // colours LiveData, or at nothing, so a replaced view model is observed in
                        // place of the old one.
                        updateLiveDataRegistration(0, viewModelColors);


                        if (viewModelColors != null) {
                            // read viewModel.colors.getValue()
                            viewModelColorsGetValue = viewModelColors.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.saveButtonEnabled
                            viewModelSaveButtonEnabled = viewModel.getSaveButtonEnabled();
                        }
                        updateLiveDataRegistration(1, viewModelSaveButtonEnabled);


                        if (viewModelSaveButtonEnabled != null) {
                            // read viewModel.saveButtonEnabled.getValue()
                            viewModelSaveButtonEnabledGetValue = viewModelSaveButtonEnabled.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.saveButtonEnabled.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSaveButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaveButtonEnabledGetValue);
                }
                // editing is read as a plain value, not LiveData. It is re-read only when the
                // model is replaced or everything is invalidated (mask 0x18), so a change of
                // editing on the same model does not by itself refresh the title or the button
                // text.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.editing
                            viewModelGetGeofence = viewModel.getEditing();
                        }
                    if((dirtyFlags & 0x18L) != 0) {
                        if(viewModelGetGeofence) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        if(viewModelGetGeofence) {
                                    // read viewModel.editing ? toolbar.getResources().getString(R.string.geofence) : toolbar.getResources().getString(R.string.new_geofence)
                                    viewModelGetGeofenceToolbarRes1 = toolbar.getResources();
                        }
                        else {
                                    // read viewModel.editing ? toolbar.getResources().getString(R.string.geofence) : toolbar.getResources().getString(R.string.new_geofence)
                                    viewModelGetGeofenceToolbarRes1 = toolbar.getResources();
                        }

                        // When editing is true the title comes from R.string.geofence; when it is
                        // false, including when there is no model, it comes from
                        // R.string.new_geofence.
                        if(viewModelGetGeofence) {
                                    // read viewModel.editing ? toolbar.getResources().getString(R.string.geofence) : toolbar.getResources().getString(R.string.new_geofence)
                            viewModelGetGeofenceText = viewModelGetGeofenceToolbarRes1.getString(R.string.geofence);
                        }
                        else {
                                    // read viewModel.editing ? toolbar.getResources().getString(R.string.geofence) : toolbar.getResources().getString(R.string.new_geofence)
                            viewModelGetGeofenceText = viewModelGetGeofenceToolbarRes1.getString(R.string.new_geofence);
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.newGeofence
                            viewModelNewGeofence = viewModel.getNewGeofence();
                        }
                        // Slot 2 ties newGeofence to onChangeViewModelNewGeofence, whose bit 0x4
                        // brings the radius read back here on each emission.
                        updateLiveDataRegistration(2, viewModelNewGeofence);


                        if (viewModelNewGeofence != null) {
                            // read viewModel.newGeofence.getValue()
                            viewModelNewGeofenceGetValue = viewModelNewGeofence.getValue();
                        }


                        // A null LiveData or a null value leaves the radius at 0, and that is what
                        // setRadius then receives.
                        if (viewModelNewGeofenceGetValue != null) {
                            // read viewModel.newGeofence.getValue().getRadius()
                            viewModelNewGeofenceGetRadius = viewModelNewGeofenceGetValue.getRadius();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Each apply block below uses the same mask as the read that produced its value, so a
            // view is touched only when one of its inputs may have changed. The list passed here
            // can be null.
            ru.bravania.app.feature.device.ui.adapter.BindableAdapterKt.setRecyclerViewProperties(this.colorsRecyclerView, viewModelColorsGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ru.bravania.app.feature.device.DeviceBindingKt.setRadius(this.radiusText, viewModelNewGeofenceGetRadius);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both the button text and the toolbar title depend only on editing, so they share the
            // 0x18 block.
            ru.bravania.app.feature.device.DeviceBindingKt.setSubmitButtonText(this.saveButton, viewModelGetGeofence);
            this.toolbar.setTitle(viewModelGetGeofenceText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.saveButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelSaveButtonEnabled);
        }
        // The listener is set only on a full refresh, not on each model change. It stays valid
        // because the callback reads mViewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.saveButton.setOnClickListener(mCallback104);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.device.settings.geofences.edit.EditGeofenceColorViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel was read once into a local, so a concurrent setViewModel cannot swap it
        // between this null check and the call. A click with no model does nothing, and sourceId
        // is not checked because mCallback104 is the only source.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSubmitButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.colors
        flag 1 (0x2L): viewModel.saveButtonEnabled
        flag 2 (0x4L): viewModel.newGeofence
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.editing ? toolbar.getResources().getString(R.string.geofence) : toolbar.getResources().getString(R.string.new_geofence)
        flag 6 (0x40L): viewModel.editing ? toolbar.getResources().getString(R.string.geofence) : toolbar.getResources().getString(R.string.new_geofence)
    flag mapping end*/
}
