/*
 * Shows the inductor information layout. Its only wired control is a back button that starts
 * inductor_MainActivity through an Intent without finishing this screen.
 */
package com.velrerel.componenttoolbox

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

class inductor_info: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inductor_info)

        val backButton: Button = findViewById(R.id.back_button)
        backButton.setOnClickListener {
            val intent = Intent(this, inductor_MainActivity::class.java)
            startActivity(intent)
        }
    }

}
