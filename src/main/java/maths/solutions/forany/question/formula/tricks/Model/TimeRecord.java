package maths.solutions.forany.question.formula.tricks.Model;

/**
 * Timing and score record. Only startMillis, score and bestScore have accessors.
 */
public class TimeRecord {

    private long startMillis;
    private long remainingMillis;
    private long score;
    private long bestScore;
    private long answered;
    private long correct;
    private long wrong;
    private long totalMillis;




    /**
     * A new record starts with every field at zero.
     */
    public TimeRecord() {
        this.remainingMillis = remainingMillis;
        this.score = score;
        this.bestScore = bestScore;
        this.answered = answered;
        this.correct = correct;
        this.wrong = wrong;
        this.totalMillis = totalMillis;

    }

    public long getStartMillis() {
        return startMillis;
    }

    public void setStartMillis(long startMillis) { this.startMillis = startMillis; }

    public long getBestScore() {
        return bestScore;
    }

    public void setBestScore(long bestScore) { this.bestScore = bestScore; }

    public long getScore() { return score; }

    public void setScore(long score) { this.score = score; }
}
