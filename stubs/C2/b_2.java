// Stand-in for a renamed Kotlin string concatenation helper.
package C2;

public final class b_2 {
    public static String s(String a, String b) {
        return a + b;
    }
}
