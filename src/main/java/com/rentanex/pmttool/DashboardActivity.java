package com.rentanex.pmttool;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.rentanex.utils.BpmtUtils;

/**
 * Hosts the screens in frame_container beside the list of nav_drawer_items (Dashboard, Company
 * Policy, Logout), and opens with the dashboard.
 */
public class DashboardActivity extends Activity implements AdapterView.OnItemClickListener {

	ListView mDrawerList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
		mDrawerList.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, getResources()
						.getStringArray(R.array.nav_drawer_items)));
		mDrawerList.setOnItemClickListener(this);
		if (savedInstanceState == null) {
			displayView(0);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		displayView(position);
	}

	private void displayView(int position) {
		Fragment fragment;
		switch (position) {
		case 0:
			fragment = new DashboardFragment();
			break;
		case 1:
			fragment = new CompanyFragment();
			break;
		default:
			BpmtUtils.setLogoutSattus(this);
			startActivity(new Intent(this, MainActivity.class));
			finish();
			return;
		}
		getFragmentManager().beginTransaction()
				.replace(R.id.frame_container, fragment).commit();
	}
}
