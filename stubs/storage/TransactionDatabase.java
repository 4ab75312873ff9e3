// Stand-in for a renamed Room database base: an SQLiteOpenHelper and this thread's transaction listeners.
package storage;

import android.database.sqlite.SQLiteOpenHelper;

public class TransactionDatabase {
    public final ThreadLocal<TransactionListener> currentTransaction = new ThreadLocal<>();
    public final SQLiteOpenHelper openHelper;
    public final Transaction transactionScope = new Transaction(this);

    public TransactionDatabase(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }
}
