/*
 * Wraps the private SharedPreferences file USER_PREFS in typed string getters and setters. Every
 * setter puts a value through the one editor made in the constructor and commits it at once. A
 * getter returns a fixed default when its key was never written: "grey" for the bottom image
 * colour, "2" for the slide-show timer, "20" for the text size and the empty string for the rest.
 * The six document and user values are written together by setmaintag and read back one by one.
 */
package com.velmeno.love_sms;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

	private static final String USER_PREFS = "USER_PREFS";

	/**
	 * The field values, not the field names, are the stored keys, so changing one of these strings
	 * leaves anything already saved under the old key unreachable.
	 */
	private String access_token = "access_token_pref";
	private String bimagecolor = "";
	private String time="2";
	private String textview_size="20";
	private String usertag = "usertag_pref";

	private String docstatus = "docstatus_pref";
	private String docuploadlastdate = "docuploadlastdate_pref";
	private String docisvalid = "docisvalid_pref";
	private String docisuploded = "docisuploded_pref";
	private String photographertag = "photographertag_pref";
	private String whouser = "whouser_pref";

	private SharedPreferences appSharedPrefs;
	/**
	 * Every setter reuses this editor. Each put is followed by commit(), which writes
	 * synchronously and returns a success flag that the setters ignore.
	 */
	private SharedPreferences.Editor prefsEditor;

	public AppPrefs(Context context) {
		this.appSharedPrefs = context.getSharedPreferences(USER_PREFS,Context.MODE_PRIVATE);
		this.prefsEditor = appSharedPrefs.edit();
	}

	public void setAccess_Token(String _access_token) {
		prefsEditor.putString(access_token, _access_token).commit();
	}

	public String getAccess_Token() {
		return appSharedPrefs.getString(access_token, "");
	}


	public void setbottomimagecolor(String _bcolor) {
		prefsEditor.putString(bimagecolor, _bcolor).commit();
	}

	public String getbottomimagecolor() {
		return appSharedPrefs.getString(bimagecolor, "grey");
	}



	public void setSlideShowTimer(String _time) {
		prefsEditor.putString(time, _time).commit();
	}

	public String getSlideShowTimer() {
		return appSharedPrefs.getString(time, "2");
	}

	public void setMessageTextViewSize(String _textview_size) {
		prefsEditor.putString(textview_size, _textview_size).commit();
	}

	public String getMessageTextViewSize() {
		return appSharedPrefs.getString(textview_size, "20");
	}



	public void setusertag(String _user) {
		prefsEditor.putString(usertag, _user).commit();
	}

	public String getusertag() {
		return appSharedPrefs.getString(usertag, "");
	}


	// SET VALUES

	public void setmaintag(String _docstatus,String _docuploadlastdate,String _docvalid,String _docupload,String _photographertag,String _whouser) {

		// Each put is committed on its own, which gives six separate synchronous writes. A reader
		// running between them can see some new values alongside old ones.
		prefsEditor.putString(docstatus, _docstatus).commit();
		prefsEditor.putString(docuploadlastdate, _docuploadlastdate).commit();
		prefsEditor.putString(docisvalid, _docvalid).commit();
		prefsEditor.putString(docisuploded, _docupload).commit();
		prefsEditor.putString(photographertag, _photographertag).commit();
		prefsEditor.putString(whouser, _whouser).commit();


	}


	public String getdocstatus() {
		return appSharedPrefs.getString(docstatus, "");
	}

	public String getdocuploadlastdate() {
		return appSharedPrefs.getString(docuploadlastdate, "");
	}

	public String getdocisvalid() {
		return appSharedPrefs.getString(docisvalid, "");
	}

	public String getdocisuploded() {
		return appSharedPrefs.getString(docisuploded, "");
	}

	public String getphotographertag() {
		return appSharedPrefs.getString(photographertag, "");
	}

	public String getwhouser() {
		return appSharedPrefs.getString(whouser, "");
	}

}
