/*
 * Holds four strings as an immutable value, printed as Quad with each field named.
 */
package com.fenveria.tsf.imuse.ui.dialog

data class QuadTuple(
    public val first: String,
    public val second: String,
    public val third: String,
    public val four: String
) {
    override fun toString(): String = "Quad(first=$first, second=$second, third=$third, four=$four)"
}
