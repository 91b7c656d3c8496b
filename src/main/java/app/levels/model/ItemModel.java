/*
 * Holds one question entry as ten String fields: question, answer, category, level, tag, image
 * URL, explanation, thumbnail, hint and audio URL. Each field is public and starts as null.
 */
package app.levels.model;

public class ItemModel {
    public String question;
    public String answer;

    /**
     * Every field other than tag has both a getter and a setter; none of them checks its input, so
     * any value, including null or empty, is stored as given.
     */
    public String category;
    public String level;
    public String tag;
    public String imageUrl;
    public String explanation;
    public String thumb_url;
    public String hint;
    public String audio_url;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * tag has no setter here and is written through the public field.
     */
    public String getTag() {
        return tag;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestion() {
        return question;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getHint() {
        return hint;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getAudio_url() {
        return audio_url;
    }
}
