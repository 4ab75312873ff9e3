/*
 * Extra-large widget: reuses the medium drawing with its own prefix, command, default setting 1
 * and art kind 0.
 */
package com.ruralrobo.powermusic.ui.widgets;

public class WidgetProviderExtraLarge extends WidgetProviderMedium {
    @Override public String getPrefix() { return "widget_extra_large_"; }
    @Override public String getCommand() { return "app_widget_extra_large_update"; }
    @Override public int getDefaultSetting() { return 1; }
    @Override public int artKind() { return 0; }
}
