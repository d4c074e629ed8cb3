/*
 * Derives an uppercase initial-syllable key from a string: a Chinese first character becomes its
 * toneless pinyin, taking a substitution table for polyphonic surnames into account, while any
 * other first character is returned uppercased.
 */
package com.solvenia.tj.util;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;

import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.util.HashMap;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class PinyinHelper {

    // Polyphonic surname characters mapped to a character carrying the surname reading
    public static final HashMap charReplacements = new HashMap<>();

    static {
        charReplacements.put("重", "虫");
        charReplacements.put("贾", "甲");
        charReplacements.put("瞿", "渠");
        charReplacements.put("单", "擅");
        charReplacements.put("沈", "审");
        charReplacements.put("解", "谢");
        charReplacements.put("俞", "于");
        charReplacements.put("曾", "增");
    }

    /**
     * Returns null for an empty string, and a null argument throws NullPointerException at the
     * length check; only the first character is converted.
     */
    public static String toPinyinUpper(String s) {
        if (s.length() < 1) {
            return null;
        }
        char charAt = s.charAt(0);
        // The class covers the CJK Unified Ideographs block U+4E00 to U+9FA5; a first character
        // outside it takes the early return below.
        Pattern compile = Pattern.compile("[\\u4E00-\\u9FA5]+");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("");
        stringBuilder.append(charAt);
        // Example: for "abc" the first character fails the match, so the result is "A".
        if (!compile.matcher(stringBuilder.toString()).matches()) {
            return s.substring(0, 1).toUpperCase();
        }
        String iSubstring = s.substring(0, 1);
        // The raw map needs a cast; a surname character such as 曾 is swapped for 增 so that the
        // first reading the library gives is the surname one.
        String iReplacement = (String) charReplacements.get(iSubstring);
        if (iReplacement != null) {
            iSubstring = iReplacement;
        }
        // The key and every replacement are single characters, so this array, and the loop below,
        // handle exactly one character.
        char[] cArr = iSubstring.toCharArray();
        String[] strArr = new String[cArr.length];
        HanyuPinyinOutputFormat HanyuPinyinOutputFormat = new HanyuPinyinOutputFormat();
        HanyuPinyinOutputFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        HanyuPinyinOutputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // Uppercase, no tone digits, and ü written as v.
        HanyuPinyinOutputFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        String result = "";
        try {
            int length = cArr.length;
            int i = 0;
            while (i < length) {
                if (Character.toString(cArr[i]).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] pinyins = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(cArr[i], HanyuPinyinOutputFormat);
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append(result);
                    // Only the first of the library's candidate readings is used.
                    stringBuilder2.append(pinyins[0]);
                    result = stringBuilder2.toString();
                } else {
                    StringBuilder stringBuilder3 = new StringBuilder();
                    stringBuilder3.append(result);
                    stringBuilder3.append(Character.toString(cArr[i]));
                    result = stringBuilder3.toString();
                }
                i++;
            }
        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
            // On a bad format combination the trace is printed and the pinyin built so far,
            // possibly empty, is still returned uppercased.
            badHanyuPinyinOutputFormatCombination.printStackTrace();
        }
        return result.toUpperCase();
    }
}
