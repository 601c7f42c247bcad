/*
 * Builds a dialog from the alert_dialog layout with no title bar, using the given message, header
 * and button text, and shows it. The dialog's OK button dismisses it. The dialog cannot be
 * cancelled by touch or back, so that button is the only way to close it.
 */
package com.rentanex.tool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.rentanex.pmttool.R;

/***************
 * show the dialog in application
 ***********************/
public class AlertDialogManager extends Activity {
	/**
	 * Replaced on every call, so the button listener dismisses whichever dialog the field points
	 * to when it is clicked.
	 */
	Dialog dialog;

	public void showAlertDialog_WithOneBtn(Context mContext, String message, String btnName, final String activityName,
			String headerName) {
		try {
			dialog = new Dialog(mContext);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.alert_dialog);
			dialog.getWindow().getAttributes().width = LayoutParams.WRAP_CONTENT;
			// stop cancelling dialog when screen touched
			dialog.setCancelable(false);
			((TextView) dialog.findViewById(R.id.text_1)).setText(message);
			((TextView) dialog.findViewById(R.id.title)).setText(headerName);
			((TextView) dialog.findViewById(R.id.text_1)).setGravity(Gravity.CENTER_HORIZONTAL);
			Button mOkButton = (Button) dialog.findViewById(R.id.ok);
			mOkButton.setText(btnName);
			// isFinishing() is asked of this AlertDialogManager instance, not of mContext.
			if (!isFinishing()) {
				System.out.println("Dialog........>>>>>>>>>");
				dialog.show();
			}
			mOkButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

		} catch (Exception e) {
			// Any failure while building the dialog, such as a view id missing from the layout, is
			// only printed, and no dialog appears.
			e.printStackTrace();
		}
	}

}
