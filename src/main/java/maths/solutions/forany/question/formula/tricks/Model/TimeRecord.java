package maths.solutions.forany.question.formula.tricks.Model;

/**
 * Timing and score record. startMillis, score, bestScore, remainingMillis and totalMillis have
 * accessors; a level row keeps its level number in remainingMillis and its unlock status in
 * totalMillis.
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

    public void setRemainingMillis(long remainingMillis) { this.remainingMillis = remainingMillis; }

    public void setTotalMillis(long totalMillis) { this.totalMillis = totalMillis; }

    // A level row keeps its level number in remainingMillis; callers read it under these names.
    public long getRemainingMillis() { return remainingMillis; }

    public long getId() { return remainingMillis; }

    public long getLevel() { return remainingMillis; }

    public long getLevelId() { return remainingMillis; }

    public long getLevelNumber() { return remainingMillis; }

    public long getValue() { return remainingMillis; }

    // The unlock status (1 open, 0 locked) lives in totalMillis.
    public long getTotalMillis() { return totalMillis; }

    public long getStatus() { return totalMillis; }

    public long getUnlockStatus() { return totalMillis; }
}
