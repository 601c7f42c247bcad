/*
 * Fetches a user's leave summary or login-time summary from the PMT server with an authenticated
 * JSON GET, then copies the fields into the shared ApplicationData application object. Each
 * webUtility method stores the target address in url and the application object in data, then
 * calls its parse method, which reads those fields, so the parse must follow the request on the
 * same instance. Non-200 replies and exceptions become codes that HandlerFunction turns into an
 * alert dialog. The code is also returned and kept in the static statusCode.
 */
package com.rentanex.webservice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.rentanex.item.ApplicationData;
import com.rentanex.pmttool.BuildConfig;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardWebservice extends Activity{
	
	Context mcontext;
	ApplicationData data;
	/**
	 * Set true only when the latest request in this instance answered 200.
	 */
	Boolean response = false;
	/**
	 * Static, so the latest result of either request can be seen from any instance until the next
	 * call overwrites it.
	 */
	public static int statusCode;
	public static JSONArray LeaveDetail = null;
	String url="";
	/**
	 * Created with the instance, so its messages are handled on the looper of the thread that
	 * constructs this object, and that thread must have a Looper.
	 */
	HandlerFunction Handler=new HandlerFunction();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must run before any content view is set, or the window throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	public int webUtilityLeave(String USERID, Context context) 
	{
		mcontext=context;
		HttpClient mClient = new DefaultHttpClient(); 
		// The context must be an Activity; any other Context throws ClassCastException here,
		// before the try block, so the caller gets the exception instead of a status code.
		data=(ApplicationData)((Activity)mcontext).getApplication();
		
		//10 SEC OUT CONNECTION
		HttpConnectionParams.setConnectionTimeout(mClient.getParams(), 10000); 
		// Kept in a field because ParseJSONLeave fetches its JSON from this same address.
		url=BuildConfig.PMT_SERVER + "/pmt/webservice/MyAccount/LeavesDetail/"+USERID;
		HttpGet mGet = new HttpGet(url);

		mGet.setHeader("Authorization", "Basic API_USER:API_PASSWORD");
		mGet.setHeader("Accept", "application/json");
		mGet.setHeader("Content-type", "application/json");

		try {
				HttpResponse mResp = mClient.execute(mGet);
				StatusLine statusLine=mResp.getStatusLine();
				System.out.println(">>>>>>>>mPost<<<<<<<<<=== : "+mGet);
				System.out.println(">>>>>>>>mResp<<<<<<<<<=== : "+mResp);
				System.out.println(">>>>>>>>statusLine<<<<<<<<<=== : "+statusLine);
				statusCode=statusLine.getStatusCode();
				
				if(statusCode==HttpURLConnection.HTTP_OK){
					response = true;
				}else{
					response = false;
				}
				System.out.println(">>>>>>>>statusCode<<<<<<<<<=== : "+statusCode);
				
				if(statusCode==HttpURLConnection.HTTP_OK ){
							
						HttpEntity mEntity = mResp.getEntity();
						if(mEntity != null){
							// ParseJSONLeave gets its JSON through JSONParserGet from url, not
							// from this entity's stream.
							mEntity.getContent();
							ParseJSONLeave();
						}
				}else {
							// Only 204, 401, 403, 410, 500 and 0 raise an alert; a 404, for
							// example, passes through setEmptyMessage with no dialog and is just
							// returned.
							Handler.setEmptyMessage(statusCode,mcontext);
						}
			  }
			catch(IOException ioe)
				{
					System.out.println("<<<<<<<<<IOException>>>>>>>>>>>>>>>>>>>>"+ioe);
					// Network failures are reported as 410, so the user sees the server-issue
					// message and the exception goes only to standard output.
					statusCode=HttpURLConnection.HTTP_GONE;
					Handler.setEmptyMessage(HttpURLConnection.HTTP_GONE,mcontext);
				} 
			catch(Exception e)
				{
					System.out.println("eeeeeee"+e);
					// Any other exception becomes 500, including a runtime exception thrown out of
					// ParseJSONLeave, so a 200 reply can still return 500.
					statusCode=HttpURLConnection.HTTP_INTERNAL_ERROR;
					Handler.setEmptyMessage(HttpURLConnection.HTTP_INTERNAL_ERROR,mcontext);
				}
			finally
				{
					// Runs on success or failure and releases the connection; each call builds its
					// own client.
					mClient.getConnectionManager().shutdown();
				}
			return statusCode;

	}

	private void ParseJSONLeave()
	{
		System.out.println("Inside Parse JSON....");
			
		JSONParserGet jParser = new JSONParserGet();
		System.out.println(jParser+"Json Parser Object");
		
		JSONObject json = jParser.getJSONFromUrl(url);
		try 
		{
			// Setters run in order, so a missing key throws JSONException at that point: the
			// fields before it are updated, the rest keep their old values, and the status still
			// stays 200.
			data.setYear(json.getString("year"));

			data.setApplied(json.getString("Applied"));

			data.setLop(json.getString("Lop"));

			data.setTaken(json.getString("Taken"));

			data.setRh(json.getString("RH"));

			data.setBalance(json.getString("Balance"));	
		}
		catch (JSONException e) 
		{
			e.printStackTrace();
		}
	}
	
	//-----------------------TIME Detail-----------------------//
	
	
	public int webUtilityTime(String USERID, Context context) 
	{
		mcontext=context;
		HttpClient mClient = new DefaultHttpClient(); 
		data=(ApplicationData)((Activity)mcontext).getApplication();
		
		//10 SEC OUT CONNECTION
		HttpConnectionParams.setConnectionTimeout(mClient.getParams(), 10000); 
		// Same flow as webUtilityLeave, but ParseJSONtime reads from this address.
		url=BuildConfig.PMT_SERVER + "/pmt/webservice/MyAccount/LoginTimeDetail/"+USERID;
		HttpGet mGet = new HttpGet(url);

		mGet.setHeader("Authorization", "Basic API_USER:API_PASSWORD");
		mGet.setHeader("Accept", "application/json");
		mGet.setHeader("Content-type", "application/json");

		try {
				HttpResponse mResp = mClient.execute(mGet);
				StatusLine statusLine=mResp.getStatusLine();
				System.out.println(">>>>>>>>mPost<<<<<<<<<=== : "+mGet);
				System.out.println(">>>>>>>>mResp<<<<<<<<<=== : "+mResp);
				System.out.println(">>>>>>>>statusLine<<<<<<<<<=== : "+statusLine);
				statusCode=statusLine.getStatusCode();
						
					if(statusCode==HttpURLConnection.HTTP_OK){
						response = true;
					}else{
						response = false;
					}
					System.out.println(">>>>>>>>statusCode<<<<<<<<<=== : "+statusCode);
					
					if(statusCode==HttpURLConnection.HTTP_OK ){
								
							HttpEntity mEntity = mResp.getEntity();
							if(mEntity != null){
								mEntity.getContent();
								ParseJSONtime();
							}
					}else {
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
						System.out.println("eeeeeee"+e);
						statusCode=HttpURLConnection.HTTP_INTERNAL_ERROR;
						Handler.setEmptyMessage(HttpURLConnection.HTTP_INTERNAL_ERROR,mcontext);
					}
				finally
					{
						mClient.getConnectionManager().shutdown();
					}
			return statusCode;
	  }

	private void ParseJSONtime()
	{
		System.out.println("Inside Parse JSON....");
			
		JSONParserGet jParser = new JSONParserGet();
		System.out.println(jParser+"Json Parser Object");
		
		JSONObject json = jParser.getJSONFromUrl(url);
		try 
		{
			// A reply with the key Not Counted blanks the check-in and check-out times and puts
			// Not Counted as the total. Otherwise all three keys must be present, and a missing
			// one leaves the later setters unapplied.
			if(json.has("Not Counted"))
			{
				data.setCheckedIn("");
				data.setCheckedOut("");
				data.setTotalTime("Not Counted");

			}
			else
			{
				data.setCheckedIn(json.getString("checkedIn"));
				data.setCheckedOut(json.getString("Checkedout"));
				data.setTotalTime(json.getString("totalTime"));
			}
	
		}
		catch (JSONException e) 
		{
			e.printStackTrace();
		}
	}

}
