/*
 * Exposes the fragment_npay layout as a data-binding object whose only view field is the
 * FragmentContainerView npayRootContainer. The overloads without a component pass
 * DataBindingUtil's default component to the component-taking overloads. Those ask ViewDataBinding
 * to inflate or bind R.layout.fragment_npay and return the concrete binding class the library
 * associates with that layout.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentNpayBinding extends ViewDataBinding {

	@NonNull
	public final FragmentContainerView npayRootContainer;

	protected FragmentNpayBinding(Object $_bindingComponent, View $_root,
			int $_localFieldCount, FragmentContainerView npayRootContainer) {
		super($_bindingComponent, $_root, $_localFieldCount);
		this.npayRootContainer = npayRootContainer;
	}

	@NonNull
	public static FragmentNpayBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Inflation uses root's layout params, but the view is added to root only when
		// attachToRoot is true.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentNpayBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is given, so the returned root is detached and has no parent layout params.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentNpayBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentNpayBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component) {
		return ViewDataBinding
				.<FragmentNpayBinding>inflateInternal(inflater, R.layout.fragment_npay, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static FragmentNpayBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return ViewDataBinding
				.<FragmentNpayBinding>inflateInternal(inflater, R.layout.fragment_npay, null, false, component);
	}

	@Deprecated
	public static FragmentNpayBinding bind(@NonNull View view,
			@Nullable Object component) {
		// The layout id decides which binding class wraps the already inflated view, which is why
		// the result can be cast to this type.
		return (FragmentNpayBinding)bind(component, view, R.layout.fragment_npay);
	}
}
