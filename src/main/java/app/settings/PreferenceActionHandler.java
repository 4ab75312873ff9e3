/*
 * Handles clicks on the settings screen's preferences and tints their icons. onClick picks a
 * branch from action: opening the store listing after marking the app as rated, exclusion list
 * dialogs, a drag-to-reorder tab dialog, a default page chooser, a list choice dialog, primary and
 * accent colour pickers, or a cache deletion prompt whose Delete button runs LibraryRefreshAction.
 * Every branch opens its dialog or screen only while its presenter has a view attached. accept()
 * receives a colour and applies it to every icon on the fragment's preference screen.
 */
package app.settings;

import app.core.MultiCallback;
import app.core.SettingsManager;
import app.core.ThemeColors;
import app.dialogs.ExclusionListDialog;
import app.pages.DefaultPageCallback;
import app.pages.LibraryPage;
import app.pages.PageDragCallback;
import app.pages.PageDragListener;
import app.pages.PageMoveListener;
import app.pages.PageOrderAdapter;
import app.pages.PageTypePredicate;
import app.pages.SavePageOrderCallback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.aesthetic.Aesthetic;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.ruralrobo.powermusic.BMPApplication;
import com.ruralrobo.powermusic.R;
import com.ruralrobo.powermusic.ui.settings.SettingsParentFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import reactive.ValueConsumer;


/**
 * One handler serves many preferences: action selects what onClick() does, while accept() tints icons
 * whatever the action.
 */
public final class PreferenceActionHandler implements ValueConsumer, Preference.OnClickListener {
    /**
     * Branches of onClick exist for 1 and 6 to 12; any other value, 0 included, reaches the
     * default branch and shows the cache deletion prompt.
     */
    public final int action;
    /**
     * Source of the presenters, the context and activity, and the preference screen that accept()
     * walks.
     */
    public final SettingsParentFragment.SettingsFragment fragment;

