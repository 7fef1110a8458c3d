/*
 * Screen showing reader-update progress: each instance registers itself in a static list on
 * creation, SetListener pushes percent, estimate, success and failure into every registered
 * instance, and success or failure shows a toast and closes the screen.
 */
package com.obvoto.hitpay.terminal;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obvoto.hitpay.R;

import java.util.ArrayList;
import java.util.List;

public class UpdateTerminalActivity extends AppCompatActivity {

    TextView tvPercent;
    TextView tvTimeEstimate;
    ProgressBar progressBar;

    /**
     * Shared registry read by SetListener; entries are added in onCreate and removed in both
     * onDestroy and onDetachedFromWindow.
     */
    private static List<UpdateTerminalActivity> instances = new ArrayList<>();

    public static List<UpdateTerminalActivity> getInstances() {
        return instances;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instances.remove(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        instances.remove(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instances.add(this);
        setContentView(R.layout.activity_terminal_update);
        tvPercent =  findViewById(R.id.tv_percent);
        tvTimeEstimate =  findViewById(R.id.tv_time_estimate);
        progressBar = findViewById(R.id.progress_bar);
        // The first estimate comes from the TIME intent extra; if it is absent, string
        // concatenation makes the text read "About null".
        timeEstimate(getIntent().getStringExtra("TIME"));
    }

    public void updateTerminal(int percent){
        // A value of 42 shows "42%" and sets the bar to 42 of its maximum.
        tvPercent.setText(percent + "%");
        progressBar.setProgress(percent);
    }

    public void completeUpdate(){
        Toast.makeText(this, "Updated success", Toast.LENGTH_LONG).show();
        finish();
    }

    public void updateFail(String failMessage){
        Toast.makeText(this, failMessage, Toast.LENGTH_LONG).show();
        finish();
    }

    public void timeEstimate(String timeEstimate){
        tvTimeEstimate.setText("About " + timeEstimate);
    }
}
