package app.settings;

import H1.u_2;

import android.content.Context;
import android.widget.Toast;

import h3.h_2;

import java.util.List;

import reactive.ValueConsumer;
import reactive.ValueMapper;

/**
 * kind selects accept(): 1, 3, 8 and 9 show a short toast, and every other kind, unlisted ones
 * included, passes the value to u_2.I.
 */
public final class ResultMessageHandler implements ValueMapper, ValueConsumer {
    public final int kind;
    public final Context context;

    public ResultMessageHandler(int handlerId, Context context) {
        this.kind = handlerId;
        this.context = context;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 1:
                // Toast kinds need a String and the rest need a List; the wrong type throws
                // ClassCastException.
                Toast.makeText(this.context, (String) o, Toast.LENGTH_SHORT).show();
                return;
            case 2:
                u_2.I(this.context, (List) o);
                break;
            case 3:
                Toast.makeText(this.context, (String) o, Toast.LENGTH_SHORT).show();
                break;
            case 4:
                u_2.I(this.context, (List) o);
                break;
            case 5:
                u_2.I(this.context, (List) o);
                break;
            case 6:
                u_2.I(this.context, (List) o);
                break;
            case 7:
                u_2.I(this.context, (List) o);
                break;
            case 8:
                Toast.makeText(this.context, (String) o, Toast.LENGTH_SHORT).show();
                break;
            case 9:
                Toast.makeText(this.context, (String) o, Toast.LENGTH_SHORT).show();
                break;
            default:
                u_2.I(this.context, (List) o);
                break;
        }

    }

    @Override
    public final Object apply(Object o) {
        h_2 item = (h_2) o;
        return this.context.getString(item.b());
    }
}
