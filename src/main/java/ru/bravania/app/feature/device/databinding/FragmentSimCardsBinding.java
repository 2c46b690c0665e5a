/*
 * Declares the typed binding for the SIM card list screen. It exposes the plans link, SIM list,
 * swipe-to-refresh container and toolbar as fields, plus the bindable view model slot. Static
 * inflate and bind methods create or attach an instance for the fragment_sim_cards layout and cast
 * the result to this type; the concrete subclass supplies setViewModel and the binding logic.
 */
package ru.bravania.app.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.feature.device.R;

public abstract class FragmentSimCardsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView plansLink;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView simList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeToRefresh;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Bindable
    protected ru.bravania.app.feature.device.sim.SimViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; the view arguments
     * are stored as they are passed.
     */
    protected FragmentSimCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatTextView plansLink, androidx.recyclerview.widget.RecyclerView simList, 
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeToRefresh, 
        androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.plansLink = plansLink;
        this.simList = simList;
        this.swipeToRefresh = swipeToRefresh;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable ru.bravania.app.feature.device.sim.SimViewModel viewModel);

    @Nullable
    public ru.bravania.app.feature.device.sim.SimViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSimCardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSimCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view is not attached and its layout params come
        // only from the layout itself.
        return (FragmentSimCardsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sim_cards, null, false, component);
    }

    @NonNull
    public static FragmentSimCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSimCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentSimCardsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sim_cards, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from fragment_sim_cards; the cast fails if the view belongs to
     * another layout's binding.
     */
    public static FragmentSimCardsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSimCardsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSimCardsBinding)bind(component, view, R.layout.fragment_sim_cards);
    }
}
