/*
 * A header view that inflates a layout with a title, a description and an icon. setIconAndText
 * sets the description text and picks one of four styles: "1", "2", "3", or any other key. The
 * title changes only through setTitle.
 */
package com.fr.playstorestop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class PlayStoreDownloadImage extends ConstraintLayout {
    TextView titleText, descText;
    ImageView icon;

    private void initViews() {
        inflate(getContext(), R.layout.play_store_download_image, this);
        titleText = findViewById(R.id.title_text);
        descText = findViewById(R.id.desc_text);
        icon = findViewById(R.id.icon);

    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Every style sets the icon and the description color, but only "1" also sets the title color.
     * Under the other styles the title keeps its earlier color. For example, "0" gives the default
     * icon and desc_default_color.
     */
    public void setIconAndText(String value, String text) {
        descText.setText(text);
        switch (value) {
            case "1":
                icon.setImageResource(R.drawable.download_background_one);
                titleText.setTextColor(getResources().getColor(R.color.title_color));
                descText.setTextColor(getResources().getColor(R.color.desc_highlight_color));
                break;
            case "2":
                icon.setImageResource(R.drawable.download_background_two);

                descText.setTextColor(getResources().getColor(R.color.span_color));
                break;
            case "3":
                icon.setImageResource(R.drawable.download_background_three);
                descText.setTextColor(getResources().getColor(R.color.title_color));
                break;
            default:
                icon.setImageResource(R.drawable.download_background_default);
                descText.setTextColor(getResources().getColor(R.color.desc_default_color));
                break;
        }
    }

    /**
     * The only constructor, the XML inflation form. It inflates the layout at once, so the setters
     * can be used straight after findViewById.
     */
    public PlayStoreDownloadImage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }
}
