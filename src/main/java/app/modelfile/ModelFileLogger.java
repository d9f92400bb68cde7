/*
 * Loading the class runs its static block, which constructs one ModelFileHelper-tagged logger.
 */
package app.modelfile;

import com.google.android.gms.common.internal.GmsLogger;

public final class ModelFileLogger {
   static {
      new GmsLogger("ModelFileHelper", "");
   }
}
