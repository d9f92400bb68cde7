/*
 * Names the two scripts whose spellings the Chinese enums store in display and displayTraditional.
 */
package com.fenveria.tsf.imuse.utils;

public enum NumberText$NumberTextChinese$Type {
    Simplified, Traditional
}
