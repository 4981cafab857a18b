/*
 * Handles a pick in the download choice dialog. The position of the checked radio button indexes
 * choiceList, and that ChoiceItem's value is passed with the session, user id and resource id to
 * startDownload. The dialog is then dismissed.
 */
package vn.callerix.thuvienviolet;

import android.support.v7.app.AlertDialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

import vn.callerix.util.ChoiceItem;

class ResourceChoiceListener implements RadioGroup.OnCheckedChangeListener {
	final DetailLessonUserActivity activity;
	private final List choiceList;
	private final AlertDialog dialog;
	private final String session;
	private final String userId;
	private final String resourceId;
	
	ResourceChoiceListener(DetailLessonUserActivity activity, List choiceList, String session, String userId, String resourceId, AlertDialog dialog) {
		this.activity = activity;
		this.choiceList = choiceList;
		this.session = session;
		this.userId = userId;
		this.resourceId = resourceId;
		this.dialog = dialog;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The checked button is found by id, but its position selects the choice, so choiceList
		// must list choices in the same order as the group's children; e.g. checking the third
		// button downloads with choiceList.get(2).value.
		int childCount = group.getChildCount();
		for (int x = 0; x < childCount; x++) {
	        RadioButton btn = (RadioButton) group.getChildAt(x);
	        if (btn.getId() == checkedId) {
	            String choice = ((ChoiceItem) choiceList.get(x)).value;
	            activity.startDownload(choice, session, userId, resourceId);
	            dialog.dismiss();
	        }
	    }
	}
}
