// Stand-in for androidx.collection.ArrayMap.
package collections;

public class HashArrayMap<K, V> extends BaseArrayMap<K, V> {
}
