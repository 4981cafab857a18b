/*
 * Runs the card-charge screen's check for whichever field this watcher was attached to, each time
 * that field's text changes.
 */
package vn.callerix.thuvienviolet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class InputTextWatcher implements TextWatcher
{
	final CardChargeActivity cardChargeActivity;
    private View view;

    InputTextWatcher(CardChargeActivity cardChargeActivity, View view)
    {
        this.cardChargeActivity = cardChargeActivity;
        this.view = view;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    public void afterTextChanged(Editable s)
    {
        // The view passed to the constructor, not the Editable, decides which check runs; a
        // watcher attached to any other view does nothing.
        switch (view.getId())
        {
            case R.id.cardCode:
                cardChargeActivity.validateFirstInput();
                break;

            case R.id.cardSerial:
                cardChargeActivity.validateSecondInput();
                break;
        }
    }

}
