/*
 * Supplies the one-time login number for the signed-in account, reusing the copy kept in login
 * preferences while it is valid and otherwise requesting a new one and storing it. A SUCCESS
 * number is returned unmasked only when its id matches one of the caller's ids. The nested enum
 * maps status text to constants.
 */
package com.navercorp.nid.login.otn;

import android.content.Context;

import com.navercorp.nid.login.api.NaverNidConnection;
import com.navercorp.nid.login.api.model.ResponseData;
import com.navercorp.nid.preference.LoginPreferenceManager;
import com.navercorp.nid.preference.NidLoginPreferenceManager;

public class OneTimeLoginNumberManager {

	public enum OneTimeNumberResponseStat{
		SUCCESS("SUCCESS"),FAIL("FAIL"), WRONG_AUTH("WRONG_AUTH"), ERROR("ERROR"), TIMESTAMP_EXPIRE("TIMESTAMP_EXPIRE"), NEEDLOGIN("NEEDLOGIN");
		private String value;
		private OneTimeNumberResponseStat(String val)
		{
			value =val;
		}
		
		/**
		 * Matching ignores case; null or unknown text throws IllegalArgumentException rather than
		 * returning a default.
		 */
		public static OneTimeNumberResponseStat fromString(String text) {
			if (text != null) {
				for (OneTimeNumberResponseStat b : OneTimeNumberResponseStat.values()) {
				if (text.equalsIgnoreCase(b.value)) {
					return b;
				}
				}
			}
			throw new IllegalArgumentException("No constant with text " + text + " found");
		}
		public String getValue(){
			return value;
		}
	}

	public OneTimeLoginNumberManager() {}
	
	public boolean isAvailable(Context ctx)
	{
		return true;
	}
	
	public OneTimeLoginNumber getOneTimeLoginNumber(final Context context, final String encryptedUDID, final String naverFullId,
		final String effectiveId) {
		LoginPreferenceManager nidPref = new LoginPreferenceManager(context);
		OneTimeLoginNumber otn = NidLoginPreferenceManager.INSTANCE.getOtn();
		if (otn == null || !otn.isValid()) {
			ResponseData response = new ResponseData();
			String body = "";
			try {
				// Any request failure leaves body empty, so the parsed number keeps its reset
				// defaults with status FAIL, and that result is stored as well.
				response = new NaverNidConnection().requestOtnNumber(
					context, 8, true, null);
				body = response.mContent;
			} catch (Exception e) {
			}
			otn = new OneTimeLoginNumber(body);
			NidLoginPreferenceManager.INSTANCE.saveOtn(otn);
		}

		if(OneTimeNumberResponseStat.SUCCESS == otn.getResponseStat())
		{
			// Comparison ignores case and a null caller id never matches; masking runs after
			// saveOtn, on the returned object.
			if(!otn.getFullId().equalsIgnoreCase(naverFullId)
					&& !otn.getFullId().equalsIgnoreCase(effectiveId))
			{
				otn.maskNumber();
				otn.setResponseStat(OneTimeNumberResponseStat.WRONG_AUTH);
			}
		}

		return otn;
    }

	public void clearOneTimeLoginNumber(final Context context) {
		LoginPreferenceManager nidPref = new LoginPreferenceManager(context);
		// Removing the stored number forces the next getOneTimeLoginNumber call to request a fresh
		// one.
		NidLoginPreferenceManager.INSTANCE.removeOtn();
	}
}
