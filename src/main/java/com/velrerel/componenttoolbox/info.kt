/*
 * Shows the info screen from activity_info and lets its back button return to MainActivity.
 */
package com.velrerel.componenttoolbox

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

class info : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info)

        // Set up the back button
        val backButton: Button = findViewById(R.id.back_button)
        backButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // Builds a new Intent for MainActivity instead of calling finish, so returning
                // starts that screen again rather than popping this one.
                val intent = Intent(this@info, MainActivity::class.java)
                startActivity(intent)
            }
        })
    }
}
