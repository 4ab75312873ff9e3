/*
 * Turns one exclusion entry into the ContentValues that MultiCallback kind 7 inserts into the
 * exclusions table.
 */
package app.database;

import android.content.ContentValues;
import android.util.Pair;

import stream.function.ItemFunction;

// Kind 22: an exclusion entry (name, type) to the values of its row.
public final class ExclusionRowMapper implements ItemFunction {
    public final int kind;

    public ExclusionRowMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        // first must be a String and second an Integer, or the casts throw. For example, ("Some
        // Artist", 1) gives name "Some Artist" and type 1.
        Pair entry = (Pair) o;
        ContentValues values = new ContentValues();
        values.put("name", (String) entry.first);
        values.put("type", (Integer) entry.second);
        return values;
    }
}
