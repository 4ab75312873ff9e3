/*
 * String helpers for music metadata. One scores how alike two strings are with a Jaro–Winkler
 * style measure after lowercasing and NFD normalization. One normalizes titles by stripping
 * leading or trailing articles and punctuation. The others format durations into localized
 * templates. Formatting reuses one static StringBuilder and Formatter, so formatDuration clears
 * the builder before each call and the result is copied out with toString.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import java.text.Normalizer;
import java.util.Arrays;
import java.util.Formatter;
import java.util.Locale;
import java.util.regex.Pattern;

public abstract class StringUtils {
    public static final StringBuilder builder = new StringBuilder();
    public static final Formatter formatter = new Formatter(builder, Locale.getDefault());
    /**
     * Matches "the ", "an " or "a " at the start, ", the", ", an" or ", a" at the end, and
     * brackets, parentheses and !?.,' anywhere. For example, "The Wall (Remastered)" becomes "wall
     * remastered" after trim and lowercasing.
     */
    public static final Pattern articlePattern = Pattern.compile("^(?i)\\s*(?:the |an |a )|(?:, the|, an|, a)\\s*$|[\\[\\]()!?.,']");

    // Jaro-Winkler similarity of the two strings, rounded to two decimals
    public static double similarity(String s1, String s2) {
        String lower1 = s1.toLowerCase();
        String lower2 = s2.toLowerCase();

        // NFD splits accented letters into a base letter plus a combining mark, so comparisons
        // work on decomposed characters.
        Normalizer.Form form = Normalizer.Form.NFD;
        String str1 = Normalizer.normalize(lower1, form);
        String str2 = Normalizer.normalize(lower2, form);

        String longer;
        String shorter;
        if (str1.length() > str2.length()) {
            longer = str1;
            shorter = str2;
        } else {
            shorter = str1;
            longer = str2;
        }

        // The match window is half the longer length minus one, floored at 0; for a longer length
        // of 6, characters may match up to 2 positions away.
        int diff1 = Math.max(longer.length() / 2 - 1, 0);

        int[] chars1 = new int[shorter.length()];
        Arrays.fill(chars1, -1);
        boolean[] chars0 = new boolean[longer.length()];
        int midLength = 0;
        for (int i = 0; i < shorter.length(); i++) {
            char char1 = shorter.charAt(i);

            // Each character of the shorter string claims the first unused equal character of the
            // longer string inside the window. chars0 stops one position from being matched twice.
            for (int l = Math.max(i - diff1, 0), u = Math.min(i + diff1 + 1, longer.length()); l < u; l++) {
                if (chars0[l] || char1 != longer.charAt(l))
                    continue;
                chars1[i] = l;
                chars0[l] = true;
                midLength++;
                break;
            }
        }

        char[] ch1 = new char[midLength];
        char[] ch2 = new char[midLength];
        int l = 0;
        for (int i = 0; i < shorter.length(); i++)
            if (chars1[i] != -1) {
                ch1[l] = shorter.charAt(i);
                l++;
            }
        l = 0;
        // ch1 and ch2 list the matched characters in each string's own order. Positions where they
        // differ count as half-transpositions.
        for (int i = 0; i < longer.length(); i++)
            if (chars0[i]) {
                ch2[l] = longer.charAt(i);
                l++;
            }
        int transpositions = 0;
        for (int i = 0; i < ch1.length; i++)
            if (ch1[i] != ch2[i])
                transpositions++;
        int prefix = 0;
        // Counts the common prefix over the shorter length, which is in range for both str1 and
        // str2.
        for (int n = 0; n < shorter.length(); n++)
            if (str1.charAt(n) == str2.charAt(n))
                prefix++;
            else
                break;
        int[] transposition = new int[]{midLength, transpositions / 2, prefix, longer.length()};
        double matches = transposition[0];
        // No matched characters gives 0 and also avoids dividing by zero below.
        if (matches == 0.0)
            return 0.0;
        double jaro_dis = ((matches - transposition[1]) / matches + (matches / str2.length() + matches / str1.length())) / 3.0;
        double prefix_rst = transposition[2];

        // The Winkler boost applies only when the Jaro score is at least 0.7, scaled by min(0.1,
        // 1/longer length). For "martha" and "marhta": 6 matches and 1 transposition give a Jaro
        // score of 0.9444, and a prefix of 3 raises it to 0.9611, which rounds to 0.96.
        double distance = (jaro_dis < 0.7d) ? jaro_dis : (jaro_dis + (1.0 - jaro_dis) * (Math.min(0.1, 1.0 / transposition[3]) * prefix_rst));
        return Math.round(distance * 100.0) / 100.0;
    }

    public static String normalizeTitle(String title) {
        // Null or empty titles give an empty string.
        return !TextUtils.isEmpty(title) ? articlePattern.matcher(title).replaceAll("").trim().toLowerCase() : "";
    }

    public static String formatDuration(Context context, long duration) {
        builder.setLength(0);
        // The sign is ignored when choosing the template, so -4000 uses the same longer template
        // as 4000.
        return Math.abs(duration) < 3600 ? formatTemplate(context.getString(2131886221), duration) : formatTemplate(context.getString(2131886220), duration);
    }

    public static String formatTemplate(String template, long duration) {
        final long currentDuration = Math.abs(duration);
        // The arguments are sign, hours, total minutes, minutes within the hour, total seconds and
        // seconds within the minute, and the template picks them by position; for 3725 they are
        // "", 1, 62, 2, 3725, 5. format appends to the shared builder, so a direct caller must
        // clear it first.
        return formatter.format(template, duration < 0 ? "- " : "", currentDuration / 3600, currentDuration / 60, (currentDuration / 60) % 60, currentDuration, currentDuration % 60).toString();
    }
}
