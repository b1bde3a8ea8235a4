/*
 * Gives subclasses an AsyncTask base in which the background step returns a null response and the
 * pre- and post-execute hooks do nothing, so subclasses supply the work. It keeps the context
 * passed to the constructor and a URL that stays null until setUrl is called; statusCode is never
 * set here.
 */
package com.navercorp.nid.network.http;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
@Deprecated
public class HttpAsyncTaskBase extends AsyncTask<Void, Void, String> {
	protected String url = null;
	protected int statusCode;

	protected Context context;
	private boolean isShowProgressDialog = false;
	private String message = null;

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected String doInBackground(Void... params) {
		return null;
	}

	@Override
	protected void onPostExecute(String bodyOfResponse) {

	}

	@Override
	protected void onProgressUpdate(Void... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onCancelled(String result) {
		super.onCancelled(result);
	}

	protected HttpAsyncTaskBase(@NonNull Context context) {
		this.context = context;
	}

	@Nullable
	public String getUrl() {
		return url;
	}

	public void setUrl(@NonNull String url) {
		this.url = url;
	}
}
