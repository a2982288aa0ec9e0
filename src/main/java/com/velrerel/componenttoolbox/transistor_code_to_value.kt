/*
 * Displays the transistor code-to-value layout with no logic beyond its back button, which starts
 * transistor_MainActivity as a new activity rather than finishing this one.
 */
package com.velrerel.componenttoolbox

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

class transistor_code_to_value : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transistor_code_to_value)

        //Back button intent
        findViewById<Button>(R.id.back_button).setOnClickListener{
            val intent = Intent(this, transistor_MainActivity::class.java)
            startActivity(intent)
        }


    }

}
