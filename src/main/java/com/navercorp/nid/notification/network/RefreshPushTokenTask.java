/*
 * Sends the device's FCM push token to the NID push-device API as a form-encoded POST, in the
 * background, with the stored NID cookies attached. The constructor keeps the token and derives
 * the device id from the context. doInBackground builds and sends the request, stores the HTTP
 * status in the inherited statusCode field, and returns the body. onPostExecute then passes that
 * body straight to the base class.
 */
package com.navercorp.nid.notification.network;

import android.content.Context;

import androidx.annotation.Keep;

import com.navercorp.nid.legacy.util.DeviceUtil;
import com.navercorp.nid.login.cookie.NidCookieManager;
import com.navercorp.nid.network.http.ContentType;
import com.navercorp.nid.network.http.HttpAsyncTaskBase;
import com.navercorp.nid.network.http.HttpClient;
import com.navercorp.nid.network.http.HttpMethod;

@Keep
public class RefreshPushTokenTask extends HttpAsyncTaskBase {

    private final String TAG = "RefreshPushTokenTask";

    private String pushToken;
    private String deviceId;

    @Override
    protected String doInBackground(Void... params) {
        HttpClient client = new HttpClient.Builder()
            .setMethod(HttpMethod.POST.name())
            .setUrl("https://nid.naver.com/user2/api/push/device")
            .addHeaderRequestProperty(
                "Cookie",
                NidCookieManager.getInstance().getAllNidCookie()
            )
            .addHeaderRequestProperty(ContentType.CONTENT, ContentType.FORM_URL_ENCODED)
            .addParameter("pushType", "FCM")
            .addParameter("pushToken", this.pushToken)
            .addParameter("deviceId", this.deviceId)
            .build();
        client.request();
        this.statusCode = client.getHttpStatusCode();
        return client.getBody();
    }

    @Override
    protected void onPostExecute(String body) {
        super.onPostExecute(body);
    }

    public RefreshPushTokenTask(Context context, String pushToken) {
        super(context);
        this.pushToken = pushToken;
        // The device id is computed once at construction, on the calling thread, rather than
        // inside the background request.
        this.deviceId = DeviceUtil.getUniqueDeviceId(context);
    }

}
