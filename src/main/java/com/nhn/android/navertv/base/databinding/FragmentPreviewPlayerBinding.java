/*
 * Data-binding entry point for the fragment_preview_player layout, exposing a FrameLayout button
 * and a PreviewPlayerView. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those have ViewDataBinding inflate or bind
 * R.layout.fragment_preview_player and return the concrete binding the library associates with
 * that layout.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.player.preview.PreviewPlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentPreviewPlayerBinding extends ViewDataBinding {

	@NonNull
	public final FrameLayout mainTrailerViewButton;

	@NonNull
	public final PreviewPlayerView playerView;

	/**
	 * Subclasses pass in the views already located in the inflated layout, and because the fields
	 * are final they are set once here.
	 */
	protected FragmentPreviewPlayerBinding(Object $_bindingComponent, View $_root,
			int $_localFieldCount, FrameLayout mainTrailerViewButton,
			PreviewPlayerView playerView) {
		super($_bindingComponent, $_root, $_localFieldCount);
		this.mainTrailerViewButton = mainTrailerViewButton;
		this.playerView = playerView;
	}

	@NonNull
	public static FragmentPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, so the result is detached and has no parent layout params.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static FragmentPreviewPlayerBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component) {
		return ViewDataBinding
				.<FragmentPreviewPlayerBinding>inflateInternal(inflater, R.layout.fragment_preview_player, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static FragmentPreviewPlayerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return ViewDataBinding
				.<FragmentPreviewPlayerBinding>inflateInternal(inflater, R.layout.fragment_preview_player, null, false, component);
	}

	@Deprecated
	public static FragmentPreviewPlayerBinding bind(@NonNull View view,
			@Nullable Object component) {
		// The layout id decides which binding class wraps view, which is why the result can be
		// cast to this type.
		return (FragmentPreviewPlayerBinding)bind(component, view, R.layout.fragment_preview_player);
	}
}
