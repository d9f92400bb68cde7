/*
 * Implements x0_2 with no members or behaviour of its own.
 */
package proto.logging;

import com.google.protobuf.x0_2;

public final class EmptyEnumVerifier implements x0_2 {}
