/*
 * Wraps an AutoCompleteTextView and a clear button into one input field. Its hint, keyboard
 * language, password mode and maximum length come from XML attributes or defaults. Text events
 * from the inner field pass through this view, which forwards them to a single external
 * TextWatcher and then refreshes the clear button through updateView. Focus changes also refresh
 * the button, and a touch reveals the cursor. Saved state carries the text and focus across
 * recreation in a Bundle. Enabling, focus, keyboard and autofill calls are delegated to the inner
 * field.
 */
package com.navercorp.nid.login.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.navercorp.nid.login.LoginResourceIds;
import com.navercorp.nid.login.NLoginGlobalUIManager;

import androidx.annotation.Nullable;

/*
 * 지우기 버튼을 가진 공통 에디트 입력 컴포넌트
 */
@Keep
public class NLoginGlobalEditView extends LinearLayout implements OnClickListener, TextWatcher, OnFocusChangeListener
{
	/**
	 * Used when no max length attribute is given or it cannot be parsed as an integer.
	 */
	private static final int DEFAULT_MAX_LENGTH = 26;
	/**
	 * The value the keyboard attribute maps to when it is missing or "en". It is sent to the input
	 * method in the private option defaultInputmode.
	 */
	private static final String DEFAULT_KEYBOARD_LANG = "english";

	private static final String TAG = "NLoginGlobalEditView";

	private Context mContext = null;
	private RelativeLayout mRelayout = null;
	private AutoCompleteTextView mEditText = null;
	private ImageButton mBtClear = null;

	private boolean isPassword = false;
	private TextWatcher mTextWatcher = null;
	private Handler mUIHandler = new Handler();

	public NLoginGlobalEditView(Context context)
	{
		super(context);
		initView(context, "", false, DEFAULT_KEYBOARD_LANG, DEFAULT_MAX_LENGTH);
	}

