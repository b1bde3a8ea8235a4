// Stand-in for androidx.viewbinding:viewbinding (ViewBinding), which no registry serves.
// Written from its callers: the generated *Binding classes and the view holders.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of an inflated layout: gives its root view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
