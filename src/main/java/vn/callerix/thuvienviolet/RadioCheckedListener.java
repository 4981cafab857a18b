/*
 * Storage choice handler for a download dialog. When a radio button is checked, it finds that
 * button's index in the group and takes the ChoiceItem at the same index as the target path. It
 * then starts the download with the stored category, lesson and resource ids and dismisses the
 * dialog.
 */
package vn.callerix.thuvienviolet;

import android.support.v7.app.AlertDialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

import vn.callerix.util.ChoiceItem;

// download bai giang
class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener
{
   final DetailActivity activity;
   private final List<ChoiceItem> options;
   private final String catId, lessonId, resourceId;
   private final AlertDialog dialog;
   
   RadioCheckedListener(DetailActivity activity, List<ChoiceItem> items, String catId, String lessonId, String resourceId,
 AlertDialog dialog)
   {
      this.activity = activity;
      this.options = items;
      this.catId = catId;
      this.lessonId = lessonId;
      this.resourceId = resourceId;
      this.dialog = dialog;
   }
   
   @Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int childCount1 = group.getChildCount();
		// Index x links a child button to options, so the group's children must be RadioButtons in
		// the same order as the options list.
		for (int x = 0; x < childCount1; x++) {
			RadioButton btn = (RadioButton) group.getChildAt(x);
			if (btn.getId() == checkedId) {
				String eid = options.get(x).path;
				boolean isSD = true;
				// Only a label containing the device-memory text sets isSD to false; every other
				// choice counts as SD card.
				if (options.get(x).getLabel().contains("Bộ nhớ máy")) {
					isSD = false;
				}

				// Do stuff after user clicked radio button
				activity.startDownload(eid, catId, lessonId, resourceId, isSD);

				dialog.dismiss();
			}
		}
	}
}
