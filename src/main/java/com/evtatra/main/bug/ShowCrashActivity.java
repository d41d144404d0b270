/*
 * Shows the text of a crash log file whose path arrives as the "path" intent extra. The file is
 * read line by line into a TextView when the activity is created. When the path is absent or the
 * read fails, a fixed message is shown instead, telling the user the log file could not be found
 * and to check file read/write permission.
 */
package com.evtatra.main.bug;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evtatra.main.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class ShowCrashActivity extends AppCompatActivity {

    /**
     * Starts empty, so when there is no intent it stays "" and falls into the message branch.
     */
    public String filePath = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_show);
        TextView textView = findViewById(R.id.tv_text);
        TextView submit = findViewById(R.id.tv_submit);
        submit.setOnClickListener(new SubmitClickListener());
        if (getIntent() != null){
            filePath = getIntent().getStringExtra("path");
        }
        // getStringExtra gives null when the extra is absent, so both null and empty lead to the
        // message. "".equals is evaluated first, so the check itself never dereferences null.
        if ("".equals(filePath) || filePath == null){
            textView.setText("找不到崩溃日志文件，请检查是否开启文件读写权限！");
        } else {
            StringBuffer sb = new StringBuffer();
            File file = new File(filePath);
            FileReader inputReader;
            BufferedReader input =  null;
            try {
                inputReader = new FileReader(file);
                input = new BufferedReader(inputReader);
                String line;
                while ((line = input.readLine())  !=  null){
                    // Each line gets its own newline, so a file holding lines a and b is shown as
                    // "a\nb\n", with a trailing newline.
                    sb.append(line).append("\n");
                }
            } catch (IOException exception) {
                exception.printStackTrace();
                // Any IOException, including a file that cannot be opened, throws away whatever
                // was read so far and shows only the message.
                sb = new StringBuffer("找不到崩溃日志文件，请检查是否开启文件读写权限！");
            } finally {
                // input stays null when the FileReader constructor throws, so there is nothing to
                // close then. Closing the BufferedReader also closes the FileReader it wraps.
                if (input != null){
                    try {
                        input.close();
                    } catch (IOException exception) {
                        exception.printStackTrace();
                    }
                }
            }
            textView.setText(sb.toString());
        }
    }

}
