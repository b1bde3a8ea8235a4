// Stand-in for Play services' Cast framework (stubs/cast-framework): hears CastContext's cast state changes.
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}
