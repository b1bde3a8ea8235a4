// Stand-in for the INKA NCG2 DRM SDK (com.inka.ncg2), which no registry serves.
package com.inka.ncg2;

public class Ncg2ServerResponseErrorException extends Ncg2Exception {
    public Ncg2ServerResponseErrorException(String message) {
        super(message);
    }
}
