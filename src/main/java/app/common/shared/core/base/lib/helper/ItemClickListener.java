package app.common.shared.core.base.lib.helper;

/** Tap on a list row, with the row's position. */
public interface ItemClickListener {
    void onItemClick(int position);
}
