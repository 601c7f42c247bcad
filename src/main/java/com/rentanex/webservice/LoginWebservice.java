/*
 * Logs a user in by POSTing trimmed credentials as JSON to the PMT login endpoint. On a 200 reply
 * it loads the user's profile into ApplicationData and saves it to preferences. connectWebService
 * runs the request, maps failures to codes for HandlerFunction's alert dialogs, and both returns
 * the code and stores it in the static statusCode. ParseJSON fetches and unpacks the profile
 * through JSONParserPost, while convert reads any stream into a string on its own.
 */
package com.rentanex.webservice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.rentanex.item.ApplicationData;
import com.rentanex.pmttool.BuildConfig;
import com.rentanex.pmttool.R;
import com.rentanex.tool.AlertDialogManager;
import com.rentanex.tool.PreferenceConnector;
import com.rentanex.utils.BpmtUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginWebservice extends Activity
{
	
	 Context mContext;
	 AlertDialogManager alert;
	 Boolean response = false;
	 ApplicationData data;
	 /**
	  * Ends with the UserName query parameter; the POST goes to it with nothing appended, and the
	  * credentials travel in the JSON body.
	  */
	 private static String URL = BuildConfig.PMT_SERVER + "/pmt/webservice/login/login?UserName=";
	 String user,pwd,strParser,url="";
	 /**
	  * Static and separate from DashboardWebservice.statusCode; it holds the result of the latest
	  * login attempt.
	  */
	 public static int statusCode;
	 HandlerFunction Handler=new HandlerFunction();

	 
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		alert=new AlertDialogManager();
		// Replaced by the caller's context each time connectWebService runs.
		mContext=this;
		
	}

	public int connectWebService(String user, String pwd,Context mcontext) throws UnsupportedEncodingException, JSONException
	{
		
		mContext=mcontext;
		// Runs before the try block, so a non-Activity context throws ClassCastException to the
		// caller. JSON or encoding errors while building the body are thrown the same way, not
		// turned into a status code.
		data=(ApplicationData)((Activity)mcontext).getApplication();
	
		HttpClient mClient = new DefaultHttpClient(); 
		
		//10 SEC OUT CONNECTION
		HttpConnectionParams.setConnectionTimeout(mClient.getParams(), 10000); 

		HttpPost mPost = new HttpPost(URL);

		mPost.setHeader("Authorization", "Basic API_USER:API_PASSWORD");
		mPost.setHeader("Accept", "application/json");
		mPost.setHeader("Content-type", "application/json");

		JSONObject obj=new JSONObject();
		// Only the body gets trimmed values; ParseJSON and the saved preferences receive user and
		// pwd as passed in.
		obj.put("UserName", user.trim());
		obj.put("Password", pwd.trim());
		mPost.setEntity(new StringEntity(obj.toString(), "UTF-8"));

		// The single-argument URLEncoder.encode uses the platform default charset.
		url=URL+URLEncoder.encode(user)+"&Password="+URLEncoder.encode(pwd);
		
		try {
			
			HttpResponse mResp = mClient.execute(mPost);
			StatusLine statusLine=mResp.getStatusLine();
			System.out.println(">>>>>>>>mPost<<<<<<<<<=== : "+mPost);
			System.out.println(">>>>>>>>mResp<<<<<<<<<=== : "+mResp);
			System.out.println(">>>>>>>>statusLine<<<<<<<<<=== : "+statusLine);
			 statusCode=statusLine.getStatusCode();
			System.out.println(">>>>>>>>statusCode<<<<<<<<<=== : "+statusCode);
			
			if(statusCode==HttpURLConnection.HTTP_OK ){
				
						HttpEntity mEntity = mResp.getEntity();
						if(mEntity != null){
							mEntity.getContent();
							// response becomes true only after ParseJSON returns, so a parse
							// failure leaves it false.
							ParseJSON(URL,user,pwd,mcontext);
								response = true;
							System.out.println(">>>>>>>>strParser<<<<<<<<<=== : "+strParser);
							System.out.println(">>>>>>>>login_response<<<<<<<<<=== : "+statusCode);
							
						}
					}else {
						System.out.println("Set EMPTY MESSAGE");
						Handler.setEmptyMessage(statusCode,mcontext);
					}
				}
			catch(IOException ioe)
				{
					System.out.println("<<<<<<<<<IOException>>>>>>>>>>>>>>>>>>>>"+ioe);
					statusCode=HttpURLConnection.HTTP_GONE;
					Handler.setEmptyMessage(HttpURLConnection.HTTP_GONE,mcontext);
				} 
			catch(Exception e)
				{
					// Also reached by a JSONException from ParseJSON: a profile missing one key,
					// for example DOB, turns a 200 login into 500 and shows the server-issue
					// dialog.
					statusCode=HttpURLConnection.HTTP_INTERNAL_ERROR;
					Handler.setEmptyMessage(HttpURLConnection.HTTP_INTERNAL_ERROR,mcontext);
					System.out.println("eeeeeee"+e);
				}
			finally
				{
					mClient.getConnectionManager().shutdown();
				}
			return statusCode;
	}
	

	private void ParseJSON(String URL, String user, String pwd,Context context) throws JSONException 
	{
		System.out.println("Inside Parse JSON....");
		JSONParserPost jParser = new JSONParserPost();
	    
	    JSONObject json = jParser.getJSONObjectFromUrl(URL,user,pwd);

	    // Every key is read before any setter runs, so a missing key, Mobile and Email included,
	    // throws here and leaves ApplicationData and preferences untouched.
	    String user_id = json.getString("UserID");
	    System.out.println("user_id"+user_id);
	    String fname = json.getString("FName");
	    System.out.println("fname"+fname);
	    String lname = json.getString("LName");
	    System.out.println("lname"+lname);
	    String dob = json.getString("DOB");
	    System.out.println("dob"+dob);
	    String address1 = json.getString("Address1");
	    System.out.println("address1"+address1);
	    String Mobile = json.getString("Mobile");
	    System.out.println("Mobile"+Mobile);
	    String Email = json.getString("Email");
	    System.out.println("Email"+Email);
	    String FileName = json.getString("FileName");
	    System.out.println("FileName"+FileName);
	    String EmpCode = json.getString("EmpCode");
	    System.out.println("EmpCode"+EmpCode);
	    String DateOfJoining = json.getString("DateOfJoining");
	    System.out.println("DateOfJoining"+DateOfJoining);
	    String CardName = json.getString("CardName");
	    System.out.println("CardName"+CardName);
	    String CardNo = json.getString("CardNo");
	    System.out.println("CardNo"+CardNo);
	    String DesignationId = json.getString("DesignationId");
	    System.out.println("DesignationId"+DesignationId);
	    String Gender = json.getString("Gender");
	    System.out.println("Gender"+Gender);
	    String Exp_On_Date = json.getString("Exp_On_Date");
	    System.out.println("Exp_On_Date"+Exp_On_Date);
	    String Exp_On_Establishment= json.getString("Exp_On_Establishment");
	    System.out.println("Exp_On_Establishment"+Exp_On_Establishment);
	    
		data.setUserID(user_id);
		data.setFName(fname);
		data.setLName(lname);
		data.setDOB(dob);
		data.setAddress1(address1);
		data.setFileName(FileName);
		data.setEmpCode(EmpCode);
		data.setDateOfJoining(DateOfJoining);
		data.setCardName(CardName);
		data.setCardNo(CardNo);
		data.setDesignationId(DesignationId);
		data.setGender(Gender);
		data.setExp_On_Date(Exp_On_Date);
		data.setExp_On_Establishment(Exp_On_Establishment);
	    
		
	    // Both writes get the same context, because connectWebService set mContext to its context
	    // argument.
	    PreferenceConnector.writeString(context, "userid",data.getUserID());
	    BpmtUtils.setLoginDataToPreference(mContext,user, pwd, user_id, fname, lname, dob, address1, FileName, EmpCode, DateOfJoining, CardName, CardNo, DesignationId, Gender, Exp_On_Date, Exp_On_Establishment);
	    
		}


	 public static String convert(InputStream inStream)
	 {
		  // Decodes with the platform default charset.
		  BufferedReader mBr = new BufferedReader(new InputStreamReader(inStream));
		  StringBuilder mSb = new StringBuilder();
		  String line;
		  try
		  {
			  	// A read error ends the loop silently, and the text read so far is returned.
			  	while((line = mBr.readLine()) != null) 
		  		{
		  			// Every line, the last one included, gets a newline, so the input a CRLF b
		  			// becomes a LF b LF.
		  			mSb.append(line + "\n");
		  		}
		  }
		  catch (IOException e) 
		  { 	
		  } 
		  finally
		  {
			  try 
			  {
				  // The stream is closed even after a read error; a failure to close is ignored.
				  inStream.close();
			  } 
			  catch (IOException e)
			  {
			  }
		  }
		  return mSb.toString();
	 }
	  
}
