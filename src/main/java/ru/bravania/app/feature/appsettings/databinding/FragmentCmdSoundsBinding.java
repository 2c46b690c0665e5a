/*
 * Declares the binding type for the fragment_cmd_sounds layout. It holds public final references
 * to the layout's radio buttons, option rows, texts and toolbar. It also carries two bindable
 * variables, a CmdSoundViewModel and an ItemCmdSoundType.Default sound type. Both setters are
 * abstract and left to a subclass, while the getters return the stored fields. The static inflate
 * and bind methods all pass R.layout.fragment_cmd_sounds to ViewDataBinding, using the default
 * DataBindingComponent unless one is given.
 */
package ru.bravania.app.feature.appsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.appsettings.R;
import ru.bravania.app.feature.appsettings.sound.CmdSoundViewModel;
import ru.bravania.app.feature.appsettings.sound.model.ItemCmdSoundType;

public abstract class FragmentCmdSoundsBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton customBtn;
    @NonNull
    public final ConstraintLayout customLayout;
    @NonNull
    public final LinearLayout defaultSounds;
    @NonNull
    public final RadioButton defaultSoundsBtn;
    @NonNull
    public final LinearLayout remoteKeySounds;
    @NonNull
    public final RadioButton remoteKeySoundsBtn;
    @NonNull
    public final LinearLayout silent;
    @NonNull
    public final RadioButton silentBtn;
    @NonNull
    public final AppCompatTextView soundDescription;
    /**
     * Held apart from mViewModel and set through its own abstract setter. getSoundType returns
     * null until a value is stored.
     */
    @Bindable
    protected ItemCmdSoundType.Default mSoundType;
    @Bindable
    protected CmdSoundViewModel mViewModel;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final Toolbar toolbar;

    protected FragmentCmdSoundsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioButton customBtn, ConstraintLayout customLayout, LinearLayout defaultSounds,
        RadioButton defaultSoundsBtn, LinearLayout remoteKeySounds, RadioButton remoteKeySoundsBtn,
        LinearLayout silent, RadioButton silentBtn, AppCompatTextView soundDescription,
        AppCompatTextView title, Toolbar toolbar) {
        // _localFieldCount sets how many observed fields the base class tracks for the
        // implementing subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.customBtn = customBtn;
        this.customLayout = customLayout;
        this.defaultSounds = defaultSounds;
        this.defaultSoundsBtn = defaultSoundsBtn;
        this.remoteKeySounds = remoteKeySounds;
        this.remoteKeySoundsBtn = remoteKeySoundsBtn;
        this.silent = silent;
        this.silentBtn = silentBtn;
        this.soundDescription = soundDescription;
        this.title = title;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable CmdSoundViewModel viewModel);

    @Nullable
    public CmdSoundViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Each of the two variables has its own setter, so assigning one does not change the other's
     * stored value.
     */
    public abstract void setSoundType(@Nullable ItemCmdSoundType.Default soundType);

    @Nullable
    public ItemCmdSoundType.Default getSoundType() {
        return mSoundType;
    }

    @NonNull
    public static FragmentCmdSoundsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil, which is null unless one has
        // been set there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static FragmentCmdSoundsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_cmd_sounds under root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<FragmentCmdSoundsBinding>inflateInternal(inflater, R.layout.fragment_cmd_sounds, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCmdSoundsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static FragmentCmdSoundsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false returns an unattached root, and no parent layout params are
        // applied.
        return ViewDataBinding.<FragmentCmdSoundsBinding>inflateInternal(inflater, R.layout.fragment_cmd_sounds, null, false, component);
    }

    @NonNull
    public static FragmentCmdSoundsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static FragmentCmdSoundsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_cmd_sounds layout for the cast to this
        // type to hold.
        return (FragmentCmdSoundsBinding)bind(component, view, R.layout.fragment_cmd_sounds);
    }
}
