/*
 * Shows the current one-time login number in two four-character halves with the account id and a
 * per-second countdown, and fetches a new number when the old one runs out. Work is driven through
 * a main-thread Handler: a fetch message starts a background task that asks the manager for a
 * number, and a SUCCESS result sends a countdown message whose runnable reschedules itself every
 * second until zero, then sends another fetch message. onResume clears the stored number on the
 * first resume and triggers a fetch; onPause stops the countdown and cancels the task. The number
 * and the first-resume flag are carried across recreation in the saved instance state.
 */
package com.navercorp.nid.login.otn.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.navercorp.nid.account.NaverAccount;
import com.navercorp.nid.legacy.activity.NLoginGlobalDefaultActivity;
import com.navercorp.nid.legacy.util.DeviceUtil;
import com.navercorp.nid.login.LoginResourceIds;
import com.navercorp.nid.login.NLoginGlobalUIManager;
import com.navercorp.nid.login.NLoginManager;
import com.navercorp.nid.login.api.model.LoginErrorCode;
import com.navercorp.nid.login.cookie.NidCookieManager;
import com.navercorp.nid.login.otn.OneTimeLoginNumber;
import com.navercorp.nid.login.otn.OneTimeLoginNumberManager;
import com.navercorp.nid.legacy.progress.NidProgressDialog;

@SuppressLint("LongLogTag")
public class NLoginGlobalOneTimeLoginNumViewActivity extends NLoginGlobalDefaultActivity {

	protected final static int MSG_FETCH_NUMBER = 0;	   		// 1회용 번호 가져오는 메시지 ID
	protected final static int MSG_COUNTDOWN = 1;				// 프로그래스 업데이트 메시지 ID
	
	private Context context;
	private ProgressBar progressBar;							// 유효시간 표시 프로그래스 객체
	private TextView countdownView;							// 유효시간 표시 남은시간(초) 텍스트 객체
	private TextView idView;										// 아이디 표시 텍스트객체
	private TextView firstHalfView;
	private TextView secondHalfView;

	private OneTimeLoginNumber loginNumber;						// 1회용 번호 객체
	private OneTimeLoginNumberManager numberManager;			// 1회용 번호관리 객체
	
	private NidProgressDialog progressDialog;
	
	private boolean loginActivityStarted = false;				// 최초 onResume 에서 저장된 1회용 번호를 지웠는지 여부
	
	private boolean fetching = false;							// 1회용 번호 로딩중 여부
	private LoadOneTimeNumberTask fetchTask = null;				// 1회용 번호 로딩용 쓰레드 객체
	
	/**
	 * 핸들러 : 1회용번호 로딩, 프로그래스바 업데이트 요청 주고받는 용도임
	 */
	private Handler handler = new Handler() {
		// Runs on the looper of the thread that created the activity, so task starts and runnable
		// posts happen on the UI thread.
		public void handleMessage(Message msg) {
			switch(msg.what){
			case MSG_FETCH_NUMBER:
				// A task still in flight absorbs repeat fetch requests; once cancelPendingWork has
				// nulled fetchTask, a new task can start even if fetching is still true.
				if(fetchTask!=null && fetching){
					break;
				}
				fetchTask = new LoadOneTimeNumberTask();
				fetchTask.execute();
				break;
			case MSG_COUNTDOWN:
				// The 50 ms delay defers only the first tick; the runnable schedules every later
				// one itself.
				handler.postDelayed(countdownRunnable, 50);
				break;
			}
		}
	};

	/**
	 * 유효시간 만료 프로그래스 업데이트 (핸들러쓰레드용 러너블)
	 */
	Runnable countdownRunnable = new Runnable() {
		@Override
		public void run() {
			// Remaining time is recomputed from the clock on each tick, so a late tick still shows
			// the correct value; zero or less triggers a refetch instead of another tick.
			long remainingSeconds = loginNumber.getRemainingSeconds();
			updateCountdown(NLoginGlobalOneTimeLoginNumViewActivity.this, (int)remainingSeconds);
			if(remainingSeconds>0){
				handler.postDelayed(this, 1000);
			}
			else{
				sendFetchMessage(NLoginGlobalOneTimeLoginNumViewActivity.this);
			}
		}
	};
	
	/**
	 * 카운트다운 시작하라고 핸들러한테 요청
	 */
	static void startCountdown(NLoginGlobalOneTimeLoginNumViewActivity activity)
	{
		Message msg = activity.handler.obtainMessage(NLoginGlobalOneTimeLoginNumViewActivity.MSG_COUNTDOWN, null);
		activity.handler.sendMessage(msg);
	}
	
	/**
	 * 1회용번호 로딩하라고 핸들러한테 요청
	 */
	static void sendFetchMessage(NLoginGlobalOneTimeLoginNumViewActivity activity) {
		// Locks the activity instance, the same monitor the synchronized cancelPendingWork holds.
		synchronized (activity) {
			Message msg = activity.handler.obtainMessage(NLoginGlobalOneTimeLoginNumViewActivity.MSG_FETCH_NUMBER,
				null);
			activity.handler.sendMessage(msg);
		}
	}
	
