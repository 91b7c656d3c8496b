package maths.solutions.forany.question.formula.tricks.Model;

/**
 * One promoted app of the promo list: name, icon address and store address.
 */
public class AdsModel {
    public String name;
    public String imgurl;
    public String playurl;

    public AdsModel() {
    }
}
