/*
 * Builds the help screen from the intent that the home menu's help item produces. It then checks
 * that the title shows the help string and that the body is rendered markdown rather than raw
 * source.
 */
package cn.garlavik.aq.module.markdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import io.noties.markwon.core.spans.HeadingSpan;
import android.widget.TextView;

import cn.garlavik.aq.R;
import cn.garlavik.aq.module.game.HomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main menu's help item opens the help page: its title, and its markdown body rendered. */
@RunWith(RobolectricTestRunner.class)
public class MarkdownActivityTest {
    @Test
    public void rendersTheHelpFromTheMainMenu() {
        Intent intent = HomeScreen.menu(HomeScreen.open(), R.string.main_menu_help);
        MarkdownActivity activity = Robolectric.buildActivity(MarkdownActivity.class, intent).setup().get();

        assertEquals(activity.getString(R.string.main_menu_help), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        CharSequence body = ((TextView) activity.findViewById(R.id.tv_content)).getText();
        String text = body.toString();
        // The text begins with the heading's words and holds no '#', so the heading markers were
        // consumed. The text doubles as the failure message.
        assertTrue(text, text.startsWith(activity.getString(R.string.main_menu_help)) && !text.contains("#"));
        // A heading span shows the heading was styled, not merely stripped of its markers.
        assertTrue(((Spanned) body).getSpans(0, body.length(), HeadingSpan.class).length > 0);
    }
}
