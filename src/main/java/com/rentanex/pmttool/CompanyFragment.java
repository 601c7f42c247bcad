/*
 * Builds a fixed list of thirteen titles in onCreateView and registers the fragment as the list's
 * click listener. onItemClick turns the tapped position into a bare PDF file name. ReadPdf
 * resolves that name against the external storage root, checks that the file exists and hands it
 * to the system with a view intent. The file names live in private fields, and the mapping depends
 * on the title array's order.
 */
package com.rentanex.pmttool;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Lists the company policy documents. Selecting an entry opens the
 * matching PDF from external storage in a PDF viewer, if the file exists.
 */
public class CompanyFragment extends Fragment implements AdapterView.OnItemClickListener {
	
	Context context; 
	
	CompanyAdapter listAdapter;
	ListView mainListView;
	ArrayList arrayList;
	int [] flag ;

	/**
	 * Bare file names that ReadPdf resolves against the external storage root, the same directory
	 * that DashboardFragment copies its bundled Files assets into.
	 */
	private String Company_Introduction="Company_Introduction.pdf";
	private String Holiday_List_2014="Holiday_List_2014.pdf";
	private String Salary_Payment_Policies_Tds="Salary_Payment_Policies_Tds.pdf";
	private String Information_System_Security_Procedure="Information_System_Security_Procedure.pdf";
	private String Introduction_to_Handbook="Introduction_to_Handbook.pdf";
	private String Company_Leave_Guidelines_Policies="Company_Leave_Guidelines_Policies.pdf";
	private String employee_expectations="employee_expectations.pdf";
	private String employee_referal_policy="employee_referal_policy.pdf";
	private String Open_Door_Policy="Open_Door_Policy.pdf";
	private String Prevention_of_sexual_harasement="Prevention_of_sexual_harasement.pdf";
	private String Whistle_Blower_Policy="Whistle_Blower_Policy.pdf";
	private String Hand_Book_Index="Hand_Book_Index.pdf";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
    	
        View rootView = inflater.inflate(R.layout.company_policy, container, false);
        
        // Order matters here: onItemClick maps the tapped index straight to a file, so inserting
        // or reordering a title means updating the switch as well.
        String[] cmppolicy = {"Company Introduction",
				"Holidy List 2014",
				"Salary Payment Policies and Tds",
				"Information System Security Procedure ",
				"Introduction To Handbook",
				"Company Leave Guidances and Policy  ",
				"Employee Expectations",
				"Employee Referal Policy",
				"General Terms Of Employment",
				"Open Door Policy",
				"Prevention of Sexual Harasement",
				"WhistleBlower Policy",
				"HandBook Index"
				};
        
       
        arrayList = new ArrayList();
        for (int i = 0; i < cmppolicy.length; i++) {
            arrayList.add(cmppolicy[i]);
        }
         
        mainListView = (ListView) rootView.findViewById(R.id.list);
                   
        // CompanyAdapter keeps this list in a static field, so every CompanyAdapter shows it until
        // another adapter is constructed.
        listAdapter = new CompanyAdapter(getActivity(), arrayList);
        mainListView.setAdapter(listAdapter);
        
        mainListView.setOnItemClickListener(this);
        return rootView;
    }
    
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Cases follow the title order above; for example, position 9 ("Open Door Policy") opens
		// Open_Door_Policy.pdf. A position with no case opens nothing.
		switch (position)
		{
		case 0:
			ReadPdf(Company_Introduction);
			break;
		case 1:
			ReadPdf(Holiday_List_2014);
			break;
		case 2:
			ReadPdf(Salary_Payment_Policies_Tds);
			break;
		case 3:
			ReadPdf(Information_System_Security_Procedure);
			break;
		case 4:
			ReadPdf(Introduction_to_Handbook);
			break;
		case 5:
			ReadPdf(Company_Leave_Guidelines_Policies);
			break;
		case 6:
			ReadPdf(employee_expectations);
			break;
		case 7:
			ReadPdf(employee_referal_policy);
			break;
			
		case 9:
			ReadPdf(Open_Door_Policy);
			break;
		case 10:
			ReadPdf(Prevention_of_sexual_harasement);
			break;
		case 11:
			ReadPdf(Whistle_Blower_Policy);
			break;
		case 12:
			ReadPdf(Hand_Book_Index);
			break;
		}
	}

	/**
	 * If the file is absent, nothing happens. Uri.fromFile gives a file URI, and the
	 * application/pdf type lets the system pick a PDF viewer.
	 */
	private void ReadPdf(String pdfFileName) {
		File path = Environment.getExternalStorageDirectory();
    	File sourceLocation= new File (path, pdfFileName);
    	if(sourceLocation.exists()){
    		Intent intent = new Intent(Intent.ACTION_VIEW);
    		Uri uri = Uri.fromFile(sourceLocation);
    		intent.setDataAndType(uri, "application/pdf");
    		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    		// With no activity able to handle the intent, the ActivityNotFoundException is caught
    		// and the tap has no visible effect.
    		try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
               
            }
    	}
	}

	/**
	 * Copies in chunks of up to 1024 bytes until read returns -1. Neither stream is flushed or
	 * closed here, so the caller owns both.
	 */
	private void copyFile(InputStream in, OutputStream out) throws IOException {
	    byte[] buffer = new byte[1024];

		int read;

	    while((read = in.read(buffer)) != -1){

	      out.write(buffer, 0, read);

	    }

	}
}
