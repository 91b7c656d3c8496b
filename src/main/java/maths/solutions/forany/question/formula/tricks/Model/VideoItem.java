/*
 * Holds one record as sixteen strings with getters and setters, where many accessor pairs read and
 * write a field named differently from the accessor. Each getter still returns exactly what its
 * matching setter stored. The quiz-style getters at the end reuse those pairs, so the setter used
 * to fill a record decides what each alias reads.
 */
package maths.solutions.forany.question.formula.tricks.Model;

public class VideoItem {
    /**
     * Written by setTitle and returned by getTitle.
     */
    String playUrl;
    String subtitle;
    String summary;
    String author;
    String category;
    String duration;
    String imageUrl;
    String level;
    String tags;
    String type;
    String views;
    /**
     * Backs getPlayUrl, setPlayUrl and getAnswer, so a value given to setPlayUrl is what getAnswer
     * reads back.
     */
    String thumbnailUrl;
    String date;
    String rating;
    String operator;
    String id;

    public String getTitle(){
        return playUrl;
    }
    public void setTitle(String playUrl){
        this.playUrl=playUrl;
    }
    public String getAuthor(){
        return author;
    }
    public void setAuthor(String author){
        this.author=author;
    }
    public String getCategory(){
        return category;
    }
    public void setCategory(String category){
        this.category= category;
    }
    public String getLevel(){
        return tags;
    }
    public void setLevel(String tags){
        this.tags=tags;
    }
    public String getType(){
        return type;
    }
    public void setType(String type){
        this.type=type;
    }
    public String getViews(){
        return level;
    }
    public void setViews(String level){
        this.level=level;
    }
    public String getTags(){
        return views;
    }
    public void setTags(String views){
        this.views=views;
    }
    public String getDate(){
        return date;
    }
    public void setDate(String date){
        this.date=date;
    }
    public String getRating(){
        return subtitle;
    }
    public void setRating(String subtitle){
        this.subtitle=subtitle;
    }
    public String getPlayUrl(){
        return thumbnailUrl;
    }
    public void setPlayUrl(String thumbnailUrl){
        this.thumbnailUrl=thumbnailUrl;
    }
    public String getImageUrl(){
        return duration;
    }
    public void setImageUrl(String duration){
        this.duration=duration;
    }
    public String getSubtitle(){
        return rating;
    }
    public void setSubtitle(String rating){
        this.rating=rating;
    }
    public String getSummary(){
        return summary;
    }
    public void setSummary(String summary){
        this.summary=summary;
    }
    public String getDuration(){
        return imageUrl;
    }
    public void setDuration(String imageUrl){
        this.imageUrl=imageUrl;
    }

    // Names the quiz, tips and history screens read; each returns the field its paired getter above uses.
    public String getAnswer(){ return getPlayUrl(); }
    /**
     * Both read author directly, the field getAuthor returns, so a value given to setAuthor shows
     * up here.
     */
    public String getNumber1(){ return author; }
    public String getNum1(){ return author; }
    /**
     * Both read the duration field through getImageUrl, so they return what setImageUrl stored.
     */
    public String getNumber2(){ return getImageUrl(); }
    public String getNum2(){ return getImageUrl(); }
    /**
     * Both read the imageUrl field through getDuration, so setDuration supplies option one and the
     * displayed answer alike.
     */
    public String getOption1(){ return getDuration(); }
    public String getDisplayedAnswer(){ return getDuration(); }
    /**
     * Reads the tags field, written by setLevel.
     */
    public String getOption2(){ return getLevel(); }
    public String getOption3(){ return getType(); }
    /**
     * Reads the views field, written by setTags.
     */
    public String getOption4(){ return getTags(); }
    /**
     * Reads the level field, written by setViews.
     */
    public String getQuestionType(){ return getViews(); }
    /**
     * Reads the subtitle field, written by setRating.
     */
    public String getSolutionText(){ return getRating(); }
    /**
     * Returns the date field, the same one getDate returns.
     */
    public String getTime(){ return date; }
    public String getOperator(){ return operator; }
    public void setOperator(String operator){ this.operator=operator; }
    public String getId(){ return id; }
    public void setId(String id){ this.id=id; }
}
