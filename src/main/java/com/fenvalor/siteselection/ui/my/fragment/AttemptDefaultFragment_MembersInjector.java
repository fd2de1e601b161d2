/*
 * Fills an AttemptDefaultFragment's presenter field from a Provider. It hands the assignment to
 * the base fragment's injector, so the field declared in the base class is set there.
 */
package com.fenvalor.siteselection.ui.my.fragment;

import com.fenvalor.siteselection.base.BaseFragment_MembersInjector;
import com.fenvalor.siteselection.presenter.my.AttemptDefaultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttemptDefaultFragment_MembersInjector implements MembersInjector<AttemptDefaultFragment> {

	private final Provider<AttemptDefaultPresenter> mPresenterProvider;

	public AttemptDefaultFragment_MembersInjector(
			Provider<AttemptDefaultPresenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<AttemptDefaultFragment> create(
			Provider<AttemptDefaultPresenter> mPresenterProvider) {
		return new AttemptDefaultFragment_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(AttemptDefaultFragment instance) {
		// Provider.get is called on every injection, and whether each call yields a fresh
		// presenter depends on how the provider is scoped.
		BaseFragment_MembersInjector
				.injectMPresenter(instance, mPresenterProvider.get());
	}
}
