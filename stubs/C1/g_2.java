// Stand-in for a renamed Stream Collectors class.
package C1;

import com.annimon.stream.Collector;
import com.annimon.stream.Collectors;

public final class g_2 {
    public static Collector z() {
        return Collectors.toList();
    }
}