	public NLoginGlobalEditView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, LoginResourceIds.StyleableRes.edit_view);
		final String hintText = a.getString(LoginResourceIds.StyleableRes.edit_view_hint);
		final String keyboardType = a.getString(LoginResourceIds.StyleableRes.edit_view_keyboard);
		isPassword = a.getBoolean(LoginResourceIds.StyleableRes.edit_view_password, false);
		int iMaxLength = DEFAULT_MAX_LENGTH;

		String newHintText = (hintText == null) ? "" : hintText;
		String newKeyboardType = keyboardType;

		// Short attribute codes become input-mode names, e.g. "ko" gives "korean". Any other value
		// passes through unchanged and selects no input type later.
		if (keyboardType == null || keyboardType.equals("en"))
			newKeyboardType = "english";
		else if (keyboardType.equals("ko"))
			newKeyboardType = "korean";
		else if (keyboardType.equals("num"))
			newKeyboardType = "numeric";

		// getString returns null for a missing attribute, which parseInt rejects. So both a
		// missing and a non-numeric value keep the default of 26.
		try
		{
			String iMaxLengthText = a.getString(LoginResourceIds.StyleableRes.edit_view_max_length);
			iMaxLength = Integer.parseInt(iMaxLengthText);
		}
		catch (Exception ignored)
		{
		}

		a.recycle();
		initView(context, newHintText, isPassword, newKeyboardType, iMaxLength);
	}

	/**
	 * updateView reads the isPassword field rather than this parameter. The attribute constructor
	 * sets the field first, while the one-argument constructor leaves it false.
	 */
	private void initView(Context context, String hintText, boolean isPassword, String keyboardType, int maxLength)
	{
		this.mContext = context;

		View rootView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LoginResourceIds.LayoutIds.global_edit_view, this, false);
		this.addView(rootView);

		mEditText = (AutoCompleteTextView)rootView.findViewById(LoginResourceIds.IdRes.edit_text);
		mEditText.setHint(hintText);
		mEditText.addTextChangedListener(this);
		mEditText.setOnFocusChangeListener(this);
		mEditText.setPrivateImeOptions("defaultInputmode=" + keyboardType);
		mEditText.setCursorVisible(false);
		mEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

		mRelayout = (RelativeLayout)this.getChildAt(0);

		mBtClear = (ImageButton)findViewById(LoginResourceIds.IdRes.edit_clear);
		mBtClear.setOnClickListener(this);

		if (isPassword == true)
		{
			// Password fields get a Done action on top of the no-extract flag set above.
			// PasswordTransformationMethod masks the typed characters.
			mEditText.setImeOptions(EditorInfo.IME_ACTION_DONE | mEditText.getImeOptions());
			mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			mEditText.setTransformationMethod(new PasswordTransformationMethod());
		}
		else
		{
			// Only english and numeric modes set an input type here. korean and any other mode
			// keep the type from the layout.
			if (keyboardType.equalsIgnoreCase("english"))
			{
				mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			}
			else if (keyboardType.equalsIgnoreCase("numeric"))
			{
				mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
			}
		}

		InputFilter[] FilterArray = new InputFilter[1];
		FilterArray[0] = new InputFilter.LengthFilter(maxLength);
		mEditText.setFilters(FilterArray);

		mEditText.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View view, MotionEvent event)
			{
				mEditText.setCursorVisible(true);
				// Returning false leaves the touch to normal handling, so focusing and cursor
				// placement still happen.
				return false;
			}
		});

		updateView();
	}

	private void updateView()
	{
		if (mBtClear == null || mEditText == null)
			return;

		// For a password field, an empty string is passed in place of the typed text, so the
		// password stays out of the clear button's spoken description.
		if (isPassword == true)
			mBtClear.setContentDescription(String.format(getContext().getString(LoginResourceIds.Messages.edit_clear_description), mEditText.getHint().toString(), ""));
		else
			mBtClear.setContentDescription(String.format(getContext().getString(LoginResourceIds.Messages.edit_clear_description), mEditText.getHint().toString(), mEditText.getText().toString()));

		// The clear button shows only while the field has text, e.g. it appears after typing "a"
		// and is gone again once that character is deleted.
		if (mEditText.getText().toString().length() > 0)
			mBtClear.setVisibility(View.VISIBLE);
		else
			mBtClear.setVisibility(View.GONE);
	}

	public void setOnEditorActionListener(TextView.OnEditorActionListener listener)
	{
		mEditText.setOnEditorActionListener(listener);
	}

	public void setText(String text)
	{
		mEditText.setText(text);
	}

	public Editable getText()
	{
		return mEditText.getText();
	}

	public void setEnabledGlobalEditView(boolean isEnable)
	{
		mEditText.setClickable(isEnable);
		mEditText.setEnabled(isEnable);

		mEditText.setFocusable(isEnable);
		mEditText.setFocusableInTouchMode(isEnable);

		// This shows the clear button whenever the field is enabled, even when it is empty. The
		// next text or focus change lets updateView decide again.
		mBtClear.setVisibility((isEnable == true) ? View.VISIBLE : View.GONE);
	}

	public void addTextChangedListener(TextWatcher textWatcher)
	{
		// Replaces rather than adds: only one external watcher is kept, and the inner field's
		// events reach it through the three TextWatcher methods below.
		mTextWatcher = textWatcher;
	}

	@Override
	protected void onFinishInflate()
	{
	}
	
	/*
	 * 입력창에 포커스를 줌. showKeyboard가 true이면 잠시 후 키보드를 띄움
	 */
	public void setFocus(boolean showKeyboard)
	{
		mEditText.requestFocus();

		if (showKeyboard == true)
		{
			mUIHandler.postDelayed(new Runnable() {
				@Override
				public void run()
				{
					// 0.2초 대기
					NLoginGlobalUIManager.showKeyboard(mContext, mEditText);
				}
			}, 200);
		}
	}

	@Override
	public void onClick(View view)
	{
		if (mBtClear == view)
		{
			// setText("") already runs this view's afterTextChanged, which hides the clear button.
			// requestFocus keeps input in the now empty field.
			mEditText.setText("");
			mEditText.requestFocus();

			if (mTextWatcher != null)
				mTextWatcher.afterTextChanged(mEditText.getText());
		}
	}

	@Override
	public void afterTextChanged(Editable editable)
	{
		if (mTextWatcher != null)
			mTextWatcher.afterTextChanged(editable);

		updateView();
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
	{
		if (mTextWatcher != null)
			mTextWatcher.beforeTextChanged(charSequence, start, count, after);
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count)
	{
		if (mTextWatcher != null)
			mTextWatcher.onTextChanged(charSequence, start, before, count);
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state)
	{
		try
		{
			// Only a Bundle made by onSaveInstanceState is unpacked, so its keys must match the
			// ones written there. A field that had focus gets it back without raising the
			// keyboard.
			if (state instanceof Bundle)
			{
				Bundle bundle = (Bundle)state;
				Parcelable superState = bundle.getParcelable("instanceState");
				super.onRestoreInstanceState(superState);
				mEditText.setText(bundle.getString("textview_str"));
				if (bundle.getBoolean("isFocused") == true)
					setFocus(false);
			}
			else
			{
				super.onRestoreInstanceState(state);
			}
		}
		catch (Exception ignore)
		{
		}
	}

	@Override
	protected Parcelable onSaveInstanceState()
	{
		// The superclass state is nested under "instanceState" so restore can hand it back to
		// LinearLayout unchanged.
		Bundle bundle = new Bundle();
		Parcelable ps = super.onSaveInstanceState();
		bundle.putParcelable("instanceState", ps);
		bundle.putString("textview_str", mEditText.getText().toString());
		bundle.putBoolean("isFocused", mEditText.isFocused());
		return bundle;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		if (v == mEditText)
			updateView();
	}
	
	@Override
	public void setAutofillHints(@Nullable String... hints)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			mEditText.setAutofillHints(hints);
	}
	
	@Override
	public void setImportantForAutofill(int mode)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			mEditText.setImportantForAutofill(mode);
	}	
}
