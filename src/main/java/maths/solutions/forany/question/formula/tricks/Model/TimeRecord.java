package maths.solutions.forany.question.formula.tricks.Model;

/**
 * Level row: its level number, its unlock status and its score (right answers), with the
 * timing fields startMillis and bestScore.
 */
public class TimeRecord {

    private long startMillis;
    private long levelNumber;
    private long score;
    private long bestScore;
    private long answered;
    private long correct;
    private long wrong;
    private long status;




    /**
     * A new record starts with every field at zero.
     */
    public TimeRecord() {
        this.levelNumber = levelNumber;
        this.score = score;
        this.bestScore = bestScore;
        this.answered = answered;
        this.correct = correct;
        this.wrong = wrong;
        this.status = status;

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

    public void setLevelNumber(long levelNumber) { this.levelNumber = levelNumber; }

    public void setStatus(long status) { this.status = status; }

    // Callers read the level number under these names.
    public long getId() { return levelNumber; }

    public long getLevel() { return levelNumber; }

    public long getLevelId() { return levelNumber; }

    public long getLevelNumber() { return levelNumber; }

    public long getValue() { return levelNumber; }

    // The unlock status: 1 open, 0 locked.
    public long getStatus() { return status; }

    public long getUnlockStatus() { return status; }
}
