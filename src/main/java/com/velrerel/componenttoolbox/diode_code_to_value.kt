/*
 * Static diode screen: onCreate sets its layout and makes the back button start
 * diode_MainActivity, with no other logic or state.
 */
package com.velrerel.componenttoolbox

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

class diode_code_to_value : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diode_code_to_value)
        
        findViewById<Button>(R.id.back_button).setOnClickListener {
            val intent = Intent(this, diode_MainActivity::class.java)
            startActivity(intent)
        }
    }
}
