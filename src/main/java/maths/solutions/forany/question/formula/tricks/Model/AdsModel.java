package maths.solutions.forany.question.formula.tricks.Model;

import android.net.Uri;

/**
 * One promoted app of the promo list: name, icon address and store address.
 */
public class AdsModel {
    public String name;
    public String imgurl;
    public String playurl;

    public AdsModel() {
    }

    /** The promoted app's package name: the "id" parameter of its store address. */
    public String getPname() {
        return Uri.parse(playurl).getQueryParameter("id");
    }
}
