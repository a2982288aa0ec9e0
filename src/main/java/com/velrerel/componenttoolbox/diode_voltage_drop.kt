/*
 * Inflates activity_diode_voltage_drop and wires its back button to start diode_MainActivity.
 * setContentView must run first so that back_button exists when it is looked up.
 */
package com.velrerel.componenttoolbox

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

class diode_voltage_drop : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diode_voltage_drop)


        var backButton: Button = findViewById(R.id.back_button)
        backButton.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                var intent = Intent(this@diode_voltage_drop, diode_MainActivity::class.java)
                startActivity(intent)
            }

        })




    }
}
