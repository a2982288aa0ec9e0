/*
 * Displays the activity_transistor_test layout, whose only wired view is a back button that
 * launches transistor_MainActivity.
 */
package com.velrerel.componenttoolbox

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

class transistor_test : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transistor_test)
        val button = findViewById<Button>(R.id.back_button)
        // Since finish is never called, this activity stays on the back stack under the new one.
        button.setOnClickListener {
            val intent = Intent(this, transistor_MainActivity::class.java)
            startActivity(intent)
        }
    }
}
