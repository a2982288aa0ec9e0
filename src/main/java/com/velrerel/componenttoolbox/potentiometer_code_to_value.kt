/*
 * Turns a three-part potentiometer code into a resistance: the first two fields are the
 * significant digits and the third is the power-of-ten multiplier. One Calculate listener hides
 * the keyboard and checks that no field is blank. It then writes the ohm value and its kilo-,
 * mega- and giga-ohm forms to two TextViews.
 */
package com.velrerel.componenttoolbox

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import kotlin.math.pow

class potentiometer_code_to_value : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_potentiometer_code_to_value)

        val backButton: Button = findViewById(R.id.back_button)
        backButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                val intent = Intent(this@potentiometer_code_to_value, resistor_main_code_to_value::class.java)
                startActivity(intent)
            }
        })


        val num1 : EditText = findViewById(R.id.num1_val)
        val num2 : EditText = findViewById(R.id.num2_val)
        val num3 : EditText = findViewById(R.id.num3_val)
        val button : Button = findViewById(R.id.button_calculate)
        val outputValue : TextView = findViewById(R.id.calculate_val)
        val outputEq : TextView = findViewById(R.id.equivalent)

        button.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                // on below line we are hiding our keyboard.
                inputMethodManager.hideSoftInputFromWindow(
                    currentFocus?.windowToken, 0
                )
                // this condition will run if all entries are filled
                if(num1.text.isNotEmpty() and num2.text.isNotEmpty() and num3.text.isNotEmpty()){
                    // The check above uses the non-short-circuit and, so all three fields are
                    // tested, and it only rejects empty text. A non-numeric entry makes toFloat
                    // below throw NumberFormatException.
                    var ohm = resources.getString(R.string.ohm)
                    // Example: 4, 7 and 3 give (4×10 + 7) × 10^3 = 47000.0 ohms, listed as 47.0
                    // KiloOhms, 0.047 MegaOhms and about 4.7E-5 GigaOhms.
                    val calculatedResistance : Float = ((num1.text.toString().toFloat()*10)+num2.text.toString().toFloat()) * 10f.pow(num3.text.toString().toFloat())
                    outputValue.setText(calculatedResistance.toString()+ohm)
                    //Convert to KOhms (1k), MOhms(1M), GOhms(1G)
                    outputEq.setText("Equivalency:"+"\n"+(calculatedResistance / 1e3f).toString()+" KiloOhms (K"+ohm+")\n"+
                    (calculatedResistance / 1e6f).toString()+" MegaOhms (M"+ohm+")\n"+
                    (calculatedResistance / 1e9f).toString()+" GigaOhms (G"+ohm+")")

                }
                else{
                    // Any blank field replaces the result with a prompt and clears the equivalency
                    // text.
                    outputValue.setText("Please enter values")
                    outputEq.setText("")
                }



            }
        })
    }
}
