/*
 * Wrappers over standard collection helpers for joining, bulk adds, search, trimming, min, zipping
 * and filtering enum sets. Each function works only on its arguments.
 */
@file:JvmName("CollectionsKt")

package kotlin.collections

import okio.ByteString
import java.util.EnumSet
import kotlin.sequences.Sequence

/**
 * Joins [iterable] to a string; each set bit of [defaultMask] selects the library default
 * for the matching argument (1 separator, 2 prefix, 4 postfix, 8 limit, 32 transform).
 */
fun OooO(
    iterable: Iterable<Any?>,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((Any?) -> CharSequence)?,
    defaultMask: Int
): String {
    // With mask 6, the caller's separator is used while prefix and postfix become empty. A null
    // argument whose bit is unset throws NullPointerException. Limit is always -1, so output is
    // never truncated.
    return iterable.joinToString(
        separator = if ((defaultMask and 1) != 0) ", " else separator!!,
        prefix = if ((defaultMask and 2) != 0) "" else prefix!!,
        postfix = if ((defaultMask and 4) != 0) "" else postfix!!,
        limit = -1,
        transform = if ((defaultMask and 32) != 0) null else transform
    )
}

fun OooO00o(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
    collection.addAll(elements)
}

fun OooO0O0(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
    collection.addAll(elements)
}

fun OooO0OO(collection: MutableCollection<Any?>, elements: Array<Any?>) {
    collection.addAll(elements)
}

fun OooO0Oo(list: List<ByteString?>, element: ByteString?): Int {
    // The list must be sorted; a missing element yields minus the insertion point minus one, so
    // inserting before index 2 gives -3.
    return list.binarySearch(element)
}

fun OooO0o(iterable: Iterable<Any?>, element: Class<*>): Boolean {
    // Matches by equals, so it is true only if the iterable holds that Class object.
    return iterable.contains(element)
}

/**
 * Returns the size of [iterable] when it is a [Collection], otherwise 10.
 */
@PublishedApi
internal fun OooO0o0(iterable: Iterable<Any?>): Int {
    return if (iterable is Collection<*>) iterable.size else 10
}

fun OooO0oO(list: List<Any?>): List<Any?> {
    // An empty list gives an empty list rather than an error.
    return list.dropLast(1)
}

fun OooO0oo(iterable: Iterable<Any?>, buffer: StringBuilder, separator: String): Appendable {
    return iterable.joinTo(buffer, separator)
}

fun OooOO0(list: ArrayList<Any?>): Any? {
    // Null means either an empty list or a null last element.
    return list.lastOrNull()
}

@SinceKotlin("1.4")
fun <T : Comparable<T>> OooOO0O(list: ArrayList<T>): T? {
    // Null when the list is empty.
    return list.minOrNull()
}

@SinceKotlin("1.4")
@WasExperimental(ExperimentalStdlibApi::class)
fun OooOO0o(list: ArrayList<Any?>) {
    // Does nothing on an empty list.
    list.removeLastOrNull()
}

fun OooOOO(iterable: Iterable<Any?>, other: ArrayList<Any?>): List<Pair<Any?, Any?>> {
    // Pairs stop at the shorter input, so three items zipped with two give two pairs.
    return iterable.zip(other)
}

fun <E : Enum<E>> OooOOO0(set: EnumSet<E>, predicate: (E) -> Boolean) {
    // Removes every element for which the predicate returns false.
    set.retainAll(predicate)
}
