/*
 * Thin wrappers over standard array helpers: joining into a buffer with angle brackets, range
 * copies for several array types, fills and a default join. They share no state.
 */
@file:JvmName("ArraysKt")

package kotlin.collections

import kotlinx.coroutines.internal.Symbol

fun OooO(array: Array<Any?>, buffer: StringBuilder, transform: ((Any?) -> CharSequence)?) {
    // Uses the default ", " separator, so an array of 1 and 2 appends "<1, 2>" to the buffer.
    array.joinTo(buffer, prefix = "<", postfix = ">", transform = transform)
}

@SinceKotlin("1.3")
fun OooO00o(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    // copyInto throws IndexOutOfBoundsException when the range is outside source or does not fit
    // in destination from destinationOffset.
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
fun OooO0O0(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
fun OooO0OO(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

@SinceKotlin("1.3")
fun OooO0Oo(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * Copies the whole source to the start of destination, so destination must be at least as long as
 * source.
 */
fun OooO0o(source: Array<Any?>, destination: Array<Any?>) {
    source.copyInto(destination)
}

fun OooO0o0(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
    // The selected range is written from destination index 0, and the same bounds checks apply.
    source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

fun OooO0oO(array: IntArray, value: Int) {
    array.fill(value)
}

fun OooO0oo(array: Array<Any?>, value: Symbol) {
    // Every slot, whatever its old content, is overwritten with the same symbol instance.
    array.fill(value)
}

fun OooOO0(array: Array<Any?>): String {
    // Default join: ", " separator, no prefix or postfix, no limit.
    return array.joinToString()
}
