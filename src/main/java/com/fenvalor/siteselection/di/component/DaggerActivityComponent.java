/*
 * Implements ActivityComponent by wiring each activity's presenter directly. A Builder collects an
 * ActivityModule and the parent AppComponent, checks that both are present, and passes itself to
 * the constructor. The constructor stores the Activity provider and the AppComponent. Each inject
 * call forwards to a private helper, which builds a new presenter from the AppComponent's
 * DataManager and hands it to BaseActivity_MembersInjector. The Activity binding is cached for the
 * component's lifetime, but presenters are not: every inject call produces a new one.
 */
package com.fenvalor.siteselection.di.component;

import android.app.Activity;

import com.fenvalor.siteselection.base.BaseActivity_MembersInjector;
import com.fenvalor.siteselection.di.module.ActivityModule;
import com.fenvalor.siteselection.di.module.ActivityModule_ProvideActivityFactory;
import com.fenvalor.siteselection.presenter.main.CityLevelTwoPresenter;
import com.fenvalor.siteselection.presenter.main.DistrictPresenter;
import com.fenvalor.siteselection.presenter.main.LatticePointListPresenter;
import com.fenvalor.siteselection.presenter.main.LoginPresenter;
import com.fenvalor.siteselection.presenter.main.MainPresenter;
import com.fenvalor.siteselection.presenter.main.SelectCityPresenter;
import com.fenvalor.siteselection.presenter.main.SplashPresenter;
import com.fenvalor.siteselection.presenter.my.AttemptDefaultActivityPresenter;
import com.fenvalor.siteselection.presenter.my.FeedBackPresenter;
import com.fenvalor.siteselection.presenter.my.ModifyPhonePresenter;
import com.fenvalor.siteselection.presenter.my.ModifyPwdPresenter;
import com.fenvalor.siteselection.presenter.my.SettingPresenter;
import com.fenvalor.siteselection.ui.main.activity.CityLevelTwoActivity;
import com.fenvalor.siteselection.ui.main.activity.DistrictActivity;
import com.fenvalor.siteselection.ui.main.activity.LatticePointListActivity;
import com.fenvalor.siteselection.ui.main.activity.LoginActivity;
import com.fenvalor.siteselection.ui.main.activity.MainActivity;
import com.fenvalor.siteselection.ui.main.activity.SelectCityActivity;
import com.fenvalor.siteselection.ui.main.activity.SplashActivity;
import com.fenvalor.siteselection.ui.my.activity.AttemptDefaultActivity;
import com.fenvalor.siteselection.ui.my.activity.FeedBackActivity;
import com.fenvalor.siteselection.ui.my.activity.ModifyPhoneActivity;
import com.fenvalor.siteselection.ui.my.activity.ModifyPwdActivity;
import com.fenvalor.siteselection.ui.my.activity.SettingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Final, with a private constructor, so the only way to get an instance is builder(), then the two
 * setters, then build().
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Memoizing provider for the module's Activity, set in initialize(). The first get() runs the
   * module factory, and later calls return that same object.
   */
  private Provider<Activity> provideActivityProvider;
  /**
   * Parent component and the source of DataManager for every presenter built below; build() has
   * already ruled out null.
   */
  private AppComponent appComponent;

  /**
   * Reads the builder's fields once and does not keep the builder, so changing the builder
   * afterwards does not affect this component.
   */
  private DaggerActivityComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh LoginPresenter on each call. If the parent's getDataManager() returns null,
   * checkNotNull throws a NullPointerException with the message below, so the error appears at
   * injection time and not later inside the presenter. The other presenter factories follow the
   * same pattern.
   */
  private LoginPresenter getLoginPresenter() {
    return new LoginPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private MainPresenter getMainPresenter() {
    return new MainPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SettingPresenter getSettingPresenter() {
    return new SettingPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ModifyPwdPresenter getModifyPwdPresenter() {
    return new ModifyPwdPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ModifyPhonePresenter getModifyPhonePresenter() {
    return new ModifyPhonePresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SplashPresenter getSplashPresenter() {
    return new SplashPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private AttemptDefaultActivityPresenter getAttemptDefaultActivityPresenter() {
    return new AttemptDefaultActivityPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SelectCityPresenter getSelectCityPresenter() {
    return new SelectCityPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private CityLevelTwoPresenter getCityLevelTwoPresenter() {
    return new CityLevelTwoPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private DistrictPresenter getDistrictPresenter() {
    return new DistrictPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private LatticePointListPresenter getLatticePointListPresenter() {
    return new LatticePointListPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A new activity needs four things: a factory like this one, an inject override, a private
   * helper, and an inject declaration in ActivityComponent.
   */
  private FeedBackPresenter getFeedBackPresenter() {
    return new FeedBackPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called only from the constructor. Wrapping the factory in DoubleCheck makes the binding
   * scoped: the Activity is created when getActivity() is first called and reused after that.
   */
  private void initialize(final Builder builder) {

    this.provideActivityProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Copied without a null check because build() has already rejected a missing AppComponent.
    this.appComponent = builder.appComponent;
  }

  /**
   * Returns the same Activity object on every call to this component instance, through the cached
   * provider.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Each public inject override only delegates to its private helper; the helper's return value is
   * discarded here.
   */
  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  @Override
  public void inject(ModifyPwdActivity activity) {
    injectModifyPwdActivity(activity);
  }

  @Override
  public void inject(ModifyPhoneActivity activity) {
    injectModifyPhoneActivity(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(AttemptDefaultActivity activity) {
    injectAttemptDefaultActivity(activity);
  }

  @Override
  public void inject(SelectCityActivity activity) {
    injectSelectCityActivity(activity);
  }

  @Override
  public void inject(CityLevelTwoActivity activity) {
    injectCityLevelTwoActivity(activity);
  }

  @Override
  public void inject(DistrictActivity activity) {
    injectDistrictActivity(activity);
  }

  @Override
  public void inject(LatticePointListActivity activity) {
    injectLatticePointListActivity(activity);
  }

  @Override
  public void inject(FeedBackActivity activity) {
    injectFeedBackActivity(activity);
  }

  /**
   * Passes a newly built LoginPresenter to BaseActivity_MembersInjector.injectMPresenter and
   * returns the same activity. Calling inject twice on one activity builds two separate
   * presenters.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    return instance;
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSettingPresenter());
    return instance;
  }

  private ModifyPwdActivity injectModifyPwdActivity(ModifyPwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getModifyPwdPresenter());
    return instance;
  }

  private ModifyPhoneActivity injectModifyPhoneActivity(ModifyPhoneActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getModifyPhonePresenter());
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSplashPresenter());
    return instance;
  }

  private AttemptDefaultActivity injectAttemptDefaultActivity(AttemptDefaultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAttemptDefaultActivityPresenter());
    return instance;
  }

  private SelectCityActivity injectSelectCityActivity(SelectCityActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSelectCityPresenter());
    return instance;
  }

  private CityLevelTwoActivity injectCityLevelTwoActivity(CityLevelTwoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCityLevelTwoPresenter());
    return instance;
  }

  private DistrictActivity injectDistrictActivity(DistrictActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getDistrictPresenter());
    return instance;
  }

  private LatticePointListActivity injectLatticePointListActivity(LatticePointListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLatticePointListPresenter());
    return instance;
  }

  /**
   * Same pattern as the helpers above: FeedBackActivity receives a new FeedBackPresenter.
   */
  private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getFeedBackPresenter());
    return instance;
  }

  /**
   * Collects the two required inputs. Setters return the builder for chaining and reject null at
   * once; build() then checks that neither was skipped.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Example: builder().appComponent(app).build() without activityModule fails at the first check
     * with an IllegalStateException naming ActivityModule's canonical class name. Setting a value
     * twice keeps the last one.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Checked second, so when both inputs are missing the message names only ActivityModule.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Passing null throws a NullPointerException here, before build() is ever reached.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Like activityModule(), this rejects null at once and overwrites any earlier value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
