/*
 * Maps each content source to the lowercase string kept in value.
 */
package com.fenveria.tsf.model

enum class Source(var value: String) {
    IMuseum("imuseum"),
    Science("tsf")
}
