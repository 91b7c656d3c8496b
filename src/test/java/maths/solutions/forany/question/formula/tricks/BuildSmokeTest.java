package maths.solutions.forany.question.formula.tricks;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class BuildSmokeTest {
    @Test
    public void appNameResolves() {
        assertEquals("Maths Tricks", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
