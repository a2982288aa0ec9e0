/*
 * Converts a capacitance typed in a chosen unit into farads, microfarads, nanofarads and
 * picofarads. The spinner is filled from the farad_units resource. The calculate listener
 * validates the number and passes it, with the spinner's selected text, to convertToFarads. The
 * value in farads is then multiplied back up for each display line.
 */
package com.velrerel.componenttoolbox

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class capacitor_convert : AppCompatActivity() {
    /**
     * Divides by the power of ten for the unit label, so "22" with "nF" gives 2.2E-8. Any other
     * label, "F" included, is treated as already in farads. The input must be a parsable number
     * because toFloat throws otherwise.
     */
    fun convertToFarads(inputNum: String, spinner: String): Float{
        return when (spinner){
            "pF"-> (inputNum.toFloat() / 1000000000000)
            "nF"-> (inputNum.toFloat() / 1000000000)
            "uF"-> (inputNum.toFloat() / 1000000)
            else-> inputNum.toFloat()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capacitor_convert)

        val buttonBack : Button = findViewById(R.id.back_button)
        buttonBack.setOnClickListener{
            startActivity(Intent(this, capacitor_MainActivity::class.java))

        }


        // Initialisation
        val cap_value: EditText = findViewById(R.id.cap_val)
        val typeSpinner: Spinner = findViewById(R.id.type_spinner)

        val buttonCalculate: Button = findViewById(R.id.button_calculate)
        val calculateText: TextView = findViewById(R.id.calculate_val)


        // The array entries must match the labels in convertToFarads exactly, because
        // selectedItem.toString() is passed straight to it.
        ArrayAdapter.createFromResource(
            this,
            R.array.farad_units,
            R.layout.capacitor_spinner_item_1
        ).also { adapter ->
            adapter.setDropDownViewResource(
                R.layout.capacitor_spinner_dropdown_item_1
            )
            typeSpinner.adapter = adapter
        }



        buttonCalculate.setOnClickListener {
            //Remove keyboard after button click
            val imm: InputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)



            //Valid capacitor value check
            if (cap_value.text.toString().toFloatOrNull() != null) {


                val spinner_value : String = typeSpinner.selectedItem.toString()
                val calculatedF = convertToFarads(cap_value.text.toString(), spinner_value)

                //Set value text with all values nicely
                calculateText.text = "${calculatedF} Farads (F)\n" +
                        "${calculatedF*1000000} microFarads (uF)\n" +
                        "${calculatedF*1000000000} nanoFarads (nF)\n" +
                        "${calculatedF*1000000000000} picoFarads (pF)"

            } else {
                calculateText.text = "Please enter a value"
            }
        }

    }
}
