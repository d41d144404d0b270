package com.evtatra.main.utils;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 无效字符输入过滤器
 *
 * <li>保留空字符、制表符、回车、换行及有效范围内的字符，
 * 无效字符连同其后一个字符一并丢弃。
 */
public final class InvalidCharInputFilter implements InputFilter {

    @Override
    public final CharSequence filter(CharSequence source, int start, int end,
                                     Spanned dest, int dstart, int dend) {

        // 仅保留有效字符
        StringBuffer sb = new StringBuffer();
        for (int i = start; i < end; i++) {
            char charAt = source.charAt(i);
            boolean isNullChar = charAt == '\u0000' || charAt == '\t' || charAt == '\n' || charAt == '\r'; // 空字符、制表符、换行、回车
            boolean isSpecialChar = ' ' <= charAt && charAt < '\uD800';  // 空格至代理区之前的字符
            boolean isPrivateChar = '\uE000' <= charAt && charAt < '\uFFFE'; // 代理区之后的字符（含私有使用区）
            boolean isSurrogateChar = (65536 <= charAt && charAt < 1114112); // 辅助平面区
            if (!(isNullChar || isSpecialChar || isPrivateChar || isSurrogateChar)) {
                // 无效字符：连同其后一个字符一起跳过
                i++;
                continue;
            }

            // 若非无效字符，则拼接之
            sb.append(charAt);
        }

        if (source instanceof Spanned) {
            SpannableString sp = new SpannableString(sb);
            if (end <= sp.length()) {
                TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
            }
            return sp;
        } else {
            return sb;
        }
    }
}
