/*
 * Passes every broadcast it receives straight to its owning hub's handleReceive, with the same
 * context and intent.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ReceiverForwarder extends BroadcastReceiver {
	final BroadcastHub owner;

	ReceiverForwarder(BroadcastHub owner) {
		this.owner = owner;
	}

	public final void onReceive(Context context, Intent intent) {
		owner.handleReceive(context, intent);
	}
}
