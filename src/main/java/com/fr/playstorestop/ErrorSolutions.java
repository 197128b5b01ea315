/*
 * Builds small HTML documents, one for each listed Play Store error code plus a general update
 * page and an RPC error page, each a heading followed by a numbered list of steps. Every public
 * method hands its title and step texts to page, so all pages share one markup and callers get a
 * complete html string. The class holds no state, so every instance returns the same text for the
 * same method.
 */
package com.fr.playstorestop;

/** HTML fix pages for the Play Store error codes that WebView shows. */
public class ErrorSolutions {

    /**
     * Joins the steps with closing and opening li tags, so the outer li pair wraps the first and
     * last step: three steps give one ol with three li items, numbered by the list itself. The
     * texts go in as markup, which is why they write &gt; for a greater-than sign. With no steps
     * String.join returns an empty string, leaving one empty item.
     */
    private String page(String title, String... steps) {
        return "<html><body><h3>" + title + "</h3><ol><li>"
                + String.join("</li><li>", steps) + "</li></ol></body></html>";
    }

    /**
     * Methods are ordered by their names as text, so solution11 follows solution104 and solution18
     * follows solution120; find a code by its name, not by numeric position.
     */
    public String solution02() {
        return page("Fix error 02", "Check that your Wi-Fi or mobile data works.",
                "Clear the Play Store cache in Settings &gt; Apps.", "Restart the phone and try again.");
    }

    public String solution03() {
        return page("Fix error 03", "Clear the cache of Google Play Store and Google Play Services.",
                "Check that the date and time are set automatically.", "Retry the download.");
    }

    /**
     * The first item states a cause rather than an action, but page numbers it like a step;
     * solution103, solution104, solution24 and others follow the same pattern.
     */
    public String solution101() {
        return page("Fix error 101", "You have too many apps installed.",
                "Uninstall apps you no longer use.", "Clear the Play Store cache and try again.");
    }

    public String solution103() {
        return page("Fix error 103", "The app is not compatible with your device.",
                "Update Google Play Store and Google Play Services.", "Wait for a newer app version.");
    }

    public String solution104() {
        return page("Fix error 104", "The app does not support your device or Android version.",
                "Update Android in Settings &gt; System &gt; Software update.", "Clear the Play Store cache.");
    }

    public String solution11() {
        return page("Fix error 11", "Clear the Play Store cache and data.",
                "Uninstall Play Store updates, then reopen it.", "Restart the phone.");
    }

    public String solution110() {
        return page("Fix error 110", "Clear the Play Store cache.",
                "Remove and re-add your Google account.", "Try to install the app from a browser.");
    }

    public String solution120() {
        return page("Fix error 120", "Clear the Play Store cache and data.",
                "Remove your Google account and add it again.", "Restart the phone.");
    }

    /**
     * The steps are in install order: the card is removed before the install and mounted again
     * only after it.
     */
    public String solution18() {
        return page("Fix error 18", "Remove the SD card or unmount it in Settings &gt; Storage.",
                "Install the app again.", "Mount the SD card after the install.");
    }

    public String solution194() {
        return page("Fix error 194", "Clear the cache and data of Google Play Services.",
                "Clear the Play Store cache.", "Update the Play Store and try again.");
    }

    public String solution20() {
        return page("Fix error 20", "Check your internet connection.",
                "Clear the Play Store cache and data.", "Restart the router and the phone.");
    }

    public String solution24() {
        return page("Fix error 24", "Data of a removed app is still on the phone.",
                "Uninstall the app if it is partly installed.", "Restart the phone and install it again.");
    }

    public String solution400() {
        return page("Fix error 400", "Check your internet connection.",
                "Clear the cache of Play Store and Play Services.", "Remove and re-add your Google account.");
    }

    /**
     * The only error page with four steps; page takes any count, and each extra string adds one
     * more li.
     */
    public String solution403() {
        return page("Fix error 403", "The app was bought with another Google account.",
                "Switch to the account used for the purchase.", "Turn off any VPN or proxy.",
                "Clear the Play Store cache.");
    }

    public String solution406() {
        return page("Fix error 406", "Clear the Play Store cache and data.",
                "Restart the phone and check your connection.", "Try the download again.");
    }

    public String solution410() {
        return page("Fix error 410", "Check your internet connection.",
                "Clear the Play Store cache.", "Remove and re-add your Google account.");
    }

    public String solution413() {
        return page("Fix error 413", "Turn off any proxy or VPN.",
                "Clear the cache of Play Store and Play Services.", "Clear the browser cache.");
    }

    public String solution481() {
        return page("Fix error 481", "There is a problem with your Google account.",
                "Remove the account in Settings &gt; Accounts.", "Add it again or use another account.");
    }

    public String solution489() {
        return page("Fix error 489", "Clear the Play Store cache and data.",
                "Switch between Wi-Fi and mobile data.", "Restart the phone.");
    }

