/*
 * Shows the activity_resistor_p_constant layout with a single back button, which starts
 * resistor_resistance as a new activity without finishing this one, so repeated presses stack
 * screens.
 */
package com.velrerel.componenttoolbox

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

class resistor_p_constant : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resistor_p_constant)


        //back button code
        val backBtn :Button = findViewById(R.id.back_button)
        backBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@resistor_p_constant, resistor_resistance::class.java)
                startActivity(intent)
            }
        })
    }
}
