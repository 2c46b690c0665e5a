/*
 * Abstract binding for the fragment_advice layout. It exposes two buttons, a Flow helper, the
 * title and description texts, and the AdviceViewModel the implementation binds to them. The
 * static inflate and bind methods create an instance, and setViewModel supplies the model.
 */
package ru.bravania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.bravania.app.R;
import ru.bravania.app.inapppopup.advice.AdviceViewModel;

public abstract class FragmentAdviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView buttonNext;

  @NonNull
  public final AppCompatTextView buttonSkip;

  /**
   * A ConstraintLayout Flow helper that arranges other views; it has no binding expressions.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final AppCompatTextView offerTitle;

  @NonNull
  public final AppCompatTextView spotlightDesc;

  /**
   * Read by getViewModel and written only through setViewModel; it may be null, and then button
   * clicks are ignored.
   */
  @Bindable
  protected AdviceViewModel mViewModel;

  protected FragmentAdviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView buttonNext, AppCompatTextView buttonSkip, Flow flow,
      AppCompatTextView offerTitle, AppCompatTextView spotlightDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNext = buttonNext;
    this.buttonSkip = buttonSkip;
    this.flow = flow;
    this.offerTitle = offerTitle;
    this.spotlightDesc = spotlightDesc;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind for the next pass.
   */
  public abstract void setViewModel(@Nullable AdviceViewModel viewModel);

  @Nullable
  public AdviceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated layout is added to root.
   */
  @NonNull
  public static FragmentAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdviceBinding>inflateInternal(inflater, R.layout.fragment_advice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdviceBinding>inflateInternal(inflater, R.layout.fragment_advice, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of creating a new one.
   */
  public static FragmentAdviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAdviceBinding)bind(component, view, R.layout.fragment_advice);
  }
}