    public String solution491() {
        return page("Fix error 491", "Remove your Google account.",
                "Restart the phone and add the account again.",
                "Clear the cache of Google Play Services.");
    }

    public String solution492() {
        return page("Fix error 492", "Clear the cache and data of Google Play Services.",
                "Clear the Play Store cache and data.", "If it stays, wipe the cache partition.");
    }

    public String solution495() {
        return page("Fix error 495", "Clear the Play Store cache and data.",
                "Clear the data of Download Manager.", "Remove and re-add your Google account.");
    }

    public String solution497() {
        return page("Fix error 497", "Clear the Play Store cache.",
                "Uninstall Play Store updates.", "Restart the phone and update again.");
    }

    public String solution501() {
        return page("Fix error 501", "Close the Play Store.",
                "Clear the cache of Play Store and Play Services.", "Remove and re-add your Google account.");
    }

    public String solution504() {
        return page("Fix error 504", "Clear the cache of Play Store and Play Services.",
                "Remove and re-add your Google account.", "Try again on another network.");
    }

    public String solution505() {
        return page("Fix error 505", "An installed app uses the same permissions.",
                "Uninstall the old or similar app.", "Install the new app again.");
    }

    public String solution506() {
        return page("Fix error 506", "Set the install location to internal storage.",
                "Remove or unmount the SD card.", "Install the app again.");
    }

    public String solution693() {
        return page("Fix error 693", "Clear the Play Store cache.",
                "Turn off any VPN and restart the phone.", "Try the download again later.");
    }

    public String solution905() {
        return page("Fix error 905", "Uninstall Play Store updates.",
                "Let the Play Store update itself again.", "Restart the phone.");
    }

    public String solution906() {
        return page("Fix error 906", "Move the app to internal storage.",
                "Unmount the SD card in Settings &gt; Storage.", "Install the update again.");
    }

    public String solution907() {
        return page("Fix error 907", "Unmount the SD card.",
                "Clear the Play Store cache.", "Update the app, then mount the SD card.");
    }

    public String solution911() {
        return page("Fix error 911", "Your Wi-Fi login may have expired.",
                "Sign in to the Wi-Fi again or use mobile data.", "Clear the Play Store cache.");
    }

    public String solution912() {
        return page("Fix error 912", "Clear the Play Store cache.",
                "Turn Wi-Fi off and on or switch to mobile data.", "Try the download again later.");
    }

    public String solution919() {
        return page("Fix error 919", "Your phone storage is full.",
                "Delete unused apps, photos or videos to free space.", "Install the app again.");
    }

    public String solution920() {
        return page("Fix error 920", "Turn Wi-Fi off and on.",
                "Clear the Play Store cache.", "Remove and re-add your Google account.");
    }

    public String solution921() {
        return page("Fix error 921", "Clear the Play Store cache.",
                "Remove your Google account.", "Restart and add the account again.");
    }

    public String solution923() {
        return page("Fix error 923", "Clear the Play Store cache.",
                "Remove your Google account, then add it again.", "Free up some storage.");
    }

    public String solution924() {
        return page("Fix error 924", "Clear the Play Store cache.",
                "Uninstall Play Store updates in Settings &gt; Apps.", "Try the download again.");
    }

    public String solution926() {
        return page("Fix error 926", "Clear the cache of Play Store and Play Services.",
                "Remove and re-add your Google account.", "Restart the phone.");
    }

    public String solution927() {
        return page("Fix error 927", "The Play Store is updating itself.",
                "Wait until the update ends.", "Clear the Play Store cache and try again.");
    }

    public String solution941() {
        return page("Fix error 941", "Clear the Play Store cache and data.",
                "Clear the data of Download Manager.", "Restart the phone.");
    }

    public String solution944() {
        return page("Fix error 944", "The Play Store servers are busy or offline.",
                "Wait a while and check your connection.", "Try the download again.");
    }

    public String solution960() {
        return page("Fix error 960", "Clear the Play Store cache.",
                "Uninstall the app and install it again.", "Restart the phone.");
    }

    public String solution961() {
        return page("Fix error 961", "Clear the Play Store cache and data.",
                "Uninstall Play Store updates.", "Try the install again.");
    }

    public String solution963() {
        return page("Fix error 963", "Move the app to internal storage.",
                "Unmount the SD card.", "Clear the Play Store cache and update again.");
    }

    /**
     * Tied to no error code; the &gt; separators show as a greater-than sign between the menu
     * names of the settings path.
     */
    public String solutionMore() {
        return page("Update Google Play Store and Play Services",
                "Open Play Store &gt; profile &gt; Settings &gt; About &gt; Update Play Store.",
                "Search Google Play Services in the Play Store and tap Update.",
                "Restart the phone.");
    }

    /**
     * The title carries the full code, which holds colons and hyphens that a Java method name
     * cannot contain.
     */
    public String solutionRpc() {
        return page("Fix error RPC:S-5: AEC-0", "Clear the Play Store cache and data.",
                "Remove your Google account.", "Restart the phone and add the account again.");
    }
}
