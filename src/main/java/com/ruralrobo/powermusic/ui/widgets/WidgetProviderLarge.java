/*
 * Large widget: reuses the medium drawing with its own prefix, command, default setting 1 and art
 * kind 1.
 */
package com.ruralrobo.powermusic.ui.widgets;

public class WidgetProviderLarge extends WidgetProviderMedium {
    @Override public String getPrefix() { return "widget_large_"; }
    @Override public String getCommand() { return "app_widget_large_update"; }
    @Override public int getDefaultSetting() { return 1; }
    @Override public int artKind() { return 1; }
}
