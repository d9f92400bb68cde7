/*
 * Plain mutable pair of a text string and an untyped ArrayList of items.
 */
package app.events.filter;

import java.util.ArrayList;

public final class DataHolder {
    public String text;
    public ArrayList items;
}
