/*
 * Empties any context menu as it is being built, so a view using this listener shows no long-press
 * menu.
 */
package maths.solutions.forany.question.formula.tricks.Other;

import android.view.ContextMenu;
import android.view.View;

final class ContextMenuClearer implements View.OnCreateContextMenuListener {
	ContextMenuClearer() {
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		menu.clear();
	}
}
