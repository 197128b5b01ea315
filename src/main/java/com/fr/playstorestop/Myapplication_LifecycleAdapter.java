package com.fr.playstorestop;

import androidx.lifecycle.f_2;
import androidx.lifecycle.g_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.p_2;

/**
 * The LifecycleAdapter for Myapplication
 */
public class Myapplication_LifecycleAdapter implements f_2 {
  final Myapplication owner;

  Myapplication_LifecycleAdapter(Myapplication owner) {
    this.owner = owner;
  }

  @Override
  public void a(k_2 owner, g_2.b_2 event, boolean onAny,
      p_2 logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == g_2.b_2.ON_RESUME) {
      if (!hasLogger || logger.a("onResume", 1)) {
        this.owner.onResume();
        return;
      }
    }
    if (event == g_2.b_2.ON_DESTROY) {
      if (!hasLogger || logger.a("onDestroy", 1)) {
        this.owner.onDestroy();
        return;
      }
    }
    if (event == g_2.b_2.ON_CREATE) {
      if (!hasLogger || logger.a("oncreate", 1)) {
        this.owner.oncreate();
        return;
      }
    }
  }
}
