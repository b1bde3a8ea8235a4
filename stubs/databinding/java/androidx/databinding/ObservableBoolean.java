// Stand-in for androidx.databinding:databinding-runtime (ObservableBoolean), which no registry
// serves. Written from its callers (MyViewModel, FragmentMyBindingImpl).
package androidx.databinding;

/** A boolean that tells its observers (e.g. a binding) when it changes. */
public class ObservableBoolean extends BaseObservable {
    /**
     * Unlike the library class, this stub is neither Parcelable nor Serializable.
     */
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public ObservableBoolean() {
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
