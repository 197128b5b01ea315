/*
 * Dispatches process lifecycle events to Myapplication's annotated methods. ON_RESUME, ON_DESTROY
 * and ON_CREATE each call one method, gated by the MethodCallsLogger when one is supplied.
 */
package com.fr.playstorestop;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * The LifecycleAdapter for Myapplication
 */
public class Myapplication_LifecycleAdapter implements GeneratedAdapter {
  final Myapplication owner;

  Myapplication_LifecycleAdapter(Myapplication owner) {
    this.owner = owner;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Myapplication has no ON_ANY handlers, so the any-event pass returns immediately.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      // approveCall lets the logger suppress a repeated call to the same method. With no logger,
      // the call always goes through.
      if (!hasLogger || logger.approveCall("onResume", 1)) {
        this.owner.onResume();
        return;
      }
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        this.owner.onDestroy();
        return;
      }
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      if (!hasLogger || logger.approveCall("oncreate", 1)) {
        this.owner.oncreate();
        return;
      }
    }
  }
}
