/*
 * A compound view that inflates a layout holding an icon, an error-number label and three text
 * views: a highlighted span with text before and after it. setTexts and setSpanTextSize fill and
 * size the three texts, and the color setters adjust each one. setBackgroundType picks an image
 * style by the string key "0" to "4" and resets the before and after colors to the body text
 * color. It shows the number label only for "0" and unknown keys. Whichever of these calls runs
 * last decides the final colors and sizes.
 */
package com.fr.playstorestop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class PhoneErrorImage extends ConstraintLayout {
    TextView spanBeforeText, spanAfterText, errorNoText,spanText;
    ImageView errorIcon;

    /**
     * Must run before any setter. The constructor calls it, so every setter assumes the text and
     * image fields are non-null.
     */
    private void initViews() {
        inflate(getContext(), R.layout.phone_error_image, this);

        spanBeforeText = findViewById(R.id.span_before_text);
        spanAfterText = findViewById(R.id.span_after_text);
        errorNoText = findViewById(R.id.error_no_text);
       errorIcon = findViewById(R.id.error_icon);
         spanText = findViewById(R.id.span_text);
         // The span starts in span_color until setSpanTextColor changes it.
         spanText.setTextColor(getResources().getColor(R.color.span_color));
    }

    /**
     * setTextSize with a plain number uses scaled pixels (sp), so 20 means 20 sp.
     */
    public void setSpanTextSize(int initialSize ,int beforeSpan,int afterSpan){

        spanText.setTextSize(initialSize);
        spanBeforeText.setTextSize(beforeSpan);
        spanAfterText.setTextSize(afterSpan);
    }
    public void setTexts(String spanTexts,String beforeSpan,String afterSpan){
        spanText.setText(spanTexts);
        spanBeforeText.setText(beforeSpan);
        spanAfterText.setText(afterSpan);
    }

    /**
     * The (Context, AttributeSet) form is the one used when the view is inflated from XML.
     */
    public PhoneErrorImage(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();

    }


    /**
     * Takes a resolved ARGB color value, unlike setSpanTextColor, which takes a resource id.
     */
    public void setAfterSpanColor(int color) {
        spanAfterText.setTextColor(color);
    }


    /**
     * A null key throws NullPointerException from the String switch. Any key other than "0" to "4"
     * takes the default branch.
     */
    public void setBackgroundType(String backgroundType) {
        switch (backgroundType) {
            case "0":
               try {
                   errorIcon.setImageResource(R.drawable.error_background_default);
                   errorNoText.setVisibility(View.VISIBLE);
                   spanBeforeText.setTextColor(getResources().getColor(R.color.body_text_color));
                   spanAfterText.setTextColor(getResources().getColor(R.color.body_text_color));
               } catch (Exception exception) {
                   exception.printStackTrace();
               }
                break;
            case "1":
                try {
                    errorIcon.setImageResource(R.drawable.error_background_one);
                    spanBeforeText.setTextColor(getResources().getColor(R.color.body_text_color));
                    spanAfterText.setTextColor(getResources().getColor(R.color.body_text_color));
                    errorNoText.setVisibility(View.GONE);

                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            case "2": {
                try {
                    errorIcon.setImageResource(R.drawable.error_background_two);
                    spanBeforeText.setTextColor(getResources().getColor(R.color.body_text_color));
                    spanAfterText.setTextColor(getResources().getColor(R.color.body_text_color));
                    errorNoText.setVisibility(View.GONE);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case "3": {
                try {
                    errorIcon.setImageResource(R.drawable.error_background_three);
                    spanBeforeText.setTextColor(getResources().getColor(R.color.body_text_color));
                    spanAfterText.setTextColor(getResources().getColor(R.color.body_text_color));
                    errorNoText.setVisibility(View.GONE);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            case "4": {
                try {
                    errorIcon.setImageResource(R.drawable.error_background_four);
                    // Only style "4" changes text sizes. It sets all three to 20 sp and replaces
                    // any earlier setSpanTextSize values.
                    spanText.setTextSize(20);
                    spanBeforeText.setTextSize(20);
                    spanAfterText.setTextSize(20);
                    errorNoText.setVisibility(View.GONE);
                    spanAfterText.setTextColor(getResources().getColor(R.color.body_text_color));
                    spanBeforeText.setTextColor(getResources().getColor(R.color.body_text_color));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }
            // Same result as "0", but without the try block.
            default: {
                errorIcon.setImageResource(R.drawable.error_background_default);
                errorNoText.setVisibility(View.VISIBLE);
                spanBeforeText.setTextColor(getResources().getColor(R.color.body_text_color));
                spanAfterText.setTextColor(getResources().getColor(R.color.body_text_color));
                break;
            }
        }
    }

    public void setBeforeSpanColor(int color) {
        spanBeforeText.setTextColor(color);
    }

    /**
     * Only sets the text. The label stays hidden if setBackgroundType chose a style that hides it.
     */
    public void setErrorNo(String errorNo) {
        errorNoText.setText(errorNo);
    }

    /**
     * The argument must be a color resource id, because it is resolved through
     * getResources().getColor. An id that is not found raises Resources.NotFoundException.
     */
    public void setSpanTextColor(int color) {
        spanText.setTextColor(getResources().getColor(color));
    }
}
