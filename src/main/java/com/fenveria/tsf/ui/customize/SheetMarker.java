/*
 * Declares no members, so implementing it only adds a type.
 */
package com.fenveria.tsf.ui.customize;

public interface SheetMarker {
}
