package com.belbeto.dispatch.tools;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Html tag handler for {@code <kfont size="16" color="#FF6630">text</kfont>}: Html's own font tag
 * has no size, so this one sets the size (dp) and colour. Without a color attribute the
 * defaultColor given here is used, and null keeps the text colour.
 */
public class KFontHandler implements Html.TagHandler {
    private final Integer defaultColor;
    /**
     * Open tags as {start offset, size, color}. The stack makes a close match the innermost open,
     * so nested kfont tags work.
     */
    private final Deque<Object[]> opened = new ArrayDeque<>();

    public KFontHandler(Integer defaultColor) {
        this.defaultColor = defaultColor;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!"kfont".equalsIgnoreCase(tag)) return;
        if (opening) {
            // Attributes can be read only while the tag is being opened, so they are kept until it
            // closes.
            opened.push(new Object[]{output.length(), attribute(xmlReader, "size"), attribute(xmlReader, "color")});
            return;
        }
        // A close with no matching open is ignored.
        if (opened.isEmpty()) return;
        Object[] open = opened.pop();
        int start = (int) open[0];
        int end = output.length();
        // An empty tag gets no spans.
        if (start == end) return;
        // Non-digits are dropped, so "16px" or "16dp" both give 16.
        String size = open[1] == null ? "" : ((String) open[1]).replaceAll("\\D", "");
        if (!TextUtils.isEmpty(size)) {
            // true means the size is in dp, not pixels.
            output.setSpan(new AbsoluteSizeSpan(Integer.parseInt(size), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Integer color = defaultColor;
        if (!TextUtils.isEmpty((String) open[2])) {
            try {
                // A colour that cannot be parsed leaves defaultColor in place.
                color = Color.parseColor(((String) open[2]).trim());
            } catch (IllegalArgumentException ignored) {
            }
        }
        if (color != null) {
            output.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Html passes no attributes to tag handlers; they are read from the parser's element being
     * opened.
     */
    private static String attribute(XMLReader reader, String name) {
        try {
            // These are private fields of the parser Html uses. Any failure returns null, which is
            // treated as a missing attribute.
            Field elementField = reader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(reader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            return ((Attributes) attsField.get(element)).getValue(name);
        } catch (Exception e) {
            return null;
        }
    }
}
