/*
 * Base for broadcast sources that share one receiver, registered only while needed. The receiver
 * stays registered while the hub is active or has listeners, each broadcast goes to the subclass's
 * handleReceive, and subclasses pass results to listeners through notifyListeners.
 */
package app.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import u2.ContextHelper;
import u2.Logger;

public abstract class BroadcastHub {
	protected final Logger logger;

	private final IntentFilter filter;

	private final Context context;

	private ReceiverForwarder receiver;

	private volatile boolean active;

	/**
	 * A raw set whose elements notifyListeners casts to HubListener, so adding any other type
	 * fails there with ClassCastException.
	 */
	protected final Set listeners;

	protected BroadcastHub(Logger logger, IntentFilter intentFilter, Context context) {
		listeners = new HashSet();
		receiver = null;
		active = false;
		this.logger = logger;
		filter = intentFilter;
		this.context = ContextHelper.resolve(context);
	}

	// Keeps the receiver registered while active or while listeners exist, and unregisters it otherwise.
	private final void updateRegistration() {
		if ((active || !listeners.isEmpty()) && receiver == null) {
			receiver = new ReceiverForwarder(this);
			context.registerReceiver(receiver, filter);
		}
		if (!active && listeners.isEmpty() && receiver != null) {
			context.unregisterReceiver(receiver);
			receiver = null;
		}
	}

	public final synchronized void setActive(boolean active) {
		this.active = active;
		updateRegistration();
	}

	public final synchronized void notifyListeners(Object object) {
		// Iterates over a copy, so a listener that adds or removes listeners during onUpdate does
		// not disturb this loop.
		Iterator items = (new HashSet<>(listeners)).iterator();
		while (items.hasNext())
			((HubListener) items.next()).onUpdate(object);
	}

	protected abstract void handleReceive(Context context, Intent intent);

	public final synchronized boolean isRegistered() {
		return (receiver != null);
	}
}
