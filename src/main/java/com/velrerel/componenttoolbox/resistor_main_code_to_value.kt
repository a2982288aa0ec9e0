/*
 * Shows a screen where each of three images opens a different activity: resistor_code_to_value,
 * smd_resistor_code_to_value or potentiometer_code_to_value. A back button opens
 * resistor_MainActivity. Every listener builds an explicit Intent to a fixed class and starts it
 * without finishing this activity, and the screen holds no state between taps.
 */
package com.velrerel.componenttoolbox

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

class resistor_main_code_to_value : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resistor_main_code_to_value)

        //back button
        val back_button = findViewById<Button>(R.id.back_button)
        back_button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(this@resistor_main_code_to_value, resistor_MainActivity::class.java)
                startActivity(intent)
            }
        })


        // image1, image2 and image3 map in that order to the three targets below, so changing
        // these layout ids changes which screen each picture opens.
        val image1 = findViewById<ImageView>(R.id.image1)
        val image2 = findViewById<ImageView>(R.id.image2)
        val image3 = findViewById<ImageView>(R.id.image3)


        image1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(this@resistor_main_code_to_value, resistor_code_to_value::class.java)
                startActivity(intent)
            }
        })

        image2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The second image leads to the SMD variant rather than the standard resistor
                // screen.
                val intent = Intent(this@resistor_main_code_to_value, smd_resistor_code_to_value::class.java)
                startActivity(intent)
            }
        })

        image3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(this@resistor_main_code_to_value, potentiometer_code_to_value::class.java)
                startActivity(intent)
            }
        })

    }
}
