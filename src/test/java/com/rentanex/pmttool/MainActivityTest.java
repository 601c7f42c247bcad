package com.rentanex.pmttool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.rentanex.item.ApplicationData;
import com.rentanex.tool.PreferenceConnector;
import com.rentanex.utils.BpmtConstant;
import com.rentanex.utils.BpmtUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private PausedExecutorService bg;

	@Before
	public void setUp() throws Exception {
		bg = PmtStandIn.start();
	}

	private MainActivity signIn(String user, String pwd) {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		((EditText) activity.findViewById(R.id.et_username)).setText(user);
		((EditText) activity.findViewById(R.id.et_password)).setText(pwd);
		activity.findViewById(R.id.btn_sign_in).performClick();
		PmtStandIn.settle(bg);
		return activity;
	}

	/** The messages of the alert_dialog dialogs shown so far, in order. */
	static List<String> dialogTexts() {
		List<String> texts = new ArrayList<>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			TextView text = (TextView) dialog.findViewById(R.id.text_1);
			if (text != null) {
				texts.add(text.getText().toString());
			}
		}
		return texts;
	}

	@Test
	public void launcherShowsTheSignInForm() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		assertTrue(app instanceof ApplicationData);

		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertTrue(activity.findViewById(R.id.et_username) instanceof EditText);
		EditText password = (EditText) activity.findViewById(R.id.et_password);
		assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD,
				password.getInputType() & InputType.TYPE_MASK_VARIATION);
		assertEquals("Sign in", ((Button) activity.findViewById(R.id.btn_sign_in)).getText().toString());
	}

	@Test
	public void signInOpensTheDashboardWithTheProfile() {
		MainActivity activity = signIn("asha", "asha@123");

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
		ApplicationData data = (ApplicationData) activity.getApplication();
		assertEquals("101", data.getUserID());
		assertEquals("Rao", data.getLName());
		assertEquals("EMP101", data.getEmpCode());
		assertEquals("101", PreferenceConnector.readString(activity, "userid", ""));
		assertTrue(BpmtUtils.getLoginStatus(activity));
		assertFalse(BpmtUtils.getPreference(activity).contains(BpmtConstant.LOGIN_PASSWORD));
	}

	@Test
	public void unreachableServiceAfterAGoodSignInOpensNothing() throws Exception {
		shadowOf(signIn("asha", "asha@123")).getNextStartedActivity();
		PmtStandIn.stop();
		MainActivity activity = signIn("asha", "asha@123");

		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(Arrays.asList(activity.getString(R.string.serverissue), "Invalid User Name or Password."),
				dialogTexts());
	}

	@Test
	public void wrongPasswordShowsBothDialogsAndClearsTheFields() {
		MainActivity activity = signIn("asha", "wrong");

		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(Arrays.asList(activity.getString(R.string.unauthorised), "Invalid User Name or Password."),
				dialogTexts());
		assertEquals("", ((EditText) activity.findViewById(R.id.et_username)).getText().toString());
		assertEquals("", ((EditText) activity.findViewById(R.id.et_password)).getText().toString());
		assertEquals("", PreferenceConnector.readString(activity, "userid", ""));
	}

	@Test
	public void emptyFieldsAreRequiredAndNothingIsSent() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		EditText user = (EditText) activity.findViewById(R.id.et_username);
		EditText pwd = (EditText) activity.findViewById(R.id.et_password);
		activity.findViewById(R.id.btn_sign_in).performClick();
		assertEquals(activity.getString(R.string.error_field_required), user.getError().toString());

		user.setText("asha");
		activity.findViewById(R.id.btn_sign_in).performClick();
		assertEquals(activity.getString(R.string.error_field_required), pwd.getError().toString());
		assertEquals(0, bg.runAll());
		assertEquals(0, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void withoutNetworkTheInternetDialogShows() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		((EditText) activity.findViewById(R.id.et_username)).setText("asha");
		((EditText) activity.findViewById(R.id.et_password)).setText("asha@123");
		activity.findViewById(R.id.btn_sign_in).performClick();

		assertEquals(0, bg.runAll());
		assertEquals(Arrays.asList("Not Connected to Internet"), dialogTexts());
	}
}
