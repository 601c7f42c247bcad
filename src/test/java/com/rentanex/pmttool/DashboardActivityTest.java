package com.rentanex.pmttool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.rentanex.tool.PreferenceConnector;
import com.rentanex.utils.BpmtConstant;
import com.rentanex.utils.BpmtUtils;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

	private PausedExecutorService bg;

	@Before
	public void setUp() throws Exception {
		bg = PmtStandIn.start();
	}

	private DashboardActivity open(String userId) {
		PreferenceConnector.writeString(RuntimeEnvironment.getApplication(), "userid", userId);
		DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
		PmtStandIn.settle(bg);
		return activity;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void assertLeave(Activity a, String balance, String taken, String applied, String lop, String rh) {
		assertEquals(Arrays.asList(balance, taken, applied, lop, rh), Arrays.asList(text(a, R.id.tv_balance_data),
				text(a, R.id.tv_taken_data), text(a, R.id.tv_applied_data), text(a, R.id.tv_lop_data), text(a, R.id.tv_rh_data)));
	}

	private static void assertTime(Activity a, String total, String in, String out) {
		assertEquals(Arrays.asList(total, in, out),
				Arrays.asList(text(a, R.id.tv_time), text(a, R.id.tv_checkin_data), text(a, R.id.tv_checkout_data)));
	}

	private static void choose(ListView list, int position) {
		list.performItemClick(null, position, 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void dashboardShowsLeaveAndTodaysTime() {
		DashboardActivity activity = open("101");
		assertLeave(activity, "8.5", "3.5", "2", "1", "1");
		assertTime(activity, "08:50", "09:15", "18:05");
	}

	@Test
	public void eachRefreshUpdatesOnlyItsOwnViews() throws Exception {
		DashboardActivity activity = open("101");
		PmtStandIn.write("leaves.tsv", "UserID\tKind\tDays\tStatus", "101\tCL\t5\tapproved", "101\tRH\t1\tapplied");
		PmtStandIn.write("attendance.tsv", "UserID\tCheckedIn\tCheckedOut", "101\t10:00\t12:30");

		activity.findViewById(R.id.iv_refresh_leave).performClick();
		PmtStandIn.settle(bg);
		assertLeave(activity, "7", "5", "1", "0", "0");
		assertTime(activity, "08:50", "09:15", "18:05");

		activity.findViewById(R.id.iv_refresh_time).performClick();
		PmtStandIn.settle(bg);
		assertTime(activity, "02:30", "10:00", "12:30");
		assertLeave(activity, "7", "5", "1", "0", "0");
	}

	@Test
	public void noTimeTodayShowsNotCounted() {
		DashboardActivity activity = open("103");
		assertTime(activity, "Not Counted", "", "");
		assertLeave(activity, "9", "1", "0", "0", "0");
	}

	@Test
	public void unknownUserGetsTheNoContentDialog() {
		DashboardActivity activity = open("999");
		String nocontent = activity.getString(R.string.nocontent);
		assertEquals(Arrays.asList(nocontent, nocontent), MainActivityTest.dialogTexts());
		assertLeave(activity, "", "", "", "", "");
	}

	@Test
	public void policyRowsOpenTheirCopiedPdf() {
		DashboardActivity activity = open("101");
		choose((ListView) activity.findViewById(R.id.list_slidermenu), 1);
		ListView policies = (ListView) activity.findViewById(R.id.list);
		assertEquals(13, policies.getAdapter().getCount());
		assertEquals("Company Introduction", ((TextView) policies.getAdapter().getView(0, null, policies)).getText());
		assertEquals("HandBook Index", ((TextView) policies.getAdapter().getView(12, null, policies)).getText());

		File storage = Environment.getExternalStorageDirectory();
		String[][] rows = {{"0", "Company_Introduction.pdf"}, {"9", "Open_Door_Policy.pdf"}};
		for (String[] row : rows) {
			choose(policies, Integer.parseInt(row[0]));
			Intent view = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(Uri.fromFile(new File(storage, row[1])), view.getData());
			assertEquals("application/pdf", view.getType());
			assertTrue(new File(storage, row[1]).length() > 0);
		}
		choose(policies, 8);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void menuSwapsScreensAndLogsOut() {
		BpmtUtils.getPreference(RuntimeEnvironment.getApplication()).edit()
				.putBoolean(BpmtConstant.LOGIN_STATUS, true).commit();
		DashboardActivity activity = open("101");
		ListView menu = (ListView) activity.findViewById(R.id.list_slidermenu);
		choose(menu, 1);
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.frame_container) instanceof CompanyFragment);
		choose(menu, 0);
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.frame_container) instanceof DashboardFragment);
		PmtStandIn.settle(bg);
		assertLeave(activity, "8.5", "3.5", "2", "1", "1");

		choose(menu, 2);
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		assertFalse(BpmtUtils.getLoginStatus(activity));
	}
}
