// Stand-in for the share plug-in's chosen-target receiver; only the chosen target a is kept.
package dev.fluttercommunity.plus.share;

public final class SharePlusPendingIntent {
    public static String a = "";
}
