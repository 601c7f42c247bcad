/*
 * Wraps the private "bpmt" SharedPreferences file. It saves login and profile data after sign-in,
 * reads the login flag, and clears the flag and id on logout. Every method goes through
 * getPreference, so all of them share one file. Writes use commit, so they finish before the
 * method returns.
 */
package com.rentanex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;

public class BpmtUtils {
	/***********************
	 * get preference file
	 **********************/
	public static SharedPreferences getPreference(Context con) {
		// MODE_PRIVATE limits the file to this app.
		SharedPreferences pref = con.getSharedPreferences(
				BpmtConstant.PREF_NAME, Activity.MODE_PRIVATE);

		return pref;
	}

	/***********************
	 * get preference file editor
	 **********************/
	public static SharedPreferences.Editor getEditor(SharedPreferences pref) {
		SharedPreferences.Editor edit = pref.edit();
		return edit;
	}

	/**********************
	 * commit after putting values
	 **********************/
	public static void commit(SharedPreferences.Editor edit) {
		// commit writes synchronously; its boolean result is discarded here.
		edit.commit();
	}

	/**********************save the login details*****************/
	public static void setLoginDataToPreference(Context con,
			String userName, String pwd, String UserId, String fname,
			String lname, String dob, String address1, String FileName,
			String EmpCode, String DateOfJoining, String CardName,
			String CardNo, String DesignationId, String Gender,
			String Exp_On_Date, String Exp_On_Establishment) 
			throws JSONException {

		// All fields go into one editor and are committed together, so a reader sees either the
		// whole new profile or the old one.
		SharedPreferences pref = getPreference(con);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString(BpmtConstant.LOGIN_ID, UserId);
		edit.putString(BpmtConstant.LOGIN_USERNAME, userName);
		// The password key is removed rather than written, so any earlier stored value is gone
		// after login.
		edit.remove(BpmtConstant.LOGIN_PASSWORD);
		edit.putBoolean(BpmtConstant.LOGIN_STATUS, true);
		edit.putString(BpmtConstant.fname, fname);
		edit.putString(BpmtConstant.lname, lname);
		edit.putString(BpmtConstant.dob, dob);
		edit.putString(BpmtConstant.address1, address1);
		edit.putString(BpmtConstant.FileName, FileName);
		edit.putString(BpmtConstant.EmpCode, EmpCode);
		edit.putString(BpmtConstant.DateOfJoining, DateOfJoining);
		edit.putString(BpmtConstant.CardName, CardName);
		edit.putString(BpmtConstant.CardNo, CardNo);
		edit.putString(BpmtConstant.DesignationId, DesignationId);
		edit.putString(BpmtConstant.Gender, Gender);
		edit.putString(BpmtConstant.Exp_On_Date, Exp_On_Date);
		edit.putString(BpmtConstant.Exp_On_Establishment,
				Exp_On_Establishment);
		edit.commit();
	}

	/****************************
	 * get the login state of a user saved in preference file
	 ***************************/
	public static boolean getLoginStatus(Context con) {

		// Defaults to false when the key was never written, for example before the first login.
		return (getPreference(con)).getBoolean(BpmtConstant.LOGIN_STATUS,
				false);
	}

	/**
	 * Only the flag and the id are reset; the name, card and other profile fields stay in the
	 * file.
	 */
	public static void setLogoutSattus(Context con){
		SharedPreferences pref = getPreference(con);
		SharedPreferences.Editor edi = getEditor(pref);
		edi.putBoolean(BpmtConstant.LOGIN_STATUS, false);
		edi.putString(BpmtConstant.LOGIN_ID, "");
		commit(edi);
	}
}
