package com.velrerel.componenttoolbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

class capacitor_energy : AppCompatActivity() {

    /**
     * Scales a value in the selected unit down to farads, e.g. "47" with "uF" gives 4.7e-5. Any
     * label other than uF, nF or pF is taken as farads. Text that is not a number throws
     * NumberFormatException.
     */
    fun convertToFarads(inputNum:String,spinner: String):Float{
        return when (spinner) {
            "uF" -> inputNum.toFloat() / 1000000
            "nF" -> inputNum.toFloat() / 1000000000
            "pF" -> inputNum.toFloat() / 1000000000000
            else -> inputNum.toFloat()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capacitor_energy)

        val backButton = findViewById<Button>(R.id.back_button)
        backButton.setOnClickListener {
            val intent = Intent(this, capacitor_MainActivity::class.java)
            startActivity(intent)
        }

        val capBox = findViewById<EditText>(R.id.c1_val)
        val voltageBox = findViewById<EditText>(R.id.v1_val)
        val energy = findViewById<TextView>(R.id.e1_val)
        val button = findViewById<Button>(R.id.button_calculate)
        val spinner = findViewById<Spinner>(R.id.spinner)
        val equiv = findViewById<TextView>(R.id.equiv_val)

        // Create an ArrayAdapter using the string array and the custom spinner layout
        ArrayAdapter.createFromResource(
            this,
            R.array.farad_units,
            R.layout.capacitor_spinner_item_1
        ).also { adapter ->
            // Specify the custom layout to use when the list of choices appears
            adapter.setDropDownViewResource(R.layout.capacitor_spinner_dropdown_item_1)

            // Apply the adapter to the spinner
            spinner.adapter = adapter
        }

        //if we hit calculate energy
        button.setOnClickListener{

            // Hide keyboard
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //Use the window token of the currently focused view, if any
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)

            // Only fields holding a number count. Their contents are parsed later, in
            // convertToFarads and toFloat.
            var validCapacitor = if(capBox.text.toString().toFloatOrNull() != null) 1 else 0
            var validVoltage = if(voltageBox.text.toString().toFloatOrNull() != null) 1 else 0

            //if all required data provided
            if(validCapacitor + validVoltage == 2){
                val capacitor = capBox.text.toString()
                val voltage = voltageBox.text.toString()
                // Reads the unit selected at click time, so changing the spinner needs no
                // listener.
                val spinnerValue = spinner.selectedItem.toString()

                // Stored energy is ½·C·V². The 0.5 literal makes this a Double. For example, 100
                // uF at 10 V gives 0.5 × 1e-4 × 100 = 0.005 J.
                val eVal =
                    0.5 *
                    convertToFarads(capacitor, spinnerValue) *
                    voltage.toFloat() *
                    voltage.toFloat()

                energy.text = eVal.toString() + " Joules"
                // For example, 0.005 J becomes 5.0 mJ.
                val milliVal = eVal * 1000.0
                equiv.text =  "Equivalency:\n" + milliVal.toString() + " MilliJoules (mJ)"
            }else{
                energy.text = "Please enter values"
                equiv.text = ""
            }

        }
    }
}
