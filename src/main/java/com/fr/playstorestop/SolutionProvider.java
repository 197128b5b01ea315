/*
 * Returns fixed HTML pages, one per device or topic, each a heading and a numbered step list made
 * by the shared page helper, with no state between calls. The download screen tests compare the
 * screen's WebView data with these exact strings, so changing a text here changes what those tests
 * expect.
 */
package com.fr.playstorestop;

/** HTML help pages about getting the Play Store on other devices. */
public class SolutionProvider {

    /**
     * Same markup as ErrorSolutions.page: the steps are joined by li tags inside one ol, so n
     * strings give n numbered items, and the texts go in as markup, hence &gt;.
     */
    private String page(String title, String... steps) {
        return "<html><body><h3>" + title + "</h3><ol><li>"
                + String.join("</li><li>", steps) + "</li></ol></body></html>";
    }

    public String getChromebookContent() {
        return page("Play Store on a Chromebook", "Update ChromeOS.",
                "Open Settings &gt; Apps.", "Turn on Google Play Store and accept the terms.");
    }

    public String getSamsungContent() {
        return page("Play Store on Samsung", "The Play Store is preinstalled.",
                "If it is missing, check Settings &gt; Apps &gt; Disabled and enable it.",
                "Sign in with your Google account.");
    }

    public String getAppleDevicesContent() {
        return page("Play Store on iPhone or Mac", "The Play Store is not available on Apple devices.",
                "Use the App Store instead.", "Open play.google.com in a browser to manage your apps.");
    }

    public String getAmazonFireTabletContent() {
        return page("Play Store on Amazon Fire", "Fire tablets use the Amazon Appstore.",
                "The Play Store is not officially supported.", "Use apps from the Amazon Appstore.");
    }

    public String getBlackberryContent() {
        return page("Play Store on BlackBerry", "Android BlackBerry phones have the Play Store.",
                "Older BlackBerry OS phones do not support it.", "Use BlackBerry World on those phones.");
    }

    public String getArchosContent() {
        return page("Play Store on Archos", "Newer Archos tablets have the Play Store.",
                "Update the firmware in Settings.", "Sign in with your Google account.");
    }

    public String getWindowsContent() {
        return page("Play Store on Windows", "There is no official Play Store app for Windows.",
                "Open play.google.com in a browser.", "Use an Android emulator to run Android apps.");
    }

    /**
     * Five steps; the last is a rule about how often the country can change, not an action, yet
     * page numbers it like the others.
     */
    public String getCountryRegionContent() {
        return page("Change Play Store country", "Open Play Store &gt; profile &gt; Settings &gt; General.",
                "Tap Account and device preferences &gt; Country and profiles.",
                "Pick the new country and add a payment method from it.",
                "You can change country only once a year.");
    }

    /**
     * Groups several codes per item as short summaries, while ErrorSolutions builds a full page
     * for each code.
     */
    public String getCommonErrorsContent() {
        return page("Common Play Store errors", "Error 495, 941: clear Play Store cache and data.",
                "Error 919: free up storage.", "Error 921, 923: clear cache, re-add account.",
                "Error 505: uninstall the old app.", "Error 906, 963: move app to internal storage.");
    }
}
