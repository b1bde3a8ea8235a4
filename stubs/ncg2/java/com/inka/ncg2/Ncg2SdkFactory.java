// Stand-in for the INKA NCG2 DRM SDK (com.inka.ncg2), which no registry serves.
package com.inka.ncg2;

/** Hands out the one agent of the process. */
public final class Ncg2SdkFactory {
    private static Ncg2Agent agent;

    private Ncg2SdkFactory() {
    }

    public static synchronized Ncg2Agent getNcgAgentInstance() {
        if (agent == null) {
            agent = new Ncg2Agent();
        }
        return agent;
    }
}