	/**
	 * 1회용 번호 로딩 비동기 처리용 쓰레드
	 */
	private class LoadOneTimeNumberTask extends AsyncTask<String, Void, String> {
		/**
		 * Set by onCancelled so that the completion handler ignores results from a cancelled load.
		 */
		private boolean cancelled = false;
		
		/**
		 * 재시도 버튼 클릭
		 */
		private void onRetryClick(DialogInterface dialog, int which) {
			sendFetchMessage(NLoginGlobalOneTimeLoginNumViewActivity.this);
		}

		/**
		 * 로그인화면으로 가기 버튼 클릭
		 */
		private void onLoginClick(DialogInterface dialog, int which) {
			NLoginManager.startLoginActivity(context);
		}
		
		/**
		 * 1회용 번호 다이얼로그에서 종료 버튼 클릭
		 */
		private void onCloseClick(DialogInterface dialog, int which){
			NLoginGlobalOneTimeLoginNumViewActivity.this.finish();
		}
		
		@Override
		protected String doInBackground(String... params) {
			try{
				// Waits one second first; a number that is still valid, such as one restored from
				// saved state, is kept and no request is made.
				Thread.sleep(1000);
				if(loginNumber == null || loginNumber.isInvalid())
				{
					loginNumber = numberManager.getOneTimeLoginNumber(context, NidCookieManager.getInstance().getAllNidCookie(), NLoginManager.getNaverFullId(), NLoginManager.getEffectiveId());
				}
			}catch(Exception e){
				// Any exception clears the number, which onPostExecute turns into the
				// retry-or-close dialog.
				loginNumber = null;
			}
			return null;
		}

