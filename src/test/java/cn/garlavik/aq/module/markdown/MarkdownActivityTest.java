package cn.garlavik.aq.module.markdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import io.noties.markwon.core.spans.StrongEmphasisSpan;
import android.widget.TextView;

import cn.garlavik.aq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The help page: the title and the markdown body the caller passes are shown, the markdown rendered. */
@RunWith(RobolectricTestRunner.class)
public class MarkdownActivityTest {
    @Test
    public void rendersThePassedMarkdown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarkdownActivity.class)
                .putExtra("KEY_TITLE", "Help")
                .putExtra("KEY_CONTENT", "# Rules\n\nA **bold** word.");
        MarkdownActivity activity = Robolectric.buildActivity(MarkdownActivity.class, intent).setup().get();

        assertEquals("Help", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        CharSequence body = ((TextView) activity.findViewById(R.id.tv_content)).getText();
        String text = body.toString();
        assertTrue(text, text.startsWith("Rules"));
        assertTrue(text, text.contains("A bold word."));
        assertTrue(((Spanned) body).getSpans(0, body.length(), StrongEmphasisSpan.class).length > 0);
    }
}
