/*
 * Holds one issued one-time login number with its status, owner id, error details and expiry, and
 * converts it to and from three forms: a JSON server response, a '|' separated storage string, and
 * an Android Parcel. Both string forms enter through the String constructor, which first resets
 * every field to placeholder defaults so that any field it cannot read keeps a known value.
 * Validity is worked out on each call against the current clock in whole seconds, so the same
 * object turns invalid once expiresAt has passed.
 */
package com.navercorp.nid.login.otn;

import android.os.Parcel;
import android.os.Parcelable;

import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.login.otn.OneTimeLoginNumberManager.OneTimeNumberResponseStat;

import login.StringBuilderUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class OneTimeLoginNumber implements Parcelable {

	private OneTimeLoginNumberManager.OneTimeNumberResponseStat responseStat;		// 응답 스탯
	private String description;														// 에러메시지
	private String number;															// 응답받은 OTP
	private long maxExpiresIn;														// expires_in (초단위)
	private long expiresAt;															// 현재(OTP 발급받은시점) 시간 timestamp(초단위) + expires_in
	private String fullId;															// 네이버 Full ID
	/**
	 * Holds -1 after reset or when no code can be read, otherwise the parsed or stored code.
	 */
	private int errorCode;
	
	public OneTimeLoginNumber() {
		reset();
	}

	/**
	 * Used by the no-argument and String constructors; status FAIL keeps isValid false until a
	 * successful status is parsed.
	 */
	private void reset(){
		responseStat = OneTimeLoginNumberManager.OneTimeNumberResponseStat.FAIL;
		number = "--------";
		expiresAt = 0L;
		maxExpiresIn = 60L;
		fullId = "--------";
		description = null;
		errorCode = -1;
	}
	
	/**
	 * JSONObject 로 부터 string 값을 가져온다
	 */
	private String getJsonString(JSONObject obj, String childname){
		try{
			// A missing key raises JSONException and yields an empty string; a value of another
			// JSON type fails the cast with ClassCastException, which this handler does not catch.
			return (String) obj.get(childname);
		}
		catch(JSONException e)
		{
			return "";
		}
	}

	/**
	 * maxExpiresIn 설정(초단위)
	 */
	public void setMaxExpiresIn(long expireSec){
		maxExpiresIn = expireSec;
	}

	/**
	 * 1회용 번호 설정
	 */
	public void setNumber(String aNumber){
		number = aNumber;
	}

	/**
	 * 응답상태 설정
	 */
	public void setResponseStat(OneTimeLoginNumberManager.OneTimeNumberResponseStat aResposeStat){
		responseStat = aResposeStat;
	}

	/**
	 * '|' 구분자로 직렬화한 문자열 가져오기
	 */
	public String toStorageString(){
		// Field order must match the indexes the String constructor reads, 0 to 6. Example:
		// SUCCESS, 12345678, expiresAt 500, max 60, id abc, null description and code -1 give
		// SUCCESS|12345678|500|60|abc|null|-1| ; split drops the trailing empty piece, which
		// leaves exactly 7 fields.
		return responseStat.name() + "|" +
			number + "|" +
			expiresAt + "|" + maxExpiresIn +
			"|" + fullId + "|" + description + "|" + errorCode + "|";
	}
	
	/**
	 * number 값을 마스킹 처리
	 */
	public void maskNumber() {
		number = "--------";
	}
	public String getDescription() {
		return description;
	}
	public int getErrorCode(){
		return errorCode;
	}
	public String getErrorMessage(){
		return description + "(errno:" + String.valueOf(errorCode) + ")";
	}
	public Long getExpiresAt() {
		return expiresAt;
	}
	
	/**
	 * 만료까지 남은 시간(초)
	 */
	public long getRemainingSeconds(){
		// Goes negative once expired; the countdown display clamps it to zero.
		long cur = System.currentTimeMillis()/1000;
		return expiresAt - cur;
	}
	
	public String getFullId() {
		return fullId;
	}
	
	/**
	 * 1회용 로그인 번호
	 */
	public String getNumber() {
		return number;
	}
	public int getMaxExpiresInAsInt(){
		return (int)maxExpiresIn;
	}
	
	/**
	 * OTP 유요시간 (초단위)
	 */
	public long getMaxExpiresIn() {
		return maxExpiresIn;
	}
	public OneTimeNumberResponseStat getResponseStat() {
		return responseStat;
	}
	public boolean isInvalid(){
		return !isValid();
	}
	public void setDescription(String desc){
		description = desc;
	}
	public void setErrorCode(int aErrorCode){
		errorCode = aErrorCode;
	}
	public void setExpiresAt(long expireSec){
		expiresAt = expireSec;
	}
	public void setFullId(String aId){
		fullId = aId;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; the status comes last as its
	 * text value, and unknown text makes fromString throw.
	 */
	public OneTimeLoginNumber(Parcel in){
		number = in.readString();
		expiresAt = in.readLong();
		maxExpiresIn = in.readLong();
		fullId = in.readString();
		description = in.readString();
		errorCode = in.readInt();
		responseStat = OneTimeLoginNumberManager.OneTimeNumberResponseStat.fromString(in.readString());
	}
	
	/**
	 * ctor ('|' 구분 직렬화 문자열 또는 json 응답 문자열)
	 */
	public OneTimeLoginNumber(String resposeString){
		reset();
		// The backslash escape is needed because a bare '|' is regex alternation. An empty input
		// splits into one empty element, matches neither branch, and keeps the reset defaults.
		String[] param = resposeString.split("\\|");
		// Seven or more pieces are read as the storage form that toStorageString writes.
		if(param != null && param.length >= 7)
		{
			responseStat = OneTimeLoginNumberManager.OneTimeNumberResponseStat.fromString(param[0]);
			number = param[1];
			try{
				expiresAt = Long.valueOf(param[2]);
				maxExpiresIn = Long.valueOf(param[3]);
				errorCode = Integer.valueOf(param[6]);
			}catch(Exception e){
				expiresAt = System.currentTimeMillis()/1000;
				maxExpiresIn = 33;
				errorCode = -1;
			}
			fullId = param[4];
			description = param[5];
		}
		else if(resposeString.length()>0)
		{
			try {
				// Invalid JSON throws here, so every field keeps its reset default; a later
				// failure keeps the fields already assigned.
				JSONObject obj = new JSONObject(resposeString);
				try{
					// Unknown stat text makes fromString throw IllegalArgumentException, which
					// this JSONException handler does not take; the outer handler then leaves the
					// remaining reset defaults in place.
					responseStat = OneTimeLoginNumberManager.OneTimeNumberResponseStat.fromString((String)obj.get("stat"));
				}
				catch(JSONException e){
					responseStat = OneTimeNumberResponseStat.FAIL;
				}
				number = getJsonString(obj, "number");
				// When expires_in is absent, getJsonString returns an empty string, parseInt
				// throws, and the 60-second default stays.
				int expireInSec = 60;
				String exp = getJsonString(obj, "expires_in");
				try{
					expireInSec = Integer.parseInt(exp); 
				}catch(Exception e){}
				maxExpiresIn = expireInSec;
				long curSec = System.currentTimeMillis()/1000;
				// Expiry is anchored to the device clock at parse time: parsed at second 1000 with
				// expires_in 60, expiresAt becomes 1060.
				expiresAt = curSec + expireInSec;
				fullId = getJsonString(obj, "id");
				description = getJsonString(obj, "desc");
				errorCode = getJsonInt(obj, "code");
			} catch (Exception e) {
			}
			if(LoginDefine.DEVELOPER_VERSION) {
				this.toString();
			}
		}
	}
	/**
	 * JSONObject 로 부터 정수 값을 가져온다
	 */
	private int getJsonInt(JSONObject obj, String childname){
		try{
			// A missing or non-integer code gives -1, the same as the reset default.
			return obj.getInt(childname);
		}
		catch(JSONException e)
		{
			return -1;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * 응답이 SUCCESS 이고 현재 시간이 expiredtimestamp 이하이며 maxExpiresIn 이 양수라면 유효값임. 
	 */
	public boolean isValid()
	{
		// Example: with expiresAt 1060 the number is valid at second 1060 and invalid at 1061, and
		// only while the status is SUCCESS and maxExpiresIn is positive.
		long cur = System.currentTimeMillis()/1000;
		return responseStat == OneTimeNumberResponseStat.SUCCESS && cur <= expiresAt && maxExpiresIn > 0;
	}
	
	@Override
	public String toString(){
		return StringBuilderUtil.newStringBuilder("stat:").append(responseStat.name())
				.append(",num:").append(number)
				.append(",expiredtimestamp:").append(expiresAt)
				.append(",max_expires_in:").append(maxExpiresIn)
				.append(",id:").append(fullId)
				.append(",desc:").append(description)
				.append(",errorCode:").append(errorCode).toString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the contract with the Parcel constructor; changing one requires changing
		// the other.
		dest.writeString(number);
		dest.writeLong(expiresAt);
		dest.writeLong(maxExpiresIn);
		dest.writeString(fullId);
		dest.writeString(description);
		dest.writeInt(errorCode);
		dest.writeString(responseStat.getValue());
	}
	
	/**
	 * Raw Creator type; createFromParcel rebuilds each object through the Parcel constructor.
	 */
	public static final Parcelable.Creator<OneTimeLoginNumber> CREATOR = new Parcelable.Creator() {
		public Object createFromParcel(Parcel in) {
			return new OneTimeLoginNumber(in);
		}
		public Object[] newArray(int size) {
			return new OneTimeLoginNumber[size];
		}
	};
}
