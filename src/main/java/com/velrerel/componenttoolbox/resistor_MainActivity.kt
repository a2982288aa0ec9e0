/*
 * Acts as the resistor menu by looking up the layout's buttons by id and giving each one a click
 * listener that starts one screen with an explicit Intent. Eight buttons open resistor
 * calculators, one opens the resistor info page, and the back button starts MainActivity. The
 * listeners share no state; each builds its own Intent only when clicked.
 */
package com.velrerel.componenttoolbox

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

class resistor_MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resistor_main)
        // The ids are generic, so the listeners below are the only place that ties each button to
        // its screen; for instance button2 opens resistor_convert and button9 opens
        // resistor_resistance.
        val parallelButton = findViewById<Button>(R.id.button1)
        val convertButton = findViewById<Button>(R.id.button2)
        val seriesButton = findViewById<Button>(R.id.button3)
        val ohmsLawButton = findViewById<Button>(R.id.button4)
        val codeToValueButton = findViewById<Button>(R.id.button5)
        val powerButton = findViewById<Button>(R.id.button6)
        val voltageDividerButton = findViewById<Button>(R.id.button7)
        // No view with id button8 is looked up here.
        val resistanceButton = findViewById<Button>(R.id.button9)
        // If the layout lacks any of these ids, findViewById returns null, and the
        // setOnClickListener call on that button throws during onCreate.
        val buttonInfo = findViewById<Button>(R.id.infoButton)
        val backButton = findViewById<Button>(R.id.backButton)

        // Listeners are attached in a different order than the lookups above, which has no effect
        // because each reacts only to its own button.
        parallelButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                val intent = Intent(this@resistor_MainActivity, resistor_in_parallel::class.java)
                startActivity(intent)
            }
        })
        codeToValueButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                val intent = Intent(this@resistor_MainActivity, resistor_main_code_to_value::class.java)
                startActivity(intent)
            }
        })
        seriesButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                val intent = Intent(this@resistor_MainActivity, resistor_in_series::class.java)
                startActivity(intent)
            }
        })
        powerButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                val intent = Intent(this@resistor_MainActivity, resistor_power::class.java)
                startActivity(intent)
            }
        })
        resistanceButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                val intent = Intent(this@resistor_MainActivity, resistor_resistance::class.java)
                startActivity(intent)
            }
        })
        ohmsLawButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                val intent = Intent(this@resistor_MainActivity, resistor_ohms_law::class.java)
                startActivity(intent)
            }
        })
        convertButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                val intent = Intent(this@resistor_MainActivity, resistor_convert::class.java)
                startActivity(intent)
            }
        })
        voltageDividerButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                val intent = Intent(this@resistor_MainActivity, resistor_voltage_divider::class.java)
                startActivity(intent)
            }
        })
        // Starts MainActivity with a new Intent instead of calling finish, so under the default
        // launch mode this menu stays beneath it on the back stack.
        backButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                val intent = Intent(this@resistor_MainActivity, MainActivity::class.java)
                startActivity(intent)
            }
        })

        // Opens resistor_info, a different activity from the info screen whose back button leads
        // to MainActivity.
        buttonInfo.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                val intent = Intent(this@resistor_MainActivity, resistor_info::class.java)
                startActivity(intent)
            }
        })
    }
}
