/*
 * Runs the dashboard screen. On creation it checks connectivity and either shows an alert or
 * starts LoadDetails, which copies bundled asset files to external storage and then fetches leave
 * and time data for the stored user id. The two refresh icons start LoadLeave or LoadTime to fetch
 * one group again. Each task shows a non-cancelable spinner and makes its web calls on a
 * background thread. Back on the UI thread, it copies values from the shared ApplicationData into
 * the text views, so what is shown is whatever ApplicationData holds afterwards, not anything the
 * task returns.
 */
package com.rentanex.pmttool;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentanex.item.ApplicationData;
import com.rentanex.tool.AlertDialogManager;
import com.rentanex.tool.NetworkUtil;
import com.rentanex.tool.PreferenceConnector;
import com.rentanex.webservice.DashboardWebservice;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class DashboardFragment extends Fragment {

	Context context;

	AlertDialogManager alert;

	// Webservice
	DashboardWebservice dweb;

	// Progress dialog
	private ProgressDialog pd;

	/**
	 * Shared by all three tasks. A task that throws before assigning it returns the value left by
	 * an earlier run.
	 */
	String status = "";

	ApplicationData data;

	/**
	 * HTTP status codes from the last web calls. They are static, so they are shared across
	 * fragment instances; LoadLeave and LoadTime both write login_response.
	 */
	public static int login_response;

	public static int login_response_leave;

	public static int login_response_time;

	TextView leave_balance, leave_taken, leave_applied, lops, rh;

	Button readpdf;
	Button readpdf1;
	Button readpdf2;
	Button readpdf3;
	
	Button policy;
	
	ImageView refresh_leave;
	ImageView refresh_time;
	
	TextView tv_time;
	TextView tv_checkin_data;
	TextView tv_checkout_data;
	

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
		alert = new AlertDialogManager();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_dashboard,
				container, false);

		// This cast works only if the manifest names ApplicationData as the application class;
		// otherwise it throws ClassCastException.
		data = (ApplicationData) ((Activity) context).getApplication();

		// textview in xml file
		leave_balance = (TextView) rootView.findViewById(R.id.tv_balance_data);
		leave_taken = (TextView) rootView.findViewById(R.id.tv_taken_data);
		leave_applied = (TextView) rootView.findViewById(R.id.tv_applied_data);
		lops = (TextView) rootView.findViewById(R.id.tv_lop_data);
		rh = (TextView) rootView.findViewById(R.id.tv_rh_data);
		refresh_leave = (ImageView) rootView.findViewById(R.id.iv_refresh_leave);
		refresh_time = (ImageView) rootView.findViewById(R.id.iv_refresh_time);
		
		//time
		
		tv_time = (TextView) rootView.findViewById(R.id.tv_time);
		tv_checkin_data= (TextView) rootView.findViewById(R.id.tv_checkin_data);
		tv_checkout_data= (TextView) rootView.findViewById(R.id.tv_checkout_data);
		
		
		dweb = new DashboardWebservice();

		// Connectivity is judged by comparing NetworkUtil's status text with this exact phrase, so
		// the two must stay worded alike.
		if (NetworkUtil.getConnectivityStatusString(context).equals(
				"Not connected to Internet")) {
			alert.showAlertDialog_WithOneBtn(context, "Not Connected to Internet", "OK",
					"Internet", "Internet Connetction");
		} else {
			// An AsyncTask instance can run only once, so each load builds a new one.
			LoadDetails loadd  = new LoadDetails();
			loadd.execute();
		}

		// Refreshes only the leave figures; the time panel keeps its current values.
		refresh_leave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (NetworkUtil.getConnectivityStatusString(context)
						.equals("Not connected to Internet")) {
					alert.showAlertDialog_WithOneBtn(context, "Not Connected to Internet", "OK", "Internet", "Internet Connetction");

				} else {
					// Geting leave for a employee
					LoadLeave loadLeave = new LoadLeave();
	   				loadLeave.execute();
				}

			}
		});
		
		// Refreshes only the time panel; the leave figures keep their current values.
		refresh_time.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (NetworkUtil.getConnectivityStatusString(context)
						.equals("Not connected to Internet")) {
					alert.showAlertDialog_WithOneBtn(context, "Not Connected to Internet", "OK", "Internet", "Internet Connetction");

				} else {
					 LoadTime loadtime = new LoadTime();
						loadtime.execute();
					
				}

			}
		});
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	// Copies every bundled asset under "Files" to the root of external storage
	private void CopyAssets() {
		// Lists the asset folder Files and writes each entry to a same-named file at the external
		// storage root. Every LoadDetails run overwrites the earlier copies.
		AssetManager assetManager = context.getAssets();
		String[] files = null;
		try {
			files = assetManager.list("Files");
		} catch (IOException e) {
			Log.e("tag", e.getMessage());
		}
		for (String filename : files) {
			System.out.println("File name => " + filename);
			InputStream in = null;
			OutputStream out = null;
			try {
				in = assetManager.open("Files/" + filename);
				out = new FileOutputStream(Environment
						.getExternalStorageDirectory().toString()
						+ "/" + filename);
				copyFile(in, out);
				// On success, each stream is closed and set to null so the finally block does not
				// close it a second time. On failure, the finally block closes whatever is still
				// open.
				in.close();
				in = null;
				out.flush();
				out.close();
				out = null;
			} catch (Exception e) {
				// A failure on one file is logged, and the loop moves on to the next file.
				Log.e("tag", e.getMessage());
			} finally {
				try {
					if (in != null) {
						in.close();
					}
					if (out != null) {
						out.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Same chunked copy as in CompanyFragment: up to 1024 bytes per read until -1. The caller
	 * closes both streams.
	 */
	private void copyFile(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}

	/**
	 * Full load: copies the assets, then fetches both the leave and the time groups.
	 */
	class LoadDetails extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			// Each task stores its new dialog in the shared pd field, so onPostExecute dismisses
			// the dialog most recently created by any task.
			pd = new ProgressDialog(context);
			pd.setTitle("Loading ...");
			pd.setMessage("Please wait...");
			pd.setCancelable(false);
			pd.setIndeterminate(true);
			pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pd.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			try {
				Thread.sleep(100);
				CopyAssets();

				// Both calls send the user id saved under the "userid" preference, or an empty
				// string if none was saved.
				login_response_leave = dweb.webUtilityLeave(PreferenceConnector.readString(
						context, "userid", ""), context);
				login_response_time = dweb.webUtilityTime(PreferenceConnector.readString(
						context, "userid", ""), context);

				// Success needs both calls to return 200; for example, leave 200 with time 500
				// gives "failure".
				if (login_response_leave == HttpURLConnection.HTTP_OK
						&& login_response_time == HttpURLConnection.HTTP_OK) {

					status = "success";
				}

				else {

					status = "failure";
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			return status;
		}

		@Override
		protected void onPostExecute(String result) {
			// The result string is not used: the views are filled from ApplicationData whatever
			// the outcome, so after a failure they show earlier or initial values.
			super.onPostExecute(result);
			pd.dismiss();
			data = (ApplicationData) ((Activity) context).getApplication();
			// toString() is called on String values, so a null stored through a setter would throw
			// NullPointerException here.
			leave_balance.setText((data.getBalance().toString()));
			leave_applied.setText(data.getApplied().toString());
			leave_taken.setText(data.getTaken().toString());
			lops.setText(data.getLop().toString());
			rh.setText(data.getRh().toString());
			
			tv_time.setText(data.getTotalTime().toString());
			tv_checkin_data.setText(data.getCheckedIn().toString());
			tv_checkout_data.setText(data.getCheckedOut().toString());
			
		}
	}
	
	/**
	 * Leave-only refresh: makes one web call, stores its code in the shared login_response and
	 * updates only the five leave views.
	 */
	class LoadLeave extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			pd = new ProgressDialog(context);
			pd.setTitle("Loading ...");
			pd.setMessage("Please wait...");
			pd.setCancelable(false);
			pd.setIndeterminate(true);
			pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pd.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			try {
				Thread.sleep(100);

				login_response = dweb.webUtilityLeave(PreferenceConnector.readString(
						context, "userid", ""), context);
			

				if (login_response == HttpURLConnection.HTTP_OK) {

					status = "success";
				} 
				else {

					status = "failure";
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			return status;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pd.dismiss();
			data = (ApplicationData) ((Activity) context).getApplication();
			leave_balance.setText((data.getBalance().toString()));
			leave_applied.setText(data.getApplied().toString());
			leave_taken.setText(data.getTaken().toString());
			lops.setText(data.getLop().toString());
			rh.setText(data.getRh().toString());
			
		}
	}
	
	/**
	 * Time-only refresh that mirrors LoadLeave: calls webUtilityTime and updates only the three
	 * time views.
	 */
	class LoadTime extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			pd = new ProgressDialog(context);
			pd.setTitle("Loading ...");
			pd.setMessage("Please wait...");
			pd.setCancelable(false);
			pd.setIndeterminate(true);
			pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pd.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			try {
				Thread.sleep(100);

				login_response = dweb.webUtilityTime(PreferenceConnector.readString(
						context, "userid", ""), context);
			

				if (login_response == HttpURLConnection.HTTP_OK) {

					status = "success";
				} 
				else {

					status = "failure";
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			return status;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pd.dismiss();
			data = (ApplicationData) ((Activity) context).getApplication();
		
			tv_time.setText(data.getTotalTime().toString());
			tv_checkin_data.setText(data.getCheckedIn().toString());
			tv_checkout_data.setText(data.getCheckedOut().toString());
			
		}
	}
}
