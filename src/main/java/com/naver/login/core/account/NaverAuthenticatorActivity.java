/*
 * Account-authenticator activity for AccountManager that, when created, starts an ID-add screen
 * and finishes at once. That screen is the configured replacement when set, or else
 * NLoginGlobalSimpleIdAddActivity. It also holds a login-button handler that saves an account of
 * AccountConstants.ACCOUNT_TYPE with the typed password and hands the account name, type and, for
 * the matching token type, a token back as the authenticator result. A cancelable progress dialog
 * interrupts loginThread and closes the activity.
 */
package com.naver.login.core.account;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.login.simple.NLoginGlobalSimpleIdAddActivity;

public class NaverAuthenticatorActivity extends AccountAuthenticatorActivity {
	private static final String TAG = NaverAuthenticatorActivity.class
			.getSimpleName();

	private AccountManager accountManager;

	private String username;
	private String password;
	private String authToken;
	private String authTokenType;

	protected boolean newAccount = false;

	private EditText usernameInput;
	private EditText passwordInput;

	private TextView errorView;

	private Thread loginThread;

	/**
	 * For an existing account the username comes from the field as already set; only a new account
	 * reads it from the input.
	 */
	public void onLoginClick(View view) {
		if (newAccount) {
			username = usernameInput.getText().toString();
		}
		password = passwordInput.getText().toString();

		// If either value is empty, the error text is cleared and no result is set.
		if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
			errorView.setText(null);
		} else {
			try {
				// Blocks the calling thread for three seconds before the account is saved.
				Thread.sleep(3000);
			} catch (Exception e) {
				e.printStackTrace();
			}

			final Account account = new Account(username,
					AccountConstants.ACCOUNT_TYPE);
			// A new account is added with its password and no user data; an existing one only has
			// its password replaced.
			if (newAccount) {
				accountManager.addAccountExplicitly(account, password, null);
			} else {
				accountManager.setPassword(account, password);
			}

			final Intent intent = new Intent();
			// The password itself serves as the auth token, and it is only put into the result
			// when authTokenType equals AccountConstants.AUTH_TOKEN_TYPE.
			authToken = password;
			intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, username);
			intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE,
					AccountConstants.ACCOUNT_TYPE);
			if (authTokenType != null
					&& authTokenType.equals(AccountConstants.AUTH_TOKEN_TYPE)) {
				intent.putExtra(AccountManager.KEY_AUTHTOKEN, authToken);
			}
			// The extras must be set as the authenticator result before finish so AccountManager
			// passes them back to the requesting caller.
			setAccountAuthenticatorResult(intent.getExtras());
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Use the configured ID-add screen, or the default one when none is set
		Intent idIntent = new Intent(this,
				(LoginDefine.REPLACE_ACTIVITY_SIMPLE_ADD_LOGIN != null) ? LoginDefine.REPLACE_ACTIVITY_SIMPLE_ADD_LOGIN
						: NLoginGlobalSimpleIdAddActivity.class);
		startActivity(idIntent);
		// Finishing right after starting the ID-add screen means this activity shows no screen of
		// its own.
		finish();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage("인증중");
		dialog.setIndeterminate(true);
		dialog.setCancelable(true);
		dialog.setOnCancelListener(new Dialog.OnCancelListener() {

			public void onCancel(DialogInterface dialog) {
				// With no login thread the dialog just closes, and the activity stays open.
				if (loginThread != null) {
					loginThread.interrupt();
					finish();
				}
			}
		});

		return dialog;
	}
}
