/*
 * Builds PendingIntents that start a service, with or without FLAG_IMMUTABLE. Both use
 * FLAG_UPDATE_CURRENT, so an existing match for the same request code and intent keeps its
 * identity but takes the new extras.
 */
package app.compat;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class ServicePendingIntents {
    // From API 31 a PendingIntent must say whether it is mutable.
    public static PendingIntent createForApi31(Context context, int requestCode, Intent intent) {
        return PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent createLegacy(Context context, int requestCode, Intent intent) {
        // This form sets no mutability flag, so it is only for releases before API 31.
        return PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
