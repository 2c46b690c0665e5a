/*
 * Concrete binding for the notification sounds layout. The static table maps each view id to a
 * slot in the array that mapBindings fills while walking the inflated tree, and the private
 * constructor casts those slots into the parent's typed fields. The layout has no binding
 * expressions, so the dirty-flag machinery tracks only the invalidate-all bit, and executeBindings
 * just clears it. Setting the view model stores the value without requesting a rebind, because no
 * binding step reads it.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsettings.R;

public class FragmentNotificationSoundsBindingImpl extends FragmentNotificationSoundsBinding {

    /**
     * Null because there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view resource id to its index in the bindings array. Index 0 is the root
        // ScrollView, so ids start at 1. The size 20 passed to mapBindings is the highest index
        // plus one. A new view therefore needs an entry here, a larger size, and its slot passed
        // to super.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notificationsLayout, 1);
        sViewsWithIds.put(R.id.alarmItem, 2);
        sViewsWithIds.put(R.id.arbOffItem, 3);
        sViewsWithIds.put(R.id.arbOnItem, 4);
        sViewsWithIds.put(R.id.armOnItem, 5);
        sViewsWithIds.put(R.id.armOffItem, 6);
        sViewsWithIds.put(R.id.balanceItem, 7);
        sViewsWithIds.put(R.id.commonItem, 8);
        sViewsWithIds.put(R.id.ignOffItem, 9);
        sViewsWithIds.put(R.id.ignOnItem, 10);
        sViewsWithIds.put(R.id.outOffItem, 11);
        sViewsWithIds.put(R.id.outOnItem, 12);
        sViewsWithIds.put(R.id.smartPushItem, 13);
        sViewsWithIds.put(R.id.controlChannelItem, 14);
        sViewsWithIds.put(R.id.reedItem, 15);
        sViewsWithIds.put(R.id.parkingItem, 16);
        sViewsWithIds.put(R.id.remindersItem, 17);
        sViewsWithIds.put(R.id.geofencesItem, 18);
        sViewsWithIds.put(R.id.reset_sound_settings, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * mapBindings walks root and fills a 20-slot array, using sViewsWithIds to put each view in
     * its slot.
     */
    public FragmentNotificationSoundsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot cast here must match sViewsWithIds. For example, the parent expects arbOn, armOff,
     * armOn in that order, but armOffItem sits in slot 6 and armOnItem in slot 5, so the arguments
     * read bindings[4], bindings[6], bindings[5]. The local field count is 0 because nothing is
     * observed.
     */
    private FragmentNotificationSoundsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[2]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[3]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[4]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[6]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[5]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[7]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[8]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[14]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[18]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[9]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[11]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[12]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[16]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[15]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (ru.bravania.app.feature.appsettings.sound.view.CmdSoundLayout) bindings[13]
            );
        // The root's layout tag is only needed while mapBindings searches the tree, so it is
        // cleared. setRootTag then attaches this binding to root, so later lookups of the binding
        // from the view find it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so executeBindings runs once before the first frame.
        invalidateAll();
    }

    /**
     * The flag mapping lists only bit 0x2. requestRebind schedules executeBindings instead of
     * running it inline.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending from construction until executeBindings clears the flags. The field starts
     * at all ones, so the binding counts as dirty even before invalidateAll runs.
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
     * Returns false for any other id, so generic callers can tell the variable was not accepted. A
     * value that is not a NotificationSoundsViewModel fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7929871 is the generated id of the viewModel variable
        if (7929871 == variableId) {
            setViewModel((ru.bravania.app.feature.appsettings.sound.NotificationSoundsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores only. It sets no dirty bit and sends no notifyPropertyChanged, so observers of this
     * binding get no change event.
     */
    public void setViewModel(@Nullable ru.bravania.app.feature.appsettings.sound.NotificationSoundsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * There are no local fields (count 0), so every call reports that nothing changed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Nothing is pushed into views. Clearing the flags under the lock keeps hasPendingBindings
     * consistent with invalidateAll calls made on other threads.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
