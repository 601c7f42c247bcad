/*
 * Keeps one process-wide set of employee values as String fields on the app's Application object,
 * so any screen can reach them through getApplication() and a cast. The fields fall into three
 * groups: leave figures, profile details and the day's time record. Each group has plain getters
 * and setters with no checks. Every field starts as an empty string rather than null, so a getter
 * returns a non-null value until a setter is given null. DashboardFragment reads the leave and
 * time groups after its web calls and calls toString() on each value it reads.
 */
package com.rentanex.item;

import android.app.Application;

/**
 * 
 * Application-wide holder for the employee's profile, leave and time data
 * 
 */

public class ApplicationData extends Application {
	
	/**
	 * Leave figures, held as text; nothing here parses or validates them, so a caller that needs
	 * numbers must parse them itself.
	 */
	private String Year="";
	private String Balance="";
	private String Taken="";
	private String Lop="";
	private String Rh="";
	private String Applied="";
			
	/**
	 * Profile details; each is only stored and returned, never derived from another, so FullName
	 * is not built from FName and LName here.
	 */
	private String UserID="";
	private String FName="";
	private String LName="";
	private String Address1="";
	private String DOB="";
	private String Mobile="";
	private String Email="";
	private String FileName="";
	private String EmpCode="";
	private String DateOfJoining="";
	private String CardName="";
	private String CardNo="";
	private String DesignationId="";
	private String Gender="";
	private String Exp_On_Date="";
	private String FullName="";
	private String Exp_On_Establishment="";
	/**
	 * Values for the dashboard's time panel; LoadDetails and LoadTime in DashboardFragment read
	 * all three together.
	 */
	private String TotalTime="";
	private String CheckedIn="";
	private String CheckedOut="";
	
	
	/**
	 * Each accessor reads or replaces one field with no validation. The Application object
	 * outlives individual activities, so a value set here stays visible to every screen until it
	 * is set again or the process ends.
	 */
	public String getTotalTime() {
		return TotalTime;
	}
	public void setTotalTime(String totalTime) {
		TotalTime = totalTime;
	}
	public String getCheckedIn() {
		return CheckedIn;
	}
	public void setCheckedIn(String checkedIn) {
		CheckedIn = checkedIn;
	}
	public String getCheckedOut() {
		return CheckedOut;
	}
	public void setCheckedOut(String checkedOut) {
		CheckedOut = checkedOut;
	}
	public String getUserID() {
		return UserID;
	}
	public void setUserID(String userID) {
		UserID = userID;
	}
	public String getFName() {
		return FName;
	}
	public void setFName(String fName) {
		FName = fName;
	}
	public String getLName() {
		return LName;
	}
	public void setLName(String lName) {
		LName = lName;
	}
	public String getAddress1() {
		return Address1;
	}
	public void setAddress1(String address1) {
		Address1 = address1;
	}
	public String getDOB() {
		return DOB;
	}
	public void setDOB(String dOB) {
		DOB = dOB;
	}
	public String getMobile() {
		return Mobile;
	}
	public void setMobile(String mobile) {
		Mobile = mobile;
	}
	public String getEmail() {
		return Email;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public String getFileName() {
		return FileName;
	}
	public void setFileName(String fileName) {
		FileName = fileName;
	}
	public String getEmpCode() {
		return EmpCode;
	}
	public void setEmpCode(String empCode) {
		EmpCode = empCode;
	}
	public String getDateOfJoining() {
		return DateOfJoining;
	}
	public void setDateOfJoining(String dateOfJoining) {
		DateOfJoining = dateOfJoining;
	}
	public String getCardName() {
		return CardName;
	}
	public void setCardName(String cardName) {
		CardName = cardName;
	}
	public String getCardNo() {
		return CardNo;
	}
	public void setCardNo(String cardNo) {
		CardNo = cardNo;
	}
	public String getDesignationId() {
		return DesignationId;
	}
	public void setDesignationId(String designationId) {
		DesignationId = designationId;
	}
	public String getGender() {
		return Gender;
	}
	public void setGender(String gender) {
		Gender = gender;
	}
	public String getExp_On_Date() {
		return Exp_On_Date;
	}
	public void setExp_On_Date(String exp_On_Date) {
		Exp_On_Date = exp_On_Date;
	}
	public String getFullName() {
		return FullName;
	}
	public void setFullName(String fullName) {
		FullName = fullName;
	}
	public String getExp_On_Establishment() {
		return Exp_On_Establishment;
	}
	public void setExp_On_Establishment(String exp_On_Establishment) {
		Exp_On_Establishment = exp_On_Establishment;
	}
	public String getYear() {
		return Year;
	}
	public void setYear(String year) {
		Year = year;
	}
	public String getBalance() {
		return Balance;
	}
	public void setBalance(String balance) {
		Balance = balance;
	}
	public String getTaken() {
		return Taken;
	}
	public void setTaken(String taken) {
		Taken = taken;
	}
	public String getLop() {
		return Lop;
	}
	public void setLop(String lop) {
		Lop = lop;
	}
	public String getRh() {
		return Rh;
	}
	public void setRh(String rh) {
		Rh = rh;
	}
	public String getApplied() {
		return Applied;
	}
	public void setApplied(String applied) {
		Applied = applied;
	}
	
	
	
	
}
