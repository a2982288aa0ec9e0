/*
 * Static diode info screen: onCreate sets the layout and makes the back button start
 * diode_MainActivity, with no other state or logic.
 */
package com.velrerel.componenttoolbox

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

class diode_info : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diode_info)
        findViewById<Button>(R.id.back_button).setOnClickListener {
            val intent = Intent(this, diode_MainActivity::class.java)
            startActivity(intent)
        }
    }
}
