// Stand-in for a renamed Room transaction scope.
package storage;

public final class Transaction {
    public final TransactionDatabase database;

    public Transaction(TransactionDatabase database) {
        this.database = database;
    }

    // Ends the SQLite transaction (committing it only if it was marked successful) and puts back
    // the listener that was current before it.
    public void end() {
        database.openHelper.getWritableDatabase().endTransaction();
        TransactionListener listener = database.currentTransaction.get();
        database.currentTransaction.set(listener == null ? null : listener.previous);
    }
}
