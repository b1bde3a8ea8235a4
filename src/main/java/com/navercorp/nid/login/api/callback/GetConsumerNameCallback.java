/*
 * Reads a display name out of a successful JSON response and hands it to onReceiveConsumerName,
 * which subclasses override. The name comes from consumer_name, with service_name as the fallback.
 */
package com.navercorp.nid.login.api.callback;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.navercorp.nid.login.api.model.ResponseData;

import org.json.JSONObject;

@Keep
public class GetConsumerNameCallback extends CommonConnectionCallBack {

    private static final String TAG = GetConsumerNameCallback.class.getSimpleName();

    /**
     * Hook that does nothing here. onResult calls it at most once per response, and only with a
     * non-empty string.
     */
    protected void onReceiveConsumerName(String name) {
    }


    @Override
    public void onResult(ResponseData responses) {
        super.onResult(responses);

        // Responses without SUCCESS status are ignored and the hook is not called.
        if(responses.mStat.equals(ResponseData.ResponseDataStat.SUCCESS)){
            String responseResult = responses.mContent;
            try {
                JSONObject rootObject = new JSONObject(responseResult);
                // result_code, data, consumer_name and service_name must all be present with the
                // expected types, even if one name is empty. Otherwise get or the cast throws, the
                // catch absorbs it, and no name is delivered.
                String resultCode = (String) rootObject.get("result_code");
                JSONObject appObject = (JSONObject) rootObject.get("data");

                if ("success".equalsIgnoreCase(resultCode) && appObject != null) {
                    String consumerName = (String) appObject.get("consumer_name");
                    String serviceName = (String) appObject.get("service_name");

                    // consumer_name wins when it is non-empty. For example, consumer_name "" with
                    // service_name "Cafe" delivers "Cafe", and both empty delivers nothing.
                    if(TextUtils.isEmpty(consumerName)) {
                        if (!TextUtils.isEmpty(serviceName)) {
                            onReceiveConsumerName(serviceName);
                        }
                    } else {
                        onReceiveConsumerName(consumerName);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

}
