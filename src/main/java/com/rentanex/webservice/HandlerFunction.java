/*
 * Turns an HTTP status code into an error dialog shown later. setEmptyMessage remembers the
 * context and posts the code as the message's what value. handleMessage then picks the text for
 * that code and shows it through AlertDialogManager. Only the six codes listed in both switches
 * produce a dialog; any other code is dropped without posting.
 */
package com.rentanex.webservice;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.rentanex.pmttool.R;
import com.rentanex.tool.AlertDialogManager;

import java.net.HttpURLConnection;

public class HandlerFunction extends Handler{
	
	/**
	 * Shared by both methods: every pending message uses the context from the last setEmptyMessage
	 * call, so two quick calls from different screens both show on the second one.
	 */
	Context mcontext;
	AlertDialogManager alert;
	
	@Override
	public void handleMessage(Message msg)
	{   
		// A new manager is made for each message, so no dialog state carries over between
		// messages.
		alert=new AlertDialogManager();
		
		System.out.println("In Handler Function");
		System.out.println(msg.what);
		
		switch (msg.what) 
			{
				// Codes 403, 500 and 410 all show the same server-issue string; code 0 shows the
				// no-response string.
				case HttpURLConnection.HTTP_FORBIDDEN:
				System.out.println("HttpURLConnection.HTTP_FORBIDDEN Handle");
				alert.showAlertDialog_WithOneBtn(mcontext,mcontext.getResources().getString(R.string.serverissue),"OK","","Error message");
				break;
				
				case HttpURLConnection.HTTP_UNAUTHORIZED:
				alert.showAlertDialog_WithOneBtn(mcontext,mcontext.getResources().getString(R.string.unauthorised),"OK","","Error message");						
				break;
				
				case HttpURLConnection.HTTP_NO_CONTENT:
				alert.showAlertDialog_WithOneBtn(mcontext,mcontext.getResources().getString(R.string.nocontent),"OK","","Error message");						
				break;
				
				case HttpURLConnection.HTTP_INTERNAL_ERROR:
				System.out.println("HttpURLConnection.HTTP_INTERNAL_ERROR Handle");
				alert.showAlertDialog_WithOneBtn(mcontext,mcontext.getResources().getString(R.string.serverissue),"OK","","Error message");
				break;
				
				case 0:
				alert.showAlertDialog_WithOneBtn(mcontext,mcontext.getResources().getString(R.string.noresponse),"OK","","Error message");
				break;
				
				case HttpURLConnection.HTTP_GONE:
				System.out.println("HttpURLConnection.HTTP_FORBIDDEN Handle");
				alert.showAlertDialog_WithOneBtn(mcontext,mcontext.getResources().getString(R.string.serverissue),"OK","","Error message");
				break;
			}
	  }	
	
	
	public void setEmptyMessage(int statusCode , Context context)
	{
		// Set before posting so that handleMessage, which runs later on this handler's looper,
		// finds it filled in.
		mcontext=context;
		switch (statusCode) 
			{
				case HttpURLConnection.HTTP_FORBIDDEN:
				sendEmptyMessage(HttpURLConnection.HTTP_FORBIDDEN);
				System.out.println("HttpURLConnection.HTTP_FORBIDDEN");
				break;

				case HttpURLConnection.HTTP_UNAUTHORIZED:
				sendEmptyMessage(HttpURLConnection.HTTP_UNAUTHORIZED);
				System.out.println("HttpURLConnection.HTTP_UNAUTHORIZED");
				break;
				
				case HttpURLConnection.HTTP_NO_CONTENT:
				sendEmptyMessage(HttpURLConnection.HTTP_NO_CONTENT);
				System.out.println("HttpURLConnection.HTTP_NO_CONTENT");
				break;
				
				case HttpURLConnection.HTTP_INTERNAL_ERROR:
				sendEmptyMessage(HttpURLConnection.HTTP_INTERNAL_ERROR);
				System.out.println("HttpURLConnection.HTTP_INTERNAL_ERROR");
				break;
				
				case 0:
				sendEmptyMessage(0);
				System.out.println("HttpURLConnection.0");
				break;
				
				case HttpURLConnection.HTTP_GONE:
				sendEmptyMessage(HttpURLConnection.HTTP_GONE);
				System.out.println("HttpURLConnection.HTTP_GONE");
				break;
			}
	}
}
