/*
 * A Kotlin one-argument function whose behaviour is picked by type. Types 0 and 2+ cast the input
 * and return Unit, and type 1 returns whether the input is null.
 */
package com.fenveria.tsf.imuse.ui;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.Unit;

public final class CallbackHandler implements Function1<Object, Object> {
   public final int type;

   public CallbackHandler(int type) {
      this.type = type;
   }

   @Override
   public final Object invoke(Object input) {
      Unit unit = Unit.INSTANCE;
      switch (this.type) {
         case 0:
            // A non-String input throws ClassCastException here, while null passes the cast.
            String input1 = (String) input;
            return unit;
         case 1:
            return input == null;
         default:
            ArrayList it = (ArrayList) input;
            return unit;
      }
   }
}
