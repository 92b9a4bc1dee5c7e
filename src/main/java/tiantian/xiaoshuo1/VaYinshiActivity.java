/*
 * Fills the shared text layout with the privacy policy's title and text, both taken from string
 * resources.
 */
package tiantian.xiaoshuo1;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the privacy policy; back closes it.
 */
public class VaYinshiActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as the agreement screen; only the two strings differ.
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.text_title)).setText(R.string.yinsi_title);
        ((TextView) findViewById(R.id.text_content)).setText(R.string.yinsi_text);
    }
}
