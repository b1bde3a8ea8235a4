/*
 * Records, for a set of account ids, whether the server reports each one as having a confident id,
 * and passes the whole map to NidAccountManager. addIds seeds each id as "n". A successful
 * response then marks each returned id "y" before the map is handed over.
 */
package com.navercorp.nid.login.api.callback;

import android.content.Context;

import com.navercorp.nid.account.NidAccountManager;
import com.navercorp.nid.login.api.model.ResponseData;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfidentIdCallBack extends CommonConnectionCallBack {

    /**
     * Maps account id to "y" or "n". The map is never cleared, so entries build up across calls,
     * and an id stays "y" until addIds sets it back to "n".
     */
    private HashMap<String, String> confidentIds = new HashMap<String, String>();

    /**
     * A duplicate or repeated id overwrites its entry with "n". Calling this after a response
     * resets any "y" it gave.
     */
    public void addIds(List<String> ids) {
        for (String id : ids)
            confidentIds.put(id, "n");
    }

    public ConfidentIdCallBack(Context context) {
        super();
    }

    @Override
    public void onResult(ResponseData responses) {
        super.onResult(responses);

        // Only a SUCCESS status is parsed; any other status leaves the map untouched and nothing
        // is reported.
        if(responses.mStat.equals(ResponseData.ResponseDataStat.SUCCESS)){
            String responseResult = responses.mContent;
            try {
                JSONObject rootObject = new JSONObject(responseResult);
                // JSONObject.get throws when ret_msg or ret_data is missing, and the casts throw
                // on another type. The catch below absorbs both, so nothing is reported.
                String resultCode = (String) rootObject.get("ret_msg");
                JSONArray appArray = (JSONArray) rootObject.get("ret_data");

                if ("success".equalsIgnoreCase(resultCode) && appArray != null) {

                    // Returned ids that addIds never added go in as "y". If an element is not a
                    // string, the earlier ids are already "y" but setCidInfo is skipped.
                    for (int i = 0; i < appArray.length(); i++) {
                        String targetID = (String) appArray.get(i);
                        confidentIds.put(targetID, "y");
                    }

                    setCidInfo();
                }
            } catch (Exception e) {
            }
        }
    }

    private void setCidInfo() {
        // Passes the live map itself, with null as the first argument.
        NidAccountManager.setHasConfidentId(null, confidentIds);
    }

}
