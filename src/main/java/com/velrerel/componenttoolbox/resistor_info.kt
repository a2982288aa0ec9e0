/*
 * Shows the resistor information layout, with only a back button that opens resistor_MainActivity.
 */
package com.velrerel.componenttoolbox

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

class resistor_info : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resistor_info)

        //back button
        val back_button = findViewById<Button>(R.id.back_button)
        back_button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // This activity is not finished before the new one starts.
                val intent = Intent(this@resistor_info, resistor_MainActivity::class.java)
                startActivity(intent)
            }
        })
    }
}
