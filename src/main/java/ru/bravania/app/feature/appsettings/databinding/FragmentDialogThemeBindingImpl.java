/*
 * Connects the theme-picker dialog layout to a ThemeViewModel. Three radio buttons mirror the
 * selectedTheme LiveData, the system-theme row is shown or hidden from the view model's app
 * config, and five click callbacks route taps back to the view model. setViewModel, LiveData
 * changes and invalidateAll each set a bit in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views the set bits cover.
 * Bit 0x1 means the observed theme changed, 0x2 a new view model, and 0x4 a full refresh that also
 * installs the click listeners.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import ru.bravania.app.AppConfig;
import ru.bravania.app.UiConfig;
import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.appsettings.theme.ThemeViewModel;
import ru.bravania.app.feature.appsettings.theme.model.ItemAppTheme;

public class FragmentDialogThemeBindingImpl extends FragmentDialogThemeBinding implements ru.bravania.app.feature.appsettings.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views looked up by resource id land in array slots 9 to 12, after the root at 0 and the
        // bound views at 1 to 8; executeBindings never updates these, so they are only made
        // reachable as fields.
        android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.title, 9);
        viewsWithIds.put(R.id.standardThemeTitle, 10);
        viewsWithIds.put(R.id.darkThemeTitle, 11);
        viewsWithIds.put(R.id.systemThemeTitle, 12);
        sViewsWithIds = viewsWithIds;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each callback carries a source id that _internalCallbackOnClick switches on, and the field
     * suffix does not match that id: mCallback48 carries id 1, the light-theme row.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public FragmentDialogThemeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array, with the root at slot 0 and the other views at the
        // indices the private constructor casts into the base-class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDialogThemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.RadioButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.RadioButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the tags mapBindings used to place bound views in the array, so they do not stay
        // on the views.
        this.accept.setTag(null);
        this.cancel.setTag(null);
        this.darkThemeButton.setTag(null);
        this.darkThemeLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.standardThemeButton.setTag(null);
        this.standardThemeLayout.setTag(null);
        this.systemThemeButton.setTag(null);
        this.systemThemeLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 2);
        mCallback52 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 5);
        mCallback50 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 3);
        mCallback48 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 1);
        mCallback51 = new ru.bravania.app.feature.appsettings.generated.callback.OnClickListener(this, 4);
        // Field initializers have already run, so this replaces the all-ones starting value of
        // mDirtyFlags with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because every check in executeBindings includes bit
                // 0x4, so this single bit makes the next pass recompute everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by setViewModel, a LiveData change or invalidateAll has not
            // yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted; any other id returns false and changes nothing,
        // and a value that is not a ThemeViewModel fails the cast with ClassCastException.
        if (7929871 == variableId) {
            setViewModel((ThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ThemeViewModel ViewModel) {
        // The model is stored before its bit is set, so the pass the bit triggers sees it;
        // observation moves to the new model's selectedTheme in executeBindings, not here.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(7929871);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the selectedTheme LiveData registered in executeBindings; no other slot is
        // observed, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedTheme((androidx.lifecycle.LiveData<ru.bravania.app.feature.appsettings.theme.model.ItemAppTheme>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTheme(androidx.lifecycle.LiveData<ru.bravania.app.feature.appsettings.theme.model.ItemAppTheme> ViewModelSelectedTheme, int fieldId) {
        // Returning true makes the base class schedule a rebind; with only bit 0x1 set, that pass
        // updates the radio buttons and skips the app config.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a change arriving during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.bravania.app.feature.appsettings.theme.ThemeViewModel viewModel = mViewModel;
        LiveData<ItemAppTheme> viewModelSelectedTheme = null;
        ItemAppTheme viewModelSelectedThemeGetValue = null;
        AppConfig viewModelAppConfig = null;
        UiConfig viewModelAppConfigUiConfig = null;
        boolean viewModelAppConfigUiConfigSystemThemeVisible = false;
        boolean viewModelSelectedThemeDark = false;
        boolean viewModelSelectedThemeLight = false;
        boolean viewModelSelectedThemeSystem = false;
        int viewModelAppConfigUiConfigSystemThemeVisibleViewGONE = 0;

        // All three bits lead here, because a new view model or a full refresh may point at a
        // different LiveData than the one observed.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.selectedTheme
                viewModelSelectedTheme = viewModel.getSelectedTheme();
            }
            // Moves the slot-0 observer to this LiveData, dropping the previous model's; with no
            // view model, nothing stays observed.
            updateLiveDataRegistration(0, viewModelSelectedTheme);

            if (viewModelSelectedTheme != null) {
                // read viewModel.selectedTheme.getValue()
                viewModelSelectedThemeGetValue = viewModelSelectedTheme.getValue();
            }

            // Each flag comes from an identity comparison with one enum constant, so at most one
            // is true. A null value, such as before the view model posts one, leaves no button
            // checked.
            viewModelSelectedThemeDark = viewModelSelectedThemeGetValue == ItemAppTheme.DARK;
            viewModelSelectedThemeLight = viewModelSelectedThemeGetValue == ItemAppTheme.LIGHT;
            viewModelSelectedThemeSystem = viewModelSelectedThemeGetValue == ItemAppTheme.SYSTEM;

            // Only a new view model or a full refresh re-reads the app config. A theme change
            // alone skips it, so later changes inside appConfig show only after one of those.
            if ((dirtyFlags & 0x6L) != 0) {

                // A null view model, appConfig or uiConfig leaves systemThemeVisible false, which
                // resolves to GONE and hides the system-theme row.
                if (viewModel != null) {
                    // read viewModel.appConfig
                    viewModelAppConfig = viewModel.getAppConfig();
                }
                if (viewModelAppConfig != null) {
                    // read viewModel.appConfig.uiConfig
                    viewModelAppConfigUiConfig = viewModelAppConfig.getUiConfig();
                }
                if (viewModelAppConfigUiConfig != null) {
                    // read viewModel.appConfig.uiConfig.systemThemeVisible
                    viewModelAppConfigUiConfigSystemThemeVisible = viewModelAppConfigUiConfig.getSystemThemeVisible();
                }

                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelAppConfigUiConfigSystemThemeVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read viewModel.appConfig.uiConfig.systemThemeVisible ? View.VISIBLE : View.GONE
                viewModelAppConfigUiConfigSystemThemeVisibleViewGONE = ((viewModelAppConfigUiConfigSystemThemeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a value of DARK checks darkThemeButton and unchecks the other two in the
            // same pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.darkThemeButton, viewModelSelectedThemeDark);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.standardThemeButton, viewModelSelectedThemeLight);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.systemThemeButton, viewModelSelectedThemeSystem);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The taps go to the three row layouts plus accept and cancel, not to the radio
            // buttons themselves.
            this.accept.setOnClickListener(mCallback52);
            this.cancel.setOnClickListener(mCallback51);
            this.darkThemeLayout.setOnClickListener(mCallback49);
            this.standardThemeLayout.setOnClickListener(mCallback48);
            this.systemThemeLayout.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.systemThemeLayout.setVisibility(viewModelAppConfigUiConfigSystemThemeVisibleViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ru.bravania.app.feature.appsettings.theme.ThemeViewModel viewModel = mViewModel;
        // Taps before a view model is set, or after it is set to null, are dropped.
        if (viewModel == null) {
            return;
        }
        // Ids match the constructor: 1 is the standard row and gives LIGHT, 2 the dark row gives
        // DARK, 3 the system row gives SYSTEM, 4 is cancel and 5 is accept.
        switch(sourceId) {
            case 1: {
                viewModel.onChangeTheme(ru.bravania.app.feature.appsettings.theme.model.ItemAppTheme.LIGHT);
                break;
            }
            case 2: {
                viewModel.onChangeTheme(ru.bravania.app.feature.appsettings.theme.model.ItemAppTheme.DARK);
                break;
            }
            case 3: {
                viewModel.onChangeTheme(ru.bravania.app.feature.appsettings.theme.model.ItemAppTheme.SYSTEM);
                break;
            }
            case 4: {
                viewModel.onCancel();
                break;
            }
            case 5: {
                viewModel.onAccept();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
