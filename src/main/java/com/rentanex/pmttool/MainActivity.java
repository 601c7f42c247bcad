/*
 * Runs the login screen. A click on the sign-in button checks connectivity and that both fields
 * are filled, then starts a LoadUser background task that calls the login web service. LoadUser
 * shows a spinner that cannot be cancelled and stores the HTTP code in the static login_response.
 * When it finishes, a 200 opens DashboardActivity; any other code clears both fields and shows an
 * error dialog. The user and pwd fields are captured on click and checked again when the task
 * finishes.
 */
package com.rentanex.pmttool;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.rentanex.item.ApplicationData;
import com.rentanex.tool.AlertDialogManager;
import com.rentanex.tool.NetworkUtil;
import com.rentanex.webservice.LoginWebservice;

import java.net.HttpURLConnection;

public class MainActivity extends Activity {

	/**
	 * Static, so it holds the HTTP status code from the last login call across instances;
	 * onPostExecute reads it to decide where to go.
	 */
	public static int login_response;
	private ProgressDialog pd;
	EditText editusername, editpassword;
	String user, pwd, status;
	Button btnLogin;
	Context mContext;
	AlertDialogManager alert;
	LoginWebservice login;
	ApplicationData data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		btnLogin = (Button) findViewById(R.id.btn_sign_in);
		editusername = (EditText) findViewById(R.id.et_username);
		editpassword = (EditText) findViewById(R.id.et_password);
		mContext = this;
		alert = new AlertDialogManager();
		login = new LoginWebservice();
		btnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String internetStatus = NetworkUtil
						.getConnectivityStatusString(mContext);
				// Login is blocked only when NetworkUtil returns exactly this text; any other
				// status string goes on to the field checks.
				if (!internetStatus.equals("Not connected to Internet")) {
					user = editusername.getText().toString();
					pwd = editpassword.getText().toString();
					// The username is checked first, so if both fields are empty only the username
					// field shows an error on this click.
					if (TextUtils.isEmpty(editusername.getText().toString())) {
						editusername
								.setError(getString(R.string.error_field_required));
					} else if (TextUtils.isEmpty(editpassword.getText()
							.toString())) {
						editpassword
								.setError(getString(R.string.error_field_required));
					} else {
						// An AsyncTask can run only once, so each valid click creates a new
						// LoadUser.
						LoadUser loadUser = new LoadUser();
						loadUser.execute();
					}
				} else {
					alert.showAlertDialog_WithOneBtn(mContext,
							"Not Connected to Internet", "OK", "Internet",
							"Internet Connetction");
				}
			}
		});

	}

	class LoadUser extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			pd = new ProgressDialog(mContext);
			pd.setTitle("Logging in ...");
			pd.setMessage("Please wait...");
			pd.setCancelable(false);
			pd.setIndeterminate(true);
			pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pd.show();
		}
		@Override
		protected String doInBackground(Void... params) {
			try {
				// Every login attempt takes at least one second before the request starts.
				Thread.sleep(1000);
				login_response = login.connectWebService(editusername.getText()
						.toString(), editpassword.getText().toString(),
						MainActivity.this);
				// On 200 the status is set through a post to the UI thread, otherwise it is set
				// directly; if an exception is thrown, status keeps its previous value, which is
				// null on the first run.
				if (login_response == HttpURLConnection.HTTP_OK) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							status = "success";

						}
					});
				} else {
					status = "failure";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// onPostExecute ignores this string and decides by login_response.
			return status;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The spinner is dismissed first so the dialog or the next screen is not hidden behind
			// it.
			pd.dismiss();
			System.out.println("login_response" + login_response);

			if (user.length() > 0 && pwd.length() > 0) {
				// For example, 200 starts DashboardActivity, while 401 or any other code empties
				// both fields and shows the invalid-credentials dialog.
				if (login_response == HttpURLConnection.HTTP_OK) {
					Intent intent = new Intent(MainActivity.this,
							DashboardActivity.class);
					startActivity(intent);
				} else {
					editusername.setText("");
					editpassword.setText("");
					alert.showAlertDialog_WithOneBtn(mContext,
							"Invalid User Name or Password.", "Ok", "",
							"Login Page");
				}
			} else {
				alert.showAlertDialog_WithOneBtn(
						mContext,
						"Usename or Password is empty...Please enter the proper credentaials .",
						"OK", "", "Login");
			}
		}
	}
}