    public PreferenceActionHandler(SettingsParentFragment.SettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(Preference preference) {
        //@formatter:off
        switch (action) {
            case 1:{
                SupportPresenter supportPresenter = fragment.supportPresenter;
                supportPresenter.getClass();
                SettingsManager.getInstance().getClass();
                // The rated flag is stored before the view check, so it is set even when no view
                // is attached and no store page opens.
                SettingsManager.setBoolean("has_rated", true);
                SupportView view = supportPresenter.view;
                if (view != null) {
                    String url = "market://details?id=" + BMPApplication.getInstance().getPackageName();
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    // The support view must be the settings fragment itself; any other SupportView
                    // implementation fails this cast with a ClassCastException.
                    Fragment settingsFragment = (SettingsParentFragment.SettingsFragment) view;
                    FragmentHostCallback host = settingsFragment.host;
                    // A null host means the fragment is not attached to an activity, so the intent
                    // cannot be started and an IllegalStateException is thrown instead.
                    if (host == null) {
                        throw new IllegalStateException(
                                "Fragment " + settingsFragment + " not attached to Activity");
                    } else {
                        ContextCompat.startActivity(host.activity, intent, null);
                        return;
                    }
                } else {
                    return;
                }
            }
            case 6:{
                SettingsPresenter presenter = fragment.settingsPresenter;
                // requireContext() runs before the view check, so a detached fragment throws here
                // even when the presenter has no view.
                Context context = fragment.requireContext();
                if (presenter.view != null) {
                    // Case 6 passes 1 and case 7 passes 0 to ExclusionListDialog.create; the two
                    // branches are otherwise identical.
                    ExclusionListDialog.create(1, context).show();
                }
                return;
            }

            case 7:{
                SettingsPresenter presenter = fragment.settingsPresenter;
                Context context = fragment.requireContext();
                if (presenter.view != null) {
                    ExclusionListDialog.create(0, context).show();
                }
                return;
            }

            case 8:{
                SettingsPresenter presenter = fragment.settingsPresenter;
                FragmentActivity activity = fragment.requireActivity();
                if (presenter.view != null) {
                    // Both the page list shown and the order saved on Done come from these default
                    // shared preferences.
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                            activity);
                    PageOrderAdapter adapter = new PageOrderAdapter();
                    // One ItemTouchHelper drives dragging; PageMoveListener moves rows inside the
                    // adapter, so the adapter's order is always the current order.
                    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
                            new PageDragCallback(new PageMoveListener(adapter), new PageDragListener(16),
                                    new PageDragListener(17)));
                    MultiCallback dragHandler =
                            new MultiCallback(10, itemTouchHelper);
                    // Each stored page is wrapped through MultiCallback(11, dragHandler), so every
                    // row item gets the handler that holds the same ItemTouchHelper.
                    List list = (List) Stream
                            .of(LibraryPage.getPages(defaultSharedPreferences))
                            .map(new MultiCallback(11, dragHandler))
                            .collect(Collectors.toList());
                    adapter.setItems(list);
                    RecyclerView recyclerView = new RecyclerView(activity, null);
                    recyclerView.setLayoutManager(new LinearLayoutManager(1));
                    recyclerView.setAdapter(adapter);
                    // The helper is attached after the adapter is set, which lets rows of this
                    // RecyclerView be dragged.
                    itemTouchHelper.attachToRecyclerView(recyclerView);
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
                    builder.title(R.string.pref_title_tab_order);
                    builder.customView(recyclerView);
                    builder.positiveText(R.string.button_done);
                    // Done hands the adapter's current order to SavePageOrderCallback with the
                    // preferences and activity; Close has no callback here, so it dismisses
                    // without saving.
                    builder.onPositiveCallback = new SavePageOrderCallback(defaultSharedPreferences, adapter, activity);
                    builder.negativeText(R.string.button_close);
                    MaterialDialog dialog = new MaterialDialog(builder);
                    dialog.show();
                }
                return;
            }
            case 9:{
                SettingsPresenter presenter = fragment.settingsPresenter;
                Context context = fragment.requireContext();
                if (presenter.view != null) {
                    // Only pages accepted by SettingsFunction(17) are offered, and the chosen
                    // index refers to this filtered list.
                    List pages = Stream
                            .of(LibraryPage.getPages(PreferenceManager.getDefaultSharedPreferences(context)))
                            .filter(new SettingsFunction(17))
                            .toList();
                    SettingsManager.getInstance().getClass();
                    // The stored default page falls back to 1 when the key has never been written.
                    int defaultPage = SettingsManager.getInt("default_page", 1);
                    // Preselect the stored default page, falling back to 1 and clamped to the page count.
                    Optional match = Stream.of(pages)
                            .indexed()
                            .filter(new PageTypePredicate(defaultPage, 4))
                            .map(new SettingsFunction(18)).findFirst();
                    Object fallback = 1;
                    Object found = match.orElse(null);
                    // Example: a match at 2 with 4 pages selects min(2, 4) = 2; no match falls
                    // back to 1, and with no pages at all min(1, 0) gives 0.
                    int itemsSize = Math.min(((Integer) (found != null ? found : fallback)).intValue(), pages.size());
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
                    builder.title(R.string.pref_title_default_page);
                    // ResultMessageHandler.apply turns each page into its localized title, so
                    // titles line up index for index with pages.
                    List titles = Stream.of(pages).map(new ResultMessageHandler(0, context)).toList();
                    if (titles.size() > 0) {
                        // Titles are copied into a CharSequence array in iteration order before
                        // being added as the dialog's items.
                        CharSequence[] charSequences = new CharSequence[titles.size()];
                        int index = 0;
                        for (Iterator it = titles.iterator(); it.hasNext(); index++) {
                            charSequences[index] = it.next().toString();
                        }
                        if (builder.customView != null) {
                            throw new IllegalStateException("You cannot set items() when you're using a custom view.");
                        }
                        ArrayList<CharSequence> arrayList = new ArrayList<>();
                        builder.items = arrayList;
                        Collections.addAll(arrayList, charSequences);
                    } else if (titles.size() == 0) {
                        // With no titles, the dialog still gets an empty item list rather than no
                        // list.
                        builder.items = new ArrayList<>();
                    }
                    // The callback keeps the same filtered pages, so a picked row index maps
                    // straight back to its page.
                    DefaultPageCallback callback = new DefaultPageCallback(4, pages);
                    // This dialog sets listCallbackSingleChoice and clears listCallback, while case 10 does
                    // the reverse, so each dialog carries exactly one of the two callbacks.
                    builder.selectedIndex = itemsSize;
                    builder.listCallback = null;
                    builder.listCallbackSingleChoice = callback;
                    new MaterialDialog(builder).show();
                }
                return;
            }
            case 10:{
                SettingsPresenter presenter = fragment.settingsPresenter;
                Context context = fragment.requireContext();
                if (presenter.view != null) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
                    builder.title(R.string.pref_title_list_choice);
                    // The choices come from the pref_list_choices array resource, in the order
                    // that resource lists them.
                    CharSequence[] group = context.getResources().getTextArray(R.array.pref_list_choices);
                    if (builder.customView != null) {
                        throw new IllegalStateException("You cannot set items() when you're using a custom view.");
                    }
                    ArrayList<CharSequence> list = new ArrayList<>();
                    builder.items = list;
                    Collections.addAll(list, group);
                    // ThemeChoiceCallback gets the presenter and context so it can act on
                    // whichever row is tapped.
                    ThemeChoiceCallback itemCallback = new ThemeChoiceCallback(presenter, 17, context);
                    builder.listCallback = itemCallback;
                    builder.listCallbackSingleChoice = null;
                    new MaterialDialog(builder).show();
                }
                return;
            }
            case 11:{
                SettingsPresenter presenter = fragment.settingsPresenter;
                Context context = fragment.requireContext();
                SettingsView view = presenter.view;
                if (view != null) {
                    ColorChooserDialog.Builder colorBuilder = new ColorChooserDialog.Builder(R.string.pref_title_color);
                    // The primary picker is given the app's own palette and its per-colour
                    // sub-shades.
                    int[] colors = ThemeColors.primaryColors;
                    int[][] subColors = ThemeColors.primaryColorsSub;
                    colorBuilder.l = colors;
                    colorBuilder.m = subColors;
                    colorBuilder.p = true;
                    colorBuilder.q = false;
                    colorBuilder.o = false;
                    // The picker opens on the colour Aesthetic currently holds as primary.
                    colorBuilder.k = (Integer) Aesthetic.get(context).colorPrimary().c();
                    colorBuilder.r = true;
                    ColorChooserDialog colorDialog = colorBuilder.build();
                    SettingsParentFragment.SettingsFragment settingsFragment = (SettingsParentFragment.SettingsFragment) view;
                    // Shown on the view's activity, not the handler's fragment, since the two may
                    // differ.
                    colorDialog.show(settingsFragment.requireActivity());
                    // The dialog is kept on the fragment as primaryColorDialog; case 12 stores its
                    // dialog as accentColorDialog.
                    settingsFragment.primaryColorDialog = colorDialog;
                }

                return;
            }
            case 12:{
                SettingsPresenter presenter = fragment.settingsPresenter;
                Context context = fragment.requireContext();
                SettingsView view = presenter.view;
                if (view != null) {
                    ColorChooserDialog.Builder colorBuilder = new ColorChooserDialog.Builder(R.string.pref_title_color);
                    // Unlike case 11, no palette arrays are set here.
                    colorBuilder.n = true;
                    colorBuilder.p = true;
                    colorBuilder.q = false;
                    colorBuilder.o = false;
                    // The picker opens on the colour Aesthetic currently holds as accent.
                    colorBuilder.k = (Integer) Aesthetic.get(context).colorAccent().c();
                    colorBuilder.r = true;
                    ColorChooserDialog colorDialog = colorBuilder.build();
                    SettingsParentFragment.SettingsFragment settingsFragment = (SettingsParentFragment.SettingsFragment) view;
                    colorDialog.show(settingsFragment.requireActivity());
                    settingsFragment.accentColorDialog = colorDialog;
                }
                return;
            }
            default:{
                SettingsPresenter presenter = fragment.settingsPresenter;
                Context context = fragment.requireContext();
                if (presenter.view != null) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
                    builder.title(R.string.pref_title_delete_cache);
                    Resources resources = context.getResources();
                    builder.icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_delete_white_24dp, null);
                    CharSequence text = context.getText(R.string.delete_cache_message);
                    if (builder.customView != null) {
                        throw new IllegalStateException("You cannot set content() when you're using a custom view.");
                    }
                    builder.content = text;
                    builder.positiveText(R.string.button_delete);
                    // Delete runs LibraryRefreshAction with kind 0; Cancel has no callback and
                    // only closes the dialog.
                    builder.onPositiveCallback = new LibraryRefreshAction(presenter, 0);
                    builder.negativeText(R.string.button_cancel);
                    MaterialDialog dialog = new MaterialDialog(builder);
                    dialog.show();
                }
                return;
            }
        }
        // @formatter:on
    }

    // Tints every preference icon of the screen with the given colour.
    @Override
    public final void accept(Object i) {
        // The value must be a non-null Integer colour; any other object fails the cast, and null
        // fails the unboxing.
        int intValue = (Integer) i;
        PreferenceFragmentCompat preferenceFragment = fragment;
        // The count is read once, so preferences added to the screen during the loop are not
        // visited.
        int size = preferenceFragment.preferenceManager.preferenceScreen.preferences.size();
        for (int index = 0; index < size; index++) {
            Preference preference = preferenceFragment.preferenceManager.preferenceScreen.getPreference(index);
            if (preference != null) {
                // The icon is loaded from its resource id only when needed; an id of 0
                // leaves the icon null and the preference untouched.
                if (preference.icon == null) {
                    int i2 = preference.iconResId;
                    if (i2 != 0) {
                        preference.icon = ContextCompat.getDrawable(preference.context, i2);
                    }
                }
                Drawable drawable = preference.icon;
                if (drawable != null) {
                    Drawable drawable_mutate = DrawableCompat.wrap(drawable);
                    DrawableCompat.setTint(drawable_mutate, intValue);
                    // The icon is swapped and redrawn only when wrapping returns a new drawable.
                    // Clearing iconResId keeps the icon from being reloaded from the old id.
                    if (preference.icon != drawable_mutate) {
                        preference.icon = drawable_mutate;
                        preference.iconResId = 0;
                        preference.notifyChanged();
                    }
                }
            }
        }
    }
}
