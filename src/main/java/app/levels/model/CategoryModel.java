/*
 * Groups a title, subtitle and thumbnail URL with a list of ItemModel entries.
 */
package app.levels.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryModel implements Serializable {
    public String title;
    public String subtitle;
    public String thumb_url;

    /**
     * Starts empty, so getItems returns a list until setItems stores another one, which is kept by
     * reference, not copied.
     */
    public ArrayList<ItemModel> items = new ArrayList<>();

    public String getThumb_url() {
        return thumb_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(ArrayList<ItemModel> items) {
        this.items = items;
    }

    public ArrayList<ItemModel> getItems() {
        return items;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }
}
