// Stand-in for material-dialogs MaterialDialog under a renamed name: shows what its K0.g_2 builder holds.
package K0;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import dialogs.ActionDialog;
import dialogs.ButtonCallback;

import reactive.ValueConsumer;

public class k_2 extends ActionDialog {
    final LinearLayout layout;

    public k_2(g_2 b) {
        super(b.context);
        layout = new LinearLayout(b.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(b.context);
        title.setText(b.title);
        title.setCompoundDrawablesWithIntrinsicBounds(b.G, null, null, null);
        layout.addView(title);
        if (b.k != null) {
            TextView content = new TextView(b.context);
            content.setText(b.k);
            layout.addView(content);
        }
        ValueConsumer callback = b.z != null ? b.z : b.y;
        for (int i = 0; b.l != null && i < b.l.size(); i++) {
            TextView item = b.z != null ? new RadioButton(b.context) : new TextView(b.context);
            item.setText(b.l.get(i));
            if (b.z != null) ((RadioButton) item).setChecked(i == b.C);
            int which = i;
            // A choice runs the callback with its index and closes the dialog.
            if (callback != null) item.setOnClickListener(v -> {
                callback.accept(which);
                dismiss();
            });
            layout.addView(item);
        }
        if (b.p != null) layout.addView(b.p);
        button(b.positive, b.v);
        button(b.negative, null);
        setContentView(layout);
    }

    // A button that runs callback, if any, then closes the dialog.
    void button(CharSequence text, ButtonCallback callback) {
        if (text == null) return;
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            if (callback != null) callback.onClick(this);
            dismiss();
        });
        layout.addView(button);
    }
}
