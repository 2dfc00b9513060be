/*
 * Builds colored text for Android views in two ways: one group copies the text into a
 * SpannableStringBuilder and sets ForegroundColorSpan ranges on it, the other splices font tags
 * carrying color strings into the text and parses it with Html.fromHtml. Every method is static
 * and keeps no state. Word and color arrays are paired by index, and a word with no color at its
 * index is left uncolored, or dropped in buildColoredHtml.
 */
package com.brimetix.paperbank.utils;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class TextStyler {

    public static SpannableStringBuilder colorRange(String text, int color, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // An empty or out-of-range span is skipped and the text comes back uncolored; for example,
        // start 2 and end 2 set no span.
        if (start >= 0 && end > start && end <= text.length()) {
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static SpannableStringBuilder colorKeywords(String text, String[] keywords, int[] colors) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (keywords == null) {
            return builder;
        }
        for (int i = 0; i < keywords.length; i++) {
            String keyword = keywords[i];
            if (TextUtils.isEmpty(keyword) || !text.contains(keyword)) {
                continue;
            }
            if (colors == null || colors.length <= i) {
                continue;
            }
            // Only the first occurrence is colored: for "pay now, now" and the keyword "now",
            // start is 4 and end is 7.
            int start = text.indexOf(keyword);
            int end = start + keyword.length();
            if (end > start && end <= text.length()) {
                builder.setSpan(new ForegroundColorSpan(colors[i]), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    public static SpannableStringBuilder joinColored(String[] words, int[] colors) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (words == null) {
            return builder;
        }
        for (int i = 0; i < words.length; i++) {
            // Taking the length before appending makes the span cover exactly this word. For "ab"
            // then "cde" the spans are 0–2 and 2–5, and no separator is inserted.
            int start = builder.length();
            builder.append(words[i]);
            if (colors == null || colors.length <= i) {
                continue;
            }
            builder.setSpan(new ForegroundColorSpan(colors[i]), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static Spanned highlightHtml(String context, String keyword, String color) {
        // String.replace wraps every occurrence, and the whole string is then parsed as HTML, so
        // markup characters already in context are interpreted too.
        context = context.replace(keyword, "<font color=" + color + ">" + keyword + "</font>");
        return Html.fromHtml(context);
    }

    public static Spanned highlightAllHtml(String context, String[] keywords, String[] colors) {
        if (keywords == null || colors == null) {
            return Html.fromHtml(context);
        }
        for (int i = 0; i < keywords.length; i++) {
            if (colors.length <= i) {
                continue;
            }
            // Each pass runs on the previous pass's output, so a later keyword is also matched
            // inside tags inserted earlier.
            context = context.replace(keywords[i], "<font color=" + colors[i] + ">" + keywords[i] + "</font>");
        }
        return Html.fromHtml(context);
    }

    public static Spanned buildColoredHtml(String[] words, String[] colors) {
        StringBuffer sb = new StringBuffer();
        if (words == null || colors == null) {
            return Html.fromHtml(sb.toString());
        }
        for (int i = 0; i < words.length; i++) {
            // Unlike joinColored, a word past the end of colors is not appended at all.
            if (colors.length <= i) {
                continue;
            }
            sb.append("<font color=" + colors[i] + ">" + words[i] + "</font>");
        }
        return Html.fromHtml(sb.toString());
    }
}
