package maths.solutions.forany.question.formula.tricks.Activity.App_center;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.levels.model.CategoryModel;
import maths.solutions.forany.question.formula.tricks.Other.AppState;

/** Stand-in for the "more apps" page (its design is not in the tree): the titles of the app-center lists AppState.levelItems and favouriteItems. */
public class HomePageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> titles = new ArrayList<>();
        for (CategoryModel category : AppState.levelItems) {
            titles.add(category.title);
        }
        for (CategoryModel category : AppState.favouriteItems) {
            titles.add(category.title);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        setContentView(list);
    }
}
