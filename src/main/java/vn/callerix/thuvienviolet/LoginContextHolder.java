/*
 * Holds a LoginActivity reference together with a Context; it has no behaviour of its own.
 */
package vn.callerix.thuvienviolet;

import android.content.Context;

public class LoginContextHolder {
	final LoginActivity activity;
	Context context;
	
	LoginContextHolder(LoginActivity target, Context context) {
		activity=target;
		this.context=context;
	}
	
	
}
