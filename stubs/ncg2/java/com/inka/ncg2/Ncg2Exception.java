// Stand-in for the INKA NCG2 DRM SDK (com.inka.ncg2), which no registry serves.
package com.inka.ncg2;

public class Ncg2Exception extends Exception {
    public Ncg2Exception(String message) {
        super(message);
    }
}
