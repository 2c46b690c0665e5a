/*
 * Drives the previews layout by keeping a dirty-bit mask. It reads the view model's widget size
 * LiveData, makes one of two wrapper containers visible and hides the other, passes the view model
 * to both nested preview bindings, and runs their bindings. Setters and change callbacks only set
 * bits and request a rebind; executeBindings snapshots and clears the mask, then acts on it. The
 * bits are 0x1 and 0x4 for the nested bindings, 0x2 for the widget size LiveData, 0x8 for a new
 * view model and 0x10 for a full invalidation.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.widgetconfig.R;

@SuppressWarnings("unchecked")
public class LayoutWidgetConfigPreviewsBindingImpl extends LayoutWidgetConfigPreviewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. The include inside container slot 1 fills slot 3 (single command),
        // and the include inside container slot 2 fills slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"single_command_widget_config_widget_preview"},
            new int[] {3},
            new int[] {R.layout.single_command_widget_config_widget_preview});
        sIncludes.setIncludes(2, 
            new String[] {"widget_config_widget_preview"},
            new int[] {4},
            new int[] {R.layout.widget_config_widget_preview});
        sViewsWithIds = new android.util.SparseIntArray();
        // settings_list is the only view looked up by id, and it lands in slot 5.
        sViewsWithIds.put(R.id.settings_list, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows the mask to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutWidgetConfigPreviewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the view array; it differs from the local field count of 3 passed to
        // the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutWidgetConfigPreviewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields, ids 0 to 2, matching the cases in onFieldChange. The
        // casts read slots 5, 3 and 4 as filled by mapBindings.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[5]
            , (ru.bravania.app.feature.widgetconfig.databinding.SingleCommandWidgetConfigWidgetPreviewBinding) bindings[3]
            , (ru.bravania.app.feature.widgetconfig.databinding.WidgetConfigWidgetPreviewBinding) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 and 2 are the wrapper containers whose visibility is toggled, rather than the
        // roots of the included bindings.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registers both nested bindings as children of this one, so a rebind either of them
        // requests is routed through this binding.
        setContainedBinding(this.singleCommandWidgetPreview);
        setContainedBinding(this.widgetPreview);
        setRootTag(root);
        // Forces the first pass, which sets container visibility and hands the view model down.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than OR-ed. 0x10 lies in both masks 0x1a and 0x18,
                // so the next pass runs every branch.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so their own views refresh on the next pass.
        singleCommandWidgetPreview.invalidateAll();
        widgetPreview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask under the writers' lock, or pending work in either child, means a
            // rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (singleCommandWidgetPreview.hasPendingBindings()) {
            return true;
        }
        if (widgetPreview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is routed to setViewModel. Any other id returns false and changes
        // nothing.
        if (7143427 == variableId) {
            setViewModel((ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps bits that are already pending. 0x8 lies in both masks, so visibility
            // and the children's model are both refreshed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7143427);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both nested bindings so that their LiveData observation follows the same
        // lifecycle as the widget size here.
        super.setLifecycleOwner(lifecycleOwner);
        singleCommandWidgetPreview.setLifecycleOwner(lifecycleOwner);
        widgetPreview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map as follows: 0 is the single-command preview, 1 is the widget size
        // LiveData and 2 is the other preview. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSingleCommandWidgetPreview((ru.bravania.app.feature.widgetconfig.databinding.SingleCommandWidgetConfigWidgetPreviewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelWidgetSize((androidx.lifecycle.LiveData<ru.bravania.app.feature.widgetconfig.main.WidgetSize>) object, fieldId);
            case 2 :
                return onChangeWidgetPreview((ru.bravania.app.feature.widgetconfig.databinding.WidgetConfigWidgetPreviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSingleCommandWidgetPreview(ru.bravania.app.feature.widgetconfig.databinding.SingleCommandWidgetConfigWidgetPreviewBinding SingleCommandWidgetPreview, int fieldId) {
        // Only field id 0 reported by the child marks it dirty. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWidgetSize(androidx.lifecycle.LiveData<ru.bravania.app.feature.widgetconfig.main.WidgetSize> ViewModelWidgetSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 falls in mask 0x1a but not in 0x18, so a size change re-toggles the
                    // containers without re-sending the view model.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWidgetPreview(ru.bravania.app.feature.widgetconfig.databinding.WidgetConfigWidgetPreviewBinding WidgetPreview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4, like 0x1, is in neither mask, so such a change only leaves work for the
                    // children's own executeBindingsOn calls.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so any bit set after this point stays pending for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModel viewModel = mViewModel;
        ru.bravania.app.feature.widgetconfig.main.WidgetSize viewModelWidgetSizeGet = null;
        int viewModelWidgetSize1x1ViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<ru.bravania.app.feature.widgetconfig.main.WidgetSize> viewModelWidgetSize = null;
        boolean viewModelWidgetSizeGetViewModelWidgetSize1X1 = false;
        int viewModelWidgetSize1x1ViewGONEViewVISIBLE = 0;

        // Mask 0x1a combines widget size (0x2), view model (0x8) and invalidate-all (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.widgetSize
                    viewModelWidgetSize = viewModel.getWidgetSize();
                }
                // Points observation at the current LiveData under local field id 1. A null view
                // model passes null, so no size LiveData is observed.
                updateLiveDataRegistration(1, viewModelWidgetSize);


                // A null model or LiveData leaves the size null, which fails the WidgetSize1X1
                // check. For example, a WidgetSize1X1 value makes container 1 VISIBLE and
                // container 2 GONE, while any other value or null does the reverse.
                if (viewModelWidgetSize != null) {
                    // read viewModel.widgetSize.get()
                    viewModelWidgetSizeGet = viewModelWidgetSize.getValue();
                }


                // read viewModel.widgetSize.get() instanceof WidgetSize1X1
                viewModelWidgetSizeGetViewModelWidgetSize1X1 = (viewModelWidgetSizeGet) instanceof ru.bravania.app.feature.widgetconfig.main.WidgetSize1X1;
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelWidgetSizeGetViewModelWidgetSize1X1) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read viewModel.widgetSize.get() instanceof WidgetSize1X1 ? View.VISIBLE : View.GONE
                viewModelWidgetSize1x1ViewVISIBLEViewGONE = ((viewModelWidgetSizeGetViewModelWidgetSize1X1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.widgetSize.get() instanceof WidgetSize1X1 ? View.GONE : View.VISIBLE
                viewModelWidgetSize1x1ViewGONEViewVISIBLE = ((viewModelWidgetSizeGetViewModelWidgetSize1X1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Both values come from one boolean with opposite results, so exactly one preview
            // container is shown after this branch.
            this.mboundView1.setVisibility(viewModelWidgetSize1x1ViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelWidgetSize1x1ViewGONEViewVISIBLE);
        }
        // Mask 0x18 combines view model (0x8) and invalidate-all (0x10). A LiveData-only change
        // skips re-sending the model.
        if ((dirtyFlags & 0x18L) != 0) {

            this.singleCommandWidgetPreview.setViewModel(viewModel);
            this.widgetPreview.setViewModel(viewModel);
        }
        // The children's bindings run after their view model is set above, so they pick it up in
        // the same pass.
        executeBindingsOn(singleCommandWidgetPreview);
        executeBindingsOn(widgetPreview);
    }
}
