/*
 * An ActionMode.Callback whose create step declines; the other three methods return false or do
 * nothing and only satisfy the interface.
 */
package maths.solutions.forany.question.formula.tricks.Other;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Refuses the text-selection action mode, so no copy/paste menu is shown.
 */
final class SelectionMenuBlocker implements ActionMode.Callback {
	SelectionMenuBlocker() {
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		// Returning false here makes the framework drop the action mode before any menu appears.
		return false;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return false;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		return false;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
	}
}
