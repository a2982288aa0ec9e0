/*
 * Decodes a three-digit capacitor marking and an optional tolerance letter into a picofarad value.
 * All of the work happens in the calculate button's click listener. The first two digits are
 * joined as text, and the third digit decides how that text is scaled. The resulting string is
 * displayed and then parsed again as a Float to produce the nF, uF and F equivalents. The
 * tolerance letter is mapped afterwards on its own, so a missing letter never blocks the value.
 */
package com.velrerel.componenttoolbox

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import kotlin.math.pow

class capacitor_code_to_value : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capacitor_code_to_value)


        val buttonBack : Button = findViewById(R.id.back_button)
        // Starts a new capacitor_MainActivity instead of finishing, so this screen stays on the
        // back stack.
        buttonBack.setOnClickListener{
            startActivity(Intent(this, capacitor_MainActivity::class.java))

        }

        // Initialisation
        val num1Value: EditText = findViewById(R.id.num1_val)
        val num2Value: EditText = findViewById(R.id.num2_val)
        val num3Value: EditText = findViewById(R.id.num3_val)
        val char1Value: EditText = findViewById(R.id.char1_val)

        val buttonCalculate: Button = findViewById(R.id.button_calculate)


        val calculateValueText: TextView = findViewById(R.id.calculate_val)
        val calculateToleranceText: TextView = findViewById(R.id.output_tolerance)
        val calculateEquivText: TextView = findViewById(R.id.equivalent)



        buttonCalculate.setOnClickListener {
            //Remove keyboard after button click
            val imm: InputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)

            // Only the three digit fields are required here; the tolerance field is checked
            // separately below.
            if (num1Value.text.toString().isNotEmpty() && num2Value.text.toString().isNotEmpty() && num3Value.text.toString().isNotEmpty()){
                // This is string concatenation, not addition: "4" and "7" give "47".
                var calculateValue = num1Value.text.toString() + num2Value.text.toString()

                var numMulti = num3Value.text.toString().toInt()

                // Multipliers of 10 or more stay in exponent form, such as "47E10", and are shown
                // without a unit; the toFloat calls below still read this as 4.7E11.
                if (numMulti >= 10) {

                    calculateValue += "E${numMulti}"
                    calculateValueText.text = calculateValue
                } else if (numMulti >= 8) {
                    // 8 and 9 scale down by 0.01 and 0.1, e.g. "47" with 9 gives 4.7 pF.
                    calculateValue = (calculateValue.toFloat() / 10f.pow(10 - numMulti)).toString()
                    calculateValueText.text = calculateValue +"pF"
                } else{
                    // Appends numMulti zeros, so "47" with 3 gives "47000" pF. A multiplier of 0
                    // appends nothing.
                    for(i in 0..numMulti-1) {
                        calculateValue += "0"
                    }
                    calculateValueText.text = calculateValue +"pF"

                }


                //Calculate equivalency of picofarads to NanoFarads, uF and F
                calculateEquivText.text = "Equivalency:" +
                        "\n${calculateValue.toFloat() / 1000} NanoFarads (nF)\n" +
                        "${calculateValue.toFloat() / 1000000} MicroFarads (uF)\n" +
                        "${calculateValue.toFloat() / 1000000000000} Farads (F)"


                //Tolerance checking
                var cValue = char1Value.text.toString()
                if (char1Value.text.toString().isNotEmpty()) {

                    // Comparing uppercase forms means lowercase letters are accepted too.
                    if (cValue.uppercase() == "D"){
                        calculateToleranceText.text = "Tolerance: 0.5%"
                    }else if (cValue.uppercase() == "F"){
                        calculateToleranceText.text = "Tolerance: 1%"
                    }else if (cValue.uppercase() == "G"){
                        calculateToleranceText.text = "Tolerance: 2%"
                    }else if (cValue.uppercase() == "H"){
                        calculateToleranceText.text = "Tolerance: 3%"
                    }else if (cValue.uppercase() == "J"){
                        calculateToleranceText.text = "Tolerance: 5%"
                    }else if (cValue.uppercase() == "K"){
                        calculateToleranceText.text = "Tolerance: 10%"
                    }else if (cValue.uppercase() == "M"){
                        calculateToleranceText.text = "Tolerance: 20%"
                    }else if (cValue.uppercase() == "P"){
                        calculateToleranceText.text = "Tolerance: +100%/-0%"
                    }else if (cValue.uppercase() == "Z"){
                        calculateToleranceText.text = "Tolerance: +80%/-20%"
                    }else {
                        calculateToleranceText.text = "Unknown tolerance entered!\nTolerances are: F, G, H, J, K, M, P, Z"
                    }


                } else {
                    calculateToleranceText.text = "Unknown tolerance: No 4th value entered"
                }



            } else{
                // Clears the other two outputs so results from an earlier calculation are not left
                // showing next to the prompt.
                calculateValueText.text = "Please enter values"
                calculateToleranceText.text = ""
                calculateEquivText.text = ""
            }
        }

    }

}
