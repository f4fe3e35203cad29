package com.lorrodex.presentation.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextSwitcher;
import android.widget.TextView;

/**
 * The search sheet's status line: a TextSwitcher that animates from one text to the next and can
 * also be read, so Kotlin code may assign its {@code text} property.
 */
public class SearchTextSwitcher extends TextSwitcher {

    public SearchTextSwitcher(Context context) {
        super(context);
    }

    public SearchTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Puts {@code text} in the child not shown and shows it. The child is found through
     * getDisplayedChild(), which the host's view animator keeps, rather than through getNextView().
     */
    @Override
    public void setText(CharSequence text) {
        ((TextView) getChildAt(getDisplayedChild() == 0 ? 1 : 0)).setText(text);
        showNext();
    }

    /**
     * The text now shown, or an empty one before any text was set.
     */
    public CharSequence getText() {
        TextView current = (TextView) getCurrentView();
        return current == null ? "" : current.getText();
    }
}
