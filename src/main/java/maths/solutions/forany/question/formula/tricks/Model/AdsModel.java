package maths.solutions.forany.question.formula.tricks.Model;

import android.net.Uri;

/**
 * One promoted app of the promo list: name, icon address and store address.
 */
public class AdsModel {
    public String name;
    public String imgurl;
    public String playurl;
    /** Package to launch if installed, and the addresses SquareActivity's house-ad dialog opens. */
    public String packagename, packageurl, packageurl1;

    public AdsModel() {
    }

    /** The promoted app's package name: the "id" parameter of its store address. */
    public String getPname() {
        return Uri.parse(playurl).getQueryParameter("id");
    }
}
