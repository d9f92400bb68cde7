/*
 * Empty interface that declares no methods, so implementing it adds no behavior.
 */
package com.fenveria.tsf.imuse.ui.customview;

public interface OverlayMarker {
}
