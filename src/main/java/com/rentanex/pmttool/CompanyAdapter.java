/*
 * Turns a list of strings into ListView rows, showing each string in the title TextView of an
 * inflated simplerow layout. The row count is the list's size.
 */
package com.rentanex.pmttool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CompanyAdapter extends BaseAdapter {

	/**
	 * Static, so building another adapter replaces the list that every existing adapter reads
	 * from.
	 */
	private static ArrayList<String> web;
	private Context mContext;
	private LayoutInflater mInflater;
	private int[] right;
	
	
	public CompanyAdapter(Context context, ArrayList<String> web) {
		this.mContext = context;
		CompanyAdapter.web = web;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		System.out.println("inside getview");
		CompanyHolder holder;
		// A null convertView means there is no row to recycle, so a new one is inflated and its
		// TextView is cached in a holder tag. Otherwise the tag is reused and findViewById is
		// skipped.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.simplerow, null);
			holder = new CompanyHolder();
			holder.txt_cmppolicy = (TextView) convertView.findViewById(R.id.title);

			convertView.setTag(holder);
		} else {
			holder = (CompanyHolder) convertView.getTag();
		}
		holder.txt_cmppolicy.setText(web.get(position));
		
		return convertView;
	}
	
	@Override
	public int getCount() {
		return web.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public static class CompanyHolder {
		TextView txt_cmppolicy;
	}
}
