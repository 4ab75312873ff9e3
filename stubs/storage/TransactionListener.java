// Stand-in for a renamed Room transaction listener; it keeps the listener that it replaced.
package storage;

import android.database.sqlite.SQLiteTransactionListener;

public final class TransactionListener implements SQLiteTransactionListener {
    public final TransactionListener previous;

    public TransactionListener(TransactionListener previous) {
        this.previous = previous;
    }

    @Override public void onBegin() { }
    @Override public void onCommit() { }
    @Override public void onRollback() { }
}
