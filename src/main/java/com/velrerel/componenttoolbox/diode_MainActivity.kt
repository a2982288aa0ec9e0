/*
 * Menu screen for the diode section. onCreate binds eight buttons, and each starts one screen with
 * an explicit Intent: six diode topic screens, diode_info, and MainActivity for back. No state is
 * shared: each listener only builds its Intent and calls startActivity, and finish() is never
 * called here.
 */
package com.velrerel.componenttoolbox

import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

class diode_MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diode_main)


        // The generic ids button1 to button6 are tied to screens only through these variable
        // names, so any layout change must keep each id on the button meant for that screen.
        val diode_value = findViewById<Button>(R.id.button2)
        val volt_drop = findViewById<Button>(R.id.button3)
        val forward_button = findViewById<Button>(R.id.button4)
        val pn_junction = findViewById<Button>(R.id.button5)
        val reverse_button = findViewById<Button>(R.id.button6)
        val direction_button = findViewById<Button>(R.id.button1)
        val infoButton = findViewById<Button>(R.id.infoButton)
        val backButton = findViewById<Button>(R.id.backButton)


        diode_value.setOnClickListener {
            val intent = Intent(this, diode_code_to_value::class.java)
            startActivity(intent)
        }
        pn_junction.setOnClickListener {
            val intent = Intent(this, diode_pn_junction::class.java)
            startActivity(intent)
        }
        volt_drop.setOnClickListener {
            val intent = Intent(this, diode_voltage_drop::class.java)
            startActivity(intent)
        }
        forward_button.setOnClickListener {
            val intent = Intent(this, diode_forward::class.java)
            startActivity(intent)
        }
        reverse_button.setOnClickListener {
            val intent = Intent(this, diode_reverse::class.java)
            startActivity(intent)
        }
        direction_button.setOnClickListener {
            val intent = Intent(this, diode_direction::class.java)
            startActivity(intent)
        }
        backButton.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        }
        infoButton.setOnClickListener {
            val intent = Intent(this, diode_info::class.java)
            startActivity(intent)
        }


    }
}
