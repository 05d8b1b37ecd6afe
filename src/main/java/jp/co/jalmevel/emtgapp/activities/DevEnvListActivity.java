/*
 * Lets the user change a domain setting: two fields show the same starting text, with the first
 * one read-only. Save writes the second field's text to the "EmtgPreferences" file under
 * "NPF_DOMAIN" and closes the screen, and Cancel closes it without writing anything.
 */
package jp.co.jalmevel.emtgapp.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sxixm.sp.R;

import app.base.BaseActivity;

/**
 * NPFドメイン切り替え画面
 */
public class DevEnvListActivity extends BaseActivity {

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dev_env);

        Button btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setVisibility(View.VISIBLE);
        Button btnSave = findViewById(R.id.btnSave);
        btnSave.setVisibility(View.VISIBLE);

        final TextView npfDomain1 = findViewById(R.id.npfDomain1);
        final TextView npfDomain2 = findViewById(R.id.npfDomain2);

        // The first field stays disabled and only displays a value; only npfDomain2 is read on
        // save.
        npfDomain1.setText("https://api-server.example");
        npfDomain1.setEnabled(false);
        npfDomain2.setText("https://api-server.example");

        // NPFドメイン切替・キャンセル
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                finish();
            }
        });

        // NPFドメイン切替・保存
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                // The text is stored exactly as typed, with no format check, so an empty field
                // stores an empty string.
                String newDomain = npfDomain2.getText().toString();
                // apply() writes asynchronously, so finish() below does not wait for the disk
                // write.
                DevEnvListActivity.this.getApplicationContext().getSharedPreferences("EmtgPreferences", MODE_PRIVATE).edit()
                        .putString("NPF_DOMAIN", newDomain).apply();
                finish();
            }
        });
    }

}
