/*
 * Checked exception that keeps the render type and creative type for which no adapter was found,
 * so a caller can read both back after catching it.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.model.type.RenderType;

public class NotFoundAdapterException extends Exception {

    private final RenderType renderType;

    private final CreativeType creativeType;

    public NotFoundAdapterException(RenderType renderType, CreativeType creativeType) {
        // The message is built by string concatenation, so a null argument shows up as "null"
        // rather than failing.
        super("Not found adapter: " + renderType + ", " + creativeType);
        this.renderType = renderType;
        this.creativeType = creativeType;
    }

    public CreativeType getCreativeType() {
        return creativeType;
    }

    public RenderType getRenderType() {
        return renderType;
    }
}
