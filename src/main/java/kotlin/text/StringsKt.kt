/*
 * Wrappers over standard string helpers for searching, prefix and suffix tests, trimming, padding,
 * replacing, splitting and substring extraction, some with fixed literals. None keep state.
 */
@file:JvmName("StringsKt")

package kotlin.text

/**
 * Bit 2 of [defaultMask] selects the default start index 0.
 */
fun OooO(sequence: CharSequence, char: Char, startIndex: Int, defaultMask: Int): Int {
    // Returns -1 when the char does not occur from the start index on.
    return sequence.indexOf(char, if ((defaultMask and 2) != 0) 0 else startIndex)
}

fun OooO00o(s: String): Boolean {
    // Case-insensitive, so "NotUnique" matches.
    return s.contains("unique", ignoreCase = true)
}

fun OooO0O0(sequence: CharSequence, char: Char): Boolean {
    return sequence.contains(char)
}

fun OooO0OO(sequence: CharSequence, other: String): Boolean {
    return sequence.contains(other)
}

fun OooO0Oo(s: String): String {
    // An empty string stays empty.
    return s.drop(1)
}

fun OooO0o(sequence: CharSequence, char: Char): Boolean {
    return sequence.endsWith(char)
}

fun OooO0o0(s: String, suffix: String): Boolean {
    // "file.JSON" ends with ".json" under this check.
    return s.endsWith(suffix, ignoreCase = true)
}

fun OooO0oO(s: String, suffix: String): Boolean {
    return s.endsWith(suffix)
}

fun OooO0oo(s: String?, other: String?): Boolean {
    // Two nulls count as equal; one null does not.
    return s.equals(other, ignoreCase = true)
}

/**
 * Bit 2 of [defaultMask] selects the default start index 0.
 */
fun OooOO0(sequence: CharSequence, string: String, startIndex: Int, defaultMask: Int): Int {
    return sequence.indexOf(string, if ((defaultMask and 2) != 0) 0 else startIndex)
}

/**
 * Bit 2 of [defaultMask] selects the default start index, the last index of [sequence].
 */
fun OooOO0O(sequence: CharSequence, char: Char, startIndex: Int, defaultMask: Int): Int {
    return sequence.lastIndexOf(char, if ((defaultMask and 2) != 0) sequence.lastIndex else startIndex)
}

fun OooOO0o(sequence: CharSequence, string: String): Int {
    return sequence.lastIndexOf(string)
}

fun OooOOO(s: String, thisOffset: Int, length: Int): Boolean {
    // Compares length chars of "Infinity" with s from thisOffset, ignoring case: ("-inf", 1, 3) is
    // true. An out-of-range region returns false.
    return s.regionMatches(thisOffset, "Infinity", 0, length, ignoreCase = true)
}

fun OooOOO0(s: String, length: Int): String {
    // ("7", 3) gives "007"; a longer string is left as it is.
    return s.padStart(length, '0')
}

fun OooOOOO(s: String, thisOffset: Int, other: String, otherOffset: Int, length: Int): Boolean {
    return s.regionMatches(thisOffset, other, otherOffset, length)
}

fun OooOOOo(s: String, prefix: String): String {
    return s.removePrefix(prefix)
}

fun OooOOo(s: String): String {
    // Strips quotes only when both ends have one: "\"a\"" becomes "a", while "\"a" is unchanged.
    return s.removeSurrounding("\"")
}

fun OooOOo0(s: String, suffix: String): String {
    return s.removeSuffix(suffix)
}

fun OooOOoo(s: String, n: Int): String {
    // A negative n throws IllegalArgumentException; zero gives "".
    return s.repeat(n)
}

fun OooOo(s: String, prefix: String): Boolean {
    return s.startsWith(prefix, ignoreCase = true)
}

fun OooOo0(s: String, oldValue: String, newValue: String): String {
    return s.replace(oldValue, newValue)
}

fun OooOo00(s: String, oldChar: Char, newChar: Char): String {
    return s.replace(oldChar, newChar)
}

fun OooOo0O(sequence: CharSequence, delimiters: CharArray): List<String> {
    return sequence.split(*delimiters)
}

fun OooOo0o(sequence: CharSequence, delimiters: Array<String>): List<String> {
    return sequence.split(*delimiters)
}

fun OooOoO(sequence: CharSequence): Boolean {
    return sequence.startsWith('-')
}

fun OooOoO0(s: String, prefix: String, startIndex: Int): Boolean {
    return s.startsWith(prefix, startIndex, ignoreCase = true)
}

fun OooOoOO(s: String, prefix: String): Boolean {
    return s.startsWith(prefix)
}

fun OooOoo(s: String): String {
    // "Outer$Inner" gives "Inner"; with no '$' the whole string is returned.
    return s.substringAfter('$')
}

fun OooOoo0(s: String, prefix: String, startIndex: Int): Boolean {
    return s.startsWith(prefix, startIndex)
}

fun OooOooO(s: String, delimiter: String): String {
    return s.substringAfter(delimiter)
}

fun OooOooo(s: String): String {
    // "a.b.c" gives "c"; with no dot the result is "".
    return s.substringAfterLast('.', "")
}

fun Oooo0(s: String): String {
    // "a.b.c" gives "a.b"; with no dot the whole string is returned.
    return s.substringBeforeLast(".")
}

fun Oooo000(s: String): String {
    // Unlike the function above, no dot returns the whole string.
    return s.substringAfterLast('.')
}

fun Oooo00O(s: String): String {
    // Without '!' the whole string comes back.
    return s.substringBefore('!')
}

fun Oooo00o(s: String): String {
    return s.substringBefore("#")
}

fun Oooo0O0(s: String): String {
    // Strings shorter than six chars are returned whole.
    return s.takeLast(6)
}

fun Oooo0OO(s: String): String {
    // Strips leading whitespace up to the default "|" margin on each line and drops a blank first
    // and last line.
    return s.trimMargin()
}
