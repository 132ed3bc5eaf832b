/*
 * Two callbacks: one takes an index with its text, the other a tab number with a list of texts.
 */
package unnamed;

import java.util.ArrayList;

public interface ListCallback {
    void onItemSelected(int which, String text);

    void onItemsLoaded(int tab, ArrayList<String> texts);
}
