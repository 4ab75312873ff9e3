// Stand-in for androidx.collection.SimpleArrayMap, handing on to java.util.HashMap.
package collections;

import java.util.HashMap;

public class BaseArrayMap<K, V> extends HashMap<K, V> {
}
