/*
 * Implements FragmentComponent by giving each supported fragment a freshly built presenter backed
 * by the DataManager of a parent AppComponent. The Builder requires both a FragmentModule and an
 * AppComponent. initialize stores the parent and a memoized Activity provider taken from the
 * module. Each public inject overload delegates to a private inject method, which constructs the
 * matching presenter and passes it to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.fenvalor.siteselection.di.component;

import android.app.Activity;

import com.fenvalor.siteselection.base.BaseFragment_MembersInjector;
import com.fenvalor.siteselection.di.module.FragmentModule;
import com.fenvalor.siteselection.di.module.FragmentModule_ProvideActivityFactory;
import com.fenvalor.siteselection.presenter.main.CeJuPositionRecommendPresenter;
import com.fenvalor.siteselection.presenter.main.CeJuResultPresenter;
import com.fenvalor.siteselection.presenter.main.SearchPresenter;
import com.fenvalor.siteselection.presenter.my.AttemptDefaultPresenter;
import com.fenvalor.siteselection.ui.main.fragment.CeJuPositionRecommendFragment;
import com.fenvalor.siteselection.ui.main.fragment.CeJuResultFragment;
import com.fenvalor.siteselection.ui.main.fragment.SearchFragment;
import com.fenvalor.siteselection.ui.my.fragment.AttemptDefaultFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Parent component. Every presenter pulls its DataManager through it, so anything the parent
   * caches is shared by all fragments injected here.
   */
  private AppComponent appComponent;

  /**
   * Wrapped in DoubleCheck, so every getActivity() on this component returns the Activity the
   * module supplied first.
   */
  private Provider<Activity> provideActivityProvider;

  private DaggerFragmentComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter is created on each call, so injecting two fragments yields two presenters.
   * With DaggerAppComponent as the parent they still share one cached DataManager. checkNotNull
   * throws NullPointerException if the parent returns null; the three builders below follow the
   * same pattern.
   */
  private AttemptDefaultPresenter getAttemptDefaultPresenter() {
    return new AttemptDefaultPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SearchPresenter getSearchPresenter() {
    return new SearchPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private CeJuPositionRecommendPresenter getCeJuPositionRecommendPresenter() {
    return new CeJuPositionRecommendPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private CeJuResultPresenter getCeJuResultPresenter() {
    return new CeJuResultPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * No null checks are needed here because build() has already rejected a missing FragmentModule
   * or AppComponent.
   */
  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    this.appComponent = builder.appComponent;
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(AttemptDefaultFragment fragment) {
    injectAttemptDefaultFragment(fragment);
  }

  @Override
  public void inject(SearchFragment fragment) {
    injectSearchFragment(fragment);
  }

  @Override
  public void inject(CeJuPositionRecommendFragment fragment) {
    injectCeJuPositionRecommendFragment(fragment);
  }

  @Override
  public void inject(CeJuResultFragment fragment) {
    injectCeJuResultFragment(fragment);
  }

  /**
   * Returns the instance, but the public inject overload discards it, so the only effect is the
   * presenter handed to the fragment.
   */
  private AttemptDefaultFragment injectAttemptDefaultFragment(AttemptDefaultFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getAttemptDefaultPresenter());

    return instance;
  }

  private SearchFragment injectSearchFragment(SearchFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSearchPresenter());

    return instance;
  }

  private CeJuPositionRecommendFragment injectCeJuPositionRecommendFragment(
      CeJuPositionRecommendFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getCeJuPositionRecommendPresenter());

    return instance;
  }

  private CeJuResultFragment injectCeJuResultFragment(CeJuResultFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getCeJuResultPresenter());

    return instance;
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Unlike the application builder, nothing gets a default here: both the FragmentModule and the
     * AppComponent must be set, or build() throws IllegalStateException.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(
            FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Null is rejected at once through checkNotNull, so build() can only find this field unset or
     * non-null.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
