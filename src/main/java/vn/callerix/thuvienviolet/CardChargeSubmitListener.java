/*
 * Click handler for the charge form's submit control. It calls attemptCharge on its
 * CardChargeActivity, and all further work happens in that activity method.
 */
package vn.callerix.thuvienviolet;

import android.view.View;

class CardChargeSubmitListener implements View.OnClickListener
{
	final CardChargeActivity cardChargeActivity;

    CardChargeSubmitListener(CardChargeActivity cardChargeActivity)
    {
        this.cardChargeActivity = cardChargeActivity;
    }

    @Override
    public void onClick(View view)
    {
        cardChargeActivity.attemptCharge();
    }

}
