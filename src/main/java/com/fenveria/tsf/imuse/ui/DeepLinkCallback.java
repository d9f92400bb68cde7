/*
 * A callback that receives a list and, if it is non-null, has the activity open a house event. It
 * passes the stored key and the URI's "id" query parameter with the list. It clears the intent's
 * data in every case.
 */
package com.fenveria.tsf.imuse.ui;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Unit;

public final class DeepLinkCallback implements Function1<Object, Object> {
   public final Uri uri;
   public final HomeActivity activity;
   public final String key;
   public final Intent intent;

   public DeepLinkCallback(Uri uri, HomeActivity activity, String key, Intent intent) {
      this.uri = uri;
      this.activity = activity;
      this.key = key;
      this.intent = intent;
   }

   @Override
   public final Object invoke(Object input) {
      List it = (List) input;
      if (it != null) {
         // Null when the URI has no "id" parameter; it is passed on unchanged.
         String queryParameter = this.uri.getQueryParameter("id");
         this.activity.openHouseEvent(this.key, queryParameter, it);
      }

      // Runs even when the list is null, so the intent's data is cleared whether or not the event
      // opened.
      this.intent.setData((Uri) null);
      return Unit.INSTANCE;
   }
}
