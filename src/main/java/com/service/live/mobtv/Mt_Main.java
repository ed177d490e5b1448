/*
 * Full-screen, title-less screen whose only action is a start button that opens Mt_Type.
 */
package com.service.live.mobtv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Main screen that Mt_Splash opens. Its start button leads to the language picker Mt_Type.
 */
public class Mt_Main extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Hide Title Bar
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        //Hide Status Bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_mt__main);

        findViewById(R.id.btn_start_mtm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mt_Main is not finished here, so it stays on the back stack and Back from
                // Mt_Type returns to it.
                startActivity(new Intent(Mt_Main.this, Mt_Type.class));
            }
        });
    }
}