		/**
		 * 로딩 다이얼로그 붙여주고
		 */
		@Override
		protected void onPreExecute() {
			// Set before the work starts so that the handler drops duplicate fetch requests.
			fetching = true;
			if(!isFinishing())
			{
				progressDialog.show(LoginResourceIds.Messages.otnLoading, new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// Dismissing the loading dialog stops the countdown and cancels this task.
						cancelPendingWork();
					}
				});
			}
		}
		
		/**
		 * 로딩 다이얼로그 제거하고 화면처리 한다.
		 */
		protected void onPostExecute(String result){
			// Cleared first so that a retry from the dialogs below can start a new task.
			fetching = false;
			if(!isFinishing()) {
				progressDialog.hide();
			}
			
			if(!cancelled)
			{ 
				if(loginNumber == null){
					showConfirmDlgNoTitle2Btn(context, LoginResourceIds.Messages.otnFetchFailed, retryListener, closeListener);
				}
				else{
					switch(loginNumber.getResponseStat())
					{
					case SUCCESS:
						startCountdown(NLoginGlobalOneTimeLoginNumViewActivity.this);
						break;
					// ERROR and TIMESTAMP_EXPIRE show dashes and a zero countdown without starting
					// the countdown, then reach updateNumberDisplay; no refetch is scheduled for
					// them.
					case ERROR:
						loginNumber.getErrorMessage();
						loginNumber.setNumber("--------");
						countdownView.setText( "0");
						break;
					case TIMESTAMP_EXPIRE:
						loginNumber.getErrorMessage();
						loginNumber.setNumber("--------");
						countdownView.setText("0" );
						break;
					case NEEDLOGIN:
						// Pending work stops before the user is offered the login screen or
						// closing.
						cancelPendingWork();
						showConfirmDlgNoTitle2Btn(context, LoginResourceIds.Messages.otnNeedLogin, loginListener, closeListener);
						return;
					case WRONG_AUTH: // 본인인증이 아닌 경우
						// WRONG_AUTH is the status the manager sets when the number's id matches
						// neither of the user's ids.
						showErrorMsg(LoginErrorCode.OTNVIEW_WRONG_AUTH);
						return;
					default:
						showConfirmDlgNoTitle2Btn(context, LoginResourceIds.Messages.otnFetchFailed, retryListener, closeListener);
						return;
					}
					// Reached only for SUCCESS, ERROR and TIMESTAMP_EXPIRE; every other case
					// returns earlier.
					updateNumberDisplay(NLoginGlobalOneTimeLoginNumViewActivity.this, loginNumber);
				}
			}
		}
		
		private DialogInterface.OnClickListener retryListener = (dialog, which) -> onRetryClick(dialog, which);
		private DialogInterface.OnClickListener closeListener = (dialog, which) -> onCloseClick(dialog, which);
		private DialogInterface.OnClickListener loginListener = (dialog, which) -> onLoginClick(dialog, which);
	
        @Override
        protected void onCancelled() {
        	super.onCancelled();
			if(!isFinishing()) {
				progressDialog.hide();
			}        	
        	cancelled = true;
        }
	}
	
	/**
	  * update countdown display on progress bar and textview
	  */
	static void updateCountdown(NLoginGlobalOneTimeLoginNumViewActivity activity, int remainingSeconds){
		// Past expiry the remaining time is negative, so it is clamped; for example -3 is shown as
		// 0.
		if(remainingSeconds < 0){
			remainingSeconds = 0;
		}
		activity.progressBar.setProgress(remainingSeconds);
		String remainingSecondText = String.valueOf(remainingSeconds);
		activity.countdownView.setText(remainingSecondText);
	}
	
	/**
	 * 카운트다운 중지 및 로딩 작업 취소
	 */
	private synchronized void cancelPendingWork(){
		handler.removeCallbacks(countdownRunnable);
		
		// Nulling fetchTask lets the next fetch message create a fresh task.
		if(fetchTask!=null && !fetchTask.isCancelled()){
			fetchTask.cancel(true);
			fetchTask = null;
		}
	}

	/**
	 * UI 표시
	 */
	static void updateNumberDisplay(NLoginGlobalOneTimeLoginNumViewActivity activity, OneTimeLoginNumber num){
		if(num!=null){
			String value = num.getNumber(); // 8자리 번호
			String id = NaverAccount.getEffectiveIdFromFullId(num.getFullId());
			// Numbers shorter than 8 characters leave the halves and the bar maximum unchanged;
			// the 8-dash placeholder splits into two 4-dash halves.
			if(value != null && value.length()>=8){
				// The bar maximum equals the number's lifetime, so with maxExpiresIn 60 and 45
				// seconds left the bar sits at 45 of 60.
				activity.progressBar.setMax(num.getMaxExpiresInAsInt());
				activity.firstHalfView.setText(value.subSequence(0, 4));
				activity.secondHalfView.setText(value.subSequence(4, 8));
			}
			if(id!=null) {
				activity.idView.setText(id);
			}
		}
	}

	/**
	 * onResume
	 */
	@Override
	public void onResume() {
		super.onResume();
		String UserIdType = NLoginManager.getIdType();
		// Accounts of the OG id type close the screen without fetching.
		if("OG".equals(UserIdType)) {
			finish();
			return;
		}
		// Only the first resume clears the stored number, so the first fetch requests a fresh one;
		// later resumes, and recreations that restore the flag, keep it.
		if(!loginActivityStarted)
		{ 
			loginActivityStarted = true;
			numberManager.clearOneTimeLoginNumber(context);
		}
		sendFetchMessage(this);
	}

	private void openHelpWebview(View view){
		String guideUrlFormat = context.getString(LoginResourceIds.Messages.otnHelpUrlFormat);
	     String locale = DeviceUtil.getLocale(context);
		// The help URL format takes the device locale as its single argument.
		String guideUrl = String.format(guideUrlFormat, locale);
	     NLoginGlobalUIManager.startWebviewActivity(context, guideUrl, false);
	}
	
	/**
	 * 초기화
	 */
	private void init(){
		context = this;
		LinearLayout layout = (LinearLayout) findViewById(LoginResourceIds.IdRes.helpLayout);
		layout.setOnClickListener(view -> openHelpWebview(view));
		firstHalfView = findViewById(LoginResourceIds.IdRes.numberFirstHalf);
		secondHalfView = findViewById(LoginResourceIds.IdRes.numberSecondHalf);
		progressBar = (ProgressBar) findViewById(LoginResourceIds.IdRes.expireProgress);
		// Placeholder maximum until updateNumberDisplay sets it from the number's lifetime.
		progressBar.setMax(120);
		countdownView = (TextView)findViewById(LoginResourceIds.IdRes.remainSeconds);
		idView = (TextView)findViewById(LoginResourceIds.IdRes.idText);
		numberManager = new OneTimeLoginNumberManager();
		
		progressDialog = new NidProgressDialog(context);
	}

	/**
	 * onCreate
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(LoginResourceIds.LayoutIds.oneTimeLoginNumView);
		init();
	}

	/**
	 * onPause
	 */
	public void onPause()
	{
		super.onPause();
		// Stops ticks and the load so no callbacks update a paused screen.
		cancelPendingWork();
	}
	
	/**
	 * 저장된 상태 복원
	 */
	@Override
    protected void onRestoreInstanceState(Bundle savedInstanceState){
    	super.onRestoreInstanceState(savedInstanceState);
    	if(savedInstanceState!=null)
    	{
    		// State is restored before onResume runs, so the fetch there can reuse a still-valid
    		// number.
    		loginNumber = (OneTimeLoginNumber) savedInstanceState.getParcelable("LoginNumber");
    		loginActivityStarted = savedInstanceState.getBoolean("isLoginActivityStarted");
    	}
    }
	
	/**
	 * 상태 저장
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
    	outState.putParcelable("LoginNumber", loginNumber);
    	// Saving the flag keeps a recreated activity from clearing the stored number again.
    	outState.putBoolean("isLoginActivityStarted", loginActivityStarted);
		
	}
}
