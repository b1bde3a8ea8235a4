/*
 * Fills a response object's fields from JSON. Subclasses inherit this parsing because the code
 * walks their class chain and hands each level to ResponseParser.
 */
package com.navercorp.nid.network.vo;

import androidx.annotation.Keep;

import com.navercorp.nid.log.SafetyStackTracer;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import parser.ResponseParser;

@Keep
public class ResponseBase implements Serializable {

    private final String TAG = "ResponseBase";

    // Fills fields from the top of the hierarchy (ResponseBase) down to the given class.
    private void parse(Class clazz, JSONObject obj) {
        if (clazz != com.navercorp.nid.network.vo.ResponseBase.class) {
            parse(clazz.getSuperclass(), obj);
        }
        ResponseParser.parseFields(clazz, this, obj);
    }

    public void parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            parse(obj);
        } catch (JSONException e) {
            // Malformed JSON is only logged, so the object keeps whatever field values it already
            // had.
            SafetyStackTracer.print(TAG, e);
        }
    }

    public void parse(JSONObject obj) {
        // getClass() gives the runtime subclass, so both its own fields and all inherited ones are
        // filled.
        parse(getClass(), obj);
    }
}
