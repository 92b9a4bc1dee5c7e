/*
 * Shows the feedback layout; pressing the button shows a thank-you toast and closes the screen.
 */
package tiantian.xiaoshuo1;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Feedback screen that only thanks the user and closes; the typed text is never sent or stored.
 */
public class KLLFeedBack extends Activity {
    EditText khelp_feedback = null;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jianyiactivity);
        Button but_help_feedback = (Button) findViewById(R.id.but_help_feedback);
        khelp_feedback = (EditText) findViewById(R.id.khelp_feedback);

        but_help_feedback.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // If the toast or finish throws, the exception is printed and the screen stays
                // open.
                try {
                    Toast.makeText(KLLFeedBack.this, "感谢您的反馈。", Toast.LENGTH_SHORT).show();
                    KLLFeedBack.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
