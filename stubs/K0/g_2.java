// Stand-in for material-dialogs MaterialDialog.Builder under a renamed name: what a K0.k_2 dialog shows.
package K0;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import dialogs.ButtonCallback;

import java.util.List;

import reactive.ValueConsumer;

public final class g_2 {
    public final Context context;
    public CharSequence title, positive, negative;
    // Icon, content text and custom view.
    public Drawable G;
    public CharSequence k;
    public View p;
    // List items: a single-choice list (z, selected C) or a plain list (y); both get the index.
    public List<CharSequence> l;
    public int C = -1;
    public ValueConsumer y, z;
    // Runs on the positive button.
    public ButtonCallback v;

    public g_2(Context context) {
        this.context = context;
    }

    public void d(int title) {
        this.title = context.getText(title);
    }

    public void a(View view) {
        p = view;
    }

    public void c(int text) {
        positive = context.getText(text);
    }

    public void b(int text) {
        negative = context.getText(text);
    }
}
