/*
 * Drives the options layout by keeping a bit mask of dirty inputs. On each rebind it reads the
 * view model's widget size LiveData, shows exactly one of the two included option panels, hands
 * the same view model to both, and runs their bindings. Setters and change callbacks only set bits
 * and request a rebind; executeBindings snapshots and clears the mask, then acts on it. The bits
 * are 0x1 and 0x4 for the included bindings, 0x2 for the widget size LiveData, 0x8 for a new view
 * model and 0x10 for a full invalidation.
 */
package ru.bravania.app.feature.widgetconfig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.widgetconfig.R;

@SuppressWarnings("unchecked")
public class LayoutWidgetConfigOptionsBindingImpl extends LayoutWidgetConfigOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots. Slot 0 is the root LinearLayout, and the two layouts included
        // inside it fill slot 1 (single command) and slot 2 (big widget).
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_single_command_widget_options", "layout_big_widget_options"},
            new int[] {1, 2},
            new int[] {R.layout.layout_single_command_widget_options, R.layout.layout_big_widget_options});
        // No view besides the includes is looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows the mask to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutWidgetConfigOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the three-slot array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutWidgetConfigOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable local fields, ids 0 to 2, matching the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (ru.bravania.app.feature.widgetconfig.databinding.LayoutBigWidgetOptionsBinding) bindings[2]
            , (ru.bravania.app.feature.widgetconfig.databinding.LayoutSingleCommandWidgetOptionsBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers both included bindings as children of this one, so a rebind either of them
        // requests is routed through this binding.
        setContainedBinding(this.bigWidgetConfigLayout);
        setContainedBinding(this.singleCommandConfigLayout);
        setRootTag(root);
        // Forces the first pass, which computes panel visibility and passes the view model down.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned, not OR-ed. 0x10 lies inside both masks 0x1a and 0x18, so
                // the next pass takes the visibility branch and the view-model branch.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated as well, so their views refresh even when nothing in them
        // changed.
        singleCommandConfigLayout.invalidateAll();
        bigWidgetConfigLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use. A non-zero mask, or pending work in either
            // child, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (singleCommandConfigLayout.hasPendingBindings()) {
            return true;
        }
        if (bigWidgetConfigLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is routed to setViewModel. Any other id returns false and changes
        // no state.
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
            // and the children's view model are both refreshed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7143427);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both included bindings so that any LiveData they observe follows the same
        // lifecycle as the widget size observed here.
        super.setLifecycleOwner(lifecycleOwner);
        singleCommandConfigLayout.setLifecycleOwner(lifecycleOwner);
        bigWidgetConfigLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map as follows: 0 is the single-command child, 1 is the widget size
        // LiveData and 2 is the big-widget child. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSingleCommandConfigLayout((ru.bravania.app.feature.widgetconfig.databinding.LayoutSingleCommandWidgetOptionsBinding) object, fieldId);
            case 1 :
                return onChangeViewModelWidgetSize((androidx.lifecycle.LiveData<ru.bravania.app.feature.widgetconfig.main.WidgetSize>) object, fieldId);
            case 2 :
                return onChangeBigWidgetConfigLayout((ru.bravania.app.feature.widgetconfig.databinding.LayoutBigWidgetOptionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSingleCommandConfigLayout(ru.bravania.app.feature.widgetconfig.databinding.LayoutSingleCommandWidgetOptionsBinding SingleCommandConfigLayout, int fieldId) {
        // Only field id 0 reported by the child marks it dirty. Any other id returns false and
        // sets nothing.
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
                    // 0x2 falls in mask 0x1a but not in 0x18, so a size change recomputes
                    // visibility without re-sending the view model.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBigWidgetConfigLayout(ru.bravania.app.feature.widgetconfig.databinding.LayoutBigWidgetOptionsBinding BigWidgetConfigLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4, like 0x1, is in neither mask, so such a change only leads to the
                    // children's own executeBindingsOn calls doing work.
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
            // The snapshot and the clear happen under one lock, so bits set after this point stay
            // in the field for the next pass instead of being wiped.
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
                // Points observation at the current LiveData under local field id 1. With a null
                // view model it passes null, so no size LiveData is observed.
                updateLiveDataRegistration(1, viewModelWidgetSize);


                // A null model or LiveData leaves the size null, and null is not an instance of
                // WidgetSize1X1. For example, a WidgetSize1X1 value gives single-command VISIBLE
                // and big GONE, while any other value or null gives the reverse.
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

            // The two visibilities always come from one boolean with opposite results, so exactly
            // one options panel is shown after this branch runs.
            this.bigWidgetConfigLayout.getRoot().setVisibility(viewModelWidgetSize1x1ViewGONEViewVISIBLE);
            this.singleCommandConfigLayout.getRoot().setVisibility(viewModelWidgetSize1x1ViewVISIBLEViewGONE);
        }
        // Mask 0x18 combines view model (0x8) and invalidate-all (0x10), so a change that only
        // touches the LiveData skips this branch.
        if ((dirtyFlags & 0x18L) != 0) {

            this.bigWidgetConfigLayout.setViewModel(viewModel);
            this.singleCommandConfigLayout.setViewModel(viewModel);
        }
        // The children's pending bindings run after their inputs are set above, so they see the
        // new view model in the same pass.
        executeBindingsOn(singleCommandConfigLayout);
        executeBindingsOn(bigWidgetConfigLayout);
    }
}
