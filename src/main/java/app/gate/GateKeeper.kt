/*
 * Immutable name and boolean pair, with equality and hashing generated from both fields.
 */
package app.gate

data class GateKeeper(
    val name: String,
    val value: Boolean
)
