// Stand-in for firebase-jobdispatcher (com.firebase.jobdispatcher), which no registry serves.
package com.firebase.jobdispatcher;

import android.os.Bundle;

/** What a scheduled job was started with. */
public interface JobParameters {

    String getTag();

    Bundle getExtras();
}
