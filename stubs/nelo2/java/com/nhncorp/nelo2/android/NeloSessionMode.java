// Stand-in for the Nelo2 crash and log reporting client (com.nhncorp.nelo2.android), which no registry serves.
package com.nhncorp.nelo2.android;

public enum NeloSessionMode {
    NONE, SEND_SESSION, SEND_SESSION_WITH_SAVE
}
