/*
 * Holds two dp dimensions read from the reply; a dimension missing from the reply stays 0, because
 * both are primitive ints.
 */
package com.naver.gfpsdk.model;

import java.io.Serializable;

/**
 * A width and height of an ad response, in dp.
 */
public class SizeModel implements Serializable {
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
