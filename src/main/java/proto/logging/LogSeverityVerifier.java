/*
 * Accepts a number only when LogSeverity.forNumber maps it to a severity; one shared INSTANCE is
 * created at class load.
 */
package proto.logging;

import com.google.logging.type.LogSeverity;
import com.google.protobuf.y0_2;

public final class LogSeverityVerifier implements y0_2 {

   public static final LogSeverityVerifier INSTANCE;

   static {
      INSTANCE = new LogSeverityVerifier();
   }

   @Override
   public final boolean isInRange(int number) {
      return LogSeverity.forNumber(number) != null;
   }
}
