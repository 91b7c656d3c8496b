package maths.solutions.forany.question.formula.tricks.Activity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Last screen of the exit flow: ends the app through ExitRunnable.
 */
public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler().post(new ExitRunnable(this));
    }
}
