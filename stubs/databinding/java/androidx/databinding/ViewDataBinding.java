// Stand-in for androidx.databinding:databinding-runtime (ViewDataBinding), which no registry serves.
// Written from its callers: the generated *Binding / *BindingImpl classes and the screens using them.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Base of the generated bindings. A subclass records changed variables as dirty flags and asks for
 * a rebind; the rebind runs its executeBindings on the main thread, once the root is attached and
 * the lifecycle owner (if any) is started. Observable and LiveData fields registered by the
 * subclass ask for a rebind when they change.
 *
 * Layout conventions read by mapBindings: a layout's root view (each root of a merge layout) has
 * the tag "layout/NAME_N" (for a folder variant e.g. "layout-sw600dp/NAME_N") and goes to slot N;
 * a bound view inside has the tag "binding_N" and goes to slot N; views that are only looked up
 * are found by their id in the subclass's sViewsWithIds; the root of an included layout keeps its
 * own "layout/NAME_0" tag and is bound on its own, into the slot IncludedLayouts gives it.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    /**
     * Rebinds are posted to this Handler; the library posts them as a Choreographer frame
     * callback, so they run with the next frame rather than as a plain message.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /** Root view to its binding. The binding stays alive with its root (see the constructor). */
    private static final WeakHashMap<View, WeakReference<ViewDataBinding>> sRootBindings =
            new WeakHashMap<>();

    private final View mRoot;
    private final FieldRegistration[] mFieldRegistrations;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private OnStartObserver mOnStartObserver;
    private boolean mRebindPosted;
    private boolean mExecutingBindings;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mRebindPosted = false;
            }
            // A detached root is rebound when it is attached.
            if (mRoot.isAttachedToWindow()) {
                executePendingBindings();
            }
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // The bindingComponent is not kept and the thread is not checked; the library stores the
        // component and throws IllegalStateException when the calling thread has no Looper.
        mRoot = root;
        mFieldRegistrations = new FieldRegistration[localFieldCount];
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // A rebind still posted runs on its own after the attach (as the runtime's frame
                // callback does); one that ran while the root was detached runs now.
                if (!mRebindPosted) {
                    executePendingBindings();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** Pushes the dirty variables into the views. */
    protected abstract void executeBindings();

    /** Marks everything dirty and asks for a rebind. */
    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /** Sets the variable with this BR id; false if the layout has no such variable. */
    public abstract boolean setVariable(int variableId, @Nullable Object value);

    /**
     * Called when the Observable or LiveData registered as local field localFieldId changed
     * (fieldId is the BR id of the changed property, 0 for all); true asks for a rebind.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    /**
     * Sets the owner whose lifecycle LiveData fields are observed with; bindings wait until it is
     * started and run when it starts.
     */
    @MainThread
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartObserver);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartObserver == null) {
                mOnStartObserver = new OnStartObserver(this);
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartObserver);
        }
        for (FieldRegistration registration : mFieldRegistrations) {
            if (registration != null) {
                registration.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /** Asks for executeBindings to run soon on the main thread (once for many requests). */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mRebindPosted) {
                return;
            }
            mRebindPosted = true;
        }
        MAIN_HANDLER.post(mRebindRunnable);
    }

    /** Runs the pending bindings now (of the binding that includes this one, if any). */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mExecutingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mExecutingBindings = true;
        try {
            // No OnRebindCallback runs around this call; the library lets callbacks added with
            // addOnRebindCallback halt the rebind before executeBindings, and tells them once it
            // has run.
            executeBindings();
        } finally {
            mExecutingBindings = false;
        }
    }

    /** Runs the pending bindings of an included binding, from its includer's executeBindings. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** Makes the binding of an included layout rebind through this one. */
    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.mContainingBinding = this;
        }
    }

    protected void setRootTag(View view) {
        synchronized (sRootBindings) {
            // The library keeps the binding as the view's R.id.dataBinding tag; here it sits only
            // in the static weak map, so reading that view tag does not find it.
            sRootBindings.put(view, new WeakReference<>(this));
        }
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            setRootTag(view);
        }
    }

    static ViewDataBinding getBinding(View view) {
        synchronized (sRootBindings) {
            WeakReference<ViewDataBinding> binding = sRootBindings.get(view);
            return binding == null ? null : binding.get();
        }
    }

    /** Watches an Observable as local field localFieldId; false if it already was. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateFieldRegistration(localFieldId, observable);
    }

    /** Watches a LiveData (with the lifecycle owner) as local field localFieldId. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        // The library ignores the onChanged that LiveData.observe may deliver during this
        // registration; here that call reaches onFieldChange and can request a rebind.
        return updateFieldRegistration(localFieldId, liveData);
    }

    private boolean updateFieldRegistration(int localFieldId, Object target) {
        FieldRegistration current = mFieldRegistrations[localFieldId];
        if (current != null && current.mTarget == target) {
            return false;
        }
        if (current != null) {
            current.stop();
            mFieldRegistrations[localFieldId] = null;
        }
        if (target == null) {
            return current != null;
        }
        FieldRegistration registration = new FieldRegistration(this, localFieldId, target);
        mFieldRegistrations[localFieldId] = registration;
        registration.start(mLifecycleOwner);
        return true;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        // Context.getColor exists only from API 23; below that level the library calls
        // Resources.getColor instead.
        return view.getContext().getColor(resourceId);
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Finds the views of an inflated layout for a binding's numBindings slots (see the class
     * comment for the tags read), binding included layouts on the way.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /** The same for a merge layout's root views. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (getBinding(view) != null) {
            // The root of another binding, e.g. the layout a custom view inflated into itself.
            return;
        }
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String tagText = (String) tag;
            if (isRoot && tagText.startsWith("layout")) {
                index = parseIndex(tagText, tagText.lastIndexOf('_') + 1);
            } else if (tagText.startsWith("binding_")) {
                index = parseIndex(tagText, "binding_".length());
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includedLayouts = includes != null && index >= 0 && index < includes.layouts.length
                ? includes.layouts[index] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int included = includedLayouts == null ? -1 : indexOfLayout(includedLayouts, child.getTag());
            if (included >= 0) {
                int slot = includes.indexes[index][included];
                if (bindings[slot] == null) {
                    // Each matching child is bound on its own through the single-view
                    // getDataBinder; for an included merge layout, the library gathers its
                    // consecutive root views and binds them together as one View[].
                    bindings[slot] = DataBindingUtil.bind(bindingComponent, child,
                            includes.layoutIds[index][included]);
                }
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The number that tag has from position start to its end, or -1. */
    private static int parseIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** Which of the layout names a root tag "layout[-variant]/NAME_N" names, or -1. */
    private static int indexOfLayout(String[] layoutNames, Object tag) {
        if (!(tag instanceof String) || !((String) tag).startsWith("layout")) {
            return -1;
        }
        String tagText = (String) tag;
        int slash = tagText.indexOf('/');
        int underscore = tagText.lastIndexOf('_');
        if (slash < 0 || underscore <= slash) {
            return -1;
        }
        String name = tagText.substring(slash + 1, underscore);
        for (int i = 0; i < layoutNames.length; i++) {
            if (name.equals(layoutNames[i])) {
                return i;
            }
        }
        return -1;
    }

    /** The layouts a binding includes: per slot of their parent view, names, slots and layout ids. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /** A watched Observable or LiveData field; holds its binding weakly. */
    private static final class FieldRegistration extends Observable.OnPropertyChangedCallback
            implements Observer<Object> {
        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;
        final Object mTarget;
        private LifecycleOwner mObservingOwner;

        FieldRegistration(ViewDataBinding binding, int localFieldId, Object target) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
            mTarget = target;
        }

        void start(LifecycleOwner lifecycleOwner) {
            if (mTarget instanceof Observable) {
                ((Observable) mTarget).addOnPropertyChangedCallback(this);
            } else {
                setLifecycleOwner(lifecycleOwner);
            }
        }

        @SuppressWarnings("unchecked")
        void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            if (!(mTarget instanceof LiveData)) {
                return;
            }
            LiveData<Object> liveData = (LiveData<Object>) mTarget;
            if (mObservingOwner != null) {
                liveData.removeObserver(this);
            }
            mObservingOwner = lifecycleOwner;
            if (lifecycleOwner != null) {
                liveData.observe(lifecycleOwner, this);
            }
        }

        void stop() {
            if (mTarget instanceof Observable) {
                ((Observable) mTarget).removeOnPropertyChangedCallback(this);
            } else if (mTarget instanceof LiveData) {
                ((LiveData<?>) mTarget).removeObserver(this);
                mObservingOwner = null;
            }
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            fieldChanged(propertyId);
        }

        @Override
        public void onChanged(Object value) {
            fieldChanged(0);
        }

        private void fieldChanged(int fieldId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                stop();
                return;
            }
            if (binding.mFieldRegistrations[mLocalFieldId] == this
                    && binding.onFieldChange(mLocalFieldId, mTarget, fieldId)) {
                binding.requestRebind();
            }
        }
    }

    /** Runs the pending bindings when the lifecycle owner starts; holds the binding weakly. */
    private static final class OnStartObserver implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> mBinding;

        OnStartObserver(ViewDataBinding binding) {
            mBinding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            ViewDataBinding binding = mBinding.get();
            if (event == Lifecycle.Event.ON_START && binding != null) {
                binding.executePendingBindings();
            }
        }
    }
}
