/*
 * Holds the preference file name and the key strings that BpmtUtils uses to store the login flag
 * and the employee profile fields in SharedPreferences. The login flag is a boolean; every other
 * key holds a string.
 */
package com.rentanex.utils;

/**
 * constant variables
 */
public class BpmtConstant {

	/**
	 * Name of the private SharedPreferences file opened by BpmtUtils.getPreference.
	 */
	public static final String PREF_NAME = "bpmt";
	/**
	 * Boolean key set to true by setLoginDataToPreference and to false by setLogoutSattus.
	 */
	public static final String LOGIN_STATUS = "login_status";
	public static final String LOGIN_ID = "Id";
	public static final String LOGIN_USERNAME = "USERNAME";
	/**
	 * BpmtUtils only removes this key when saving login data and never writes it.
	 */
	public static final String LOGIN_PASSWORD = "PASSWORD";
	public static final String fname = "fname";
	public static final String lname = "lname";
	public static final String dob = "dob";
	public static final String address1 = "address1";
	public static final String FileName = "FileName";
	public static final String EmpCode = "EmpCode";
	public static final String DateOfJoining = "DateOfJoining";
	public static final String CardName = "CardName";
	public static final String CardNo = "CardNo";
	public static final String DesignationId = "DesignationId";
	public static final String Gender = "Gender";
	public static final String Exp_On_Date = "Exp_On_Date";
	public static final String Exp_On_Establishment = "Exp_On_Establishment";
}
