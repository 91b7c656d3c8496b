/*
 * Step run between questions: it ends the level after the question index passes 10, otherwise it
 * prepares the next round.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

class PeriodicCheckRunnable implements Runnable {
    final NthRootDataUpdateActivity activity;

    PeriodicCheckRunnable(NthRootDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Index 11 ends the level and resets the index to 0, while index 10 still plays another
        // round.
        if (this.activity.questionIndex > 10) {
            this.activity.questionIndex = 0;
            this.activity.onLevelFinished();
        } else {
            String str = this.activity.challengeMode;
            // A countdown restarts only in "sec" mode, matched without regard to case, and the
            // round state is reset in every mode.
            if (str.equalsIgnoreCase("sec")) {
                this.activity.startCountdown();
            }
            this.activity.resetRoundState();
        }
    }
}
