/*
 * Routes process lifecycle events to MyApplication: ON_START calls onMoveToForeground, and every
 * other event is ignored.
 */
package com.dorlerel.edukasi;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {

	final MyApplication application;

	MyApplication_LifecycleAdapter(MyApplication application){
		this.application = application;
	}

	@Override
	public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAnyMethodCalled, MethodCallsLogger logger){
		boolean hasLogger = logger != null;
		// Nothing is dispatched when onAnyMethodCalled is true. When a logger is given it must
		// approve the call first; without one, the call always runs.
		if (onAnyMethodCalled){
			return;
		}
		if(event == Lifecycle.Event.ON_START){
			if (!hasLogger || logger.approveCall("onMoveToForeground",1)){
				application.onMoveToForeground();
			}
		}
	}
}
