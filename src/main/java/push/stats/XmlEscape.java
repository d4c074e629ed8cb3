/*
 * Escapes the five XML-special characters in strings, reverses that escaping, and draws short
 * random alphanumeric strings. escapeXml copies unchanged runs of the input in bulk between
 * special characters. When nothing needs replacing it returns the input string itself. unescapeXml
 * chains five literal replaceAll passes, one per entity.
 */
package push.stats;

import java.util.Random;

public final class XmlEscape
{
    public static final char[] QUOT = "&quot;".toCharArray();
    public static final char[] APOS = "&apos;".toCharArray();
    public static final char[] AMP = "&amp;".toCharArray();
    public static final char[] LT = "&lt;".toCharArray();
    public static final char[] GT = "&gt;".toCharArray();

    /**
     * One generator shared by every randomString call.
     */
    public static final Random random = new Random();
    /**
     * Digits appear twice in this table, so randomString picks a given digit with probability 2/72
     * and a given letter with 1/72.
     */
    public static final char[] ALPHANUMERIC = "0123456789abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    public static String randomString()
    {
        // Results are always exactly five characters long.
        final char[] s = new char[5];

        for (int i = 0; i < s.length; ++i)
        {
            final int index = random.nextInt(ALPHANUMERIC.length);
            s[i] = ALPHANUMERIC[index];
        }

        return new String(s);
    }

    public static String escapeXml(final String s)
    {
        if (s == null)
            return null;

        final char[] chars = s.toCharArray();

        // start marks the first input char not yet copied into ret. escape is the scan position,
        // declared outside the loop so the final tail copy can use it.
        int start = 0;
        int escape = 0;
        final int len = chars.length;

        // This is only an initial capacity guess of 30% growth, and the builder expands past it if
        // needed.
        final StringBuilder ret = new StringBuilder((int)(len * 1.3));

        for (escape = 0; escape < len; ++escape)
        {
            final char c = chars[escape];

            // All characters that need escaping are <= '>'.
            if (c > '>')
                continue;
            else if (c == '<')
            {
                // Flush the pending run before the entity. For "a<b" this copies "a" and appends
                // "&lt;", and the tail "b" is copied after the loop, giving "a&lt;b".
                if (escape > start)
                    ret.append(chars, start, escape - start);

                start = escape + 1;

                ret.append(LT);
            }
            else if (c == '>')
            {
                if (escape > start)
                    ret.append(chars, start, escape - start);

                start = escape + 1;

                ret.append(GT);
            }
            else if (c == '&')
            {
                if (escape > start)
                    ret.append(chars, start, escape - start);

                // Leaving start on the '&' keeps it in the pending run, so a recognised reference
                // is later copied verbatim.
                start = escape;

                // Leave numeric character references of the form &#ddd; as they are.
                final int semi = escape + 5;

                // Only exactly three digits count, as in "&#169;". The length test keeps all five
                // lookahead reads inside the array.
                if (!(len > semi && chars[escape + 1] == '#' && (Character.isDigit(chars[escape + 2])) && (Character.isDigit(chars[escape + 3])) && (Character.isDigit(chars[escape + 4])) && chars[semi] == ';'))
                {
                    // Not a reference: drop the '&' from the run and emit its entity instead.
                    start = escape + 1;
                    ret.append(AMP);
                }
            }
            else if (c == '"')
            {
                if (escape > start)
                    ret.append(chars, start, escape - start);

                start = escape + 1;
                ret.append(QUOT);
            }
            else if (c == '\'')
            {
                if (escape > start)
                    ret.append(chars, start, escape - start);

                start = escape + 1;
                ret.append(APOS);
            }
        }

        // start stays 0 only when no character was replaced, so no new string is built.
        if (start == 0)
            return s;

        // Copy the trailing run after the last replacement.
        if (escape > start)
            ret.append(chars, start, escape - start);

        return ret.toString();
    }

    public static final String replaceAll(final String org, final String find, final String replace)
    {
        if (org == null)
            return null;

        int wordIndex = 0;
        final int wordLen = find.length();
        // The first occurrence decides whether any copying happens at all.
        int startIndex = org.indexOf(find, wordIndex);

        // No matches.
        if (startIndex < 0)
            return org;

        char[] orgArray = org.toCharArray();
        char[] replaceArray = replace.toCharArray();

        final StringBuilder ret = new StringBuilder(orgArray.length);

        // Append everything up to the first index.
        ret.append(orgArray, wordIndex, startIndex);
        ret.append(replaceArray);
        // For "a&lt;b&lt;" the first match at 1 gives "a<" and wordIndex 5. The loop then matches
        // at 6, giving "a<b<" and wordIndex 10.
        wordIndex = startIndex + wordLen;

        // Replace each further occurrence, copying the text in between.
        while ((startIndex = org.indexOf(find, wordIndex)) > 0)
        {
            ret.append(orgArray, wordIndex, startIndex - wordIndex);
            ret.append(replaceArray);
            wordIndex = startIndex + wordLen;
        }

        // Copy the text after the last match; the length is 0 when a match ends the input.
        ret.append(orgArray, wordIndex, orgArray.length - wordIndex);
        return ret.toString();
    }

    public static final String unescapeXml(String source)
    {
        // Ampersand is decoded last so "&amp;lt;" becomes "&lt;" rather than "<".
        return replaceAll(replaceAll(replaceAll(replaceAll(replaceAll(source, "&lt;", "<"), "&gt;", ">"), "&quot;", "\""), "&apos;", "'"), "&amp;", "&");
    }
}
