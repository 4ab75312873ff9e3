// Stand-in for material-dialogs MaterialDialog: shows what its Builder holds.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import dialogs.ActionDialog;
import dialogs.ButtonCallback;

import java.util.List;

import reactive.ValueConsumer;

public class MaterialDialog extends ActionDialog {
    final LinearLayout layout;

    public MaterialDialog(Builder b) {
        super(b.context);
        layout = new LinearLayout(b.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(b.context);
        title.setText(b.title);
        title.setCompoundDrawablesWithIntrinsicBounds(b.icon, null, null, null);
        layout.addView(title);
        if (b.content != null) {
            TextView content = new TextView(b.context);
            content.setText(b.content);
            layout.addView(content);
        }
        ValueConsumer callback = b.listCallbackSingleChoice != null ? b.listCallbackSingleChoice : b.listCallback;
        for (int i = 0; b.items != null && i < b.items.size(); i++) {
            TextView item = b.listCallbackSingleChoice != null ? new RadioButton(b.context) : new TextView(b.context);
            item.setText(b.items.get(i));
            if (b.listCallbackSingleChoice != null) ((RadioButton) item).setChecked(i == b.selectedIndex);
            int which = i;
            // A choice runs the callback with its index and closes the dialog.
            if (callback != null) item.setOnClickListener(v -> {
                callback.accept(which);
                dismiss();
            });
            layout.addView(item);
        }
        if (b.customView != null) layout.addView(b.customView);
        button(b.positive, b.onPositiveCallback);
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

    // What a dialog shows.
    public static final class Builder {
        public final Context context;
        public CharSequence title, positive, negative;
        // Icon, content text and custom view.
        public Drawable icon;
        public CharSequence content;
        public View customView;
        // List items: a single-choice list (listCallbackSingleChoice, selectedIndex checked) or a plain
        // list (listCallback); both callbacks get the index.
        public List<CharSequence> items;
        public int selectedIndex = -1;
        public ValueConsumer listCallback, listCallbackSingleChoice;
        // Runs on the positive button.
        public ButtonCallback onPositiveCallback;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * These builder methods return nothing, unlike material-dialogs, whose builder methods
         * return the Builder for chaining.
         */
        public void title(int title) {
            this.title = context.getText(title);
        }

        public void customView(View view) {
            customView = view;
        }

        public void positiveText(int text) {
            positive = context.getText(text);
        }

        public void negativeText(int text) {
            negative = context.getText(text);
        }
    }

    // The same callback as dialogs.ButtonCallback, taking the dialog as a MaterialDialog.
    public interface SingleButtonCallback extends ButtonCallback {
        void onClick(MaterialDialog dialog);

        @Override
        default void onClick(ActionDialog dialog) {
            onClick((MaterialDialog) dialog);
        }
    }
}
